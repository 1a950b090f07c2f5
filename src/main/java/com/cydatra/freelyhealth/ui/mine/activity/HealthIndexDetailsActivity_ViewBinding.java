/*
 * Connects HealthIndexDetailsActivity's annotated fields and its click method to the views in its
 * layout. The constructor finds each required view by id in the source view, casts it, and assigns
 * it to the activity's field. It routes clicks on show_all_tv to onViewClicked. unbind nulls those
 * fields, removes that click listener, and throws if called a second time.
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

public class HealthIndexDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private HealthIndexDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View showAllView;

  public HealthIndexDetailsActivity_ViewBinding(HealthIndexDetailsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HealthIndexDetailsActivity_ViewBinding(final HealthIndexDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the method when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.show_all_tv, "field 'showAllTv' and method 'onViewClicked'");
    target.showAllTv = Utils.castView(view, R.id.show_all_tv, "field 'showAllTv'", TextView.class);
    showAllView = view;
    // The debouncing listener drops rapid repeat clicks before onViewClicked runs its own
    // AntiShakeUtil check.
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
  }

  @Override
  public void unbind() {
    HealthIndexDetailsActivity target = this.target;
    // A second unbind throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showAllTv = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.nameTv = null;
    target.valueTv = null;
    target.timeTv = null;

    // Removes the listener so the view no longer calls back into the activity.
    showAllView.setOnClickListener(null);
    showAllView = null;
  }
}
