/*
 * Exercises the Settings screen: logging out with a live session and with one already ended
 * elsewhere, the shown version name, checking for an update before and after the installed version
 * code is lowered, and the link for rating the app. Each test opens Settings through open(), which
 * calls StandIn.server before building the screen and then settles its first requests, so later
 * taps act on a loaded screen. Logging out is the button tap followed by the confirm button of the
 * latest dialog, and returnCodeOf then asks the server about the old token.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.update.dialog.CustomUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** From Settings: log out, check for an update, the version and rating the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingsActivityTest {

    /** Opens Settings and lets the replies to its own first requests come in, as a user waits for them. */
    private static SettingsActivity open() {
        StandIn.server();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Records.settle();
        return settings;
    }

    /** 退出登录, then the dialog's confirm. */
    private static void logOut(SettingsActivity settings) {
        StandIn.tap(settings.findViewById(R.id.logoutBtn));
        // The confirm dialog is taken as the latest dialog right after the tap, with no wait.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmBtn).performClick();
    }

    @Test
    public void logOutEndsTheSessionHereAndOnTheServer() {
        String token = StandIn.login("13800000401").getToken();
        SettingsActivity settings = open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logoutBtn).getVisibility());

        logOut(settings);
        // Settings finishes once the logout reply is handled; after that, the token and the local
        // user table are empty, the button is invisible and the password row is gone.
        StandIn.until("the logout", settings::isFinishing);
        assertEquals("注销登录成功", StandIn.toast());
        assertEquals("", UserCache.getAppUserToken());
        assertTrue(new UserDaoUtils(settings).queryAllUser().isEmpty());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.logoutBtn).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.set_passwd_layout).getVisibility());
        assertEquals("30001", returnCodeOf(token)); // the server no longer knows the old token
    }

    @Test
    public void logOutWithASessionEndedElsewhereStillLogsOutHere() {
        StandIn.sessionEndedElsewhere("13800000402");
        SettingsActivity settings = open();

        logOut(settings);
        // Here the wait is on the logout button turning invisible, and both the cached token and
        // the phone number must be cleared.
        StandIn.until("the logout", () -> View.INVISIBLE == settings.findViewById(R.id.logoutBtn).getVisibility());
        assertEquals("注销登录成功", StandIn.toast());
        assertEquals("", UserCache.getAppUserToken());
        assertEquals("", UserCache.getAppPhoneNumber());
    }

    @Test
    public void checkForUpdateSaysUpToDateOrOffersTheNewVersion() {
        SettingsActivity settings = open();
        assertEquals("V5.7", ((TextView) settings.findViewById(R.id.versionTv)).getText().toString());
        StandIn.tap(settings.findViewById(R.id.updateLayout));
        StandIn.until("the answer", () -> "已经是最新版本".equals(StandIn.toast()));

        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed version code to 40 makes the server's release newer than the app,
        // so the second check offers it instead of saying the app is up to date.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 40;
        StandIn.tap(settings.findViewById(R.id.updateLayout));
        // from Settings even a forced release is offered in the optional dialog
        StandIn.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomUpdateDialog);
    }

    @Test
    public void rateTheAppOpensTheMarket() {
        SettingsActivity settings = open();
        StandIn.tap(settings.findViewById(R.id.score_layout));
        // The tap starts a view intent for the market details page of the app's own package, and
        // Settings stays open.
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.cydatra.freelyhealth", market.getDataString());
        assertFalse(settings.isFinishing());
    }

    /** The return code that the server gives the app's user-info request with the token. */
    private static String returnCodeOf(String token) {
        // A one-slot array lets the anonymous callback hand back the return code; it stays null
        // until a reply arrives, which is what the wait checks.
        String[] code = new String[1];
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean reply) {
                code[0] = reply.getReturncode();
            }
        }.startBaseAllRequest("", RequestManage.getUserInfo(token));
        StandIn.until("the reply", () -> code[0] != null);
        return code[0];
    }
}
