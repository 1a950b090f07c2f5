/*
 * Binds the widgets of an inspection appointment order form to fields of
 * InspectAppointmentOrderActivity and clears them again on request. Unlike the expert order
 * binding, its layout needs an age input plus package type and package views, and has no ID number
 * field. A layout that lacks age_edit, age_layout, package_type_tv or package_tv therefore fails
 * at binding time. The constructor does all lookups at once, and unbind reverses them field by
 * field.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class InspectAppointmentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind nulls it to mark the binding as
   * spent.
   */
  private InspectAppointmentOrderActivity target;

  public InspectAppointmentOrderActivity_ViewBinding(InspectAppointmentOrderActivity target) {
    // Searching from the decor view covers the whole window, so this form works only once the
    // layout has been placed in the activity, for example after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose descendants carry all twenty-two ids below. Each lookup is
   * mandatory and type-checked, and it throws IllegalStateException naming the quoted field if an
   * id is absent or of the wrong class.
   */
  public InspectAppointmentOrderActivity_ViewBinding(InspectAppointmentOrderActivity target,
      View source) {
    this.target = target;

    target.serviceObjectStr = Utils.findRequiredViewAsType(source, R.id.service_object_str, "field 'serviceObjectStr'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.boyBtn1 = Utils.findRequiredViewAsType(source, R.id.boyBtn1, "field 'boyBtn1'", RadioButton.class);
    target.girlBtn1 = Utils.findRequiredViewAsType(source, R.id.girlBtn1, "field 'girlBtn1'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    // The age input uses the same custom EditTextWithCompound class as the name and phone inputs,
    // so the layout must declare that class or a subclass there.
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.age_edit, "field 'ageEdit'", EditTextWithCompound.class);
    target.ageLayout = Utils.findRequiredViewAsType(source, R.id.age_layout, "field 'ageLayout'", LinearLayout.class);
    // No class check is applied here, so a view of any type with this id satisfies the binding.
    target.lineView2 = Utils.findRequiredView(source, R.id.lineView2, "field 'lineView2'");
    target.packageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
    target.packageTypeTv = Utils.findRequiredViewAsType(source, R.id.package_type_tv, "field 'packageTypeTv'", TextView.class);
    target.packageTv = Utils.findRequiredViewAsType(source, R.id.package_tv, "field 'packageTv'", TextView.class);
    target.packageLayout = Utils.findRequiredViewAsType(source, R.id.package_layout, "field 'packageLayout'", LinearLayout.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    target.pirceStr = Utils.findRequiredViewAsType(source, R.id.pirce_str, "field 'pirceStr'", TextView.class);
    target.payPirceTv = Utils.findRequiredViewAsType(source, R.id.pay_pirce_tv, "field 'payPirceTv'", TextView.class);
    target.submitOrderBtn = Utils.findRequiredViewAsType(source, R.id.submitOrderBtn, "field 'submitOrderBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InspectAppointmentOrderActivity target = this.target;
    // Guards against a repeated call: the target is nulled right after this check, so any second
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is reset, in the same order, so the activity holds no view
    // references after unbinding.
    target.serviceObjectStr = null;
    target.nameEdit = null;
    target.nameLayout = null;
    target.phoneEdit = null;
    target.phoneLayout = null;
    target.boyBtn1 = null;
    target.girlBtn1 = null;
    target.sexGroup = null;
    target.sexLayout = null;
    target.ageEdit = null;
    target.ageLayout = null;
    target.lineView2 = null;
    target.packageNameTv = null;
    target.packageTypeTv = null;
    target.packageTv = null;
    target.packageLayout = null;
    target.couponTv = null;
    target.couponLayout = null;
    target.pirceStr = null;
    target.payPirceTv = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
  }
}
