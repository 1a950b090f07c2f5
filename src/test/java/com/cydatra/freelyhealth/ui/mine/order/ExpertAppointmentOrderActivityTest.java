/*
 * Runs the famous-doctor booking flow under Robolectric on a fixed 360x740dp screen, and each test
 * logs in with its own phone number before anything else. The first test goes from the service
 * details page through the order form to the pay dialog, then checks the order the server kept.
 * The second walks the coupon picker and back. The third checks the form's refusals and that a
 * second submit leaves one order with a new id. Robolectric records started intents instead of
 * launching them, so each activity is built from the intent the previous one started, and results
 * are carried back by hand.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.testing.Views;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.CouponListByIdActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Book a famous-doctor appointment (名医有约) and pay: the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ExpertAppointmentOrderActivityTest {

    /**
     * Goods id used by all three tests; the second and third open the order form with it directly
     * and skip the details page.
     */
    static final String EXPERT = "284f669e-124d-11e9-9bda-00163e0ea421";

    @Test
    public void buyingCreatesAnUnpaidOrderAndHandsItToAlipay() {
        StandIn.login("13800001401");
        // INTENT_TYPE 2 and the expert.html page on the test server open the details. The order
        // button is tapped only after the price text reads 599, so the page's data is in before
        // the tap.
        Activity service = Robolectric.buildActivity(MedicalServiceDetailsActivity.class, new Intent()
                .putExtra("goodsID", EXPERT).putExtra("title", "名医有约")
                .putExtra("loadUrl", StandIn.server() + "/h5/expert.html").putExtra("INTENT_TYPE", 2)).setup().get();
        TextView price = service.findViewById(R.id.pirce_tv);
        StandIn.until("the service's price", () -> "599".equals(price.getText().toString()));
        StandIn.tap(service.findViewById(R.id.submitOrderBtn));

        // The started intent is checked to target ExpertAppointmentOrderActivity and then used to
        // build the form, so the extras the details page put on it reach the form.
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(ExpertAppointmentOrderActivity.class.getName(), next.getComponent().getClassName());
        Activity order = Robolectric.buildActivity(ExpertAppointmentOrderActivity.class, next).setup().get();
        EditText name = order.findViewById(R.id.nameEdit);
        TextView total = order.findViewById(R.id.pay_pirce_tv);
        // The form is ready when the patient field shows its default 本人, the plan name has loaded
        // and the total contains 599. Only then is the name replaced, so the typed name lands
        // after the default.
        StandIn.until("the plan, the patient and the total", () -> "本人".equals(name.getText().toString())
                && "主任医师门诊".equals(((TextView) order.findViewById(R.id.package_name_tv)).getText().toString())
                && total.getText().toString().contains("599"));
        name.setText("张三");
        StandIn.tap(order.findViewById(R.id.submitOrderBtn));

        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        // Choosing the Alipay row before pay_btn selects that channel. The attempt ends with the
        // 支付失败 toast, after which the order must still exist with status "1", which this class
        // treats as unpaid.
        StandIn.tap(pay.findViewById(R.id.alipay_layout));
        StandIn.tap(pay.findViewById(R.id.pay_btn));
        StandIn.until("Alipay's answer", () -> "支付失败".equals(StandIn.toast()));
        // Drains the main looper so tasks still queued by the failed payment run before the saved
        // order is read.
        shadowOf(Looper.getMainLooper()).idle();

        Order saved = Orders.only();
        assertEquals("1", saved.getStatus());
        assertEquals("张三", saved.getPatientname());
        // The full 599.00 is expected because this user claimed no coupons, unlike the user in the
        // next test.
        assertEquals("599.00", saved.getSumprice());
    }

    /**
     * The largest coupon that fits comes off the total (sumPriceOne); the picker lists the others
     * as unusable, and "不使用" puts the full price back, the price the order is made at.
     */
    @Test
    public void bestCouponComesOffAndCanBeDropped() {
        StandIn.login("13800001402");
        Orders.claimCoupons();
        Activity order = Robolectric.buildActivity(ExpertAppointmentOrderActivity.class,
                new Intent().putExtra("goodsID", EXPERT).putExtra("title", "名医有约")).setup().get();
        TextView coupon = order.findViewById(R.id.couponTv);
        TextView total = order.findViewById(R.id.pay_pirce_tv);
        // With coupons claimed, the form applies the ¥50 coupon by itself, so the total must
        // contain 599 - 50 = 549.
        StandIn.until("the coupon taken off", () -> "-¥50".equals(coupon.getText().toString()) && total.getText().toString().contains("549"));

        StandIn.tap(coupon);
        // The intent is kept in toCoupons because receiveResult below needs that same request
        // intent to match the result.
        Intent toCoupons = shadowOf(order).getNextStartedActivity();
        Activity coupons = Robolectric.buildActivity(CouponListByIdActivity.class, toCoupons).setup().get();
        ViewPager tabs = coupons.findViewById(R.id.vp_content);
        StandIn.until("the usable coupon", () -> StandIn.texts(tabs).contains("新人体检券"));
        // Page 1 of the pager holds the unusable coupons. Switching without smooth scroll changes
        // the page at once, so its texts can be read straight away.
        tabs.setCurrentItem(1, false);
        StandIn.until("the unusable coupons", () -> StandIn.texts(tabs).containsAll(List.of("会诊优惠券", "健康管理立减券")));
        tabs.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.tap(coupons.findViewById(R.id.no_use_btn));
        // Robolectric does not pass one built activity's result to another, so the coupon list's
        // result code and intent are handed to the form here. The form must then show 不使用优惠券 and a
        // total back at 599.
        shadowOf(order).receiveResult(toCoupons, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        StandIn.until("the full price", () -> "不使用优惠券".equals(coupon.getText().toString()) && total.getText().toString().contains("599"));

        StandIn.tap(order.findViewById(R.id.submitOrderBtn));
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The order is made at the price on screen when it is submitted: 599.00, not 549.00,
        // because the coupon was dropped.
        assertEquals("599.00", Orders.only().getSumprice());
    }

    /** Name and phone are required and checked; a second submit replaces the unpaid draft. */
    @Test
    public void badInputIsRefusedAndResubmitReplacesTheDraft() {
        StandIn.login("13800001403");
        Activity order = Robolectric.buildActivity(ExpertAppointmentOrderActivity.class,
                new Intent().putExtra("goodsID", EXPERT).putExtra("title", "名医有约")).setup().get();
        EditText name = order.findViewById(R.id.nameEdit);
        EditText phone = order.findViewById(R.id.phoneEdit);
        TextView total = order.findViewById(R.id.pay_pirce_tv);
        StandIn.until("the form", () -> "本人".equals(name.getText().toString()) && total.getText().toString().contains("599"));
        View submit = order.findViewById(R.id.submitOrderBtn);

        // An empty name gets the fill-in toast. A seven-digit phone then gets the phone toast.
        // Neither attempt may leave an order behind.
        name.setText("");
        StandIn.tap(submit);
        assertEquals("还有信息没有填写,请填写完再进行提交", StandIn.toast());
        name.setText("张三");
        phone.setText("1380000");
        Views.aSecondLater();
        StandIn.tap(submit);
        assertEquals("请输入正确的手机号码", StandIn.toast());
        assertTrue(Orders.mine().isEmpty());

        phone.setText("13800001403");
        Views.aSecondLater();
        StandIn.tap(submit);
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null);
        // The first draft's id is kept. After the pay dialog is dismissed and submit is tapped
        // again, the wait passes only when there is exactly one order and its id differs from the
        // first, so the new draft replaced the old one instead of adding to it.
        String first = Orders.only().getId();
        ShadowDialog.getLatestDialog().dismiss();
        Views.aSecondLater();
        StandIn.tap(submit);
        StandIn.until("the new draft", () -> {
            List<Order> orders = Orders.mine();
            return orders.size() == 1 && !first.equals(orders.get(0).getId());
        });
    }
}
