/*
 * Runs a live search screen: each non-empty change to the search box sends the keyword to the
 * server, and the reply fills three result sections (diseases, popular-science articles, doctor
 * teams). Each section shows at most three items plus a "more" button that swaps in the full list.
 * When the box is empty, the screen shows up to twenty locally stored history tags instead;
 * tapping a tag puts its text back into the box, which starts a new search. Keywords are written
 * to local history on the keyboard search action and whenever a result is opened. The report and
 * customer-service entries require a token: without one they open login with request code 10 or 9,
 * and onActivityResult repeats the action after a successful login.
 */
package com.cydatra.freelyhealth.ui.find.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.HistoryReportActivity;
import com.cydatra.freelyhealth.activity.MyDoctorTeamActivity;
import com.cydatra.freelyhealth.adapter.SearchDoctorTeamAdapter;
import com.cydatra.freelyhealth.adapter.SearchScienceListAdapter;
import com.cydatra.freelyhealth.adapter.mine.SearchDisenseAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.CancerDetails;
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.model.ScienceInfomation;
import com.cydatra.freelyhealth.model.SearchContentInfo;
import com.cydatra.freelyhealth.model.SearchHistory;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.PhysicalExaminationActivity;
import com.cydatra.freelyhealth.ui.mine.activity.CancerDetailsNewActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FeedbackActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.greendao.SearchHistoryUtils;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.FullyLinearLayoutManager;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.flowlayout.FlowLayout;
import com.cydatra.medicallib.view.custom.flowlayout.SearchHistoryTagAdapter;
import com.cydatra.medicallib.view.custom.flowlayout.SearchHistoryTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends Activity implements View.OnClickListener {
    private String TAG = "SearchActivity";
    /**
     * These fields are filled by ButterKnife.bind in onCreate. initView looks most of them up
     * again by id, but backIv, moreTv1 to moreTv3, the three section layouts and the divider views
     * are set only by this binding, so bind must run before initView.
     */
    @BindView(R.id.editlayout)
    FrameLayout editlayout;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.mRecyclerView3)
    RecyclerView mRecyclerView3;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.headbg)
    ImageView headbg;
    @BindView(R.id.search_edit)
    EditTextWithCompound searchEdit;
    @BindView(R.id.physical_examination_tv)
    TextView physicalExaminationTv;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.consultation_tv)
    TextView consultationTv;
    @BindView(R.id.recommended_search_tv)
    TextView recommendedSearchTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.recommended_search_layout)
    LinearLayout recommendedSearchLayout;
    @BindView(R.id.search_history_tv)
    TextView searchHistoryTv;
    @BindView(R.id.clear_history_iv)
    ImageView clearHistoryIv;
    @BindView(R.id.no_search_layout)
    RelativeLayout noSearchLayout;
    @BindView(R.id.history_flowlayout)
    SearchHistoryTagFlowLayout historyFlowlayout;
    @BindView(R.id.jibing_layout)
    RelativeLayout jibingLayout;
    @BindView(R.id.kepu_layout)
    RelativeLayout kepuLayout;
    @BindView(R.id.team_layout)
    RelativeLayout teamLayout;
    @BindView(R.id.jibing_str)
    TextView jibingStr;
    @BindView(R.id.kepu_str)
    TextView kepuStr;
    @BindView(R.id.team_str)
    TextView teamStr;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.lineview2)
    View lineview2;
    @BindView(R.id.jibingline1)
    View jibingline1;
    @BindView(R.id.jibingline2)
    View jibingline2;
    @BindView(R.id.kepuline1)
    View kepuline1;
    @BindView(R.id.kepuline2)
    View kepuline2;
    @BindView(R.id.teamline1)
    View teamline1;
    @BindView(R.id.teamline2)
    View teamline2;
    @BindView(R.id.moreTv1)
    TextView moreTv1;
    @BindView(R.id.moreTv2)
    TextView moreTv2;
    @BindView(R.id.moreTv3)
    TextView moreTv3;

    private Context mContext;
    private DialogUtil mDialogUtil = null;
    /**
     * Handler passed to DialogUtil. Message 101 only reads its obj as an Integer, and message 1002
     * only writes a log line; any other what value is ignored.
     */
    private Handler mHand = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    final int do_next = (Integer) msg.obj;
                    break;
                case 1002:
                    LogUtil.i(TAG, "1002         logout() ");
                    break;
            }
        }
    };

    private String pwdonoff = "";
    private String isHasPasswd = "";

    /**
     * Lists the three adapters actually display. Each holds either a whole result group of up to
     * three items or the first three of a larger group; the "more" buttons refill them from the
     * more* lists.
     */
    public List<ScienceInfomation> scienceList = new ArrayList<>();
    private List<CancerDetails> cancerList = new ArrayList<CancerDetails>();
    private List<DoctorTeam> doctorTeamList = new ArrayList<DoctorTeam>();

    /**
     * Full copies of the latest result group, filled only when that group has four or more items.
     * The more buttons copy these into the displayed lists.
     */
    public List<ScienceInfomation> moreScienceList = new ArrayList<>();
    private List<CancerDetails> moreCancerList = new ArrayList<CancerDetails>();
    private List<DoctorTeam> moreDoctorTeamList = new ArrayList<DoctorTeam>();
    private SearchDisenseAdapter searchDisenseAdapter;
    private SearchScienceListAdapter searchScienceListAdapter;
    SearchDoctorTeamAdapter searchDoctorTeamAdapter;
    private String[] test_arrays = new String[]{};

    /**
     * History tags shown in the flow layout. This is the first twenty stored records, rebuilt by
     * refreshFlowLayout; tag clicks index into localSearchList by position.
     */
    private SearchHistoryTagAdapter<SearchHistory> searchHistoryTagAdapter;
    private List<SearchHistory> localSearchList = new ArrayList<>();
    /**
     * Keyword of the most recent request, set in searchByKeywords. A result click overwrites it
     * with the trimmed box text, and it is the name saved to history on the keyboard search
     * action.
     */
    private String searchContent = "";
    /**
     * Custom no-result view shown inside mStateLayout. It is inflated anew each time a search
     * returns nothing in all three groups.
     */
    private View noSearchDataView;
    private Button feedbackBtn;

    /**
     * Order matters here: the layout must be set before ButterKnife binds views, and the views
     * must be bound before the status bar setup and initView use editlayout, backIv and the more
     * buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mContext = this;
        mDialogUtil = new DialogUtil(this, mHand, "");
        // Makes the status bar translucent and offsets editlayout under it, then ImmersionBar
        // switches to dark status-bar text and light navigation icons.
        StatusBarUtil.setTranslucentForImageView(this, 0, editlayout);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init();
        initView();
        initData();
    }


    private void initView() {
        //搜索回车事件
        searchEdit = (EditTextWithCompound) findViewById(R.id.search_edit);
        // Only the keyboard search action is consumed. It saves searchContent to history through
        // insertOrReplace, so repeating a keyword does not add a second record, and then hides the
        // keyboard. Any other action returns false so the default handling still runs.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    //添加到本地搜索记录
                    SearchHistoryUtils searchHistoryUtils = new SearchHistoryUtils(mContext);
                    SearchHistory searchHistory = new SearchHistory();
                    searchHistory.setName(searchContent);
                    searchHistoryUtils.insertOrReplaceSearchHistory(searchHistory);
                    hideSoftKeyboard(SearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        editlayout = (FrameLayout) findViewById(R.id.editlayout);
        mRecyclerView1 = (RecyclerView) findViewById(R.id.mRecyclerView1);
        mRecyclerView2 = (RecyclerView) findViewById(R.id.mRecyclerView2);
        mRecyclerView3 = (RecyclerView) findViewById(R.id.mRecyclerView3);
        // Each RecyclerView gets its own layout manager instance, because RecyclerView rejects a
        // LayoutManager that is already attached to another view.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.setLayoutManager(linearLayoutManager);

        FullyLinearLayoutManager linearLayoutManager2 = new FullyLinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView2.setLayoutManager(linearLayoutManager2);

        FullyLinearLayoutManager linearLayoutManager3 = new FullyLinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView3.setLayoutManager(linearLayoutManager3);

        mStateLayout = (StateLayout) findViewById(R.id.statelayout);
        headbg = (ImageView) findViewById(R.id.headbg);
        recommendedSearchTv = (TextView) findViewById(R.id.recommended_search_tv);
        physicalExaminationTv = (TextView) findViewById(R.id.physical_examination_tv);
        // The three shortcut texts and the back icon all go through the onClick switch below.
        physicalExaminationTv.setOnClickListener(this);
        reportTv = (TextView) findViewById(R.id.report_tv);
        reportTv.setOnClickListener(this);
        consultationTv = (TextView) findViewById(R.id.consultation_tv);
        consultationTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        recommendedSearchLayout = (LinearLayout) findViewById(R.id.recommended_search_layout);
        searchHistoryTv = (TextView) findViewById(R.id.search_history_tv);
        //删除历史记录
        clearHistoryIv = (ImageView) findViewById(R.id.clear_history_iv);
        //搜索历史flowlayout
        historyFlowlayout = (SearchHistoryTagFlowLayout) findViewById(R.id.history_flowlayout);

        noSearchLayout = (RelativeLayout) findViewById(R.id.no_search_layout);
        //删除历史记录
        clearHistoryIv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                SearchHistoryUtils searchHistoryUtils = new SearchHistoryUtils(mContext);
                List<SearchHistory> searchHistoryList = searchHistoryUtils.querySearchHistoryByQueryBuilder();
                if (searchHistoryList != null && searchHistoryList.size() > 0) {
                    for (int i = 0; i < searchHistoryList.size(); i++) {
                        LogUtil.i(TAG, "searchHistoryList==" + searchHistoryList.get(i).toString());
                    }
                }
                searchHistoryUtils.deleteAll();
                List<SearchHistory> searchHistoryList2 = searchHistoryUtils.querySearchHistoryByQueryBuilder();
                if (searchHistoryList2 != null && searchHistoryList2.size() > 0) {
                    for (int i = 0; i < searchHistoryList2.size(); i++) {
                        LogUtil.i(TAG, "searchHistoryList22==" + searchHistoryList2.get(i).toString());
                    }
                }
                refreshFlowLayout();
            }
        });
        //搜索内容监听器
        searchEdit.setRightful(null);
        // onTextChanged fires on every edit, so each non-empty value triggers its own network
        // request. Clearing the box swaps the results area for the history layout and reloads the
        // tags, so any deletion done meanwhile shows up.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String String = searchEdit.getText().toString();
                if (String != null && String.length() > 0) {
                    searchByKeywords(String);
                } else {
                    noSearchLayout.setVisibility(View.VISIBLE);
                    mStateLayout.setVisibility(View.INVISIBLE);
                    refreshFlowLayout();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        refreshFlowLayout();

        // Expands the disease section: the displayed list is replaced by all items of the last
        // result group, the adapter is rebuilt and the button hides. moreTv2 and moreTv3 do the
        // same for articles and teams.
        moreTv1.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                //全部
                cancerList.clear();
                cancerList.addAll(moreCancerList);
                initDiseaseAdapter();
                moreTv1.setVisibility(View.GONE);
            }
        });
        moreTv2.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                //全部
                scienceList.clear();
                scienceList.addAll(moreScienceList);
                initScienceInfomationAdapter();
                moreTv2.setVisibility(View.GONE);
            }
        });
        moreTv3.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                //全部
                doctorTeamList.clear();
                doctorTeamList.addAll(moreDoctorTeamList);
                initTeamAdapter();
                moreTv3.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 刷新FlowLayout
     */
    public void refreshFlowLayout() {
        // Reloads history from local storage and rebuilds the tag adapter each time, so the tags
        // always match the store. Example: with 25 stored records, all 25 are logged but only the
        // first 20 in query order become tags.
        LayoutInflater mInflater = LayoutInflater.from(this);
        SearchHistoryUtils searchHistoryUtils = new SearchHistoryUtils(mContext);
        List<SearchHistory> searchHistoryList = searchHistoryUtils.querySearchHistoryByQueryBuilder();
        if (searchHistoryList != null && searchHistoryList.size() > 0) {//目前只显示二十条
            localSearchList.clear();
            for (int i = 0; i < searchHistoryList.size(); i++) {
                SearchHistory searchHistory = searchHistoryList.get(i);
                if (i < 20) {
                    localSearchList.add(searchHistory);
                }
                LogUtil.i(TAG, "searchHistoryList==" + searchHistoryList.get(i).toString());
            }
            // Tag width is capped at screen width minus 100 pixels so that a long keyword wraps or
            // truncates inside one row instead of overflowing the flow layout.
            searchHistoryTagAdapter = new SearchHistoryTagAdapter<SearchHistory>(localSearchList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_tag_item,
                            historyFlowlayout, false);
                    tv.setMaxWidth(DisplayUtils.getScreenWidth(mContext) - 100);
                    tv.setText(searchHistory.getName());
                    return tv;
                }
            };
            //设置adapter
            historyFlowlayout.setAdapter(searchHistoryTagAdapter);
            //历史搜索flowlayout的点击事件
            historyFlowlayout.setOnTagClickListener(new SearchHistoryTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Setting the text fires the text watcher, which calls searchByKeywords with
                    // the tag's name. The tag click itself sends no request.
                    String content = localSearchList.get(position).getName();
                    //搜索接口
                    searchEdit.setText(content);
                    return true;
                }
            });
        } else {
            // With no records, an adapter over the cleared list is set so that old tags disappear.
            // No click listener is attached, because there is nothing to tap.
            localSearchList.clear();
            searchHistoryTagAdapter = new SearchHistoryTagAdapter<SearchHistory>(localSearchList) {
                @Override
                public View getView(FlowLayout parent, int position, SearchHistory searchHistory) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_tag_item,
                            historyFlowlayout, false);
                    tv.setText(searchHistory.getName());
                    return tv;
                }
            };
            //设置adapter
            historyFlowlayout.setAdapter(searchHistoryTagAdapter);
        }

        // The history title and clear icon use INVISIBLE rather than GONE, so the layout keeps
        // their space whether or not history exists.
        if (localSearchList.size() > 0) {
            clearHistoryIv.setVisibility(View.VISIBLE);
            searchHistoryTv.setVisibility(View.VISIBLE);
        } else {
            searchHistoryTv.setVisibility(View.INVISIBLE);
            clearHistoryIv.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 搜索关键字
     */
    public void searchByKeywords(final String Keywords) {
        // The callback switches from the history layout to the results layout as soon as any reply
        // arrives, before the return code is checked. A failure code shows the server message as a
        // toast, and the previous results stay in place.
        BaseAllRequest<SearchContentInfo> requestUserInfo = new BaseAllRequest<SearchContentInfo>() {
            @Override
            public void onRequest(SearchContentInfo searchContentInfo) {
                try {
                    LogUtil.i(TAG, " searchContentInfo   toString()===" + searchContentInfo.toString());
                    String returnCode = searchContentInfo.getReturncode();
                    String msg = searchContentInfo.getMsg();
                    noSearchLayout.setVisibility(View.INVISIBLE);
                    mStateLayout.setVisibility(View.VISIBLE);
                    // "10000" is the only code treated as success. An exception thrown while
                    // handling the reply, such as from a null code, is caught and printed, and the
                    // visibility changes already made are kept.
                    if (returnCode.equals("10000")) {
                        //搜索信息处理
                        SearchContentInfo.SearchContentInfoDetails searchContentInfoDetails = searchContentInfo.getData();
                        refreshSearchContentUI(searchContentInfoDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String token = UserCache.getAppUserToken();
        // searchContent is updated before the request is sent, so a keyboard search action
        // arriving before the reply still saves this keyword.
        searchContent = Keywords;
        requestUserInfo.startBaseAllRequest("", RequestManage.searchByKeywords(Keywords));
    }

    /**
     * 刷新搜索界面
     */
    private void refreshSearchContentUI(SearchContentInfo.SearchContentInfoDetails details) {
        // Fills the three sections in a fixed order (diseases, teams, articles) and then settles
        // the dividers. After all three blocks, lineview is visible only when diseases and at
        // least one other group are present, and lineview2 only when both teams and articles are
        // present.
        List<DoctorTeam> team = details.getTeam();
        List<CancerDetails> zlAizheng = details.getZl_aizheng();
        List<ScienceInfomation> indexsdetails = details.getIndexsdetails();

        if (zlAizheng != null && zlAizheng.size() > 0) {
            lineview.setVisibility(View.VISIBLE);
            jibingLayout.setVisibility(View.VISIBLE);
            // A group with three or fewer items is shown whole and the "more" button hides.
            // Example: 5 diseases gives cancerList items 0 to 2, moreCancerList all 5, and moreTv1
            // visible; exactly 3 diseases gives all 3 and no button.
            if (zlAizheng.size() < 4) {
                cancerList.clear();
                cancerList.addAll(zlAizheng);
                moreTv1.setVisibility(View.GONE);
            } else {
                cancerList.clear();
                for (int i = 0; i < zlAizheng.size(); i++) {
                    CancerDetails cancerDetails = zlAizheng.get(i);
                    if (i < 3) {
                        cancerList.add(cancerDetails);
                    }
                }
                moreTv1.setVisibility(View.VISIBLE);
                moreCancerList.clear();
                moreCancerList.addAll(zlAizheng);
            }
            lineview.setVisibility(View.GONE);
            initDiseaseAdapter();
        } else {
            jibingLayout.setVisibility(View.GONE);
            lineview.setVisibility(View.GONE);
        }

        // The team check reads kepuLayout's visibility from the previous search, because articles
        // are handled afterwards. The later blocks set lineview2 again, so the final state does
        // not depend on it.
        if (team != null && team.size() > 0) {
            teamLayout.setVisibility(View.VISIBLE);
            if (kepuLayout.getVisibility() == View.VISIBLE) {
                lineview2.setVisibility(View.VISIBLE);
            }
            if (jibingLayout.getVisibility() == View.VISIBLE) {
                lineview.setVisibility(View.VISIBLE);
            }


            if (team.size() < 4) {
                doctorTeamList.clear();
                doctorTeamList.addAll(team);
                moreTv3.setVisibility(View.GONE);
            } else {
                doctorTeamList.clear();
                for (int i = 0; i < team.size(); i++) {
                    DoctorTeam doctorTeam = team.get(i);
                    if (i < 3) {
                        doctorTeamList.add(doctorTeam);
                    }
                }
                moreTv3.setVisibility(View.VISIBLE);
                moreDoctorTeamList.clear();
                moreDoctorTeamList.addAll(team);
            }
            initTeamAdapter();
        } else {
            teamLayout.setVisibility(View.GONE);
            lineview2.setVisibility(View.GONE);
        }

        // The article block sets lineview2 visible unconditionally; the check after the no-result
        // block hides it again when there is no team section.
        if (indexsdetails != null && indexsdetails.size() > 0) {
            kepuLayout.setVisibility(View.VISIBLE);
            if (jibingLayout.getVisibility() == View.VISIBLE) {
                lineview.setVisibility(View.VISIBLE);
            }
            if (indexsdetails.size() < 4) {
                scienceList.clear();
                scienceList.addAll(indexsdetails);
                moreTv2.setVisibility(View.GONE);
            } else {
                scienceList.clear();
                for (int i = 0; i < indexsdetails.size(); i++) {
                    ScienceInfomation scienceInfomation = indexsdetails.get(i);
                    if (i < 3) {
                        scienceList.add(scienceInfomation);
                    }
                }
                moreTv2.setVisibility(View.VISIBLE);
                moreScienceList.clear();
                moreScienceList.addAll(indexsdetails);
            }
            lineview2.setVisibility(View.VISIBLE);
            initScienceInfomationAdapter();
        } else {
            kepuLayout.setVisibility(View.GONE);
            lineview2.setVisibility(View.GONE);
        }
        //无搜索结果
        if ((zlAizheng == null || zlAizheng.size() == 0) && (team == null || team.size() == 0)
                && (indexsdetails == null || indexsdetails.size() == 0)) {
            // Shown only when all three groups are null or empty. When any group is present, its
            // init*Adapter call has already switched mStateLayout back to the content view.
            noSearchDataView = LayoutInflater.from(mContext).inflate(R.layout.item_search_no_data, null);
            feedbackBtn = (Button) noSearchDataView.findViewById(R.id.feedback_btn);
            mStateLayout.showCustomView(noSearchDataView);
            feedbackBtn.setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    Intent intent = new Intent(mContext, FeedbackActivity.class);
                    startActivity(intent);
                }
            });
        }

        // Final rule for lineview2: it separates the team and article sections, so it hides
        // whenever the team section is not visible.
        if (teamLayout.getVisibility() != View.VISIBLE) {
            lineview2.setVisibility(View.GONE);
        }


        if (teamLayout.getVisibility() != View.VISIBLE) {
            lineview2.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化疾病列表
     */
    public void initDiseaseAdapter() {
        // Builds a new adapter over cancerList every call, so the list the "more" button just
        // refilled is displayed immediately. The adapter keeps a reference to cancerList, and
        // clicks read from it by position.
        searchDisenseAdapter = new SearchDisenseAdapter(mContext, cancerList);
        searchDisenseAdapter.setmOnViewClickLitener(new SearchDisenseAdapter.OnViewClickLitener() {

            @Override
            public void onViewLongClick(View view, int position) {
            }

            @Override
            public void onViewClick(View view, int position) {
                // Opening a result first records the trimmed box text as a history entry, so
                // keywords that led to a result are kept even without the keyboard search action.
                searchContent = searchEdit.getText().toString().trim();
                //添加到本地搜索记录
                SearchHistoryUtils searchHistoryUtils = new SearchHistoryUtils(mContext);
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setName(searchContent);
                searchHistoryUtils.insertOrReplaceSearchHistory(searchHistory);
                // CancerDetailsNewActivity receives the disease id, name and tijianid through the
                // "cancerID", "cancerName" and "tijianID" extras.
                CancerDetails details = cancerList.get(position);
                String id = details.getId();
                String tname = details.getTname();
                String tijianid = details.getTijianid();
                Intent intent = new Intent();
                intent.setClass(mContext, CancerDetailsNewActivity.class);
                intent.putExtra("cancerID", id);
                intent.putExtra("cancerName", tname);
                intent.putExtra("tijianID", tijianid);
                startActivity(intent);
            }
        });
        mRecyclerView1.setAdapter(searchDisenseAdapter);
        // Every adapter setup switches the state layout to content, replacing a no-result view
        // left over from a previous search.
        mStateLayout.showContentView();
    }

    /**
     * 初始化团队列表
     */
    public void initTeamAdapter() {
        // Same pattern as the disease list: new adapter, history saved on click, and the team id
        // passed as "teamId" to MyDoctorTeamActivity.
        searchDoctorTeamAdapter = new SearchDoctorTeamAdapter(mContext, doctorTeamList);
        searchDoctorTeamAdapter.setmOnViewClickLitener(new SearchDoctorTeamAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                searchContent = searchEdit.getText().toString().trim();
                //添加到本地搜索记录
                SearchHistoryUtils searchHistoryUtils = new SearchHistoryUtils(mContext);
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setName(searchContent);
                searchHistoryUtils.insertOrReplaceSearchHistory(searchHistory);
                //团队id
                Intent intent = new Intent(mContext, MyDoctorTeamActivity.class);
                intent.putExtra("teamId", doctorTeamList.get(position).getId());
                startActivity(intent);
            }
        });
        mRecyclerView3.setAdapter(searchDoctorTeamAdapter);
        mStateLayout.showContentView();
    }

    /**
     * 初始化科普列表
     */
    public void initScienceInfomationAdapter() {
        // Article clicks open CommonH5Activity with the article URL as "loadUrl", its title as
        // "shareTitle", and INTENT_TYPE 0.
        searchScienceListAdapter = new SearchScienceListAdapter(mContext, scienceList);
        searchScienceListAdapter.setmOnViewClickLitener(new SearchScienceListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                searchContent = searchEdit.getText().toString().trim();
                //添加到本地搜索记录
                SearchHistoryUtils searchHistoryUtils = new SearchHistoryUtils(mContext);
                SearchHistory searchHistory = new SearchHistory();
                searchHistory.setName(searchContent);
                searchHistoryUtils.insertOrReplaceSearchHistory(searchHistory);
                Intent intent = new Intent(mContext, CommonH5Activity.class);
                intent.putExtra("loadUrl", scienceList.get(position).getUrl());
                intent.putExtra("shareTitle", scienceList.get(position).getTitle());
                intent.putExtra("INTENT_TYPE", 0);
                startActivity(intent);
            }
        });
        mRecyclerView2.setAdapter(searchScienceListAdapter);
        mStateLayout.showContentView();

    }

    /**
     * 切换软键盘
     */
    private void showInputMethod() {
        // toggleSoftInput flips the keyboard state, showing it if hidden and hiding it if shown,
        // rather than always showing it.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-start and resume calls pair with the page-end and pause calls in onPause, so
        // each visible period of this screen is counted once under the class name.
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

    }

    @Override

    public void onClick(View view) {
        // Routes the four listeners set in initView; other ids fall to the default case and do
        // nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.physical_examination_tv:
                toPhysicalEcamination();
                break;
            case R.id.report_tv:
                goToReport();
                break;
            case R.id.consultation_tv:
                goToKefu();
                break;
            default:
                break;
        }
    }


    /**
     * 跳转到体检界面
     */
    public void toPhysicalEcamination() {
        Intent intent = new Intent();
        intent.setClass(mContext, PhysicalExaminationActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到体检界面
     */
    public void toReport() {
        // Opens the same PhysicalExaminationActivity as toPhysicalEcamination; the report text is
        // routed to goToReport instead.
        Intent intent = new Intent();
        intent.setClass(mContext, PhysicalExaminationActivity.class);
        startActivity(intent);
    }

    /**
     * 客服
     */
    public void goToKefu() {
        // With a token, opens customer service directly. Without one, it stores request code 9 and
        // goes to login, and onActivityResult calls this method again on RESULT_OK.
        boolean isLogins = isLogin();
        if (isLogins) {
            AppUtils.startCustomService(mContext, "");
        } else {
            loginIntengType = 9;
            toLogin();
        }

    }

    /**
     * 跳转到登录界面
     */
    public void toLogin() {
        // Launches login only when the token is empty. loginIntengType is both the
        // "LoginIntentType" extra and the request code, which tells onActivityResult which action
        // to resume.
        String apptoken = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(apptoken)) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }

    }

    /**
     * Pending action after login: 9 for customer service, 10 for reports. It must be set before
     * toLogin is called.
     */
    private int loginIntengType;

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // The user counts as logged in only when UserCache holds a non-null, non-empty token.
        String appToken = UserCache.getAppUserToken();
        if (appToken != null && !TextUtils.isEmpty(appToken)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转到报告界面
     */
    public void goToReport() {
        // Opens the report history with an empty "reportUrl" extra when logged in. Otherwise it
        // records code 10 and goes to login, to be retried from onActivityResult.
        boolean isLogins = isLogin();
        if (isLogins) {
            Intent intent = new Intent(mContext, HistoryReportActivity.class);
            intent.putExtra("reportUrl", "");
            startActivity(intent);
        } else {
            loginIntengType = 10;
            toLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK resumes the pending action, so a cancelled login does nothing. Request
        // codes other than 9 and 10 are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9://客服
                    goToKefu();
                    break;
                case 10://报告
                    goToReport();
                    break;
            }
        }
    }

    /**
     * Hides the keyboard using the window token of the currently focused view. If nothing has
     * focus there is no token to use, and the call does nothing.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager softManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            softManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
