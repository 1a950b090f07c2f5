/*
 * Connects each view field of PaySuccessActivity to its view, found by id under a given root view,
 * and clears those fields again on unbind. The one-argument constructor uses the window's decor
 * view as that root, so the content view must already be set.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is missing or the view has another type; the quoted text names the
   * field in that error.
   */
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.paysstruccessStr = Utils.findRequiredViewAsType(source, R.id.paysstruccess_str, "field 'paysstruccessStr'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    target.checkOrderBtn = Utils.findRequiredViewAsType(source, R.id.checkOrderBtn, "field 'checkOrderBtn'", Button.class);
    target.activityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'activityAbout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Because target is nulled here, a second unbind throws IllegalStateException; nulling the
    // fields drops the activity's references to its views.
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.paysstruccessStr = null;
    target.serviceTypeTv = null;
    target.serviceTv = null;
    target.checkOrderBtn = null;
    target.activityAbout = null;
  }
}
