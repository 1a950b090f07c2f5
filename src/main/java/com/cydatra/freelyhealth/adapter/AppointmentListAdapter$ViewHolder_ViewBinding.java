/*
 * Puts the seven views of one appointment row into an AppointmentListAdapter.ViewHolder, and later
 * clears them. The constructor runs when ButterKnife.bind is called on the holder. Each view is
 * looked up by id in the row and cast to its field's type, and a missing or mistyped view throws
 * with the quoted field name in the message. unbind sets target to null first and then every
 * field, so calling it twice throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class AppointmentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentListAdapter.ViewHolder target;

  public AppointmentListAdapter$ViewHolder_ViewBinding(AppointmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.editIv, "field 'editIv'", ImageView.class);
    target.appointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.appointmentTimeTv, "field 'appointmentTimeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patientNameTv, "field 'patientNameTv'", TextView.class);
    target.createtimeTv = Utils.findRequiredViewAsType(source, R.id.createtimeTv, "field 'createtimeTv'", TextView.class);
    // The layout id is written appointment_layout with an underscore, while the field is
    // appointmentLayout in camel case.
    target.appointmentLayout = Utils.findRequiredViewAsType(source, R.id.appointment_layout, "field 'appointmentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppointmentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.editIv = null;
    target.appointmentTimeTv = null;
    target.addressTv = null;
    target.patientNameTv = null;
    target.createtimeTv = null;
    target.appointmentLayout = null;
  }
}
