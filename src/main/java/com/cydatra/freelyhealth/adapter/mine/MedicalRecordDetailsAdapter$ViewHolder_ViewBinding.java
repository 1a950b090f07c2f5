/*
 * Binds the row views of MedicalRecordDetailsAdapter.ViewHolder by resource ID and releases them
 * again. The constructor fills the holder's fields from the inflated row, and unbind nulls the
 * same fields; unbind may run only once per binding.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class MedicalRecordDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private MedicalRecordDetailsAdapter.ViewHolder target;

  public MedicalRecordDetailsAdapter$ViewHolder_ViewBinding(MedicalRecordDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // toplineview is a plain View, so it is looked up without a type cast; the other fields are
    // checked against their declared widget class.
    target.toplineview = Utils.findRequiredView(source, R.id.toplineview, "field 'toplineview'");
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.lineview = Utils.findRequiredViewAsType(source, R.id.lineview, "field 'lineview'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.pictureRecyclerView = Utils.findRequiredViewAsType(source, R.id.pictureRecyclerView, "field 'pictureRecyclerView'", RecyclerView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", LinearLayout.class);
    target.detailsLayout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MedicalRecordDetailsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toplineview = null;
    target.typeTv = null;
    target.lineview = null;
    target.contentTv = null;
    target.pictureRecyclerView = null;
    target.pictureLayout = null;
    target.detailsLayout = null;
  }
}
