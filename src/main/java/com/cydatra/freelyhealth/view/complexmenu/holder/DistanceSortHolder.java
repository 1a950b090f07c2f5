package com.cydatra.freelyhealth.view.complexmenu.holder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cydatra.freelyhealth.R;

/**
 * Holder for the distance menu: a list of sort orders; the tapped one's name goes to the listener.
 */
public class DistanceSortHolder extends BaseWidgetHolder<String> {

    private static final String[] SORT_NAMES = {"距离排序", "由近到远", "由远到近"};

    // Assigned in initView, which runs from the super constructor, so it takes no initializer.
    private ListView mListView;

    private OnSortInfoSelectedListener mOnSortInfoSelectedListener;

    public DistanceSortHolder(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(mContext, R.layout.layout_holder_sort, null);
        mListView = (ListView) view.findViewById(R.id.listView1);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_activated_1, SORT_NAMES));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (mOnSortInfoSelectedListener != null) {
                    mOnSortInfoSelectedListener.onSortInfoSelected(SORT_NAMES[position]);
                }
            }
        });
        return view;
    }

    /**
     * Marks the sort order of that name; null (or an unknown name) clears the mark.
     */
    @Override
    public void refreshView(String sortInfo) {
        mListView.clearChoices();
        for (int i = 0; i < SORT_NAMES.length; i++) {
            if (SORT_NAMES[i].equals(sortInfo)) {
                mListView.setItemChecked(i, true);
            }
        }
        mListView.requestLayout();
    }

    public void setOnSortInfoSelectedListener(OnSortInfoSelectedListener onSortInfoSelectedListener) {
        this.mOnSortInfoSelectedListener = onSortInfoSelectedListener;
    }

    public interface OnSortInfoSelectedListener {
        void onSortInfoSelected(String sortInfo);
    }
}
