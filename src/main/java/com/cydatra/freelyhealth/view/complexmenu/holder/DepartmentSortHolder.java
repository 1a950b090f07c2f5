/*
 * Shows a vertical list of department query criteria and reports the one the user taps. The layout
 * and layout manager are set up during construction. Rows appear only after refreshData supplies a
 * criteria list, which feeds a new adapter. A tap hands its position back here, and the criteria
 * object at that position goes to the registered listener, if there is one.
 */
package com.cydatra.freelyhealth.view.complexmenu.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.DepartmentSortAdapter;
import com.cydatra.freelyhealth.model.DepartmentQueryCriteria;

import java.util.ArrayList;
import java.util.List;

public class DepartmentSortHolder extends BaseWidgetHolder<List<String>> {

    public static final String SORT_BY_NORULE = "";
    public static final String SORT_BY_EVALUATION = "2";
    public static final String SORT_BY_PRICELOW = "3";
    public static final String SORT_BY_PRICEHIGH = "4";
    public static final String SORT_BY_DISTANCE = "5";


    private List<String> stringList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private DepartmentSortAdapter departmentSortAdapter;
    /**
     * Replaced on each refreshData call, so tapped positions index into whichever list was passed
     * last.
     */
    List<DepartmentQueryCriteria> departmentQueryCriterias = new ArrayList<>();

    public DepartmentSortHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.layout_holder_sort2, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        stringList = new ArrayList<>();
        stringList.add("多发性骨癌瘤");
        stringList.add("淋巴瘤");
        stringList.add("肺癌");
        stringList.add("胆道肿瘤");
        stringList.add("腹膜后肿瘤");
        stringList.add("腹膜肿瘤");
        stringList.add("体表肿瘤");
        stringList.add("宫颈癌");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        return view;
    }

    public void refreshData(List<DepartmentQueryCriteria> departmentQueryCriteriaList){
        departmentQueryCriterias = departmentQueryCriteriaList;
        // Each call builds a new adapter and a new click listener from the given list.
        departmentSortAdapter = new DepartmentSortAdapter(mContext,departmentQueryCriterias);
        mRecyclerView.setAdapter(departmentSortAdapter);
        departmentSortAdapter.setmOnViewClickLitener(new DepartmentSortAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position, String name) {
                // The position must fall within the list given to refreshData, or get throws
                // IndexOutOfBoundsException; the name argument is ignored.
                retSortInfo(departmentQueryCriterias.get(position));
            }
        });
    }

    @Override
    public void refreshView(List<String> strings) {

    }

    /**
     * Null until set; taps made while it is null are dropped.
     */
    private OnSortInfoSelectedListener mOnSortInfoSelectedListener;

    public void setOnSortInfoSelectedListener(OnSortInfoSelectedListener onSortInfoSelectedListener) {
        this.mOnSortInfoSelectedListener = onSortInfoSelectedListener;
    }

    public interface OnSortInfoSelectedListener {
        /**
         * Receives the criteria element found at the tapped position.
         */
        void onSortInfoSelected(DepartmentQueryCriteria departmentQueryCriteria);
    }

    private void retSortInfo(DepartmentQueryCriteria departmentQueryCriteria) {
        if(mOnSortInfoSelectedListener != null) {
            mOnSortInfoSelectedListener.onSortInfoSelected(departmentQueryCriteria);
        }
    }
}
