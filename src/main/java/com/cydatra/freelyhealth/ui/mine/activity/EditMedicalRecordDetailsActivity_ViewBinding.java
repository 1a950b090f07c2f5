/*
 * Wires six views of EditMedicalRecordDetailsActivity from the given root into its fields and
 * releases them in unbind. Lookups run in the order written, and the first missing or mistyped id
 * throws, leaving the later fields unset.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

/**
 * Binds the section text, its input, the hints and the picture grid.
 */
public class EditMedicalRecordDetailsActivity_ViewBinding implements Unbinder {
  private EditMedicalRecordDetailsActivity target;

  public EditMedicalRecordDetailsActivity_ViewBinding(EditMedicalRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all six ids, such as an inflated root; the other
   * constructor passes the decor view.
   */
  public EditMedicalRecordDetailsActivity_ViewBinding(EditMedicalRecordDetailsActivity target,
      View source) {
    this.target = target;

    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.contentEdit, "field 'contentEdit'", EditText.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.describeHintTv = Utils.findRequiredViewAsType(source, R.id.describe_hint_Tv, "field 'describeHintTv'", TextView.class);
    target.imageHintTv = Utils.findRequiredViewAsType(source, R.id.image_hint_Tv, "field 'imageHintTv'", TextView.class);
    // Here mRecyclerView is a plain RecyclerView, while the list screens bind an XRecyclerView
    // under the same id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditMedicalRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the exception above and does
    // not touch the activity a second time.
    this.target = null;

    target.describeTv = null;
    target.contentEdit = null;
    target.contentLayout = null;
    target.describeHintTv = null;
    target.imageHintTv = null;
    target.mRecyclerView = null;
  }
}
