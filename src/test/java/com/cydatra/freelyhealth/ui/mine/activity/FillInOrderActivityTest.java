/*
 * Exercises the order form, either re-ordering a cancelled order by its order ID or ordering a
 * package by goods ID. form() creates the form, lets it take its server replies until the total
 * price text matches, and only then runs it through to visible. Orders are prepared through the
 * Orders helper, which claims coupons and places and cancels service orders. Afterwards they are
 * checked in MyOrderActivity's unpaid tab through MyOrderActivityTest.tab. Submits go through
 * submit(), which spaces taps more than a second apart using the static field submitted, shared by
 * every test in the class.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.server.event.IdentifiCodeEvent;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.Screens;
import com.cydatra.freelyhealth.testing.StandIn;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Ordering again from a cancelled order, on the form filled in from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FillInOrderActivityTest {

    /**
     * The form for ordering the order again, started as the order list starts it, once the
     * server's replies have filled it in (its picture then is the order's, not the placeholder
     * of the code).
     */
    static ActivityController<FillInOrderActivity> form(Intent intent, String total) {
        // Only create() runs before the wait, so the server replies are handled while the form is
        // not yet started; the price text is then polled until it equals the expected total, e.g.
        // "¥549.00" for the ¥599 package less the ¥50 coupon.
        ActivityController<FillInOrderActivity> form = Robolectric.buildActivity(FillInOrderActivity.class, intent).create();
        TextView price = form.get().findViewById(R.id.price);
        StandIn.until("the total " + total, () -> price.getText().toString().equals(total));
        // The rest of the lifecycle runs once the data is in; postCreate gets a null saved state,
        // as for a fresh start.
        return form.start().postCreate(null).resume().visible();
    }

    static String text(ActivityController<FillInOrderActivity> form, int id) {
        // Trimmed so padding at the ends doesn't affect comparisons; inner spaces, as in the
        // package line, are kept.
        return ((TextView) form.get().findViewById(id)).getText().toString().trim();
    }

    /**
     * Static, so the one-second spacing also holds from one test to the next in the same run; it
     * starts at 0.
     */
    private static long submitted;

    /** Taps submit, a second after the last tap (the button lets no quicker tap through). */
    static void submit(ActivityController<FillInOrderActivity> form) {
        // The button drops a tap that comes within a second of the last, so this wait keeps
        // back-to-back submits from being lost.
        StandIn.until("a second since the last tap", () -> System.currentTimeMillis() - submitted > 1000);
        form.get().findViewById(R.id.submitOrderBtn).performClick();
        submitted = System.currentTimeMillis();
    }

    @Test
    public void aCancelledOrderIsOrderedAgainOnItsFilledInFormWithTheBestCouponAndStaysUnpaid() {
        StandIn.login("13800003701");
        Orders.claimCoupons();
        Orders.cancel(Orders.service("pl3", "张三", "13800003701"));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        // The list loads asynchronously, so tab 0 is polled until the cancelled order's row shows.
        StandIn.until("the cancelled order", () -> MyOrderActivityTest.tab(orders, 0).contains("已取消"));
        // The first row's leftBtn starts the form; MyOrderActivityTest.next returns the intent
        // that click started.
        Screens.first(orders.getWindow().getDecorView(), R.id.leftBtn).performClick();
        Intent again = MyOrderActivityTest.next();
        assertEquals(FillInOrderActivity.class.getName(), again.getComponent().getClassName());

        // The form filled in from the cancelled order shows the ¥599 package, the best claimed
        // coupon at -¥50 and the total ¥549.00, along with the order's age and phone.
        ActivityController<FillInOrderActivity> form = form(again, "¥549.00");
        assertEquals("名医有约", text(form, R.id.serviceTypeTv));
        assertEquals("主任医师门诊     ¥599", text(form, R.id.packageTypeTv));
        assertEquals("-¥50", text(form, R.id.couponTv));
        assertEquals("40", text(form, R.id.ageEdit));
        assertEquals("13800003701", text(form, R.id.phoneEdit));

        submit(form);
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The WeChat option lives in the dialog's own view tree, so it is found there and not in
        // the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechatpay_layout).performClick();
        StandIn.until("WeChat's answer", () -> "您还没有安装微信，请安装后再支付".equals(StandIn.toast()));
        // Once the payment request has finished, no subscriber for IdentifiCodeEvent is left
        // registered on the default EventBus.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(IdentifiCodeEvent.class)); // the request left the bus

        // the new order waits unpaid, at the price less the coupon
        MyOrderActivity after = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        // Tab 1 lists unpaid orders; it is polled until the new order appears.
        StandIn.until("the new order", () -> MyOrderActivityTest.tab(after, 1).contains("名医有约"));
        // The row's text holds the discounted total next to the pay label, so the order was saved
        // at ¥549.00 and left unpaid.
        assertTrue(MyOrderActivityTest.tab(after, 1), MyOrderActivityTest.tab(after, 1).contains("¥549.00, 立即支付"));
    }

    @Test
    public void payingAnOrderCancelledMeanwhileIsRefusedAndSaysSo() {
        StandIn.login("13800003704");
        String id = Orders.service("pl3", "赵六", "13800003704");
        Orders.cancel(id);
        ActivityController<FillInOrderActivity> form = form(new Intent(RuntimeEnvironment.getApplication(), FillInOrderActivity.class)
                .putExtra("orderID", id).putExtra("title", "名医有约"), "¥599.00");
        submit(form);
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        // While the pay dialog is up, every order of this user with status "1" is cancelled, so
        // the order the form holds is stale when payment is asked for.
        for (Order order : Orders.mine()) { // cancelled on another device
            if ("1".equals(order.getStatus())) {
                Orders.cancel(order.getId());
            }
        }
        // Paying now gets a reply with no order in it, and the form shows the refusal toast
        // instead of going on to WeChat.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechatpay_layout).performClick();
        StandIn.until("the refusal", () -> "订单状态不能支付".equals(StandIn.toast())); // its reply holds no order
    }

    @Test
    public void theFormRefusesMissingOrWrongDetailsAndAnotherSubmitReplacesTheDraftOrder() {
        StandIn.login("13800003702");
        String id = Orders.service("pl3", "李四", "13800003702");
        Orders.cancel(id);
        Intent again = new Intent(RuntimeEnvironment.getApplication(), FillInOrderActivity.class)
                .putExtra("orderID", id).putExtra("title", "名医有约");
        ActivityController<FillInOrderActivity> form = form(again, "¥599.00");
        // This user has claimed no coupons, so the coupon line shows the no-coupon text.
        assertEquals("无可用优惠券", text(form, R.id.couponTv));
        EditText age = form.get().findViewById(R.id.ageEdit);
        EditText phone = form.get().findViewById(R.id.phoneEdit);

        // An empty age is caught as a missing field before any other check runs.
        age.setText("");
        submit(form);
        assertEquals("还有信息没有填写,请填写完再进行提交", StandIn.toast());
        age.setText("12345678901");
        // No submit comes first: the age field itself shows the wrong-age toast as the eleven
        // digits are typed, replacing the missing-field toast.
        assertEquals("请输入正确的年龄", StandIn.toast());
        submit(form);
        // Submitting with that age gives the same toast again.
        assertEquals("请输入正确的年龄", StandIn.toast());
        age.setText("45");
        // Ten digits, one short, so the phone check fails.
        phone.setText("1380000370");
        submit(form);
        assertEquals("请输入正确的手机号码", StandIn.toast());
        // None of the refused submits opened a dialog, so none of them got as far as ordering.
        assertEquals(null, ShadowDialog.getLatestDialog());

        phone.setText("13800003702");
        submit(form);
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        // Dismissing the dialog leaves the draft order on the server; the next submit is expected
        // to replace it.
        ShadowDialog.getLatestDialog().dismiss();
        submit(form);
        // The first, dismissed dialog is still the latest until a new one appears, so the wait is
        // on isShowing and not on null.
        StandIn.until("the second pay dialog", () -> ShadowDialog.getLatestDialog().isShowing());

        // one draft order waits to be paid, not two
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        StandIn.until("the draft order", () -> MyOrderActivityTest.tab(orders, 1).contains("名医有约"));
        String unpaid = MyOrderActivityTest.tab(orders, 1);
        // indexOf equals lastIndexOf only when the title occurs once, so the second submit left
        // one unpaid draft, not two.
        assertEquals(unpaid, unpaid.indexOf("名医有约"), unpaid.lastIndexOf("名医有约"));
    }

    @Test
    public void anotherPackageWithNoUsableCouponIsOrderedWithoutTheFirstPackagesCoupon() {
        StandIn.login("13800003703");
        Orders.claimCoupons();
        // Ordered by goods ID instead of from an existing order, with this user's coupons claimed
        // first.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), FillInOrderActivity.class)
                .putExtra("goodsID", "284f669e-124d-11e9-9bda-00163e0ea421").putExtra("title", "名医有约");
        ActivityController<FillInOrderActivity> form = form(order, "¥549.00");
        assertEquals("-¥50", text(form, R.id.couponTv));
        ((EditText) form.get().findViewById(R.id.nameEdit)).setText("王五");
        ((EditText) form.get().findViewById(R.id.ageEdit)).setText("52");
        ((EditText) form.get().findViewById(R.id.phoneEdit)).setText("13800003703");
        submit(form);
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();

        // the draft holds the 50 off coupon, and no other one applies to the cheaper package
        StandIn.tap(form.get().findViewById(R.id.packageTypeTv));
        ExamScreens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "副主任医师门诊     ¥399");
        // Both must hold at once: the first package's coupon no longer shows and the total is the
        // bare ¥399.00.
        StandIn.until("the package without a coupon", () -> text(form, R.id.couponTv).equals("无可用优惠券")
                && text(form, R.id.price).equals("¥399.00"));
        submit(form);
        StandIn.until("the second pay dialog", () -> ShadowDialog.getLatestDialog().isShowing());

        // the order waits unpaid at the total the form showed
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("INTENT_TYPE", 0)).setup().get();
        StandIn.until("the draft order", () -> MyOrderActivityTest.tab(orders, 1).contains("名医有约"));
        // The draft is saved at ¥399.00, the total the form showed, without the earlier ¥50 off.
        assertTrue(MyOrderActivityTest.tab(orders, 1), MyOrderActivityTest.tab(orders, 1).contains("¥399.00, 立即支付"));
    }
}
