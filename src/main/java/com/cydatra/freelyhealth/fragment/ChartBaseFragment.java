/*
 * Base for chart fragments. Subclasses get two fixed ten-point series of x,y pairs, a nine-entry
 * color array, and a unit-conversion helper that reads the hosting activity's display metrics.
 */
package com.cydatra.freelyhealth.fragment;

import android.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class ChartBaseFragment extends Fragment {
    protected float[][] points = {{1, 10}, {2, 47}, {3, 11}, {4, 38}, {5, 9}, {6, 52}, {7, 14}, {8, 37}, {9, 29}, {10, 31}};
    protected float[][] points2 = {{1, 52}, {2, 13}, {3, 51}, {4, 20}, {5, 19}, {6, 20}, {7, 54}, {8, 7}, {9, 19}, {10, 41}};

    protected int[] mColors = {-3342592, -10185235, -1890762, -8388608, -8355840, -29591, -8355712, -1656832, -8586240};

    /**
     * Treats the argument as dip and returns pixels for the current display; at density 2.0 an
     * input of 10 gives 20. It needs an attached activity to read the metrics.
     */
    protected float pxTodp(float px) {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, dm);
    }
}
