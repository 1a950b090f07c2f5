/*
 * Binds HealthRecordsActivity's views and clicks. It looks up the pager and four text views under
 * a root view, stores them in the activity's fields, and attaches click listeners that forward to
 * onViewClicked. unbind clears the fields and detaches the listeners again. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;

public class HealthRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; unbind nulls it, so a second unbind can be detected.
     */
    private HealthRecordsActivity target;

    /**
     * Keeps the four clicked views so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View view7f0904ed;
    private View view7f0902c2;
    private View view7f0902c5;
    private View view7f090451;

    public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthRecordsActivity_ViewBinding(final HealthRecordsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", UltraViewPager.class);
        view = Utils.findRequiredView(source, R.id.personal_data_tv, "field 'personalDataTv' and method 'onViewClicked'");
        target.personalDataTv = Utils.castView(view, R.id.personal_data_tv, "field 'personalDataTv'", TextView.class);
        view7f0904ed = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive before the previous
        // click's re-enable has run. onViewClicked then applies its own AntiShakeUtil check on
        // top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_history_tv, "field 'healthHistoryTv' and method 'onViewClicked'");
        target.healthHistoryTv = Utils.castView(view, R.id.health_history_tv, "field 'healthHistoryTv'", TextView.class);
        view7f0902c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.health_index_tv, "field 'healthIndexTv' and method 'onViewClicked'");
        target.healthIndexTv = Utils.castView(view, R.id.health_index_tv, "field 'healthIndexTv'", TextView.class);
        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the four buttons; all four share the same onViewClicked handler, which switches
        // on the view id.
        view = Utils.findRequiredView(source, R.id.my_medical_record_tv, "field 'myMedicalRecordTv' and method 'onViewClicked'");
        target.myMedicalRecordTv = Utils.castView(view, R.id.my_medical_record_tv, "field 'myMedicalRecordTv'", TextView.class);
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthRecordsActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.personalDataTv = null;
        target.healthHistoryTv = null;
        target.healthIndexTv = null;
        target.myMedicalRecordTv = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        view7f0904ed.setOnClickListener(null);
        view7f0904ed = null;
        view7f0902c2.setOnClickListener(null);
        view7f0902c2 = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
    }
}
