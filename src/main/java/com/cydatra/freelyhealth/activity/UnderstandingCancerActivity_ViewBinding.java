/*
 * Binds the fragment container and the list of UnderstandingCancerActivity from its layout, and
 * sets both fields back to null on unbind.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class UnderstandingCancerActivity_ViewBinding implements Unbinder {
  private UnderstandingCancerActivity target;

  public UnderstandingCancerActivity_ViewBinding(UnderstandingCancerActivity target) {
    // Lookups start from the window's decor view, which needs the content view in place before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnderstandingCancerActivity_ViewBinding(UnderstandingCancerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is of a different class, so both
    // views must exist in the layout.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnderstandingCancerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference before the fields are cleared makes any later unbind throw.
    this.target = null;

    target.fragmentContainer = null;
    target.mRecyclerView = null;
  }
}
