/*
 * Provides a three-tab filter bar: a two-level city and hospital picker, a department picker and a
 * distance sort picker, each shown in a drop-down panel under the bar. The view is built from XML:
 * onFinishInflate inflates the bar, wires the tab clicks and prepares the detached panel. init
 * builds the three holders from the criteria lists, so the setters must run before init, and init
 * before any tab is tapped. Clicking a tab swaps that holder's root view into the panel, attaches
 * the panel and highlights the tab. Choosing an item reports through both listener interfaces,
 * closes the panel and writes the choice into the tab label.
 */
package com.cydatra.freelyhealth.view.complexmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.City;
import com.cydatra.freelyhealth.model.DepartmentQueryCriteria;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import com.cydatra.freelyhealth.view.complexmenu.holder.CitySubjectHolder;
import com.cydatra.freelyhealth.view.complexmenu.holder.DepartmentSortHolder;
import com.cydatra.freelyhealth.view.complexmenu.holder.DistanceSortHolder;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市科室伸缩列表
 */

public class SelectMenuView2 extends LinearLayout {
    private String TAG = "SelectMenuView2";
    /**
     * Tab identifiers passed to popUpWindow and remembered in mTabRecorder; setTabExtend and
     * resetTabExtend use them to pick which label and arrow to restyle.
     */
    private static final int TAB_SUBJECT = 0x01;
    private static final int TAB_SORT = 0x02;
    private static final int TAB_SELECT = 0x03;

    private Context mContext;

    /**
     * Always this view itself; both constructors set it.
     */
    private View mRootView;

    /**
     * mMainContentLayout sits inside the detached panel and holds the current holder's root view;
     * mContentLayout is part of the bar layout and receives the whole panel when a tab opens.
     */
    private RelativeLayout mMainContentLayout;
    private RelativeLayout mContentLayout;
    //subject
    private TextView mSubjectText;
    private ImageView mSubjectArrowImage;

    //  sort
    private TextView departmentTv;
    private ImageView mSortArrowImage;

    // select TAB_SELECT
    private TextView disanceTv;
    private ImageView mSelectArrowImage;
    private OnMenuSelectDataChangedListener mOnMenuSelectDataChangedListener;

    /**
     * Receives the ids of chosen hospitals (group 1) and departments (group 2). Both selection
     * callbacks call it without a null check, so it must be set before the user can pick an item.
     */
    private OnSelectMenuClickLitener OnSelectMenuClickLitener;
    private View mSubjectView;
    private View departmentView;
    private View distanceView;
    /**
     * Last tab opened by popUpWindow, or -1 before any tab has been opened. Closing the panel does
     * not reset it, so the next open restyles that earlier tab again, which is harmless.
     */
    private int mTabRecorder = -1;

    private View mPopupWindowView;
    /**
     * Cities whose members are read as HospitalsQueryCriteria by the subject callback, using the
     * picker's left and right positions as indexes.
     */
    List<City> hospitalsQueryCriterias;
    List<DepartmentQueryCriteria> departmentQueryCriterias;
    private List<String> mGroupList;
    private List<String> mPrimaryList;
    private List<String> mJuniorList;
    private List<String> mHighList;
    private List<List<String>> mSubjectDataList;

    private CitySubjectHolder mSubjectHolder;
    private DistanceSortHolder distanceSortHolder;//距离holder
    private DepartmentSortHolder departmentSortHolder;// 科室holder

    public List<City> getHospitalsQueryCriterias() {
        return hospitalsQueryCriterias;
    }

    public List<DepartmentQueryCriteria> getDepartmentQueryCriterias() {
        return departmentQueryCriterias;
    }

    public void setDepartmentQueryCriterias(List<DepartmentQueryCriteria> departmentQueryCriterias) {
        this.departmentQueryCriterias = departmentQueryCriterias;
    }

    public void setHospitalsQueryCriterias(List<City> hospitalsQueryCriterias) {
        this.hospitalsQueryCriterias = hospitalsQueryCriterias;
    }

    /**
     * Callbacks for the host: onViewClicked fires before each tab opens, onSubjectChanged on a
     * hospital choice and onSortChanged on both department and distance choices. onSelectedChanged
     * and onSelectedDismissed are never called from this view.
     */
    public interface OnMenuSelectDataChangedListener {
        void onSelectedChanged(String groupTag, String groupDataId);

        void onSelectedDismissed(String groupName, String groupDataId);

        void onSortChanged(String sortStr);

        void onSubjectChanged(String groupTag, String subjectTag);

        void onViewClicked(View view);
    }

    /**
     * Code-only constructor. It runs init before any criteria list can be set, so both holders
     * start with null data, and the tab views stay null unless onFinishInflate later runs.
     */
    public SelectMenuView2(Context context) {
        super(context);
        mContext = context;
        mRootView = this;
        init();
    }

    /**
     * Constructor used by XML inflation. It does not call init, so the holders stay null until the
     * host sets the criteria and calls init itself.
     */
    public SelectMenuView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mRootView = this;
    }

    /**
     * Creates the three holders and their selection listeners. Calling it again replaces the
     * holders, and the next tab click shows the new ones.
     */
    public void init() {

        // Logs each configured city; this only has an effect when setHospitalsQueryCriterias ran
        // before init.
        if (hospitalsQueryCriterias != null && hospitalsQueryCriterias.size() > 0) {
            for (int i = 0; i < hospitalsQueryCriterias.size(); i++) {
                LogUtil.i(TAG, "hospitalsQueryCriterias=======" + hospitalsQueryCriterias.get(i).toString());
                City city = hospitalsQueryCriterias.get(i);
            }
        }
        mGroupList = new ArrayList<>();
        mGroupList.add("上海");
        mGroupList.add("成都");
        mGroupList.add("武汉");

        mPrimaryList = new ArrayList<>();
        mPrimaryList.add("上海交通大学医学院附属仁济医院");
        mPrimaryList.add("上海交通大学医学院附属瑞金医院");
        mPrimaryList.add("上海市胸科医院");
        mPrimaryList.add("上海市第一人民医院");
        mPrimaryList.add("上海市第六人民医院");
        mPrimaryList.add("上海市第八人民医院");
        mPrimaryList.add("复旦大学医学院附属肿瘤医院");
        mPrimaryList.add("上海交通大学医学院附属仁济医院");
        mPrimaryList.add("上海交通大学医学院附属瑞金医院");
        mPrimaryList.add("上海市胸科医院");
        mPrimaryList.add("上海市第一人民医院");
        mPrimaryList.add("上海市第六人民医院");
        mPrimaryList.add("上海市第八人民医院");
        mPrimaryList.add("复旦大学医学院附属肿瘤医院");

        mJuniorList = new ArrayList<>();
        mJuniorList.add("成都市第一人民医院");
        mJuniorList.add("成都市第二人民医院");
        mJuniorList.add("成都市第三人民医院");
        mJuniorList.add("成都市第五人民医院");
        mJuniorList.add("成都市第六人民医院");
        mJuniorList.add("成都市第七人民医院");
        mJuniorList.add("成都市第八人民医院");
        mJuniorList.add("成都市第九人民医院");
        mJuniorList.add("成都市中医院");


        mHighList = new ArrayList<>();
        mHighList.add("武汉市第一人民医院");
        mHighList.add("武汉市第十人民医院");
        mHighList.add("武汉市第八人民医院");
        mHighList.add("武汉市第七人民医院");
        mHighList.add("武汉市第六人民医院");
        mHighList.add("武汉市第三人民医院");
        mHighList.add("武汉市第二人民医院");
        mHighList.add("武汉市第九人民医院");
        mHighList.add("武汉市第十一人民医院");

        // Builds a four-entry list: the group names first, then one name list per group in the
        // same order as the names.
        mSubjectDataList = new ArrayList<>();
        mSubjectDataList.add(mGroupList);
        mSubjectDataList.add(mPrimaryList);
        mSubjectDataList.add(mJuniorList);
        mSubjectDataList.add(mHighList);

        mSubjectHolder = new CitySubjectHolder(mContext);
        // Starts the picker at left position 0 with -1 as the right position; clearAllInfo uses
        // the same arguments to reset it.
        mSubjectHolder.refreshData(hospitalsQueryCriterias, 0, -1);
        mSubjectHolder.setOnRightListViewItemSelectedListener(new CitySubjectHolder.OnRightListViewItemSelectedListener() {
            @Override
            public void OnRightListViewItemSelected(int leftPosition, int rightPosition, String dataName) {
                // The group tag is one-based and the subject id equals the right position, so left
                // 0 and right 3 report onSubjectChanged("1", "3").
                if (mOnMenuSelectDataChangedListener != null) {
                    int subjectId = getSubjectId(rightPosition);
                    mOnMenuSelectDataChangedListener.onSubjectChanged(leftPosition + 1 + "", subjectId + "");
                }
                // Reads the chosen member from the same indexes the picker reported. The list
                // entry must be a HospitalsQueryCriteria, or the cast throws.
                String name = ((HospitalsQueryCriteria) hospitalsQueryCriterias.get(leftPosition).getMembers().get(rightPosition)).getName();
                String id = ((HospitalsQueryCriteria) hospitalsQueryCriterias.get(leftPosition).getMembers().get(rightPosition)).getId();
                // Group 1 tells the click listener that the id belongs to a hospital.
                OnSelectMenuClickLitener.onViewClick(1, ((HospitalsQueryCriteria) hospitalsQueryCriterias.get(leftPosition).getMembers().get(rightPosition)).getId());
                // The panel closes before the label changes; dismissPopupWindow restores the
                // default style on all three tabs.
                dismissPopupWindow();
                LogUtil.d(TAG, "name==" + name + "   ID==" + id + "   text===" + dataName);
                mSubjectText.setText(dataName);
            }
        });

        distanceSortHolder = new DistanceSortHolder(mContext);
        distanceSortHolder.setOnSortInfoSelectedListener(new DistanceSortHolder.OnSortInfoSelectedListener() {
            @Override
            public void onSortInfoSelected(String sortInfo) {
                if (mOnMenuSelectDataChangedListener != null) {
                    mOnMenuSelectDataChangedListener.onSortChanged(sortInfo);
                }
                dismissPopupWindow();
                disanceTv.setText(sortInfo);
            }
        });


        departmentSortHolder = new DepartmentSortHolder(mContext);
        departmentSortHolder.refreshData(departmentQueryCriterias);
        departmentSortHolder.setOnSortInfoSelectedListener(new DepartmentSortHolder.OnSortInfoSelectedListener() {
            @Override
            public void onSortInfoSelected(DepartmentQueryCriteria departmentCriteria) {

                if (mOnMenuSelectDataChangedListener != null) {
                    // A department choice is also sent through onSortChanged, so the host receives
                    // department names and distance texts on the same callback.
                    mOnMenuSelectDataChangedListener.onSortChanged(departmentCriteria.getName());
                }
                dismissPopupWindow();
                String name = departmentCriteria.getName();
                String id = departmentCriteria.getId();
                departmentTv.setText(name);
                // Group 2 marks the id as a department id for the click listener.
                OnSelectMenuClickLitener.onViewClick(2, id);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View.inflate(mContext, R.layout.layout_search_menu, this);
        mSubjectText = (TextView) findViewById(R.id.subject);
        mSubjectArrowImage = (ImageView) findViewById(R.id.img_sub);

        departmentTv = (TextView) findViewById(R.id.comprehensive_sorting);
        mSortArrowImage = (ImageView) findViewById(R.id.img_cs);

        disanceTv = (TextView) findViewById(R.id.tv_select);
        mSelectArrowImage = (ImageView) findViewById(R.id.img_sc);


        mContentLayout = (RelativeLayout) findViewById(R.id.rl_content);
        mPopupWindowView = View.inflate(mContext, R.layout.layout_search_menu_content, null);
        mMainContentLayout = (RelativeLayout) mPopupWindowView.findViewById(R.id.rl_main);


        mSubjectView = findViewById(R.id.ll_subject);
        departmentView = findViewById(R.id.ll_sort);
        distanceView = findViewById(R.id.ll_select);


        // Each tab tells the host first through onViewClicked, then opens its panel. Tapping an
        // already open tab rebuilds the same panel rather than closing it.
        mSubjectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuSelectDataChangedListener != null) {
                    mOnMenuSelectDataChangedListener.onViewClicked(mSubjectView);
                }
                handleClickSubjectView();
            }
        });


        departmentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuSelectDataChangedListener != null) {
                    mOnMenuSelectDataChangedListener.onViewClicked(departmentView);
                }
                handleClickSortView();
            }
        });

        distanceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuSelectDataChangedListener != null) {
                    mOnMenuSelectDataChangedListener.onViewClicked(distanceView);
                }
                handleClickSelectView();
            }
        });

        // Taps on the panel area close it; the holder's own item views handle taps inside their
        // lists.
        mContentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
    }

    /**
     * Detaches the previous holder before adding this one, since a panel shows one holder at a
     * time. Any exception, such as a null holder when init has not run, is printed and the panel
     * stays closed.
     */
    private void handleClickSubjectView() {
        try {
            mMainContentLayout.removeAllViews();
            mMainContentLayout.addView(mSubjectHolder.getRootView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popUpWindow(TAB_SUBJECT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickSortView() {
        try {
            mMainContentLayout.removeAllViews();
            mMainContentLayout.addView(departmentSortHolder.getRootView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popUpWindow(TAB_SORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleClickSelectView() {
        try {
            mMainContentLayout.removeAllViews();
            mMainContentLayout.addView(distanceSortHolder.getRootView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popUpWindow(TAB_SELECT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the previously open tab's style before styling the new one, so only one tab is
     * highlighted even when the user switches tabs while the panel is open.
     */
    private void popUpWindow(int tabIndex) {
        if (mTabRecorder != -1) {
            resetTabExtend(mTabRecorder);
        }
        extendsContent();
        setTabExtend(tabIndex);
        mTabRecorder = tabIndex;
    }

    /**
     * Clears the container first so the panel, which can only have one parent, is never added
     * twice.
     */
    private void extendsContent() {
        mContentLayout.removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mContentLayout.addView(mPopupWindowView, params);
    }

    /**
     * Detaches the panel but keeps the holder inside it; the next tab click swaps the holder.
     */
    private void dismissPopupWindow() {
        mContentLayout.removeAllViews();
        setTabClose();
    }

    public void setOnMenuSelectDataChangedListener(OnMenuSelectDataChangedListener onMenuSelectDataChangedListener) {
        mOnMenuSelectDataChangedListener = onMenuSelectDataChangedListener;
    }

    /**
     * Highlights one tab with the main color and the open arrow; an unknown index changes nothing.
     */
    private void setTabExtend(int tabIndex) {
        if (tabIndex == TAB_SUBJECT) {
            mSubjectText.setTextColor(getResources().getColor(R.color.main_color));
            mSubjectArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_show);
        } else if (tabIndex == TAB_SORT) {
            departmentTv.setTextColor(getResources().getColor(R.color.main_color));
            mSortArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_show);
        } else if (tabIndex == TAB_SELECT) {
            disanceTv.setTextColor(getResources().getColor(R.color.main_color));
            mSelectArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_show);
        }
    }

    /**
     * Reverses setTabExtend for one tab, used only when switching tabs.
     */
    private void resetTabExtend(int tabIndex) {
        if (tabIndex == TAB_SUBJECT) {
            mSubjectText.setTextColor(getResources().getColor(R.color.color_666666));
            mSubjectArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_close);
        } else if (tabIndex == TAB_SORT) {
            departmentTv.setTextColor(getResources().getColor(R.color.color_666666));
            mSortArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_close);
        } else if (tabIndex == TAB_SELECT) {
            disanceTv.setTextColor(getResources().getColor(R.color.color_666666));
            mSelectArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_close);
        }
    }

    /**
     * Resets all three tabs, since the panel may close from any of them.
     */
    private void setTabClose() {
        mSubjectText.setTextColor(getResources().getColor(R.color.color_666666));
        mSubjectArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_close);

        departmentTv.setTextColor(getResources().getColor(R.color.color_666666));
        mSortArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_close);

        disanceTv.setTextColor(getResources().getColor(R.color.color_666666));
        mSelectArrowImage.setImageResource(R.drawable.icon_disclosure_indicator_close);
    }

    /**
     * Returns the picker to its start position, clears both sort holders and restores the default
     * labels. It does not notify either listener and does not close an open panel.
     */
    public void clearAllInfo() {
        mSubjectHolder.refreshData(hospitalsQueryCriterias, 0, -1);
        distanceSortHolder.refreshView(null);
        departmentSortHolder.refreshView(null);
        mSubjectText.setText("全部医院");
        departmentTv.setText("全部科室");
        disanceTv.setText("距离排序");
    }

    public OnSelectMenuClickLitener getmOnViewClickLitener() {
        return OnSelectMenuClickLitener;
    }

    public void setmOnViewClickLitener(OnSelectMenuClickLitener mOnViewClickLitener) {
        this.OnSelectMenuClickLitener = mOnViewClickLitener;
    }

    public interface OnSelectMenuClickLitener {
        /**
         * The first argument is a group code (1 for hospital, 2 for department), not a list
         * position, and the second carries an id, not a display name.
         */
        void onViewClick(int groupPosition, String dataName);
    }

    /**
     * Maps a right-list position to the reported subject id; it is currently the identity, so
     * position 4 reports id 4.
     */
    private int getSubjectId(int childPosition) {
        return childPosition;
    }

}
