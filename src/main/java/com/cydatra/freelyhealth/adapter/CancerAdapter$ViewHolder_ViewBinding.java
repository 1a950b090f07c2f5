/*
 * Puts the name text and the container layout of one cancer row into a CancerAdapter.ViewHolder,
 * looking each up by id and casting it to the field's type. unbind sets target to null and then
 * both fields, and a second unbind throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CancerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancerAdapter.ViewHolder target;

  public CancerAdapter$ViewHolder_ViewBinding(CancerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.cancerLayout = Utils.findRequiredViewAsType(source, R.id.cancerLayout, "field 'cancerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.cancerLayout = null;
  }
}
