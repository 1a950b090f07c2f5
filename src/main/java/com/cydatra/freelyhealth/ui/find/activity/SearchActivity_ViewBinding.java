/*
 * Binds SearchActivity's view fields to views found by id under a root view, and clears them in
 * unbind. Each lookup goes through ButterKnife's Utils, which throws when the id is absent under
 * the root. For the typed variant it also throws when the view has another class, and the quoted
 * field name appears in that error. After unbind every bound field is null and this binder cannot
 * be unbound again.
 */
package com.cydatra.freelyhealth.ui.find.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.flowlayout.SearchHistoryTagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is what marks the bindings as already cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithCompound.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", FrameLayout.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.mRecyclerView3, "field 'mRecyclerView3'", RecyclerView.class);
    // This StateLayout is the com.fingdo type, which differs from the medicallib StateLayout used
    // by CommonH5Activity.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.headbg = Utils.findRequiredViewAsType(source, R.id.headbg, "field 'headbg'", ImageView.class);
    target.recommendedSearchTv = Utils.findRequiredViewAsType(source, R.id.recommended_search_tv, "field 'recommendedSearchTv'", TextView.class);
    target.physicalExaminationTv = Utils.findRequiredViewAsType(source, R.id.physical_examination_tv, "field 'physicalExaminationTv'", TextView.class);
    target.reportTv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'reportTv'", TextView.class);
    target.consultationTv = Utils.findRequiredViewAsType(source, R.id.consultation_tv, "field 'consultationTv'", TextView.class);
    target.recommendedSearchLayout = Utils.findRequiredViewAsType(source, R.id.recommended_search_layout, "field 'recommendedSearchLayout'", LinearLayout.class);
    target.searchHistoryTv = Utils.findRequiredViewAsType(source, R.id.search_history_tv, "field 'searchHistoryTv'", TextView.class);
    target.clearHistoryIv = Utils.findRequiredViewAsType(source, R.id.clear_history_iv, "field 'clearHistoryIv'", ImageView.class);
    target.historyFlowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'historyFlowlayout'", SearchHistoryTagFlowLayout.class);
    target.noSearchLayout = Utils.findRequiredViewAsType(source, R.id.no_search_layout, "field 'noSearchLayout'", RelativeLayout.class);
    target.jibingStr = Utils.findRequiredViewAsType(source, R.id.jibing_str, "field 'jibingStr'", TextView.class);
    target.moreTv1 = Utils.findRequiredViewAsType(source, R.id.moreTv1, "field 'moreTv1'", TextView.class);
    target.jibingLayout = Utils.findRequiredViewAsType(source, R.id.jibing_layout, "field 'jibingLayout'", RelativeLayout.class);
    // The divider views are bound as plain View, so any view class under these ids is accepted
    // without a cast check.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.lineview2 = Utils.findRequiredView(source, R.id.lineview2, "field 'lineview2'");
    target.jibingline1 = Utils.findRequiredView(source, R.id.jibingline1, "field 'jibingline1'");
    target.jibingline2 = Utils.findRequiredView(source, R.id.jibingline2, "field 'jibingline2'");
    target.kepuline1 = Utils.findRequiredView(source, R.id.kepuline1, "field 'kepuline1'");
    target.kepuline2 = Utils.findRequiredView(source, R.id.kepuline2, "field 'kepuline2'");
    target.teamline1 = Utils.findRequiredView(source, R.id.teamline1, "field 'teamline1'");
    target.teamline2 = Utils.findRequiredView(source, R.id.teamline2, "field 'teamline2'");
    target.kepuStr = Utils.findRequiredViewAsType(source, R.id.kepu_str, "field 'kepuStr'", TextView.class);
    target.moreTv2 = Utils.findRequiredViewAsType(source, R.id.moreTv2, "field 'moreTv2'", TextView.class);
    target.kepuLayout = Utils.findRequiredViewAsType(source, R.id.kepu_layout, "field 'kepuLayout'", RelativeLayout.class);
    target.teamStr = Utils.findRequiredViewAsType(source, R.id.team_str, "field 'teamStr'", TextView.class);
    target.moreTv3 = Utils.findRequiredViewAsType(source, R.id.moreTv3, "field 'moreTv3'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'teamLayout'", RelativeLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind reaches this check and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own target reference before clearing fields, so it no longer holds the
    // activity even if clearing is interrupted.
    this.target = null;

    // Each field is set to null so the activity keeps no references to its views. Activity code
    // touching these fields after unbind gets null.
    target.searchEdit = null;
    target.editlayout = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mStateLayout = null;
    target.headbg = null;
    target.recommendedSearchTv = null;
    target.physicalExaminationTv = null;
    target.reportTv = null;
    target.consultationTv = null;
    target.recommendedSearchLayout = null;
    target.searchHistoryTv = null;
    target.clearHistoryIv = null;
    target.historyFlowlayout = null;
    target.noSearchLayout = null;
    target.jibingStr = null;
    target.moreTv1 = null;
    target.jibingLayout = null;
    target.lineview = null;
    target.lineview2 = null;
    target.jibingline1 = null;
    target.jibingline2 = null;
    target.kepuline1 = null;
    target.kepuline2 = null;
    target.teamline1 = null;
    target.teamline2 = null;
    target.kepuStr = null;
    target.moreTv2 = null;
    target.kepuLayout = null;
    target.teamStr = null;
    target.moreTv3 = null;
    target.teamLayout = null;
    target.backIv = null;
  }
}
