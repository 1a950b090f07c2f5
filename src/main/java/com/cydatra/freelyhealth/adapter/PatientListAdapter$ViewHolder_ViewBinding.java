/*
 * Wires the views of one patient-list row into its holder and clears them again. The constructor
 * looks up each id under the row's root view and stores the result in the matching holder field.
 * unbind nulls those fields and works only once per binding.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class PatientListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientListAdapter.ViewHolder target;

  public PatientListAdapter$ViewHolder_ViewBinding(PatientListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout. The typed lookups also
    // throw if the view has another class. The quoted field name goes into that error.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.updateTv = Utils.findRequiredViewAsType(source, R.id.updateTv, "field 'updateTv'", TextView.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.addTv, "field 'addTv'", TextView.class);
    target.lineview1 = Utils.findRequiredView(source, R.id.lineview1, "field 'lineview1'");
    target.patientLayout = Utils.findRequiredViewAsType(source, R.id.patient_layout, "field 'patientLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PatientListAdapter.ViewHolder target = this.target;
    // Because the target is cleared first, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.updateTv = null;
    target.addTv = null;
    target.lineview1 = null;
    target.patientLayout = null;
  }
}
