/*
 * ButterKnife binding for PicturePreviewActivity: it fills ultraViewPager from the mViewPager view
 * and nulls it again on unbind.
 */
package com.cydatra.freelyhealth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;

public class PicturePreviewActivity_ViewBinding implements Unbinder {
  private PicturePreviewActivity target;

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
    // Uses the window's decor view as the root for the lookup, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target, View source) {
    this.target = target;

    // Throws if mViewPager is missing or is not an UltraViewPager, rather than leaving the field
    // null.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  public void unbind() {
    PicturePreviewActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
  }
}
