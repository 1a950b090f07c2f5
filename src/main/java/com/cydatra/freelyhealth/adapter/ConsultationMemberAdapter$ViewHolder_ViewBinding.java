/*
 * Binds ConsultationMemberAdapter.ViewHolder to a row view: the constructor looks up the avatar,
 * name, rank text, arrow icon and row layout by id, and unbind releases them. Each lookup fails if
 * the view is absent or of another class.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class ConsultationMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationMemberAdapter.ViewHolder target;

  public ConsultationMemberAdapter$ViewHolder_ViewBinding(ConsultationMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar is cast to SimpleDraweeView, so the row layout must use that Fresco view for this
    // id.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'expertLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationMemberAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a repeat unbind throws instead of clearing the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.jobRankTv = null;
    target.nextIv = null;
    target.expertLayout = null;
  }
}
