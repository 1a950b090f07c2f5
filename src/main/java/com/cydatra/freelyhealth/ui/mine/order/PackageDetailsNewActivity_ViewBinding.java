/*
 * Wires PackageDetailsNewActivity's bound fields to views in its layout, and routes taps on the
 * customer-service layout and the submit button to onViewClicked. The constructor looks up every
 * field by id. The required lookups throw instead of returning null when an id is missing or the
 * view has another type. unbind reverses this once: it clears every field and both click
 * listeners, and a second call throws.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class PackageDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that a repeated unbind can be detected.
   */
  private PackageDetailsNewActivity target;

  /**
   * The two views that get click listeners, kept so that unbind can remove those listeners.
   */
  private View view7f0901c9;

  private View view7f090721;

  /**
   * Searches from the window's decor view, so it only finds views after setContentView; the
   * activity binds right after that call.
   */
  public PackageDetailsNewActivity_ViewBinding(PackageDetailsNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailsNewActivity_ViewBinding(final PackageDetailsNewActivity target,
      View source) {
    this.target = target;

    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.packageType = Utils.findRequiredViewAsType(source, R.id.package_type, "field 'packageType'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.briefIntroductionStr = Utils.findRequiredViewAsType(source, R.id.brief_introduction_str, "field 'briefIntroductionStr'", TextView.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'introductionTv'", TextView.class);
    target.serviceRuleStr = Utils.findRequiredViewAsType(source, R.id.service_rule_str, "field 'serviceRuleStr'", TextView.class);
    target.serviceRuleTv = Utils.findRequiredViewAsType(source, R.id.service_rule_tv, "field 'serviceRuleTv'", TextView.class);
    target.tipsStr = Utils.findRequiredViewAsType(source, R.id.tips_str, "field 'tipsStr'", TextView.class);
    target.buyTipsStr = Utils.findRequiredViewAsType(source, R.id.buy_tips_str, "field 'buyTipsStr'", TextView.class);
    target.buyTipsTv = Utils.findRequiredViewAsType(source, R.id.buy_tips_tv, "field 'buyTipsTv'", TextView.class);
    target.reminderStr = Utils.findRequiredViewAsType(source, R.id.reminder_str, "field 'reminderStr'", TextView.class);
    target.reminderTv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminderTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler, and the same view is cast and
    // stored.
    View view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
    target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    view7f0901c9 = view;
    // DebouncingOnClickListener ignores further taps until a re-enable it posts to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the same local for the submit button. Both handlers call the same method, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", Button.class);
    view7f090721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    PackageDetailsNewActivity target = this.target;
    // Clearing target first makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.line1 = null;
    target.phoneTv = null;
    target.tipsTv = null;
    target.line2 = null;
    target.packageType = null;
    target.mRecyclerView = null;
    target.briefIntroductionStr = null;
    target.introductionTv = null;
    target.serviceRuleStr = null;
    target.serviceRuleTv = null;
    target.tipsStr = null;
    target.buyTipsStr = null;
    target.buyTipsTv = null;
    target.reminderStr = null;
    target.reminderTv = null;
    target.topLayout = null;
    target.customerServiceLayout = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
    target.scrollView = null;

    // Removing the listeners stops the views from holding the activity through the handlers.
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f090721.setOnClickListener(null);
    view7f090721 = null;
  }
}
