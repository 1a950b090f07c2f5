/*
 * Binds and later clears the seven view fields of a DoctorTeamAdapter.ViewHolder. The constructor
 * looks each one up by id in the given row view and casts it to the declared widget type, keeping
 * the holder as target. unbind nulls every field and drops the target, so it can succeed only once
 * per binding.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class DoctorTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private DoctorTeamAdapter.ViewHolder target;

  public DoctorTeamAdapter$ViewHolder_ViewBinding(DoctorTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one with the field name as its error label, so a row layout that
    // lacks one of these ids, or holds a different widget type there, fails when the holder is
    // bound instead of leaving a null field.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.reservationsTv = Utils.findRequiredViewAsType(source, R.id.reservationsTv, "field 'reservationsTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'onlineTv'", TextView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.introductionTV = Utils.findRequiredViewAsType(source, R.id.introductionTV, "field 'introductionTV'", TextView.class);
    target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'expertLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DoctorTeamAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.reservationsTv = null;
    target.onlineTv = null;
    target.jobRankTv = null;
    target.introductionTV = null;
    target.expertLayout = null;
  }
}
