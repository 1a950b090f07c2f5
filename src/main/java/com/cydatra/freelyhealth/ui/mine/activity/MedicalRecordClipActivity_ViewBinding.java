/*
 * Puts the list and state layout of MedicalRecordClipActivity into its fields by id and clears
 * them in unbind.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

/**
 * Binds the clip list and its state layout (id mStateLayout here, not statelayout).
 */
public class MedicalRecordClipActivity_ViewBinding implements Unbinder {
  private MedicalRecordClipActivity target;

  public MedicalRecordClipActivity_ViewBinding(MedicalRecordClipActivity target) {
    // Uses the decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MedicalRecordClipActivity_ViewBinding(MedicalRecordClipActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // A layout that declares only statelayout fails here, with an exception naming mStateLayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRecordClipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no activity, and any further unbind throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
