/*
 * Tests the booking calendar's date rules. Dates are {year, month, day} arrays with zero-based
 * months as in java.util.Calendar, so {2023, 0, 20} is 20 January. RangeDate's static arithmetic
 * is checked on fixed dates. The view tests tap days relative to today plus five through
 * ExamScreens.tapDay and capture one of the listener's three arrays. setMinMaxYearMonthDay is
 * called on the class, not on a view. The continued-live flag is set to false explicitly in one
 * test and restored to false in a finally block in another, so no test depends on the flag being
 * left on.
 */
package com.cydatra.freelyhealth.view.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.cydatra.freelyhealth.testing.ExamScreens;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The booking calendar's date rules: the first bookable day, the 90-day window and the chosen stay. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

    @Test
    public void windowOfNinetyDaysRunsAcrossMonthsAndYears() {
        // 20 January 2023 is day 1, so day 90 is 19 April, on the fourth month page
        assertArrayEquals(new int[]{2023, 3, 19}, RangeDate.calculateMaxValidRangeCalendarDay(new int[]{2023, 0, 20}, 90));
        // 20–31 January is 12 days, plus 28 in February makes 40, plus 31 in March makes 71, so
        // day 90 is 19 April; January to April is 4 month pages.
        assertEquals(4, RangeDate.calculateValidRangeCalendarMonthsCount(new int[]{2023, 0, 20}, 90));
        // from 20 December 2023 through a leap February: 18 March 2024
        assertArrayEquals(new int[]{2024, 2, 18}, RangeDate.calculateMaxValidRangeCalendarDay(new int[]{2023, 11, 20}, 90));
        // 20–31 December is 12 days, plus 31 in January makes 43, plus 29 in leap February makes
        // 72, so day 90 is 18 March; December to March is 4 pages.
        assertEquals(4, RangeDate.calculateValidRangeCalendarMonthsCount(new int[]{2023, 11, 20}, 90));
    }

    @Test
    public void pagingThroughTheMonthsKeepsTheChosenStay() {
        CalendarView month = new CalendarView(Robolectric.buildActivity(Activity.class).setup().get());
        month.setContinuedLive(false);
        int[] from = {2030, 0, 10};
        int[] to = {2030, 0, 12};
        // The view receives the test's own array objects, so any write the paging made into them
        // would show in the two checks below.
        CalendarView.setMinMaxYearMonthDay(from, to);
        month.setNextMonth();
        month.setLastMonth();
        assertArrayEquals(new int[]{2030, 0, 10}, from);
        assertArrayEquals(new int[]{2030, 0, 12}, to);
    }

    @Test
    public void firstBookableDayIsFiveDaysOnAndNothingBeforeIt() {
        CalendarView month = bookableMonth(new int[]{2000, 0, 1}, new int[]{2000, 0, 2});
        AtomicReference<int[]> picked = new AtomicReference<>();
        month.setOnClickDate(listener(picked, 0));
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DATE, 5);
        ExamScreens.tapDay(month, first.get(Calendar.DATE) - 1); // the day before (or the blank before the 1st)
        // The earlier cell gives no callback, so the reference stays null.
        assertNull(picked.get());
        ExamScreens.tapDay(month, first.get(Calendar.DATE));
        // Calendar.MONTH is zero-based too, so it compares directly with the view's month.
        assertArrayEquals(new int[]{first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DATE)}, picked.get());
    }

    @Test
    public void extendingASingleDayStayKeepsItsCheckoutAndSetsTheNewOne() {
        int[] from = {2000, 0, 1};
        int[] to = {2000, 0, 1};
        CalendarView month = bookableMonth(from, to);
        // With continued-live on, the tapped day comes back through the third listener argument
        // and the stay's checkout in `to` stays 1 January.
        month.setContinuedLive(true);
        try {
            AtomicReference<int[]> continued = new AtomicReference<>();
            month.setOnClickDate(listener(continued, 2));
            Calendar first = Calendar.getInstance();
            first.add(Calendar.DATE, 5);
            ExamScreens.tapDay(month, first.get(Calendar.DATE));
            assertArrayEquals(new int[]{2000, 0, 1}, to);
            assertArrayEquals(new int[]{first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DATE)}, continued.get());
        } finally {
            // Restored in finally so a failing assertion can't leave the flag on for tests that
            // run after this one.
            month.setContinuedLive(false);
        }
    }

    /** The month of the first bookable day, laid out, with the stay given. */
    private static CalendarView bookableMonth(int[] from, int[] to) {
        CalendarView month = new CalendarView(Robolectric.buildActivity(Activity.class).setup().get());
        month.setNextMonth(0);
        // Laid out at a fixed 700x600 so the day cells that tapDay hits have a known size.
        month.layout(0, 0, 700, 600);
        CalendarView.setMinMaxYearMonthDay(from, to);
        return month;
    }

    /** Keeps a copy of the tapped range's min (0), max (1) or continued-live day (2). */
    private static CalendarView.OnClickListener listener(AtomicReference<int[]> picked, int which) {
        return new CalendarView.OnClickListener() {
            @Override
            public void onClickDateListener(int[] min, int[] max, int[] continued) {
                // Picks one of the three arrays by index and copies it, so later writes the view
                // makes to its own arrays can't change what the test checks.
                picked.set(new int[][]{min, max, continued}[which].clone());
            }

            // The three time callbacks are left empty because these tests only look at the dates.
            @Override
            public void onClickCheckOutTime() {
            }

            @Override
            public void onClickCheckTime() {
            }

            @Override
            public void onClickContinueOutTime() {
            }
        };
    }
}
