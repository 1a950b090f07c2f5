/*
 * Binds the views of a MedicalRecordListAdapter.ViewHolder for ButterKnife. The constructor looks
 * up each required view by id and stores it in the holder's package-visible fields, and unbind
 * clears those fields again.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class MedicalRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalRecordListAdapter.ViewHolder target;

  @UiThread
  public MedicalRecordListAdapter$ViewHolder_ViewBinding(MedicalRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, naming the
    // field in its message, so a layout mismatch fails at bind time rather than on first use.
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.symptomTv = Utils.findRequiredViewAsType(source, R.id.symptomTv, "field 'symptomTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.editTv, "field 'editTv'", TextView.class);
    target.medicalRecordLayout = Utils.findRequiredViewAsType(source, R.id.medical_record_layout, "field 'medicalRecordLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRecordListAdapter.ViewHolder target = this.target;
    // A binding can be cleared once only; target is nulled first, so a second unbind reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTv = null;
    target.nameTv = null;
    target.infoTv = null;
    target.symptomTv = null;
    target.deleteTv = null;
    target.editTv = null;
    target.medicalRecordLayout = null;
  }
}
