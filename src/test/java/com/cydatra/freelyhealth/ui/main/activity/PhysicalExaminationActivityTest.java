package com.cydatra.freelyhealth.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.model.OrderList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.order.SubmitOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** Job 20: browse the check-up packages, open one and order it with an add-on (left unpaid). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhysicalExaminationActivityTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void packageOpensAndOrdersWithAnAddition() {
        StandIn.login("13800002001");
        Activity list = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.mRecyclerView);
        StandIn.until("the package groups", () -> StandIn.texts(groups).contains("肺癌早筛套餐"));
        View cell = find(groups, "肺癌早筛套餐");
        cell.performClick();
        Intent details = next();
        assertEquals(GoodsNewDetailsActivity.class.getName(), details.getComponent().getClassName());

        Activity goods = Robolectric.buildActivity(GoodsNewDetailsActivity.class, details).setup().get();
        View submit = goods.findViewById(R.id.submitOrderBtn);
        submit.performClick();
        Intent form = next();
        assertEquals(SubmitOrderActivity.class.getName(), form.getComponent().getClassName());

        Activity order = Robolectric.buildActivity(SubmitOrderActivity.class, form).setup().get();
        TextView total = order.findViewById(R.id.bottomLayout).findViewById(R.id.priceTv);
        RecyclerView additions = order.findViewById(R.id.more_recyclerview);
        StandIn.until("the price and the additions", () -> total.getText().toString().equals("合计：¥899.00")
                && additions.getAdapter() != null && additions.getAdapter().getItemCount() == 3);
        find(additions, "肿瘤标志物12项").performClick();
        StandIn.until("the total with the addition", () -> total.getText().toString().equals("合计：¥1259.00"));

        ((TextView) order.findViewById(R.id.addressEdit)).setText("北京市");
        order.findViewById(R.id.submitOrderBtn).performClick();
        StandIn.until("the pay dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.alipay_layout).performClick();
        StandIn.until("Alipay's answer", () -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // the server keeps the order of the package and its addition, unpaid
        Order kept = latestOrder();
        assertEquals("1", kept.getStatus());
        assertEquals("1259.00", kept.getSumprice());
    }

    /** The user's newest order, as the order list (MyOrder) asks the server for it. */
    public static Order latestOrder() {
        AtomicReference<Order> kept = new AtomicReference<>();
        new BaseAllRequest<OrderList>() {
            @Override
            public void onRequest(OrderList reply) {
                kept.set(reply.getData().getOrders().get(0));
            }
        }.startBaseAllRequest("", RequestManage.getOrderList(UserCache.getAppUserToken(), "", "1", "10"));
        StandIn.until("the order list", () -> kept.get() != null);
        return kept.get();
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found.isClickable() ? found : clickableParent(found);
                }
            }
        }
        return null;
    }

    private static View clickableParent(View view) {
        View v = view;
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertTrue("no clickable view around " + view, v != null);
        return v;
    }
}
