/*
 * Books a check-up with an exam card, starting from MyAppointmentListActivity opened with
 * INTENT_TYPE 2. The header's right button starts MakeAppointmentActivity, where the card number
 * and code bring up the package name. SearchAddressActivity's result fills in the organisation and
 * the date popup's first bookable day fills in the time. Submitting the form finishes it, and
 * after the list is paused and resumed it must show the booking with its time, package and place.
 * Each screen is built by hand from the intent the previous one started, and results are passed
 * back with receiveResult.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.view.custom.CalendarView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Book a check-up with an exam card, an organisation and a date; the list then shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyAppointmentListActivityTest {

    @Test
    public void cardBookingAppearsInTheList() {
        StandIn.login("13800002201");
        Intent fromExam = new Intent().putExtra("INTENT_TYPE", 2);
        ActivityController<MyAppointmentListActivity> listController =
                Robolectric.buildActivity(MyAppointmentListActivity.class, fromExam).setup();
        Activity list = listController.get();
        list.findViewById(R.id.rightTv).performClick();
        Intent newOne = shadowOf(list).getNextStartedActivity();
        // The list's right button must start the booking form, and that intent is reused to build
        // it.
        assertEquals(MakeAppointmentActivity.class.getName(), newOne.getComponent().getClassName());

        Activity form = Robolectric.buildActivity(MakeAppointmentActivity.class, newOne).setup().get();
        text(form, R.id.cardNumberEdit, "TJ20240001");
        text(form, R.id.codeEdit, "836215");
        TextView goods = form.findViewById(R.id.goodsNameTv);
        // The card's package name must show in goodsNameTv before the organisation and date are
        // picked.
        StandIn.until("the card's package", () -> goods.getText().toString().equals("综合体检·基础版"));

        StandIn.tap(form.findViewById(R.id.adressLayout));
        Intent organisations = shadowOf(form).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(SearchAddressActivity.class, organisations).setup().get();
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        StandIn.until("the organisations", () -> StandIn.texts(found).contains("美年大健康（朝阳门店）"));
        assertTrue(!StandIn.texts(found).contains("慈铭体检（静安店）")); // another city's
        ExamScreens.click(found, "美年大健康（朝阳门店）");
        // The search screen's result intent is handed to the form as the reply to its
        // organisations request, and that reply is what fills addressTv.
        shadowOf(form).receiveResult(organisations, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("美年大健康（朝阳门店）", ((TextView) form.findViewById(R.id.addressTv)).getText().toString());

        StandIn.tap(form.findViewById(R.id.timeLayout));
        // The returned yyyy-MM-dd string is what timeTv must show, and the list later shows it
        // after 预约时间:.
        String day = tapFirstBookableDay(form);
        assertEquals(day, ((TextView) form.findViewById(R.id.timeTv)).getText().toString());

        text(form, R.id.nameEdit, "王芳");
        text(form, R.id.ageEdit, "35");
        text(form, R.id.idEdit, "110101198901011234");
        text(form, R.id.addressEdit, "北京市朝阳区");
        StandIn.tap(form.findViewById(R.id.submitOrderBtn));
        // The form finishing is the sign the booking was submitted.
        StandIn.until("the booking", form::isFinishing);

        // Pausing and resuming the list is what brings in the new booking, and the wait finds its
        // row by the booked time.
        listController.pause().resume();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        StandIn.until("the new booking in the list", () -> StandIn.texts(rows).contains("预约时间:" + day));
        List<String> shown = StandIn.texts(rows);
        assertTrue(shown.toString(), shown.contains("综合体检·基础版")
                && shown.contains("预约地点:美年大健康（朝阳门店） 北京市朝阳区朝阳门外大街18号"));
    }

    /**
     * Sets a field's text directly by view id; no key events are sent.
     */
    static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * In the date popup, draws the first month (the host draws nothing by itself) and taps the
     * first day it offers: five days from today. Returns that day as yyyy-MM-dd.
     */
    static String tapFirstBookableDay(Activity activity) {
        // The popup is found through ExamScreens.window by the id of its month list, since it is
        // not part of the activity's own window.
        RecyclerView months = ExamScreens.window(R.id.calendarview_rec).findViewById(R.id.calendarview_rec);
        StandIn.until("the months", () -> months.getChildCount() > 0);
        Calendar first = Calendar.getInstance();
        // The first bookable day is today plus five days. For example, on the 28th of a 30-day
        // month this gives the 3rd of the next month, so the month to match comes from this
        // shifted date, not from today.
        first.add(Calendar.DATE, 5);
        CalendarView month = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            View page = months.getChildAt(i);
            String title = ((TextView) page.findViewById(R.id.textView)).getText().toString();
            // Month titles are yyyy-MM with a zero-padded month, and Calendar.MONTH is zero-based,
            // so +1 gives 1 to 12 and March becomes 03. If no page matches, month stays null when
            // it reaches tapDay.
            if (title.equals(String.format("%d-%02d", first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1))) {
                month = page.findViewById(R.id.calendarView);
            }
        }
        ExamScreens.tapDay(month, first.get(Calendar.DATE));
        // A tap on a day closes the popup and detaches the month list, so once this wait ends the
        // time field has been set.
        StandIn.until("the popup to close", () -> !months.isAttachedToWindow());
        // The same year and one-based month are used with the day padded to two digits, e.g. the
        // 3rd of March gives -03-03.
        return String.format("%d-%02d-%02d", first.get(Calendar.YEAR), first.get(Calendar.MONTH) + 1, first.get(Calendar.DATE));
    }
}
