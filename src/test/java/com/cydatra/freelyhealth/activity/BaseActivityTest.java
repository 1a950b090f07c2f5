/*
 * Robolectric tests of the offline banner around screens: each test sets the shadow network state
 * before building its activity, then checks the header title and banner visibility. The first test
 * also taps the banner, expects the network-help screen to be started, and, back online, expects a
 * pause and resume to hide the same banner; the second expects the help screen to show its own
 * title and no banner even offline.
 */
package com.cydatra.freelyhealth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.ui.mine.settings.NetErrorSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The frame every screen sits in: its header, and the offline banner that leads to the network help. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen of the app with a title, as the screens set it. */
    public static class TitledActivity extends BaseActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The content is a bare TextView, so the header and banner the tests look up must come
            // from BaseActivity itself.
            setContentView(new TextView(this));
            setHeadTitle("标题");
        }
    }

    /**
     * Edits the active network info's shadow, so it relies on one being present; it has to run
     * before setup for the activity to see it.
     */
    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(online);
    }

    @Test
    public void offlineBannerShowsAndOpensTheNetworkHelp() {
        setOnline(false);
        ActivityController<TitledActivity> controller = Robolectric.buildActivity(TitledActivity.class).setup();
        TitledActivity activity = controller.get();
        assertEquals("标题", ((TextView) activity.findViewById(R.id.headTitleTv)).getText().toString());
        View banner = activity.findViewById(R.id.net_error_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());

        banner.performClick();
        // Runs anything posted to the main looper so the started activity is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetErrorSettingsActivity.class.getName(), next.getComponent().getClassName());

        // back online: the banner goes when the screen comes back to the front
        setOnline(true);
        // Resuming again is what the banner must update on; the same banner view is checked.
        controller.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void networkHelpScreenShowsNoBannerOfItsOwn() {
        setOnline(false);
        NetErrorSettingsActivity help = Robolectric.buildActivity(NetErrorSettingsActivity.class).setup().get();
        assertEquals("网络设置", ((TextView) help.findViewById(R.id.headTitleTv)).getText().toString());
        assertEquals(View.GONE, help.findViewById(R.id.net_error_layout).getVisibility());
    }
}
