/*
 * Finds the list screen's views by id under a root view, assigns them to the activity's fields,
 * and routes taps on the add button to the activity's no-argument onViewClicked through
 * ButterKnife's DebouncingOnClickListener. The constructor must run before those fields are read,
 * and unbind undoes its work once.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class MyMedicalRecordListActivity_ViewBinding implements Unbinder {
  private MyMedicalRecordListActivity target;

  private View newAddBtnView;

  /**
   * Uses the window's decor view as the root, so it has to run after the activity's content view
   * is set or every required lookup fails.
   */
  public MyMedicalRecordListActivity_ViewBinding(MyMedicalRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMedicalRecordListActivity_ViewBinding(final MyMedicalRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message that findRequiredView raises
    // when the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.new_add_btn, "field 'newAddBtn' and method 'onViewClicked'");
    target.newAddBtn = Utils.castView(view, R.id.new_add_btn, "field 'newAddBtn'", Button.class);
    // Held so unbind can detach the click listener from this exact view.
    newAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", TextView.class);
    target.editlayout = Utils.findRequiredViewAsType(source, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyMedicalRecordListActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newAddBtn = null;
    target.searchEdit = null;
    target.editlayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    newAddBtnView.setOnClickListener(null);
    newAddBtnView = null;
  }
}
