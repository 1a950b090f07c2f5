/*
 * Drives the login screen against the StandIn server. open() starts the server and builds
 * LoginActivity with a LoginIntentType extra. askCode() types a phone, sets the agreement box and
 * asks for a code. In these tests the code lands in the field by itself, and the tests wait for it
 * to reach 6 characters; with the version type set to "2" the code is only logged. The tests check
 * where a login leads for each intent type, the token and phone saved in UserCache, and the toast
 * for each refused input.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mvp.SettingUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Log in with the phone number and the SMS code, and the rules of the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LoginActivityTest {

    private LoginActivity open(int loginIntentType) {
        StandIn.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("LoginIntentType", loginIntentType);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the phone, ticks the agreement when asked and taps 获取验证码. */
    private static EditText askCode(LoginActivity login, String phone, boolean agree) {
        ((EditText) login.findViewById(R.id.phoneEdit)).setText(phone);
        ((CheckBox) login.findViewById(R.id.choiceIv)).setChecked(agree);
        // Returns the code field so callers can wait for the code to land in it.
        StandIn.tap(login.findViewById(R.id.verifyCodeBtn));
        return login.findViewById(R.id.verifyCodeEdit);
    }

    @Test
    public void newUserLogsInWithTheSmsCodeAndGoesOnToTheProfile() {
        LoginActivity login = open(0);
        EditText code = askCode(login, "13800000101", true);
        // Six characters mean the sent code has been filled in.
        StandIn.until("the SMS code filled in", () -> code.getText().length() == 6);
        StandIn.tap(login.findViewById(R.id.loginBtn));

        // With intent type 0 a new user is sent on to the profile screen; the cache then holds the
        // phone and a non-empty token.
        StandIn.until("the login", login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000101", UserCache.getAppPhoneNumber());
        assertFalse(UserCache.getAppUserToken().isEmpty());
    }

    @Test
    public void refusesABadPhoneNumberAMissingCodeAndAnUntickedAgreement() {
        LoginActivity login = open(0);
        // Seven digits: the phone check fails before the agreement is looked at.
        askCode(login, "1380000", true); // too short: no code is asked for
        assertEquals(login.getString(R.string.toast_input_phonenumber), StandIn.toast());
        // A valid phone with the box unticked gives the privacy-agreement toast.
        askCode(login, "13800000102", false);
        assertEquals("请先阅读用户隐私协议,并勾选同意", StandIn.toast());

        EditText code = login.findViewById(R.id.verifyCodeEdit);
        ((EditText) login.findViewById(R.id.phoneEdit)).setText("11800000102"); // no such mobile prefix
        code.setText("123456");
        StandIn.tap(login.findViewById(R.id.loginBtn));
        assertEquals(login.getString(R.string.toast_input_phonenumber), StandIn.toast());
        ((EditText) login.findViewById(R.id.phoneEdit)).setText("13800000102");
        // Valid phone and empty code: the code-hint toast.
        code.setText("");
        StandIn.tap(login.findViewById(R.id.loginBtn));
        assertEquals(login.getString(R.string.verifycode_hint), StandIn.toast());
        code.setText("123456");
        StandIn.tap(login.findViewById(R.id.loginBtn));
        // The code is filled in, but the box is still unticked from the previous askCode, so login
        // is refused with the agreement toast.
        assertEquals("请先阅读用户协议,并勾选同意", StandIn.toast());

        ((CheckBox) login.findViewById(R.id.choiceIv)).setChecked(true);
        StandIn.tap(login.findViewById(R.id.loginBtn)); // a code the server never sent
        StandIn.until("the refusal", () -> "验证码错误".equals(StandIn.toast()));
        // After the refusal the progress dialog is hidden, the screen stays open and no token is
        // saved.
        assertFalse("the login's progress dialog stays up", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertTrue(UserCache.getAppUserToken().isEmpty());
    }

    @Test
    public void aKnownUserReturnsToTheGatedActionOrHomeAndProductionSendsNoCodeIntoTheField() {
        String phone = "13800000103";
        // A saved profile name makes the user known; the token is then cleared so the user is
        // logged out.
        named(phone, "张三");
        UserCache.setAppUserToken("");

        LoginActivity gated = open(3); // e.g. 我的消息 asked for a login
        EditText code = askCode(gated, phone, true);
        StandIn.until("the SMS code filled in", () -> code.getText().length() == 6);
        StandIn.tap(gated.findViewById(R.id.loginBtn));
        StandIn.until("the login", gated::isFinishing);
        // Type 3 finishes with RESULT_OK and starts nothing, returning to the screen that asked.
        assertEquals(Activity.RESULT_OK, shadowOf(gated).getResultCode());
        assertNull(shadowOf(gated).getNextStartedActivity());

        LoginActivity kicked = open(1); // 重新登录 after a forced logout
        EditText code2 = askCode(kicked, phone, true);
        StandIn.until("the SMS code filled in", () -> code2.getText().length() == 6);
        StandIn.tap(kicked.findViewById(R.id.loginBtn));
        StandIn.until("the login", kicked::isFinishing);
        // Type 1 starts the home tabs instead.
        assertEquals(HomeTabActivity.class.getName(), shadowOf(kicked).getNextStartedActivity().getComponent().getClassName());

        AppCache.setVersionType("2"); // the production server: the user types the code from the SMS
        LoginActivity production = open(0);
        // Log count taken before asking, so the wait below sees a new entry for this code.
        int received = ShadowLog.getLogsForTag("cydatra_css").size(); // the screen logs each code received
        EditText code3 = askCode(production, phone, true);
        StandIn.until("the code sent", () -> ShadowLog.getLogsForTag("cydatra_css").size() > received);
        // In this mode the code is only logged and the field stays empty.
        assertEquals("", code3.getText().toString());
    }

    /** Logs the phone's user in and saves a name, as the profile screen does. */
    private static void named(String phone, String name) {
        StandIn.login(phone);
        StandIn.saveProfile(name, "男", "30", "");
    }
}
