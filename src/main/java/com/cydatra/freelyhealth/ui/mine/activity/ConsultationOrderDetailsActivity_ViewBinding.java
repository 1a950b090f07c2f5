/*
 * Wires the order-details screen's views into fields of ConsultationOrderDetailsActivity and
 * undoes that wiring on request. The constructor looks up each view by resource id under one root
 * view, assigns it to the matching activity field, and attaches click listeners to three of them.
 * All three listeners forward to the activity's single onViewClicked(View) method. unbind() nulls
 * every field and detaches those listeners, and it may be called only once per binding.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class ConsultationOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); a null value marks the binding as already cleared.
     */
    private ConsultationOrderDetailsActivity target;

    /**
     * Only the three clickable views are kept here, so unbind() can remove their listeners after
     * the activity fields are nulled.
     */
    private View viewCheckDetailsTv;
    private View viewCancleBtn;
    private View viewBottomBtn;

    public ConsultationOrderDetailsActivity_ViewBinding(ConsultationOrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's whole
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent from the layout or the
     * view is not of the requested class. A layout missing any of these ids therefore fails here
     * rather than later with a NullPointerException.
     */
    public ConsultationOrderDetailsActivity_ViewBinding(final ConsultationOrderDetailsActivity target, View source) {
        this.target = target;

        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.paymentTv = Utils.findRequiredViewAsType(source, R.id.paymentTv, "field 'paymentTv'", TextView.class);
        target.goodsDetailsTv = Utils.findRequiredViewAsType(source, R.id.goodsDetailsTv, "field 'goodsDetailsTv'", TextView.class);
        // The lookup and the cast are split because the same View is needed three ways: as a typed
        // field, as the listener host, and as the stored reference for unbind().
        View checkDetailsView = Utils.findRequiredView(source, R.id.checkDetailsTv, "field 'checkDetailsTv' and method 'onViewClicked'");
        target.checkDetailsTv = Utils.castView(checkDetailsView, R.id.checkDetailsTv, "field 'checkDetailsTv'", TextView.class);
        viewCheckDetailsTv = checkDetailsView;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before its
        // re-enable step has run on the main thread. Two taps in quick succession, even on
        // different bound views, yield one onViewClicked call. The listener captures the final
        // target parameter.
        checkDetailsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners share this handler, so onViewClicked must tell the buttons
                // apart by the view passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.orderNoStr = Utils.findRequiredViewAsType(source, R.id.order_no_str, "field 'orderNoStr'", TextView.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
        target.customerInformationStr = Utils.findRequiredViewAsType(source, R.id.customer_informationStr, "field 'customerInformationStr'", TextView.class);
        target.customerInformationTv = Utils.findRequiredViewAsType(source, R.id.customer_informationTv, "field 'customerInformationTv'", TextView.class);
        target.phoneStr = Utils.findRequiredViewAsType(source, R.id.phone_str, "field 'phoneStr'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
        target.orderStatusStr = Utils.findRequiredViewAsType(source, R.id.order_status_str, "field 'orderStatusStr'", TextView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
        target.orderPriceStr = Utils.findRequiredViewAsType(source, R.id.order_price_str, "field 'orderPriceStr'", TextView.class);
        target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.orderPriceTv, "field 'orderPriceTv'", TextView.class);
        // The StateLayout class comes from the medical library module, and the view found under
        // R.id.statelayout must be that class or the cast fails.
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
        View cancleBtnView = Utils.findRequiredView(source, R.id.cancleBtn, "field 'cancleBtn' and method 'onViewClicked'");
        target.cancleBtn = Utils.castView(cancleBtnView, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
        viewCancleBtn = cancleBtnView;
        cancleBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound like cancleBtn; both are Buttons, whereas checkDetailsTv above is a TextView.
        View bottomBtnView = Utils.findRequiredView(source, R.id.bottomBtn, "field 'bottomBtn' and method 'onViewClicked'");
        target.bottomBtn = Utils.castView(bottomBtnView, R.id.bottomBtn, "field 'bottomBtn'", Button.class);
        viewBottomBtn = bottomBtnView;
        bottomBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottomLayout gets no listener here, so a tap on it reaches onViewClicked only through
        // bottomBtn inside it.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.couponStr = Utils.findRequiredViewAsType(source, R.id.coupon_str, "field 'couponStr'", TextView.class);
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
        target.payStr = Utils.findRequiredViewAsType(source, R.id.pay_str, "field 'payStr'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.payTv, "field 'payTv'", TextView.class);
        target.createTimeStr = Utils.findRequiredViewAsType(source, R.id.create_time_str, "field 'createTimeStr'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
        target.payTimeStr = Utils.findRequiredViewAsType(source, R.id.pay_time_str, "field 'payTimeStr'", TextView.class);
        target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsultationOrderDetailsActivity target = this.target;
        // A second unbind() call reaches this line with a null target and throws, so callers must
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before nulling the views makes the guard above take effect even if a
        // later step throws.
        this.target = null;

        target.goodsNameTv = null;
        target.paymentTv = null;
        target.goodsDetailsTv = null;
        target.checkDetailsTv = null;
        target.orderNoStr = null;
        target.orderNoTv = null;
        target.customerInformationStr = null;
        target.customerInformationTv = null;
        target.phoneStr = null;
        target.phoneTv = null;
        target.orderStatusStr = null;
        target.orderStatusTv = null;
        target.orderPriceStr = null;
        target.orderPriceTv = null;
        target.mStateLayout = null;
        target.cancleBtn = null;
        target.bottomBtn = null;
        target.bottomLayout = null;
        target.couponStr = null;
        target.couponTv = null;
        target.payStr = null;
        target.payTv = null;
        target.createTimeStr = null;
        target.createTimeTv = null;
        target.payTimeStr = null;
        target.payTimeTv = null;

        // Each anonymous listener holds the activity through the captured target. Removing it
        // stops a view that outlives this binding from keeping the activity reachable.
        viewCheckDetailsTv.setOnClickListener(null);
        viewCheckDetailsTv = null;
        viewCancleBtn.setOnClickListener(null);
        viewCancleBtn = null;
        viewBottomBtn.setOnClickListener(null);
        viewBottomBtn = null;
    }
}
