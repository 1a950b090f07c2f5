/*
 * Wires the views of ConsultationRequestDetailsActivity's layout to the activity's fields, and
 * sends clicks on six of them to the activity's onViewClicked. The two-argument constructor does
 * every lookup against a source view. The one-argument form uses the activity window's decor view
 * as that source. Views that also take clicks are kept in private fields so unbind can detach
 * their listeners later. unbind must run at most once after construction: it clears the target's
 * fields and removes the listeners, and a second call throws.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class ConsultationRequestDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ConsultationRequestDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The other five View fields
   * below serve the same purpose for their own views.
   */
  private View consultationOpinionTvView;

  private View checkAllTvView;

  private View cancleBtnView;

  private View payBtnView;

  private View cancleLayoutView;

  private View videoChatLayoutView;

  public ConsultationRequestDetailsActivity_ViewBinding(
      ConsultationRequestDetailsActivity target) {
    // Searching the decor view covers the whole window hierarchy, so the activity's content view
    // must already be set when this runs, or the required lookups will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationRequestDetailsActivity_ViewBinding(
      final ConsultationRequestDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from this description when the id is absent from
    // the source hierarchy. The same View is then cast to TextView for the field and also kept raw
    // for unbind.
    view = Utils.findRequiredView(source, R.id.consultation_opinion_tv, "field 'consultationOpinionTv' and method 'onViewClicked'");
    target.consultationOpinionTv = Utils.castView(view, R.id.consultation_opinion_tv, "field 'consultationOpinionTv'", TextView.class);
    consultationOpinionTvView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view here goes to the single onViewClicked(View) handler, which must tell them
    // apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step. No listener is attached, so nothing for
    // these views is stored in the binding itself.
    target.themeSTr = Utils.findRequiredViewAsType(source, R.id.themeSTr, "field 'themeSTr'", TextView.class);
    target.themeTv = Utils.findRequiredViewAsType(source, R.id.themeTv, "field 'themeTv'", TextView.class);
    target.customerInformationStr = Utils.findRequiredViewAsType(source, R.id.customer_informationStr, "field 'customerInformationStr'", TextView.class);
    target.customerInformationTv = Utils.findRequiredViewAsType(source, R.id.customer_informationTv, "field 'customerInformationTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.detailsInfoTv = Utils.findRequiredViewAsType(source, R.id.detailsInfoTv, "field 'detailsInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkAllTv, "field 'checkAllTv' and method 'onViewClicked'");
    target.checkAllTv = Utils.castView(view, R.id.checkAllTv, "field 'checkAllTv'", TextView.class);
    checkAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both RecyclerViews are only looked up here; their adapters and layout managers are left for
    // the activity to set.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.timeStr = Utils.findRequiredViewAsType(source, R.id.time_str, "field 'timeStr'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.remindStr = Utils.findRequiredViewAsType(source, R.id.remind_str, "field 'remindStr'", TextView.class);
    target.remindTv = Utils.findRequiredViewAsType(source, R.id.remindTv, "field 'remindTv'", TextView.class);
    target.participantsStr = Utils.findRequiredViewAsType(source, R.id.participants_str, "field 'participantsStr'", TextView.class);
    target.participantsTv = Utils.findRequiredViewAsType(source, R.id.participantsTv, "field 'participantsTv'", TextView.class);
    target.consultationStatusTv = Utils.findRequiredViewAsType(source, R.id.consultation_status_tv, "field 'consultationStatusTv'", TextView.class);
    target.priceStr = Utils.findRequiredViewAsType(source, R.id.price_str, "field 'priceStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancleBtn, "field 'cancleBtn' and method 'onViewClicked'");
    target.cancleBtn = Utils.castView(view, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
    cancleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.payLayout, "field 'payLayout'", RelativeLayout.class);
    target.expertRecyclerView = Utils.findRequiredViewAsType(source, R.id.expertRecyclerView, "field 'expertRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancleLayout, "field 'cancleLayout' and method 'onViewClicked'");
    target.cancleLayout = Utils.castView(view, R.id.cancleLayout, "field 'cancleLayout'", Button.class);
    cancleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    // view1 is bound as a plain View, so no cast or type check is done for it.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.videoChatLayout, "field 'videoChatLayout' and method 'onViewClicked'");
    target.videoChatLayout = Utils.castView(view, R.id.videoChatLayout, "field 'videoChatLayout'", LinearLayout.class);
    videoChatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.consultationMemberTv = Utils.findRequiredViewAsType(source, R.id.consultationMemberTv, "field 'consultationMemberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can still reach the
    // activity.
    ConsultationRequestDetailsActivity target = this.target;
    // A null target means unbind has already run, so a second call fails fast here instead of
    // dereferencing the nulled view fields below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Drops the activity's references to every bound view, so the activity no longer holds the
    // view hierarchy through these fields.
    target.consultationOpinionTv = null;
    target.themeSTr = null;
    target.themeTv = null;
    target.customerInformationStr = null;
    target.customerInformationTv = null;
    target.goodsNameTv = null;
    target.detailsInfoTv = null;
    target.checkAllTv = null;
    target.mRecyclerView = null;
    target.timeStr = null;
    target.timeTv = null;
    target.remindStr = null;
    target.remindTv = null;
    target.participantsStr = null;
    target.participantsTv = null;
    target.consultationStatusTv = null;
    target.priceStr = null;
    target.cancleBtn = null;
    target.payBtn = null;
    target.payLayout = null;
    target.expertRecyclerView = null;
    target.cancleLayout = null;
    target.mStateLayout = null;
    target.view1 = null;
    target.memberLayout = null;
    target.videoChatLayout = null;
    target.priceTv = null;
    target.consultationMemberTv = null;

    // Each anonymous listener captured the final target, so clearing the listeners removes the
    // link from the views back to the activity. Removing them before nulling the fields is
    // required, since the fields are the only handles kept here.
    consultationOpinionTvView.setOnClickListener(null);
    consultationOpinionTvView = null;
    checkAllTvView.setOnClickListener(null);
    checkAllTvView = null;
    cancleBtnView.setOnClickListener(null);
    cancleBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    cancleLayoutView.setOnClickListener(null);
    cancleLayoutView = null;
    videoChatLayoutView.setOnClickListener(null);
    videoChatLayoutView = null;
  }
}
