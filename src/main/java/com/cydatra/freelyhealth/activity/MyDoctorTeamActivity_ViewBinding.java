/*
 * ButterKnife view binding for MyDoctorTeamActivity. The constructor finds each annotated view by
 * id under the given root, assigns it to the activity's field, and routes the three clickable
 * views to the activity's onViewClicked overloads. unbind undoes this by nulling every field and
 * detaching the click listeners, and it may run only once.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

public class MyDoctorTeamActivity_ViewBinding implements Unbinder {
  private MyDoctorTeamActivity target;

  private View leftIvView;
  private View rightTvView;
  private View applyConsultationBtnView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public MyDoctorTeamActivity_ViewBinding(MyDoctorTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDoctorTeamActivity_ViewBinding(final MyDoctorTeamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the view has another type; the
    // quoted text names the field in that error message.
    target.mainFlTitle = Utils.findRequiredViewAsType(source, R.id.main_fl_title, "field 'mainFlTitle'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mAblBar = Utils.findRequiredViewAsType(source, R.id.main_abl_app_bar, "field 'mAblBar'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.main_tv_toolbar_title, "field 'title'", TextView.class);
    target.teamleaderIv = Utils.findRequiredViewAsType(source, R.id.teamleaderIv, "field 'teamleaderIv'", SimpleDraweeView.class);
    target.teamNameTv = Utils.findRequiredViewAsType(source, R.id.teamNameTv, "field 'teamNameTv'", TextView.class);
    target.teamleaderNameTv = Utils.findRequiredViewAsType(source, R.id.teamleaderNameTv, "field 'teamleaderNameTv'", TextView.class);
    target.jobRankTv = Utils.findRequiredViewAsType(source, R.id.jobRankTv, "field 'jobRankTv'", TextView.class);
    target.teamIntroduceTv = Utils.findRequiredViewAsType(source, R.id.teamIntroduceTv, "field 'teamIntroduceTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    View view;
    // Clickable views are also kept in their own fields so unbind can still detach their listeners
    // after the activity fields are nulled.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    // DebouncingOnClickListener ignores further clicks until its debounce resets, so a quick
    // double tap on back or share fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The consultation button calls the no-argument onViewClicked, while back and share both go to
    // the View overload that switches on the view id.
    view = Utils.findRequiredView(source, R.id.apply_consultation_btn, "field 'applyConsultationBtn' and method 'onViewClicked'");
    target.applyConsultationBtn = Utils.castView(view, R.id.apply_consultation_btn, "field 'applyConsultationBtn'", Button.class);
    applyConsultationBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyDoctorTeamActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFlTitle = null;
    target.toolbar = null;
    target.mAblBar = null;
    target.title = null;
    target.teamleaderIv = null;
    target.teamNameTv = null;
    target.teamleaderNameTv = null;
    target.jobRankTv = null;
    target.teamIntroduceTv = null;
    target.mRecyclerView = null;
    target.lineView = null;
    target.leftIv = null;
    target.rightTv = null;
    target.applyConsultationBtn = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    applyConsultationBtnView.setOnClickListener(null);
    applyConsultationBtnView = null;
  }
}
