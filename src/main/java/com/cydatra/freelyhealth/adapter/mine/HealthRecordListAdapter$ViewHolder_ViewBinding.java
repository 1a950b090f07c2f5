/*
 * Binds the six views of one health record list row to the fields of
 * HealthRecordListAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * id in the row's root view. It fails at once if a required id is missing or the view has the
 * wrong type. unbind nulls every field, so the holder no longer holds the row views.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class HealthRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthRecordListAdapter.ViewHolder target;

  public HealthRecordListAdapter$ViewHolder_ViewBinding(HealthRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.defaultTv = Utils.findRequiredViewAsType(source, R.id.default_tv, "field 'defaultTv'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.id_number_tv, "field 'idNumberTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.healthRecordListLayout = Utils.findRequiredViewAsType(source, R.id.health_record_list_layout, "field 'healthRecordListLayout'", RelativeLayout.class);
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
  }

  @Override
  public void unbind() {
    HealthRecordListAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTv = null;
    target.defaultTv = null;
    target.idNumberTv = null;
    target.phoneTv = null;
    target.healthRecordListLayout = null;
    target.lineview = null;
  }
}
