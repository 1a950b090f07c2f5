/*
 * Binds six views from the fragment's layout into its fields, starting from the root view the
 * caller passes in, and nulls them again in unbind.
 */
package com.cydatra.freelyhealth.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.headTitleTv, "field 'headTitleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    // Plain View lookup with no class check, so toplineview may be any widget type in the layout.
    target.toplineview = Utils.findRequiredView(source, R.id.toplineview, "field 'toplineview'");
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.netErrorLayout = Utils.findRequiredViewAsType(source, R.id.net_error_layout, "field 'netErrorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any second call throw "Bindings already cleared." instead of
    // running again.
    this.target = null;

    target.headTitleTv = null;
    target.rightIv = null;
    target.toplineview = null;
    target.topIv = null;
    target.mRecyclerView = null;
    target.netErrorLayout = null;
  }
}
