/*
 * Shows a discovery screen: an auto-scrolling banner carousel sits in a header above a paged,
 * pull-to-refresh list of articles, and taps are routed to other screens. On every resume it
 * fetches the banners and page one of the list. Banner replies refill the shared banners list and
 * rebuild the carousel adapter. Article replies either replace or append to scienceList depending
 * on loadType, and a failed load-more rolls pageNo back. Actions that need a signed-in user open
 * the login screen for a result, and onActivityResult repeats the action for request codes 7 and
 * 9.
 */
package com.cydatra.freelyhealth.ui.find.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.MyDoctorTeamActivity;
import com.cydatra.freelyhealth.adapter.FindBannerAdapter;
import com.cydatra.freelyhealth.adapter.SearchScienceListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.BaseFragment;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.ScienceInfomation;
import com.cydatra.freelyhealth.model.ScienceInformationsList;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.find.activity.CommonH5Activity;
import com.cydatra.freelyhealth.ui.find.activity.SearchActivity;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.ui.main.activity.InsuranceActivity;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.PhysicalExaminationActivity;
import com.cydatra.freelyhealth.ui.main.activity.SubmitConsultationActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.activity.SettingSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ValidateSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mine.settings.NetErrorSettingsActivity;
import com.cydatra.freelyhealth.ui.mvp.TumorConsultationActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;


/**
 * Acts as StateLayout's refresh listener; its refreshClick and loginClick callbacks are near the
 * end of the class.
 */
public class FindFragment extends BaseFragment implements View.OnClickListener, StateLayout.OnViewRefreshListener {
    private String TAG = "FindFragment";


    /**
     * Not bound by ButterKnife: it lives in the list header and is looked up in init after that
     * header is inflated.
     */
    UltraViewPager topViewpager;

    @BindView(R.id.toplineview)
    View toplineview;

    private View lineview1;

    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.headTitleTv)
    TextView headTitleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;

    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    private View netErrorView;
    private Button net_try_btn;
    private TextView checkNetTv;
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    private SearchScienceListAdapter scienceListAdapter;
    private List<String> datas = new ArrayList<>();
    /**
     * Backing list handed to the article adapter. refreshUI changes it in place and the item click
     * handler indexes it by adapter position, so the two must stay in step.
     */
    public List<ScienceInfomation> scienceList = new ArrayList<>();
    /**
     * Number of items asked for per page; a load-more reply with fewer items than this marks the
     * end of the list.
     */
    private int pageSize = 10;
    /**
     * One-based page to request next. onLoadMore raises it before the delayed request runs, and
     * onScienceListFailed lowers it again when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * 1 means the next reply replaces the list and 2 means it is appended; refreshUI and
     * onScienceListFailed both branch on it.
     */
    private int loadType = 1;
    AntiShakeUtil util = new AntiShakeUtil();

    /**
     * Shared with the banner adapter and read by position in banner clicks; getForumBannerList
     * refills it before rebuilding the adapter.
     */
    private List<ForumBanner> banners = new ArrayList<>();
    private View headView;
    private FindBannerAdapter mainBannerAdapter;
    /**
     * While true, the list's touch listener consumes every touch event.
     */
    private boolean mIsRefreshing = false;
    private TextView find_tv;
    private LinearLayoutManager layoutManager = null;
    /**
     * When true, the next online request first shows the loading view and then clears the flag, so
     * the loading view appears only once.
     */
    private boolean isFirst = false;
    /**
     * Holds the last settling or idle state reported by the scroll listener.
     */
    private int scrollState = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find3, null);
        // Binding has to run before init, which uses the bound list and title views.
        ButterKnife.bind(this, view);
        initDataList();
        init(view);
        initData();
        // The search icon opens the search screen.
        rightIv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Configures ImmersionBar for this fragment with dark status bar text and non-dark navigation
     * bar icons; the second statusBarDarkFont call repeats the first and adds a 0.2 value.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init();
    }

    /**
     * Banners and the article list are requested again every time the fragment resumes, from the
     * first page, replacing the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        getForumBannerList();
        pageNo = 1;
        loadType = 1;
        getScienceList();
    }

    private void init(View contentView) {
        // The header is inflated separately and later handed to addHeaderView, so it scrolls with
        // the articles instead of staying fixed.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_fragment_find_head, (ViewGroup) contentView.findViewById(android.R.id.content), true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(params);
        LogUtil.i(TAG, "headView.getHeight()==" + headView.getHeight()+headView.getWidth());

        topViewpager = headView.findViewById(R.id.topViewpager);
        lineview1 = headView.findViewById(R.id.lineview1);
        find_tv = headView.findViewById(R.id.find_tv);

        //设置滚动模式
        topViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        int screenw = DisplayUtils.getScreenWidth(getActivity());
        // Gives the carousel a 150:345 height-to-width ratio over the screen width less 30 dp plus
        // 20 px. Example: a 1080 px screen at density 3 gives (1080 - 90 + 20) * 150 / 345 = 439
        // after integer division.
        int height = ((screenw - DisplayUtils.dipToPx(getActivity(), 30)+20) * 150) / 345;
        //设置高度，默认是matchparent，可以改成固定高度（dp、dip、dimens、px）
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topViewpager.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        topViewpager.setLayoutParams(layoutParams);


        // The header becomes the list's first row, so it scrolls away with the articles and counts
        // in getScollYDistance.
        mRecyclerView.addHeaderView(headView);

        // Builds the carousel over the still empty banners list, so the pager has an adapter
        // before the first banner reply arrives.
        initBanner();

        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);//设置进度条的样式
        mRecyclerView.setLoadingMoreProgressStyle(7);//设置加载更多的样式

        //设置刷新和加载更多监听
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //设置刷新
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getScienceList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                //设置加载更多
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadType = 2;
                        getScienceList();
                    }
                }, 500);
                pageNo += 1;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the state is kept; the idle branch computes a 270 dp height just for
                // logging.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//惯性滑动
                    scrollState = newState;

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    scrollState = newState;

                    int testHeight = DisplayUtils.dipToPx(getActivity(), 270);
                    LogUtil.i(TAG, "testHeight==" + testHeight);
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The header title and top line stay hidden until the list has scrolled more than
                // 200 px past lineview1's y position inside the header. Example: with lineview1 at
                // y 600, they appear once the scroll distance passes 800.
                int screenHeight = DisplayUtils.getScreenHeight(getActivity());
                int viweHeight = (int) lineview1.getY();
                LogUtil.i(TAG, "viweHeight()==" + viweHeight + "getScollYDistance" + "screenHeight==" + screenHeight + "getScollYDistance==" + getScollYDistance());


                if (getScollYDistance() <= viweHeight + 200) {
                    headTitleTv.setVisibility(View.INVISIBLE);
                    toplineview.setVisibility(View.INVISIBLE);
                } else {
                    headTitleTv.setVisibility(View.VISIBLE);
                    toplineview.setVisibility(View.VISIBLE);
                }
            }
        });
        //刷新时拦截触摸事件
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list neither scrolls nor starts a pull
                // while mIsRefreshing is set.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Estimates the vertical scroll offset as if every row before the first visible one had that
     * row's height: position times its height, minus its top. Example: first visible at position
     * 3, 200 px tall, top at -50 gives 3*200 + 50 = 650. Rows of different heights, such as the
     * banner header and the article rows, make the result approximate.
     */
    public int getScollYDistance() {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    public void toDoctorTeam(String TeamID) {
        Intent intent = new Intent(getActivity(), MyDoctorTeamActivity.class);
        // The team id travels under the "teamId" extra.
        intent.putExtra("teamId", TeamID);
        startActivity(intent);
    }

    public void goToSubmitConsultation() {
        String intenDot = UserCache.getAppUserToken();
        // Without a token the login screen opens with request code 9, which onActivityResult maps
        // back here after a successful login.
        if (TextUtils.isEmpty(intenDot)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("LoginIntentType", 9);
            startActivityForResult(intent, 9);
        } else {
            startActivity(new Intent(getActivity(), SubmitConsultationActivity.class));
        }
    }

    @Override
    public void refreshClick() {
        // Retry from the state layout repeats the request with the current pageNo and loadType.
        getScienceList();
    }

    @Override
    public void onClick(View v) {
    }

    public void toCustomService() {
        // When not signed in, code 7 routes back here from onActivityResult once login succeeds,
        // and the second pass opens customer service.
        if (isLogin()) {
            AppUtils.startCustomService(getActivity(),"");
        } else {
            loginIntengType = 7;
            toLogin();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Request code and LoginIntentType extra for the next toLogin call; callers set it just before
     * calling. onActivityResult acts on 7 and 9 only, so codes 17, 18 and 19 start login without
     * any follow-up action here.
     */
    private int loginIntengType;

    /**
     * Does nothing when a token exists; callers check isLogin first, so in practice it opens the
     * login screen.
     */
    public void toLogin() {
        //判断是否登陆
        String intenDot = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(intenDot)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }

    /**
     * True only for a non-null, non-empty token.
     */
    public boolean isLogin() {
        String intenDot = UserCache.getAppUserToken();
        if (intenDot != null) {
            if (!TextUtils.isEmpty(intenDot)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return resumes the action, so a cancelled login leaves the user on this
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    //客服
                    toCustomService();
                    break;
                case 9:
                    //会诊申请
                    goToSubmitConsultation();
                    break;
            }
        }
    }


    /**
     * 获取科普列表数据
     */
    public void getScienceList() {
        // The token is read once when the request is built; page number and size are sent as
        // strings.
        final String token = UserCache.getAppUserToken();
        BaseAllRequest<ScienceInformationsList> scienceListRequest = new BaseAllRequest<ScienceInformationsList>() {
            @Override
            public void onRequest(ScienceInformationsList scienceInformationsList) {
                LogUtil.d(TAG, "scienceInformationsList.toString()==" + scienceInformationsList.toString());
                try {
                    String returncode = scienceInformationsList.getReturncode();
                    String msg = scienceInformationsList.getMsg();
                    // "10000" is the success code; any other code shows the server's message.
                    // A failure, an exception such as a null return code included, ends the
                    // refresh or load-more and takes back the page it asked for.
                    if (returncode.equals("10000")) {
                        final ScienceInformationsList.ScienceInformationsListDetails details = scienceInformationsList.getData();
                        refreshUI(details);

                    } else {
                        ToastUtil.showToast(msg);
                        onScienceListFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onScienceListFailed();
                }
            }
        };
        // Offline, no request is sent and a network error view replaces the content. Its retry
        // button calls this method again and its other link opens the network settings screen.
        if (NetUtil.isNetworkEnable(getActivity())) {
            if (isFirst) {
                isFirst = false;
                mStateLayout.showLoadingView();
                headTitleTv.setVisibility(View.INVISIBLE);
            }
            scienceListRequest.startBaseAllRequest("", RequestManage.getScienceInformationsList(token, pageNo + "", pageSize + ""));
        } else {
            //网络异常
            //加载xml布局
            LayoutInflater inflate = LayoutInflater.from(getActivity());
            // A new error view is inflated on each offline call, with attachToRoot false, and the
            // state layout shows it.
            netErrorView = inflate.inflate(R.layout.item_layout_net_error, (ViewGroup) getActivity().findViewById(android.R.id.content), false);

            net_try_btn = netErrorView.findViewById(R.id.net_try_btn);
            checkNetTv = netErrorView.findViewById(R.id.check_net_tv);
            net_try_btn.setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    getScienceList();
                }
            });
            checkNetTv.setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    Intent mobileNetWorkIntent = new Intent(getActivity(), NetErrorSettingsActivity.class);
                    startActivity(mobileNetWorkIntent);
                }
            });
            mStateLayout.showCustomView(netErrorView);
            headTitleTv.setText("发现");
            headTitleTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes the articles from a successful reply. A null informations list throws at the size()
     * log before either branch, and the exception reaches the caller's catch, which runs
     * onScienceListFailed.
     */
    private void refreshUI(ScienceInformationsList.ScienceInformationsListDetails details) {
        List<ScienceInfomation> informations = details.getInformations();
        LogUtil.d("OkGo", "scienceInfomations.size()============" + informations.size());
        if (loadType == 1) {
            //刷新
            scienceList.clear();
            scienceList.addAll(informations);
            initAdapter();
            mRecyclerView.refreshComplete();
            headTitleTv.setVisibility(View.INVISIBLE);
        } else if (loadType == 2) {
            //加载更多
            scienceList.addAll(informations);
            // A short page ends paging: with pageSize 10 and 7 items returned, setNoMore stops
            // further load-more calls, while a full page of 10 only ends the current load.
            if (informations != null && informations.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            scienceListAdapter.notifyDataSetChanged();
        }
        // Any successful reply switches the state layout back to the content.
        mStateLayout.showContentView();
    }

    /**
     * Undoes onLoadMore's page increment so the next attempt asks for the same page again, never
     * going below 1. Example: a failed load of page 3 puts pageNo back to 2. A failed refresh only
     * stops the refresh indicator.
     */
    private void onScienceListFailed() {
        if (loadType == 2) {
            if (pageNo > 1) {
                pageNo -= 1;
            }
            mRecyclerView.loadMoreComplete();
        } else {
            mRecyclerView.refreshComplete();
        }
    }

    /**
     * The click position indexes scienceList directly, which is why the adapter is given that same
     * list. The extras carry the article's URL, title, content and image path to the web screen,
     * and their keys must match what that screen reads.
     */
    private void initAdapter() {
        scienceListAdapter = new SearchScienceListAdapter(getActivity(), scienceList);
        scienceListAdapter.setmOnViewClickLitener(new SearchScienceListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                ScienceInfomation infomation = scienceList.get(position);
                Intent intent = new Intent(getActivity(), CommonH5Activity.class);
                intent.putExtra("loadUrl", infomation.getUrl());
                intent.putExtra("shareTitle", infomation.getTitle());
                intent.putExtra("shareContent", infomation.getContent());
                intent.putExtra("shaerImageUrl", infomation.getImagepath());
                intent.putExtra("INTENT_TYPE", 0);
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(scienceListAdapter);
    }

    /**
     * Runs once from init and again after each banner reply. Each run makes a new adapter over the
     * same banners list and sets up the loop, auto-scroll and indicator again.
     */
    public void initBanner() {
        //初始化页面
        mainBannerAdapter = new FindBannerAdapter(getActivity(), banners);

        topViewpager.setAdapter(mainBannerAdapter);
        mainBannerAdapter.setOnViewClickLitener(new FindBannerAdapter.OnViewClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Clicks are ignored while no banners are loaded.
                if (banners.size() > 0) {
                    // When AntiShakeUtil.check returns true for this banner's id, the click is
                    // dropped.
                    if (AntiShakeUtil.check(banners.get(position).getId())) {
                        return;
                    }
                    ForumBanner forumBanner = banners.get(position);
                    String skip = forumBanner.getSkip();
                    String url = forumBanner.getUrl();
                    // A null url becomes an empty string, so the emptiness check below takes the
                    // native route.
                    if (url==null){
                        url = "";
                    }
                    String subtitle = forumBanner.getSubtitle();
                    String imgpath = forumBanner.getImgpath();
                    String description = forumBanner.getDescription();
                    LogUtil.d("app_MainBanner","forumBanner.toString()=="+forumBanner.toString());
                    // Only skip value "1" acts; any other value ignores the tap. With no URL, the
                    // subtitle picks a native screen, and an empty or unmatched subtitle does
                    // nothing. The paired tests use the non-short-circuit |, which gives the same
                    // result as ||, and the last branch also accepts any subtitle containing its
                    // keyword.
                    if (skip.equals("1")) {
                        if (TextUtils.isEmpty(url)) {
                            //url为空地址，根据subtitle 跳转到对应的原生页面
                            if (!TextUtils.isEmpty(subtitle)) {
                               if (subtitle.equals("家庭健康档案智能管理") | subtitle.equals("健康档案")){
                                   //家庭健康档案
                                   goToHealthRecord1();
                               }else if (subtitle.equals("健康问题免费问，就医不迷茫") | subtitle.equals("免费咨询")){
                                   //免费问
                                   goToKefu();
                               }else if (subtitle.equals("打通健康管理最后一公里") | subtitle.equals("大病精准全案服务")){
                                   //打通健康管理的最后一公里
                                   toManagerService();
                               }else if (subtitle.equals("实名专家")){
                                   //实名专家
                                   goToTeam();
                               }else if (subtitle.equals("私人医生个性化定制健康方案") | subtitle.equals("会诊申请")){
                                   //会诊申请
                                   toVideoAppointment();
                               }else if (subtitle.equals("关爱健康，直医与你同行")||subtitle.contains("体检")){
                                   //关爱健康
                                   Intent mIntent = new Intent();
                                   mIntent.setClass(getActivity(), PhysicalExaminationActivity.class);
                                   getActivity().startActivity(mIntent);
                               }
                            }
                        } else {
                            //链接外部地址
                            Intent intent = new Intent(getActivity(), InsuranceActivity.class);
                            intent.putExtra("shareTitle", subtitle);
                            intent.putExtra("loadUrl", url);
                            intent.putExtra("shareImageUrl", imgpath);
                            intent.putExtra("description", description);
                            intent.putExtra("shareContent", description);
                            getActivity().startActivity(intent);
                        }
                    }
                }
            }
        });
        //设置页面循环滚动
        topViewpager.setInfiniteLoop(true);
        //设置预加载页面为3
        topViewpager.setOffscreenPageLimit(3);
        //设置自动滚动时间
        topViewpager.setAutoScroll(5000);

        // The indicator is created, then styled, and build is called after all its settings.
        topViewpager.initIndicator();
        topViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.drawable.icon_banner_select_dot)
                .setNormalResId(R.drawable.icon_banner_unselect_dot);
        topViewpager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        topViewpager.getIndicator().setMargin(0, 0, 0, 40);
        topViewpager.getIndicator().build();
    }

    /**
     * 获取轮播图数据
     */
    public void getForumBannerList() {
        String token = UserCache.getAppUserToken();
        // Uses the cached request variant, unlike the article list.
        new BaseAllRequest<ForumBannerList>() {
            @Override
            public void onRequest(ForumBannerList forumBannerList) {
                LogUtil.d(TAG, "forumBannerList.toString()==" + forumBannerList.toString());
                try {
                    String returncode = forumBannerList.getReturncode();
                    String msg = forumBannerList.getMsg();
                    // A successful reply replaces the banner list as a whole and rebuilds the
                    // carousel; a failure toasts the message and keeps the old banners.
                    if (returncode.equals("10000")) {
                        List<ForumBanner> bannerList = forumBannerList.getData().getBanners();
                        banners.clear();
                        banners.addAll(bannerList);
                        initBanner();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllCacheRequest("", RequestManage.getMainBannerList(token, "1"));
    }

    public void goToHealthRecord() {
        // Signed-in users go on to the password status check; others are sent to log in with code
        // 17.
        if (isLogin()) {
            getHasPasswdStatus();
        } else {
            loginIntengType = 17;
            toLogin();
        }
    }

    /**
     * 查询是否设置了安全密码
     */
    public void getHasPasswdStatus() {
        BaseAllRequest<UserPasswordInfo> passwordRequest = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo userPasswordInfo) {
                try {
                    LogUtil.i(TAG, " UserPasswordInfo   getUserInfo()   AppUserInfo===" + userPasswordInfo.toString());
                    String returncode = userPasswordInfo.getReturncode();
                    String msg = userPasswordInfo.getMsg();
                    // hasPasswd "0" sends the user to create a security password and "1" to enter
                    // it. Any other value, a non-10000 code or an exception leaves the user here.
                    if (returncode.equals("10000")) {
                        String hasPasswd = userPasswordInfo.getData().getHasPasswd();
                        if (hasPasswd.equals("0")) {
                            //未设置密码
                            goToSettingPassword();
                        } else if (hasPasswd.equals("1")) {
                            //已设置密码
                            goToValidatePassword();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String token = UserCache.getAppUserToken();
        // Code 18 is used when the token is missing at request time.
        if (!TextUtils.isEmpty(token)) {
            passwordRequest.startBaseAllRequest("", RequestManage.getHasPasswdStatus(token));
        } else {
            loginIntengType = 18;
            toLogin();
        }
    }

    public void goToValidatePassword() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), ValidateSecurityPasswordActivity.class));
        } else {
            loginIntengType = 19;
            toLogin();
        }
    }

    public void goToSettingPassword() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), SettingSecurityPasswordActivity.class));
        } else {
            loginIntengType = 18;
            toLogin();
        }
    }

    /**
     * Chooses the route from the first locally stored user's pwdonoff. "0" asks the server whether
     * a password exists, "1" opens health records directly and "2" asks for the password first. An
     * empty user table only shows a toast.
     */
    public void goToHealthRecord1() {
        if (isLogin()) {
            List<User> userList = new UserDaoUtils(getActivity()).queryAllUser();
            if (userList != null && userList.size() > 0) {
                String pwdonoff = userList.get(0).getPwdonoff();
                if (pwdonoff.equals("0")) {
                    getHasPasswdStatus();
                } else if (pwdonoff.equals("1")) {
                    startActivity(new Intent(getActivity(), HealthRecordsActivity.class));
                } else if (pwdonoff.equals("2")) {
                    goToValidatePassword();
                }
            } else {
                ToastUtil.showToast("没有用户信息");
            }
        } else {
            loginIntengType = 17;
            toLogin();
        }
    }

    /**
     * Same flow as toCustomService, using request code 7 to come back after login.
     */
    public void goToKefu() {
        if (isLogin()) {
            AppUtils.startCustomService(getActivity(), "");
        } else {
            loginIntengType = 7;
            toLogin();
        }
    }

    public void goToTeam() {
        // Passes an empty reportUrl to the consultation screen.
        Intent intent = new Intent(getActivity(), TumorConsultationActivity.class);
        intent.putExtra("reportUrl", "");
        startActivity(intent);
    }

    public void toManagerService() {
        // Opens the service detail screen with a fixed page, title and goods id. It differs from
        // toVideoAppointment only in these constants and INTENT_TYPE, and it starts the screen
        // through the activity.
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);
        intent.putExtra("loadUrl", "https://api.health-service.example/h5/mealDetails/servicePack/index.html");
        intent.putExtra("title", "全案管理服务");
        intent.putExtra("goodsID", "284f65fe-124d-11e9-9bda-00163e0ea421");
        intent.putExtra("INTENT_TYPE", 1);
        getActivity().startActivity(intent);
    }

    public void toVideoAppointment() {
        // Same as toManagerService with its own page, title and goods id and INTENT_TYPE 3,
        // started from the fragment rather than the activity.
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);
        intent.putExtra("loadUrl", "https://api.health-service.example/h5/mealDetails/servicePack/expertConsult.html");
        intent.putExtra("title", "视频会诊");
        intent.putExtra("goodsID", "284f6734-124d-11e9-9bda-00163e0ea421");
        intent.putExtra("INTENT_TYPE", 3);
        startActivity(intent);
    }

    private void initData() {
    }

    private void initDataList() {
    }

    public void goToQuestionDetails(String questionTitle, String questionID) {
    }

    @Override
    public void loginClick() {
    }
}
