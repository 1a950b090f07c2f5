/*
 * Drives the clip chooser under Robolectric. MyMedicalRecordsActivityTest.clips logs in and opens
 * the clips screen, and ten clips are added there before MedicalRecordClipActivity is built for
 * the same record. The test then checks that an eleventh clip is refused, that a rename rejects an
 * empty name, and that deleting a clip with a consultation gets its own warning while a plain clip
 * gets the ordinary question. Server requests go through the app's BaseAllRequest; each onRequest
 * callback writes into an AtomicReference that a StandIn.until condition reads. The chooser
 * controller is paused and stopped while an editor is in front, and restarted afterwards so the
 * renamed row can be awaited.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClipsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The clip chooser renames clips, caps them at ten and asks before deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MedicalRecordClipActivityTest {

    @Test
    public void renamesCapsAtTenAndWarnsBeforeDeletingAClipOfAConsultation() {
        MyMedicalRecordsActivity mine = MyMedicalRecordsActivityTest.clips("13800003202");
        String rid = mine.getIntent().getStringExtra("healthRecordsID");
        // Ten clips fill the cap exactly, and Records.settle runs after each one so every creation
        // is finished before the next dialog is opened.
        for (int i = 1; i <= 10; i++) {
            MyMedicalRecordsActivityTest.newClip(mine, "病历夹" + i);
            Records.settle();
        }
        ActivityController<MedicalRecordClipActivity> controller = Robolectric.buildActivity(MedicalRecordClipActivity.class,
                new Intent().putExtra("healthRecordsID", rid).putExtra("clipID", "")).setup();
        MedicalRecordClipActivity chooser = controller.get();
        View page = chooser.getWindow().getDecorView();
        StandIn.until("the clips", () -> Records.row(page, R.id.health_record_clip_layout, "病历夹1") != null);

        chooser.getHeadRightTextView().performClick(); // 添加: an eleventh clip
        EditMedicalRecordClipActivity add = Records.next(chooser);
        add.nameEdit.setText("病历夹11");
        Records.tapAgain(add.getHeadRightTextView());
        // With ten clips already stored, saving an eleventh must end in the cap toast, and the
        // assertion reads it.
        assertEquals("最多能10个病历本哦", StandIn.toast());

        Records.row(page, R.id.health_record_clip_layout, "病历夹1").findViewById(R.id.EditTv).performClick();
        // The chooser is paused and stopped while the editor is in front, and restart().resume()
        // below brings it back; the wait after that resume needs the renamed row to appear.
        controller.pause().stop();
        EditMedicalRecordClipActivity rename = Records.next(chooser);
        // The empty name is tried first so that the required-name toast is checked before a valid
        // rename is saved.
        rename.nameEdit.setText("");
        Records.tapAgain(rename.getHeadRightTextView());
        assertEquals("请填写病历夹名称", StandIn.toast());
        rename.nameEdit.setText("住院病历");
        Records.tapAgain(rename.getHeadRightTextView());
        // The editor finishing is the sign that the rename was saved.
        StandIn.until("the rename", rename::isFinishing);
        controller.restart().resume();
        StandIn.until("the renamed clip", () -> Records.row(page, R.id.health_record_clip_layout, "住院病历") != null);

        // a consultation asked on the renamed clip, through the app's own request
        View clip = Records.row(page, R.id.health_record_clip_layout, "住院病历");
        // clipId finds the renamed clip by its label through the list request, because the
        // consultation request needs the clip's id.
        String bid = clipId(rid, "住院病历");
        AtomicReference<String> asked = new AtomicReference<>();
        // The callback stores only the return code, and the wait below compares it with the code
        // the test expects, so the consultation exists before the long press.
        new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean bean) {
                asked.set(bean.getReturncode());
            }
        }.startBaseAllRequest("", RequestManage.creatConsultationAppointment(UserCache.getAppUserToken(), "", bid, "", "咨询", ""));
        StandIn.until("the consultation", () -> "10000".equals(asked.get()));

        // A long press on the clip with a consultation must bring the consultation warning, not
        // the plain delete question, and cancelling it keeps the clip.
        clip.performLongClick();
        StandIn.until("the warning", () -> title().equals("该病历夹发起过会诊是否删除该病历夹"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        Records.row(page, R.id.health_record_clip_layout, "病历夹2").performLongClick();
        StandIn.until("the question", () -> title().equals("删除\"病历夹2\""));
        // Confirming the plain question for 病历夹2 must remove only that row; the wait also needs
        // 住院病历 still listed, which proves the cancelled delete left it in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandIn.until("the delete", () -> Records.row(page, R.id.health_record_clip_layout, "病历夹2") == null
                && Records.row(page, R.id.health_record_clip_layout, "住院病历") != null);
        assertEquals("删除成功", StandIn.toast());
    }

    /** The id of the record's clip of that name, through the app's own request. */
    private static String clipId(String rid, String name) {
        // Every clip of the record is scanned, and if two share the label, the last match in the
        // list wins; with no match id stays null and the wait below is never met.
        AtomicReference<String> id = new AtomicReference<>();
        new BaseAllRequest<MedicalRecordClipsList>() {
            @Override
            public void onRequest(MedicalRecordClipsList clips) {
                for (MedicalRecordClip clip : clips.getData().getList()) {
                    if (clip.getLable().equals(name)) {
                        id.set(clip.getId());
                    }
                }
            }
        }.startBaseAllRequest("", RequestManage.getMedicalRecordClipsList(UserCache.getAppUserToken(), rid));
        StandIn.until("the clips", () -> id.get() != null);
        return id.get();
    }

    /**
     * Returns the latest dialog's title, or an empty string when there is no dialog or it is
     * hidden, so the waits that call it can use equals without a null check.
     */
    private static String title() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : ((TextView) dialog.findViewById(R.id.title_text)).getText().toString();
    }
}
