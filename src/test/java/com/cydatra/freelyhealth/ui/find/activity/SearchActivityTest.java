/*
 * Drives SearchActivity through its search box: each setText starts a search, StandIn.until waits
 * for the screen's texts to show the outcome, and taps on rows or buttons are checked by the
 * activity they start. The first test covers grouped results, the history tag that a tapped result
 * leaves, and clearing it. The second covers folding long groups, the feedback offer when nothing
 * matches, and recovery from that empty state.
 */
package com.cydatra.freelyhealth.ui.find.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.mine.activity.CancerDetailsNewActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FeedbackActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search diseases, teams and articles as one types; history tags when the box is empty, until cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SearchActivityTest {

    @Test
    public void typingShowsGroupedResultsAndATapIsKeptInHistory() {
        StandIn.server();
        Activity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        EditText box = search.findViewById(R.id.search_edit);
        box.setText("肺");
        View screen = search.getWindow().getDecorView();
        // All three groups must fill in: a disease, a team and an article matching 肺.
        StandIn.until("the results", () -> StandIn.texts(screen).containsAll(
                List.of("肺癌", "肺癌多学科诊疗团队", "40岁以上吸烟人群建议每年一次")));

        RecyclerView diseases = search.findViewById(R.id.mRecyclerView1);
        StandIn.tap(diseases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.oncology_layout));
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(CancerDetailsNewActivity.class.getName(), next.getComponent().getClassName());
        // The first disease row is expected to carry the id z1.
        assertEquals("z1", next.getStringExtra("cancerID"));
        StandIn.tap(diseases.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.oncology_layout)); // again: one tag

        box.setText("");
        // There must be exactly one tag, the typed query rather than the disease name, even though
        // the row was tapped twice.
        StandIn.until("the history tag", () -> StandIn.texts(search.findViewById(R.id.history_flowlayout)).equals(List.of("肺")));
        StandIn.tap(search.findViewById(R.id.clear_history_iv));
        StandIn.until("the history cleared", () -> StandIn.texts(search.findViewById(R.id.no_search_layout)).stream().noneMatch("肺"::equals));
        // INVISIBLE, not GONE, so the header keeps its space in the layout.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.search_history_tv).getVisibility());
    }

    /** More than three hits show three and a "more" that shows all; no hits offer feedback. */
    @Test
    public void longGroupsFoldAndNoHitsOfferFeedback() {
        StandIn.server();
        Activity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        EditText box = search.findViewById(R.id.search_edit);
        RecyclerView articles = search.findViewById(R.id.mRecyclerView2);
        View more = search.findViewById(R.id.moreTv2);
        box.setText("的");
        // The adapter may be set only after the first results arrive, hence the null check; 的
        // matches four articles, folded to three.
        StandIn.until("three of the articles", () -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, more.getVisibility());
        StandIn.tap(more);
        // This is checked without waiting: the fold opens at once, 3 rows becoming all 4, and the
        // more link goes away.
        assertEquals(4, articles.getAdapter().getItemCount());
        assertEquals(View.GONE, more.getVisibility());

        box.setText("没有这种病");
        StandIn.until("the feedback offer", () -> StandIn.texts(search.getWindow().getDecorView()).contains("意见反馈"));
        StandIn.tap(search.findViewById(R.id.feedback_btn));
        assertEquals(FeedbackActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // With no hits, the article section stays hidden.
        assertTrue(search.findViewById(R.id.kepu_layout).getVisibility() != View.VISIBLE);

        box.setText("幽门"); // an article alone, after no hits
        StandIn.until("the article", () -> StandIn.texts(search.getWindow().getDecorView()).contains("根除治疗降低风险"));
        // The no-result message must go once a search finds something again.
        assertFalse(StandIn.texts(search.getWindow().getDecorView()).contains("没有找到相关内容"));
    }
}
