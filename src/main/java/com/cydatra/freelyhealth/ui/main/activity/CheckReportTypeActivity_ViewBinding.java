/*
 * Binds CheckReportTypeActivity's single view: it finds the required chatLayout, casts it to
 * RelativeLayout and routes its clicks to target.onViewClicked through a debouncing listener.
 * unbind nulls the field and removes the listener. It works only once; a second call throws
 * IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class CheckReportTypeActivity_ViewBinding implements Unbinder {
  private CheckReportTypeActivity target;

  private View view2131296598;

  public CheckReportTypeActivity_ViewBinding(CheckReportTypeActivity target) {
    // Roots the lookup at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CheckReportTypeActivity_ViewBinding(final CheckReportTypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatLayout, "field 'chatLayout' and method 'onViewClicked'");
    target.chatLayout = Utils.castView(view, R.id.chatLayout, "field 'chatLayout'", RelativeLayout.class);
    // Kept so that unbind can detach the listener.
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckReportTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatLayout = null;

    view2131296598.setOnClickListener(null);
    view2131296598 = null;
  }
}
