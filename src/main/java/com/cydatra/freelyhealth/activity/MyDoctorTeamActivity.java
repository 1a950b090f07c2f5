/*
 * Shows one doctor team's details and pages its members into a pull-to-refresh XRecyclerView,
 * using the team id from the launching intent. onCreate binds views, wires the collapsing toolbar
 * and the list listeners, then makes the first request. Every refresh and load-more goes through
 * getTeamDetails, whose success path calls refreshUI. The listeners set pageNo, pageSize and
 * loadType before a request, and refreshUI reads loadType to replace or append to memberList.
 * memberList is the same list handed to DoctorTeamAdapter, so changing it in place and notifying
 * the adapter updates the rows.
 */
package com.cydatra.freelyhealth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.DoctorTeamAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.TeamDetails;
import com.cydatra.freelyhealth.model.TeamMember;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.ExpertDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.SPUtils;
import com.cydatra.medicallib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 *医生团队详情
 */
public class MyDoctorTeamActivity extends BaseTabActivity {
    private String TAG = "MyDoctorTeamActivity";
    @BindView(R.id.main_abl_app_bar)
    AppBarLayout mAblBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_tv_toolbar_title)
    TextView title;

    @BindView(R.id.teamleaderIv)
    SimpleDraweeView teamleaderIv;

    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.teamNameTv)
    TextView teamNameTv;
    @BindView(R.id.teamleaderNameTv)
    TextView teamleaderNameTv;
    @BindView(R.id.jobRankTv)
    TextView jobRankTv;
    @BindView(R.id.teamIntroduceTv)
    TextView teamIntroduceTv;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.apply_consultation_btn)
    Button applyConsultationBtn;

    @BindView(R.id.main_fl_title)
    RelativeLayout mainFlTitle;
    private Context mContext;

    private DoctorTeamAdapter doctorTeamAdapter ;

    private List<String> datas = new ArrayList<>();
    /**
     * Backing list shared by reference with DoctorTeamAdapter; refreshUI clears and refills it in
     * place instead of assigning a new list, so the adapter keeps seeing the current rows.
     */
    List<TeamMember> memberList = new ArrayList<TeamMember>();

    /**
     * 请求参数
     */
    private String teamId = "";//id
    /**
     * Filled by refreshUI from the last successful reply; until then they stay empty strings, so a
     * share tapped before the first load passes empty values.
     */
    private String shareUrl="";
    private String teamName = "";

    private String teamIntroduce = "";//团队介绍
    private String teamImageUrl = "";

    /**
     * Team chat id from the reply, forwarded with each doctor id to the expert page opened from
     * the member list.
     */
    private String chatID = "";

    /**
     * pageNo is 1-based and sent with pageSize on every request; loadType 1 makes refreshUI
     * replace the list and rebuild the adapter, 2 makes it append.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int loadType = 1;//1、下拉刷新 2、上拉加载

    /**
     * ButterKnife.bind must run right after setContentView and before anything touches the bound
     * fields; initData comes last, with loadType still 1, so the first reply builds the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doctor_team);
        ButterKnife.bind(this);
        mContext = this;
        // Lets the header image show through a fully transparent status bar with the toolbar
        // offset below it; the toolbar's own title is blanked because the title TextView shows the
        // team name.
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initListener();
        initView();
        initData();


    }





    private void initView() {
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.share);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setPullRefreshEnabled(true);//下拉刷新
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 in replace mode before the delayed request, so the
                // reply clears memberList and builds a fresh adapter.
                loadType = 1;
                pageNo = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getTeamDetails(teamId);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNo is incremented at once, while loadType becomes 2 only inside the runnable
                // 500 ms later, just before the request; from page 1 the request asks for page 2,
                // and a failed reply steps pageNo back to 1 in getTeamDetails.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadType = 2;
                        getTeamDetails(teamId);
                    }
                }, 500);
                pageNo++;


            }
        });


        // Pauses Fresco's image pipeline while the list is dragged or flinging and resumes it once
        // scrolling stops, so image loading waits until the list is still; the isPaused checks
        // skip repeat calls.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://静止
                        if (Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().resume();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                        //滑动的时候暂停加载
                        if (!Fresco.getImagePipeline().isPaused()) {
                            Fresco.getImagePipeline().pause();
                        }
                        break;
                }
            }
        });

        teamleaderIv = (SimpleDraweeView) findViewById(R.id.teamleaderIv);
        Uri uri;
        String URL = "";
        try {
            URL = "res://com.cydatra.freelyhealth/2131230959";
            uri = Uri.parse(URL);
            teamleaderIv.setImageURI(URL);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void initData() {
        Intent intent = getIntent();
        // A missing extra leaves teamId null, and that value is still passed on to the request.
        teamId = intent.getStringExtra("teamId");
        getTeamDetails(teamId);
    }


    /**
     * Splits the app bar's scroll range in half. With a range of 400, half is 200: at offset -100
     * alpha is 1 - 100/200 = 0.5 over a transparent toolbar; at -300 alpha is (300 - 200)/200 =
     * 0.5 over the main background colour with a solid status bar. Alpha thus falls to 0 at the
     * midpoint and climbs back to 1 when fully collapsed.
     */
    public void initListener() {
        mAblBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int half = appBarLayout.getTotalScrollRange() / 2;
                int off = Math.abs(verticalOffset);
                float alpha;
                if (off < half) {
                    title.setText(teamName);
                    alpha = 1.0f - ((float) off / (float) half);
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    StatusBarUtil.setTranslucentForImageView(MyDoctorTeamActivity.this, 0, toolbar);
                } else {
                    title.setText(teamName);
                    alpha = (float) (off - half) / (float) half;
                    toolbar.setBackgroundColor(getResources().getColor(R.color.color_main_bg));
                    StatusBarUtil.setColor(MyDoctorTeamActivity.this, Color.parseColor("#5ec4e2"));//蓝色
                }
                toolbar.setAlpha(alpha);
            }
        });
    }

    /**
     * 团队详情
     */

    public void getTeamDetails(String teamid) {

        String apppptoken = UserCache.getAppUserToken();
        String uid = UserCache.getAppUserID();
        BaseAllRequest<TeamDetails> indexRequest = new BaseAllRequest<TeamDetails>() {
            @Override
            public void onRequest(TeamDetails TeamDetailsRequest) {
                LogUtil.d(TAG,"TeamDetailsRequest.toString()=="+TeamDetailsRequest.toString());
                // refreshComplete runs for every reply, whatever its return code, so the
                // pull-to-refresh header always stops; load-more footers are ended separately
                // below and in refreshUI.
                mRecyclerView.refreshComplete();
                try {
                    String succ = TeamDetailsRequest.getReturncode();
                    String msg = TeamDetailsRequest.getMsg();

                    // Only return code "10000" counts as success; any other code shows the
                    // server's message. A null code, or an exception thrown inside refreshUI,
                    // lands in the catch below. A failed load-more ends its footer and steps
                    // pageNo back.
                    if (succ.equals("10000")) {//正常
                        TeamDetails.Deatils data = TeamDetailsRequest.getData();
                        refreshUI(data);
                    } else {
                        ToastUtil.showToast(msg);
                        if (loadType == 2) {
                            pageNo--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (loadType == 2) {
                        pageNo--;
                        mRecyclerView.loadMoreComplete();
                    }
                }

            }

        };

        // Sends the teamId field with the current pageNo and pageSize turned into strings by
        // concatenation; page 2 of size 10 sends "2" and "10".
        indexRequest.startBaseAllRequest("", RequestManage.getTeamDetails(apppptoken, teamId, pageNo + "", pageSize + ""));
    }


    /**
     * Copies the reply into the header views and share fields, then merges the member page
     * according to loadType.
     */
    private void refreshUI(TeamDetails.Deatils deatils) {
        teamImageUrl=deatils.getLfacepath();
        // An empty picture path leaves the avatar that is already shown.
        if (!TextUtils.isEmpty(teamImageUrl)) {
        teamleaderIv.setImageURI(Uri.parse(teamImageUrl));
        }


          shareUrl=deatils.getShareurl();

        teamName = deatils.getName();//团队名称
        teamNameTv.setText(teamName);//团队名称
        teamleaderNameTv.setText(R.string.team_leader_str);
        title.setText(teamName);
        chatID = deatils.getChatid();



        //团队长姓名
        String lname = deatils.getLname();
        // team_leader_str is used as a format pattern filled with the leader's name, and the
        // result replaces the unformatted text set a few lines above.
        String aboutTeamLeaderstr = String.format(mContext.getString(R.string.team_leader_str), lname);
        LogUtil.i(TAG, "deatils==toString()==" + deatils.toString());

        teamleaderNameTv.setText(aboutTeamLeaderstr);
        //职称：医院
        String jobrank = deatils.getLjob();//职称
        String lhname = deatils.getLhname();//lhname	医院名称
        // Joins rank and hospital with a colon; a null part prints as the text null, such as
        // "Chief Physician:null".
        jobRankTv.setText(jobrank+":"+lhname);//职称：lhname

        teamIntroduce = deatils.getIntroduction();//团队介绍
        teamIntroduceTv.setText(teamIntroduce);


        List<TeamMember> members = deatils.getMembers();
        // A null member list is handled as an empty page, so in load-more it is a short page and
        // ends paging.
        if (members == null) {
            members = new ArrayList<TeamMember>();
        }
        LogUtil.d(TAG, "members.SIZE()==" + members.size());
        // Load-more appends and then compares the page with pageSize: 7 members with pageSize 10
        // sets no-more, while exactly 10 keeps load-more open. Any loadType other than 1 or 2
        // leaves the list untouched.
        switch (loadType){
            case 1://1下拉刷新
                memberList.clear();
                memberList.addAll(members);
                initAdapter();
                break;
            case 2://2、上拉加载
                memberList.addAll(members);
                if (members != null && members.size() < pageSize) {
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.loadMoreComplete();
                }
                doctorTeamAdapter.notifyDataSetChanged();
                break;
        }
        LogUtil.d(TAG, "memberList.SIZE()==" + memberList.size());


    }


    /**
     * Builds a new adapter over the shared memberList on each refresh and attaches it; the click
     * handler looks up memberList at the tapped position to get the doctor id.
     */
    public void initAdapter() {
        LogUtil.i(TAG, "initAdapter====" + memberList.size());
        doctorTeamAdapter = new DoctorTeamAdapter(mContext, memberList);

        doctorTeamAdapter.setmOnViewClickLitener(new DoctorTeamAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int pos) {
                //传递ID过去
                // 进入
                TeamMember doctorList = memberList.get(pos);
                Intent in = new Intent(MyDoctorTeamActivity.this.mContext, ExpertDetailsActivity.class);//专家详情
                in.putExtra("doctorID", doctorList.getId());//专家ID

                in.putExtra("chatID", chatID);
                MyDoctorTeamActivity.this.startActivity(in);
            }
        });

        mRecyclerView.setAdapter(doctorTeamAdapter);
        LogUtil.i(TAG, "setAdapter====");
    }




    /**
     * The back arrow closes the screen; the share text passes the team name, introduction, picture
     * URL and share link captured by refreshUI.
     */
    @OnClick({R.id.leftIv, R.id.rightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rightTv:

                shareUmeng(teamName, teamIntroduce, teamImageUrl, shareUrl);

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }




    /**
     * The generated binding sends consultation button clicks to this no-argument overload, apart
     * from the View overload above.
     */
    @OnClick(R.id.apply_consultation_btn)
    public void onViewClicked() {//申请会诊
        toApplyConsultationActivity();
    }

    /**
     * Opens the service details page for this team with INTENT_TYPE 4 and a goods id read from
     * SharedPreferences under videogoodsID; the built-in id is used when the stored value is
     * absent, null or empty.
     */
    public void toApplyConsultationActivity(){
        //申请会诊
        Intent intent = new Intent(mContext, MedicalServiceDetailsActivity.class);
        intent.putExtra("teamID", teamId);
        intent.putExtra("INTENT_TYPE", 4);
        String goodId = (String) SPUtils.get(mContext, "videogoodsID", "284f6734-124d-11e9-9bda-00163e0ea421");
        if (goodId == null) {
            goodId = "284f6734-124d-11e9-9bda-00163e0ea421";
        }
        if (TextUtils.isEmpty(goodId)) {
            goodId = "284f6734-124d-11e9-9bda-00163e0ea421";
        }
        intent.putExtra("goodsID", goodId);
        startActivity(intent);
    }




    /**
     * Returns early when no adapter exists yet, that is before any successful refresh; otherwise
     * evicts only the picture URIs the adapter recorded, then clears the returned set and asks the
     * adapter to clear its own.
     */
    protected void tryClearMemoryCache(){
        if (doctorTeamAdapter == null) {
            return;
        }
        Set<String> uris = doctorTeamAdapter.getPicCacheUris();
        if (uris != null && uris.size() > 0){
            evictFromMemoryCache(uris);
            uris.clear();
            doctorTeamAdapter.clearSet();
        }
    }

    /**
     * 需要清理的头像列表
     * @param uris
     */
    protected void evictFromMemoryCache(Set<String> uris){
        // Each URI is evicted on its own and any exception is swallowed, so one bad entry does not
        // stop the rest; a null entry becomes the text null through the concatenation.
        if (uris != null){
            for (String url : uris){
                try {
                    LogUtil.i(TAG,"doctorTeamAdapter url=="+url);
                    Uri uri = Uri.parse(""+url);
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    imagePipeline.evictFromMemoryCache(uri);
                }catch (Exception e){}

            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy so that the images this screen's adapter recorded leave
        // Fresco's memory cache when the screen goes away.
        tryClearMemoryCache();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At TRIM_MEMORY_MODERATE or any higher level the whole Fresco memory cache is cleared,
        // not only this screen's images, and any exception is ignored.
        if (level >= TRIM_MEMORY_MODERATE) {
            try {
                ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
            }catch (Exception e){

            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Clears all Fresco memory caches when the system reports low memory, ignoring any
            // exception.
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }catch (Exception  e){}


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

}
