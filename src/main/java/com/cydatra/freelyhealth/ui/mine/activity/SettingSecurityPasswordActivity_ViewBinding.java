/*
 * Looks up the tips text view and the password input view in the first password-entry screen's
 * layout and assigns them to the activity's fields. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.PasswordInputView;

public class SettingSecurityPasswordActivity_ViewBinding implements Unbinder {
  private SettingSecurityPasswordActivity target;

  public SettingSecurityPasswordActivity_ViewBinding(SettingSecurityPasswordActivity target) {
    // The decor view is used as the search root, so the view IDs are resolved across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingSecurityPasswordActivity_ViewBinding(SettingSecurityPasswordActivity target,
      View source) {
    this.target = target;

    target.setPasswdTipsTv = Utils.findRequiredViewAsType(source, R.id.setPasswdTipsTv, "field 'setPasswdTipsTv'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordInputView.class);
  }

  @Override
  public void unbind() {
    SettingSecurityPasswordActivity target = this.target;
    // Clearing target first means any later unbind call fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPasswdTipsTv = null;
    target.passwordView = null;
  }
}
