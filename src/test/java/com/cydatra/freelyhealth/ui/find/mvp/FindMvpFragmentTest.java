/*
 * Opens the Find tab from the launcher screen via findTab and waits for the server's content to
 * show. The first test reads the articles and banners and follows an article to its H5 page. The
 * second starts offline, retries once online, then scrolls the short list to its end and waits for
 * the end-of-list label. setOnline changes the status that the platform's ConnectivityManager
 * reports, so it must run before findTab for the first load to see it.
 */
package com.cydatra.freelyhealth.ui.find.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.find.activity.CommonH5Activity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Find tab shows the server's banners and articles; an article opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FindMvpFragmentTest {

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Changes the active NetworkInfo's reported status in place, so later connectivity checks
        // see the new value.
        shadowOf(manager.getActiveNetworkInfo()).setConnectionStatus(online);
    }

    /** The Find tab's page, once the user has tapped the tab. */
    private static View findTab() {
        StandIn.server();
        HomeTabActivity home = (HomeTabActivity) StandIn.launcher().get();
        // The tab bar's second child is the Find tab.
        home.getTabbar().getChildAt(1).performClick();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindMvpFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Find tab");
    }

    @Test
    public void findTabShowsBannersAndArticlesAndOpensOne() {
        View find = findTab();
        HomeTabActivity home = (HomeTabActivity) find.getContext();
        View page = find;
        // the banners are the header of the article list, which shows once the first articles have come
        StandIn.until("the articles", () -> StandIn.texts(page).contains("40岁以上吸烟人群建议每年一次"));
        // The first child of the UltraViewPager is the ViewPager whose adapter holds the banners.
        ViewPager banners = (ViewPager) ((UltraViewPager) find.findViewById(R.id.topViewpager)).getChildAt(0);
        StandIn.until("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() > 0);

        // findViewById returns the first scienceLayout in the list, the row expected to open
        // article-1.
        View row = find.findViewById(R.id.scienceLayout);
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), next.getComponent().getClassName());
        // The URL is also the failure message, so a wrong page shows what opened.
        assertTrue(next.getStringExtra("loadUrl"), next.getStringExtra("loadUrl").endsWith("/h5/article-1.html"));
    }

    /**
     * This test alone runs on a shorter screen than the class default.
     */
    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void offlineOffersRetryAndAShortPageEndsLoadingMore() {
        setOnline(false);
        View find = findTab();
        StandIn.until("the offline view", () -> find.findViewById(R.id.net_try_btn) != null && find.findViewById(R.id.net_try_btn).isShown());
        assertEquals("发现", ((TextView) find.findViewById(R.id.headTitleTv)).getText().toString());
        setOnline(true);
        // Retry only after going online, so the reload can succeed.
        find.findViewById(R.id.net_try_btn).performClick();
        StandIn.until("the articles", () -> StandIn.texts(find).contains("40岁以上吸烟人群建议每年一次"));

        XRecyclerView list = find.findViewById(R.id.mRecyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandIn.until("the list's end", () -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition()
                == list.getAdapter().getItemCount() - 1);
        // scrollToPosition leaves the scroll state idle without reporting it, so the idle callback
        // is called directly for the list to react to reaching its end.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the scroll comes to rest at the end
        StandIn.until("no more", () -> StandIn.texts(find).contains("没有更多了"));
    }
}
