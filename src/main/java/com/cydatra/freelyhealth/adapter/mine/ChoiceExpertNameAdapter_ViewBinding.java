/*
 * Assigns the same three view ids to fields declared on the ChoiceExpertNameAdapter itself rather
 * than on its holder, looking them up in whatever source view the caller passes. unbind nulls
 * those fields and detaches the target.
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

public class ChoiceExpertNameAdapter_ViewBinding implements Unbinder {
  private ChoiceExpertNameAdapter target;

  @UiThread
  public ChoiceExpertNameAdapter_ViewBinding(ChoiceExpertNameAdapter target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.statusIv, "field 'statusIv'", ImageView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.nameLayout, "field 'nameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceExpertNameAdapter target = this.target;
    // A null target marks an unbind that has already run, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.statusIv = null;
    target.nameLayout = null;
  }
}
