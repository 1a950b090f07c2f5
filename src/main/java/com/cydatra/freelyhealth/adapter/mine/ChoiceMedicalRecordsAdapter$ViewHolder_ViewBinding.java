/*
 * Fills the ten view fields of a ChoiceMedicalRecordsAdapter.ViewHolder from a row's root view and
 * releases them on unbind. All lookups happen in the constructor, so a row layout lacking any of
 * the ids fails as soon as the holder is bound. unbind nulls every field and may be called only
 * once.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ChoiceMedicalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceMedicalRecordsAdapter.ViewHolder target;

  @UiThread
  public ChoiceMedicalRecordsAdapter$ViewHolder_ViewBinding(ChoiceMedicalRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.clipNameTv = Utils.findRequiredViewAsType(source, R.id.clip_name_tv, "field 'clipNameTv'", TextView.class);
    target.diseaseNameTv = Utils.findRequiredViewAsType(source, R.id.disease_name_tv, "field 'diseaseNameTv'", TextView.class);
    target.symptomTv = Utils.findRequiredViewAsType(source, R.id.symptomTv, "field 'symptomTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'hospitalTv'", TextView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    target.medicalRecordLayout = Utils.findRequiredViewAsType(source, R.id.medical_record_layout, "field 'medicalRecordLayout'", RelativeLayout.class);
    // lineview uses the untyped lookup, so it stays a plain View and any widget type in the layout
    // is accepted.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.checkAllTv = Utils.findRequiredViewAsType(source, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing this.target lets the field be reset first while the
    // nulling below still reaches the holder. A second call then sees null and throws.
    ChoiceMedicalRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.statusTv = null;
    target.clipNameTv = null;
    target.diseaseNameTv = null;
    target.symptomTv = null;
    target.hospitalTv = null;
    target.doctorNameTv = null;
    target.medicalRecordLayout = null;
    target.lineview = null;
    target.checkAllTv = null;
  }
}
