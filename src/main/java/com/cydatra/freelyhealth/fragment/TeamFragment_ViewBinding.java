/*
 * Finds five views in a source view and stores them in a TeamFragment's fields, then sets those
 * fields back to null on unbind. Each lookup passes the view id, a field description used in the
 * error text, and the expected class to Utils.findRequiredViewAsType, so a missing view or a view
 * of the wrong type fails while the constructor runs.
 */
package com.cydatra.freelyhealth.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.view.complexmenu.SelectMenuView2;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.headTitleTv, "field 'headTitleTv'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.selectMenuView = Utils.findRequiredViewAsType(source, R.id.selectMenuView, "field 'selectMenuView'", SelectMenuView2.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds it null and
    // throws; each binding instance may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleTv = null;
    target.headLayout = null;
    target.selectMenuView = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
  }
}
