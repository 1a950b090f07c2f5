/*
 * Finds the folder screen's views by id under a root view and assigns them to the activity's
 * fields. add_btn, new_add_btn and editlayout each get a DebouncingOnClickListener that passes the
 * tapped view to the activity's onViewClicked, which then tells them apart by id. The constructor
 * must run before the activity reads its views. unbind clears every field, detaches all three
 * listeners and throws if it runs again.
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

public class MyMedicalRecordsActivity_ViewBinding implements Unbinder {
  private MyMedicalRecordsActivity target;

  private View addBtnView;

  private View newAddBtnView;

  private View editlayoutView;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView or the
   * required lookups fail.
   */
  public MyMedicalRecordsActivity_ViewBinding(MyMedicalRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMedicalRecordsActivity_ViewBinding(final MyMedicalRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.noTv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'noTv'", TextView.class);
    // For views that are both fields and click targets, the lookup result is kept in a View so the
    // listener can be attached and later removed from that same object.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself on, since the single handler switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.no_layout, "field 'noLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.new_add_btn, "field 'newAddBtn' and method 'onViewClicked'");
    target.newAddBtn = Utils.castView(view, R.id.new_add_btn, "field 'newAddBtn'", Button.class);
    newAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editlayout, "field 'editlayout' and method 'onViewClicked'");
    target.editlayout = Utils.castView(view, R.id.editlayout, "field 'editlayout'", LinearLayout.class);
    editlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MyMedicalRecordsActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noTv = null;
    target.addBtn = null;
    target.noLayout = null;
    target.newAddBtn = null;
    target.searchEdit = null;
    target.editlayout = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;

    // Detaching each listener drops its reference to the activity; the saved views are then
    // cleared.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    newAddBtnView.setOnClickListener(null);
    newAddBtnView = null;
    editlayoutView.setOnClickListener(null);
    editlayoutView = null;
  }
}
