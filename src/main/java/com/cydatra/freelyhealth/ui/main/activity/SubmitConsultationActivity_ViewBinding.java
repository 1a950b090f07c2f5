/*
 * Binds SubmitConsultationActivity's content EditText, its androidx RecyclerView and its confirm
 * button. The button's clicks go through a debouncing listener to target.onViewClicked(), which
 * takes no arguments because only one view is clickable. unbind nulls the three fields and removes
 * the listener, and works once only; a second call throws IllegalStateException.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class SubmitConsultationActivity_ViewBinding implements Unbinder {
  private SubmitConsultationActivity target;

  private View view2131296655;

  public SubmitConsultationActivity_ViewBinding(SubmitConsultationActivity target) {
    // Roots the lookup at the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitConsultationActivity_ViewBinding(final SubmitConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    // Expects a plain androidx RecyclerView here, unlike the XRecyclerView other screens bind.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    // Kept so that unbind can remove the button's listener.
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    this.target = null;

    target.contentEdit = null;
    target.mRecyclerView = null;
    target.confirmBtn = null;

    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
