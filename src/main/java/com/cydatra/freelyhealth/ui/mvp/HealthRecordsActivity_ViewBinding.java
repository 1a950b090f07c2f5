/*
 * Connects HealthRecordsActivity to its layout: it looks up the pager and four text views by id,
 * stores them in the activity's fields, and gives each text view a click listener that calls
 * onViewClicked. unbind reverses this, clearing the fields and listeners. The description strings
 * are what the library reports when a view with that id is missing or of the wrong type.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;

public class HealthRecordsActivity_ViewBinding implements Unbinder {
  private HealthRecordsActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view7f0800fe;

  private View view7f080117;

  private View view7f080104;

  private View view7f080141;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthRecordsActivity_ViewBinding(final HealthRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", UltraViewPager.class);
    view = Utils.findRequiredView(source, R.id.personal_data_tv, "field 'personalDataTv' and method 'onViewClicked'");
    target.personalDataTv = Utils.castView(view, R.id.personal_data_tv, "field 'personalDataTv'", TextView.class);
    view7f0800fe = view;
    // Every button uses a DebouncingOnClickListener that forwards the clicked view, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_history_tv, "field 'healthHistoryTv' and method 'onViewClicked'");
    target.healthHistoryTv = Utils.castView(view, R.id.health_history_tv, "field 'healthHistoryTv'", TextView.class);
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_index_tv, "field 'healthIndexTv' and method 'onViewClicked'");
    target.healthIndexTv = Utils.castView(view, R.id.health_index_tv, "field 'healthIndexTv'", TextView.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_medical_record_tv, "field 'myMedicalRecordTv' and method 'onViewClicked'");
    target.myMedicalRecordTv = Utils.castView(view, R.id.my_medical_record_tv, "field 'myMedicalRecordTv'", TextView.class);
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthRecordsActivity target = this.target;
    // Clearing target first makes a second unbind call fail at once with this exception instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.personalDataTv = null;
    target.healthHistoryTv = null;
    target.healthIndexTv = null;
    target.myMedicalRecordTv = null;

    // Listeners are removed so the views no longer hold a reference back to the activity through
    // the click callbacks.
    view7f0800fe.setOnClickListener(null);
    view7f0800fe = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
  }
}
