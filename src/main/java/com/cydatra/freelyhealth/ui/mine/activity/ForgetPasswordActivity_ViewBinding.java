/*
 * Binds the seven ForgetPasswordActivity views into its fields and sends clicks on the code button
 * and the next button to onViewClicked, which switches on the view id. The constructor keeps the
 * two clickable views so that unbind can detach their listeners after clearing the fields. unbind
 * throws if it is called a second time.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.TimeButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View verifyCodeBtnView;

  private View nextBtnView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window decor view, so both clickable ids must be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    target.phoneStr = Utils.findRequiredViewAsType(source, R.id.phoneStr, "field 'phoneStr'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    target.codeStr = Utils.findRequiredViewAsType(source, R.id.codeStr, "field 'codeStr'", TextView.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verifyCodeEdit, "field 'verifyCodeEdit'", EditTextWithCompound.class);
    View view = Utils.findRequiredView(source, R.id.verifyCodeBtn, "field 'verifyCodeBtn' and method 'onViewClicked'");
    // Cast to TimeButton here; the activity also looks up this id again with findViewById in
    // initView.
    target.verifyCodeBtn = Utils.castView(view, R.id.verifyCodeBtn, "field 'verifyCodeBtn'", TimeButton.class);
    verifyCodeBtnView = view;
    // Rapid repeat taps are dropped here, before the activity's own AntiShakeUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneStr = null;
    target.phoneEdit = null;
    target.codeStr = null;
    target.verifyCodeEdit = null;
    target.verifyCodeBtn = null;
    target.view1 = null;
    target.nextBtn = null;

    verifyCodeBtnView.setOnClickListener(null);
    verifyCodeBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
