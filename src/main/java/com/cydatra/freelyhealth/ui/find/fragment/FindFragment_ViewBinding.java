/*
 * Wires a FindFragment to its inflated layout. The constructor finds eight views by resource id in
 * the source view and stores them in the fragment's fields, and unbind clears those fields again.
 * The constructor needs the inflated layout, and unbind may run only once for each binding.
 */
package com.cydatra.freelyhealth.ui.find.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fingdo.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source or the view is not
    // of the given class. toplineview is taken as a plain View, so only its presence is checked.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.headTitleTv, "field 'headTitleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'leftIv'", ImageView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.toplineview = Utils.findRequiredView(source, R.id.toplineview, "field 'toplineview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // The target reference is cleared first, so a second unbind throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.headLayout = null;
    target.mRecyclerView = null;
    target.leftIv = null;
    target.mStateLayout = null;
    target.toplineview = null;
  }
}
