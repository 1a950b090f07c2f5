package com.cydatra.freelyhealth.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Finding and tapping what a screen shows. */
public final class Views {

    private Views() {
    }

    /** A tap as the user makes it: ButterKnife's listeners take one tap per turn of the main looper. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
