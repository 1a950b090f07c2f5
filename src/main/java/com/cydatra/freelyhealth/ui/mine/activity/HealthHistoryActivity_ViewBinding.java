/*
 * Binds HealthHistoryActivity's six text views and six clickable layouts from a root view, and
 * routes clicks on the layouts to the activity's onViewClicked. The constructor finds each view by
 * id and assigns it to the activity's field. For each layout it also keeps the view in a field of
 * its own and sets a debouncing click listener. unbind undoes this by nulling the activity's
 * fields and then detaching and dropping each listener. It may run only once per binding.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class HealthHistoryActivity_ViewBinding implements Unbinder {
  private HealthHistoryActivity target;

  /**
   * Each of these six fields keeps one clickable layout, so unbind can still remove its listener
   * after the activity's own fields are nulled.
   */
  private View view7f0903f6;

  private View view7f090248;

  private View view7f090203;

  private View view7f0900b1;

  private View view7f09021a;

  private View view7f09049d;

  public HealthHistoryActivity_ViewBinding(HealthHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as onCreate does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw with the quoted field description when an id
   * is missing from source or the view has the wrong type, so every id used here must exist in the
   * layout.
   */
  public HealthHistoryActivity_ViewBinding(final HealthHistoryActivity target, View source) {
    this.target = target;

    // This variable is reused for each layout: the view is found, cast into the activity field,
    // stored in its own field, then given a listener.
    View view;
    target.marryHistoryTv = Utils.findRequiredViewAsType(source, R.id.marry_history_tv, "field 'marryHistoryTv'", TextView.class);
    target.familyHistoryTv = Utils.findRequiredViewAsType(source, R.id.family_history_tv, "field 'familyHistoryTv'", TextView.class);
    target.diseaseHistoryTv = Utils.findRequiredViewAsType(source, R.id.disease_history_tv, "field 'diseaseHistoryTv'", TextView.class);
    target.allergyHistoryTv = Utils.findRequiredViewAsType(source, R.id.allergy_history_tv, "field 'allergyHistoryTv'", TextView.class);
    target.drugHistoryTv = Utils.findRequiredViewAsType(source, R.id.drug_history_tv, "field 'drugHistoryTv'", TextView.class);
    target.operationHistoryTv = Utils.findRequiredViewAsType(source, R.id.operation_history_tv, "field 'operationHistoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.marry_history_layout, "field 'marryHistoryLayout' and method 'onViewClicked'");
    target.marryHistoryLayout = Utils.castView(view, R.id.marry_history_layout, "field 'marryHistoryLayout'", LinearLayout.class);
    view7f0903f6 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts, so a quick double tap opens the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six layouts call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_history_layout, "field 'familyHistoryLayout' and method 'onViewClicked'");
    target.familyHistoryLayout = Utils.castView(view, R.id.family_history_layout, "field 'familyHistoryLayout'", LinearLayout.class);
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.disease_history_layout, "field 'diseaseHistoryLayout' and method 'onViewClicked'");
    target.diseaseHistoryLayout = Utils.castView(view, R.id.disease_history_layout, "field 'diseaseHistoryLayout'", LinearLayout.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allergy_history_layout, "field 'allergyHistoryLayout' and method 'onViewClicked'");
    target.allergyHistoryLayout = Utils.castView(view, R.id.allergy_history_layout, "field 'allergyHistoryLayout'", LinearLayout.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drug_history_layout, "field 'drugHistoryLayout' and method 'onViewClicked'");
    target.drugHistoryLayout = Utils.castView(view, R.id.drug_history_layout, "field 'drugHistoryLayout'", LinearLayout.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operation_history_layout, "field 'operationHistoryLayout' and method 'onViewClicked'");
    target.operationHistoryLayout = Utils.castView(view, R.id.operation_history_layout, "field 'operationHistoryLayout'", LinearLayout.class);
    view7f09049d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw
    // IllegalStateException instead of clearing fields again.
    HealthHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marryHistoryTv = null;
    target.familyHistoryTv = null;
    target.diseaseHistoryTv = null;
    target.allergyHistoryTv = null;
    target.drugHistoryTv = null;
    target.operationHistoryTv = null;
    target.marryHistoryLayout = null;
    target.familyHistoryLayout = null;
    target.diseaseHistoryLayout = null;
    target.allergyHistoryLayout = null;
    target.drugHistoryLayout = null;
    target.operationHistoryLayout = null;

    // Listeners are detached before the views are dropped, so the layouts no longer hold the
    // activity through the anonymous listeners, which capture target.
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09049d.setOnClickListener(null);
    view7f09049d = null;
  }
}
