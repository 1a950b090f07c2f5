/*
 * Fills the view fields of an OrderAdapter.ViewHolder from one inflated order row, and clears them
 * when unbound. The constructor keeps the holder as target and assigns every field by looking up
 * its id under source. unbind nulls the same set of fields after first dropping the target
 * reference. A second unbind therefore finds no target and throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  /**
   * Every lookup here is required, so the row layout has to contain all eight ids or construction
   * fails.
   */
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.serverTypeNameTv = Utils.findRequiredViewAsType(source, R.id.serverTypeNameTv, "field 'serverTypeNameTv'", TextView.class);
    target.serverObjectTv = Utils.findRequiredViewAsType(source, R.id.serverObjectTv, "field 'serverObjectTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", Button.class);
    // The divider is kept as a plain View; no widget type is checked for it.
    target.orderlineView = Utils.findRequiredView(source, R.id.orderlineView, "field 'orderlineView'");
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.orderLayout, "field 'orderLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call is caught by the null check above.
    this.target = null;

    target.orderStatusTv = null;
    target.serverTypeNameTv = null;
    target.serverObjectTv = null;
    target.dateTv = null;
    target.priceTv = null;
    target.leftBtn = null;
    target.orderlineView = null;
    target.orderLayout = null;
  }
}
