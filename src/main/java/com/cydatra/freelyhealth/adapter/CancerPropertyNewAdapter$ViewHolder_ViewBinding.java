/*
 * Puts the four views of one property row into a CancerPropertyNewAdapter.ViewHolder. itemIv is
 * found as a plain View without a cast, and the rest are cast to their field types, contentTv
 * being a CramWholeLineTextView. A missing view throws with the quoted field name in the message.
 * unbind nulls target first and then every field, so calling it twice throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.view.CramWholeLineTextView;

public class CancerPropertyNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancerPropertyNewAdapter.ViewHolder target;

  public CancerPropertyNewAdapter$ViewHolder_ViewBinding(CancerPropertyNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemIv = Utils.findRequiredView(source, R.id.itemIv, "field 'itemIv'");
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", CramWholeLineTextView.class);
    target.loadMore = Utils.findRequiredViewAsType(source, R.id.loadMore, "field 'loadMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancerPropertyNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIv = null;
    target.typeTv = null;
    target.contentTv = null;
    target.loadMore = null;
  }
}
