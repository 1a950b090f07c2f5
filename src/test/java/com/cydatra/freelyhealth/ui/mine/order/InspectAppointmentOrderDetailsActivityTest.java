/*
 * Creates an inspection order on the server through Orders.service for plan pl9 and opens its
 * details with isPay set to false. It then follows the check-details link to
 * PackageDetailsNew2Activity, built from the intent the details page started, which must show the
 * package name, the ¥2380 price and the VIP plan.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An inspection order's details lead to the package it books. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InspectAppointmentOrderDetailsActivityTest {

    @Test
    public void anInspectionOrderShowsItsPackageWithItsPlans() {
        StandIn.login("13800003604");
        // The returned order id is the only link between the server's order and the details page,
        // which receives it as orderID.
        String id = Orders.service("pl9", "周四", "13800003604");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InspectAppointmentOrderDetailsActivity.class)
                .putExtra("orderID", id).putExtra("isPay", false);
        Activity details = Robolectric.buildActivity(InspectAppointmentOrderDetailsActivity.class, open).setup().get();
        // The details are waited on until the order's item text appears, so the check-details tap
        // happens after the order has loaded.
        StandIn.until("the order", () -> StandIn.texts(details.getWindow().getDecorView()).contains("无痛肠/胃镜（VIP）"));

        StandIn.tap(details.findViewById(R.id.checkDetailsTv));
        Intent pkg = shadowOf(details).getNextStartedActivity();
        assertEquals(PackageDetailsNew2Activity.class.getName(), pkg.getComponent().getClassName());
        Activity packageDetails = Robolectric.buildActivity(PackageDetailsNew2Activity.class, pkg).setup().get();
        StandIn.until("the package and its plans", () -> {
            List<String> texts = StandIn.texts(packageDetails.getWindow().getDecorView());
            return texts.contains("无痛肠/胃镜") && texts.contains("¥2380") && texts.contains("VIP检查套餐");
        });
    }
}
