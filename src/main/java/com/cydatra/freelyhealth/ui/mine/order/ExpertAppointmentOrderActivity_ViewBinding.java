/*
 * Connects the views of an expert appointment order form to fields of
 * ExpertAppointmentOrderActivity using ButterKnife, and later releases them. The constructor
 * searches a source view for each resource id and assigns the result to the matching activity
 * field. unbind then sets every one of those fields back to null. Construction must come first,
 * and unbind may run only once per binding, because it clears the stored target and checks it.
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

public class ExpertAppointmentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here is how unbind recognizes that it
   * has already run.
   */
  private ExpertAppointmentOrderActivity target;

  public ExpertAppointmentOrderActivity_ViewBinding(ExpertAppointmentOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set; otherwise the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAppointmentOrderActivity_ViewBinding(ExpertAppointmentOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not found under source or the view
    // found is not of the requested class, and the quoted text names the field in that message. A
    // failure stops binding partway, with earlier fields already assigned.
    target.serviceObjectStr = Utils.findRequiredViewAsType(source, R.id.service_object_str, "field 'serviceObjectStr'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.idNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'idNumberEdit'", EditTextWithCompound.class);
    target.idNumberLayout = Utils.findRequiredViewAsType(source, R.id.id_number_layout, "field 'idNumberLayout'", LinearLayout.class);
    // Bound as a plain View, so a widget of any type with this id is accepted.
    target.lineView2 = Utils.findRequiredView(source, R.id.lineView2, "field 'lineView2'");
    target.boyBtn1 = Utils.findRequiredViewAsType(source, R.id.boyBtn1, "field 'boyBtn1'", RadioButton.class);
    target.girlBtn1 = Utils.findRequiredViewAsType(source, R.id.girlBtn1, "field 'girlBtn1'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.sex_layout, "field 'sexLayout'", LinearLayout.class);
    target.packageLayout = Utils.findRequiredViewAsType(source, R.id.package_layout, "field 'packageLayout'", LinearLayout.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    target.pirceStr = Utils.findRequiredViewAsType(source, R.id.pirce_str, "field 'pirceStr'", TextView.class);
    target.payPirceTv = Utils.findRequiredViewAsType(source, R.id.pay_pirce_tv, "field 'payPirceTv'", TextView.class);
    target.submitOrderBtn = Utils.findRequiredViewAsType(source, R.id.submitOrderBtn, "field 'submitOrderBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.packageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
    target.packagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price_tv, "field 'packagePriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertAppointmentOrderActivity target = this.target;
    // A second call throws rather than doing nothing, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, since each one now reads as null.
    target.serviceObjectStr = null;
    target.nameEdit = null;
    target.nameLayout = null;
    target.phoneEdit = null;
    target.phoneLayout = null;
    target.idNumberEdit = null;
    target.idNumberLayout = null;
    target.lineView2 = null;
    target.boyBtn1 = null;
    target.girlBtn1 = null;
    target.sexGroup = null;
    target.sexLayout = null;
    target.packageLayout = null;
    target.couponTv = null;
    target.couponLayout = null;
    target.pirceStr = null;
    target.payPirceTv = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
    target.packageNameTv = null;
    target.packagePriceTv = null;
  }
}
