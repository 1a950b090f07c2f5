/*
 * Attaches the name, value, add icon and row layout of one tumour-marker row to its ViewHolder.
 * The constructor fills every field. unbind nulls target before the fields, so calling it again
 * throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class TumourMarkerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TumourMarkerAdapter.ViewHolder target;

  public TumourMarkerAdapter$ViewHolder_ViewBinding(TumourMarkerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    // A missing id or a view of another type in item_tumour_marker ends in an error naming the
    // field, so the layout must carry all four views.
    target.addIv = Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIv'", ImageView.class);
    target.tumorMarkerLayout = Utils.findRequiredViewAsType(source, R.id.tumor_marker_layout, "field 'tumorMarkerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TumourMarkerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.valueTv = null;
    target.addIv = null;
    target.tumorMarkerLayout = null;
  }
}
