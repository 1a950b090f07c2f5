/*
 * Looks up the list and state layout views of InsuranceListActivity into its fields, and sets
 * those fields back to null on unbind.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InsuranceListActivity_ViewBinding implements Unbinder {
  private InsuranceListActivity target;

  public InsuranceListActivity_ViewBinding(InsuranceListActivity target) {
    // With no source given, the search starts at the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceListActivity_ViewBinding(InsuranceListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view found
    // is not of the stated type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'statelayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.statelayout = null;
  }
}
