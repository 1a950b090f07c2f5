/*
 * Connects EditHealthHistoryActivity to its layout using ButterKnife. The constructor looks up
 * each view by id under a root view and assigns it to a field of the activity. It also attaches a
 * click handler to the family-history tag layout. unbind clears those fields and the click
 * listener so the activity can be released. unbind may run only once per binding.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.flowlayout.HealthHistoryTagFlowLayout;

public class EditHealthHistoryActivity_ViewBinding implements Unbinder {
  private EditHealthHistoryActivity target;

  /**
   * Kept only so that unbind can detach the click listener it set.
   */
  private View familyHistoryFlowlayoutView;

  public EditHealthHistoryActivity_ViewBinding(EditHealthHistoryActivity target) {
    // Uses the activity window's decor view as the root, so setContentView must already have run
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditHealthHistoryActivity_ViewBinding(final EditHealthHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // expected class, so a layout change shows up here at bind time.
    target.marriedRtn = Utils.findRequiredViewAsType(source, R.id.married_rtn, "field 'marriedRtn'", RadioButton.class);
    target.unmarriedRtn = Utils.findRequiredViewAsType(source, R.id.unmarried_rtn, "field 'unmarriedRtn'", RadioButton.class);
    target.divorceRtn = Utils.findRequiredViewAsType(source, R.id.divorce_rtn, "field 'divorceRtn'", RadioButton.class);
    target.widowhoodRtn = Utils.findRequiredViewAsType(source, R.id.widowhood_rtn, "field 'widowhoodRtn'", RadioButton.class);
    target.marryGroup = Utils.findRequiredViewAsType(source, R.id.marry_group, "field 'marryGroup'", RadioGroup.class);
    target.noChildRtn = Utils.findRequiredViewAsType(source, R.id.no_child_rtn, "field 'noChildRtn'", RadioButton.class);
    target.readyPregnantRtn = Utils.findRequiredViewAsType(source, R.id.ready_pregnant_rtn, "field 'readyPregnantRtn'", RadioButton.class);
    target.inPregnancyRtn = Utils.findRequiredViewAsType(source, R.id.in_pregnancy_rtn, "field 'inPregnancyRtn'", RadioButton.class);
    target.birthedRtn = Utils.findRequiredViewAsType(source, R.id.birthed_rtn, "field 'birthedRtn'", RadioButton.class);
    target.birthGroup = Utils.findRequiredViewAsType(source, R.id.birth_group, "field 'birthGroup'", RadioGroup.class);
    target.familyHistoryEdit = Utils.findRequiredViewAsType(source, R.id.family_history_Edit, "field 'familyHistoryEdit'", EditText.class);
    // This view is both a field and a click target. It is found first as a plain View and then
    // cast, and the description names both so a lookup error points to both uses.
    view = Utils.findRequiredView(source, R.id.family_history_flowlayout, "field 'familyHistoryFlowlayout' and method 'onViewClicked'");
    target.familyHistoryFlowlayout = Utils.castView(view, R.id.family_history_flowlayout, "field 'familyHistoryFlowlayout'", HealthHistoryTagFlowLayout.class);
    familyHistoryFlowlayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been fully handled, so onViewClicked does not run twice from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.diseaseHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.disease_history_flowlayout, "field 'diseaseHistoryFlowlayout'", HealthHistoryTagFlowLayout.class);
    target.diseaseHistoryEdit = Utils.findRequiredViewAsType(source, R.id.disease_history_Edit, "field 'diseaseHistoryEdit'", EditText.class);
    target.allergyHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.allergy_history_flowlayout, "field 'allergyHistoryFlowlayout'", HealthHistoryTagFlowLayout.class);
    target.allergyHistoryEdit = Utils.findRequiredViewAsType(source, R.id.allergy_history_Edit, "field 'allergyHistoryEdit'", EditText.class);
    target.drugHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.drug_history_flowlayout, "field 'drugHistoryFlowlayout'", HealthHistoryTagFlowLayout.class);
    target.drugHistoryEdit = Utils.findRequiredViewAsType(source, R.id.drug_history_Edit, "field 'drugHistoryEdit'", EditText.class);
    target.operationHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.operation_history_flowlayout, "field 'operationHistoryFlowlayout'", HealthHistoryTagFlowLayout.class);
    target.operationHistoryEdit = Utils.findRequiredViewAsType(source, R.id.operation_history_Edit, "field 'operationHistoryEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    EditHealthHistoryActivity target = this.target;
    // A second call to unbind, or a call after the target was cleared, fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding no longer
    // holds the activity even if a later line throws.
    this.target = null;

    target.marriedRtn = null;
    target.unmarriedRtn = null;
    target.divorceRtn = null;
    target.widowhoodRtn = null;
    target.marryGroup = null;
    target.noChildRtn = null;
    target.readyPregnantRtn = null;
    target.inPregnancyRtn = null;
    target.birthedRtn = null;
    target.birthGroup = null;
    target.familyHistoryEdit = null;
    target.familyHistoryFlowlayout = null;
    target.diseaseHistoryFlowlayout = null;
    target.diseaseHistoryEdit = null;
    target.allergyHistoryFlowlayout = null;
    target.allergyHistoryEdit = null;
    target.drugHistoryFlowlayout = null;
    target.drugHistoryEdit = null;
    target.operationHistoryFlowlayout = null;
    target.operationHistoryEdit = null;

    // The anonymous listener holds the activity, so it is removed from the view; otherwise the
    // view would keep the activity reachable after unbind.
    familyHistoryFlowlayoutView.setOnClickListener(null);
    familyHistoryFlowlayoutView = null;
  }
}
