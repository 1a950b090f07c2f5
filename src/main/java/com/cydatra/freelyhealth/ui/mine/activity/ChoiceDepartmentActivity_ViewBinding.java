/*
 * Binds ChoiceDepartmentActivity's view fields by id. The one-argument constructor searches from
 * the window's decor view. The other looks up each required view and assigns it to the activity's
 * package-private fields. unbind nulls those fields once and throws on a second call.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

/**
 * 选择科室
 */
public class ChoiceDepartmentActivity_ViewBinding implements Unbinder {
  private ChoiceDepartmentActivity target;

  public ChoiceDepartmentActivity_ViewBinding(ChoiceDepartmentActivity target) {
    // The decor view is the root, so lookups cover the whole window, including the header.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceDepartmentActivity_ViewBinding(ChoiceDepartmentActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view has the
    // wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.toplineview = Utils.findRequiredView(source, R.id.toplineview, "field 'toplineview'");
    target.customTv = Utils.findRequiredViewAsType(source, R.id.custom_tv, "field 'customTv'", TextView.class);
    target.customHintTv = Utils.findRequiredViewAsType(source, R.id.custom_hint_tv, "field 'customHintTv'", TextView.class);
    target.lineview2 = Utils.findRequiredView(source, R.id.lineview2, "field 'lineview2'");
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceDepartmentActivity target = this.target;
    // target is cleared before the fields, so any later unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.toplineview = null;
    target.customTv = null;
    target.customHintTv = null;
    target.lineview2 = null;
    target.headView = null;
  }
}
