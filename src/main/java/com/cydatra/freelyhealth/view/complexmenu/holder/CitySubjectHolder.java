/*
 * Keeps the city list and the chosen city's index as shared state. Tapping a city stores its index
 * and rebuilds the right list from that city's members with no hospital marked. refreshData sets
 * the index first, rebuilds the city list, then rebuilds the hospital list with the given mark.
 * The listener hears only about hospital taps, with the city index current at that moment.
 */
package com.cydatra.freelyhealth.view.complexmenu.holder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for the hospital menu: the cities on the left and the hospitals of the chosen city on the
 * right. A tapped hospital goes to the listener with both positions and its name.
 */
public class CitySubjectHolder extends BaseWidgetHolder<List<City>> {

    // Assigned in initView, which runs from the super constructor, so they take no initializer.
    private ListView mLeftListView;
    private ListView mRightListView;

    /**
     * Set by refreshView, which turns null into an empty list; showMembers reads it, so
     * refreshView must run before it.
     */
    private List<City> mCityList;
    /**
     * Index into mCityList of the chosen city; it may be out of range, which both list builders
     * check before using it.
     */
    private int mLeftPosition;

    private OnRightListViewItemSelectedListener mOnRightListViewItemSelectedListener;

    public CitySubjectHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.layout_holder_subject, null);
        mLeftListView = (ListView) view.findViewById(R.id.listView1);
        mRightListView = (ListView) view.findViewById(R.id.listView2);
        // Single choice lets setItemChecked keep one highlighted row, which the activated list
        // item layout shows.
        mLeftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mRightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mLeftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mLeftPosition = position;
                // -1 leaves no hospital marked in the new city's list.
                showMembers(-1);
            }
        });
        mRightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (mOnRightListViewItemSelectedListener != null) {
                    // The right adapter holds hospital names as Strings, so the item is cast to
                    // String.
                    String name = (String) parent.getItemAtPosition(position);
                    mOnRightListViewItemSelectedListener.OnRightListViewItemSelected(mLeftPosition, position, name);
                }
            }
        });
        return view;
    }

    /**
     * Shows the cities with leftPosition chosen and its hospitals with rightPosition marked (-1 marks
     * none). A null list shows nothing.
     */
    public void refreshData(List<City> cityList, int leftPosition, int rightPosition) {
        // Set before refreshView, which marks the city row by it, and before showMembers, which
        // picks the city by it.
        mLeftPosition = leftPosition;
        refreshView(cityList);
        showMembers(rightPosition);
    }

    @Override
    public void refreshView(List<City> cityList) {
        mCityList = cityList == null ? new ArrayList<City>() : cityList;
        List<String> names = new ArrayList<>();
        for (City city : mCityList) {
            names.add(city.getName());
        }
        // A new adapter drops any earlier checked state. The row is re-marked below only when the
        // index is in range; for example, index 3 with 2 cities marks nothing.
        mLeftListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, names));
        if (mLeftPosition >= 0 && mLeftPosition < names.size()) {
            mLeftListView.setItemChecked(mLeftPosition, true);
        }
    }

    private void showMembers(int rightPosition) {
        List<String> names = new ArrayList<>();
        // An out-of-range index or a city with null members leaves the right list empty.
        if (mLeftPosition >= 0 && mLeftPosition < mCityList.size() && mCityList.get(mLeftPosition).getMembers() != null) {
            for (HospitalsQueryCriteria member : mCityList.get(mLeftPosition).getMembers()) {
                names.add(member.getName());
            }
        }
        mRightListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, names));
        if (rightPosition >= 0 && rightPosition < names.size()) {
            mRightListView.setItemChecked(rightPosition, true);
        }
    }

    public void setOnRightListViewItemSelectedListener(OnRightListViewItemSelectedListener onRightListViewItemSelectedListener) {
        this.mOnRightListViewItemSelectedListener = onRightListViewItemSelectedListener;
    }

    public interface OnRightListViewItemSelectedListener {
        void OnRightListViewItemSelected(int leftPosition, int rightPosition, String dataName);
    }
}
