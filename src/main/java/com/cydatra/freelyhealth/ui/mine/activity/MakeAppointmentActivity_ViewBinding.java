/*
 * Binds MakeAppointmentActivity's views to its fields. Fourteen are plain lookups; five clickable
 * ones (the time row, address row, submit button, sex row and location icon) are also wired to
 * onViewClicked. Each lookup fails at once if its view is missing or has the wrong type. The
 * clickable views are also kept in fields here, so unbind can strip their listeners after the
 * activity's fields are nulled. unbind can run only once.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class MakeAppointmentActivity_ViewBinding implements Unbinder {
  private MakeAppointmentActivity target;

  /**
   * These five fields keep the clickable views so unbind can detach their listeners after it has
   * already nulled the activity's matching fields.
   */
  private View view2131297032;

  private View view2131296986;

  private View view2131296974;

  private View view2131297243;

  private View view2131297034;

  /**
   * Takes the decor view as the lookup root, so the activity's content view has to be set before
   * this runs.
   */
  public MakeAppointmentActivity_ViewBinding(MakeAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup order here differs from the field order, but that has no effect, since each view is
   * found on its own inside source.
   */
  public MakeAppointmentActivity_ViewBinding(final MakeAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class, and puts
    // the quoted description into the message to name the field.
    target.cardNumberEdit = Utils.findRequiredViewAsType(source, R.id.cardNumberEdit, "field 'cardNumberEdit'", EditTextWithCompound.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditTextWithCompound.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    // Clickable views go through findRequiredView and castView so the plain View can be kept for
    // the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout' and method 'onViewClicked'");
    target.timeLayout = Utils.castView(view, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    view2131297243 = view;
    // Debouncing lets a double tap on this row reach onViewClicked only once; the activity tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressLayout, "field 'adressLayout' and method 'onViewClicked'");
    target.adressLayout = Utils.castView(view, R.id.adressLayout, "field 'adressLayout'", LinearLayout.class);
    view2131296974 = view;
    // Same listener shape as the time row; every clickable view ends up in the single
    // onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", TextView.class);
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", LinearLayout.class);
    view2131297032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.ageEdit, "field 'ageEdit'", EditTextWithCompound.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    target.idEdit = Utils.findRequiredViewAsType(source, R.id.idEdit, "field 'idEdit'", EditTextWithCompound.class);
    target.addressEdit = Utils.findRequiredViewAsType(source, R.id.addressEdit, "field 'addressEdit'", EditTextWithCompound.class);
    target.tipsTv1 = Utils.findRequiredViewAsType(source, R.id.tipsTv1, "field 'tipsTv1'", TextView.class);
    target.tipsTv2 = Utils.findRequiredViewAsType(source, R.id.tipsTv2, "field 'tipsTv2'", TextView.class);
    // The location icon is the only image view here that reacts to clicks.
    view = Utils.findRequiredView(source, R.id.locationIv, "field 'locationIv' and method 'onViewClicked'");
    target.locationIv = Utils.castView(view, R.id.locationIv, "field 'locationIv'", ImageView.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // detailsAddressEdit is bound last and only as a field, with no listener.
    target.detailsAddressEdit = Utils.findRequiredViewAsType(source, R.id.detailsAddressEdit, "field 'detailsAddressEdit'", EditTextWithCompound.class);
  }

  @Override
  public void unbind() {
    MakeAppointmentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen activity fields are cleared so the activity holds no view references after
    // unbind.
    target.cardNumberEdit = null;
    target.codeEdit = null;
    target.goodsNameTv = null;
    target.timeTv = null;
    target.timeLayout = null;
    target.addressTv = null;
    target.adressLayout = null;
    target.submitOrderBtn = null;
    target.nameEdit = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.ageEdit = null;
    target.phoneEdit = null;
    target.idEdit = null;
    target.addressEdit = null;
    target.tipsTv1 = null;
    target.tipsTv2 = null;
    target.locationIv = null;
    target.detailsAddressEdit = null;

    // Each listener is removed before its stored view is dropped, so the view no longer refers
    // back to the activity.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297032.setOnClickListener(null);
    view2131297032 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
  }
}
