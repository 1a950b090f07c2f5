package com.cydatra.freelyhealth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.medicallib.R;
import com.cydatra.medicallib.update.dialog.CustomForceUpdateDialog;
import com.cydatra.medicallib.update.dialog.CustomUpdateDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** HomeTab checks for a newer version and offers it, forced or optional, and installs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabUpdateTest {

    /** Makes the installed app the given version and starts HomeTab as the launcher does. */
    private static HomeTabActivity startInstalled(int versionCode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
        StandIn.server();
        return Robolectric.buildActivity(HomeTabActivity.class).setup().get();
    }

    private static Dialog updateDialog() {
        StandIn.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomUpdateDialog
                || ShadowDialog.getLatestDialog() instanceof CustomForceUpdateDialog);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * FileProvider keeps the roots it found in a static cache, while Robolectric gives each test a
     * new external storage folder: it must look them up again, before and after this test.
     */
    @Before
    @After
    public void forgetFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void anOlderAppIsOfferedTheNewVersionAndInstallsItsDownload() {
        HomeTabActivity home = startInstalled(56);
        Dialog dialog = updateDialog();
        assertTrue(dialog instanceof CustomUpdateDialog);
        List<String> texts = StandIn.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("最新版本：5.7") && texts.contains("1. 健康档案支持体脂率与BMI\n2. 体检套餐预约流程优化"));

        dialog.findViewById(R.id.update).performClick();
        Intent[] installer = new Intent[1];
        StandIn.until("the installer", () -> (installer[0] = shadowOf(home.getApplication()).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "checkupdatelib/直医.apk").length() > 0);
    }

    @Test
    public void anUnsupportedVersionGetsTheForcedDialogThatCannotBeDismissed() {
        startInstalled(40); // older than the oldest release the server still supports
        Dialog forced = updateDialog();
        assertTrue(forced instanceof CustomForceUpdateDialog);
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        assertFalse(shadowOf(forced).isCancelableOnTouchOutside());
    }
}
