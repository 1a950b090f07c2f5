/*
 * Drives the about screen reached from settings. It checks the version line, and that each legal
 * link opens the shared web-page activity with its title and address. Eleven taps on the version
 * line open a server picker, whose confirmed choice is stored and changes the version text.
 * openFromSettings and pageOf chain the screens by hand: each tap records a started intent on the
 * current activity's shadow, and the next activity is built from that intent.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.find.activity.CommonH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings > 关于: the version line, the privacy policy and the terms, the server switch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AboutActivityTest {

    /**
     * Going through settings, rather than building AboutActivity directly, also checks that the
     * settings row starts it, with whatever extras that row passes.
     */
    private static AboutActivity openFromSettings() {
        StandIn.server();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StandIn.tap(settings.findViewById(R.id.aboutLayot));
        Intent about = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, about).setup().get();
    }

    /** Opens the page that the link starts and returns the address its web view loads. */
    private static String pageOf(AboutActivity about, int link, String title) {
        StandIn.tap(about.findViewById(link));
        // Each call consumes the intent that its own tap started, so the two pageOf calls in a row
        // read separate intents.
        Intent page = shadowOf(about).getNextStartedActivity();
        CommonH5Activity h5 = Robolectric.buildActivity(CommonH5Activity.class, page).setup().get();
        assertEquals(title, ((TextView) h5.findViewById(R.id.headTitleTv)).getText().toString());
        // getLastLoadedUrl reports the address handed to the web view's load call, so the check
        // needs no network.
        return shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void aboutShowsTheTestVersionAndOpensThePrivacyPolicyAndTheTerms() {
        AboutActivity about = openFromSettings();
        // Before any server switch the version line carries the test-build prefix. The second test
        // expects the prefix to be gone once the formal server is confirmed.
        assertEquals("测试版直医V5.7", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        assertEquals("https://api.healthapp.example/h5/private_policy.html", pageOf(about, R.id.privacy_tv, "隐私政策"));
        assertEquals("https://api.healthapp.example/agreement.html", pageOf(about, R.id.service_tv, "服务条款"));
    }

    @Test
    public void elevenTapsOnTheVersionOpenTheServerSwitch() {
        AboutActivity about = openFromSettings();
        TextView version = about.findViewById(R.id.about_version);
        // Ten taps must not open anything yet. The assertNull that follows shows ten is not
        // enough, and the eleventh tap shows the picker opens on exactly that tap.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        version.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择App服务器", shadowOf(picker).getTitle().toString());

        shadowOf(picker).clickOnItem(2); // 正式
        // The positive button, not the item tap, confirms the pick. The toast, the stored type and
        // the version text are checked only after it.
        StandIn.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("你选择了正式", StandIn.toast());
        // In this case the stored type matches the index of the chosen item, "2" for the third
        // entry.
        assertEquals("2", AppCache.getVersionTypee());
        assertEquals("直医V5.7", version.getText().toString());
    }
}
