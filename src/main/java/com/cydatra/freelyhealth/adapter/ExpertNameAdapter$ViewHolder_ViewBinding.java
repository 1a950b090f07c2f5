/*
 * Binds and clears the three view fields of an ExpertNameAdapter.ViewHolder. The constructor
 * fetches nameTv, statusIv and nameLayout by id from the row view as required lookups of the
 * stated widget types, and unbind nulls them together with the target.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ExpertNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertNameAdapter.ViewHolder target;

  public ExpertNameAdapter$ViewHolder_ViewBinding(ExpertNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExpertNameAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.statusIv = null;
    target.nameLayout = null;
  }
}
