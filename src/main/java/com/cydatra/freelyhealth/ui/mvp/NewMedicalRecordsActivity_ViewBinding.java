/*
 * Connects NewMedicalRecordsActivity's annotated fields to views in its layout and routes clicks
 * on six of those views to onViewClicked. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches a given source view. Each clickable view
 * is also kept in a private field so that unbind can detach its listener. unbind may run only
 * once: it clears the activity's view fields, removes the listeners, and drops every reference
 * this object holds.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class NewMedicalRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null and throws.
   */
  private NewMedicalRecordsActivity target;

  /**
   * These references exist only so that unbind can remove their click listeners.
   */
  private View clipNameTvView;
  private View visitMedicalTimeTvView;
  private View hospitalTvView;
  private View departmentTvView;
  private View doctorNameEditView;
  private View submitBtnView;

  public NewMedicalRecordsActivity_ViewBinding(NewMedicalRecordsActivity target) {
    // The decor view is the root of the whole window, so this constructor finds the layout's ids
    // only after setContentView has run, which onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NewMedicalRecordsActivity_ViewBinding(final NewMedicalRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.clip_name_tv, "field 'clipNameTv' and method 'onViewClicked'");
    target.clipNameTv = Utils.castView(view, R.id.clip_name_tv, "field 'clipNameTv'", TextView.class);
    clipNameTvView = view;
    // Each click passes through the DebouncingOnClickListener and then through onViewClicked's own
    // AntiShakeUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_medical_time_tv, "field 'visitMedicalTimeTv' and method 'onViewClicked'");
    target.visitMedicalTimeTv = Utils.castView(view, R.id.visit_medical_time_tv, "field 'visitMedicalTimeTv'", TextView.class);
    visitMedicalTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_tv, "field 'hospitalTv' and method 'onViewClicked'");
    target.hospitalTv = Utils.castView(view, R.id.hospital_tv, "field 'hospitalTv'", TextView.class);
    hospitalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_tv, "field 'departmentTv' and method 'onViewClicked'");
    target.departmentTv = Utils.castView(view, R.id.department_tv, "field 'departmentTv'", TextView.class);
    departmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_name_edit, "field 'doctorNameEdit' and method 'onViewClicked'");
    target.doctorNameEdit = Utils.castView(view, R.id.doctor_name_edit, "field 'doctorNameEdit'", EditTextWithCompound.class);
    doctorNameEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group are bound without listeners; the activity only reads the group's
    // checked id when the user submits.
    target.firstVisitRtn = Utils.findRequiredViewAsType(source, R.id.first_visit_rtn, "field 'firstVisitRtn'", RadioButton.class);
    target.revisitRtn = Utils.findRequiredViewAsType(source, R.id.revisit_rtn, "field 'revisitRtn'", RadioButton.class);
    target.choiceGroup = Utils.findRequiredViewAsType(source, R.id.choice_group, "field 'choiceGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMedicalRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above instead of clearing
    // fields twice.
    this.target = null;

    // After unbinding, these activity fields are null, and any later access to them in the
    // activity throws.
    target.clipNameTv = null;
    target.visitMedicalTimeTv = null;
    target.hospitalTv = null;
    target.departmentTv = null;
    target.doctorNameEdit = null;
    target.firstVisitRtn = null;
    target.revisitRtn = null;
    target.choiceGroup = null;
    target.submitBtn = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    clipNameTvView.setOnClickListener(null);
    clipNameTvView = null;
    visitMedicalTimeTvView.setOnClickListener(null);
    visitMedicalTimeTvView = null;
    hospitalTvView.setOnClickListener(null);
    hospitalTvView = null;
    departmentTvView.setOnClickListener(null);
    departmentTvView = null;
    doctorNameEditView.setOnClickListener(null);
    doctorNameEditView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
