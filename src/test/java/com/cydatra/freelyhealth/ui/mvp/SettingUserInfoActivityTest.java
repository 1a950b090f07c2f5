/*
 * Drives the profile screen under Robolectric against StandIn.server(). Each test logs in with its
 * own phone number and seeds a profile with StandIn.saveProfile. It then opens the screen through
 * open(), waits until the name field shows the seeded name, edits and saves the form, and opens a
 * second activity to read the saved values back. The first test also answers the avatar picker's
 * Intent with a picked file and waits for the upload dialog to close before saving. The second
 * test saves by pressing back.
 */
package com.cydatra.freelyhealth.ui.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.testing.StandIn;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Complete and edit the profile (avatar, name, age, sex, company). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SettingUserInfoActivityTest {

    /**
     * setup() takes the activity through create, start and resume, and each call returns a new
     * instance, so the second screen in each test shows only what was saved, not what the first
     * one held.
     */
    private static SettingUserInfoActivity open() {
        return Robolectric.buildActivity(SettingUserInfoActivity.class).setup().get();
    }

    private static EditText field(SettingUserInfoActivity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void editsTheProfileWithANewAvatarAndTheServerKeepsIt() throws Exception {
        StandIn.login("13800000201");
        StandIn.saveProfile("李四", "男", "40", "甲公司");

        SettingUserInfoActivity screen = open();
        // The radio button and age are checked only after the name shows the seeded value, so they
        // see the filled form rather than an empty one.
        StandIn.until("the form filled in", () -> field(screen, R.id.nameEdit).getText().toString().equals("李四"));
        assertTrue(((RadioButton) screen.findViewById(R.id.boy_rtn)).isChecked());
        assertEquals("40", field(screen, R.id.ageEdit).getText().toString());

        // Tapping the avatar row must start ImageGridActivity; the test takes that Intent and
        // answers it itself with receiveResult instead of running the picker.
        screen.findViewById(R.id.headIconLayout).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A blank 64x64 PNG in the app cache directory is the picked picture; only its path
        // travels to the screen, inside the ImageItem list under EXTRA_RESULT_ITEMS.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Waits first for a dialog to exist and then for that same dialog to stop showing; calling
        // isShowing on the latest dialog before any exists would hit null.
        StandIn.until("the upload's progress dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        StandIn.until("the avatar uploaded", () -> !progress.isShowing());

        field(screen, R.id.nameEdit).setText("王五");
        field(screen, R.id.ageEdit).setText("35");
        field(screen, R.id.companyEdit).setText("乙公司");
        ((RadioButton) screen.findViewById(R.id.girl_rtn)).setChecked(true);
        StandIn.tap(screen.findViewById(R.id.confirmBtn));
        // The toast is read only once confirm has finished the activity.
        StandIn.until("the save", screen::isFinishing);
        assertEquals("更新用户信息成功", StandIn.toast());

        SettingUserInfoActivity again = open();
        StandIn.until("the saved profile", () -> field(again, R.id.nameEdit).getText().toString().equals("王五"));
        assertTrue(((RadioButton) again.findViewById(R.id.girl_rtn)).isChecked());
        assertEquals("35", field(again, R.id.ageEdit).getText().toString());
        assertEquals("乙公司", field(again, R.id.companyEdit).getText().toString());
        // The avatar is the upload the stand-in keeps. (Robolectric's legacy graphics writes no real
        // JPEG when Tiny compresses, so the picture itself can't be decoded and shown here.)
        String face = UserCache.getAppFacePath();
        // The assertion message is the path itself, so a failure shows the URL that UserCache
        // holds; it must lie under StandIn.server() and end in .jpg.
        assertTrue(face, face.startsWith(StandIn.server() + "/") && face.endsWith(".jpg"));
        // Fetching the URL and requiring at least one byte shows the server holds the uploaded
        // file without decoding it.
        try (InputStream in = new URL(face).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void anAgeStartingWithZeroIsClearedAndLeavingByBackSaves() {
        StandIn.login("13800000202");
        StandIn.saveProfile("赵六", "女", "28", "");
        SettingUserInfoActivity screen = open();
        StandIn.until("the form filled in", () -> field(screen, R.id.nameEdit).getText().toString().equals("赵六"));

        // Setting "05" leaves the field empty, so an age with a leading zero is removed as it is
        // entered, while "29" is accepted next.
        field(screen, R.id.ageEdit).setText("05");
        assertEquals("", field(screen, R.id.ageEdit).getText().toString());
        field(screen, R.id.ageEdit).setText("29");
        field(screen, R.id.nameEdit).setText("赵七");
        // Back, not the confirm button, triggers the save here, so the test waits on the success
        // toast instead of isFinishing.
        screen.onBackPressed();
        StandIn.until("the save", () -> "更新用户信息成功".equals(StandIn.toast()));

        SettingUserInfoActivity again = open();
        StandIn.until("the saved profile", () -> field(again, R.id.nameEdit).getText().toString().equals("赵七"));
        assertEquals("29", field(again, R.id.ageEdit).getText().toString());
    }
}
