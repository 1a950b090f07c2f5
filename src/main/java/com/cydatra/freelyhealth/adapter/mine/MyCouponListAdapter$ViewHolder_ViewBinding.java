/*
 * Connects the seven view fields of a MyCouponListAdapter.ViewHolder to the views with the
 * matching ids in a coupon row, and clears them again on unbind.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class MyCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponListAdapter.ViewHolder target;

  /**
   * Each field is found in source by id and cast to its class. A missing id or a view of another
   * type throws immediately, with the quoted field name in the message. The time field uses the id
   * timeTv, unlike the snake_case ids of the others, so renaming it in the layout means changing
   * it here too.
   */
  public MyCouponListAdapter$ViewHolder_ViewBinding(MyCouponListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.priceStr = Utils.findRequiredViewAsType(source, R.id.price_str, "field 'priceStr'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.couponTypeTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'couponTypeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.useStateTv = Utils.findRequiredViewAsType(source, R.id.use_state_tv, "field 'useStateTv'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCouponListAdapter.ViewHolder target = this.target;
    // Unbind may run only once: the first call sets target to null, and any later call throws.
    // Setting the fields to null lets the holder drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceStr = null;
    target.couponPriceTv = null;
    target.couponNameTv = null;
    target.couponTypeTv = null;
    target.timeTv = null;
    target.useStateTv = null;
    target.couponLayout = null;
  }
}
