package com.cydatra.freelyhealth.testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.cydatra.freelyhealth.view.custom.CalendarView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/** What the tests of the check-up screens do on them besides StandIn's. */
public final class ExamScreens {

    private ExamScreens() {
    }

    /** Taps the row or button that shows the text under the view, as a finger on it would. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest window shown (a popup, a dialog) that holds a view of the id. */
    public static View window(int id) {
        View found = null;
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            if (root.findViewById(id) != null) {
                found = root;
            }
        }
        if (found == null) {
            throw new AssertionError("no window shows the view " + id);
        }
        return found;
    }

    /**
     * Draws the first month that the booking calendar offers (that of the day five days from
     * today) as the screen would, the host drawing nothing by itself, then taps the cell of the
     * day; day 0 is the cell before the 1st (none when the 1st opens the grid: no tap then).
     */
    public static void tapDay(CalendarView month, int day) {
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar firstOfMonth = Calendar.getInstance();
        firstOfMonth.add(Calendar.DATE, 5);
        firstOfMonth.set(Calendar.DATE, 1);
        int cell = firstOfMonth.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        if (cell < 0) {
            return;
        }
        float x = (cell % 7 + 0.5f) * (month.getWidth() / 7);
        float y = (cell / 7 + 0.5f) * (month.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A one-page PDF put on the device's storage, as a downloaded report would be. */
    public static File pdfOnStorage(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        return file;
    }
}
