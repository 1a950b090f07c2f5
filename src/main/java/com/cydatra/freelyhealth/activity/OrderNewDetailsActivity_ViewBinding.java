/*
 * Binds the order-details screen's views to fields of OrderNewDetailsActivity by looking each one
 * up by resource id under a root view, and routes clicks on three of them (checkDetailsTv,
 * cancleBtn, bottomBtn) to the activity's one onViewClicked handler. Construction must come after
 * the activity's layout is in place, because every lookup is required and ButterKnife throws if an
 * id is missing or the view has the wrong type. unbind reverses the work: it nulls every bound
 * field, detaches the three click listeners and can run only once per binding.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

/**
 * Holds the bound activity until unbind, plus the clickable views so their listeners can be
 * removed later.
 */
public class OrderNewDetailsActivity_ViewBinding implements Unbinder {
  private OrderNewDetailsActivity target;

  /**
   * Kept only so unbind can detach this view's listener after the activity's own field is already
   * null.
   */
  private View checkDetailsTvView;

  private View cancleBtnView;

  private View bottomBtnView;

  public OrderNewDetailsActivity_ViewBinding(OrderNewDetailsActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderNewDetailsActivity_ViewBinding(final OrderNewDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.goodsDetailsTv = Utils.findRequiredViewAsType(source, R.id.goodsDetailsTv, "field 'goodsDetailsTv'", TextView.class);
    // The description string is used only in the error message thrown when the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.checkDetailsTv, "field 'checkDetailsTv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, naming the field in the message.
    target.checkDetailsTv = Utils.castView(view, R.id.checkDetailsTv, "field 'checkDetailsTv'", TextView.class);
    checkDetailsTvView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, so onViewClicked must tell them apart
        // from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.orderNoStr = Utils.findRequiredViewAsType(source, R.id.order_no_str, "field 'orderNoStr'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.orderPriceStr = Utils.findRequiredViewAsType(source, R.id.order_price_str, "field 'orderPriceStr'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.orderPriceTv, "field 'orderPriceTv'", TextView.class);
    target.orderStatusStr = Utils.findRequiredViewAsType(source, R.id.order_status_str, "field 'orderStatusStr'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.payTimeStr = Utils.findRequiredViewAsType(source, R.id.pay_time_str, "field 'payTimeStr'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.nameStr = Utils.findRequiredViewAsType(source, R.id.name_str, "field 'nameStr'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneStr = Utils.findRequiredViewAsType(source, R.id.phone_str, "field 'phoneStr'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    // The layout id and the field name differ here (statelayout vs mStateLayout); renaming either
    // side breaks the lookup or the message.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    // Same pattern as checkDetailsTv: one lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.cancleBtn, "field 'cancleBtn' and method 'onViewClicked'");
    target.cancleBtn = Utils.castView(view, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
    cancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottomBtn, "field 'bottomBtn' and method 'onViewClicked'");
    target.bottomBtn = Utils.castView(view, R.id.bottomBtn, "field 'bottomBtn'", Button.class);
    bottomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.paymentTv, "field 'paymentTv'", TextView.class);
    target.orderCountstr = Utils.findRequiredViewAsType(source, R.id.order_countstr, "field 'orderCountstr'", TextView.class);
    target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.orderCountTv, "field 'orderCountTv'", TextView.class);
    target.servicePricestr = Utils.findRequiredViewAsType(source, R.id.service_pricestr, "field 'servicePricestr'", TextView.class);
    target.servicericeTv = Utils.findRequiredViewAsType(source, R.id.servicericeTv, "field 'servicericeTv'", TextView.class);
    target.couponStr = Utils.findRequiredViewAsType(source, R.id.coupon_str, "field 'couponStr'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.payStr = Utils.findRequiredViewAsType(source, R.id.pay_str, "field 'payStr'", TextView.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.payTv, "field 'payTv'", TextView.class);
    target.subOrderRecyclerview = Utils.findRequiredViewAsType(source, R.id.suborder_recyclerview, "field 'subOrderRecyclerview'", RecyclerView.class);
    target.suborderTv = Utils.findRequiredViewAsType(source, R.id.suborder_tv, "field 'suborderTv'", TextView.class);
    target.createTimeStr = Utils.findRequiredViewAsType(source, R.id.create_time_str, "field 'createTimeStr'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderNewDetailsActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity even if a later line
    // throws.
    this.target = null;

    target.goodsNameTv = null;
    target.goodsDetailsTv = null;
    target.checkDetailsTv = null;
    target.orderNoStr = null;
    target.orderNoTv = null;
    target.orderPriceStr = null;
    target.orderPriceTv = null;
    target.orderStatusStr = null;
    target.orderStatusTv = null;
    target.payTimeStr = null;
    target.createTimeTv = null;
    target.payTimeTv = null;
    target.nameStr = null;
    target.nameTv = null;
    target.phoneStr = null;
    target.phoneTv = null;
    target.mStateLayout = null;
    target.cancleBtn = null;
    target.bottomBtn = null;
    target.bottomLayout = null;
    target.paymentTv = null;
    target.orderCountstr = null;
    target.orderCountTv = null;
    target.servicePricestr = null;
    target.servicericeTv = null;
    target.couponStr = null;
    target.couponTv = null;
    target.payStr = null;
    target.payTv = null;
    target.subOrderRecyclerview = null;
    target.suborderTv = null;
    target.createTimeStr = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views after unbind.
    checkDetailsTvView.setOnClickListener(null);
    checkDetailsTvView = null;
    cancleBtnView.setOnClickListener(null);
    cancleBtnView = null;
    bottomBtnView.setOnClickListener(null);
    bottomBtnView = null;
  }
}
