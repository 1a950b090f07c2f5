/*
 * Puts the four views of one picture tile into an ArchivesPictureAdapter.ViewHolder, and later
 * clears them. imageview is a Fresco SimpleDraweeView, and the other three are plain Android
 * views. Each is looked up by id in the row and cast to its field's type, and a missing view
 * throws with the quoted field name in the message. unbind nulls target before the fields, so a
 * second call throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class ArchivesPictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchivesPictureAdapter.ViewHolder target;

  public ArchivesPictureAdapter$ViewHolder_ViewBinding(ArchivesPictureAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIv'", ImageView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'pictureLayout'", RelativeLayout.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArchivesPictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.addIv = null;
    target.pictureLayout = null;
    target.deleteIv = null;
  }
}
