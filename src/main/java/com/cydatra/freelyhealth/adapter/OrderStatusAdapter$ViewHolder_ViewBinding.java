/*
 * Binds the four views of one order-status row to an OrderStatusAdapter.ViewHolder by id, and
 * nulls them all on unbind. The stored target is cleared on the first unbind, so a repeated call
 * throws instead of running twice.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class OrderStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderStatusAdapter.ViewHolder target;

  public OrderStatusAdapter$ViewHolder_ViewBinding(OrderStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pointIv = Utils.findRequiredViewAsType(source, R.id.pointIv, "field 'pointIv'", TextView.class);
    // lineIv is taken as a plain View with no type check, unlike the three text views.
    target.lineIv = Utils.findRequiredView(source, R.id.lineIv, "field 'lineIv'");
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.statustimeTv = Utils.findRequiredViewAsType(source, R.id.statustimeTv, "field 'statustimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointIv = null;
    target.lineIv = null;
    target.statusTv = null;
    target.statustimeTv = null;
  }
}
