package com.cydatra.freelyhealth.ui.find.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.find.activity.CommonH5Activity;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 27: the Find tab shows the server's banners and articles; an article opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FindMvpFragmentTest {

    @Test
    public void findTabShowsBannersAndArticlesAndOpensOne() {
        StandIn.server();
        HomeTabActivity home = (HomeTabActivity) StandIn.launcher().get();
        home.getTabbar().getChildAt(1).performClick();
        View find = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindMvpFragment) {
                find = f.getView();
            }
        }
        View page = find;
        ViewPager banners = (ViewPager) ((UltraViewPager) find.findViewById(R.id.topViewpager)).getChildAt(0);
        StandIn.until("the articles and banners", () -> StandIn.texts(page).contains("40岁以上吸烟人群建议每年一次")
                && banners.getAdapter() != null && banners.getAdapter().getCount() > 0);

        View row = find.findViewById(R.id.scienceLayout);
        row.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("loadUrl"), next.getStringExtra("loadUrl").endsWith("/h5/article-1.html"));
    }
}
