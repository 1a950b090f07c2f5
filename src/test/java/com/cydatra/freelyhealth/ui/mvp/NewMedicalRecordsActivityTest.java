package com.cydatra.freelyhealth.ui.mvp;

import android.content.Intent;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.Records;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The variant of the new visit-record form opened from quick records, coupons and a record's fragment: it starts on the first clip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NewMedicalRecordsActivityTest {

    @Test
    public void startsOnTheRecordsFirstClip() {
        String[] ids = Records.visits("13800003303", "住院病历");
        NewMedicalRecordsActivity visit = Robolectric.buildActivity(NewMedicalRecordsActivity.class,
                new Intent().putExtra("healthRecordsID", ids[0])).setup().get();
        TextView clip = visit.findViewById(R.id.clip_name_tv);
        StandIn.until("the first clip", () -> clip.getText().toString().equals("住院病历"));
    }
}
