/*
 * Binds an order-entry activity's form to its layout: input fields, radio buttons, two recycler
 * views, divider views and the price and submit widgets. The constructor finds each required view
 * and stores it in the activity. Two views, couponLayout and bottomLayout, get debounced click
 * listeners that forward to the activity's onViewClicked. unbind clears every field and both
 * listeners, and it must be called at most once.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class ManagerServiceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind nulls it, and a second call uses that to detect reuse.
     */
    private ManagerServiceOrderActivity target;

    /**
     * References to the two clickable views, kept so unbind can detach their listeners after it
     * has already nulled the matching activity fields.
     */
    private View view2131296377;
    private View view2131296376;

    /**
     * Binds against the window's decor view, so it only works after the activity's content view is
     * set; otherwise the first required lookup throws IllegalStateException.
     */
    public ManagerServiceOrderActivity_ViewBinding(ManagerServiceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any lookup whose id is absent, or whose view is not the requested class, throws
     * IllegalStateException, and the message names the field.
     */
    public ManagerServiceOrderActivity_ViewBinding(final ManagerServiceOrderActivity target,
                                                   View source) {
        this.target = target;

        target.boyBtn1 = Utils.findRequiredViewAsType(source, R.id.boyBtn1, "field 'boyBtn1'", RadioButton.class);
        target.girlBtn1 = Utils.findRequiredViewAsType(source, R.id.girlBtn1, "field 'girlBtn1'", RadioButton.class);
        target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
        target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
        target.pirceStr2 = Utils.findRequiredViewAsType(source, R.id.pirce_str2, "field 'pirceStr2'", TextView.class);
        target.packagestr = Utils.findRequiredViewAsType(source, R.id.packagestr, "field 'packagestr'", TextView.class);
        target.packageRecyclerView = Utils.findRequiredViewAsType(source, R.id.package_recyclerView, "field 'packageRecyclerView'", RecyclerView.class);
        // EditTextWithCompound is checked as its own class, so replacing it with a plain EditText
        // in the layout fails here at bind time.
        target.customPriceEdit = Utils.findRequiredViewAsType(source, R.id.custom_price_edit, "field 'customPriceEdit'", EditTextWithCompound.class);
        // Divider views are bound as plain View with no cast, so any view type under these ids is
        // accepted.
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        target.lineView1 = Utils.findRequiredView(source, R.id.lineView1, "field 'lineView1'");
        target.serviceObjectStr = Utils.findRequiredViewAsType(source, R.id.service_object_str, "field 'serviceObjectStr'", TextView.class);
        target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
        target.idNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'idNumberEdit'", EditTextWithCompound.class);
        target.idNumberLayout = Utils.findRequiredViewAsType(source, R.id.id_number_layout, "field 'idNumberLayout'", LinearLayout.class);
        target.lineView2 = Utils.findRequiredView(source, R.id.lineView2, "field 'lineView2'");
        target.illnessIntroduceStr = Utils.findRequiredViewAsType(source, R.id.illness_introduce_str, "field 'illnessIntroduceStr'", TextView.class);
        target.illnessContentEdit = Utils.findRequiredViewAsType(source, R.id.illness_content_edit, "field 'illnessContentEdit'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.uploadTipsTv = Utils.findRequiredViewAsType(source, R.id.upload_tipsTv, "field 'uploadTipsTv'", TextView.class);
        target.uploadLayout = Utils.findRequiredViewAsType(source, R.id.upload_layout, "field 'uploadLayout'", LinearLayout.class);
        target.lineView3 = Utils.findRequiredView(source, R.id.lineView3, "field 'lineView3'");
        target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);

        View view;
        // Fetched untyped so the same object is both cast into couponLayout and kept for listener
        // removal in unbind.
        view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
        target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
        view2131296377 = view;
        // Debouncing drops repeat clicks until the main thread runs the re-enable the listener
        // posts, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.lineView4 = Utils.findRequiredView(source, R.id.lineView4, "field 'lineView4'");
        target.pirceStr = Utils.findRequiredViewAsType(source, R.id.pirce_str, "field 'pirceStr'", TextView.class);
        target.payPirceTv = Utils.findRequiredViewAsType(source, R.id.pay_pirce_tv, "field 'payPirceTv'", TextView.class);
        // submitOrderBtn gets no listener in this binding, so its clicks are not routed to
        // onViewClicked by this code.
        target.submitOrderBtn = Utils.findRequiredViewAsType(source, R.id.submitOrderBtn, "field 'submitOrderBtn'", Button.class);

        view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClicked'");
        // bottomLayout is cast to RelativeLayout; a different container type in the layout makes
        // this cast throw.
        target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, so the single handler must tell
                // couponLayout and bottomLayout apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerServiceOrderActivity target = this.target;
        // Calling unbind twice throws rather than silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field lets the activity drop its references to the layout; code in the
        // activity that touches these fields afterwards gets NullPointerException.
        target.boyBtn1 = null;
        target.girlBtn1 = null;
        target.sexGroup = null;
        target.sexLayout = null;
        target.pirceStr2 = null;
        target.packagestr = null;
        target.packageRecyclerView = null;
        target.customPriceEdit = null;
        target.line1 = null;
        target.lineView1 = null;
        target.serviceObjectStr = null;
        target.nameEdit = null;
        target.nameLayout = null;
        target.phoneEdit = null;
        target.phoneLayout = null;
        target.idNumberEdit = null;
        target.idNumberLayout = null;
        target.lineView2 = null;
        target.illnessIntroduceStr = null;
        target.illnessContentEdit = null;
        target.mRecyclerView = null;
        target.uploadTipsTv = null;
        target.uploadLayout = null;
        target.lineView3 = null;
        target.couponTv = null;
        target.couponLayout = null;
        target.lineView4 = null;
        target.pirceStr = null;
        target.payPirceTv = null;
        target.submitOrderBtn = null;
        target.bottomLayout = null;

        // The listeners hold the activity through the captured target, so removing them stops the
        // views from keeping it reachable.
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
    }
}
