/*
 * Binds a ChoiceExpertNameAdapter.ViewHolder's three view fields to the views with matching ids
 * inside a row's root view, and clears them again on unbind. The constructor does the lookups at
 * once, and unbind may run only once per binding object.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ChoiceExpertNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChoiceExpertNameAdapter.ViewHolder target;

  @UiThread
  public ChoiceExpertNameAdapter$ViewHolder_ViewBinding(ChoiceExpertNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is absent from source or the view is not of
    // the requested type, and the quoted field name goes into that message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceExpertNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.statusIv = null;
    target.nameLayout = null;
  }
}
