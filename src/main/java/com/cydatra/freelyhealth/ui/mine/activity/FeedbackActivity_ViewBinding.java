/*
 * Binds the feedback screen's views to the FeedbackActivity fields that carry @BindView
 * annotations, using ButterKnife's required lookups. Each lookup fails if its id is missing from
 * the layout. unbind can run only once, and it nulls every bound field. No click listeners are
 * attached here; the activity wires its own submit handler in initView.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any later unbind call throw.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it has the expected type. The quoted
    // text names the field in the error.
    target.suggestRtn = Utils.findRequiredViewAsType(source, R.id.suggest_rtn, "field 'suggestRtn'", RadioButton.class);
    target.errorRtn = Utils.findRequiredViewAsType(source, R.id.error_rtn, "field 'errorRtn'", RadioButton.class);
    target.contentRtn = Utils.findRequiredViewAsType(source, R.id.content_rtn, "field 'contentRtn'", RadioButton.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phoneEdit, "field 'phoneEdit'", EditTextWithCompound.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", Button.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feedbackLayout, "field 'feedbackLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A repeated unbind fails fast instead of acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the activity.
    target.suggestRtn = null;
    target.errorRtn = null;
    target.contentRtn = null;
    target.typeGroup = null;
    target.contentEdit = null;
    target.contentLayout = null;
    target.mRecyclerView = null;
    target.titleTv = null;
    target.phoneEdit = null;
    target.editLayout = null;
    target.nextBtn = null;
    target.feedbackLayout = null;
  }
}
