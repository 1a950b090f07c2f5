/*
 * Covers an unpaid consultation request across the list screen and its details page. The request
 * shows in the list with its 待支付 status, and its details show the price. A confirmed cancel closes
 * the page and leaves a freshly built list empty. A dismissed cancel keeps the request, and the
 * 待审核 tab leaves it out. Each list or details screen is built anew after a change, so what it
 * loads reflects the stored state at that moment.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.Consultations;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.testing.Views;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Track a consultation request in the list and its detail page, and cancel it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ConsultationRequestListActivityTest {

    @Test
    public void requestIsListedAndCancelledFromItsPage() {
        StandIn.login("13800001701");
        Consultations.request("请专家评估肺结节");
        Activity list = Robolectric.buildActivity(ConsultationRequestListActivity.class, new Intent()).setup().get();
        // The texts are searched across the whole pager rather than in one page's list.
        View all = ((ViewPager) list.findViewById(R.id.vp_content));
        StandIn.until("the request", () -> StandIn.texts(all).containsAll(List.of("请专家评估肺结节", "待支付")));
        // Views.row picks the list row whose texts include the topic. The tap goes to that row's
        // consultation_request_layout, which starts the details page.
        StandIn.tap(Views.row(list.findViewById(R.id.myOrderRecyclerView), "请专家评估肺结节").findViewById(R.id.consultation_request_layout));

        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        StandIn.until("the details", () -> StandIn.texts(details.getWindow().getDecorView()).containsAll(List.of("请专家评估肺结节", "¥3000.00")));
        StandIn.tap(details.findViewById(R.id.cancleBtn));
        // The latest dialog is the cancel confirmation opened by the tap just before.
        Dialog confirm = ShadowDialog.getLatestDialog();
        StandIn.tap(confirm.findViewById(R.id.confirm_button));
        StandIn.until("the page to close", details::isFinishing);

        // A new list screen is built so the requests are loaded again after the cancel. Its
        // empty-state text shows that no request remains.
        Activity again = Robolectric.buildActivity(ConsultationRequestListActivity.class, new Intent()).setup().get();
        StandIn.until("the empty list", () -> StandIn.texts(again.findViewById(R.id.vp_content)).contains("暂无数据"));
    }

    /**
     * A request awaiting payment shows pay and cancel, and the 待审核 tab leaves it out; dismissing
     * the cancel confirmation keeps it.
     */
    @Test
    public void awaitingPaymentOffersPayAndCancelAndDismissKeepsIt() {
        StandIn.login("13800001702");
        String id = Consultations.request("术后复查方案");
        // The details page is opened straight from the id the request returned, without going
        // through the list.
        Activity details = Robolectric.buildActivity(ConsultationRequestDetailsActivity.class,
                new Intent().putExtra("consultationAppointmentID", id)).setup().get();
        StandIn.until("the details", () -> StandIn.texts(details.getWindow().getDecorView()).contains("术后复查方案"));
        assertTrue(details.findViewById(R.id.payBtn).isShown());
        // A held request shows the video chat entry, but an unpaid one keeps it hidden.
        assertFalse(details.findViewById(R.id.videoChatLayout).isShown());
        StandIn.tap(details.findViewById(R.id.cancleBtn));
        // cancel_button dismisses the confirmation, so the page must not finish and the request
        // must stay.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        assertFalse(details.isFinishing());

        Activity list = Robolectric.buildActivity(ConsultationRequestListActivity.class, new Intent()).setup().get();
        ViewPager tabs = list.findViewById(R.id.vp_content);
        StandIn.until("the request under 全部", () -> StandIn.texts(tabs).contains("术后复查方案"));
        // Index 1 is the 待审核 tab. With smooth scrolling off the switch happens at once, so the
        // next checks read that page.
        tabs.setCurrentItem(1, false);
        StandIn.until("the empty 待审核 tab", () -> StandIn.texts(tabs).contains("暂无数据"));
        // This is checked only after the empty state appears, so the tab has finished loading and
        // still leaves the request out.
        assertFalse(StandIn.texts(tabs).contains("术后复查方案"));
    }
}
