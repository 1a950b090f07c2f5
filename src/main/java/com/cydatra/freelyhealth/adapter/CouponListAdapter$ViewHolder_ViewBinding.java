/*
 * Binds the nine row views of CouponListAdapter.ViewHolder from an inflated coupon row and
 * releases them again. The constructor assigns every annotated field, and unbind nulls the same
 * nine fields; it clears target first and throws on a second call.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponListAdapter.ViewHolder target;

  public CouponListAdapter$ViewHolder_ViewBinding(CouponListAdapter.ViewHolder target,
      View source) {
    // Each lookup throws if its ID is missing under source or the view found has a different class
    // than the field, so couponLayout must be a LinearLayout and both background views ImageViews.
    this.target = target;

    target.couponBgIv = Utils.findRequiredViewAsType(source, R.id.couponBgIv, "field 'couponBgIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.couponTypeTv = Utils.findRequiredViewAsType(source, R.id.couponTypeTv, "field 'couponTypeTv'", TextView.class);
    target.conditionTv = Utils.findRequiredViewAsType(source, R.id.conditionTv, "field 'conditionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    target.timeBgIv = Utils.findRequiredViewAsType(source, R.id.timeBgIv, "field 'timeBgIv'", ImageView.class);
    target.priceStr = Utils.findRequiredViewAsType(source, R.id.priceStr, "field 'priceStr'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's saved default drawables and colours are left alone; only the bound view fields
    // are cleared.
    target.couponBgIv = null;
    target.priceTv = null;
    target.couponTypeTv = null;
    target.conditionTv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.couponLayout = null;
    target.timeBgIv = null;
    target.priceStr = null;
  }
}
