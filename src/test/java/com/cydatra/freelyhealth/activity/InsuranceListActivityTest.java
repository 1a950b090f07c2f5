/*
 * Follows the insurance flow from the product list to a partner page and its payment hand-off. The
 * test starts InsuranceListActivity with the extras the home tile sends, taps a product, and
 * builds InsuranceActivity from the intent that tap started. It then asks that page's
 * WebViewClient to handle a WeChat pay URL. systemWebView searches the view tree for the platform
 * WebView, so that its shadow can report the last load and the client.
 */
package com.cydatra.freelyhealth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.InsuranceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The insurance products, one's partner page, and its pay link handed to WeChat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class InsuranceListActivityTest {

    @Test
    public void productOpensItsPageWhosePayLinkGoesToWechat() {
        StandIn.login("13800002601");
        // as the home tile starts it (MainFragment)
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), InsuranceListActivity.class)
                .putExtra("shareTitle", "健康保险").putExtra("goodsID", "g104");
        Activity list = Robolectric.buildActivity(InsuranceListActivity.class, tile).setup().get();
        RecyclerView products = list.findViewById(R.id.mRecyclerView);
        StandIn.until("the products", () -> StandIn.texts(products).contains("安心防癌险")
                && StandIn.texts(products).contains("守护重疾险"));

        // The tap must start InsuranceActivity with a loadUrl on the server that ends in the
        // product's page. The next activity is built from this same intent, so the page must load
        // exactly that address.
        ExamScreens.click(products, "守护重疾险");
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(InsuranceActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("loadUrl");
        assertTrue(url, url.startsWith(StandIn.server()) && url.endsWith("/h5/ins-critical.html"));

        Activity partner = Robolectric.buildActivity(InsuranceActivity.class, page).setup().get();
        WebView web = systemWebView(partner.findViewById(R.id.webView));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the partner page's pay button leads to WeChat's H5 pay
        String pay = "weixin://wap/pay?prepayid%3Dwx201410272009395522657a690389285100&package=2813736210";
        // A true result means the client handles the weixin: URL itself and does not load it in
        // the page. It starts an ACTION_VIEW intent carrying the URL unchanged.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay));
        Intent wechat = shadowOf(partner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, wechat.getAction());
        assertEquals(pay, wechat.getDataString());
    }

    /** The platform's WebView under the X5 one (TBS falls back to it without the X5 core). */
    private static WebView systemWebView(View view) {
        // A depth-first search. A WebView is returned at once. A ViewGroup's children are searched
        // in order and the first match wins. Any other view, or a subtree with no WebView, yields
        // null.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
