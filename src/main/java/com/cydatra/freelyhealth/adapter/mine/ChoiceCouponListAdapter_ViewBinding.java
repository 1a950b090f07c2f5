/*
 * Attaches click listeners to the priceTv and couponLayout views found in a source view, routing
 * both to the adapter's onViewClicked, and removes them on unbind.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ChoiceCouponListAdapter_ViewBinding implements Unbinder {
  private ChoiceCouponListAdapter target;

  /**
   * Kept so unbind can detach the listener from this exact view.
   */
  private View view7f090522;

  private View view7f0901b3;

  public ChoiceCouponListAdapter_ViewBinding(final ChoiceCouponListAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the source holds no view with this id.
    view = Utils.findRequiredView(source, R.id.priceTv, "method 'onViewClicked'");
    view7f090522 = view;
    // DebouncingOnClickListener ignores a repeat tap arriving right after a handled one.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of touching the already nulled views.
    target = null;

    view7f090522.setOnClickListener(null);
    view7f090522 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
  }
}
