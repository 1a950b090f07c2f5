/*
 * Drives the feedback screen under Robolectric on a fixed 360x740dp screen. One test picks two
 * generated screenshots through the image picker, waits for their upload and sends the form; the
 * other walks the form's validation toasts. Each test logs a user in through StandIn and then
 * builds the activity up to resumed. The screenshots are written as real PNG files into the app
 * cache, so the picked items point at files that exist. Every submit goes through submit(), which
 * spaces taps more than a second apart using the instance field tapped.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Screens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Feedback with screenshots. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FeedbackActivityTest {

    /** A screenshot on the device, as the image picker finds it. */
    static ImageItem screenshot(String name, int rgb) throws IOException {
        // A 72x128 image whose top 16 rows are a dark bar and whose remaining rows take the given
        // colour, so screenshots made with different colours differ in their pixels.
        BufferedImage image = new BufferedImage(72, 128, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 128; y++) {
            for (int x = 0; x < 72; x++) {
                image.setRGB(x, y, y < 16 ? 0x333333 : rgb);
            }
        }
        // Written into the application's cache directory under the given name, so a second call
        // with the same name overwrites the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        // Only path and name are set; every other ImageItem field keeps its default.
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        item.name = name;
        return item;
    }

    /**
     * Time of the last submit tap in milliseconds; it starts at 0, so the first wait ends at once.
     */
    private long tapped;

    /** Taps submit, a second after the last tap (the button lets no quicker tap through). */
    void submit(FeedbackActivity feedback) {
        // Polls until more than 1000 ms have passed since tapped; a quicker tap would be dropped
        // by the button and the expected toast would never come.
        StandIn.until("a second since the last tap", () -> System.currentTimeMillis() - tapped > 1000);
        feedback.findViewById(R.id.nextBtn).performClick();
        // Stamped after the click, so the next submit counts its second from this tap.
        tapped = System.currentTimeMillis();
    }

    @Test
    public void feedbackWithTwoScreenshotsIsUploadedAndSent() throws IOException {
        StandIn.login("13800004101");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RadioButton) feedback.findViewById(R.id.error_rtn)).setChecked(true);
        ((EditText) feedback.findViewById(R.id.contentEdit)).setText("提交订单后支付页面一直转圈，无法返回上一页");
        ((EditText) feedback.findViewById(R.id.phoneEdit)).setText("13800004101");

        // the add cell opens the picker; it hands back the two screenshots picked
        Screens.first(feedback.getWindow().getDecorView(), R.id.pictureLayout).performClick();
        // The shadow records the picker launch instead of starting it; the recorded intent is
        // reused below to deliver the result.
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(screenshot("Screenshot_pay.png", 0xf2f2f2));
        picked.add(screenshot("Screenshot_back.png", 0xdde8f5));
        // Delivers the two items with the picker's result code and extra, as if the picker had
        // closed with them.
        shadowOf(feedback).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        // both go up to the server through OSS while the progress dialog shows
        StandIn.until("the progress dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The dialog must exist, which the previous wait ensures, before isShowing can be read;
        // its closing marks the end of both uploads.
        StandIn.until("the uploads", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Read by reflection as a ';'-joined list, so two uploads give two parts, e.g.
        // "a.jpg;b.jpg" splits into 2.
        String uploaded = ReflectionHelpers.getField(feedback, "uploadImagepaths");
        assertEquals(uploaded, 2, uploaded.split(";").length);
        assertTrue(uploaded, uploaded.matches("(http://freelyhealth\\.http://127\\.0\\.0\\.1:\\d+/\\S+\\.jpg;?){2}"));
        // After two picks, three pictureLayout cells are shown, one more than the pictures picked.
        assertEquals(3, Screens.shown(feedback.getWindow().getDecorView(), R.id.pictureLayout).size());

        submit(feedback);
        // The thanks toast comes only after the send is accepted; the test then waits for the
        // activity to finish.
        StandIn.until("the thanks", () -> "感谢对康悦的支持，我们会尽快处理相关事项".equals(StandIn.toast()));
        StandIn.until("the page to close", feedback::isFinishing);
    }

    @Test
    public void feedbackNeedsTenCharactersAndAPhoneNumberThatIsOneIfGiven() {
        StandIn.login("13800004102");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = feedback.findViewById(R.id.contentEdit);
        EditText phone = feedback.findViewById(R.id.phoneEdit);

        // Five characters, below the ten the form requires, so the toast is checked right after
        // the tap without waiting.
        content.setText("页面太慢了");
        submit(feedback);
        assertEquals("请填写10个字以上内容", StandIn.toast());
        content.setText("预约成功后没有收到短信通知");
        // Ten digits, one short of a mobile number, so the phone check refuses it.
        phone.setText("1380000410");
        submit(feedback);
        assertEquals("请输入正确的手机号码", StandIn.toast());
        // An empty phone field is accepted: the same content then goes through and the thanks
        // toast arrives.
        phone.setText("");
        submit(feedback);
        StandIn.until("the thanks", () -> "感谢对康悦的支持，我们会尽快处理相关事项".equals(StandIn.toast()));
    }
}
