/*
 * Lets the user search for doctors, tick several of them and return their user names to the
 * calling screen. The search box decides which of two requests runs. An empty box fetches the team
 * list, shown through searchDoctorAdapter. Any text fetches matching doctors, shown through
 * selectDoctorAdapter. Both adapters share one RecyclerView, so each refresh swaps its adapter in
 * before loading data, and the StateLayout moves between the loading, no-network and data or empty
 * views. onCreate must build both adapters and both request callbacks before initData fires the
 * first team query, and confirming packs the chosen user names into the result Intent.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.SearchDoctorAdapter;
import com.cydatra.freelyhealth.adapter.SelectConsultationDoctorAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.SearchData;
import com.cydatra.freelyhealth.model.SearchDoctor;
import com.cydatra.freelyhealth.model.SearchDoctorList;
import com.cydatra.freelyhealth.model.SearchList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.ExpertConsultationOrderActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：选择医生参与
 **/
public class SearchConsulationDoctorActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {
    private String TAG = "SearchConsulationDoctorActivity";

    @BindView(R.id.search_edit)
    EditTextWithCompound searchEdit;
    @BindView(R.id.editlayout)
    LinearLayout editlayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    private View topview;
    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.confirm_TV)
    TextView confirmTV;
    private SearchDoctorAdapter searchDoctorAdapter;
    /**
     * Backs the team list. refresTeamhUI clears and refills it in place, so the adapter built over
     * it in initAdapter keeps holding this same object.
     */
    private List<SearchData> searchList = new ArrayList<>();
    /**
     * Backs the doctor results. refreshUI replaces its contents in place, and the doctor
     * callback's catch block passes it to checkData.
     */
    private List<SearchDoctor> searchDoctorList = new ArrayList<>();
    private BaseAllRequest<SearchList> searchTeamListRequest;
    private BaseAllRequest<SearchDoctorList> searchDoctorListRequest;
    private SelectConsultationDoctorAdapter selectDoctorAdapter;
    /**
     * Set in initData from the INTENT_TYPE extra, or -1 when the caller did not supply it.
     */
    private int intentType = 0;
    /**
     * initData overwrites this empty default with the groupConsultationID extra, which
     * getStringExtra returns as null when absent.
     */
    private String groupConsultationID = "";
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_consulation_doctor);
        mContext = SearchConsulationDoctorActivity.this;
        ButterKnife.bind(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Order matters: the text watcher added in initView calls both request methods, and
        // initData starts a request at once. So the adapters and callbacks created by the three
        // calls in between must exist first.
        initView();
        initSelectDoctorAdapter();
        initAdapter();
        initSearchTeamRequest();
        initSearchRequest();
        initData();
    }

    private void initView() {
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // Fresco's image pipeline is app-wide, so pausing it here holds back every Fresco image
        // until this list goes idle again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // 当屏幕停止滚动,加载全部加载--恢复Fresco加载
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().resume();
                        }
                        break;
                    // 对于 SCROLL_STATE_DRAGGING 或 SCROLL_STATE_SETTLING 也就是拖拽或者惯性滚动我们都停止Fresco加载
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (!Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().pause();
                        }
                        break;
                }
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged():s=" + s.toString());
                // Each change fires a fresh request. Non-empty text searches doctors by that text.
                // Clearing the box falls back to the team list with an empty key.
                if (s.length() > 0) {
                    getSearchList(s.toString());
                } else {
                    getSearchTeamList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initData() {
        // Returns -1 when the extra is missing.
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        groupConsultationID = getIntent().getStringExtra("groupConsultationID");
        //设置标题
        setHeadTitle("选择医生");
        setHeadleftBackgraud(R.drawable.icon_returned);
        //调用网络接口
        getSearchTeamList("");
    }

    public void initAdapter() {
        // The adapter gets the same searchList object that refresTeamhUI later refills.
        searchDoctorAdapter = new SearchDoctorAdapter(mContext, searchList);
        searchDoctorAdapter.setOnViewClickLitener(new SearchDoctorAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, SearchData searchData) {
                LogUtil.d(TAG, "searchData.toString()==" + searchData.toString());
                String name = searchData.getName();
                // Setting the text triggers onTextChanged. Tapping a team therefore runs a doctor
                // search keyed by that team's name at once.
                searchEdit.setText(name);
            }
        });
    }

    public void updateSearchDoctorAdapter() {
        // Re-attached on every team response, because a doctor search may have swapped the other
        // adapter onto the shared RecyclerView.
        mRecyclerView.setAdapter(searchDoctorAdapter);
        searchDoctorAdapter.addDataList(searchList);
        // checkData picks the empty or content state from the refreshed list.
        mStateLayout.checkData(searchList);
    }

    public void initSelectDoctorAdapter() {
        selectDoctorAdapter = new SelectConsultationDoctorAdapter(mContext, searchDoctorList);
        selectDoctorAdapter.setmOnViewClickLitener(new SelectConsultationDoctorAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {

            }

            @Override
            public void updateCount(int count) {
                // The count becomes a string because updateCountTv uses its character length to
                // size the coloured span.
                updateCountTv(count + "");
            }
        });

    }

    public void updateSelectDoctorAdapter() {
        mRecyclerView.setAdapter(selectDoctorAdapter);
        selectDoctorAdapter.addDataList(searchDoctorList);
        mStateLayout.checkData(searchDoctorList);
    }

    public void updateCountTv(String count) {
        ColorStateList oldColors = ColorStateList.valueOf(0x5EC5DE);
        // The prefix "已选择：" is four characters, so the number starts at index 4. For a count of
        // "12", indices 4 to 6 are coloured #5ec5de and the trailing "人" keeps the default colour.
        String text = "已选择：" + count + "人";
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ForegroundColorSpan foregroundColorSpan =
                new ForegroundColorSpan(Color.parseColor("#5ec5de"));
        ssb.setSpan(foregroundColorSpan, 4, 4 + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countTv.setText(ssb);
    }

    @Override
    public void refreshClick() {
        // Retrying from the StateLayout repeats whichever query the current box text selects,
        // using the same rule as the text watcher.
        String key = searchEdit.getText().toString();
        if (key.length() > 0) {
            getSearchList(key);
        } else {
            getSearchTeamList(key);
        }
    }

    @Override
    public void loginClick() {

    }

    public void initSearchRequest() {
        // Built once and reused for every doctor search. Return code "10000" passes the payload to
        // refreshUI. Code "30001" with the message "token失效" clears the stored token, login flag,
        // login type and phone number, and does nothing for any other message. Any other code only
        // shows the message as a toast.
        searchDoctorListRequest = new BaseAllRequest<SearchDoctorList>() {
            @Override
            public void onRequest(SearchDoctorList searchDoctorList) {
                LogUtil.d(TAG, "searchDoctorList.toString()==" + searchDoctorList.toString());
                try {
                    String code = searchDoctorList.getReturncode();
                    String msg = searchDoctorList.getMsg();
                    if (code.equals("10000")) {
                        SearchDoctorList.SearchDoctorListDetails details = searchDoctorList.getData();
                        LogUtil.d(TAG, "details.toString()==" + details.toString());
                        refreshUI(details);
                    } else if (code.equals("30001")) {
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(SearchConsulationDoctorActivity.this.searchDoctorList);
                }
            }
        };
    }

    public void initSearchTeamRequest() {
        // Same shape as the doctor callback. A "10000" response goes to refresTeamhUI instead, and
        // failures call checkData on the team list.
        searchTeamListRequest = new BaseAllRequest<SearchList>() {
            @Override
            public void onRequest(SearchList searchList) {
                LogUtil.d(TAG, "searchList.toString()==" + searchList.toString());
                try {
                    String code = searchList.getReturncode();
                    String msg = searchList.getMsg();
                    if (code.equals("10000")) {
                        SearchList.SearchListDetails details = searchList.getData();
                        LogUtil.d(TAG, "details.toString()==" + details.toString());
                        refresTeamhUI(details);
                    } else if (code.equals("30001")) {
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mStateLayout.checkData(SearchConsulationDoctorActivity.this.searchList);
                }
            }
        };
    }

    /**
     * @desc：查询
     */
    public void getSearchList(String key) {
        // The token is read again on every call rather than kept in a field, so a token cleared by
        // a response handler takes effect on the next query.
        String userToken = UserCache.getAppUserToken();
        // Without a network no request is sent. The no-network view appears instead, and its
        // refresh action reaches refreshClick.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            searchDoctorListRequest.startBaseAllRequest("", RequestManage.getSearchDoctorList(userToken, key));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * @desc：查询团队
     */
    public void getSearchTeamList(String key) {
        // Same flow as getSearchList, but it queries teams and answers through
        // searchTeamListRequest.
        String userToken = UserCache.getAppUserToken();
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            searchTeamListRequest.startBaseAllRequest("", RequestManage.getSearchTeamList(userToken, key));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    private void refreshUI(SearchDoctorList.SearchDoctorListDetails details) {
        List<SearchData> searchList = new ArrayList<>();
        List<SearchDoctor> doctorList = details.getDoctors();
        // Clearing and adding keeps the list object shared with selectDoctorAdapter. A null
        // doctors list makes addAll throw, and the callback's catch turns that into a checkData
        // call.
        this.searchDoctorList.clear();
        this.searchDoctorList.addAll(doctorList);
        updateSelectDoctorAdapter();

        // The confirm bar appears only when at least one doctor came back. An empty result leaves
        // its visibility as the previous response set it.
        if (this.searchDoctorList.size() > 0) {
            bottomLayout.setVisibility(View.VISIBLE);
            confirmTV.setText(R.string.confirm);
        }
    }

    private void refresTeamhUI(SearchList.SearchListDetails details) {
        List<SearchData> searchList = new ArrayList<>();
        List<SearchData> listSearch = details.getTeams();
        this.searchList.clear();
        this.searchList.addAll(listSearch);
        updateSearchDoctorAdapter();
        // Hiding the bottom bar keeps confirm reachable only while doctors are listed.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page is tracked under the class's simple name and pairs with the onPageEnd call in
        // onPause.
        MobclickAgent.onPageStart(SearchConsulationDoctorActivity.this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(SearchConsulationDoctorActivity.this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.confirm_TV)
    public void onViewClicked() {
        // The raw list is cast item by item, so it must hold only SearchDoctor objects.
        List sList = selectDoctorAdapter.getmSelectedList();
        ArrayList<String> userNameList = new ArrayList<String>();
        // Keeps selection order. An empty selection returns an empty nameList.
        for (int i = 0; i < sList.size(); i++) {
            SearchDoctor doctor = (SearchDoctor) sList.get(i);
            userNameList.add(doctor.getDusername());
        }
        Intent intent = new Intent(mContext, ExpertConsultationOrderActivity.class);
        intent.putStringArrayListExtra("nameList", userNameList);
        // The caller reads the names from the nameList extra on RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
