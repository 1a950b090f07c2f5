/*
 * Connects HealthRecordClipAdapter.ViewHolder to the four views of its row. The constructor finds
 * each view by id in the row and assigns the holder's field. unbind clears the target first and
 * then the fields, so a second unbind throws. ButterKnife.bind in the holder's constructor finds
 * this class by name.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class HealthRecordClipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthRecordClipAdapter.ViewHolder target;

  @UiThread
  public HealthRecordClipAdapter$ViewHolder_ViewBinding(HealthRecordClipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the field, if the id is missing or the view has a different type.
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.EditTv = Utils.findRequiredViewAsType(source, R.id.EditTv, "field 'EditTv'", TextView.class);
    target.healthRecordClipLayout = Utils.findRequiredViewAsType(source, R.id.health_record_clip_layout, "field 'healthRecordClipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HealthRecordClipAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceIv = null;
    target.nameTv = null;
    target.EditTv = null;
    target.healthRecordClipLayout = null;
  }
}
