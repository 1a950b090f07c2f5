/*
 * Attaches the check mark, name, price and row layout of one addition row to its ViewHolder, and
 * clears them on unbind. All lookups happen in the constructor. unbind nulls target before the
 * fields, so a repeated call throws.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class SelectAdditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectAdditionAdapter.ViewHolder target;

  public SelectAdditionAdapter$ViewHolder_ViewBinding(SelectAdditionAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view type in item_select_addition fails with an error naming
    // the field, so all four views must exist.
    target.choiceIv = Utils.findRequiredViewAsType(source, R.id.choiceIv, "field 'choiceIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.additionLayout = Utils.findRequiredViewAsType(source, R.id.addition_layout, "field 'additionLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectAdditionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceIv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.additionLayout = null;
  }
}
