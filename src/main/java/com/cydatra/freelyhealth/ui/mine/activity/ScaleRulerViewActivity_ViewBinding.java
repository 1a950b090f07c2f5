/*
 * Binds the weight ruler and the value label of ScaleRulerViewActivity from a root view and clears
 * them on unbind. The single-argument constructor uses the activity window's decor view as that
 * root.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.view.DecimalScaleRulerView;

public class ScaleRulerViewActivity_ViewBinding implements Unbinder {
  private ScaleRulerViewActivity target;

  public ScaleRulerViewActivity_ViewBinding(ScaleRulerViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScaleRulerViewActivity_ViewBinding(ScaleRulerViewActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, this throws an error that names the
    // field.
    target.mWeightRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'mWeightRulerView'", DecimalScaleRulerView.class);
    target.tvUserWeightValueTwo = Utils.findRequiredViewAsType(source, R.id.tv_user_weight_value_two, "field 'tvUserWeightValueTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    ScaleRulerViewActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightRulerView = null;
    target.tvUserWeightValueTwo = null;
  }
}
