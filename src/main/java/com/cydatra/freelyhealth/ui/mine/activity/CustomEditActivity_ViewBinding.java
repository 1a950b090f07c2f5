/*
 * Connects CustomEditActivity's nameEdit field to the nameEdit view in the layout, and clears it
 * on unbind.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class CustomEditActivity_ViewBinding implements Unbinder {
  private CustomEditActivity target;

  public CustomEditActivity_ViewBinding(CustomEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomEditActivity_ViewBinding(CustomEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no nameEdit view or if that view is not an
    // EditTextWithCompound.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
  }

  @Override
  public void unbind() {
    CustomEditActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEdit = null;
  }
}
