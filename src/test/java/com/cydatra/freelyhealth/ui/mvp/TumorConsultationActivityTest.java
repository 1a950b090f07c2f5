/*
 * Walks the expert-team screens, building each next activity from the Intent the previous one
 * started, so the extras one screen puts in are exactly what the next reads. The first test goes
 * from the team list to a team page to a doctor's profile, tapping rows found by their text
 * through Views.row. It also checks the share link logged under the tag cydatra_Tab_Share. The
 * second test opens the profile and the team page directly with hand-made extras and checks where
 * their entries lead. StandIn.server() is called before any screen is built.
 */
package com.cydatra.freelyhealth.ui.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.MyDoctorTeamActivity;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.testing.Views;
import com.cydatra.freelyhealth.ui.main.activity.ExpertDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import io.rong.imkit.conversation.ConversationActivity;

/** The expert teams, a team's page (shared through the share board) and a doctor's profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class TumorConsultationActivityTest {

    @Test
    public void teamListLeadsToTeamAndDoctor() {
        StandIn.server();
        Activity teams = Robolectric.buildActivity(TumorConsultationActivity.class, new Intent()).setup().get();
        RecyclerView list = teams.findViewById(R.id.mRecyclerView);
        StandIn.until("the teams", () -> StandIn.texts(list).containsAll(List.of("肺癌多学科诊疗团队", "乳腺癌专病团队")));
        // The tap goes to the row's teamLayout child, the view that carries the click, rather than
        // to the row itself.
        StandIn.tap(Views.row(list, "肺癌多学科诊疗团队").findViewById(R.id.teamLayout));

        // Robolectric's getNextStartedActivity takes the Intent off the queue, so it is read once
        // and passed straight to buildActivity.
        Intent toTeam = shadowOf(teams).getNextStartedActivity();
        Activity team = Robolectric.buildActivity(MyDoctorTeamActivity.class, toTeam).setup().get();
        RecyclerView members = team.findViewById(R.id.mRecyclerView);
        StandIn.until("the team page", () -> StandIn.texts(team.getWindow().getDecorView()).contains("团队负责人：王建国")
                && StandIn.texts(members).contains("李敏"));
        StandIn.tap(team.findViewById(R.id.rightTv)); // 分享
        StandIn.until("the share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Picks item 0 of the share board; only the last entry under the tag is compared, so
        // earlier log entries under it don't matter.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("cydatra_Tab_Share");
        assertEquals("shareUrl====" + StandIn.server() + "/h5/team-t1.html", shared.get(shared.size() - 1).msg);
        StandIn.tap(Views.row(members, "李敏").findViewById(R.id.expertLayout));

        Intent toDoctor = shadowOf(team).getNextStartedActivity();
        // The team's chat group "group-t1" rides along to the profile; the second test passes the
        // same value in by hand.
        assertEquals("group-t1", toDoctor.getStringExtra("chatID"));
        Activity doctor = Robolectric.buildActivity(ExpertDetailsActivity.class, toDoctor).setup().get();
        StandIn.until("the profile", () -> StandIn.texts(doctor.getWindow().getDecorView())
                .containsAll(List.of("李敏", "肿瘤内科|副主任医师", "擅长肺癌靶向治疗与免疫治疗。")));
    }

    /** The profile's video entry says "敬请期待" until the tenth tap; 预约 and 申请会诊 lead to the service page. */
    @Test
    public void doctorAndTeamEntriesLeadOn() {
        StandIn.server();
        Activity doctor = Robolectric.buildActivity(ExpertDetailsActivity.class,
                new Intent().putExtra("doctorID", "doc1").putExtra("chatID", "group-t1")).setup().get();
        View video = doctor.findViewById(R.id.video_consultationLayout);
        // Nine taps give only the "敬请期待" toast and start nothing; the tenth tap is the first that
        // starts ConversationActivity.
        for (int i = 0; i < 9; i++) {
            StandIn.tap(video);
        }
        assertEquals("敬请期待", StandIn.toast());
        assertNull(shadowOf(doctor).getNextStartedActivity());
        StandIn.tap(video);
        assertEquals(ConversationActivity.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());

        StandIn.tap(doctor.findViewById(R.id.reservation_consultationLayout));
        Intent book = shadowOf(doctor).getNextStartedActivity();
        assertEquals(MedicalServiceDetailsActivity.class.getName(), book.getComponent().getClassName());
        // The booking entry must carry this exact goodsID string to MedicalServiceDetailsActivity.
        assertEquals("284f669e-124d-11e9-9bda-00163e0ea421", book.getStringExtra("goodsID"));

        Activity team = Robolectric.buildActivity(MyDoctorTeamActivity.class, new Intent().putExtra("teamId", "t1")).setup().get();
        StandIn.tap(team.findViewById(R.id.apply_consultation_btn));
        Intent apply = shadowOf(team).getNextStartedActivity();
        // With 0 as the getIntExtra default, a missing INTENT_TYPE fails here instead of passing.
        assertEquals(4, apply.getIntExtra("INTENT_TYPE", 0));
        assertEquals("t1", apply.getStringExtra("teamID"));
    }
}
