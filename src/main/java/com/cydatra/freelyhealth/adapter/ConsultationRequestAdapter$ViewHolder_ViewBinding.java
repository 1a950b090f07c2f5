/*
 * Binds the six row views of ConsultationRequestAdapter.ViewHolder from an inflated item view and
 * clears them again. The constructor resolves each ID under source into the holder's matching
 * field, and unbind nulls those same fields and can run only once per instance.
 */
package com.cydatra.freelyhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;

public class ConsultationRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultationRequestAdapter.ViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the ID is absent under
   * source or the view has another class, so the row layout must hold all six IDs with matching
   * view types.
   */
  public ConsultationRequestAdapter$ViewHolder_ViewBinding(ConsultationRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'statusTv'", TextView.class);
    target.expertIntroductionTv = Utils.findRequiredViewAsType(source, R.id.expertIntroductionTv, "field 'expertIntroductionTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.consultationRequestLayout = Utils.findRequiredViewAsType(source, R.id.consultation_request_layout, "field 'consultationRequestLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationRequestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind call hit the exception
    // above.
    this.target = null;

    target.imageview = null;
    target.nameTv = null;
    target.statusTv = null;
    target.expertIntroductionTv = null;
    target.timeTv = null;
    target.consultationRequestLayout = null;
  }
}
