/*
 * Binds the expert consultation order screen's views to fields on the target activity using
 * ButterKnife's lookup helpers. It sends clicks on the name text and the submit button to the
 * activity's single onViewClicked handler. The constructor has to run after the activity's layout
 * is in place, because every lookup is required and fails when its id is missing. unbind undoes
 * the binding once: it nulls the fields and detaches both listeners.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class ExpertConsultationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. Null after unbind, and that is how a
   * second unbind is detected.
   */
  private ExpertConsultationOrderActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still reach
   * them after those fields are nulled.
   */
  private View nameTvView;

  private View submitBtnView;

  public ExpertConsultationOrderActivity_ViewBinding(ExpertConsultationOrderActivity target) {
    // This form searches the whole window's decor view, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertConsultationOrderActivity_ViewBinding(final ExpertConsultationOrderActivity target,
      View source) {
    this.target = target;

    target.serviceTypeTv = Utils.findRequiredViewAsType(source, R.id.serviceTypeTv, "field 'serviceTypeTv'", TextView.class);
    target.serviceTipsTv = Utils.findRequiredViewAsType(source, R.id.serviceTipsTv, "field 'serviceTipsTv'", TextView.class);
    target.themeEdit = Utils.findRequiredViewAsType(source, R.id.themeEdit, "field 'themeEdit'", EditTextWithCompound.class);
    View view;
    // The view is looked up once as a plain View so the same instance can be cast into the field
    // and given the listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.nameTv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.nameTv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    // Both listeners pass the clicked view through, so onViewClicked must tell the name text and
    // the submit button apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yBtn = Utils.findRequiredViewAsType(source, R.id.yBtn, "field 'yBtn'", RadioButton.class);
    target.nBtn = Utils.findRequiredViewAsType(source, R.id.nBtn, "field 'nBtn'", RadioButton.class);
    target.expertGroup = Utils.findRequiredViewAsType(source, R.id.expert_group, "field 'expertGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.expertNameLayout = Utils.findRequiredViewAsType(source, R.id.expertNameLayout, "field 'expertNameLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpertConsultationOrderActivity target = this.target;
    // Calling unbind a second time throws instead of failing silently on the nulled references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTypeTv = null;
    target.serviceTipsTv = null;
    target.themeEdit = null;
    target.nameTv = null;
    target.yBtn = null;
    target.nBtn = null;
    target.expertGroup = null;
    target.mRecyclerView = null;
    target.expertNameLayout = null;
    target.submitBtn = null;
    target.bottomLayout = null;

    // Removing the listeners drops the anonymous classes, and with them the views' references to
    // the activity.
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
