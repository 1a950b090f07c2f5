/*
 * Binds the views of the FillInOrderActivity layout into the activity's fields, sends clicks on
 * four of them to its onViewClicked method, and undoes both on unbind. The constructor looks up
 * each id under the source view, and Utils fails if a required id is missing or has the wrong
 * type. The four clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind must run only once after construction; a second call throws because target is
 * already null.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class FillInOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private FillInOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener; the three View fields below follow the same
   * pattern.
   */
  private View packageTypeTvView;

  private View cityLayoutView;

  private View sexLayoutView;

  private View packagestrView;

  public FillInOrderActivity_ViewBinding(FillInOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public FillInOrderActivity_ViewBinding(final FillInOrderActivity target, View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTipsTv = Utils.findRequiredViewAsType(source, R.id.serviceTipsTv, "field 'serviceTipsTv'", TextView.class);
    // Fetched as a plain View first because the same view fills the field and also receives the
    // listener. The description string names both for the error Utils reports when the id is
    // absent.
    View view = Utils.findRequiredView(source, R.id.packageTypeTv, "field 'packageTypeTv' and method 'onViewClicked'");
    target.packageTypeTv = Utils.castView(view, R.id.packageTypeTv, "field 'packageTypeTv'", TextView.class);
    packageTypeTvView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked. The
    // activity tells the four clickable views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.ageEdit, "field 'ageEdit'", EditTextWithCompound.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    // The local view variable is reused for each clickable view, so each value is saved into its
    // own field before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onViewClicked'");
    target.cityLayout = Utils.castView(view, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
    cityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named priceTv but the layout id is price, so renaming either side means editing
    // this lookup.
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTv'", TextView.class);
    target.submitOrderBtn = Utils.findRequiredViewAsType(source, R.id.submitOrderBtn, "field 'submitOrderBtn'", TextView.class);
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
    // lineview and lineview1 are bound as plain View with no cast, so any view type under these
    // ids is accepted.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    view = Utils.findRequiredView(source, R.id.packagestr, "field 'packagestr' and method 'onViewClicked'");
    target.packagestr = Utils.castView(view, R.id.packagestr, "field 'packagestr'", TextView.class);
    packagestrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'couponTv'", TextView.class);
    target.lineview1 = Utils.findRequiredView(source, R.id.lineview1, "field 'lineview1'");
    target.idNumberEdit = Utils.findRequiredViewAsType(source, R.id.idNumberEdit, "field 'idNumberEdit'", EditTextWithCompound.class);
    target.idNumberLayout = Utils.findRequiredViewAsType(source, R.id.id_number_layout, "field 'idNumberLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FillInOrderActivity target = this.target;
    // Guards against a second unbind. The local copy lets the method keep clearing fields after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.lineview = null;
    target.packagestr = null;
    target.couponTv = null;
    target.lineview1 = null;
    target.idNumberEdit = null;
    target.idNumberLayout = null;

    // Listeners are removed after the activity fields are nulled; these saved references make that
    // possible without going through the target.
    packageTypeTvView.setOnClickListener(null);
    packageTypeTvView = null;
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    packagestrView.setOnClickListener(null);
    packagestrView = null;
  }
}
