/*
 * Connects a PhysicalExaminationActivity to its layout views and later releases them. The
 * constructor looks up the recycler view, the state layout and four LinearLayouts under a source
 * view and stores them in the activity's fields. Each of the four layouts also gets a debouncing
 * click listener that passes the clicked view to the activity's single onViewClicked method, so
 * that method has to tell the layouts apart by the view it receives. unbind may be called only
 * once; it clears the activity's fields and removes the listeners.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class PhysicalExaminationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; unbind treats a null value as a second call.
     */
    private PhysicalExaminationActivity target;
    /**
     * Holds one clicked layout so that unbind can remove its listener; the three fields below do
     * the same for the other layouts.
     */
    private View view7f0904bd;
    private View view7f0900c4;
    private View view7f090663;
    private View view7f0904af;

    public PhysicalExaminationActivity_ViewBinding(PhysicalExaminationActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public PhysicalExaminationActivity_ViewBinding(final PhysicalExaminationActivity target, View source) {
        this.target = target;
        // Throws an exception naming the field when the id is missing under source or the view has
        // a different type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.package_layout, "field 'packageLayout' and method 'onViewClicked'");
        target.packageLayout = Utils.castView(view, R.id.package_layout, "field 'packageLayout'", LinearLayout.class);
        this.view7f0904bd = view;
        // The debouncing listener ignores a click that follows too closely on an earlier one, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.appointment_layout, "field 'appointmentLayout' and method 'onViewClicked'");
        target.appointmentLayout = Utils.castView(view, R.id.appointment_layout, "field 'appointmentLayout'", LinearLayout.class);
        this.view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_layout, "field 'reportLayout' and method 'onViewClicked'");
        target.reportLayout = Utils.castView(view, R.id.report_layout, "field 'reportLayout'", LinearLayout.class);
        this.view7f090663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.organization_layout, "field 'organizationLayout' and method 'onViewClicked'");
        target.organizationLayout = Utils.castView(view, R.id.organization_layout, "field 'organizationLayout'", LinearLayout.class);
        this.view7f0904af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        PhysicalExaminationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the views, so any later call fails the check above.
        this.target = null;
        target.mRecyclerView = null;
        target.packageLayout = null;
        target.appointmentLayout = null;
        target.reportLayout = null;
        target.organizationLayout = null;
        target.statelayout = null;
        // Removing the listeners stops these views from keeping a reference to the activity
        // through the anonymous listeners.
        this.view7f0904bd.setOnClickListener(null);
        this.view7f0904bd = null;
        this.view7f0900c4.setOnClickListener(null);
        this.view7f0900c4 = null;
        this.view7f090663.setOnClickListener(null);
        this.view7f090663 = null;
        this.view7f0904af.setOnClickListener(null);
        this.view7f0904af = null;
    }
}
