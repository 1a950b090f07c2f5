/*
 * Binds the list view of PhysicalExaminationServicesListActivity to its field when constructed,
 * and sets that field back to null on unbind.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PhysicalExaminationServicesListActivity_ViewBinding implements Unbinder {
  private PhysicalExaminationServicesListActivity target;

  public PhysicalExaminationServicesListActivity_ViewBinding(PhysicalExaminationServicesListActivity target) {
    // The decor view of the window is the root of the search, so the layout has to be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public PhysicalExaminationServicesListActivity_ViewBinding(PhysicalExaminationServicesListActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not an XRecyclerView, fails here with a message naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PhysicalExaminationServicesListActivity target = this.target;
    // The null check makes unbind one-shot; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
