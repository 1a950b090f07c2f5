/*
 * Connects the four view fields of a HealthIndexAllDataAdapter.ViewHolder to the views with the
 * matching ids in a row, and clears them again on unbind.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class HealthIndexAllDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthIndexAllDataAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing id or
   * a view of another type throws at once, with the quoted field name in the message, so the
   * layout and these fields must change together.
   */
  public HealthIndexAllDataAdapter$ViewHolder_ViewBinding(HealthIndexAllDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.indexValueTv = Utils.findRequiredViewAsType(source, R.id.index_value_tv, "field 'indexValueTv'", TextView.class);
    target.timesectionTv = Utils.findRequiredViewAsType(source, R.id.timesection_tv, "field 'timesectionTv'", TextView.class);
    target.indexTimeTv = Utils.findRequiredViewAsType(source, R.id.index_time_tv, "field 'indexTimeTv'", TextView.class);
    target.healthIndexLayout = Utils.findRequiredViewAsType(source, R.id.health_index_layout, "field 'healthIndexLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthIndexAllDataAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexValueTv = null;
    target.timesectionTv = null;
    target.indexTimeTv = null;
    target.healthIndexLayout = null;
  }
}
