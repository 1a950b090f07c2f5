/*
 * Assigns the tips text view and password input view from the confirmation screen's layout to the
 * activity's fields. unbind clears both fields and throws if the bindings were already cleared.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.PasswordInputView;

public class SettingSecurityPasswordAgainActivity_ViewBinding implements Unbinder {
  private SettingSecurityPasswordAgainActivity target;

  public SettingSecurityPasswordAgainActivity_ViewBinding(
      SettingSecurityPasswordAgainActivity target) {
    // The whole window is searched by starting from the decor view of the activity being bound.
    this(target, target.getWindow().getDecorView());
  }

  public SettingSecurityPasswordAgainActivity_ViewBinding(
      SettingSecurityPasswordAgainActivity target, View source) {
    this.target = target;

    target.setPasswdTipsTv = Utils.findRequiredViewAsType(source, R.id.setPasswdTipsTv, "field 'setPasswdTipsTv'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    SettingSecurityPasswordAgainActivity target = this.target;
    // The null check guards against double unbinding: the first call clears target, and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPasswdTipsTv = null;
    target.passwordView = null;
  }
}
