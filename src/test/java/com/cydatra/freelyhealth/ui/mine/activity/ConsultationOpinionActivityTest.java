package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19: the group video consultation and the opinion need a paid, held consultation, which
 * can't be had here (payment stays unpaid). What runs: an unpaid request offers neither, and the
 * opinion page of an unfinished consultation says there is none yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ConsultationOpinionActivityTest {

    @Test
    public void unpaidConsultationHasNoVideoNorOpinionYet() {
        StandIn.login("13800001901");
        String id = Consultations.request("请专家评估肺结节");
        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class,
                new Intent().putExtra("consultationAppointmentID", id)).setup().get();
        StandIn.until("the details", () -> StandIn.texts(details.getWindow().getDecorView()).contains("请专家评估肺结节"));
        assertFalse(details.findViewById(R.id.videoChatLayout).isShown());
        assertFalse(details.findViewById(R.id.consultation_opinion_tv).isShown());

        Activity opinion = Robolectric.buildActivity(ConsultationOpinionActivity.class, new Intent()
                .putExtra("INTENT_TYPE", 0).putExtra("consultationAppointmentID", id)).setup().get();
        StandIn.until("the server's answer", () -> "会诊尚未完成，暂无会诊意见".equals(StandIn.toast()));
        assertTrue(((TextView) opinion.findViewById(R.id.goodsDetailsTv)).getText().toString().isEmpty());
    }
}
