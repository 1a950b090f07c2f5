/*
 * Connects a ChoiceMedicalRecordListAdapter.ViewHolder to the views of one inflated row. The
 * constructor looks up each required view by id in source and stores it in the matching holder
 * field, and unbind later drops those references. The two steps must run in that order, and unbind
 * may run only once per binding.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ChoiceMedicalRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceMedicalRecordListAdapter.ViewHolder target;

  public ChoiceMedicalRecordListAdapter$ViewHolder_ViewBinding(ChoiceMedicalRecordListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.editIv, "field 'editIv'", ImageView.class);
    target.symptomTv = Utils.findRequiredViewAsType(source, R.id.symptomTv, "field 'symptomTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    // lineview is held as a plain View, so this lookup applies no cast.
    target.lineview = Utils.findRequiredView(source, R.id.lineview, "field 'lineview'");
    target.medicalRecordLayout = Utils.findRequiredViewAsType(source, R.id.medical_record_layout, "field 'medicalRecordLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceMedicalRecordListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here instead of
    // touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceIv = null;
    target.nameTv = null;
    target.editIv = null;
    target.symptomTv = null;
    target.infoLayout = null;
    target.lineview = null;
    target.medicalRecordLayout = null;
  }
}
