/*
 * Attaches the picture, title, subtitle and row layout of one insurance row to its ViewHolder, and
 * detaches them on unbind. The constructor fills every field before the adapter uses the holder.
 * unbind drops the holder reference first, so a repeated call throws instead of running twice.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class InsuranceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InsuranceListAdapter.ViewHolder target;

  public InsuranceListAdapter$ViewHolder_ViewBinding(InsuranceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the inflated layout lacks the id or
    // holds a view of another type. The row layout must therefore contain all four views.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'subtitleTv'", TextView.class);
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insruance_Layout, "field 'insuranceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InsuranceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.insuranceLayout = null;
  }
}
