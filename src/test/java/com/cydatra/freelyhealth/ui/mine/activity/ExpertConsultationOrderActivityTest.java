/*
 * Covers applying for a remote expert consultation on a medical-record clip. From the service
 * page, with its agreement ticked, the submit button starts the order form. There the demand and a
 * clip picked through ChoiceMedicalRecordActivity are entered, and a submit leads to the success
 * page, whose order button opens the saved request with its price. The form's checks run in a
 * fixed order, each with its own toast. A form opened with a team id lists the team's doctors and
 * sends their names with the request. pickClip hands the picker's result back to the form by hand,
 * because Robolectric does not deliver results between separately built activities.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.testing.Views;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.SubmitSuccessActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Apply for a remote expert consultation on a medical-record clip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ExpertConsultationOrderActivityTest {

    /**
     * Goods id of the remote consultation service. It is used both to open the service page and to
     * open the form directly.
     */
    static final String VIDEO = "284f6734-124d-11e9-9bda-00163e0ea421";

    @Test
    public void applicationOnAClipIsSubmittedAndKept() {
        StandIn.login("13800001601");
        Consultations.clip("肺结节复查");
        // The service page is opened with INTENT_TYPE 3. The submit button reading 提交申请 is taken
        // as the sign that the page has finished loading.
        Activity service = Robolectric.buildActivity(MedicalServiceDetailsActivity.class, new Intent()
                .putExtra("goodsID", VIDEO).putExtra("title", "远程会诊")
                .putExtra("loadUrl", StandIn.server() + "/h5/video.html").putExtra("INTENT_TYPE", 3)).setup().get();
        TextView submit = service.findViewById(R.id.submitOrderBtn);
        StandIn.until("the service", () -> "提交申请".equals(submit.getText().toString()));
        ((CheckBox) service.findViewById(R.id.choiceIv)).setChecked(true);
        StandIn.tap(submit);

        // The form is built from the intent the service page started, so the goods id arrives
        // however that page passes it.
        Activity form = Robolectric.buildActivity(ExpertConsultationOrderActivity.class, shadowOf(service).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.themeEdit)).setText("请专家评估手术方案");
        pickClip(form, "肺结节复查");
        StandIn.tap(form.findViewById(R.id.submitBtn));

        // peekNextStartedActivity leaves the intent in place, so the next line can consume it.
        StandIn.until("the success page", () -> shadowOf(form).peekNextStartedActivity() != null);
        Activity done = Robolectric.buildActivity(SubmitSuccessActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.headTitleTv)).getText().toString());
        StandIn.tap(done.findViewById(R.id.orderBtn));
        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class, shadowOf(done).getNextStartedActivity()).setup().get();
        // The details showing the demand and the price confirm that the request was stored.
        StandIn.until("the request kept", () -> StandIn.texts(details.getWindow().getDecorView())
                .containsAll(List.of("请专家评估手术方案", "¥3000.00")));
    }

    /**
     * The agreement must be ticked; then a record clip, the demand and, when 指定专家 is chosen,
     * an expert's name are required, in that order.
     */
    @Test
    public void agreementClipDemandAndNamedExpertAreRequired() {
        StandIn.login("13800001602");
        Consultations.clip("胃镜复查");
        Activity service = Robolectric.buildActivity(MedicalServiceDetailsActivity.class, new Intent()
                .putExtra("goodsID", VIDEO).putExtra("title", "远程会诊").putExtra("INTENT_TYPE", 3)).setup().get();
        TextView submit = service.findViewById(R.id.submitOrderBtn);
        StandIn.until("the service", () -> "提交申请".equals(submit.getText().toString()));
        // Submitting without ticking choiceIv must show the agreement toast and start nothing.
        StandIn.tap(submit);
        assertEquals("请先同意网络会诊协议", StandIn.toast());
        assertNull(shadowOf(service).getNextStartedActivity());

        // The form is then opened directly with only the goods id, so the remaining checks run
        // without the service page.
        Activity form = Robolectric.buildActivity(ExpertConsultationOrderActivity.class, new Intent().putExtra("goodsID", VIDEO)).setup().get();
        StandIn.tap(form.findViewById(R.id.submitBtn));
        assertEquals("请先选择病历信息", StandIn.toast());
        pickClip(form, "胃镜复查");
        // Repeated submits are spaced by Views.aSecondLater, and each later toast is expected only
        // after it.
        Views.aSecondLater();
        StandIn.tap(form.findViewById(R.id.submitBtn));
        assertEquals("请填写会诊诉求，再进行下一步操作。", StandIn.toast());
        ((EditText) form.findViewById(R.id.themeEdit)).setText("内镜下切除是否可行");
        ((RadioButton) form.findViewById(R.id.yBtn)).setChecked(true);
        Views.aSecondLater();
        StandIn.tap(form.findViewById(R.id.submitBtn));
        assertEquals("您选择了指定专家会诊，请输入指定专家姓名。", StandIn.toast());
        // No activity was started after the three refusals, so none of them let the form through.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** Applying from a team names its doctors, and they go with the request. */
    @Test
    public void aTeamsDoctorsAreNamedInTheRequest() {
        StandIn.login("13800001603");
        Consultations.clip("胃镜复查");
        // With teamID "t3" the form loads the team's doctors and preselects yBtn.
        Activity form = Robolectric.buildActivity(ExpertConsultationOrderActivity.class, new Intent()
                .putExtra("goodsID", VIDEO).putExtra("teamID", "t3")).setup().get();
        RecyclerView experts = form.findViewById(R.id.mRecyclerView);
        StandIn.until("the team's doctors", () -> StandIn.texts(experts).containsAll(List.of("刘洋", "黄蕾")));
        assertTrue(((RadioButton) form.findViewById(R.id.yBtn)).isChecked());
        ((EditText) form.findViewById(R.id.themeEdit)).setText("内镜下切除是否可行");
        pickClip(form, "胃镜复查");
        // No expert name is typed, yet the submit succeeds, so the team's doctors meet the
        // named-expert requirement.
        StandIn.tap(form.findViewById(R.id.submitBtn));

        StandIn.until("the success page", () -> shadowOf(form).peekNextStartedActivity() != null);
        // The details are built from the consultationAppointmentID extra of the success intent,
        // without building the success page.
        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class, new Intent()
                .putExtra("consultationAppointmentID", shadowOf(form).getNextStartedActivity().getStringExtra("consultationAppointmentID"))).setup().get();
        // The names come back joined by a comma with no space, in the order they were listed.
        StandIn.until("the named doctors", () -> StandIn.texts(details.getWindow().getDecorView()).contains("刘洋,黄蕾"));
    }

    /** Taps the record line, picks the clip in the picker and brings it back to the form. */
    static void pickClip(Activity form, String clip) {
        StandIn.tap(form.findViewById(R.id.nameTv));
        // The picker intent is awaited with peekNextStartedActivity and only then consumed.
        StandIn.until("the record picker", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        assertEquals(ChoiceMedicalRecordActivity.class.getName(), toPicker.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(ChoiceMedicalRecordActivity.class, toPicker).setup().get();
        StandIn.until("the clip", () -> StandIn.texts(picker.getWindow().getDecorView()).contains(clip));
        RecyclerView clips = picker.findViewById(R.id.myOrderRecyclerView);
        StandIn.tap(Views.row(clips, clip).findViewById(R.id.medical_record_layout));
        // The picker's result code and intent are delivered to the form with receiveResult,
        // matched to the original request intent.
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The record line now shows the clip's name, which confirms the form took the result.
        assertEquals(clip, ((TextView) form.findViewById(R.id.nameTv)).getText().toString());
    }
}
