/*
 * Drives the family-member form from two entry points: the add card of the health-records pager,
 * and the health record list. A saved member appears as a new card with name, age and sex. The
 * form refuses a missing name or birthday with toasts, an opened member keeps its sex, and the
 * delete action removes the member after a confirmation. The calling screen is paused while the
 * form is used and resumed afterwards, and the checks expect it to reload what the form changed.
 * pickBirthday sets the year in the date dialog and returns the age the form should show for it.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Screens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Family members of the health records: add one from the "+" card, delete one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class EditPersonalDataActivityTest {

    @Test
    public void addedMemberGetsACardWithAgeFromBirthday() {
        Records.login("13800002901");
        ActivityController<HealthRecordsActivity> controller = Robolectric.buildActivity(HealthRecordsActivity.class).setup();
        HealthRecordsActivity records = controller.get();
        // UltraViewPager holds a plain ViewPager as its first child, and the cards are read from
        // that inner pager.
        ViewPager pager = (ViewPager) ((UltraViewPager) records.findViewById(R.id.mViewPager)).getChildAt(0);
        // The pager starts with two pages, and index 1 is the page expected to hold the add
        // button.
        StandIn.until("the member cards", () -> pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1);
        StandIn.until("the add card", () -> !Screens.shown(pager, R.id.addBtn).isEmpty());
        Screens.first(pager, R.id.addBtn).performClick();
        // The records screen is paused and stopped before the form is used. restart and resume
        // later take it back to the front, which is when the new card is expected.
        controller.pause().stop();

        EditPersonalDataActivity edit = Records.next(records);
        edit.nameEdit.setText("李小梅");
        // The age is kept from before the submit so it can be matched against the card afterwards.
        String age = pickBirthday(edit, 1990);
        edit.girlBtn1.performClick();
        edit.submitBtn.performClick();
        StandIn.until("the save", edit::isFinishing);

        controller.restart().resume();
        StandIn.until("the new card", () -> pager.getAdapter().getCount() == 3);
        // The new member adds a third page, and after the resume the pager stays at index 1, where
        // the add card was.
        StandIn.until("the new card selected", () -> pager.getCurrentItem() == 1);
        // The card text joins name, age and sex with four spaces between each.
        assertTrue(StandIn.texts(pager).toString(), StandIn.texts(pager).contains("李小梅    " + age + "    女"));
    }

    @Test
    public void formRefusesGapsKeepsSexOnEditAndDeletesMember() {
        Records.login("13800002902");
        EditPersonalDataActivity add = Robolectric.buildActivity(EditPersonalDataActivity.class).setup().get();
        // An empty form fails on the name first, so the name check runs before the birthday check.
        add.submitBtn.performClick();
        assertEquals("请填写姓名", StandIn.toast());
        add.nameEdit.setText("王大山");
        Records.tapAgain(add.birthdayTv); // the picker, cancelled: still no birthday
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        Records.tapAgain(add.submitBtn);
        assertEquals("请选择出生日期", StandIn.toast());
        pickBirthday(add, 1980);
        add.boyBtn1.performClick();
        // With name, birthday and sex all set, the save goes through and the form finishes.
        Records.tapAgain(add.submitBtn);
        StandIn.until("the save", add::isFinishing);

        ActivityController<HealthRecordListActivity> list = Robolectric.buildActivity(HealthRecordListActivity.class).setup();
        View page = list.get().getWindow().getDecorView();
        // A null row counts as not loaded yet, so the same Records.row call serves both to wait
        // and to find the row to tap.
        StandIn.until("the members", () -> Records.row(page, R.id.health_record_list_layout, "王大山") != null);
        Records.row(page, R.id.health_record_list_layout, "王大山").performClick();
        EditPersonalDataActivity edit = Records.next(list.get());
        StandIn.until("the member's data", () -> edit.nameEdit.getText().toString().equals("王大山"));
        assertTrue("a man stays a man", edit.boyBtn1.isChecked());

        // The header's right-hand text starts the delete, and the confirmation's confirm_button
        // sends it.
        edit.getHeadRightTextView().performClick(); // 删除
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandIn.until("the delete", edit::isFinishing);
        assertEquals("删除档案人成功", StandIn.toast());
        // Pausing and resuming reloads the list. The condition also requires at least one row
        // left, so a page that never loaded does not pass.
        list.pause().resume();
        StandIn.until("the list without him", () -> StandIn.texts(page).stream().noneMatch(t -> t.contains("王大山"))
                && !Screens.shown(page, R.id.health_record_list_layout).isEmpty());
    }

    /**
     * Opens the birthday dialog, sets only the year wheel and confirms, so month and day keep
     * their defaults. The expected age is the plain difference of years, which holds because a
     * birthday at the very start of the year has always passed by the current date. For example,
     * picking 1990 in a current year N expects N − 1990.
     */
    private static String pickBirthday(EditPersonalDataActivity edit, int year) {
        Records.tapAgain(edit.birthdayTv);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year_pv)).setValue(year);
        picker.findViewById(R.id.tv_select).performClick();
        String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - year); // born on 1 January
        StandIn.until("the age", () -> edit.birthdayTv.getText().toString().equals(age));
        return age;
    }
}
