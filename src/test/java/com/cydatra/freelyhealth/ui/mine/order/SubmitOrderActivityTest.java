/*
 * Checks how the check-up order form builds its total from coupon, additions and count, and how it
 * refuses a form with a gap. The form() helper opens the form the way the package page does, for
 * goods g201 priced 899. The total() helper reads the bottom bar's price. The first test traces
 * the total through each change. The second checks that a blank name leaves no order on the server
 * and no pay dialog.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The check-up order form's rules: the total with coupon, additions and count; the refusal of a gap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SubmitOrderActivityTest {

    /** The order form as the package page opens it. */
    private static Activity form() {
        // goodsID g201 and the title match the lung-screening package of
        // PackageDetailsNewActivityTest, so the base price here is 899.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("goodsID", "g201").putExtra("title", "肺癌早筛套餐").putExtra("imageUrl", "").putExtra("zilist", "0");
        return Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
    }

    private static TextView total(Activity form) {
        // findViewById on the activity returns the first view with an id, so the search is scoped
        // to bottomLayout to get that layout's priceTv.
        return form.findViewById(R.id.bottomLayout).findViewById(R.id.priceTv);
    }

    @Test
    public void couponAdditionsAndCountMakeTheTotal() {
        StandIn.login("13800002002");
        Orders.claimCoupons();

        Activity form = form();
        TextView total = total(form);
        RecyclerView additions = form.findViewById(R.id.more_recyclerview);
        // the best coupon that fits the package comes off by itself: 899 - 50
        StandIn.until("the price with the coupon", () -> total.getText().toString().equals("合计：¥849.00")
                && additions.getAdapter() != null && additions.getAdapter().getItemCount() > 0);
        // The coupon line shows the ¥50 that was taken off.
        assertEquals("-¥50", ((TextView) form.findViewById(R.id.couponTv)).getText().toString());
        ExamScreens.click(additions, "肿瘤标志物12项");
        // The addition adds 360 to the total: 849 + 360 = 1209.
        StandIn.until("the addition priced in", () -> total.getText().toString().equals("合计：¥1209.00"));

        // a second one: no more additions, the price for two
        StandIn.tap(form.findViewById(R.id.addNumIv));
        // A count of two drops the addition but keeps the coupon: 899 x 2 - 50 = 1748. The
        // additions list is hidden, and the package line reads ¥899x2.
        StandIn.until("the price for two", () -> total.getText().toString().equals("合计：¥1748.00"));
        assertEquals(View.GONE, additions.getVisibility());
        assertEquals("¥899x2", ((TextView) form.findViewById(R.id.packagePriceTv)).getText().toString());

        ((TextView) form.findViewById(R.id.numEdit)).setText("600");
        // 600 is cut to the 500 cap as soon as it is set, and a toast says so.
        assertEquals("500", ((TextView) form.findViewById(R.id.numEdit)).getText().toString());
        assertEquals("最大购买500件哦", StandIn.toast());
        // a count too long for a number is held to 500 too
        ShadowToast.reset();
        ((TextView) form.findViewById(R.id.numEdit)).setText("12345678901");
        // 12345678901 is larger than int's largest value 2147483647, so this covers a count that
        // would overflow if read as an int; it is still cut to 500 with the same toast.
        assertEquals("500", ((TextView) form.findViewById(R.id.numEdit)).getText().toString());
        assertEquals("最大购买500件哦", StandIn.toast());
    }

    @Test
    public void formWithAGapIsRefused() {
        StandIn.login("13800002003");
        Activity form = form();
        TextView total = total(form);
        RecyclerView additions = form.findViewById(R.id.more_recyclerview);
        // Without claimed coupons the total is the plain 899.00.
        StandIn.until("the price and the additions", () -> total.getText().toString().equals("合计：¥899.00")
                && additions.getAdapter() != null && additions.getAdapter().getItemCount() > 0);
        ((TextView) form.findViewById(R.id.nameEdit)).setText("");
        ((TextView) form.findViewById(R.id.addressEdit)).setText("北京市");
        View submit = form.findViewById(R.id.submitOrderBtn);
        submit.performClick();
        // The refusal toast is asserted straight after the click, so the check happens on the
        // click itself, before any request.
        assertEquals("还有信息没有填写,请填写完再进行提交", StandIn.toast());
        // no order without the person leaves the form: none reaches the server, no pay step
        StandIn.until("the submit button back", submit::isClickable);
        // Once submit is clickable again, the latest toast is still the refusal. No order reached
        // the server, and no pay dialog is showing.
        assertEquals("还有信息没有填写,请填写完再进行提交", StandIn.toast());
        assertTrue(Orders.mine().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
