/*
 * Connects the search screen's layout to its activity: the constructor looks up the search box,
 * the clickable edit layout, the list and the state layout and stores them in the activity's
 * fields. A click on the edit layout is routed through a debouncing listener to the activity's
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class SearchMedicalRecordListActivity_ViewBinding implements Unbinder {
  private SearchMedicalRecordListActivity target;

  private View editlayoutView;

  public SearchMedicalRecordListActivity_ViewBinding(SearchMedicalRecordListActivity target) {
    // Without an explicit root view, the lookups search the activity window's decor view, which
    // contains the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMedicalRecordListActivity_ViewBinding(final SearchMedicalRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditTextWithCompound.class);
    // The edit layout is fetched as a plain View first, because the same reference is both cast
    // into the field and given a click listener.
    view = Utils.findRequiredView(source, R.id.editlayout, "field 'editlayout' and method 'onViewClicked'");
    target.editlayout = Utils.castView(view, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
    // Keeping this reference lets unbind detach the listener even after the activity's field has
    // been cleared.
    editlayoutView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked is not fired several times
    // by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SearchMedicalRecordListActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdit = null;
    target.editlayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    editlayoutView.setOnClickListener(null);
    editlayoutView = null;
  }
}
