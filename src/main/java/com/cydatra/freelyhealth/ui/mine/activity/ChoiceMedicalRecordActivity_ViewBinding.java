/*
 * Finds the tab layout and view pager of ChoiceMedicalRecordActivity by id and assigns them to its
 * fields; unbind drops both references and the binding's own target.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cydatra.freelyhealth.R;

/**
 * Binds the member tabs and the pager of record-clip pages.
 */
public class ChoiceMedicalRecordActivity_ViewBinding implements Unbinder {
  private ChoiceMedicalRecordActivity target;

  public ChoiceMedicalRecordActivity_ViewBinding(ChoiceMedicalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceMedicalRecordActivity_ViewBinding(ChoiceMedicalRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ChoiceMedicalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
