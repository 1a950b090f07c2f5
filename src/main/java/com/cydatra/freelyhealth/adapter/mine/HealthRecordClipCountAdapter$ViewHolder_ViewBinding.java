/*
 * Connects HealthRecordClipCountAdapter.ViewHolder to the four views of its row and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by name.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class HealthRecordClipCountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthRecordClipCountAdapter.ViewHolder target;

  @UiThread
  public HealthRecordClipCountAdapter$ViewHolder_ViewBinding(
      HealthRecordClipCountAdapter.ViewHolder target, View source) {
    this.target = target;

    // lineView is declared as a plain View, so it is looked up without a type check. The other
    // views are checked against their declared types, and a mismatch or a missing id throws an
    // exception naming the field.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.clipNameTv = Utils.findRequiredViewAsType(source, R.id.clip_name_tv, "field 'clipNameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.healthRecordClipCountLayout = Utils.findRequiredViewAsType(source, R.id.health_record_clip_count_layout, "field 'healthRecordClipCountLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HealthRecordClipCountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineView = null;
    target.clipNameTv = null;
    target.countTv = null;
    target.healthRecordClipCountLayout = null;
  }
}
