/*
 * Attaches the name and price text views of one booked-addition row to its ViewHolder. unbind
 * clears target first and then both fields, so a second unbind throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class SubOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubOrderAdapter.ViewHolder target;

  public SubOrderAdapter$ViewHolder_ViewBinding(SubOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must be in item_sub_order. Otherwise the lookup fails with an error naming the
    // field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.priceTv = null;
  }
}
