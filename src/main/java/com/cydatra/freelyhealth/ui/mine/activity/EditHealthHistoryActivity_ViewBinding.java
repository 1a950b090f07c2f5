/*
 * Looks up the views of EditHealthHistoryActivity's marital status, childbirth status and health
 * history sections, stores them in its fields, and clears them again on unbind. The one-argument
 * constructor searches the activity's whole window, so it must run after the layout is set. The
 * two-argument constructor searches any given root view instead.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.flowlayout.HealthHistoryTagFlowLayout;

public class EditHealthHistoryActivity_ViewBinding implements Unbinder {
  private EditHealthHistoryActivity target;

  public EditHealthHistoryActivity_ViewBinding(EditHealthHistoryActivity target) {
    // Uses the window's decor view as the search root, which covers every view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditHealthHistoryActivity_ViewBinding(EditHealthHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the layout or if the view has another type. A
    // layout that lacks any of these views therefore fails at bind time instead of leaving a null
    // field to be hit later.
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
    target.historyTypeNameTv = Utils.findRequiredViewAsType(source, R.id.history_type_name_tv, "field 'historyTypeNameTv'", TextView.class);
    target.historyTypeTipsTv = Utils.findRequiredViewAsType(source, R.id.history_type_tips_tv, "field 'historyTypeTipsTv'", TextView.class);
    target.historyTypeFlowlayout = Utils.findRequiredViewAsType(source, R.id.history_type_flowlayout, "field 'historyTypeFlowlayout'", HealthHistoryTagFlowLayout.class);
    target.historyTypeEdit = Utils.findRequiredViewAsType(source, R.id.history_type_Edit, "field 'historyTypeEdit'", EditText.class);
    // view0, view1 and view2 are taken as plain View objects with no type check, so any view type
    // with these IDs is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
    target.marriedStatusTv = Utils.findRequiredViewAsType(source, R.id.married_status_tv, "field 'marriedStatusTv'", TextView.class);
    target.birthStatusTv = Utils.findRequiredViewAsType(source, R.id.birth_status_tv, "field 'birthStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    EditHealthHistoryActivity target = this.target;
    // unbind works only once. Calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so the views can be
    // collected after unbind.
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
    target.historyTypeNameTv = null;
    target.historyTypeTipsTv = null;
    target.historyTypeFlowlayout = null;
    target.historyTypeEdit = null;
    target.view1 = null;
    target.view2 = null;
    target.view0 = null;
    target.marriedStatusTv = null;
    target.birthStatusTv = null;
  }
}
