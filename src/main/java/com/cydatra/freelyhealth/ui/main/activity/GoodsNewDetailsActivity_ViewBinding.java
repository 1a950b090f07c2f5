/*
 * Binds GoodsNewDetailsActivity's views: the state layout, the WebView, the bottom bar, the
 * progress bar and two clickable views, customer_service_layout and submitOrderBtn. Both clickable
 * views go through debouncing listeners to the same target.onViewClicked(View), which gets the
 * clicked view so it can tell them apart. unbind nulls all six fields and removes both listeners.
 * It can run only once; after that it throws IllegalStateException.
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

public class GoodsNewDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoodsNewDetailsActivity target;

  /**
   * The customer service view, kept only so that unbind can remove its listener.
   */
  private View view2131296713;

  /**
   * The submit button, kept for the same reason.
   */
  private View view2131298081;

  public GoodsNewDetailsActivity_ViewBinding(GoodsNewDetailsActivity target) {
    // Uses the decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsNewDetailsActivity_ViewBinding(final GoodsNewDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Field mStateLayout is found under id statelayout, so renaming either side needs both to
    // match.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.statelayout, "field 'mStateLayout'", StateLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
    target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", LinearLayout.class);
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, because both bound views share this one handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOrderBtn, "field 'submitOrderBtn' and method 'onViewClicked'");
    target.submitOrderBtn = Utils.castView(view, R.id.submitOrderBtn, "field 'submitOrderBtn'", TextView.class);
    view2131298081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GoodsNewDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStateLayout = null;
    target.webView = null;
    target.customerServiceLayout = null;
    target.submitOrderBtn = null;
    target.bottomLayout = null;
    target.progressBar1 = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released activity.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131298081.setOnClickListener(null);
    view2131298081 = null;
  }
}
