/*
 * Connects the name text and FrameLayout of a ProvinceAdapter.ViewHolder to the views with ids
 * nameTv and province_layout, and clears them on unbind.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ProvinceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.ViewHolder target;

  /**
   * A missing id, or a view that is not of the named class, throws here with the field named in
   * the message.
   */
  public ProvinceAdapter$ViewHolder_ViewBinding(ProvinceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.provinceLayout = Utils.findRequiredViewAsType(source, R.id.province_layout, "field 'provinceLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.provinceLayout = null;
  }
}
