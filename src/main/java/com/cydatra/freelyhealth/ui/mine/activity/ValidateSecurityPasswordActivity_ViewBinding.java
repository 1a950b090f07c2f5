/*
 * Fills the three view fields of ValidateSecurityPasswordActivity from its layout and clears them
 * again in unbind. It attaches no listeners, because that activity sets its own in code.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.PasswordInputView;

public class ValidateSecurityPasswordActivity_ViewBinding implements Unbinder {
    private ValidateSecurityPasswordActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public ValidateSecurityPasswordActivity_ViewBinding(ValidateSecurityPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValidateSecurityPasswordActivity_ViewBinding(ValidateSecurityPasswordActivity target, View source) {
        this.target = target;

        target.setPasswdTipsTv = Utils.findRequiredViewAsType(source, R.id.setPasswdTipsTv, "field 'setPasswdTipsTv'", TextView.class);
        target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordInputView.class);
        target.forgetPasswdTv = Utils.findRequiredViewAsType(source, R.id.forget_passwd_Tv, "field 'forgetPasswdTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ValidateSecurityPasswordActivity target = this.target;
        // Calling unbind a second time throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.setPasswdTipsTv = null;
        target.passwordView = null;
        target.forgetPasswdTv = null;
    }
}
