/*
 * Sets each ViewPager page's scale from its position relative to the current page, and resets the
 * page at position 0 to full size.
 */
package com.cydatra.freelyhealth.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        // With MIN_SCALE at 1.0 the factor is 1 for every position, e.g. position 0.5 gives 1 + 0
        // × 0.5 = 1.
        float scaleFactor=MIN_SCALE +
                (1 - MIN_SCALE) * (1 - Math.abs(position));
        // Pages beyond position 1 are not touched and keep their last scale.
        if (position < 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else if (position == 0) {
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);

        } else if (position <= 1) {
            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        }

    }
}
