/*
 * Looks up each view a ChoiceCouponListAdapter.ViewHolder needs inside its row view and stores it
 * in the matching holder field, then clears the fields on unbind. The constructor fills all
 * thirteen fields in one pass. unbind empties them and drops the target, so it may run only once
 * after construction.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ChoiceCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceCouponListAdapter.ViewHolder target;

  public ChoiceCouponListAdapter$ViewHolder_ViewBinding(ChoiceCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
    // inflated row or refers to a view of another type.
    target.couponBgIv = Utils.findRequiredViewAsType(source, R.id.coupon_bg_iv, "field 'couponBgIv'", ImageView.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choice_iv, "field 'choiceIv'", ImageView.class);
    target.priceStr = Utils.findRequiredViewAsType(source, R.id.price_str, "field 'priceStr'", TextView.class);
    target.couponPriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_price_tv, "field 'couponPriceTv'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    target.couponTypeTv = Utils.findRequiredViewAsType(source, R.id.coupon_type_tv, "field 'couponTypeTv'", TextView.class);
    target.useStateTv = Utils.findRequiredViewAsType(source, R.id.use_state_tv, "field 'useStateTv'", TextView.class);
    // Most ids here are snake-case but timeBgIv, timeTv and statusTv use the field name itself, so
    // each id must match the layout exactly as written.
    target.timeBgIv = Utils.findRequiredViewAsType(source, R.id.timeBgIv, "field 'timeBgIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    // coupon_layout is the row container whose click the adapter forwards to its listener.
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceCouponListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponBgIv = null;
    target.choiceIv = null;
    target.priceStr = null;
    target.couponPriceTv = null;
    target.priceLayout = null;
    target.couponNameTv = null;
    target.statusIv = null;
    target.couponTypeTv = null;
    target.useStateTv = null;
    target.timeBgIv = null;
    target.timeTv = null;
    target.statusTv = null;
    target.couponLayout = null;
  }
}
