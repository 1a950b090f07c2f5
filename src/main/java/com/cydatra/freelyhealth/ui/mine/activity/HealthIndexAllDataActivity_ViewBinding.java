/*
 * Binds the XRecyclerView and state layout of HealthIndexAllDataActivity from a root view into its
 * fields, and nulls them in unbind.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

/**
 * Binds the list of all readings and its state layout.
 */
public class HealthIndexAllDataActivity_ViewBinding implements Unbinder {
  private HealthIndexAllDataActivity target;

  public HealthIndexAllDataActivity_ViewBinding(HealthIndexAllDataActivity target) {
    // Uses the decor view as the search root, and that view holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HealthIndexAllDataActivity_ViewBinding(HealthIndexAllDataActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    HealthIndexAllDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind throws rather than repeating the clean-up.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
