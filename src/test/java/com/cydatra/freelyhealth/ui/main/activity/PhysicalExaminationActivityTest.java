/*
 * Walks the check-up screens by building each activity from the intent the previous tap started,
 * taken from the application's queue by next. The first test orders a package with one addition
 * and pays through Alipay, which fails and leaves the order unpaid on the server. The second
 * follows grouped packages and the package tabs. opened repeats the group-screen step: it checks
 * which screen was asked for, taps the named package there and returns the details intent.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.MyTijianListActivity;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesActivity3;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesListActivity;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.order.SubmitOrderActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Browse the check-up packages, open one and order it with an add-on (left unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhysicalExaminationActivityTest {

    private static Intent next() {
        // Reads the application's queue, so it finds the intent whichever activity started it;
        // each call removes one intent, so calls must follow the taps in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void packageOpensAndOrdersWithAnAddition() {
        StandIn.login("13800002001");
        Activity list = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.mRecyclerView);
        StandIn.until("the package groups", () -> StandIn.texts(groups).contains("肺癌早筛套餐"));
        ExamScreens.click(groups, "肺癌早筛套餐");
        Intent details = next();
        assertEquals(GoodsNewDetailsActivity.class.getName(), details.getComponent().getClassName());

        Activity goods = Robolectric.buildActivity(GoodsNewDetailsActivity.class, details).setup().get();
        View submit = goods.findViewById(R.id.submitOrderBtn);
        StandIn.tap(submit);
        Intent form = next();
        assertEquals(SubmitOrderActivity.class.getName(), form.getComponent().getClassName());

        Activity order = Robolectric.buildActivity(SubmitOrderActivity.class, form).setup().get();
        TextView total = order.findViewById(R.id.bottomLayout).findViewById(R.id.priceTv);
        RecyclerView additions = order.findViewById(R.id.more_recyclerview);
        // Both the base price and three additions must be shown before one is picked.
        StandIn.until("the price and the additions", () -> total.getText().toString().equals("合计：¥899.00")
                && additions.getAdapter() != null && additions.getAdapter().getItemCount() == 3);
        ExamScreens.click(additions, "肿瘤标志物12项");
        // Picking 肿瘤标志物12项 raises the total by its price: 899.00 + 360.00 = 1259.00.
        StandIn.until("the total with the addition", () -> total.getText().toString().equals("合计：¥1259.00"));

        ((TextView) order.findViewById(R.id.addressEdit)).setText("北京市");
        ((TextView) order.findViewById(R.id.phoneEdit)).setText("13800002001");
        StandIn.tap(order.findViewById(R.id.submitOrderBtn));
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.alipay_layout).performClick();
        // The pay dialog's Alipay choice ends in the 支付失败 toast, yet the order is already on the
        // server.
        StandIn.until("Alipay's answer", () -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // the server keeps the order of the package and its addition, unpaid
        Order kept = Orders.mine().get(0);
        // Status 1 is the kept order's state after the failed payment.
        assertEquals("1", kept.getStatus());
        // The kept sum includes the addition, matching the screen's total.
        assertEquals("1259.00", kept.getSumprice());
    }

    /** A grouped package opens its list (CT its own screen), and the 体检套餐 tabs list the packages by kind. */
    @Test
    public void groupsAndTabsLeadToTheirPackages() {
        // This test runs without logging in.
        StandIn.server();
        Activity list = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.mRecyclerView);
        StandIn.until("the package groups", () -> StandIn.texts(groups).contains("CT检查"));
        ExamScreens.click(groups, "综合体检");
        // 综合体检 opens the list screen, whose 基础版 package carries the id g204.
        assertEquals("g204", opened(PhysicalExaminationServicesListActivity.class, "综合体检·基础版").getStringExtra("goodsID"));
        ExamScreens.click(groups, "CT检查");
        // CT检查 opens a different screen class, whose 头颅CT package carries g208.
        assertEquals("g208", opened(PhysicalExaminationServicesActivity3.class, "头颅CT").getStringExtra("goodsID"));

        StandIn.tap(list.findViewById(R.id.package_layout));
        // The tab screen is built from the intent that the package_layout tap queued.
        Activity tabs = Robolectric.buildActivity(MyTijianListActivity.class, next()).setup().get();
        View pages = tabs.findViewById(R.id.vp_content);
        StandIn.until("the first tab's packages", () -> StandIn.texts(pages).contains("无痛肠/胃镜"));
        // The first tab lists only its own kind, so a package of another kind must be absent.
        assertFalse(StandIn.texts(pages).contains("上门采血检")); // another kind's
    }

    /** Starts the screen that the last tap asked for, taps the package there (listed once); returns the details page it asks for. */
    private static Intent opened(Class<? extends Activity> screen, String item) {
        // Consumes the intent of the caller's last tap.
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity group = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView rows = group.findViewById(R.id.mRecyclerView);
        StandIn.until("the group's packages", () -> StandIn.texts(rows).contains(item));
        // The package must appear exactly once; a duplicated row fails here.
        assertEquals(1, Collections.frequency(StandIn.texts(rows), item));
        ExamScreens.click(rows, item);
        Intent details = next();
        assertEquals(GoodsNewDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }
}
