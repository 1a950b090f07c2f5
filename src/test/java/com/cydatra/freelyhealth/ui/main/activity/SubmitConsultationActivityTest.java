/*
 * Checks what happens when a question is submitted on the free consultation form for a user whose
 * session has ended elsewhere. The server's refusal shows as the toast "token失效", the progress
 * dialog closes, and the cached user token reads back empty.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The free consultation form: a question sent with a session that has ended elsewhere. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SubmitConsultationActivityTest {

    @Test
    public void aQuestionWithAnEndedSessionClosesTheProgressAndSaysSo() {
        // The ended session is set up before the form is built and the question sent, so the
        // submission meets it.
        StandIn.sessionEndedElsewhere("13800004501");
        Activity form = Robolectric.buildActivity(SubmitConsultationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.contentEdit)).setText("体检报告里的结节要紧吗");
        StandIn.tap(form.findViewById(R.id.confirmBtn));
        StandIn.until("the refusal", () -> "token失效".equals(StandIn.toast()));
        // ShadowDialog.getLatestDialog has to be the progress dialog opened by the tap, so no
        // other dialog may open between the tap and this check.
        StandIn.until("the progress closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", UserCache.getAppUserToken());
    }
}
