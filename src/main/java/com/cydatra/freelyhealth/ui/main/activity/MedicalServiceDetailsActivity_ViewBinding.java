/*
 * Wires MedicalServiceDetailsActivity's view fields to views in its layout, and routes clicks on
 * three of them to the activity's onViewClicked. The constructor looks up each view by id, casts
 * it and stores it on the activity, and keeps the three clickable views in its own fields. unbind
 * later clears every activity field and removes those listeners, and it may run only once.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class MedicalServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MedicalServiceDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener attached in the constructor. The next two fields
   * work the same way.
   */
  private View view7f0901c9;

  private View view7f090721;

  private View view7f09009e;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MedicalServiceDetailsActivity_ViewBinding(MedicalServiceDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicalServiceDetailsActivity_ViewBinding(final MedicalServiceDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is missing or the
    // view has a different type.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    View view;
    // Looked up first as a plain View so that the same instance can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
    target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    view7f0901c9 = view;
    // The listener debounces rapid repeat clicks. All three clickable views forward to the same
    // onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", Button.class);
    view7f090721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.pirceTv = Utils.findRequiredViewAsType(source, R.id.pirce_tv, "field 'pirceTv'", TextView.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agree_layout, "field 'agreeLayout' and method 'onViewClicked'");
    target.agreeLayout = Utils.castView(view, R.id.agree_layout, "field 'agreeLayout'", LinearLayout.class);
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line1 and line2 are stored as plain View, with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalServiceDetailsActivity target = this.target;
    // Guards against a second unbind, because the listener fields below would already be null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
    target.webView = null;
    target.mStateLayout = null;
    target.customerServiceLayout = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
    target.pirceTv = null;
    target.choiceIv = null;
    target.agreeLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.layout2 = null;
    target.priceLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f090721.setOnClickListener(null);
    view7f090721 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
