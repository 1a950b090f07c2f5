package com.cydatra.freelyhealth.testing;

import android.view.View;
import android.view.ViewGroup;

/** Finding what a screen shows; pacing taps. */
public final class Views {

    private Views() {
    }

    /**
     * Lets a second of wall-clock time pass, as a user does between two taps on one button: the
     * app's debounced buttons (OnDelayClickListener, AntiShakeUtil) read the wall clock and take
     * one tap a second.
     */
    public static void aSecondLater() {
        long now = System.currentTimeMillis();
        StandIn.until("a second", () -> System.currentTimeMillis() - now > 1000);
    }

    /** The child of the list (a RecyclerView's row...) that shows the text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StandIn.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + StandIn.texts(list));
    }
}
