/*
 * Walks through the security password that guards the health records. The password is entered on
 * one screen and again on a second one; the records then ask whether entering them needs the
 * password, a validation screen checks it, an SMS code lets it be set anew, and Settings turns it
 * on and off. Each screen is built with Records.next from the intent the previous screen started,
 * and where a screen answers its caller, its result is handed back with receiveResult. The
 * password switch is read from the first user in the local user table: 2 after choosing to require
 * the password, 1 after switching it off.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Health records behind the security password (set twice, verify, forgot, switch). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingSecurityPasswordActivityTest {

    /** Where the switch draws its knob: the centre of the last circle it draws. */
    private static float knobX(View view) {
        // A one-slot array lets the anonymous Canvas hand a value out of drawCircle.
        float[] x = new float[1];
        // Each drawCircle call overwrites the slot, so after draw the slot holds the centre x of
        // the last circle drawn; it stays 0 if none was drawn.
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                x[0] = cx;
            }
        });
        return x[0];
    }

    private static String pwdonoff() {
        // Records.login empties the local user table and inserts one user, so the first row is the
        // user logged in by the test.
        return new UserDaoUtils(CommonApplication.getCommonApplicationContext()).queryAllUser().get(0).getPwdonoff();
    }

    @Test
    public void firstEntrySetsPasswordTwiceThenRecordsAskForIt() {
        Records.login("13800002801");
        Activity home = StandIn.home();
        home.findViewById(R.id.health_records_layout).performClick();
        // The wait lets the tap's intent arrive before Records.next takes it; with no password set
        // yet, that intent is for the screen that sets one.
        StandIn.until("the password check", () -> shadowOf(home).peekNextStartedActivity() != null);
        SettingSecurityPasswordActivity set = Records.next(home);
        // Entering the full six digits is enough to move on; no button is tapped.
        set.passwordView.setText("246810");
        SettingSecurityPasswordAgainActivity again = Records.next(set);
        again.passwordView.setText("246810");
        // When both entries match, the password is saved over the network and the records open
        // next.
        StandIn.until("the password saved", () -> shadowOf(again).peekNextStartedActivity() != null);
        HealthRecordsActivity records = Records.next(again);

        // Of all the dialogs shown, the first SweetAlertDialog is the question whether entering
        // the records needs the password.
        Dialog ask = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SweetAlertDialog).findFirst().get();
        assertEquals("进入档案是否需要密码？", ((TextView) ask.findViewById(R.id.title_text)).getText().toString());
        ask.findViewById(R.id.cancel_button).performClick(); // 始终需要
        // The answer is stored in the local user table, where 2 shows once it is saved.
        StandIn.until("the switch saved", () -> "2".equals(pwdonoff()));

        // With a password now set and required, the same tile leads to the validation screen
        // instead.
        home.findViewById(R.id.health_records_layout).performClick();
        ValidateSecurityPasswordActivity validate = Records.next(home);
        validate.passwordView.setText("246810");
        StandIn.until("the password checked", () -> shadowOf(validate).peekNextStartedActivity() != null);
        // The right password starts the records screen and finishes the validation screen.
        assertEquals(HealthRecordsActivity.class.getName(), shadowOf(validate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(validate.isFinishing());
    }

    @Test
    public void secondEntryMustMatchAndWrongPasswordStays() {
        Records.login("13800002802");
        SettingSecurityPasswordActivity set = Robolectric.buildActivity(SettingSecurityPasswordActivity.class).setup().get();
        set.passwordView.setText("12345"); // five digits: nothing yet
        assertNull(shadowOf(set).peekNextStartedActivity());
        set.passwordView.append("6");
        // peek keeps the intent so that receiveResult below can pass it as the request being
        // answered; Records.next then removes it.
        Intent toAgain = shadowOf(set).peekNextStartedActivity();
        SettingSecurityPasswordAgainActivity again = Records.next(set);
        // A different second entry shows the mismatch toast and finishes with RESULT_OK, and the
        // first screen reacts to that result by clearing its own entry.
        again.passwordView.setText("654321");
        assertEquals("两次输入的密码不一致，请重新输入", StandIn.toast());
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        shadowOf(set).receiveResult(toAgain, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertEquals("", set.passwordView.getOriginText());

        set.passwordView.setText("123456");
        SettingSecurityPasswordAgainActivity again2 = Records.next(set);
        again2.passwordView.setText("123456");
        StandIn.until("the password saved", () -> shadowOf(again2).peekNextStartedActivity() != null);
        // Once the password is saved, the records open straight after the matching second entry.
        assertEquals(HealthRecordsActivity.class.getName(), shadowOf(again2).getNextStartedActivity().getComponent().getClassName());

        ValidateSecurityPasswordActivity validate = Robolectric.buildActivity(ValidateSecurityPasswordActivity.class).setup().get();
        // A wrong entry is refused with 密码错误, the entry is cleared, nothing is started and the
        // screen stays open for another try.
        validate.passwordView.setText("123457");
        StandIn.until("the refusal", () -> "密码错误".equals(StandIn.toast()));
        assertEquals("", validate.passwordView.getOriginText());
        assertNull(shadowOf(validate).peekNextStartedActivity());
        assertFalse(validate.isFinishing());
    }

    @Test
    public void forgottenPasswordIsSetAnewAfterSmsCode() {
        Records.login("13800002803");
        ValidateSecurityPasswordActivity validate = Robolectric.buildActivity(ValidateSecurityPasswordActivity.class).setup().get();
        // The forgot link opens a screen that already holds the logged-in user's phone number.
        validate.forgetPasswdTv.performClick();
        ForgetPasswordActivity forget = Records.next(validate);
        assertEquals("13800002803", forget.phoneEdit.getText().toString());
        forget.verifyCodeEdit.setText("000000");
        forget.nextBtn.performClick();
        StandIn.until("the wrong code refused", () -> "验证码错误".equals(StandIn.toast()));
        Records.tapAgain(forget.verifyCodeBtn);
        // Asking for an SMS code fills the code field by itself; the wait ends once the field's
        // text has changed from the refused code.
        StandIn.until("the SMS code", () -> !forget.verifyCodeEdit.getText().toString().equals("000000"));
        // nextBtn was tapped once already, so this second tap goes through tapAgain to get past
        // the anti-shake check.
        Records.tapAgain(forget.nextBtn);
        StandIn.until("the code checked", () -> shadowOf(forget).peekNextStartedActivity() != null);
        // An accepted code leads back to the screen that sets a new password.
        assertEquals(SettingSecurityPasswordActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsSetsPasswordAndItsSwitchOutlivesALogin() {
        Records.login("13800002804");
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        // The tap is retried inside the wait, each time through tapAgain so the anti-shake check
        // lets it through, until Settings starts a screen.
        StandIn.until("the password setting", () -> {
            Records.tapAgain(settings.settingPwdTv);
            return shadowOf(settings).peekNextStartedActivity() != null;
        });
        SettingSecurityPasswordActivity set = Records.next(settings);
        set.passwordView.setText("975310");
        SettingSecurityPasswordAgainActivity again = Records.next(set);
        again.passwordView.setText("975310");
        // Set from Settings, the matching second entry switches the password on (2) but does not
        // open the records, unlike the entry from home.
        StandIn.until("the password switched on", () -> "2".equals(pwdonoff()));
        assertNull("the records stay closed", shadowOf(again).peekNextStartedActivity());

        // Pause and resume make Settings show the saved state, so the switch must now be shown and
        // checked.
        controller.pause().resume();
        assertTrue(settings.switchButton.isShown() && settings.switchButton.isChecked());
        // Switching off stores 1 and hides test_tv.
        settings.switchButton.performClick();
        StandIn.until("the password switched off", () -> "1".equals(pwdonoff()));
        assertFalse(settings.findViewById(R.id.test_tv).isShown());
        // Idling for one second lets the switch's animation end before the knob is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Off puts the knob's centre x at half the switch's height, e.g. a switch 60 px tall puts
        // it at x 30, within 0.01.
        assertEquals("the knob at the off end", settings.switchButton.getHeight() / 2f, knobX(settings.switchButton), 0.01f);
        // Logging the same phone in again returns a user whose switch is still 1, so the setting
        // outlives this session.
        assertEquals("1", Records.login("13800002804").getPwdonoff());
    }
}
