/*
 * Fills CityFragment's two view fields in the constructor and nulls them in unbind. Unbind may run
 * once only: it drops its reference to the fragment, so a second call finds null and throws.
 */
package com.cydatra.freelyhealth.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

/**
 * Binds the city list and the text above it, looked up in the fragment's own view.
 */
public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  public CityFragment_ViewBinding(CityFragment target, View source) {
    this.target = target;

    // Required lookups: an id missing from the layout, or a view of another type, throws at
    // binding time, not later on use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.detailsTv, "field 'detailsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds on to the fragment.
    this.target = null;

    target.mRecyclerView = null;
    target.detailsTv = null;
  }
}
