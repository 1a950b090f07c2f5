/*
 * Binds the image cell views of MedicalRecordDetailsPictureAdapter.ViewHolder by resource ID and
 * releases them on unbind, which can succeed only once per binding.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class MedicalRecordDetailsPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicalRecordDetailsPictureAdapter.ViewHolder target;

  /**
   * Each lookup casts to the field's declared class, including the SimpleDraweeView used for image
   * loading, and fails when a required ID is absent from the cell layout.
   */
  public MedicalRecordDetailsPictureAdapter$ViewHolder_ViewBinding(
      MedicalRecordDetailsPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIv'", ImageView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", RelativeLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicalRecordDetailsPictureAdapter.ViewHolder target = this.target;
    // target is nulled first, so any later unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.addIv = null;
    target.pictureLayout = null;
    target.deleteIv = null;
  }
}
