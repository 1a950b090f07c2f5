/*
 * Covers orders under Robolectric. Orders.service, Orders.goods and Orders.consultationFee create
 * orders for the logged-in user. The helpers read MyOrderActivity's tabs through tab, the next
 * started activity through next, and a details screen's status through status. The tests check
 * that an unpaid order is listed and that paying hands it to Alipay and WeChat without marking it
 * paid. They also check that cancelling an unpaid order moves it to cancelled with a reorder
 * button, and that a closed check-up details screen ignores a later WeChat pay event. Last, each
 * order type must open its own details class both from its row and from its pay button. Screens
 * are built by hand from the intents they started, because Robolectric records started activities
 * without launching them.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.OrderNewDetailsActivity;
import com.cydatra.freelyhealth.server.event.WechatPayEvent;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.Screens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.order.OrderDetailsActivity;

import java.time.Duration;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My orders, listed per status, and what an order's details let me do with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MyOrderActivityTest {

    /** The rows that a tab of the order list shows, as their texts (a tab brought to the front reloads them). */
    static String tab(MyOrderActivity orders, int position) {
        // The pager page at position is searched for the order RecyclerView. The wait needs some
        // text in it, so a tab with no rows never meets it. In these tests tab 0 shows all orders
        // and tab 1 the unpaid ones.
        View list = Screens.page(orders.findViewById(R.id.vp_content), position).findViewById(R.id.myOrderRecyclerView);
        StandIn.until("the rows of tab " + position, () -> !StandIn.texts(list).isEmpty());
        return StandIn.texts(list).toString();
    }

    static Intent next() {
        // Taken from the application's shadow, so activities started by any screen are seen; it
        // gives null when nothing else was started, which the closed-screen test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void myUnpaidOrderIsListedAndPayingHandsOverToTheSdksWhichLeaveItUnpaid() {
        StandIn.login("13800003601");
        // The order is created before the list is built so that the list's first load includes it.
        String id = Orders.service("pl3", "张三", "13800003601");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        StandIn.until("my order in the list", () -> tab(orders, 0).contains("名医有约"));
        // The client's phone must show masked, with the middle four digits hidden.
        assertTrue(tab(orders, 0), tab(orders, 0).contains("服务对象:张三（138****3601)"));
        assertTrue(tab(orders, 0), tab(orders, 0).contains("¥599.00"));

        // 立即支付 opens the order's details ready to pay, and the pay dialog comes up
        Screens.first(orders.getWindow().getDecorView(), R.id.leftBtn).performClick();
        Intent pay = next();
        assertEquals(OrderDetailsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("orderID"));
        // Built from the intent the pay button started, which carries the order id, the details
        // screen brings up the pay dialog without further taps.
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class, pay).setup();
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);

        // Alipay gets the server's order info and reports it not paid
        ShadowDialog.getLatestDialog().findViewById(R.id.alipay_layout).performClick();
        StandIn.until("Alipay's answer", () -> "支付失败".equals(StandIn.toast()));
        // WeChat's order info comes back and the SDK finds no WeChat to pay with
        controller.get().findViewById(R.id.bottomBtn).performClick();
        // The bottom button brings up a second pay dialog, which is read afresh because the first
        // one was already used for Alipay.
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.wechatpay_layout).performClick();
        StandIn.until("WeChat's answer", () -> "您还没有安装微信，请安装后再支付".equals(StandIn.toast()));

        // nothing marked the order paid
        assertEquals("订单状态：未支付", status(Robolectric.buildActivity(OrderDetailsActivity.class, pay).setup()));
    }

    /** The order's status in its details, once loaded (its row is the list's head). */
    static String status(ActivityController<OrderDetailsActivity> details) {
        // The status view may not exist until the details list has its head row, so the wait
        // checks it for null before reading its text.
        StandIn.until("the order's status", () -> details.get().findViewById(R.id.orderstatueTv) != null
                && ((TextView) details.get().findViewById(R.id.orderstatueTv)).getText().length() > 0);
        return ((TextView) details.get().findViewById(R.id.orderstatueTv)).getText().toString();
    }

    @Test
    public void cancellingMovesAnUnpaidOrderToCancelledWhereItOffersReorderingInstead() {
        StandIn.login("13800003602");
        String id = Orders.service("pl4", "李四", "13800003602");
        // A second unpaid order means the unpaid tab still has rows after the first is cancelled,
        // so tab(orders, 1) has something to wait on.
        Orders.service("pl3", "王五", "13800003602");
        // isPay false opens the details for viewing, while the buttons' intents in the last test
        // carry true.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderID", id).putExtra("isPay", false);
        ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup();
        assertEquals("订单状态：未支付", status(details));
        View screen = details.get().getWindow().getDecorView();
        assertEquals("立即支付", ((TextView) Screens.first(screen, R.id.bottomBtn)).getText().toString());

        Screens.first(screen, R.id.cancleBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandIn.until("the cancel", () -> "取消订单成功".equals(StandIn.toast()));
        // The details screen must be finishing once the cancel succeeds.
        assertTrue(details.get().isFinishing());

        // Reopened from the same intent, the order must read cancelled, show no cancel button, and
        // offer 重新预定, which starts FillInOrderActivity with the same order id.
        details = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup();
        assertEquals("订单状态：已取消", status(details));
        screen = details.get().getWindow().getDecorView();
        assertTrue(Screens.shown(screen, R.id.cancleBtn).isEmpty());
        assertEquals("重新预定", ((TextView) Screens.first(screen, R.id.bottomBtn)).getText().toString());
        Screens.first(screen, R.id.bottomBtn).performClick();
        Intent again = next();
        assertEquals(FillInOrderActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(id, again.getStringExtra("orderID"));

        // the 待支付 tab keeps only the other order; 全部 shows this one cancelled
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        StandIn.until("both tabs", () -> tab(orders, 1).contains("王五") && tab(orders, 0).contains("李四"));
        assertFalse(tab(orders, 1), tab(orders, 1).contains("李四"));
        String all = tab(orders, 0);
        // A row's texts come in order: status, service name, masked client, price and the details
        // action.
        assertTrue(all, all.contains("已取消, 名医有约, 服务对象:李四（138****3602), ¥399.00, 查看详情"));
    }

    /** The server keeps no nojg for a check-up order: its details still let me pay it, and once closed take no pay result. */
    @Test
    public void anUnpaidCheckupOrdersDetailsOpenThePayDialogAndOnceClosedIgnoreAPayResult() {
        StandIn.login("13800003604");
        String id = Orders.goods("g201", "钱二", "13800003604");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderNewDetailsActivity.class).putExtra("orderID", id).putExtra("isPay", false);
        ActivityController<OrderNewDetailsActivity> details = Robolectric.buildActivity(OrderNewDetailsActivity.class, open).setup();
        TextView bottom = details.get().findViewById(R.id.bottomBtn);
        TextView orderNo = details.get().findViewById(R.id.orderNoTv);
        // The wait needs both the order number and the pay label, so the details have loaded
        // before the tap.
        StandIn.until("the order's details", () -> orderNo.getText().length() > 0 && "立即支付".equals(bottom.getText().toString()));
        StandIn.tap(bottom);
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.wechatpay_layout) != null);

        // closed, it opens no success screen when WeChat later reports a payment
        ShadowDialog.getLatestDialog().dismiss();
        // The screen is destroyed before the event is posted, so any reaction to it would have to
        // come from a screen no longer alive.
        details.pause().stop().destroy();
        EventBus.getDefault().post(new WechatPayEvent("", 0));
        // Two seconds of main-looper time let any delayed reaction run before next() is checked
        // for null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(next());
    }

    /**
     * The taller 1280dp screen keeps all four rows on screen, so Screens.shown finds every row and
     * its button.
     */
    @Test
    @Config(qualifiers = "w360dp-h1280dp")
    public void anOrdersTypeAndNameChooseItsDetailsScreenAndItsButtonOpensThemToPay() {
        StandIn.login("13800003603");
        String service = Orders.service("pl3", "赵一", "13800003603");
        String checkup = Orders.goods("g201", "钱二", "13800003603");
        String scan = Orders.service("pl9", "孙三", "13800003603");
        // The consultation fee order is created last, so it heads the newest-first list and is
        // expected at index 0.
        String fee = Orders.consultationFee(Consultations.request("肺结节会诊"));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        // The remote-consultation row is the last order created, so once it shows in the unpaid
        // tab all four are there.
        StandIn.until("the four orders", () -> tab(orders, 1).contains("远程会诊"));
        View page = Screens.page(orders.findViewById(R.id.vp_content), 1);
        List<View> rows = Screens.shown(page, R.id.orderLayout);
        List<View> buttons = Screens.shown(page, R.id.leftBtn);
        assertEquals(4, rows.size());
        // newest first
        String[][] expected = {
                {fee, "com.cydatra.freelyhealth.ui.mine.activity.ConsultationOrderDetailsActivity"},
                {scan, "com.cydatra.freelyhealth.ui.mine.order.InspectAppointmentOrderDetailsActivity"},
                {checkup, "com.cydatra.freelyhealth.activity.OrderNewDetailsActivity"},
                {service, OrderDetailsActivity.class.getName()}};
        // Each row must start its own details class with the order id and isPay false, and that
        // order's 立即支付 button must start the same class with isPay true. next() is read after each
        // click, so each intent is matched to the click that started it.
        for (int i = 0; i < 4; i++) {
            rows.get(i).performClick();
            Intent view = next();
            assertEquals(expected[i][1], view.getComponent().getClassName());
            assertEquals(expected[i][0], view.getStringExtra("orderID"));
            assertFalse(view.getBooleanExtra("isPay", true));
            assertEquals("立即支付", ((TextView) buttons.get(i)).getText().toString());
            buttons.get(i).performClick();
            Intent pay = next();
            assertEquals(expected[i][1], pay.getComponent().getClassName());
            assertTrue(pay.getBooleanExtra("isPay", false));
        }
    }
}
