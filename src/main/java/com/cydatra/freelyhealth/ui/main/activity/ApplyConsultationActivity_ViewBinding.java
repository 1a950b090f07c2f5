/*
 * Links ApplyConsultationActivity's annotated fields to the views in its layout, and sends clicks
 * on three of those views to onViewClicked. The one-argument constructor looks the views up from
 * the window's decor view. The two-argument one does the lookups through ButterKnife's Utils,
 * which throw when a required view is missing. unbind clears both the fields and the listeners,
 * and can run only once.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ApplyConsultationActivity_ViewBinding implements Unbinder {
  private ApplyConsultationActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View view2131296415;

  private View view2131296419;

  private View view2131298080;

  public ApplyConsultationActivity_ViewBinding(ApplyConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyConsultationActivity_ViewBinding(final ApplyConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreementTv, "field 'agreementTv' and method 'onViewClicked'");
    target.agreementTv = Utils.castView(view, R.id.agreementTv, "field 'agreementTv'", TextView.class);
    view2131296415 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved on, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agrementLayout, "field 'agrementLayout' and method 'onViewClicked'");
    target.agrementLayout = Utils.castView(view, R.id.agrementLayout, "field 'agrementLayout'", LinearLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    view2131298080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyConsultationActivity target = this.target;
    // Target is nulled before anything else, so a second unbind throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
    target.webView = null;
    target.choiceIv = null;
    target.agreementTv = null;
    target.agrementLayout = null;
    target.submitBtn = null;
    target.bottomLayout = null;

    // Removing each listener stops the views from holding on to the listeners, which reference the
    // activity.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
  }
}
