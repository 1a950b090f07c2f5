/*
 * Binds the department row's name text and its clickable layout to the fields of
 * HospitalDepartmentAdapter.ViewHolder. Construction fails if either id is missing or has the
 * wrong type, and unbind nulls both fields.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class HospitalDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HospitalDepartmentAdapter.ViewHolder target;

  public HospitalDepartmentAdapter$ViewHolder_ViewBinding(
      HospitalDepartmentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.hospitalDepartmentLayout = Utils.findRequiredViewAsType(source, R.id.hospital_department_layout, "field 'hospitalDepartmentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HospitalDepartmentAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.hospitalDepartmentLayout = null;
  }
}
