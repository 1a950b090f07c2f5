/*
 * Fills the single list field of PhysicalExaminationServicesActivity3 from its layout and sets it
 * back to null on unbind.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PhysicalExaminationServicesActivity3_ViewBinding implements Unbinder {
  private PhysicalExaminationServicesActivity3 target;

  public PhysicalExaminationServicesActivity3_ViewBinding(PhysicalExaminationServicesActivity3 target) {
    // Searches from the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalExaminationServicesActivity3_ViewBinding(PhysicalExaminationServicesActivity3 target, View source) {
    this.target = target;

    // Throws if mRecyclerView is absent or is not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhysicalExaminationServicesActivity3 target = this.target;
    // Unbind is allowed once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
