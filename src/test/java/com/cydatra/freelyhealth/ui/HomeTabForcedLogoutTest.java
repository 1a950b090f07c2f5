/*
 * Starts HomeTab with the session already ended elsewhere, catches the HomeTab intent it starts on
 * itself, hands that intent back through onNewIntent, and checks that the logout notice appears
 * and that its confirm button opens login.
 */
package com.cydatra.freelyhealth.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** A login on another phone ends this phone's session; it is told so and can log in again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabForcedLogoutTest {

    @Test
    public void loginElsewhereBringsHomeBackWithTheLogoutNoticeAndReLogin() {
        StandIn.sessionEndedElsewhere("13800000301");

        ActivityController<HomeTabActivity> home = Robolectric.buildActivity(HomeTabActivity.class).setup();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // A one-slot array, because the lambda below can only capture effectively final locals;
        // the condition stores the intent it pulls, so the asserts can read it.
        Intent[] back = new Intent[1];
        StandIn.until("HomeTab brought back", () -> (back[0] = app.getNextStartedActivity()) != null);
        assertEquals(HomeTabActivity.class.getName(), back[0].getComponent().getClassName());
        assertEquals("1", back[0].getStringExtra("notoken"));
        assertEquals("", UserCache.getAppUserToken());

        // Robolectric does not deliver started activities, so the relaunch intent is passed to the
        // running HomeTab by hand.
        home.newIntent(back[0]);
        Dialog notice = ShadowDialog.getLatestDialog();
        StandIn.until("the logout notice", () -> notice.isShowing()
                && StandIn.texts(notice.getWindow().getDecorView()).contains("退出登录通知"));
        notice.findViewById(com.cydatra.medicallib.R.id.confirm_button).performClick(); // 重新登录
        Intent login = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The -1 default makes a missing LoginIntentType extra fail instead of matching.
        assertEquals(1, login.getIntExtra("LoginIntentType", -1));
    }
}
