package com.cydatra.freelyhealth.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app starts at its launcher and the home tab shows what the server has. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeTabActivityTest {

    @Test
    public void launcherShowsHomeTabWithGreetingBannersAndPackages() {
        StandIn.server();
        Activity home = StandIn.home();
        assertTrue(home instanceof HomeTabActivity);

        TextView greeting = home.findViewById(R.id.greetings_tv);
        // The UltraViewPager holds the pager as its child 0, and the banner count is read from
        // that pager's adapter.
        ViewPager banners = (ViewPager) ((UltraViewPager) home.findViewById(R.id.topViewpager)).getChildAt(0);
        RecyclerView packages = home.findViewById(R.id.mRecyclerView);
        // All three replies must be in before any text is read, because StandIn.texts only
        // collects text views that are on screen at that moment.
        StandIn.until("the home tab's replies", () -> greeting.getText().length() > 0
                && banners.getAdapter() != null && banners.getAdapter().getCount() % 4 == 0
                && banners.getAdapter().getCount() > 0
                && packages.getAdapter() != null && packages.getAdapter().getItemCount() > 0);

        // This reads the whole window's visible texts, so the tile label must show without any
        // scrolling.
        List<String> texts = StandIn.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("名医有约"));
        // the check-package grid lies below the head: scroll to it
        packages.scrollToPosition(packages.getAdapter().getItemCount() - 1);
        // The scroll takes effect only after the looper runs a layout, so this waits for the text
        // instead of asserting it at once.
        StandIn.until("the package grid", () -> StandIn.texts(packages).contains("肺癌早筛套餐"));
    }
}
