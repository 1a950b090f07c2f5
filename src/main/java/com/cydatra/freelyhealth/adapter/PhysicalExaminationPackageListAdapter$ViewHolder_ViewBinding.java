/*
 * Attaches the picture, title, description and row layout of one check-up package row to its
 * ViewHolder, and nulls them on unbind. Every lookup runs in the constructor, before the holder is
 * used. The target reference is cleared first, so unbinding twice throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class PhysicalExaminationPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalExaminationPackageListAdapter.ViewHolder target;

  public PhysicalExaminationPackageListAdapter$ViewHolder_ViewBinding(PhysicalExaminationPackageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field when item_physical_examination_package_list has
    // no view with that id or the view's type differs. The layout needs all four views.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.packageLayout = Utils.findRequiredViewAsType(source, R.id.package_layout, "field 'packageLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhysicalExaminationPackageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.titleTv = null;
    target.contentTv = null;
    target.packageLayout = null;
  }
}
