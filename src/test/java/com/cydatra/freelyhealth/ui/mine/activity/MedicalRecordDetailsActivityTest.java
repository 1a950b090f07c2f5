/*
 * Two Robolectric scenarios for the sections of one medical record, with ids from Records.visits:
 * ids[0] the health record, ids[1] the clip and ids[2] the first visit. The first test edits the
 * 疾病症状 section from the details screen. It returns a generated PNG as if it had been picked in
 * ImageGridActivity, waits for the upload's progress dialog to close and saves. Back on the
 * restarted details screen, the text must show and the one thumbnail must preview a .jpg served by
 * StandIn.server(). The second test stores a section with a picture through the app's own save
 * request and removes the picture in preview before saving. It then deletes the record and checks
 * that the clip keeps only its other visit.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.Screens;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A record's section gets text and a photo, which upload and show on the record's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MedicalRecordDetailsActivityTest {

    /**
     * The decor view is the root that Records.row and StandIn.texts search, so rows anywhere in
     * the window are found.
     */
    static View page(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void sectionTextAndPhotoShowOnTheRecordsPage() throws Exception {
        // With a single department given, ids[2] is the one visit whose details are opened.
        String[] ids = Records.visits("13800003401", "门诊病历", "北京协和医院/胸外科");
        ActivityController<MedicalRecordDetailsActivity> controller = Robolectric.buildActivity(MedicalRecordDetailsActivity.class,
                new Intent().putExtra("healthRecordsID", ids[0]).putExtra("medicalRecordID", ids[2]).putExtra("intentType", 2)).setup();
        MedicalRecordDetailsActivity details = controller.get();
        StandIn.until("the record", () -> Records.row(page(details), R.id.details_layout, "疾病症状") != null);
        Records.row(page(details), R.id.details_layout, "疾病症状").findViewById(R.id.type_tv).performClick();
        // The details screen is paused and stopped while the editor is in front; after
        // controller.restart().resume() below, its rows are looked up again rather than reused.
        controller.pause().stop();

        EditMedicalRecordDetailsActivity edit = Records.next(details);
        Records.settle();
        edit.contentEdit.setText("咳嗽两周，夜间加重");
        Screens.first(edit.mRecyclerView, R.id.pictureLayout).performClick(); // the add cell
        // The add cell must start ImageGridActivity for a result, and the same intent is passed
        // back below to deliver the chosen item.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chest.png");
        // A 64x64 PNG is written into the app's cache directory so the item's path points to a
        // real file the editor can upload.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // RESULT_CODE_ITEMS carrying one ImageItem is the picker's success reply, and it starts
        // the upload.
        shadowOf(edit).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // The progress dialog is caught first and then awaited until hidden; waiting only for a
        // hidden latest dialog could pass before the upload's dialog had appeared.
        StandIn.until("the upload's progress dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog progress = ShadowDialog.getLatestDialog();
        StandIn.until("the photo uploaded", () -> !progress.isShowing());
        edit.getHeadRightTextView().performClick(); // 保存
        // The editor finishing is the sign that the save went through, so the restarted details
        // screen reads saved data.
        StandIn.until("the save", edit::isFinishing);

        controller.restart().resume();
        StandIn.until("the section's text", () -> StandIn.texts(page(details)).contains("咳嗽两周，夜间加重"));
        View section = Records.row(page(details), R.id.details_layout, "疾病症状");
        // One thumbnail, which opens the uploaded photo full-screen. (Robolectric's legacy graphics
        // writes no real JPEG when Tiny compresses, so the picture itself can't be decoded here.)
        RecyclerView thumbnails = section.findViewById(R.id.pictureRecyclerView);
        // One child is one thumbnail, for the one uploaded photo.
        assertEquals(1, thumbnails.getChildCount());
        thumbnails.getChildAt(0).findViewById(R.id.pictureLayout).performClick();
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        String url = ((ArrayList<ImageItem>) preview.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS)).get(0).path;
        // The stored path must be a URL on the test server ending in .jpg, and opening it must
        // return bytes, so a file is actually served at that path.
        assertTrue(url, url.startsWith(StandIn.server() + "/") && url.endsWith(".jpg"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void photoRemovedInPreviewIsNotSavedAndADeletedRecordLeavesItsClip() {
        String[] ids = Records.visits("13800003402", "门诊病历", "北京协和医院/胸外科", "北京大学肿瘤医院/放疗科");
        // The picture is a test-server URL stored straight into visit ids[2] with the text 肺部结节;
        // the empty callback ignores the reply, and Records.settle lets the request finish before
        // the editor loads.
        String picture = StandIn.server() + "/img/ct-1.png";
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean saved) {
            }
        }.startBaseAllRequest("", RequestManage.saveMedicalRecordDetailsByType(UserCache.getAppUserToken(), ids[2], "", "2", "肺部结节", picture));
        Records.settle();

        // The editor is opened on visit ids[2] with the same intentType as the details screen, so
        // it loads the section just stored.
        EditMedicalRecordDetailsActivity edit = Robolectric.buildActivity(EditMedicalRecordDetailsActivity.class,
                new Intent().putExtra("intentType", 2).putExtra("medicalRecordID", ids[2])).setup().get();
        StandIn.until("the section", () -> edit.contentEdit.getText().toString().equals("肺部结节"));
        Screens.first(edit.mRecyclerView, R.id.pictureLayout).performClick(); // the stored photo
        Intent preview = shadowOf(edit).getNextStartedActivityForResult().intent;
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> shown = (ArrayList<ImageItem>) preview.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        assertEquals(picture, shown.get(0).path);
        // Returning RESULT_CODE_BACK with an empty item list tells the editor the photo was
        // removed in preview, so the save that follows keeps only the text.
        shadowOf(edit).receiveResult(preview, ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        edit.getHeadRightTextView().performClick();
        StandIn.until("the save", edit::isFinishing);

        MedicalRecordDetailsActivity details = Robolectric.buildActivity(MedicalRecordDetailsActivity.class,
                new Intent().putExtra("healthRecordsID", ids[0]).putExtra("medicalRecordID", ids[2]).putExtra("intentType", 2)).setup().get();
        StandIn.until("the record", () -> StandIn.texts(page(details)).contains("肺部结节"));
        // The section the photo was removed from hides its picture layout, which shows the removal
        // was saved.
        assertEquals(View.GONE, Records.row(page(details), R.id.details_layout, "医生诊断").findViewById(R.id.pictureLayout).getVisibility());
        details.getHeadRightTextView().performClick(); // 删除
        // Confirming the delete question must finish the details screen, which the wait checks.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandIn.until("the delete", details::isFinishing);

        // The clip is opened afresh with ids[1] and its name, so its list comes from the server
        // after the delete: 放疗科 remains and 胸外科, the deleted visit ids[2], is gone.
        MyMedicalRecordListActivity clip = Robolectric.buildActivity(MyMedicalRecordListActivity.class, new Intent()
                .putExtra("healthRecordsID", ids[0]).putExtra("clipName", "门诊病历").putExtra("clipID", ids[1])).setup().get();
        StandIn.until("the clip's records", () -> Records.row(page(clip), R.id.medical_record_layout, "放疗科") != null);
        assertEquals(null, Records.row(page(clip), R.id.medical_record_layout, "胸外科"));
    }
}
