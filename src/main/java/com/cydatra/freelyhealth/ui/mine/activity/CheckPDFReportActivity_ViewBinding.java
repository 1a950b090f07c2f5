/*
 * Binds CheckPDFReportActivity's views for ButterKnife. The constructor looks up chatLayout and
 * mSuperFileView in the given root view, fails if either is missing, and forwards chatLayout
 * clicks to onViewClicked through a debouncing listener.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.view.SuperFileView2;

public class CheckPDFReportActivity_ViewBinding implements Unbinder {
  private CheckPDFReportActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View chatLayoutView;

  public CheckPDFReportActivity_ViewBinding(CheckPDFReportActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPDFReportActivity_ViewBinding(final CheckPDFReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatLayout, "field 'chatLayout' and method 'onViewClicked'");
    target.chatLayout = Utils.castView(view, R.id.chatLayout, "field 'chatLayout'", RelativeLayout.class);
    chatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
  }

  @Override
  public void unbind() {
    CheckPDFReportActivity target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;
    target.mSuperFileView = null;

    // Removing the listener ensures a later click cannot call into the unbound activity.
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
  }
}
