/*
 * Exercises the app's JPush receiver by broadcasting intents in JPush's form: push builds the
 * intent and extra builds its JSON payload from key-value pairs. Around each test, the test object
 * is registered on the default EventBus, so every HomePageEvent is recorded as "code:message".
 * Orders and consultations are created through the app's own requests. latestNotice reads the
 * newest notice and started pops the next activity the application started. Each test then checks
 * which screen opened and whether the notice was marked read.
 */
package com.cydatra.freelyhealth.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.order.OrderDetailsActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.udesk.UdeskChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications that JPush delivers to the app, and what opening one shows. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * onEvent fills this list as the receiver's work arrives, so tests poll it with StandIn.until
     * and do not assert right away.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(HomePageEvent event) {
        events.add(event.getStateCode() + ":" + event.getMessage());
    }

    @Before
    public void listen() {
        StandIn.server();
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // The default EventBus outlives each test object. Without unregistering, an old instance
        // would keep collecting events into a finished test's list.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Broadcasts a notification's action to the app as JPush does, with its extras: the id of the
     * notification in the tray, its title and text, and the push's own fields as JSON.
     */
    static void push(String action, JSONObject extra) {
        // The action gets the cn.jpush.android.intent. prefix, so NOTIFICATION_OPENED becomes
        // cn.jpush.android.intent.NOTIFICATION_OPENED. The category and package are the app's own.
        Intent intent = new Intent("cn.jpush.android.intent." + action)
                .addCategory(RuntimeEnvironment.getApplication().getPackageName())
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 418)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "直医")
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息")
                .putExtra("cn.jpush.android.MSG_ID", "20190001")
                .putExtra("cn.jpush.android.EXTRA", extra.toString());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    static JSONObject extra(String... kv) throws JSONException {
        JSONObject extra = new JSONObject();
        // Arguments are read as key then value. For example, extra("msgid", "7") gives
        // {"msgid":"7"}. An odd count throws ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) {
            extra.put(kv[i], kv[i + 1]);
        }
        return extra;
    }

    /** My notices, newest first, as the notification list reads them. */
    static JsonObject latestNotice() {
        // Asks for page "1" with 15 per page and takes element 0, which throws if the user has no
        // notices. Each test calls it only after creating an order or a consultation.
        return Orders.send(RequestManage.getUserMsgList(UserCache.getAppUserToken(), "1", "15"))
                .getAsJsonArray("userMsgList").get(0).getAsJsonObject();
    }

    static Intent started() {
        // getNextStartedActivity removes the intent it returns. Each call moves on to the next
        // started activity and gives null when none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openingAPushAboutMyOrderShowsTheOrderToPayAndReadsItsNotice() throws JSONException {
        StandIn.login("13800004001");
        String order = Orders.service("pl3", "张三", "13800004001");
        String notice = latestNotice().get("id").getAsString();

        push("NOTIFICATION_RECEIVED", extra("forWardTarget", "0008", "msgid", notice, "orderid", order));
        // A received push posts a HomePageEvent with code 10010 and message 1, without opening any
        // screen.
        StandIn.until("the arrival", () -> events.contains("10010:1"));
        push("NOTIFICATION_OPENED", extra("forWardTarget", "0008", "msgid", notice, "orderid", order));
        // The wait uses peek and not get, so it does not consume the intent that started() reads
        // next.
        StandIn.until("the order", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = started();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order, opened.getStringExtra("orderID"));
        // The order opens with isPay set. Re-reading the notice then shows its status as "1",
        // meaning opening the push marked it read.
        assertTrue(opened.getBooleanExtra("isPay", false));
        assertEquals("1", latestNotice().get("status").getAsString());
    }

    @Test
    public void aPushsTargetChoosesWhatOpens() throws JSONException {
        StandIn.login("13800004002");
        String consultation = Consultations.request("乳腺结节会诊");
        String notice = latestNotice().get("id").getAsString();

        // 0001: the consultation request that the notice is about
        push("NOTIFICATION_OPENED", extra("forWardTarget", "0001", "msgid", notice, "mdtid", consultation));
        StandIn.until("the consultation", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = started();
        assertEquals(ConsultationRequestDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(consultation, opened.getStringExtra("consultationAppointmentID"));

        // any other target: customer service, at once
        push("NOTIFICATION_OPENED", extra("forWardTarget", "0005", "msgid", notice));
        StandIn.until("customer service", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(UdeskChatActivity.class.getName(), started().getComponent().getClassName());
        // Opening customer service also posts a 10010:0 event. events.toString() is the failure
        // message, so a miss shows which events did arrive.
        assertTrue(events.toString(), events.contains("10010:0"));

        // a notice that can't be read opens nothing (once its refusal and a later reply are in)
        push("NOTIFICATION_OPENED", extra("forWardTarget", "0008", "msgid", "no-such-notice", "orderid", "1"));
        latestNotice();
        // A null here means the unknown msgid started no activity at all.
        assertNull(started());
    }
}
