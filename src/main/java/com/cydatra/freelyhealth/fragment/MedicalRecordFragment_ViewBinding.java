/*
 * Binds the add button, the record list and the state layout of a MedicalRecordFragment from its
 * root view. unbind sets those three fields back to null.
 */
package com.cydatra.freelyhealth.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class MedicalRecordFragment_ViewBinding implements Unbinder {
  private MedicalRecordFragment target;

  /**
   * A missing id or a view of the wrong type makes findRequiredViewAsType throw
   * IllegalStateException naming the field.
   */
  public MedicalRecordFragment_ViewBinding(MedicalRecordFragment target, View source) {
    this.target = target;

    target.newAddBtn = Utils.findRequiredViewAsType(source, R.id.new_add_btn, "field 'newAddBtn'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myOrderRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRecordFragment target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newAddBtn = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
