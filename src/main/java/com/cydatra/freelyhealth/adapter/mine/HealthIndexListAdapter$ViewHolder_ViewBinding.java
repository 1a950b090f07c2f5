/*
 * Connects HealthIndexListAdapter.ViewHolder to the seven views of its row. The constructor finds
 * each view by id in the row and stores it in the holder's field of the same name, and unbind
 * nulls those fields. The holder's constructor reaches this class through ButterKnife.bind, which
 * looks it up by the holder's class name.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class HealthIndexListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthIndexListAdapter.ViewHolder target;

  @UiThread
  public HealthIndexListAdapter$ViewHolder_ViewBinding(HealthIndexListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing or a view has the wrong type, the lookup throws an exception naming the
    // field, so these ids must exist in the inflated layout.
    target.indexIv = Utils.findRequiredViewAsType(source, R.id.index_iv, "field 'indexIv'", SimpleDraweeView.class);
    target.indexTypeTv = Utils.findRequiredViewAsType(source, R.id.index_type_tv, "field 'indexTypeTv'", TextView.class);
    target.timesectionTv = Utils.findRequiredViewAsType(source, R.id.timesection_tv, "field 'timesectionTv'", TextView.class);
    target.indexValueTv = Utils.findRequiredViewAsType(source, R.id.index_value_tv, "field 'indexValueTv'", TextView.class);
    target.indexTimeTv = Utils.findRequiredViewAsType(source, R.id.index_time_tv, "field 'indexTimeTv'", TextView.class);
    target.indexAddIv = Utils.findRequiredViewAsType(source, R.id.index_add_iv, "field 'indexAddIv'", ImageView.class);
    target.healthIndexLayout = Utils.findRequiredViewAsType(source, R.id.health_index_layout, "field 'healthIndexLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthIndexListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexIv = null;
    target.indexTypeTv = null;
    target.timesectionTv = null;
    target.indexValueTv = null;
    target.indexTimeTv = null;
    target.indexAddIv = null;
    target.healthIndexLayout = null;
  }
}
