/*
 * Opens the cancer list, taps its second row, checks the name passed on, and waits for the details
 * screen to show a section title and its text.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.CancerDetailsNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cancer list (肿瘤知识) and a cancer's description sections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OncologyKnowledgeActivityTest {

    @Test
    public void tappingACancerShowsItsSections() {
        StandIn.server();
        Activity list = Robolectric.buildActivity(OncologyKnowledgeActivity.class, new Intent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Rows are only searched once the server's list has filled them.
        StandIn.until("the cancer names", () -> StandIn.texts(rows).contains("肺癌"));

        // Position 1, the second row, is expected to be 肺癌.
        StandIn.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.oncology_layout));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CancerDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("肺癌", next.getStringExtra("cancerName"));

        // The details screen is built from the exact intent the tap started, so it loads the
        // tapped cancer.
        Activity details = Robolectric.buildActivity(CancerDetailsNewActivity.class, next).setup().get();
        // A section title and its content must both appear.
        StandIn.until("the sections", () -> StandIn.texts(details.getWindow().getDecorView()).containsAll(
                java.util.List.of("高危人群", "长期吸烟者、有家族史者、职业暴露者。")));
    }
}
