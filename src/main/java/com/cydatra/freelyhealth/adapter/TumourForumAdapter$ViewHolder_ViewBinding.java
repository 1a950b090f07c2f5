/*
 * Looks up each view a TumourForumAdapter.ViewHolder needs inside its row view and stores it in
 * the matching holder field, then clears those fields again on unbind. The constructor fills all
 * nine fields at once. unbind empties them and drops the stored target, so the pair must run in
 * that order, once each.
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

public class TumourForumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TumourForumAdapter.ViewHolder target;

  public TumourForumAdapter$ViewHolder_ViewBinding(TumourForumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from the row or the view has another type, so a layout change surfaces here rather than as a
    // later null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.pointNumberTv, "field 'pointNumberTv'", TextView.class);
    target.pointIv = Utils.findRequiredViewAsType(source, R.id.pointIv, "field 'pointIv'", ImageView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.introductionTV = Utils.findRequiredViewAsType(source, R.id.introductionTV, "field 'introductionTV'", TextView.class);
    target.forumLayout = Utils.findRequiredViewAsType(source, R.id.forumLayout, "field 'forumLayout'", RelativeLayout.class);
    // The id here is the snake-case answer_layout while the field is answerLayout, so renaming
    // either side needs the other kept in step.
    target.answerLayout = Utils.findRequiredViewAsType(source, R.id.answer_layout, "field 'answerLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TumourForumAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are nulled.
    this.target = null;

    target.titleTv = null;
    target.imageview = null;
    target.nameTv = null;
    target.pointNumberTv = null;
    target.pointIv = null;
    target.jobRankTv = null;
    target.introductionTV = null;
    target.forumLayout = null;
    target.answerLayout = null;
  }
}
