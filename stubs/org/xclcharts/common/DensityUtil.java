package org.xclcharts.common;

import android.content.Context;

/**
 * Part of the chart replacement (see org.xclcharts.chart.LineChart): dp to pixels.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
