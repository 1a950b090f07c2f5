/*
 * Connects the name text and row layout of an OncologyKnowledgeAdapter.ViewHolder to the views
 * with ids nameTv and oncology_layout, and clears them on unbind.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class OncologyKnowledgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OncologyKnowledgeAdapter.ViewHolder target;

  /**
   * A missing id, or a view that is not of the given class, throws here with an exception naming
   * the field.
   */
  public OncologyKnowledgeAdapter$ViewHolder_ViewBinding(OncologyKnowledgeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.oncology_layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OncologyKnowledgeAdapter.ViewHolder target = this.target;
    // Unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.layout = null;
  }
}
