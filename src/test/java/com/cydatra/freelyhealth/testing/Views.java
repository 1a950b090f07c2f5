package com.cydatra.freelyhealth.testing;

import android.view.View;
import android.view.ViewGroup;

/** Finding what a screen shows. */
public final class Views {

    private Views() {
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
