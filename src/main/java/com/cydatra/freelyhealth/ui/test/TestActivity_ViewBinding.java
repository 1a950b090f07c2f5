/*
 * Finds the test activity's justified text view, its recycler list and the load-more row by id and
 * writes them into the activity's fields. Unbind nulls all three, so the activity no longer refers
 * to these views.
 */
package com.cydatra.freelyhealth.ui.test;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.view.CramWholeLineTextView;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class, and
    // the message names the field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", CramWholeLineTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMore, "field 'loadMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerView = null;
    target.loadMore = null;
  }
}
