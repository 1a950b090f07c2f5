/*
 * Binds the nine views of the add-on payment result screen to PayAdditionSuccessActivity's fields
 * by resource id and clears them again in unbind. No click handlers are bound here; the activity
 * attaches its own listeners in initView after binding.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class PayAdditionSuccessActivity_ViewBinding implements Unbinder {
  private PayAdditionSuccessActivity target;

  public PayAdditionSuccessActivity_ViewBinding(PayAdditionSuccessActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayAdditionSuccessActivity_ViewBinding(PayAdditionSuccessActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws with the field name
    // in the message.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.paysstruccessStr = Utils.findRequiredViewAsType(source, R.id.paysstruccess_str, "field 'paysstruccessStr'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    target.textExplianTv = Utils.findRequiredViewAsType(source, R.id.text_explian, "field 'textExplianTv'", TextView.class);
    target.checkOrderBtn = Utils.findRequiredViewAsType(source, R.id.checkOrderBtn, "field 'checkOrderBtn'", TextView.class);
    target.appointmentBtn = Utils.findRequiredViewAsType(source, R.id.appointmentBtn, "field 'appointmentBtn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.activityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'activityAbout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayAdditionSuccessActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.paysstruccessStr = null;
    target.serviceTypeTv = null;
    target.serviceTv = null;
    target.textExplianTv = null;
    target.checkOrderBtn = null;
    target.appointmentBtn = null;
    target.bottomLayout = null;
    target.activityAbout = null;
  }
}
