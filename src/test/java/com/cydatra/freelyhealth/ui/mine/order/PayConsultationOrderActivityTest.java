/*
 * Creates a consultation request on the server and opens its page once the ¥3000.00 fee shows. It
 * passes the fee to PayConsultationOrderActivity through the started intent, where the claimed
 * consultation coupon is applied by itself. Submitting goes straight to payment, which ends with
 * the Alipay failure toast. The test then reads back the order kept with its discounted price.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pay the consultation fee from the request's page; the consultation coupon comes off
 * (sumPriceTwo) and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PayConsultationOrderActivityTest {

    @Test
    public void feeWithTheConsultationCouponIsOrderedUnpaid() {
        StandIn.login("13800001801");
        Orders.claimCoupons();
        // The request is created on the server first, and its id is what opens the request page.
        String id = Consultations.request("请专家评估肺结节");
        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class,
                new Intent().putExtra("consultationAppointmentID", id)).setup().get();
        StandIn.until("the fee", () -> StandIn.texts(details.getWindow().getDecorView()).contains("¥3000.00"));
        StandIn.tap(details.findViewById(R.id.payBtn));

        Intent toPay = shadowOf(details).getNextStartedActivity();
        // The fee travels as the string extra huizhenprice, already formatted as 3000.00.
        assertEquals("3000.00", toPay.getStringExtra("huizhenprice"));
        Activity pay = Robolectric.buildActivity(PayConsultationOrderActivity.class, toPay).setup().get();
        TextView total = pay.findViewById(R.id.priceTv);
        // The consultation coupon comes off the total by itself: 3000.00 - 200 = 2800.00.
        StandIn.until("the coupon taken off", () -> "-¥200".equals(((TextView) pay.findViewById(R.id.couponTv)).getText().toString())
                && "合计：¥2800.00".equals(total.getText().toString()));
        // Submit goes to payment with no channel dialog in between, and the wait ends on the
        // Alipay failure toast.
        StandIn.tap(pay.findViewById(R.id.submitOrderBtn));
        StandIn.until("Alipay's answer", () -> "支付失败".equals(StandIn.toast()));

        // The kept order carries the discounted 2800.00 and 本人 as hzname.
        Order saved = Orders.only();
        assertEquals("1", saved.getStatus());
        assertEquals("2800.00", saved.getSumprice());
        assertEquals("本人", saved.getHzname());
    }
}
