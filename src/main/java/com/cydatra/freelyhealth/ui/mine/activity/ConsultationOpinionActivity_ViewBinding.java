/*
 * Binds the view fields of ConsultationOpinionActivity to views found by id in a layout, and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any root it is given. unbind may run only once after binding,
 * since a second call throws.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class ConsultationOpinionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled in. It is set to null by unbind, which marks this binding as
   * cleared.
   */
  private ConsultationOpinionActivity target;

  public ConsultationOpinionActivity_ViewBinding(ConsultationOpinionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationOpinionActivity_ViewBinding(ConsultationOpinionActivity target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's findRequiredViewAsType throws, naming the quoted
    // field, if the id is missing or the view has another type. So the layout must contain all
    // nine ids.
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.paymentTv, "field 'paymentTv'", TextView.class);
    target.goodsDetailsTv = Utils.findRequiredViewAsType(source, R.id.goodsDetailsTv, "field 'goodsDetailsTv'", TextView.class);
    target.checkDetailsTv = Utils.findRequiredViewAsType(source, R.id.checkDetailsTv, "field 'checkDetailsTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout id here is statelayout while the field is mStateLayout; the quoted text only
    // feeds the error message.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationOpinionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of nulling fields twice.
    this.target = null;

    target.goodsNameTv = null;
    target.paymentTv = null;
    target.goodsDetailsTv = null;
    target.checkDetailsTv = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.cancleBtn = null;
    target.bottomBtn = null;
    target.bottomLayout = null;
  }
}
