package com.cydatra.freelyhealth.testing;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Finds the views of a screen that the user sees, by id. */
public final class Screens {

    private Screens() {
    }

    /** The views with the id under the view that show on the screen, in layout order. */
    public static List<View> shown(View view, int id) {
        List<View> found = new ArrayList<>();
        collect(view, id, found);
        return found;
    }

    /** The first view with the id under the view that shows on the screen; fails when none does. */
    public static View first(View view, int id) {
        List<View> found = shown(view, id);
        if (found.isEmpty()) {
            throw new AssertionError("no view " + view.getResources().getResourceEntryName(id) + " on the screen");
        }
        return found.get(0);
    }

    /** The page at the position of a pager of fragments, brought to the front of the screen. */
    public static View page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
        StandIn.until("page " + position + " in front", () -> page.getGlobalVisibleRect(new Rect()));
        return page;
    }

    private static void collect(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }
}
