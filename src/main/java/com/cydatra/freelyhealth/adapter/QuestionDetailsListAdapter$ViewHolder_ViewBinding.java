/*
 * Fills the seven view fields of a QuestionDetailsListAdapter.ViewHolder from one inflated item
 * and clears them again on unbind. The constructor stores the holder as target, then looks each
 * view up by id in source. Every lookup is required and typed, so a missing id or mismatched view
 * class fails right there rather than later during binding. unbind nulls the same seven fields so
 * the holder no longer references the views.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

public class QuestionDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionDetailsListAdapter.ViewHolder target;

  public QuestionDetailsListAdapter$ViewHolder_ViewBinding(QuestionDetailsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.pointNumberTv, "field 'pointNumberTv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.pointIv, "field 'pointIv'", ImageView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.introductionTV = Utils.findRequiredViewAsType(source, R.id.introductionTV, "field 'introductionTV'", TextView.class);
    target.questionDetailsLayout = Utils.findRequiredViewAsType(source, R.id.questionDetailsLayout, "field 'questionDetailsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuestionDetailsListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeated call hits the null check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.pointNumberTv = null;
    target.pointIv = null;
    target.jobRankTv = null;
    target.introductionTV = null;
    target.questionDetailsLayout = null;
  }
}
