/*
 * Shows a paged list of science information items under a banner carousel header, with both fed by
 * a FindPresenter that calls back into setScienceList, setBannerList and showScienceListError.
 * Each resume and each pull-to-refresh asks for page 1, and load-more raises pageNo and asks for
 * the next page. The shared fields pageNo and loadType decide whether a reply replaces or extends
 * scienceList, and what a failure rolls back. Offline, a custom error view with a retry button
 * takes the list's place, and scrolling past the banner shows the header title.
 */
package com.cydatra.freelyhealth.ui.find.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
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

import com.fingdo.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.FindBannerAdapter;
import com.cydatra.freelyhealth.adapter.SearchScienceListAdapter;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.ScienceInfomation;
import com.cydatra.freelyhealth.model.ScienceInformationsList;
import com.cydatra.freelyhealth.ui.find.activity.CommonH5Activity;
import com.cydatra.freelyhealth.ui.find.activity.SearchActivity;
import com.cydatra.freelyhealth.ui.mine.settings.NetErrorSettingsActivity;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;

public class FindMvpFragment extends BaseFragment<FindPresenter> implements IFindView {
    private String TAG = "FindMvpFragment";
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
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.toplineview)
    View toplineview;


    /**
     * Backs both the list adapter and the item click handler. A refresh replaces its contents, a
     * load-more appends to it, and clicks index into it by position.
     */
    public List<ScienceInfomation> scienceList = new ArrayList<>();
    private SearchScienceListAdapter scienceListAdapter;
    /**
     * Number of items per request, sent as a string. A load-more reply shorter than this ends
     * paging.
     */
    private int pageSize = 10;
    /**
     * One-based page to request. onLoadMore raises it before fetching, and onScienceListFailed
     * lowers it again when a load-more fails, so the next load-more asks for the failed page
     * again.
     */
    private int pageNo = 1;
    private int loadType = 1;//1下拉刷新  2上拉加载


    AntiShakeUtil util = new AntiShakeUtil();


    //以下是轮播图相关工具及数据
    private View headView;
    UltraViewPager topViewpager;
    private FindBannerAdapter mainBannerAdapter;
    private TextView findTv;
    /**
     * Shared with the banner adapter. setBannerList refills this same list in place and then
     * builds a new adapter on it.
     */
    private List<ForumBanner> banners = new ArrayList<>();


    private boolean mIsRefreshing = false;
    private int mPosition;
    private LinearLayoutManager layoutManager = null;
    /**
     * When true, the next online fetch shows the state layout's loading view once and clears the
     * flag.
     */
    private boolean isFirst = false;
    private View netErrorView;
    private Button net_try_btn;
    private TextView checkNetTv;


    private int loginIntengType;
    private int scrollState = 0;
    private View lineview1;

    @Override
    protected FindPresenter createPreseneter() {
        return new FindPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find3;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        // Runs on every resume, so the list, from its first page, and the banners are fetched
        // again each time.
        super.onResume();
        // Setting loadType to 1 makes the reply clear the list and build a fresh adapter instead
        // of appending.
        pageNo = 1;
        loadType = 1;
        getScienceList();
        presenter.getFindBannerListObversable();
    }


    @Override
    protected void initContentView(View contentView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));


        rightIv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                //搜索
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        // The banner header is inflated from its own layout and later added to the list as a
        // header view, so it scrolls with the items.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_fragment_find_head,
                contentView.findViewById(android.R.id.content), true);

        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams1);
        LogUtil.i(TAG, "headView.getHeight()==" + headView.getHeight() + headView.getWidth());
        topViewpager = (UltraViewPager) headView.findViewById(R.id.topViewpager);
        lineview1 = headView.findViewById(R.id.lineview1);


        findTv = (TextView) headView.findViewById(R.id.find_tv);

        topViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // Banner height follows the width: the getScreenWidth value, minus dipToPx of 30, plus 20,
        // then scaled by 150/345. The multiply comes first so integer division keeps precision.
        // With 1080 and a dipToPx result of 90, this gives 1080 - 90 + 20 = 1010, and 1010 * 150 /
        // 345 = 439.
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        screenWidth = screenWidth - DisplayUtils.dipToPx(getActivity(), 30) + 20;
        screenWidth = screenWidth * 150 / 345;
        // The cast requires the banner's parent in the header layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topViewpager.getLayoutParams();
        layoutParams.height = screenWidth;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topViewpager.setLayoutParams(layoutParams);
        //添加头融合
        mRecyclerView.addHeaderView(headView);

        // banners is still empty at this point. The carousel gets its data when setBannerList
        // rebuilds it.
        initBanner();
        // Replaces the manager set above. This instance is kept in layoutManager, which
        // getScollYDistance reads.
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The page and mode reset at once, and the request follows 500 ms later through a
                // Handler on the calling thread's looper.
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getScienceList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNo++ runs at once, before this delayed runnable sets loadType to 2 and
                // fetches, so the request carries the next page: after page 1 it asks for page 2.
                new Handler().postDelayed(() -> {
                    loadType = 2;
                    getScienceList();
                }, 500);
                pageNo++;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    scrollState = newState;

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = newState;
                    final int testHeight = DisplayUtils.dipToPx(getActivity(), 270);

                    LogUtil.i(TAG, "testHeight==" + testHeight);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int getActivity = DisplayUtils.getScreenHeight(getActivity());
                int viweHeight = (int) lineview1.getY();

                LogUtil.i(TAG, "viweHeight()==" + viweHeight + "getScollYDistancescreenHeight==" + getActivity + "getScollYDistance==" + getScollYDistance());
                // The title and top line stay hidden until the scroll distance exceeds lineview1's
                // y position in the header by more than 200. With lineview1 at y 400, they appear
                // once the distance passes 600.
                if (getScollYDistance() <= viweHeight + 200) {

                    headTitleTv.setVisibility(View.INVISIBLE);
                    toplineview.setVisibility(View.INVISIBLE);
                } else {
                    headTitleTv.setVisibility(View.VISIBLE);
                    toplineview.setVisibility(View.VISIBLE);
                }
                super.onScrolled(recyclerView, dx, dy);
        }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list ignores gestures while
                // mIsRefreshing is set.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }



    /**
     * 获取视讯列表
     */
    public void getScienceList() {
        LogUtil.d(TAG, "getScienceList()");
        // Online, the presenter is asked for pageNo and pageSize as strings. Its answer arrives
        // through setScienceList or showScienceListError.
        if (NetUtil.isNetworkEnable(getActivity())) {
            if (isFirst) {
                isFirst = false;
                mStateLayout.showLoadingView();
                headTitleTv.setVisibility(View.INVISIBLE);
            }
            presenter.getScienceInformationsList(getActivity(),pageNo + "", pageSize + "");
        } else {
            // Offline, a new error view is inflated on each call without being attached, and the
            // state layout shows it in place of the list.
            netErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_net_error,
                    getActivity().findViewById(android.R.id.content), false);
            net_try_btn = netErrorView.findViewById(R.id.net_try_btn);
            checkNetTv = netErrorView.findViewById(R.id.check_net_tv);
            // Retry reruns this method with the current pageNo and loadType.
            net_try_btn.setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    getScienceList();
                }
            });
            checkNetTv.setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    Intent intent = new Intent(getActivity(), NetErrorSettingsActivity.class);
                    startActivity(intent);
                }
            });
            mStateLayout.showCustomView(netErrorView);
            // The title is set and forced visible alongside the error view, since the refresh path
            // and the scroll check near the top keep it hidden.
            headTitleTv.setText("发现");
            headTitleTv.setVisibility(View.VISIBLE);
        }

    }

    //初始化 轮播图
    public void initBanner() {
        // Runs once from initContentView with an empty list, and again after every successful
        // banner reply. Each run builds a new adapter on the shared banners list and rebuilds the
        // indicator.
        mainBannerAdapter = new FindBannerAdapter(getActivity(), banners);
        topViewpager.setAdapter(mainBannerAdapter);
        mainBannerAdapter.setOnViewClickLitener(new FindBannerAdapter.OnViewClickLitener() {
            @Override
            public void onItemClick(int position) {
                //处理目标地址
                presenter.onBannnerItemClick(getActivity(), banners, position);
            }
        });
        // The carousel wraps around, keeps three pages off screen and advances every 5000 ms. Its
        // dots sit centered at the bottom with a bottom margin of 40.
        topViewpager.setInfiniteLoop(true);
        topViewpager.setOffscreenPageLimit(3);
        topViewpager.setAutoScroll(5000);
        topViewpager.initIndicator();
        topViewpager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusResId(R.drawable.icon_banner_select_dot).setNormalResId(R.drawable.icon_banner_unselect_dot);
        topViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        topViewpager.getIndicator().setMargin(0, 0, 0, 40);
        topViewpager.getIndicator().build();
    }

    /**
     * RecyclerView 移动的距离
     *
     * @return
     */
    public int getScollYDistance() {
        // Estimates the distance by assuming every item is as tall as the first visible one:
        // position times that height, minus its top. At position 2 with height 300 and top -50,
        // this gives 600 + 50 = 650.
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    @Override
    public void setScienceList(ScienceInformationsList scienceList) {
        try {
            String returncode = scienceList.getReturncode();
            String msg = scienceList.getMsg();
            // Only "10000" counts as success. Any other code shows the server message as a toast.
            // A failure, an exception such as a null reply included, ends the refresh or
            // load-more and takes back the page it asked for.
            if (returncode.equals("10000")) {
                refreshUI(scienceList.getData());
            } else {
                ToastUtil.showToast(msg);
                onScienceListFailed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onScienceListFailed();
        }
    }


    @Override
    public void setBannerList(ForumBannerList forumBannerList) {
        LogUtil.d(TAG, "forumBannerList.toString()==" + forumBannerList.toString());
        try {
            String returncode = forumBannerList.getReturncode();
            String msg = forumBannerList.getMsg();
            // On success the banner list is replaced in place and the carousel rebuilt. On any
            // other code only a toast shows and the old banners stay. Exceptions are only printed.
            if (returncode.equals("10000")) {
                List<ForumBanner> banners = forumBannerList.getData().getBanners();
                this.banners.clear();
                this.banners.addAll(banners);
                initBanner();
            } else {
                ToastUtil.showToast(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showScienceListError(String errorMessage) {
        // A network error takes the same rollback path as a failed reply before its message is
        // shown.
        onScienceListFailed();
        ToastUtil.showToast(errorMessage);
    }

    private void onScienceListFailed() {
        // Undoing onLoadMore's increment makes the next load-more ask for the same page again: a
        // failed page 3 sets pageNo back to 2, and the next pull raises it to 3. A failed refresh
        // only stops the refresh indicator.
        if (loadType == 2) {
            pageNo--;
            mRecyclerView.loadMoreComplete();
        } else {
            mRecyclerView.refreshComplete();
        }
    }

    private void initAdapter() {
        // A new adapter over scienceList is installed on each refresh. Clicks open
        // CommonH5Activity with the item's url, title, content and image path under these extra
        // keys, plus INTENT_TYPE 0.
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

    private void refreshUI(ScienceInformationsList.ScienceInformationsListDetails scienceInfomationsList) {
        List<ScienceInfomation> scienceInfomations = scienceInfomationsList.getInformations();
        // A null informations list throws here, and setScienceList catches that and treats it as a
        // failure.
        LogUtil.d("OkGo", "scienceInfomations.size()============" + scienceInfomations.size());
        if (loadType == 1) {
            scienceList.clear();
            scienceList.addAll(scienceInfomations);
            initAdapter();
            mRecyclerView.refreshComplete();
            headTitleTv.setVisibility(View.INVISIBLE);
        } else if (loadType == 2) {
            scienceList.addAll(scienceInfomations);
            // A load-more reply shorter than pageSize, for example 7 of 10, marks the end of
            // paging. A full page only ends the loading indicator.
            if (null != scienceInfomations && scienceInfomations.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            scienceListAdapter.notifyDataSetChanged();
        }
        // Both branches replace the loading or error view with the list.
        mStateLayout.showContentView();
    }


    @Override
    public void onDestroyView() {
        // Adds nothing. The base class unbinds the views and detaches the presenter.
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies act. Request code 7 calls toCustomService, 9 calls
        // goToSubmitConsultation, and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 7:
                    presenter.toCustomService(getActivity());
                    break;
                case 9:
                    presenter.goToSubmitConsultation(getActivity());
                    break;
            }
        }
    }


}
