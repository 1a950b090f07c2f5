/*
 * Binds SearchCityActivity's XRecyclerView, state layout and search EditText from a root view,
 * with no click handlers. unbind nulls the three fields once; a repeated call throws
 * IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchCityActivity_ViewBinding implements Unbinder {
  private SearchCityActivity target;

  public SearchCityActivity_ViewBinding(SearchCityActivity target) {
    // Uses the decor view as the root, so setContentView must run before this.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    // Field mStateLayout maps to id statelayout, not mStateLayout, so a layout edit has to keep
    // that id.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as already released.
    this.target = null;

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.searchEdit = null;
  }
}
