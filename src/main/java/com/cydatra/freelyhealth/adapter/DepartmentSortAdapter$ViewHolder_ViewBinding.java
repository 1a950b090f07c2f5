/*
 * Finds the name text and row layout of a DepartmentSortAdapter row holder, and clears them on
 * unbind.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class DepartmentSortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartmentSortAdapter.ViewHolder target;

  /**
   * Lookups search the row's item view passed as source.
   */
  public DepartmentSortAdapter$ViewHolder_ViewBinding(DepartmentSortAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, naming the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepartmentSortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws instead of passing silently.
    this.target = null;

    target.nameTv = null;
    target.sortLayout = null;
  }
}
