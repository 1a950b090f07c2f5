/*
 * Binds the views of the order-submission form to fields of a SubmitOrderActivity: name, age,
 * phone, sex, city and address inputs, a quantity stepper, price and service labels, a coupon
 * entry and a list of extra items. Eight of these views forward their clicks to the activity's one
 * onViewClicked method: package type, city, sex, location, coupon, the two stepper buttons and the
 * submit button. All lookups happen once in the constructor and throw if a required view is
 * missing or of the wrong type. unbind is allowed only once; it nulls every field and detaches
 * every listener.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  private SubmitOrderActivity target;

  /**
   * One field per clickable view, held only so unbind can remove the listener set on it.
   */
  private View packageTypeTvView;

  private View cityLayoutView;

  private View submitOrderBtnView;

  private View sexLayoutView;

  private View deleteNumIvView;

  private View addNumIvView;

  private View locationIvView;

  private View couponTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it; that capture is also why
   * unbind must detach the listeners.
   */
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent under source or the view is not the expected class. A layout change that removes or
    // retypes a view therefore fails at bind time instead of later.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTipsTv = Utils.findRequiredViewAsType(source, R.id.serviceTipsTv, "field 'serviceTipsTv'", TextView.class);
    View view;
    // The cast view goes into the activity's field, but the uncast reference is also kept here,
    // because unbind nulls the field before removing the listener.
    view = Utils.findRequiredView(source, R.id.packageTypeTv, "field 'packageTypeTv' and method 'onViewClicked'");
    target.packageTypeTv = Utils.castView(view, R.id.packageTypeTv, "field 'packageTypeTv'", TextView.class);
    packageTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three inputs must be EditTextWithCompound instances; a layout that uses another widget
    // class for any of them fails the class check here.
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.ageEdit, "field 'ageEdit'", EditTextWithCompound.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    view = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onViewClicked'");
    target.cityLayout = Utils.castView(view, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", TextView.class);
    submitOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", LinearLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    target.cityNameTv = Utils.findRequiredViewAsType(source, R.id.cityNameTv, "field 'cityNameTv'", TextView.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditTextWithCompound.class);
    target.numstr = Utils.findRequiredViewAsType(source, R.id.numstr, "field 'numstr'", TextView.class);
    // Unlike the other inputs, the quantity field is checked only against EditText.
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.numEdit, "field 'numEdit'", EditText.class);
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.numLayout, "field 'numLayout'", LinearLayout.class);
    target.packagePriceTv = Utils.findRequiredViewAsType(source, R.id.packagePriceTv, "field 'packagePriceTv'", TextView.class);
    target.serviceStr = Utils.findRequiredViewAsType(source, R.id.serviceStr, "field 'serviceStr'", TextView.class);
    target.servicePriceTv = Utils.findRequiredViewAsType(source, R.id.servicePriceTv, "field 'servicePriceTv'", TextView.class);
    target.serviceTipsStr = Utils.findRequiredViewAsType(source, R.id.serviceTipsStr, "field 'serviceTipsStr'", TextView.class);
    // lineview and line1 are bound as bare Views with no class check, so any widget with those ids
    // is accepted.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    // The minus and plus buttons share onViewClicked with every other clickable view, so the
    // activity must branch on the clicked view's id to tell decrement from increment.
    view = Utils.findRequiredView(source, R.id.deleteNumIv, "field 'deleteNumIv' and method 'onViewClicked'");
    target.deleteNumIv = Utils.castView(view, R.id.deleteNumIv, "field 'deleteNumIv'", ImageView.class);
    deleteNumIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNumIv, "field 'addNumIv' and method 'onViewClicked'");
    target.addNumIv = Utils.castView(view, R.id.addNumIv, "field 'addNumIv'", ImageView.class);
    addNumIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.locationIv, "field 'locationIv' and method 'onViewClicked'");
    target.locationIv = Utils.castView(view, R.id.locationIv, "field 'locationIv'", ImageView.class);
    locationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailsAddressEdit = Utils.findRequiredViewAsType(source, R.id.detailsAddressEdit, "field 'detailsAddressEdit'", EditTextWithCompound.class);
    target.tipsIv1 = Utils.findRequiredViewAsType(source, R.id.tipsIv1, "field 'tipsIv1'", ImageView.class);
    // On this screen the coupon text itself takes the click, not an enclosing layout.
    view = Utils.findRequiredView(source, R.id.couponTv, "field 'couponTv' and method 'onViewClicked'");
    target.couponTv = Utils.castView(view, R.id.couponTv, "field 'couponTv'", TextView.class);
    couponTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids are written with underscores while the fields use camel case; error messages quote
    // the field name, so match it to the id in the lookup when searching the layout.
    target.addressStr = Utils.findRequiredViewAsType(source, R.id.address_str, "field 'addressStr'", TextView.class);
    // The list is only located here; its adapter and layout manager are left to the activity.
    target.moreRecyclerview = Utils.findRequiredViewAsType(source, R.id.more_recyclerview, "field 'moreRecyclerview'", RecyclerView.class);
    target.additionTipsTv = Utils.findRequiredViewAsType(source, R.id.addition_tips_tv, "field 'additionTipsTv'", TextView.class);
    target.additionTv = Utils.findRequiredViewAsType(source, R.id.additiontv, "field 'additionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding drops its own reference to the activity before the
    // field-by-field cleanup.
    this.target = null;

    target.imageview = null;
    target.serviceTypeTv = null;
    target.serviceTipsTv = null;
    target.packageTypeTv = null;
    target.nameEdit = null;
    target.ageEdit = null;
    target.phoneEdit = null;
    target.cityLayout = null;
    target.priceTv = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
    target.sexLayout = null;
    target.sexTv = null;
    target.cityNameTv = null;
    target.addressEdit = null;
    target.numstr = null;
    target.numEdit = null;
    target.numLayout = null;
    target.packagePriceTv = null;
    target.serviceStr = null;
    target.servicePriceTv = null;
    target.serviceTipsStr = null;
    target.lineview = null;
    target.deleteNumIv = null;
    target.addNumIv = null;
    target.line1 = null;
    target.locationIv = null;
    target.detailsAddressEdit = null;
    target.tipsIv1 = null;
    target.couponTv = null;
    target.addressStr = null;
    target.moreRecyclerview = null;
    target.additionTipsTv = null;
    target.additionTv = null;

    // Each listener is removed before its view reference is dropped; without this, a view
    // outliving the activity would keep it reachable through the captured target.
    packageTypeTvView.setOnClickListener(null);
    packageTypeTvView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    deleteNumIvView.setOnClickListener(null);
    deleteNumIvView = null;
    addNumIvView.setOnClickListener(null);
    addNumIvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    couponTvView.setOnClickListener(null);
    couponTvView = null;
  }
}
