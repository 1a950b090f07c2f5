package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28: health records behind the security password (set twice, verify, forgot, switch). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingSecurityPasswordActivityTest {

    private static String pwdonoff() {
        return new UserDaoUtils(CommonApplication.getCommonApplicationContext()).queryAllUser().get(0).getPwdonoff();
    }

    @Test
    public void firstEntrySetsPasswordTwiceThenRecordsAskForIt() {
        Records.login("13800002801");
        Activity home = StandIn.launcher().get();
        home.findViewById(R.id.health_records_layout).performClick();
        StandIn.until("the password check", () -> shadowOf(home).peekNextStartedActivity() != null);
        SettingSecurityPasswordActivity set = Records.next(home);
        set.passwordView.setText("246810");
        SettingSecurityPasswordAgainActivity again = Records.next(set);
        again.passwordView.setText("246810");
        StandIn.until("the password saved", () -> shadowOf(again).peekNextStartedActivity() != null);
        HealthRecordsActivity records = Records.next(again);

        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SweetAlertDialog).findFirst().get();
        assertEquals("进入档案是否需要密码？", ((TextView) ask.findViewById(R.id.title_text)).getText().toString());
        ask.findViewById(R.id.cancel_button).performClick(); // 始终需要
        StandIn.until("the switch saved", () -> "2".equals(pwdonoff()));

        home.findViewById(R.id.health_records_layout).performClick();
        ValidateSecurityPasswordActivity validate = Records.next(home);
        validate.passwordView.setText("246810");
        StandIn.until("the password checked", () -> shadowOf(validate).peekNextStartedActivity() != null);
        assertEquals(HealthRecordsActivity.class.getName(), shadowOf(validate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(validate.isFinishing());
    }
}
