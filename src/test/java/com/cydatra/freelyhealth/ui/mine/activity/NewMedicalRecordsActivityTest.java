/*
 * Drives the new visit record screen through Robolectric as a user would. Each tap that starts
 * another screen is followed by Records.next, which builds the screen just started, and then by
 * Records.back, which hands that screen's result to its caller, so each pick must go through both
 * before the caller's field is filled. The first test picks a clip, a hospital and a department,
 * submits, and waits for the detail page. The second checks the toasts for missing choices and
 * fills the hospital by search and the department by own entry. The third saves twenty departments
 * through the app's requests and scrolls until the list's footer shows its end text.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.testing.Orders;
import com.cydatra.freelyhealth.testing.StandIn;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A visit record with its clip, hospital and department, opened on its detail page; a long department list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NewMedicalRecordsActivityTest {

    /**
     * Root of the whole window, so Records.row and StandIn.texts search every view the activity
     * shows, not only its content layout.
     */
    static View page(android.app.Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void visitRecordWithHospitalAndDepartmentOpensItsDetails() {
        MyMedicalRecordsActivity mine = MyMedicalRecordsActivityTest.clips("13800003301");
        MyMedicalRecordsActivityTest.newClip(mine, "门诊病历");
        // settle waits until no OkGo call is running and the main looper is idle, so the clip's
        // save has come back before the visit screen loads.
        Records.settle();
        // The visit screen gets the same healthRecordsID extra that the clip screen was started
        // with, so the clip made above belongs to the record this visit is saved under.
        NewMedicalRecordsActivity visit = Robolectric.buildActivity(NewMedicalRecordsActivity.class,
                new Intent().putExtra("healthRecordsID", mine.getIntent().getStringExtra("healthRecordsID"))).setup().get();

        // A first tap can use performClick directly; later taps go through Records.tapAgain, which
        // idles the looper and clears AntiShakeUtil's queue so a quick second tap is not dropped.
        visit.clipNameTv.performClick();
        MedicalRecordClipActivity clips = Records.next(visit);
        // The clip list loads from the server, so the test waits for the row containing the clip's
        // name before it taps that row.
        StandIn.until("the clips", () -> Records.row(page(clips), R.id.health_record_clip_layout, "门诊病历") != null);
        Records.row(page(clips), R.id.health_record_clip_layout, "门诊病历").performClick();
        // Without handing the result back, the visit screen never learns the picked clip and its
        // clip field stays empty.
        Records.back(visit, clips);

        Records.tapAgain(visit.hospitalTv);
        ChoiceHospitalActivity hospitals = Records.next(visit);
        StandIn.until("the hospitals", () -> Records.row(page(hospitals), R.id.hospital_department_layout, "北京协和医院") != null);
        Records.row(page(hospitals), R.id.hospital_department_layout, "北京协和医院").performClick();
        // Handing the hospital back is what makes the visit screen start the department list,
        // which Records.next then builds.
        Records.back(visit, hospitals);
        ChoiceDepartmentActivity departments = Records.next(visit); // opens by itself after a new hospital
        StandIn.until("the departments", () -> Records.row(page(departments), R.id.hospital_department_layout, "胸外科") != null);
        Records.tapAgain(Records.row(page(departments), R.id.hospital_department_layout, "胸外科"));
        Records.back(visit, departments);
        // All three picked names must be on the visit screen before submitting; both lists keep
        // the order clip, hospital, department.
        assertEquals(List.of("门诊病历", "北京协和医院", "胸外科"), List.of(visit.clipNameTv.getText().toString(),
                visit.hospitalTv.getText().toString(), visit.departmentTv.getText().toString()));

        Records.tapAgain(visit.submitBtn);
        // Saving goes over the network, so the test waits until the visit screen has started
        // another activity before building it.
        StandIn.until("the record saved", () -> org.robolectric.Shadows.shadowOf(visit).peekNextStartedActivity() != null);
        MedicalRecordDetailsActivity details = Records.next(visit);
        // The detail page must show the visit type 初诊 beside the picked department and hospital
        // once its own request has returned.
        StandIn.until("the record's page", () -> StandIn.texts(page(details)).containsAll(List.of("初诊", "胸外科", "北京协和医院")));
    }

    @Test
    public void missingChoicesAreNamedAndHospitalsComeFromSearchOrOwnEntry() {
        // Records.login also keeps the user in the local user table, unlike StandIn.login on its
        // own.
        Records.login("13800003302");
        // An empty healthRecordsID gives the screen no clip, which is why the submit at the end is
        // refused.
        NewMedicalRecordsActivity visit = Robolectric.buildActivity(NewMedicalRecordsActivity.class,
                new Intent().putExtra("healthRecordsID", "")).setup().get();
        // The department list depends on the hospital, so with no hospital picked the tap only
        // shows the toast asking for one.
        visit.departmentTv.performClick();
        assertEquals("请选择医院", StandIn.toast());

        // a hospital found by a word of its name
        Records.tapAgain(visit.hospitalTv);
        ChoiceHospitalActivity hospitals = Records.next(visit);
        hospitals.searchEdit.performClick();
        SearchHospitalActivity search = Records.next(hospitals);
        search.searchEdit.setText("肿瘤");
        // The search must show the matching cancer hospital and also drop 北京协和医院, whose name lacks
        // the word, so a full, unfiltered list cannot pass.
        StandIn.until("the found hospitals", () -> Records.row(page(search), R.id.hospital_department_layout, "复旦大学附属肿瘤医院") != null
                && Records.row(page(search), R.id.hospital_department_layout, "北京协和医院") == null);
        Records.tapAgain(Records.row(page(search), R.id.hospital_department_layout, "复旦大学附属肿瘤医院"));
        // Results travel back one screen at a time: from the search to the hospital list, then
        // from the hospital list to the visit screen.
        Records.back(hospitals, search);
        Records.back(visit, hospitals);
        assertEquals("复旦大学附属肿瘤医院", visit.hospitalTv.getText().toString());
        ChoiceDepartmentActivity departments = Records.next(visit);
        Records.tapAgain(departments.customTv); // a department of one's own
        CustomEditActivity custom = Records.next(departments);
        custom.nameEdit.setText("肿瘤心理门诊");
        // The head's right text saves the entry; the test waits for the screen to finish before
        // taking its result.
        Records.tapAgain(custom.getHeadRightTextView());
        StandIn.until("the department created", custom::isFinishing);
        Records.back(departments, custom);
        Records.back(visit, departments);
        assertEquals("肿瘤心理门诊", visit.departmentTv.getText().toString());
        Records.tapAgain(visit.submitBtn);
        // With the hospital and the department set, the clip is the only missing choice, so
        // submitting shows that toast instead of saving.
        assertEquals("请选择病历本", StandIn.toast());
    }

    @Test
    public void loadingMoreDepartmentsEndsAtTheWholeList() {
        // Only the token is needed here, because the hospital and departments are made through the
        // app's own requests rather than through screens.
        StandIn.login("13800003303");
        String token = UserCache.getAppUserToken();
        // The custom hospital is saved under city code 164131, and its id is read from the reply's
        // JSON; the loop then adds 科室1 to 科室20 to it.
        String hospital = Orders.send(RequestManage.saveCustomCityHosipital(token, "164131", "东城社区医院")).get("id").getAsString();
        for (int i = 1; i <= 20; i++) {
            Orders.send(RequestManage.saveCustomHosipitalDepartment(token, hospital, "科室" + i));
        }
        // The department list is opened directly with the hospital id, without going through the
        // visit screen.
        ChoiceDepartmentActivity departments = Robolectric.buildActivity(ChoiceDepartmentActivity.class,
                new Intent().putExtra("hospitalID", hospital)).setup().get();
        XRecyclerView rows = departments.findViewById(R.id.mRecyclerView);
        // Each try scrolls to the adapter's current last position, since more rows may have
        // arrived; the wait ends once 科室20 is among the shown texts.
        StandIn.until("the list's end", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return StandIn.texts(rows).contains("科室20");
        });
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // the scroll comes to rest at the end
        // Coming to rest at the last row makes the list ask for more; with every department
        // already shown, its footer must end up showing 没有更多了.
        StandIn.until("the load-more footer's end", () -> StandIn.texts(rows).contains("没有更多了"));
    }
}
