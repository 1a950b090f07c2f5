/*
 * Binds and clears the six view fields of an InspectAppointmentPackageListAdapter.ViewHolder. The
 * constructor fetches each widget by its underscore-separated id as a required lookup of the
 * field's type, so a layout lacking one fails when the holder is made. unbind nulls all six fields
 * and the target, and throws if it is run twice.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class InspectAppointmentPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private InspectAppointmentPackageListAdapter.ViewHolder target;

  public InspectAppointmentPackageListAdapter$ViewHolder_ViewBinding(
      InspectAppointmentPackageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout ids use underscores while the field names are camel case; the string argument
    // names the field in the lookup's error message.
    target.packageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
    target.packageTimeTv = Utils.findRequiredViewAsType(source, R.id.package_time_tv, "field 'packageTimeTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choice_iv, "field 'choiceIv'", ImageView.class);
    target.packageLayout = Utils.findRequiredViewAsType(source, R.id.package_layout, "field 'packageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectAppointmentPackageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageNameTv = null;
    target.packageTimeTv = null;
    target.infoLayout = null;
    target.priceTv = null;
    target.choiceIv = null;
    target.packageLayout = null;
  }
}
