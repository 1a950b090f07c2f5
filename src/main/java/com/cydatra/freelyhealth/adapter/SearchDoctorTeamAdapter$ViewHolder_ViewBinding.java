/*
 * Connects the seven views of a SearchDoctorTeamAdapter row to the matching ViewHolder fields, and
 * releases them. Each lookup finds the view by id in the row and casts it to the field's type,
 * throwing when the id is absent. Unbind drops the holder and nulls every field. A second unbind
 * throws, because the holder reference is already gone.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class SearchDoctorTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchDoctorTeamAdapter.ViewHolder target;

  public SearchDoctorTeamAdapter$ViewHolder_ViewBinding(SearchDoctorTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image field is a Fresco SimpleDraweeView, so the layout's imageview must be that type or
    // the type check in this lookup fails.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.reservationsTv = Utils.findRequiredViewAsType(source, R.id.reservationsTv, "field 'reservationsTv'", TextView.class);
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'onlineTv'", TextView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.hospital_name_tv, "field 'hospitalNameTv'", TextView.class);
    target.expertLayout = Utils.findRequiredViewAsType(source, R.id.expertLayout, "field 'expertLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchDoctorTeamAdapter.ViewHolder target = this.target;
    // Null here means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.reservationsTv = null;
    target.onlineTv = null;
    target.jobRankTv = null;
    target.hospitalNameTv = null;
    target.expertLayout = null;
  }
}
