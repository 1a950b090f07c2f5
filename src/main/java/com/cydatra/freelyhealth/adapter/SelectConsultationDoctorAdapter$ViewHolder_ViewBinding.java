/*
 * Wires the views of one SelectConsultationDoctorAdapter.ViewHolder row. The constructor finds
 * each view by id inside the row and stores it in the holder's fields, and unbind() nulls those
 * fields again. The held target reference marks whether the binding is still live.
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

public class SelectConsultationDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectConsultationDoctorAdapter.ViewHolder target;

  public SelectConsultationDoctorAdapter$ViewHolder_ViewBinding(
      SelectConsultationDoctorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // The quoted field name is only used in that error message.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.reservationsTv = Utils.findRequiredViewAsType(source, R.id.reservationsTv, "field 'reservationsTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'onlineTv'", TextView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.introductionTV = Utils.findRequiredViewAsType(source, R.id.introductionTV, "field 'introductionTV'", TextView.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", ImageView.class);
    target.choiceLayout = Utils.findRequiredViewAsType(source, R.id.choiceLayout, "field 'choiceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectConsultationDoctorAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.reservationsTv = null;
    target.onlineTv = null;
    target.jobRankTv = null;
    target.introductionTV = null;
    target.choiceIv = null;
    target.choiceLayout = null;
  }
}
