/*
 * Connects the activity's annotated view fields and click handlers to the inflated layout, finding
 * each view by id under a source view. Both clickable views forward to onViewClicked through a
 * debouncing listener. unbind clears the fields and listeners, and it can succeed only once.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class SettingUserInfoActivity_ViewBinding implements Unbinder {
  private SettingUserInfoActivity target;

  private View headIconLayoutView;
  private View confirmBtnView;

  public SettingUserInfoActivity_ViewBinding(SettingUserInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs,
    // which onCreate ensures by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SettingUserInfoActivity_ViewBinding(final SettingUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when the id is missing or the view is
    // of another type.
    target.headIconTv = Utils.findRequiredViewAsType(source, R.id.headIconTv, "field 'headIconTv'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", SimpleDraweeView.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headIconLayout, "field 'headIconLayout' and method 'onViewClicked'");
    target.headIconLayout = Utils.castView(view, R.id.headIconLayout, "field 'headIconLayout'", RelativeLayout.class);
    headIconLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.nameEdit, "field 'nameEdit'", EditTextWithCompound.class);
    target.ageEdit = Utils.findRequiredViewAsType(source, R.id.ageEdit, "field 'ageEdit'", EditTextWithCompound.class);
    target.boyRtn = Utils.findRequiredViewAsType(source, R.id.boy_rtn, "field 'boyRtn'", RadioButton.class);
    target.girlRtn = Utils.findRequiredViewAsType(source, R.id.girl_rtn, "field 'girlRtn'", RadioButton.class);
    target.sexGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexGroup'", RadioGroup.class);
    target.companyEdit = Utils.findRequiredViewAsType(source, R.id.companyEdit, "field 'companyEdit'", EditTextWithCompound.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingUserInfoActivity target = this.target;
    // A second unbind throws rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headIconTv = null;
    target.userImage = null;
    target.nextIv = null;
    target.headIconLayout = null;
    target.nameEdit = null;
    target.ageEdit = null;
    target.boyRtn = null;
    target.girlRtn = null;
    target.sexGroup = null;
    target.companyEdit = null;
    target.confirmBtn = null;

    // Removing the listeners drops their reference to the activity, which they hold through
    // target.
    headIconLayoutView.setOnClickListener(null);
    headIconLayoutView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
