/*
 * Wires the views of UpdateArchivesActivity when constructed and undoes that wiring on unbind. The
 * button's click listener is kept in a field so that unbind can detach it.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;

/**
 * Binds the submit button (its clicks go to onViewClicked) and the list that holds the form header
 * and the picked images.
 */
public class UpdateArchivesActivity_ViewBinding implements Unbinder {
  private UpdateArchivesActivity target;

  /**
   * Holds the button that has the click listener, so that unbind can remove the listener after the
   * target's fields are cleared.
   */
  private View view7f09018f;

  public UpdateArchivesActivity_ViewBinding(UpdateArchivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateArchivesActivity_ViewBinding(final UpdateArchivesActivity target, View source) {
    this.target = target;

    View view;
    // The plain view lookup is followed by a cast, because the same view serves both as the field
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    view7f09018f = view;
    // The debouncing listener drops clicks that come while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateArchivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmBtn = null;
    target.mRecyclerView = null;

    // Removing the listener stops a later click from calling onViewClicked on the released
    // activity.
    view7f09018f.setOnClickListener(null);
    view7f09018f = null;
  }
}
