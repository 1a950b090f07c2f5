/*
 * Connects the nine view fields of PaySuccessConsultationActivity to views found by id under a
 * root view, and clears them again on unbind. Both buttons are looked up as TextView to match
 * their field types, and the root layout as RelativeLayout. The one-argument constructor takes the
 * window's decor view as the root, so setContentView must have run first.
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

public class PaySuccessConsultationActivity_ViewBinding implements Unbinder {
  private PaySuccessConsultationActivity target;

  public PaySuccessConsultationActivity_ViewBinding(PaySuccessConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessConsultationActivity_ViewBinding(PaySuccessConsultationActivity target,
      View source) {
    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in that error; the types here must stay in step with the field declarations.
    this.target = target;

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
    // Nulling target makes a second unbind throw IllegalStateException; clearing the fields drops
    // the activity's references to its views.
    PaySuccessConsultationActivity target = this.target;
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
