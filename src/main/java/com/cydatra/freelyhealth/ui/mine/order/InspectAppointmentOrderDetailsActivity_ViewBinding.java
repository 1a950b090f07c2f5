/*
 * Connects an order-details activity to its layout under ButterKnife's Unbinder contract. The
 * constructor finds each required view under a root view and stores it in the activity's fields.
 * Three of those views get debounced click listeners, and each listener forwards to the activity's
 * onViewClicked. unbind reverses this by nulling every field and detaching those listeners, and it
 * may run only once per binding. Between the two calls, the binding keeps only the activity
 * reference and the three clickable views.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class InspectAppointmentOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private InspectAppointmentOrderDetailsActivity target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners, because
     * it nulls the activity's own fields before it gets to them.
     */
    private View view2131296397;
    private View view2131296395;
    private View view2131296396;

    /**
     * Uses the window's decor view as the root, so lookups search the whole window; the content
     * view must already be set, or the first required lookup fails.
     */
    public InspectAppointmentOrderDetailsActivity_ViewBinding(
            InspectAppointmentOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Works with any root view that holds the layout. Each lookup throws IllegalStateException,
     * naming the field in its message, if the id is missing or the view has another type, so a
     * layout change shows up here rather than as a later NullPointerException.
     */
    public InspectAppointmentOrderDetailsActivity_ViewBinding(
            final InspectAppointmentOrderDetailsActivity target, View source) {
        this.target = target;

        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
        target.goodsDetailsTv = Utils.findRequiredViewAsType(source, R.id.goodsDetailsTv, "field 'goodsDetailsTv'", TextView.class);
        View view;
        // The view is fetched untyped first so the same object can be cast into the field and also
        // kept for listener removal; the message names both the field and the method it feeds.
        view = Utils.findRequiredView(source, R.id.checkDetailsTv, "field 'checkDetailsTv' and method 'onViewClicked'");
        target.checkDetailsTv = Utils.castView(view, R.id.checkDetailsTv, "field 'checkDetailsTv'", TextView.class);
        view2131296397 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run the
        // re-enable it posts, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so one handler can serve checkDetailsTv,
                // cancleBtn and bottomBtn.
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
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);

        // Same pattern as checkDetailsTv: fetch untyped, cast to Button, keep the reference for
        // unbind, then forward clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cancleBtn, "field 'cancleBtn' and method 'onViewClicked'");
        target.cancleBtn = Utils.castView(view, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.bottomBtn, "field 'bottomBtn' and method 'onViewClicked'");
        target.bottomBtn = Utils.castView(view, R.id.bottomBtn, "field 'bottomBtn'", Button.class);
        view2131296396 = view;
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
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing the field lets the rest of the method reach the
        // activity while the binding already reads as cleared.
        InspectAppointmentOrderDetailsActivity target = this.target;
        // A second unbind finds target null and fails loudly instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, the activity no longer holds its views; any later use of these
        // fields in the activity throws NullPointerException.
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

        // Each anonymous listener captures the activity, so a view that outlives the binding would
        // otherwise keep the activity reachable.
        view2131296397.setOnClickListener(null);
        view2131296397 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
    }
}
