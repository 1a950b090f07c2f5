/*
 * Adds health-index readings from the index list of the user's own record and follows them to
 * their detail pages. The indexes() helper logs in, opens the health records and returns the index
 * list once the 体重 row is there. dialog() idles the main looper before returning the latest
 * dialog, so each add dialog is laid out before its buttons are clicked. One test follows a weight
 * reading to its chart and to all data, deletes it there and checks the details list after
 * resuming. The other checks the blood-pressure text and the time kept with a blood-sugar reading.
 */
package com.cydatra.freelyhealth.ui.mvp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.StandIn;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthIndexAllDataActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthIndexDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthIndexWeightDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.Records;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Health-index readings: added on the index list, charted on the detail page, deleted from all data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HealthIndexActivityTest {

    /** The index list of the user's own record, reached from the health records. */
    static HealthIndexActivity indexes(String phone) {
        Records.login(phone);
        HealthRecordsActivity records = Robolectric.buildActivity(HealthRecordsActivity.class).setup().get();
        // The records page is ready once a member card whose text starts with 本人 appears.
        StandIn.until("the member card", () -> StandIn.texts(records.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("本人")));
        records.findViewById(R.id.health_index_tv).performClick();
        // Records.next gives the activity the records page started. The helper returns only when
        // the 体重 row is present, so callers can use rows at once.
        HealthIndexActivity indexes = Records.next(records);
        StandIn.until("the indexes", () -> Records.row(page(indexes), R.id.health_index_layout, "体重") != null);
        return indexes;
    }

    static View page(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog of the dialog fragment shown last, once it has been laid out. */
    static View dialog(Activity activity) {
        // A dialog fragment's dialog appears through work posted to the main looper, so the looper
        // is idled first. Without that, getLatestDialog could still be null or an earlier dialog.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void weightReadingShowsOnTileChartAndAllData() {
        HealthIndexActivity indexes = indexes("13800003101");
        // record_btn is clicked without editing the dialog, so the saved reading is the dialog's
        // starting value, which the list must show as 60.0kg.
        Records.row(page(indexes), R.id.health_index_layout, "体重").findViewById(R.id.index_add_iv).performClick();
        dialog(indexes).findViewById(R.id.record_btn).performClick();
        StandIn.until("the new reading", () -> Records.row(page(indexes), R.id.health_index_layout, "60.0kg") != null);

        // The 体重 row opens HealthIndexWeightDetailsActivity, while the pressure row later opens
        // HealthIndexDetailsActivity.
        Records.row(page(indexes), R.id.health_index_layout, "体重").performClick();
        HealthIndexWeightDetailsActivity details = Records.next(indexes);
        StandIn.until("the latest value", () -> StandIn.texts(page(details)).contains("60.0kg"));
        details.findViewById(R.id.show_all_tv).performClick();
        HealthIndexAllDataActivity all = Records.next(details);
        StandIn.until("all data", () -> Records.row(page(all), R.id.health_index_layout, "60.0") != null);
        // A long press on the row opens the delete confirmation, and confirm_button deletes the
        // reading.
        Records.row(page(all), R.id.health_index_layout, "60.0").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandIn.until("the reading gone", () -> Records.row(page(all), R.id.health_index_layout, "60.0") == null);

        all.finish(); // back: the details page reloads its list
        // Finishing the all-data page does not resume the details page under Robolectric, so pause
        // and resume are called by hand to run the reload it does on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(details);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(details);
        View list = details.findViewById(R.id.mRecyclerView);
        // With the reading gone, the details list must show ----- and no 60.0kg.
        StandIn.until("the details list without it", () -> StandIn.texts(list).contains("-----") && !StandIn.texts(list).contains("60.0kg"));
    }

    @Test
    public void bloodPressureJoinsBothValuesAndSugarKeepsItsTime() {
        HealthIndexActivity indexes = indexes("13800003102");
        // Before any reading is added, the 血压 row shows the ----- placeholder.
        assertTrue(StandIn.texts(Records.row(page(indexes), R.id.health_index_layout, "血压")).contains("-----"));
        Records.row(page(indexes), R.id.health_index_layout, "血压").findViewById(R.id.index_add_iv).performClick();
        dialog(indexes).findViewById(R.id.record_btn).performClick();
        // The dialog's starting values are saved as one joined text, 120/75mmHg.
        StandIn.until("the pressure", () -> Records.row(page(indexes), R.id.health_index_layout, "120/75mmHg") != null);

        Records.row(page(indexes), R.id.health_index_layout, "血糖").findViewById(R.id.index_add_iv).performClick();
        ViewGroup times = dialog(indexes).findViewById(R.id.time_flowlayout);
        // Every chip in the time layout whose text contains 早餐后 is clicked. The saved reading must
        // then show that time next to 5.5mmol/L.
        for (int i = 0; i < times.getChildCount(); i++) {
            if (StandIn.texts(times.getChildAt(i)).contains("早餐后")) {
                times.getChildAt(i).performClick();
            }
        }
        dialog(indexes).findViewById(R.id.record_btn).performClick();
        StandIn.until("the sugar", () -> Records.row(page(indexes), R.id.health_index_layout, "5.5mmol/L") != null);
        assertTrue(StandIn.texts(Records.row(page(indexes), R.id.health_index_layout, "5.5mmol/L")).contains("早餐后"));

        // The pressure row opens HealthIndexDetailsActivity, which must show the 血压指标 title and
        // the joined value.
        Records.row(page(indexes), R.id.health_index_layout, "120/75mmHg").performClick();
        HealthIndexDetailsActivity pressure = Records.next(indexes);
        StandIn.until("the pressure's page", () -> StandIn.texts(page(pressure)).containsAll(List.of("血压指标", "120/75mmHg")));
    }
}
