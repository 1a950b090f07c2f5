/*
 * Binds the activity's annotated view fields to views found in a source hierarchy and wires the
 * two click handlers, then clears all of it again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Every lookup is a required one, so a view id missing
 * from the layout fails during construction. The two clickable views are kept in fields so unbind
 * can detach their listeners.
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

public class PackageDetailsNew2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PackageDetailsNew2Activity target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View customerServiceLayoutView;

  private View submitOrderBtnView;

  public PackageDetailsNew2Activity_ViewBinding(PackageDetailsNew2Activity target) {
    // Binding to the decor view means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PackageDetailsNew2Activity_ViewBinding(final PackageDetailsNew2Activity target,
      View source) {
    this.target = target;

    // Finds each view by id and casts it to the field's type. The quoted text names the field in
    // the error raised when the view is missing or has the wrong type.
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
    // One variable is reused for both clickable views: the view is found once, then cast into the
    // field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
    target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    customerServiceLayoutView = view;
    // Both listeners forward to onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", Button.class);
    submitOrderBtnView = view;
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
    PackageDetailsNew2Activity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity with no references to the bound views.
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

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    customerServiceLayoutView.setOnClickListener(null);
    customerServiceLayoutView = null;
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
  }
}
