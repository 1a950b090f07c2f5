/*
 * Wires each widget field of a MedicalRecordsAdapter.ViewHolder to its view inside an inflated
 * row, and later releases them. The constructor looks every field up by resource id under the
 * source view and casts it to the field's widget type. unbind clears the same sixteen fields and
 * drops the holder reference. It is reached from ButterKnife.bind in the holder's constructor, and
 * unbind may run only once per binding.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class MedicalRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind nulls it so that a second unbind can be detected.
   */
  private MedicalRecordsAdapter.ViewHolder target;

  /**
   * Each lookup searches the source subtree for the id, and the class argument casts the result.
   * The quoted text names the field in the error raised when the view is absent, so a layout
   * missing any of these ids fails here rather than at first use.
   */
  public MedicalRecordsAdapter$ViewHolder_ViewBinding(MedicalRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'pointView'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    // lineview1 is fetched as a plain View because the holder declares it that way.
    target.lineview1 = Utils.findRequiredView(source, R.id.lineview1, "field 'lineview1'");
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.clipNameTv = Utils.findRequiredViewAsType(source, R.id.clip_name_tv, "field 'clipNameTv'", TextView.class);
    target.diseaseNameTv = Utils.findRequiredViewAsType(source, R.id.disease_name_tv, "field 'diseaseNameTv'", TextView.class);
    target.symptomTv = Utils.findRequiredViewAsType(source, R.id.symptomTv, "field 'symptomTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospital_tv, "field 'hospitalTv'", TextView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", TextView.class);
    target.lineLayout = Utils.findRequiredViewAsType(source, R.id.line_layout, "field 'lineLayout'", LinearLayout.class);
    target.lineView2 = Utils.findRequiredViewAsType(source, R.id.line_view2, "field 'lineView2'", TextView.class);
    target.lineLayout2 = Utils.findRequiredViewAsType(source, R.id.line_layout2, "field 'lineLayout2'", LinearLayout.class);
    target.medicalRecordLayout = Utils.findRequiredViewAsType(source, R.id.medical_record_layout, "field 'medicalRecordLayout'", LinearLayout.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choice_iv, "field 'choiceIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicalRecordsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointView = null;
    target.timeTv = null;
    target.departmentTv = null;
    target.lineview1 = null;
    target.layout = null;
    target.clipNameTv = null;
    target.diseaseNameTv = null;
    target.symptomTv = null;
    target.hospitalTv = null;
    target.doctorNameTv = null;
    target.lineView = null;
    target.lineLayout = null;
    target.lineView2 = null;
    target.lineLayout2 = null;
    target.medicalRecordLayout = null;
    target.choiceIv = null;
  }
}
