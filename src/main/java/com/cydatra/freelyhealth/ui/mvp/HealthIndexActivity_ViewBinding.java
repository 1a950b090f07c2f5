/*
 * Finds the activity's recycler list and state layout by id and writes them into its fields;
 * unbind nulls them again. The one-argument constructor searches the whole decor view, so it can
 * only find them after setContentView.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

/**
 * Binds the index list and its state layout.
 */
public class HealthIndexActivity_ViewBinding implements Unbinder {
  private HealthIndexActivity target;

  public HealthIndexActivity_ViewBinding(HealthIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthIndexActivity_ViewBinding(HealthIndexActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HealthIndexActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
