/*
 * Books packages from the home grid's details page through InspectAppointmentOrderActivity. The
 * lung-screening package goes straight to the confirmation and on to the pay step, and its order
 * stays on the server with status "1". The gastroscopy package refuses to book until a plan is
 * picked, then passes the plan's id and is priced at the plan's price. The confirmation activity
 * is built from the intent the details page started, so whatever that page puts on the intent is
 * what the form sees.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A package of the home grid, its details, the confirmation and the pay step (left unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PackageDetailsNewActivityTest {

    @Test
    public void packageIsBookedAndHandedToWechatPay() {
        StandIn.login("13800002101");
        // as the home grid starts it (MainFragment)
        Intent grid = new Intent(RuntimeEnvironment.getApplication(), PackageDetailsNewActivity.class)
                .putExtra("id", "p5").putExtra("goodsid", "g201").putExtra("isshow", "1")
                .putExtra("name", "肺癌早筛套餐").putExtra("INTENT_TYPE", 0);
        // The details page is ready when the ¥899 price, the 男士版 plan and the service rule text
        // are all shown.
        Activity details = Robolectric.buildActivity(PackageDetailsNewActivity.class, grid).setup().get();
        StandIn.until("the details and plans", () -> {
            List<String> texts = StandIn.texts(details.getWindow().getDecorView());
            return texts.contains("¥899") && texts.contains("男士版")
                    && "一人一次，不可转让。".equals(((TextView) details.findViewById(R.id.service_rule_tv)).getText().toString());
        });
        StandIn.tap(details.findViewById(R.id.submitOrderBtn));
        // For this package the booking goes on without a plan being picked, unlike the gastroscopy
        // package below.
        Intent confirm = shadowOf(details).getNextStartedActivity();
        assertEquals(InspectAppointmentOrderActivity.class.getName(), confirm.getComponent().getClassName());

        Activity order = Robolectric.buildActivity(InspectAppointmentOrderActivity.class, confirm).setup().get();
        TextView pay = order.findViewById(R.id.pay_pirce_tv);
        // The confirmation's total must read exactly 899.00 before the name and phone are typed.
        StandIn.until("the price", () -> pay.getText().toString().equals("899.00"));
        ((TextView) order.findViewById(R.id.nameEdit)).setText("张三");
        ((TextView) order.findViewById(R.id.phoneEdit)).setText("13800002101");
        order.findViewById(R.id.submitOrderBtn).performClick();
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The pay button is clicked without choosing a channel, and the WeChat-not-installed toast
        // ends the attempt.
        dialog.findViewById(R.id.pay_btn).performClick();
        StandIn.until("WeChat's answer", () -> "您还没有安装微信，请安装后再支付".equals(StandIn.toast()));
        // The first of the user's orders is read; this user has placed just this one in the test.
        Order kept = Orders.mine().get(0);
        assertEquals("肺癌早筛套餐", kept.getName());
        assertEquals("1", kept.getStatus());
    }

    @Test
    public void gastroscopyIsBookedOnlyWithAPlanAtThePlansPrice() {
        StandIn.login("13800002102");
        Intent grid = new Intent(RuntimeEnvironment.getApplication(), PackageDetailsNewActivity.class)
                .putExtra("id", "p6").putExtra("goodsid", "g202").putExtra("isshow", "1")
                .putExtra("name", "无痛肠/胃镜").putExtra("INTENT_TYPE", 0);
        Activity details = Robolectric.buildActivity(PackageDetailsNewActivity.class, grid).setup().get();
        RecyclerView plans = details.findViewById(R.id.mRecyclerView);
        // Both plans must be listed before the tap, so the refusal below comes from no plan being
        // chosen rather than from the plans not having loaded.
        StandIn.until("the plans", () -> StandIn.texts(plans).contains("VIP检查套餐") && StandIn.texts(plans).contains("普通检查套餐"));
        TextView book = details.findViewById(R.id.submitOrderBtn);
        // With no plan picked, the tap only changes the button text to 请选择套餐 and starts nothing.
        StandIn.tap(book);
        assertEquals("请选择套餐", book.getText().toString());
        assertNull(shadowOf(details).getNextStartedActivity());

        // Picking the VIP plan turns the button back to 立即预定, and the intent started next carries
        // pl9 as packageID.
        ExamScreens.click(plans, "VIP检查套餐");
        assertEquals("立即预定", book.getText().toString());
        StandIn.tap(book);
        Intent confirm = shadowOf(details).getNextStartedActivity();
        assertEquals("pl9", confirm.getStringExtra("packageID"));
        Activity order = Robolectric.buildActivity(InspectAppointmentOrderActivity.class, confirm).setup().get();
        // The confirmation shows the plan's type and must be priced at the plan's 3280.00, not the
        // package's own price.
        assertEquals("VIP套餐检查", ((TextView) order.findViewById(R.id.package_type_tv)).getText().toString());
        TextView pay = order.findViewById(R.id.pay_pirce_tv);
        StandIn.until("the plan's price", () -> pay.getText().toString().equals("3280.00"));
    }
}
