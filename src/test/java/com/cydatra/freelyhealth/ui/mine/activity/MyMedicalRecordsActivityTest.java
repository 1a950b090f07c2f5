/*
 * Holds the helpers the other clip tests share. clips logs in and reaches the clips screen from
 * HealthRecordsActivity, and newClip adds a clip through the screen's dialog. The test here checks
 * that a fresh user's new clip is listed next to the all-records row, both counting zero.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A new medical-record clip is listed under "all records", each with its count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyMedicalRecordsActivityTest {

    /** The clips page of the user's own record, reached from the health records. */
    static MyMedicalRecordsActivity clips(String phone) {
        Records.login(phone);
        HealthRecordsActivity records = Robolectric.buildActivity(HealthRecordsActivity.class).setup().get();
        // The health records screen is ready once a member card whose text starts with 本人 is
        // shown, and only after that is the clips button tapped.
        StandIn.until("the member card", () -> StandIn.texts(records.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("本人")));
        records.findViewById(R.id.my_medical_record_tv).performClick();
        MyMedicalRecordsActivity clips = Records.next(records);
        // Settling lets the clips screen finish loading before callers add clips or read rows.
        Records.settle();
        return clips;
    }

    /** Creates a clip through the screen's new-clip dialog. */
    static void newClip(MyMedicalRecordsActivity clips, String name) {
        // newClip does not wait for the new row; callers wait or settle themselves before creating
        // another clip.
        Records.tapAgain(clips.newAddBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editContent)).setText(name);
        dialog.findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void newClipIsListedWithTheAllRecordsRow() {
        MyMedicalRecordsActivity clips = clips("13800003201");
        newClip(clips, "门诊病历");
        View page = clips.getWindow().getDecorView();
        StandIn.until("the new clip", () -> Records.row(page, R.id.health_record_clip_count_layout, "门诊病历") != null);
        // Each row's texts are its name followed by its record count, and a new user has zero
        // records in both rows.
        assertEquals(List.of("我的所有病例", "0"), StandIn.texts(Records.row(page, R.id.health_record_clip_count_layout, "我的所有病例")));
        assertEquals(List.of("门诊病历", "0"), StandIn.texts(Records.row(page, R.id.health_record_clip_count_layout, "门诊病历")));
    }
}
