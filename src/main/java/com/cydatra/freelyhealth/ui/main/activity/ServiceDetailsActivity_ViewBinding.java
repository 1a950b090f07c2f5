/*
 * Binds ServiceDetailsActivity's progress bar, WebView, state layout and bottom bar, plus two
 * clickable views, submitOrderBtn and customer_service_layout. Both send their clicks through
 * debouncing listeners to target.onViewClicked(View), which receives the clicked view so it can
 * tell which one fired. unbind nulls all six fields and removes both listeners, and can run only
 * once; after that it throws IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as released.
   */
  private ServiceDetailsActivity target;

  /**
   * The submit button, kept only so that unbind can detach its listener.
   */
  private View view2131298081;

  /**
   * The customer service view, kept for the same reason.
   */
  private View view2131296713;

  public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDetailsActivity_ViewBinding(final ServiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // Field mStateLayout is found under id statelayout.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", TextView.class);
    view2131298081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the clicked view, because this handler serves both bound views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
    target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    view2131296713 = view;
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
    ServiceDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
    target.webView = null;
    target.mStateLayout = null;
    target.submitOrderBtn = null;
    target.customerServiceLayout = null;
    target.bottomLayout = null;

    // Removes the listeners before dropping the references, so later clicks no longer reach the
    // released activity.
    view2131298081.setOnClickListener(null);
    view2131298081 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
  }
}
