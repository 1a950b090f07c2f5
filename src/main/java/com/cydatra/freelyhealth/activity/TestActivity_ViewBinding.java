/*
 * ButterKnife binding for TestActivity. It looks up testBtn and uploadBtn, stores them in the
 * activity, and routes their clicks through debouncing listeners to onViewClicked. It keeps the
 * two views so unbind can detach those listeners and clear the fields.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Kept only so unbind can remove the click listener from this exact view.
   */
  private View testBtnView;
  private View uploadBtnView;

  /**
   * Uses the decor view as the lookup root, so setContentView must already have run.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing from the layout. castView then throws if
    // the view is not a Button.
    view = Utils.findRequiredView(source, R.id.testBtn, "field 'testBtn' and method 'onViewClicked'");
    target.testBtn = Utils.castView(view, R.id.testBtn, "field 'testBtn'", Button.class);
    testBtnView = view;
    // DebouncingOnClickListener forwards the click to onViewClicked through doClick, where the
    // view's id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onViewClicked'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.testBtn = null;
    target.uploadBtn = null;

    testBtnView.setOnClickListener(null);
    testBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
