/*
 * Attaches the name, hospital and layout views of a SearchTeamAdapter row to its ViewHolder by id,
 * using the same ids as the doctor search row. A missing id or wrong view type throws during
 * construction. Unbind nulls the three fields and throws IllegalStateException if called again.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class SearchTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchTeamAdapter.ViewHolder target;

  public SearchTeamAdapter$ViewHolder_ViewBinding(SearchTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospitalTv, "field 'hospitalTv'", TextView.class);
    target.searchDoctorLayout = Utils.findRequiredViewAsType(source, R.id.search_doctor_layout, "field 'searchDoctorLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the next unbind fail.
    this.target = null;

    target.nameTv = null;
    target.hospitalTv = null;
    target.searchDoctorLayout = null;
  }
}
