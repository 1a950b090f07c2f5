/*
 * Covers one clip's records, which come from two visits made by Records.visits. The first test
 * reaches the clip from the clips screen and checks its count of two. It then opens the new-record
 * screen filled in with the clip's name and filters by hospital in the search screen. The second
 * test puts the list into batch mode from the header menu, deletes one ticked record, shares the
 * clip and deletes the clip itself. list opens the clip straight from the ids and waits for its
 * rows. menu reopens the header popup on every call and taps a single entry, so every menu step
 * goes through a fresh popup.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** A clip's records: listed, searched, batch-deleted, shared, and the clip deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyMedicalRecordListActivityTest {

    static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * ids[0] is the health record and ids[1] the clip, and the wait on the 放疗科 row makes sure the
     * records have loaded before callers act on the list.
     */
    static MyMedicalRecordListActivity list(String[] ids) {
        MyMedicalRecordListActivity clip = Robolectric.buildActivity(MyMedicalRecordListActivity.class, new Intent()
                .putExtra("healthRecordsID", ids[0]).putExtra("clipName", "门诊病历").putExtra("clipID", ids[1])
                .putExtra("healthRecordsName", "本人")).setup().get();
        StandIn.until("the clip's records", () -> Records.row(page(clip), R.id.medical_record_layout, "放疗科") != null);
        return clip;
    }

    /** Taps an entry of the header's 操作 menu. */
    static void menu(MyMedicalRecordListActivity clip, int entry) {
        Records.tapAgain(clip.getHeadRightTextView());
        // The newest popup window the application has shown is the one just opened by the tap, so
        // the entry is looked up in it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
    }

    @Test
    public void clipListsItsRecordsAndSearchFiltersThem() {
        Records.visits("13800003501", "门诊病历", "北京协和医院/胸外科", "北京大学肿瘤医院/放疗科");
        MyMedicalRecordsActivity mine = MyMedicalRecordsActivityTest.clips("13800003501");
        View clips = page(mine);
        StandIn.until("the clip", () -> Records.row(clips, R.id.health_record_clip_count_layout, "门诊病历") != null);
        // A clip row's texts are its name followed by its record count, here 2 for the two visits.
        assertEquals(List.of("门诊病历", "2"), StandIn.texts(Records.row(clips, R.id.health_record_clip_count_layout, "门诊病历")));
        Records.row(clips, R.id.health_record_clip_count_layout, "门诊病历").performClick();
        MyMedicalRecordListActivity clip = Records.next(mine);
        StandIn.until("the records", () -> Records.row(page(clip), R.id.medical_record_layout, "胸外科") != null
                && Records.row(page(clip), R.id.medical_record_layout, "放疗科") != null);

        // Outside batch mode, newAddBtn opens the new-record screen, which must show the clip's
        // name.
        Records.tapAgain(clip.newAddBtn);
        NewMedicalRecordsActivity visit = Records.next(clip);
        assertEquals("门诊病历", visit.clipNameTv.getText().toString());

        clip.searchEdit.performClick();
        SearchMedicalRecordListActivity search = Records.next(clip);
        // Typing 肿瘤 must keep the row of the hospital whose name contains it and drop the other
        // hospital's row.
        search.searchEdit.setText("肿瘤");
        StandIn.until("the found record", () -> Records.row(page(search), R.id.medical_record_layout, "北京大学肿瘤医院") != null
                && Records.row(page(search), R.id.medical_record_layout, "北京协和医院") == null);
    }

    @Test
    public void batchDeleteNeedsAChoiceShareLinksTheClipAndTheClipCanGo() {
        String[] ids = Records.visits("13800003502", "门诊病历", "北京协和医院/胸外科", "北京大学肿瘤医院/放疗科");
        MyMedicalRecordListActivity clip = list(ids);

        menu(clip, R.id.batch_tv);
        // Batch mode turns newAddBtn into 删除, and tapping it with nothing ticked gives the
        // no-choice toast.
        assertEquals("删除", clip.newAddBtn.getText().toString());
        Records.tapAgain(clip.newAddBtn);
        assertEquals("您还没有选择病历哦", StandIn.toast());
        Records.row(page(clip), R.id.medical_record_layout, "胸外科").performClick(); // ticks it
        Records.tapAgain(clip.newAddBtn);
        // With one record ticked, the confirmation text counts 1.
        assertEquals("您确定删除1份病历吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandIn.until("the batch delete", () -> Records.row(page(clip), R.id.medical_record_layout, "胸外科") == null);
        assertTrue(Records.row(page(clip), R.id.medical_record_layout, "放疗科") != null);
        // After the delete the button reads 新建病历 again, so batch mode has ended.
        assertEquals("新建病历", clip.newAddBtn.getText().toString());

        menu(clip, R.id.share_tv);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Picking the first share item logs the link under the tag cydatra_Share; the newest entry
        // must end with the detail page's query carrying the health record id ids[0] and the clip
        // id ids[1].
        shadowOf(board).clickOnItem(0);
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("cydatra_Share");
        assertTrue(shared.get(shared.size() - 1).msg, shared.get(shared.size() - 1).msg
                .endsWith("/DiseaseDetail_new.html?id=" + ids[0] + "&bid=" + ids[1]));

        menu(clip, R.id.delete_tv);
        // The wait also needs the latest dialog to be a SweetAlertDialog whose title names this
        // clip, so an earlier dialog cannot meet it.
        StandIn.until("the question", () -> ShadowDialog.getLatestDialog() instanceof com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_text)).getText().toString().equals("删除\"门诊病历\""));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Deleting the clip finishes its screen, and the success toast follows.
        StandIn.until("the clip deleted", clip::isFinishing);
        assertEquals("删除成功", StandIn.toast());
    }
}
