/*
 * Binds ConsultationPictureAdapter.ViewHolder to a picture cell: the constructor fills the image,
 * add icon, row layout and delete icon fields by id, and unbind sets them back to null once.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class ConsultationPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationPictureAdapter.ViewHolder target;

  public ConsultationPictureAdapter$ViewHolder_ViewBinding(ConsultationPictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view cannot be cast to the
    // requested class, and it names the field in the message.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIv'", ImageView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", RelativeLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsultationPictureAdapter.ViewHolder target = this.target;
    // Nulling target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.addIv = null;
    target.pictureLayout = null;
    target.deleteIv = null;
  }
}
