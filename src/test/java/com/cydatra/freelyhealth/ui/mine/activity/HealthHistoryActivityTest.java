/*
 * Checks the health history page and its section editor. history() logs in through Records, opens
 * the health records page, follows its history link and waits for the disease summary to load.
 * edit() taps a section, stops the history page and takes the editor it started. After a save, the
 * history page is restarted and resumed, and its summaries are polled for the saved values. tag()
 * picks a tag in an editor's flow layout by its label text. The last test taps submit before the
 * main looper has run, to check that the editor stays open.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A member's health history: a section's tags and text, summed up on the history page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HealthHistoryActivityTest {

    /**
     * Each child of the flow is a group whose first child is the label; the first tag whose label
     * equals name is clicked, and a missing label fails the test.
     */
    private static void tag(ViewGroup flow, String name) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            ViewGroup tag = (ViewGroup) flow.getChildAt(i);
            if (((TextView) tag.getChildAt(0)).getText().toString().equals(name)) {
                tag.performClick();
                return;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /** The history page of the user's own record, reached from the health records. */
    private static ActivityController<HealthHistoryActivity> history(String phone) {
        Records.login(phone);
        HealthRecordsActivity records = Robolectric.buildActivity(HealthRecordsActivity.class).setup().get();
        // The records page has loaded once some text in its view tree starts with 本人.
        StandIn.until("the member card", () -> StandIn.texts(records.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("本人")));
        records.findViewById(R.id.health_history_tv).performClick();
        ActivityController<HealthHistoryActivity> history = Robolectric.buildActivity(HealthHistoryActivity.class,
                org.robolectric.Shadows.shadowOf(records).getNextStartedActivity()).setup();
        // A non-empty disease summary marks that the history reply has been handled.
        StandIn.until("the history", () -> history.get().diseaseHistoryTv.getText().length() > 0);
        return history;
    }

    /** Opens the section's editor from the history page and waits for its data. */
    private static EditHealthHistoryActivity edit(ActivityController<HealthHistoryActivity> history, View section) {
        Records.tapAgain(section);
        // The page is paused and stopped before the editor is taken, so a later restart() runs its
        // restart and resume path.
        history.pause().stop();
        EditHealthHistoryActivity edit = Records.next(history.get());
        // Lets the editor's section reply be handled before any tag is tapped.
        Records.settle();
        return edit;
    }

    @Test
    public void editedDiseaseHistoryShowsInItsSummary() {
        ActivityController<HealthHistoryActivity> history = history("13800003001");
        EditHealthHistoryActivity edit = edit(history, history.get().diseaseHistoryLayout);
        tag(edit.historyTypeFlowlayout, "糖尿病");
        tag(edit.historyTypeFlowlayout, "冠心病");
        edit.historyTypeEdit.setText("2015年确诊");
        // The head's right text is the editor's submit action.
        edit.getHeadRightTextView().performClick(); // 提交
        StandIn.until("the save", edit::isFinishing);

        // The stopped page is restarted and resumed, and the summary below is polled until it
        // shows the saved values.
        history.restart().resume();
        // The summary lists the tags in the order tapped, then the free text, joined with 、.
        StandIn.until("the summary", () -> history.get().diseaseHistoryTv.getText().toString().trim().equals("糖尿病、冠心病、2015年确诊"));
    }

    @Test
    public void noneTagClearsTheOthersAndMarriageJoinsBothStatuses() {
        ActivityController<HealthHistoryActivity> history = history("13800003002");
        EditHealthHistoryActivity allergy = edit(history, history.get().allergyHistoryLayout);
        tag(allergy.historyTypeFlowlayout, "青霉素");
        allergy.historyTypeEdit.setText("芒果");
        // Picking the none tag after others unticks them and empties the free text, as the next
        // line checks; the saved summary is then just the none tag.
        tag(allergy.historyTypeFlowlayout, "无");
        assertEquals("", allergy.historyTypeEdit.getText().toString());
        allergy.getHeadRightTextView().performClick();
        StandIn.until("the save", allergy::isFinishing);
        history.restart().resume();
        StandIn.until("the allergy summary", () -> history.get().allergyHistoryTv.getText().toString().trim().equals("无"));

        EditHealthHistoryActivity marriage = edit(history, history.get().marryHistoryLayout);
        // The married and birthed radios are both set; the summary later joins the two statuses
        // with 、.
        marriage.findViewById(R.id.married_rtn).performClick();
        marriage.findViewById(R.id.birthed_rtn).performClick();
        Records.tapAgain(marriage.getHeadRightTextView());
        // The editor finishes only after its save, so the wait on isFinishing covers both statuses
        // being stored.
        StandIn.until("both saves", marriage::isFinishing);
        history.restart().resume();
        StandIn.until("the marriage summary", () -> history.get().marryHistoryTv.getText().toString().equals("已婚、已生育"));
    }

    @Test
    public void submitBeforeTheHistoryHasLoadedKeepsTheEditorOpen() {
        ActivityController<HealthHistoryActivity> history = history("13800003003");
        Records.tapAgain(history.get().drugHistoryLayout);
        history.pause().stop();
        // the editor is up, but its section's reply is not in yet (the main looper has not run)
        ActivityController<EditHealthHistoryActivity> drug = Robolectric.buildActivity(EditHealthHistoryActivity.class,
                org.robolectric.Shadows.shadowOf(history.get()).getNextStartedActivity()).create().start().resume();
        drug.get().getHeadRightTextView().performClick(); // 提交
        drug.visible();
        Records.settle();
        // The early submit leaves the editor open; once settled, the flow shows the section's 4
        // tags.
        assertFalse(drug.get().isFinishing());
        assertEquals(4, drug.get().historyTypeFlowlayout.getChildCount());
    }
}
