/*
 * Binds NewMedicalRecordsActivity's annotated fields to views found under a source view and routes
 * clicks to onViewClicked. The constructor finds each required view, casts it to the field's type
 * and assigns it to the activity. Six views (four labels, the doctor name field and the submit
 * button) also get a DebouncingOnClickListener and are kept in private fields. unbind undoes this,
 * detaching those listeners and nulling every field, and can run only once.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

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
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private NewMedicalRecordsActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can detach its listener after the
   * activity's own references are gone.
   */
  private View view2131296638;

  private View view2131298655;

  private View view2131296994;

  private View view2131296738;

  private View view2131298080;

  private View view2131296779;

  public NewMedicalRecordsActivity_ViewBinding(NewMedicalRecordsActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewMedicalRecordsActivity_ViewBinding(final NewMedicalRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is not under source, and
    // castView does the same if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.clip_name_tv, "field 'clipNameTv' and method 'onViewClicked'");
    target.clipNameTv = Utils.castView(view, R.id.clip_name_tv, "field 'clipNameTv'", TextView.class);
    view2131296638 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, adding to the
    // activity's own AntiShakeUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visit_medical_time_tv, "field 'visitMedicalTimeTv' and method 'onViewClicked'");
    target.visitMedicalTimeTv = Utils.castView(view, R.id.visit_medical_time_tv, "field 'visitMedicalTimeTv'", TextView.class);
    view2131298655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_tv, "field 'hospitalTv' and method 'onViewClicked'");
    target.hospitalTv = Utils.castView(view, R.id.hospital_tv, "field 'hospitalTv'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.department_tv, "field 'departmentTv' and method 'onViewClicked'");
    target.departmentTv = Utils.castView(view, R.id.department_tv, "field 'departmentTv'", TextView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_name_edit, "field 'doctorNameEdit' and method 'onViewClicked'");
    target.doctorNameEdit = Utils.castView(view, R.id.doctor_name_edit, "field 'doctorNameEdit'", EditTextWithCompound.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group get no listeners; the checked id is read only when submit is
    // clicked.
    target.firstVisitRtn = Utils.findRequiredViewAsType(source, R.id.first_visit_rtn, "field 'firstVisitRtn'", RadioButton.class);
    target.revisitRtn = Utils.findRequiredViewAsType(source, R.id.revisit_rtn, "field 'revisitRtn'", RadioButton.class);
    target.choiceGroup = Utils.findRequiredViewAsType(source, R.id.choice_group, "field 'choiceGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    view2131298080 = view;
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
    // A second unbind call throws instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipNameTv = null;
    target.visitMedicalTimeTv = null;
    target.hospitalTv = null;
    target.departmentTv = null;
    target.doctorNameEdit = null;
    target.firstVisitRtn = null;
    target.revisitRtn = null;
    target.choiceGroup = null;
    target.submitBtn = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131298655.setOnClickListener(null);
    view2131298655 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
  }
}
