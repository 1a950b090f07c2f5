/*
 * Checks the system notice list that NotifyListActivity shows when started with INTENT_TYPE 1.
 * Notices come from orders and consultation requests made through the testing helpers, and an
 * unread notice carries a pointNumberTv marker. Tapping a notice starts the screen it concerns
 * with that item's id, and the head's right text marks every notice as read. Started screens are
 * read back as intents from the application's shadow, and only their target class and extras are
 * checked. A pause and resume of the list's controller reloads the list, which is how the read
 * state and the paging after a return show up.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.Screens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.order.OrderDetailsActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My system notifications, and the screens they lead to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NotifyListActivityTest {

    /** The notification list, as 我的消息 opens it. */
    static ActivityController<NotifyListActivity> notifications() {
        // setup runs create, start and resume, so the first load of notices has already been asked
        // for when the controller is returned.
        return Robolectric.buildActivity(NotifyListActivity.class, new Intent().putExtra("INTENT_TYPE", 1)).setup();
    }

    static View screen(ActivityController<NotifyListActivity> list) {
        // The decor view is the window's root, so Screens and StandIn.texts search every view on
        // the screen.
        return list.get().getWindow().getDecorView();
    }

    static Intent next() {
        // getNextStartedActivity removes the intent it returns, so successive calls give the
        // started screens in order, one per tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void anUnreadNoticeOfMyOrderOpensTheOrderAndIsThenRead() {
        StandIn.login("13800003901");
        String order = Orders.service("pl3", "张三", "13800003901");
        ActivityController<NotifyListActivity> list = notifications();
        // The body text is matched inside the joined texts, and that same joined string is the
        // failure message, so a mismatch shows what was on screen.
        StandIn.until("the notice", () -> StandIn.texts(screen(list)).contains("服务消息"));
        assertTrue(StandIn.texts(screen(list)).toString(), StandIn.texts(screen(list)).toString().contains("已提交，请尽快完成支付。"));
        // The number of shown markers is the number of unread notices; one order gives one.
        assertEquals(1, Screens.shown(screen(list), R.id.pointNumberTv).size());

        Screens.first(screen(list), R.id.notifyLayout).performClick();
        // peek on the list's own shadow only looks, leaving the intent in place for next() to
        // remove.
        StandIn.until("the order", () -> shadowOf(list.get()).peekNextStartedActivity() != null);
        Intent opened = next();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order, opened.getStringExtra("orderID"));

        // back on the list, the notice is read
        list.pause().resume();
        // After the reload the marker must be gone while the notice itself is still listed.
        StandIn.until("the notice read", () -> Screens.shown(screen(list), R.id.pointNumberTv).isEmpty()
                && StandIn.texts(screen(list)).contains("服务消息"));
    }

    @Test
    public void allReadClearsTheMarkersAndEachNoticeOpensWhatItConcerns() {
        StandIn.login("13800003902");
        // A consultation request and then an order give this user two notices.
        String consultation = Consultations.request("胃镜结果会诊");
        String order = Orders.service("pl4", "李四", "13800003902");
        ActivityController<NotifyListActivity> list = notifications();
        // Both notices must first show as unread, one marker each.
        StandIn.until("two unread notices", () -> Screens.shown(screen(list), R.id.pointNumberTv).size() == 2);
        assertTrue(StandIn.texts(screen(list)).toString(), StandIn.texts(screen(list)).toString().contains("会诊消息"));

        // Marking all as read must clear both markers while both rows stay in the list.
        list.get().getHeadRightTextView().performClick();
        StandIn.until("no unread notice", () -> Screens.shown(screen(list), R.id.pointNumberTv).isEmpty()
                && Screens.shown(screen(list), R.id.notifyLayout).size() == 2);

        // Rows are in shown order: the order's notice, made after the consultation, comes first,
        // so the newest notice heads the list.
        List<View> rows = Screens.shown(screen(list), R.id.notifyLayout);
        rows.get(0).performClick();
        // Each next() takes the intent started by the tap just before it.
        Intent first = next();
        assertEquals(OrderDetailsActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(order, first.getStringExtra("orderID"));
        rows.get(1).performClick();
        Intent second = next();
        assertEquals(ConsultationRequestDetailsActivity.class.getName(), second.getComponent().getClassName());
        assertEquals(consultation, second.getStringExtra("consultationAppointmentID"));
    }

    @Test
    public void afterLoadingMoreComingBackShowsEachNoticeOnce() {
        StandIn.login("13800003903");
        for (int i = 0; i < 16; i++) { // one notice each, one more than a page (15)
            Orders.service("pl3", "张三", "13800003903");
        }
        ActivityController<NotifyListActivity> list = notifications();
        XRecyclerView rows = list.get().findViewById(R.id.mRecyclerView);
        // notices leaves out the header and footer, so 15 is one full page.
        StandIn.until("the first page", () -> notices(rows) == 15);
        // Each try scrolls to the last adapter position, until the layout manager reports that
        // position as the last visible one, which means the footer is on screen.
        StandIn.until("the list's end", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return ((LinearLayoutManager) rows.getLayoutManager()).findLastVisibleItemPosition() == rows.getAdapter().getItemCount() - 1;
        });
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the scroll comes to rest at the end
        // 16 means the second page has added the one notice left over.
        StandIn.until("the second page", () -> notices(rows) == 16);

        list.pause().resume();
        // Waiting for the count to leave 16 catches the moment the reload has replaced the list,
        // before the assertion below checks what replaced it.
        StandIn.until("the notices again", () -> notices(rows) != 16);
        assertEquals(15, notices(rows)); // reloaded from page 1, not all 16 and the last page again
    }

    /** The notices in the list: its rows less the pull-to-refresh header and the load-more footer. */
    private static int notices(XRecyclerView rows) {
        // With no adapter yet the count is 0; otherwise two rows are taken off, e.g. 17 adapter
        // items mean 15 notices.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount() - 2;
    }
}
