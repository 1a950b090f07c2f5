/*
 * Looks up nine views in the activity's layout by resource ID, stores them in the activity's
 * fields, and nulls those same fields again on unbind. The layout must already be set when this is
 * constructed, because every lookup starts from the given root view, and unbind may be called only
 * once.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, where it becomes null to mark the bindings as cleared.
   */
  private SubmitSuccessActivity target;

  /**
   * Searches the whole window's decor view, so any view in the activity's content can be found.
   */
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent or the view is not of the requested class, with the
   * quoted field description in the message, so a layout that drops or retypes one of these IDs
   * fails here at bind time.
   */
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.paysstruccessStr = Utils.findRequiredViewAsType(source, R.id.paysstruccess_str, "field 'paysstruccessStr'", TextView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    target.textExplian = Utils.findRequiredViewAsType(source, R.id.text_explian, "field 'textExplian'", TextView.class);
    target.mainBtn = Utils.findRequiredViewAsType(source, R.id.mainBtn, "field 'mainBtn'", TextView.class);
    target.orderBtn = Utils.findRequiredViewAsType(source, R.id.orderBtn, "field 'orderBtn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.activityAbout = Utils.findRequiredViewAsType(source, R.id.activity_about, "field 'activityAbout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second call sees null and
    // throws.
    SubmitSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.paysstruccessStr = null;
    target.serviceTypeTv = null;
    target.serviceTv = null;
    target.textExplian = null;
    target.mainBtn = null;
    target.orderBtn = null;
    target.bottomLayout = null;
    target.activityAbout = null;
  }
}
