package com.cydatra.freelyhealth.ui.mine.activity;

import static com.cydatra.freelyhealth.ui.mine.activity.MyAppointmentListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.YuYueInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

/** The booking form's checks: the exam card, the organisation, the person; and changing a booking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MakeAppointmentActivityTest {

    private static Activity open(Intent extras) {
        // The passed intent is changed in place: its target is set to the booking form and
        // INTENT_TYPE 1 is added.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), MakeAppointmentActivity.class).putExtra("INTENT_TYPE", 1);
        return Robolectric.buildActivity(MakeAppointmentActivity.class, intent).setup().get();
    }

    /** Taps the submit button and returns the toast it gives. */
    private static String submit(Activity form) {
        // Reads the latest toast right after the tap, with no wait.
        StandIn.tap(form.findViewById(R.id.submitOrderBtn));
        return StandIn.toast();
    }

    @Test
    public void cardOrganisationAndPersonAreChecked() {
        StandIn.login("13800002202");
        Activity form = open(new Intent());
        // Tapping the organisation row before a card is entered gives the card-first toast.
        StandIn.tap(form.findViewById(R.id.adressLayout));
        assertEquals("请先输入体检卡号和密码", StandIn.toast());
        // With nothing typed, submit fails on the card first.
        assertEquals("请输入正确的体检卡号和密码", submit(form));

        text(form, R.id.cardNumberEdit, "TJ20240001");
        text(form, R.id.codeEdit, "836200");
        // The first code is refused by the server, and the package name stays empty.
        StandIn.until("the card refused", () -> "请输入正确的体检卡号和密码".equals(StandIn.toast()));
        TextView goods = form.findViewById(R.id.goodsNameTv);
        assertEquals("", goods.getText().toString());
        text(form, R.id.codeEdit, "836215");
        // The second code is accepted, and the card's package name fills in.
        StandIn.until("the card's package", () -> goods.getText().toString().equals("综合体检·基础版"));

        text(form, R.id.nameEdit, "王芳");
        text(form, R.id.addressEdit, "北京市朝阳区");
        text(form, R.id.ageEdit, "35");
        text(form, R.id.idEdit, "11010119890101");
        // Fourteen digits are refused as an ID number; the 18-digit number below passes.
        assertEquals("请输入正确的身份证号码", submit(form));
        text(form, R.id.idEdit, "110101198901011234");
        text(form, R.id.ageEdit, "130");
        // An age of 130 is refused.
        assertEquals("请输入正确的年龄", submit(form));
        text(form, R.id.ageEdit, "35");
        StandIn.tap(form.findViewById(R.id.timeLayout));
        MyAppointmentListActivityTest.tapFirstBookableDay(form);
        // With a day chosen and every field valid, the missing organisation is the one failure
        // left, and the form stays open.
        assertEquals("请选择体检机构", submit(form));
        assertFalse(form.isFinishing());
    }

    @Test
    public void bookingIsChangedFromItsRow() {
        StandIn.login("13800002203");
        AtomicBoolean booked = new AtomicBoolean();
        // The booking is made straight through the request layer; a returncode of "10000" counts
        // as booked.
        new BaseAllRequest<YuYueInfo>() {
            @Override
            public void onRequest(YuYueInfo reply) {
                booked.set("10000".equals(reply.getReturncode()));
            }
        }.startBaseAllRequest("", RequestManage.medicaleservation(UserCache.getAppUserToken(), "", "TJ20240002", "471902",
                "g201", "j3", "2030-03-05", "40", "13800002203", "男", "张伟", "上海市静安区", "310101198001011234"));
        StandIn.until("the booking", booked::get);

        Activity list = Robolectric.buildActivity(MyAppointmentListActivity.class, new Intent().putExtra("INTENT_TYPE", 2)).setup().get();
        // The list is polled until the booked person's row appears.
        StandIn.until("the row", () -> StandIn.texts(list.findViewById(R.id.mRecyclerView)).contains("体检人姓名：张伟"));
        list.findViewById(R.id.appointment_layout).performClick();
        // The row's click intent is kept and used twice: to change the booking and then to reopen
        // it.
        Intent row = Shadows.shadowOf(list).getNextStartedActivity();
        Activity form = Robolectric.buildActivity(MakeAppointmentActivity.class, row).setup().get();
        TextView button = form.findViewById(R.id.submitOrderBtn);
        // The button switches to the change label once the booking has loaded into the form.
        StandIn.until("the booking loaded", () -> button.getText().toString().equals("修改预约"));
        assertEquals("慈铭体检（静安店） 上海市静安区南京西路1266号", ((TextView) form.findViewById(R.id.addressTv)).getText().toString());
        // When changing a booking, the card number field is disabled.
        assertFalse(form.findViewById(R.id.cardNumberEdit).isEnabled());

        text(form, R.id.nameEdit, "张薇");
        // A successful change shows no toast and closes the form.
        assertNull(submit(form));
        StandIn.until("the change", form::isFinishing);
        Activity again = Robolectric.buildActivity(MakeAppointmentActivity.class, row).setup().get();
        // Reopening from the same intent loads the changed name from the server.
        StandIn.until("the changed booking", () -> ((TextView) again.findViewById(R.id.nameEdit)).getText().toString().equals("张薇"));
    }
}
