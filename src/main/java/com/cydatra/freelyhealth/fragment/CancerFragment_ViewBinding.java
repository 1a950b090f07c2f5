/*
 * Binds CancerFragment's mRecyclerView and detailsTv to views found by id in source, and clears
 * both again on unbind. Each lookup is required and typed, so Butter Knife throws if the layout
 * lacks the id or the view has another type.
 */
package com.cydatra.freelyhealth.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CancerFragment_ViewBinding implements Unbinder {
  private CancerFragment target;

  public CancerFragment_ViewBinding(CancerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CancerFragment target = this.target;
    // Only the first unbind passes this check, because the next line sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.detailsTv = null;
  }
}
