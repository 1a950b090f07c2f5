/*
 * Connects LoginActivity's views to its fields and sends clicks on the two agreement links, the
 * code button and the login button to onViewClicked. The constructor looks up each view in the
 * given root and fails if one is missing or has the wrong type. It keeps the four clickable views
 * in fields so unbind can detach their listeners later. unbind clears the activity's fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.TimeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296417;

  private View view2131298623;

  private View view2131296418;

  private View view2131297235;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, as it does
   * in LoginActivity.onCreate.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement_tv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view2131296417 = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled on the
    // main thread, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_tv2, "field 'agreementTv2' and method 'onViewClicked'");
    target.agreementTv2 = Utils.castView(view, R.id.agreement_tv2, "field 'agreementTv2'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    target.verifyCodeEdit = Utils.findRequiredViewAsType(source, R.id.verifyCodeEdit, "field 'verifyCodeEdit'", EditTextWithCompound.class);
    view = Utils.findRequiredView(source, R.id.verifyCodeBtn, "field 'verifyCodeBtn' and method 'onViewClicked'");
    target.verifyCodeBtn = Utils.castView(view, R.id.verifyCodeBtn, "field 'verifyCodeBtn'", TimeButton.class);
    view2131298623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", Button.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Setting target to null first makes any later call fail here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceIv = null;
    target.agreementTv = null;
    target.agreementTv2 = null;
    target.phoneEdit = null;
    target.verifyCodeEdit = null;
    target.verifyCodeBtn = null;
    target.loginBtn = null;

    // Listeners are removed through these stored views, because the activity's own fields were
    // already cleared above.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131298623.setOnClickListener(null);
    view2131298623 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}
