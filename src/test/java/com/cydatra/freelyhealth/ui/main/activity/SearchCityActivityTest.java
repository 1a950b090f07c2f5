/*
 * Goes from the 体检 screen to the city list and then to one city's organisations, typing into each
 * screen's search box and waiting for the rows to change.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.testing.ExamScreens;
import com.cydatra.freelyhealth.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The check-up organisations, by city and by keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SearchCityActivityTest {

    @Test
    public void citiesListTheirOrganisationsAndSearchNarrowsThem() {
        StandIn.server();
        Activity exam = Robolectric.buildActivity(PhysicalExaminationActivity.class).setup().get();
        // The organisation row on the 体检 screen opens the city list.
        StandIn.tap(exam.findViewById(R.id.organization_layout));
        Intent cities = shadowOf(exam).getNextStartedActivity();
        Activity cityList = Robolectric.buildActivity(SearchCityActivity.class, cities).setup().get();
        RecyclerView cityRows = cityList.findViewById(R.id.mRecyclerView);
        // Both cities must load before the search is tried.
        StandIn.until("the cities", () -> StandIn.texts(cityRows).contains("北京市") && StandIn.texts(cityRows).contains("广州市"));
        assertFalse(StandIn.texts(cityRows).contains("深圳市")); // no organisation there
        ((TextView) cityList.findViewById(R.id.search_edit)).setText("广州");
        // Typing 广州 hides Beijing and keeps Guangzhou.
        StandIn.until("the city search", () -> !StandIn.texts(cityRows).contains("北京市") && StandIn.texts(cityRows).contains("广州市"));
        ((TextView) cityList.findViewById(R.id.search_edit)).setText("");
        // Clearing the box brings the full list back.
        StandIn.until("all cities", () -> StandIn.texts(cityRows).contains("北京市"));

        ExamScreens.click(cityRows, "北京市");
        // Tapping a city starts its organisation list.
        Intent organisations = shadowOf(cityList).getNextStartedActivity();
        assertEquals(SearchCityAddressActivity.class.getName(), organisations.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(SearchCityAddressActivity.class, organisations).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Rows show each organisation's name and address.
        StandIn.until("Beijing's organisations", () -> StandIn.texts(rows).contains("美年大健康（朝阳门店）")
                && StandIn.texts(rows).contains("北京市西城区西直门外大街1号"));
        // An organisation from another city must not be listed.
        assertFalse(StandIn.texts(rows).contains("慈铭体检（静安店）"));

        ((TextView) list.findViewById(R.id.search_edit)).setText("西直门");
        // 西直门 keeps the organisation named after it and drops the Chaoyang one.
        StandIn.until("the search", () -> !StandIn.texts(rows).contains("美年大健康（朝阳门店）")
                && StandIn.texts(rows).contains("爱康国宾（西直门店）"));
    }
}
