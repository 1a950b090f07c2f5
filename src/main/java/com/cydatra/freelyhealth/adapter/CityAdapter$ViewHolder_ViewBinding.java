/*
 * Binds CityAdapter.ViewHolder to a row view: the constructor finds the name text and the city
 * layout by id, failing if either is missing or of the wrong type, and unbind nulls both fields.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.ViewHolder target;

  public CityAdapter$ViewHolder_ViewBinding(CityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.cityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.cityLayout = null;
  }
}
