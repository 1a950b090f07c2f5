/*
 * Checks the coupon wallet and the coupon choice of an order. After Orders.claimCoupons gives a
 * fresh user coupons, the wallet lists them on its unused tab with value and threshold, and its
 * used tab shows the empty state. Each coupon's use button starts the details screen of its
 * product. CouponListByIdActivity, built by choice for one goods id, splits coupons by whether the
 * goods price reaches their threshold. Only usable coupons can be tapped to finish that screen
 * with the coupon's id and value as its result. page and texts read one tab of either screen
 * through its vp_content pager.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.Screens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.ServiceDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** My coupons, and using one on the product it is for. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CouponListActivityTest {

    /** The page of a coupon screen's tab, brought to the front. */
    static View page(FragmentActivity screen, int position) {
        return Screens.page(screen.findViewById(R.id.vp_content), position);
    }

    /**
     * Turns the texts of the tab's coupon list into one string with the collection's toString,
     * which separates elements with a comma and a space. That is why the assertions below match
     * runs such as "¥, 50, 新人体检券".
     */
    static String texts(FragmentActivity screen, int position) {
        return StandIn.texts(page(screen, position).findViewById(R.id.myOrderRecyclerView)).toString();
    }

    @Test
    public void myUnusedCouponsAreListedAndOneOpensTheProductItIsFor() {
        StandIn.login("13800003801");
        Orders.claimCoupons();
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        // The empty state is read from the whole page rather than from its list, the way texts
        // reads.
        StandIn.until("no used coupon", () -> StandIn.texts(page(coupons, 1)).contains("暂无数据，点击刷新"));
        StandIn.until("my coupons", () -> texts(coupons, 0).contains("健康管理立减券"));
        String unused = texts(coupons, 0);
        // The expected run fixes the order of texts within one coupon row: currency sign, value,
        // name, threshold, then the validity label.
        assertTrue(unused, unused.contains("¥, 50, 新人体检券, 满300可用, 使用期限:"));
        assertTrue(unused, unused.contains("100, 健康管理立减券, 满1000可用"));

        // Screens.shown collects the tab's visible use buttons in layout order. The last one is
        // taken as the management coupon and index 1 as the expert coupon, so the order in which
        // the coupons are listed decides which is which.
        List<View> use = Screens.shown(page(coupons, 0), R.id.use_state_tv);
        View management = use.get(use.size() - 1);
        management.performClick();
        Intent product = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MedicalServiceDetailsActivity.class.getName(), product.getComponent().getClassName());
        // The goodsID extra ties the tapped coupon to its product's details.
        assertEquals("284f65fe-124d-11e9-9bda-00163e0ea421", product.getStringExtra("goodsID"));

        // the expert coupon opens its service, and 购买 its order form
        use.get(1).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), service.getComponent().getClassName());
        Activity details = Robolectric.buildActivity(ServiceDetailsActivity.class, service).setup().get();
        StandIn.tap(details.findViewById(R.id.submitOrderBtn));
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(FillInOrderActivity.class.getName(), order.getComponent().getClassName());
        // This goods id differs from the management product's id, so each coupon names its own
        // product.
        assertEquals("284f669e-124d-11e9-9bda-00163e0ea421", order.getStringExtra("goodsID"));
    }

    /** The coupon choice of an exam order (SubmitOrderActivity's) for goods at the price. */
    static CouponListByIdActivity choice(String goodsId) {
        // The extras match an exam order for one unit of the goods. INTENT_TYPE 2, type "2" and
        // zilist "0" are fixed on every call, and only goodsID varies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponListByIdActivity.class).putExtra("INTENT_TYPE", 2)
                .putExtra("goodsID", goodsId).putExtra("count", 1).putExtra("type", "2").putExtra("zilist", "0");
        return Robolectric.buildActivity(CouponListByIdActivity.class, intent).setup().get();
    }

    @Test
    public void aCouponBelowItsThresholdCantBeChosenAndOneAboveItIsHandedBackToTheOrder() {
        StandIn.login("13800003802");
        Orders.claimCoupons();
        // 上门采血检 costs 260: the 50 off 300 coupon is not usable, and a tap on it does nothing
        CouponListByIdActivity cheap = choice("g209");
        StandIn.until("the coupons that don't apply", () -> texts(cheap, 1).contains("新人体检券"));
        // Screens.first takes the first coupon row on the not-usable tab. The tap must leave the
        // screen open, because only usable coupons are handed back.
        Screens.first(page(cheap, 1), R.id.coupon_layout).performClick();
        assertFalse(cheap.isFinishing());
        StandIn.until("no coupon that applies", () -> StandIn.texts(page(cheap, 0)).contains("暂无数据，点击刷新"));

        // 胸部CT costs 320: the coupon is usable, and choosing it hands it back with its value
        CouponListByIdActivity scan = choice("g207");
        StandIn.until("the coupons that apply", () -> texts(scan, 0).contains("新人体检券"));
        // The usable tab states the rule as 满300减50, while the wallet shows the value and the
        // threshold separately.
        assertTrue(texts(scan, 0), texts(scan, 0).contains("满300减50"));
        Screens.first(page(scan, 0), R.id.coupon_layout).performClick();
        assertTrue(scan.isFinishing());
        // The tap finishes the screen with RESULT_OK and an intent carrying the coupon's id and
        // its value as a string, "50" here.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        Intent chosen = shadowOf(scan).getResultIntent();
        assertEquals("50", chosen.getStringExtra("couponPrice"));
        // The id's value comes from the server, so only its presence is checked.
        assertFalse(chosen.getStringExtra("couponID").isEmpty());
    }
}
