/*
 * Connects HealthIndexAdapter.ViewHolder to the six views of its row. The constructor looks up
 * each view by id in the row and assigns it to the holder's matching field, and unbind clears
 * those fields again. ButterKnife.bind in the holder's constructor finds this class by its name,
 * so the class name must follow the holder's binary name.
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

public class HealthIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthIndexAdapter.ViewHolder target;

  @UiThread
  public HealthIndexAdapter$ViewHolder_ViewBinding(HealthIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // a different type, so the layout and the holder must agree.
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.valueTv, "field 'valueTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.addIv, "field 'addIv'", ImageView.class);
    target.healthIndexLayout = Utils.findRequiredViewAsType(source, R.id.health_index_layout, "field 'healthIndexLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HealthIndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.typeTv = null;
    target.valueTv = null;
    target.timeTv = null;
    target.addIv = null;
    target.healthIndexLayout = null;
  }
}
