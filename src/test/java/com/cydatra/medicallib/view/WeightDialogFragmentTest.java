/*
 * Shows WeightDialogFragment over a plain activity and drags its ruler with synthetic touch
 * events. It then taps record_btn and checks the value and type handed to the listener. The type
 * "2" given to newInstance must come back unchanged. Dragging 25 lines to the left must turn the
 * 60.0 kg reading into 62.5 kg.
 */
package com.cydatra.medicallib.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.DrawUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A health-index reading is picked on the ruler dialog and handed to the screen. */
@RunWith(RobolectricTestRunner.class)
public class WeightDialogFragmentTest {

    @Test
    public void rulerValueReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeightDialogFragment dialog = WeightDialogFragment.newInstance(true, "2");
        final String[] recorded = new String[2];
        dialog.setOnClickGetRecordViewListener(new WeightDialogFragment.OnClickGetRecordViewListener() {
            @Override
            public void onClickGetRecord(String value, String type) {
                recorded[0] = value;
                recorded[1] = type;
            }

            @Override
            public void onClickClose() {
            }
        });
        // Shown through the platform fragment manager; idling the main looper runs the pending
        // transaction so getDialog() is non-null below.
        dialog.show(activity.getFragmentManager(), "weight");
        ShadowLooper.idleMainLooper();

        View root = dialog.getDialog().getWindow().getDecorView();
        View ruler = root.findViewById(R.id.ruler_weight);
        // 25 lines of 0.1 kg to the left: 60.0 kg becomes 62.5 kg.
        int lines = 25 * DrawUtil.dip2px(10);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share downTime t; the up comes at the same x as the move, one second
        // later, so the finger ends still at that point.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 600 - lines, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 600 - lines, 10, 0));
        // Recording reads the ruler's value after the drag, and the listener gets it as the string
        // "62.5".
        root.findViewById(R.id.record_btn).performClick();

        assertEquals("62.5", recorded[0]);
        assertEquals("2", recorded[1]);
    }
}
