/*
 * Connects the activity's annotated fields to views found under a root view and routes confirm_TV
 * clicks to onViewClicked. unbind reverses every assignment and removes the listener.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class SearchConsulationDoctorActivity_ViewBinding implements Unbinder {
  private SearchConsulationDoctorActivity target;

  private View confirmView;

  public SearchConsulationDoctorActivity_ViewBinding(SearchConsulationDoctorActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must run before binding,
    // as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public SearchConsulationDoctorActivity_ViewBinding(final SearchConsulationDoctorActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithCompound.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    // One lookup serves both the confirmTV field and the click handler. The view is kept in
    // confirmView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.confirm_TV, "field 'confirmTV' and method 'onViewClicked'");
    target.confirmTV = Utils.castView(view, R.id.confirm_TV, "field 'confirmTV'", TextView.class);
    confirmView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap finishes
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchConsulationDoctorActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.editlayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.countTv = null;
    target.confirmTV = null;
    target.bottomLayout = null;

    // Clearing the listener drops the anonymous handler's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
