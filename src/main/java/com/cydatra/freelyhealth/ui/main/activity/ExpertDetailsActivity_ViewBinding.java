/*
 * Connects ExpertDetailsActivity's bound fields to views found under a given root and sends clicks
 * from six of those views to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Every lookup is required, so a missing id or a view of the wrong type fails
 * at bind time with the field name in the error message. The six clickable views are also kept
 * here so that unbind can detach their listeners after it nulls every bound field on the target. A
 * second unbind throws.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.MyScrollview;

public class ExpertDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings have already been released.
   */
  private ExpertDetailsActivity target;

  /**
   * This field and the five click-view fields after it exist only so unbind can detach each view's
   * click listener.
   */
  private View leftIvClickView;

  private View rightTvClickView;

  private View voiceConsultingLayoutClickView;

  private View videoConsultationLayoutClickView;

  private View reservationConsultationLayoutClickView;

  private View graphicConsultationLayoutClickView;

  public ExpertDetailsActivity_ViewBinding(ExpertDetailsActivity target) {
    // Searching from the decor view lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertDetailsActivity_ViewBinding(final ExpertDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; castView then checks the type. The
    // description string names the field in either error.
    view = Utils.findRequiredView(source, R.id.leftIv, "field 'leftIv' and method 'onViewClicked'");
    target.leftIv = Utils.castView(view, R.id.leftIv, "field 'leftIv'", ImageView.class);
    leftIvClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are found and type-checked in a single call, and no reference
    // to them is kept here.
    target.headTitleTv = Utils.findRequiredViewAsType(source, R.id.headTitleTv, "field 'headTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rightTv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    rightTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospitalTv, "field 'hospitalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voiceConsultingLayout, "field 'voiceConsultingLayout' and method 'onViewClicked'");
    target.voiceConsultingLayout = Utils.castView(view, R.id.voiceConsultingLayout, "field 'voiceConsultingLayout'", LinearLayout.class);
    voiceConsultingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for the video entry; its long-click listener is set by the activity
    // itself in initView.
    view = Utils.findRequiredView(source, R.id.video_consultationLayout, "field 'videoConsultationLayout' and method 'onViewClicked'");
    target.videoConsultationLayout = Utils.castView(view, R.id.video_consultationLayout, "field 'videoConsultationLayout'", LinearLayout.class);
    videoConsultationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reservation_consultationLayout, "field 'reservationConsultationLayout' and method 'onViewClicked'");
    target.reservationConsultationLayout = Utils.castView(view, R.id.reservation_consultationLayout, "field 'reservationConsultationLayout'", LinearLayout.class);
    reservationConsultationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graphicConsultationLayout, "field 'graphicConsultationLayout' and method 'onViewClicked'");
    target.graphicConsultationLayout = Utils.castView(view, R.id.graphicConsultationLayout, "field 'graphicConsultationLayout'", LinearLayout.class);
    graphicConsultationLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.teamInfoLayout = Utils.findRequiredViewAsType(source, R.id.teamInfoLayout, "field 'teamInfoLayout'", RelativeLayout.class);
    target.favorableNumberTv = Utils.findRequiredViewAsType(source, R.id.favorable_numberTv, "field 'favorableNumberTv'", TextView.class);
    target.introductionTv = Utils.findRequiredViewAsType(source, R.id.introductionTv, "field 'introductionTv'", TextView.class);
    // The scroll view is bound under the field name activityHotelOrder as it stands, with type
    // MyScrollview.
    target.activityHotelOrder = Utils.findRequiredViewAsType(source, R.id.activity_hotel_order, "field 'activityHotelOrder'", MyScrollview.class);
    target.answerNumberTv = Utils.findRequiredViewAsType(source, R.id.answer_numberTv, "field 'answerNumberTv'", TextView.class);
    // lineView is declared as a plain View, so it is found without a type check.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.outpatienttimeTv = Utils.findRequiredViewAsType(source, R.id.outpatienttimeTv, "field 'outpatienttimeTv'", TextView.class);
    target.headbg = Utils.findRequiredViewAsType(source, R.id.headbg, "field 'headbg'", ImageView.class);
    target.outpatientLayout = Utils.findRequiredViewAsType(source, R.id.outpatient_layout, "field 'outpatientLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpertDetailsActivity target = this.target;
    // A repeat call throws here instead of failing later on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call hit the check above.
    this.target = null;

    // Nulling the target's fields drops the activity's references into the view tree.
    target.leftIv = null;
    target.headTitleTv = null;
    target.rightTv = null;
    target.headLayout = null;
    target.imageview = null;
    target.nameTv = null;
    target.jobTv = null;
    target.hospitalTv = null;
    target.voiceConsultingLayout = null;
    target.videoConsultationLayout = null;
    target.reservationConsultationLayout = null;
    target.graphicConsultationLayout = null;
    target.teamInfoLayout = null;
    target.favorableNumberTv = null;
    target.introductionTv = null;
    target.activityHotelOrder = null;
    target.answerNumberTv = null;
    target.lineView = null;
    target.outpatienttimeTv = null;
    target.headbg = null;
    target.outpatientLayout = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable; the view references are then dropped too.
    leftIvClickView.setOnClickListener(null);
    leftIvClickView = null;
    rightTvClickView.setOnClickListener(null);
    rightTvClickView = null;
    voiceConsultingLayoutClickView.setOnClickListener(null);
    voiceConsultingLayoutClickView = null;
    videoConsultationLayoutClickView.setOnClickListener(null);
    videoConsultationLayoutClickView = null;
    reservationConsultationLayoutClickView.setOnClickListener(null);
    reservationConsultationLayoutClickView = null;
    graphicConsultationLayoutClickView.setOnClickListener(null);
    graphicConsultationLayoutClickView = null;
  }
}
