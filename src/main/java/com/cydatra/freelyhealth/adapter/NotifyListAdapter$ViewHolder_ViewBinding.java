/*
 * Wires the views of one notification row into a NotifyListAdapter.ViewHolder, then clears them
 * again. The constructor looks up each view by id under the source view and stores it in the
 * holder's matching field. unbind nulls those same fields and the stored target, so the binding
 * can be released only once.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.view.DragPointView;

public class NotifyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotifyListAdapter.ViewHolder target;

  public NotifyListAdapter$ViewHolder_ViewBinding(NotifyListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent under source; the quoted field name is
    // what that error message reports.
    target.notifyIv = Utils.findRequiredViewAsType(source, R.id.notifyIv, "field 'notifyIv'", ImageView.class);
    target.pointNumberTv = Utils.findRequiredViewAsType(source, R.id.pointNumberTv, "field 'pointNumberTv'", DragPointView.class);
    target.notifyStr = Utils.findRequiredViewAsType(source, R.id.notifyStr, "field 'notifyStr'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.notifyTv = Utils.findRequiredViewAsType(source, R.id.notifyTv, "field 'notifyTv'", TextView.class);
    // lineView is stored as a plain View, so no cast to a narrower type is checked.
    target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notifyLayout, "field 'notifyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotifyListAdapter.ViewHolder target = this.target;
    // The first unbind clears target below, so any later call ends here with an exception instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyIv = null;
    target.pointNumberTv = null;
    target.notifyStr = null;
    target.timeTv = null;
    target.notifyTv = null;
    target.lineView = null;
    target.notifyLayout = null;
  }
}
