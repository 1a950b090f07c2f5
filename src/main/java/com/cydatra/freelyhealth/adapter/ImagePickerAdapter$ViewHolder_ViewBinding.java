/*
 * Attaches the three views of one image-picker cell to the fields of its ViewHolder, and clears
 * them again. The constructor looks each view up by id under the cell's root view. unbind nulls
 * the fields, and a second call throws because target is already null.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class ImagePickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagePickerAdapter.ViewHolder target;

  public ImagePickerAdapter$ViewHolder_ViewBinding(ImagePickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", SimpleDraweeView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIv'", ImageView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ImagePickerAdapter.ViewHolder target = this.target;
    // A second unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.addIv = null;
    target.pictureLayout = null;
  }
}
