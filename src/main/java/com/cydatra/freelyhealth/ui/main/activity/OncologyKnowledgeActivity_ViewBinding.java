/*
 * Binds OncologyKnowledgeActivity's state layout and XRecyclerView from a root view. It registers
 * no click handlers. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class OncologyKnowledgeActivity_ViewBinding implements Unbinder {
  private OncologyKnowledgeActivity target;

  public OncologyKnowledgeActivity_ViewBinding(OncologyKnowledgeActivity target) {
    // Roots the lookup at the decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  public OncologyKnowledgeActivity_ViewBinding(OncologyKnowledgeActivity target, View source) {
    this.target = target;

    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.mStateLayout, "field 'mStateLayout'", StateLayout.class);
    // Fails if mRecyclerView is missing from the layout or is not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OncologyKnowledgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mStateLayout = null;
    target.mRecyclerView = null;
  }
}
