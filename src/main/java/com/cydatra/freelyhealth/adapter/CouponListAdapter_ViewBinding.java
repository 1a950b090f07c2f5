/*
 * Wires click handling to CouponListAdapter's onViewClicked. The constructor finds the priceTv and
 * couponLayout views under source and keeps them in view7f090522 and view7f0901b3. It gives each
 * view a DebouncingOnClickListener that calls target.onViewClicked with the clicked view. unbind
 * removes both listeners and drops the views, and throws if called twice.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CouponListAdapter_ViewBinding implements Unbinder {
  private CouponListAdapter target;

  private View view7f090522;

  private View view7f0901b3;

  public CouponListAdapter_ViewBinding(final CouponListAdapter target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.priceTv, "method 'onViewClicked'");
    view7f090522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponLayout, "method 'onViewClicked'");
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // adapter.
    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
  }
}
