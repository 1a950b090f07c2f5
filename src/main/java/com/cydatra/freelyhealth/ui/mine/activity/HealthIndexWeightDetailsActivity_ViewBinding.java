/*
 * Connects the activity's annotated fields and the show-all click to the views in its layout. The
 * constructor looks up each required view in the source view and assigns it to the matching field.
 * unbind clears those fields and removes the click listener. The one-argument constructor uses the
 * window's decor view, so it needs the content view to be set already.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class HealthIndexWeightDetailsActivity_ViewBinding implements Unbinder {
    private HealthIndexWeightDetailsActivity target;
    /**
     * Holds the show-all view so that unbind can remove its listener.
     */
    private View view2131298021;

    public HealthIndexWeightDetailsActivity_ViewBinding(HealthIndexWeightDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthIndexWeightDetailsActivity_ViewBinding(final HealthIndexWeightDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the ID is missing from the source; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.show_all_tv, "field 'showAllTv' and method 'onViewClicked'");
        target.showAllTv = Utils.castView(view, R.id.show_all_tv, "field 'showAllTv'", TextView.class);
        view2131298021 = view;
        // The click goes to onViewClicked, where AntiShakeUtil also applies its own repeat check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthIndexWeightDetailsActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showAllTv = null;
        target.mRecyclerView = null;
        target.mStateLayout = null;
        target.nameTv = null;
        target.valueTv = null;
        target.timeTv = null;
        target.tipsTv = null;

        // Removing the listener stops the view from keeping a reference to the activity through
        // the anonymous listener.
        view2131298021.setOnClickListener(null);
        view2131298021 = null;
    }
}
