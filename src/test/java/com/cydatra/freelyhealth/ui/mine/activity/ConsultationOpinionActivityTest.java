/*
 * Follows a consultation request from its details page into the group chat and the written
 * opinion, and checks that an unpaid request offers neither. Each test files a request through
 * Consultations for a freshly logged-in user. It then rewrites the request's stored fields with
 * Consultations.set to move it between states. After each change the details page is built again,
 * so the page loads the new state. details opens that page by request id and returns once the
 * page's texts include the topic.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.StandIn;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import io.rong.imkit.conversation.ConversationActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The group video consultation and the consultation opinion of a request. Payment stays
 * unpaid here, so the test itself sets the request in the stand-in's store to how a paid and held
 * consultation looks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ConsultationOpinionActivityTest {

    /**
     * Returns only after the topic appears somewhere under the decor view, so callers can inspect
     * entries whose visibility depends on the loaded state.
     */
    static Activity details(String id, String topic) {
        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class,
                new Intent().putExtra("consultationAppointmentID", id)).setup().get();
        StandIn.until("the details", () -> StandIn.texts(details.getWindow().getDecorView()).contains(topic));
        return details;
    }

    @Test
    public void heldConsultationOpensItsGroupChatAndFinishedOneShowsTheOpinion() {
        StandIn.login("13800001902");
        String id = Consultations.request("请专家会诊胃部肿物");

        // The fields change only in the store, and the held page is built afterwards, so it reads
        // them when it loads.
        Consultations.set(id, "status", "3", "jinru", "1"); // paid, its group open
        Activity held = details(id, "请专家会诊胃部肿物");
        StandIn.tap(held.findViewById(R.id.videoChatLayout)); // 视频会诊
        Intent chat = shadowOf(held).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The conversation's title is the request's topic, which ties the started chat to this
        // request's group.
        assertEquals("请专家会诊胃部肿物", Robolectric.buildActivity(ConversationActivity.class, chat).setup().get().getTitle().toString());

        Consultations.set(id, "status", "4"); // finished
        // A new details page is built for status 4, because the held page still shows the state it
        // loaded.
        Activity finished = details(id, "请专家会诊胃部肿物");
        StandIn.tap(finished.findViewById(R.id.consultation_opinion_tv)); // 会诊意见书
        Activity opinion = Robolectric.buildActivity(ConsultationOpinionActivity.class, shadowOf(finished).getNextStartedActivity()).setup().get();
        TextView text = opinion.findViewById(R.id.goodsDetailsTv);
        StandIn.until("the opinion", () -> text.getText().toString().startsWith("建议完善增强CT"));
        RecyclerView images = opinion.findViewById(R.id.mRecyclerView);
        // This opinion is expected to have exactly one image row, and the first child's picture
        // layout is tapped next.
        StandIn.until("the opinion's image", () -> images.getChildCount() == 1);
        images.getChildAt(0).findViewById(R.id.pictureLayout).performClick();
        Intent preview = shadowOf(opinion).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The image list arrives as an untyped serializable extra, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> shown = (ArrayList<ImageItem>) preview.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        // The expected path is built from StandIn.server(), so the check holds whatever base
        // address that returns.
        assertEquals(StandIn.server() + "/img/diagnose-1.png", shown.get(0).path);
    }

    @Test
    public void unpaidConsultationHasNoVideoNorOpinionYet() {
        StandIn.login("13800001901");
        String id = Consultations.request("请专家评估肺结节");
        Activity details = details(id, "请专家评估肺结节");
        // isShown is false when the view or any of its ancestors is not visible, so these checks
        // pass however the page hides the two entries.
        assertFalse(details.findViewById(R.id.videoChatLayout).isShown());
        assertFalse(details.findViewById(R.id.consultation_opinion_tv).isShown());

        // The opinion screen is opened directly with INTENT_TYPE 0 and the id, because the unpaid
        // page shows no entry to it.
        Activity opinion = Robolectric.buildActivity(ConsultationOpinionActivity.class, new Intent()
                .putExtra("INTENT_TYPE", 0).putExtra("consultationAppointmentID", id)).setup().get();
        StandIn.until("the server's answer", () -> "会诊尚未完成，暂无会诊意见".equals(StandIn.toast()));
        // This runs after the refusal toast, so the empty text reflects the server's answer and
        // not the page before it loaded.
        assertTrue(((TextView) opinion.findViewById(R.id.goodsDetailsTv)).getText().toString().isEmpty());
    }
}
