/*
 * Binds the views of the consultation-order payment screen to fields of a
 * PayConsultationOrderActivity. Four of those views (the submit button, the coupon row and the two
 * payment-method rows) are wired to the activity's single onViewClicked handler. The constructor
 * looks up every view by resource id, fails fast if any is absent or of the wrong type, and
 * remembers the clickable views. unbind may be called only once; it clears every bound field and
 * removes the click listeners so the views no longer reach the activity.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class PayConsultationOrderActivity_ViewBinding implements Unbinder {
  private PayConsultationOrderActivity target;

  /**
   * Clickable views are kept in their own fields so unbind can remove their listeners after the
   * activity's fields have already been nulled.
   */
  private View submitOrderBtnView;

  private View couponLayoutView;

  private View alipayLayoutView;

  private View wechatpayLayoutView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view;
   * otherwise the first required lookup throws.
   */
  public PayConsultationOrderActivity_ViewBinding(PayConsultationOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayConsultationOrderActivity_ViewBinding(final PayConsultationOrderActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view is not of the given class.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.tipsIv1 = Utils.findRequiredViewAsType(source, R.id.tipsIv1, "field 'tipsIv1'", ImageView.class);
    target.serviceTipsTv = Utils.findRequiredViewAsType(source, R.id.serviceTipsTv, "field 'serviceTipsTv'", TextView.class);
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", TextView.class);
    submitOrderBtnView = view;
    // The debouncing listener drops a click that arrives before it re-enables itself on the main
    // thread, so a fast double tap on submit reaches onViewClicked once. The activity must tell
    // the four click sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.couponLayout, "field 'couponLayout'", LinearLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choiceAlipayIv = Utils.findRequiredViewAsType(source, R.id.choiceAlipayIv, "field 'choiceAlipayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipayLayout' and method 'onViewClicked'");
    target.alipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'alipayLayout'", FrameLayout.class);
    alipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choiceWechatIv = Utils.findRequiredViewAsType(source, R.id.choiceWechatIv, "field 'choiceWechatIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wechatpay_layout, "field 'wechatpayLayout' and method 'onViewClicked'");
    target.wechatpayLayout = Utils.castView(view, R.id.wechatpay_layout, "field 'wechatpayLayout'", FrameLayout.class);
    wechatpayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayConsultationOrderActivity target = this.target;
    // A second call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.serviceTypeTv = null;
    target.tipsIv1 = null;
    target.serviceTipsTv = null;
    target.lineview = null;
    target.couponTv = null;
    target.priceTv = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
    target.couponLayout = null;
    target.choiceAlipayIv = null;
    target.alipayLayout = null;
    target.choiceWechatIv = null;
    target.wechatpayLayout = null;

    // The anonymous listeners capture the activity, so detaching them stops a surviving view from
    // keeping it reachable.
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatpayLayoutView.setOnClickListener(null);
    wechatpayLayoutView = null;
  }
}
