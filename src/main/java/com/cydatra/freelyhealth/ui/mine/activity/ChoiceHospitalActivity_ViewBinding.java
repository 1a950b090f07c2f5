/*
 * Connects ChoiceHospitalActivity's annotated fields to views found by id under a source view, and
 * sends clicks on the city label and the two custom entries to onViewClicked through debouncing
 * listeners. The three clickable views are kept in fields so that unbind can detach their
 * listeners. unbind clears every bound field, and it can run only once.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class ChoiceHospitalActivity_ViewBinding implements Unbinder {
  private ChoiceHospitalActivity target;

  /**
   * Each of these three fields holds one clickable view, so its listener can be removed in unbind.
   */
  private View view7f090178;

  private View view7f0901c5;

  private View view7f0901c2;

  public ChoiceHospitalActivity_ViewBinding(ChoiceHospitalActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceHospitalActivity_ViewBinding(final ChoiceHospitalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is not found or the view has
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.toplineview = Utils.findRequiredView(source, R.id.toplineview, "field 'toplineview'");
    view = Utils.findRequiredView(source, R.id.city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.city_tv, "field 'cityTv'", TextView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", TextView.class);
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    view = Utils.findRequiredView(source, R.id.custom_tv, "field 'customTv' and method 'onViewClicked'");
    target.customTv = Utils.castView(view, R.id.custom_tv, "field 'customTv'", TextView.class);
    view7f0901c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_hint_tv, "field 'customHintTv' and method 'onViewClicked'");
    target.customHintTv = Utils.castView(view, R.id.custom_hint_tv, "field 'customHintTv'", TextView.class);
    view7f0901c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineview2 = Utils.findRequiredView(source, R.id.lineview2, "field 'lineview2'");
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceHospitalActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.toplineview = null;
    target.cityTv = null;
    target.searchEdit = null;
    target.lineview = null;
    target.customTv = null;
    target.customHintTv = null;
    target.lineview2 = null;
    target.headView = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f0901c5.setOnClickListener(null);
    view7f0901c5 = null;
    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
  }
}
