/*
 * Connects the activity's nameEdit field to the R.id.nameEdit view and clears it again on unbind;
 * the single-argument constructor looks the view up from the activity's window.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class EditMedicalRecordClipActivity_ViewBinding implements Unbinder {
  private EditMedicalRecordClipActivity target;

  public EditMedicalRecordClipActivity_ViewBinding(EditMedicalRecordClipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditMedicalRecordClipActivity_ViewBinding(EditMedicalRecordClipActivity target,
      View source) {
    this.target = target;

    // If no view with this id exists, or it is not an EditTextWithCompound, this throws, and the
    // message names the field.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
  }

  @Override
  public void unbind() {
    EditMedicalRecordClipActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
  }
}
