/*
 * Attaches the picture, name and cell layout of one check-up grid cell to its ViewHolder. The
 * constructor looks each view up under the cell's root. unbind clears the holder reference before
 * nulling the fields, so a second call throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class PhysicalExamimationGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalExamimationGridAdapter.ViewHolder target;

  public PhysicalExamimationGridAdapter$ViewHolder_ViewBinding(PhysicalExamimationGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type ends in an error naming the field, so
    // item_physical_examination_grid must carry all three ids.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout, "field 'gridLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhysicalExamimationGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.gridLayout = null;
  }
}
