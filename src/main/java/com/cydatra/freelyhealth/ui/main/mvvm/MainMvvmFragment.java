/*
 * Builds the home screen: a scrolling two-column grid of inspection packages whose header holds a
 * rotating banner, a greeting, four service cards and shortcut tiles, and whose footer holds a
 * feedback button. Data moves through MainViewModel in two layers. Observers on the database
 * LiveData show stored rows, or call the matching network getter when the store is empty.
 * Observers on the network LiveData show fresh lists and write each item back through the view
 * model. Entry points that need an account check the token in UserCache; without one they store a
 * request code in loginIntengType and open LoginActivity for a result, and onActivityResult uses
 * that code to resume the chosen destination.
 */
package com.cydatra.freelyhealth.ui.main.mvvm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tmall.ultraviewpager.UltraViewPager;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.HistoryReportActivity;
import com.cydatra.freelyhealth.activity.IndexManagementActivity;
import com.cydatra.freelyhealth.activity.InsuranceListActivity;
import com.cydatra.freelyhealth.adapter.FindBannerAdapter;
import com.cydatra.freelyhealth.adapter.InspectPackageAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.databinding.FragmentMianMvvmBinding;
import com.cydatra.freelyhealth.databinding.ItemFragmentMainBottom2Binding;
import com.cydatra.freelyhealth.databinding.ItemFragmentMainHead3Binding;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.GreetingsInfo;
import com.cydatra.freelyhealth.model.InspectPackage;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.find.activity.SearchActivity;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.ui.main.activity.InsuranceActivity;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.OncologyKnowledgeActivity;
import com.cydatra.freelyhealth.ui.main.activity.PhysicalExaminationActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FeedbackActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.activity.SettingSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ValidateSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mine.order.PackageDetailsNewActivity;
import com.cydatra.freelyhealth.ui.mine.settings.NetErrorSettingsActivity;
import com.cydatra.freelyhealth.ui.mvp.TumorConsultationActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.DateUtil;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.SPUtils;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainMvvmFragment extends Fragment {
    private String TAG = "MainMvvmFragment";
    /**
     * Root layout binding. It holds the list (mRecyclerView), the collapsing title bar views and
     * netErrorLayout, which the network checks show or hide.
     */
    FragmentMianMvvmBinding binding;
    MainViewModel mainViewModel;
    /**
     * Header binding, inflated in init and added to the list as its header view. Every refresh
     * method and click wiring writes into it, so init must run before them.
     */
    ItemFragmentMainHead3Binding headViewBinding;
    private LinearLayoutManager layoutManager = null;
    /**
     * Footer binding; only its feedbackBtn is wired, in setViewClick.
     */
    private ItemFragmentMainBottom2Binding bottom2Binding;
    private
    FindBannerAdapter mainBannerAdapter;
    /**
     * Replaced by a new adapter on every refreshinspectPackage call.
     */
    private InspectPackageAdapter mAdapter2;
    /**
     * Debouncer for list clicks. Its check returns true for a key it has just seen, and the banner
     * and package click handlers then return at once.
     */
    AntiShakeUtil util = new AntiShakeUtil();
    private int pageSize = 10;
    /**
     * Reset to 1 by pull-to-refresh and incremented by load-more.
     */
    private int pageNo = 1;
    //1.下拉刷新数据，2.加载更多数据
    private int loadType = 1;

    /**
     * Request code for the pending login. toLogin sends it as both the "LoginIntentType" extra and
     * the activity request code, and onActivityResult switches on it. Callers must set it before
     * calling toLogin.
     */
    private int loginIntengType;


    private
    List<ForumBanner> banners = new ArrayList<>();

    /**
     * Two-column grid manager for the list; getScollYDistance reads positions from it.
     */
    private GridLayoutManager layoutManager2;
    /**
     * Reassigned to a new list on each refreshinspectPackage. The click handler reads this field
     * at click time, so it always indexes the latest list.
     */
    List<InspectPackage> inspectPackageList = new ArrayList<>();


    private String title = "";
    private String sentence = "";

    /**
     * Each of these four fields stays null until refreshServicePackage fills its slot. The to*
     * launchers check for null: three of them fall back to fixed values, and toInsurance sends
     * empty extras.
     */
    private InspectPackage managerInspectPackage = null;
    private InspectPackage expertInspectPackage = null;
    private InspectPackage videoInspectPackage = null;
    private InspectPackage insuranceInspectPackage = null;


    private int height2 = 0;

    /**
     * While true, the list's touch listener consumes every touch event, so the list cannot be
     * scrolled or tapped.
     */
    private boolean mIsRefreshing = false;

    /**
     * Records only SETTLING and IDLE; the dragging state is never stored here.
     */
    private int scrollState = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself from onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mian_mvvm, container, false);
        View view = binding.getRoot();
        // Lets LiveData expressions in the layout follow the view lifecycle, so they stop updating
        // once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        //监听viewModel 接口数据获取

        mainViewModel = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()).create(MainViewModel.class);
        // The network banner observer does not render. It only stores each non-empty result
        // through insertBanners; the banners are shown by the database observer further down.
        mainViewModel.getMainBannerListByNetWork().observe(getViewLifecycleOwner(), new Observer<List<ForumBanner>>() {
            @Override
            public void onChanged(List<ForumBanner> forumBanners) {
                LogUtil.d("css", " getMainBanner onChanged forumBanners.size()==");
                if (forumBanners != null && forumBanners.size() > 0) {
                    LogUtil.d("css", "forumBanners.size()==" + forumBanners.size());
                    for (ForumBanner forumBanner : forumBanners) {
                        LogUtil.d("css", "forumBanners.toString()==" + forumBanner.toString());
                        mainViewModel.insertBanners(forumBanner);
                    }
                }
            }
        });
        // Inspection packages from the network are shown at once. Each is then tagged with type
        // "1", the same value getMainPackageList passes to getPackListLiveData, and stored.
        mainViewModel.getInspectPackagesByNetWork().observe(getViewLifecycleOwner(), new Observer<List<InspectPackage>>() {
            @Override
            public void onChanged(List<InspectPackage> inspectPackages) {
                if (inspectPackages != null && inspectPackages.size() > 0) {
                    refreshinspectPackage(inspectPackages);
                    LogUtil.d("css", "inspectPackages.size()==" + inspectPackages.size());
                    for (InspectPackage inspectPackage : inspectPackages) {
                        LogUtil.d("css", "服务项目添加到数据库inspectPackages.toString()==" + inspectPackage.toString());
                        inspectPackage.setType("1");
                        mainViewModel.insertInspectPackage(inspectPackage);
                    }
                }
            }
        });
        // Service packs from the network fill the four header cards and are then stored with type
        // "0", matching getMainServicePackageList's argument.
        mainViewModel.getServicePackListByNetWork().observe(getViewLifecycleOwner(), new Observer<List<InspectPackage>>() {
            @Override
            public void onChanged(List<InspectPackage> inspectPackages) {
                if (inspectPackages != null && inspectPackages.size() > 0) {
                    refreshServicePackage(inspectPackages);
                    LogUtil.d("css", "inspectPackages.size()==" + inspectPackages.size());
                    for (InspectPackage inspectPackage : inspectPackages) {
                        LogUtil.d("css", "检查预约添加到数据库inspectPackages.toString()==" + inspectPackage.toString());
                        inspectPackage.setType("0");
                        mainViewModel.insertInspectPackage(inspectPackage);
                    }
                }
            }
        });


        // init runs before the data requests so headViewBinding exists by the time their callbacks
        // write to it. LiveData delivers only to started observers, so the observers above also
        // see an initialised header.
        init(view);
        initDataList();
        initData();
        // Banner rows from the database: a non-empty result replaces the shared list and rebuilds
        // the pager. An empty result starts a network banner request instead.
        mainViewModel.getForumBannerListByRoom().observe(getViewLifecycleOwner(), new Observer<List<ForumBanner>>() {
            @Override
            public void onChanged(List<ForumBanner> forumBanners) {
                if (forumBanners != null && forumBanners.size() > 0) {
                    banners.clear();
                    banners.addAll(forumBanners);
                    initBanner();
                    LogUtil.d("css", "查询到本地数据库banner数据个数==" + forumBanners.size());
                } else {
                    LogUtil.d("css", "查询到本地数据库banner数据个数==0  没有数据");
                    //请求接口数据
                    mainViewModel.getMainBannerListObversable();

                }
            }
        });
        // Stored inspection packages are shown straight away. An empty store falls back to the
        // network getter.
        mainViewModel.getInspectPackagesListByRoom().observe(getViewLifecycleOwner(), new Observer<List<InspectPackage>>() {
            @Override
            public void onChanged(List<InspectPackage> inspectPackages) {
                if (inspectPackages != null && inspectPackages.size() > 0) {
                    refreshinspectPackage(inspectPackages);
                    LogUtil.d("css", "查询到本地数据库检查预约数据个数==" + inspectPackages.size());
                } else {
                    LogUtil.d("css", "查询到本地数据库检查预约数据个数==0  没有数据");
                    mainViewModel.getInspectPackagesByNetWork();
                }
            }
        });

        // Stored service packs fill the header cards. An empty store falls back to the network
        // getter.
        mainViewModel.getServicePackListByRoom().observe(getViewLifecycleOwner(), new Observer<List<InspectPackage>>() {
            @Override
            public void onChanged(List<InspectPackage> inspectPackages) {
                if (inspectPackages != null && inspectPackages.size() > 0) {
                    refreshServicePackage(inspectPackages);
                    LogUtil.d("css", "查询到本地数据库服务项目数据个数==" + inspectPackages.size());
                } else {
                    LogUtil.d("css", "查询到本地数据库服务项目数据个数==0  没有数据");
                    mainViewModel.getServicePackListByNetWork();
                }
            }
        });

        // The offline banner is made visible by getMainPoliteness or getMainPackageList when no
        // network is found. Tapping it opens NetErrorSettingsActivity.
        binding.netErrorLayout.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent(getActivity(), NetErrorSettingsActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Styles this fragment's window with ImmersionBar: dark status-bar text and light navigation
     * icons. The second statusBarDarkFont call overrides the first and adds a 0.2 alpha.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init();
    }

    /**
     * Builds the header and footer, sizes the banner, configures the list, and attaches the
     * refresh, touch and scroll listeners. It must run once, before any method that touches
     * headViewBinding or bottom2Binding.
     */
    private void init(View view) {
        // The display metrics read here are only logged.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm); //为DisplayMetrics赋值
        int width = dm.widthPixels;//宽度
        int height = dm.heightPixels;//高度
        float density  = dm.density;//屏幕密度
        int densityDpi = dm.densityDpi;
        LogUtil.i(TAG, "width==" + width + " height==" + height + "density==" + density + "  densityDpi==" + densityDpi);

        // The header is inflated without a parent, so it gets explicit layout params below;
        // without them it would not fill the list's width.
        headViewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_main_head3, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        headViewBinding.getRoot().setLayoutParams(params);

        headViewBinding.topViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The banner height keeps a 345:150 ratio against the screen width less 30dp plus 20px,
        // using integer division. Example: width 1080px at density 3 gives 30dp = 90px, so (1080 -
        // 90 + 20) * 150 / 345 = 151500 / 345 = 439px.
        int tmpHeight = ((DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dipToPx(getActivity(), 30f) + 20 ) * 150 / 345);
        // The cast requires the pager's parent in the header layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headViewBinding.topViewpager. getLayoutParams();
        layoutParams.height = tmpHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        headViewBinding.topViewpager.setLayoutParams(layoutParams);
        // At this point banners is still empty. The pager is built now and rebuilt when the
        // database observer delivers rows.
        initBanner();


        ViewGroup vg = (ViewGroup) view.findViewById(android.R.id.content);
        // With attachToRoot false, the footer is not added to vg; vg only supplies layout params.
        // The list takes the footer in setFootView below.
        bottom2Binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_main_bottom2, vg, false);
        binding.mRecyclerView.addHeaderView(headViewBinding.getRoot());
        // Pull-to-refresh stays off until refreshinspectPackage sets an adapter and turns it back
        // on.
        binding.mRecyclerView.setPullRefreshEnabled(false);

        // All three footer callbacks are empty, so the footer view looks the same while loading,
        // when loading is complete and when there is no more data.
        binding.mRecyclerView.setFootView(bottom2Binding.getRoot(), new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
            }
        });


        binding.mRecyclerView.setRefreshProgressStyle(22);
        binding.mRecyclerView.setLoadingMoreProgressStyle(7);
        // Two columns. getScollYDistance's estimate works from item positions in this grid.
        layoutManager2 = new GridLayoutManager(getActivity(), 2);
        binding.mRecyclerView.setLayoutManager(layoutManager2);

        // Refresh resets paging, then after 500 ms re-requests the greeting and both package
        // lists. refreshComplete is called right after the requests are sent, not when their
        // results come back.
        binding.mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMainPoliteness();
                        getMainPackageList();
                        getMainServicePackageList();
                        binding.mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNo is incremented at once, before the delayed runnable. The runnable sends
                // no request; it only sets loadType to 2 and ends the loading indicator.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadType = 2;
                        binding.mRecyclerView.loadMoreComplete();
                    }
                }, 500);
                pageNo++;
            }
        });

        // Returning true consumes the event, which blocks list interaction while mIsRefreshing is
        // set. Returning false lets the list handle the touch normally.
        binding.mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        // Must come after both header and footer are inflated, because it wires views in both
        // bindings.
        setViewClick();

        binding.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.i(TAG, "newState==" + "+newState()==" + newState);

                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    scrollState = newState;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = newState;
                    // testHeight (270dp in px) is only logged when scrolling stops.
                    int testHeight = DisplayUtils.dipToPx(getActivity(), 270f);
                    LogUtil.i(TAG, "testHeight==" + testHeight);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int screenHeight = DisplayUtils.getScreenHeight(getActivity());
                int height = (int) headViewBinding.checkAppointmentStr.getY();
                LogUtil.i(TAG, "getScollYDistance" + "screenHeight==" + height + "getScollYDistance==" + getScollYDistance());

                // 标题栏在滚过检查预约标题后才显示
                if (getScollYDistance() <= height + 200) {
                    binding.headTitleTv.setVisibility(View.INVISIBLE);
                    binding.toplineview.setVisibility(View.INVISIBLE);
                    binding.topIv.setBackgroundColor(Color.WHITE);
                } else {
                    binding.headTitleTv.setVisibility(View.VISIBLE);
                    binding.toplineview.setVisibility(View.VISIBLE);
                    binding.topIv.setBackgroundColor(Color.TRANSPARENT);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Estimates the vertical scroll as the first visible item's position times that item's height,
     * minus its top. Example: position 2, height 300 and top -120 give 2 * 300 + 120 = 720. It
     * returns 0 when no view is found at that position. The estimate counts item positions, not
     * grid rows.
     */
    public int getScollYDistance() {
        int position = layoutManager2.findFirstVisibleItemPosition();

        LogUtil.i(TAG, "position1==" + position);
        View firstVisiableChildView = layoutManager2.findViewByPosition(position);
        int distance = 0;
        if (firstVisiableChildView != null) {
            distance = (position) * firstVisiableChildView.getHeight() - firstVisiableChildView.getTop();
            LogUtil.i(TAG, "position==" + position + "   getScollYDistance()=distance=" + distance + "===" + "   timeTv.isShown()===" + headViewBinding.timeTv.getWindowVisibility()
                    + "timeTv==" + headViewBinding.timeTv.getVisibility());
        }
        return distance;
    }

    /**
     * The first load on view creation; the database observers may show stored data before these
     * network results arrive.
     */
    private void initData() {
        getMainPoliteness();
        getMainPackageList();
        getMainServicePackageList();
    }

    /**
     * Re-requests the greeting on every resume. This also re-checks the network and shows or hides
     * the offline banner.
     */
    @Override
    public void onResume() {

        super.onResume();
        getMainPoliteness();
    }

    private void initDataList() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 了解肿瘤
     */
    public void goToUnderstandingCancer() {
        startActivity(new Intent(getActivity(), OncologyKnowledgeActivity.class));

    }

    /**
     * Needs an account. After login, onActivityResult sees code 6 and calls this method again,
     * which now finds a token.
     */
    public void goToIndexManagement() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), IndexManagementActivity.class));
        } else {
            loginIntengType = 6;
            toLogin();
        }

    }

    /**
     * Opens the consultation screen without a login check, passing an empty reportUrl extra.
     */
    public void goToTeam() {
        Intent intent = new Intent(getActivity(), TumorConsultationActivity.class);
        intent.putExtra("reportUrl", "");
        startActivity(intent);
    }

    /**
     * After login, code 9 makes onActivityResult start the customer-service screen directly,
     * without calling this method again.
     */
    public void goToKefu() {
        if (isLogin()) {
            AppUtils.startCustomService(getActivity(), "");
        } else {
            loginIntengType = 9;
            toLogin();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 9://普通登录到在线客服页面
                        AppUtils.startCustomService(getActivity(), "");
                        break;
                    case 10:
                        goToTeam();
                        break;
                    case 17://登录进入健康档案
                        goToHealthRecord1();
                        break;
                    case 6://登录进入指标管理
                        goToIndexManagement();
                        break;
                    case 20://登录进入意见反馈页面
                        goToFeedBack();
                        break;
                    default:
                        // Any other request code, including 18 and 19 from the password flows,
                        // only clears AntiShakeUtil's shared limit queue.
                        AntiShakeUtil.clearLimitQueue();

                }
                break;
        }
    }

    /**
     * Does nothing if a token already exists. Otherwise it starts LoginActivity with
     * loginIntengType as both the extra and the request code.
     */
    public void toLogin() {
        String gotoken = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(gotoken)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);

        }

    }

    /**
     * A null or empty token counts as logged out.
     */
    public boolean isLogin() {
        String appToken = UserCache.getAppUserToken();
        if (appToken == null || TextUtils.isEmpty(appToken)) {
            return false;
        }
        return true;
    }

    /**
     * 获取安全密码设置状态
     */
    public void getHasPasswdStatus() {

        BaseAllRequest baseAllRequest = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo userPasswordInfo) {
                try {
                    LogUtil.i(TAG, " UserPasswordInfo   getUserInfo()   AppUserInfo===" + userPasswordInfo.toString());

                    String returnCode = userPasswordInfo.getReturncode();
                    String msg = userPasswordInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        String hasPasswd = userPasswordInfo.getData().getHasPasswd();
                        if (hasPasswd.equals("0")) {
                            goToSettingPassword();
                        } else if (hasPasswd.equals("1")) {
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
        String gotoken = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(gotoken)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.getHasPasswdStatus(gotoken));
        } else {
            loginIntengType = 18;
            toLogin();
        }


    }

    /**
     * 去验证密码
     */
    public void goToValidatePassword() {
        // Without a token it starts login with code 19, which onActivityResult sends to its
        // default branch.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), ValidateSecurityPasswordActivity.class));
        } else {
            loginIntengType = 19;
            toLogin();
        }
    }

    /**
     * 去设置密码
     */
    public void goToSettingPassword() {
        // Without a token it starts login with code 18, also handled by onActivityResult's default
        // branch.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), SettingSecurityPasswordActivity.class));
        } else {
            loginIntengType = 18;
            toLogin();
        }
    }


    /**
     * 健康档案
     */
    public void goToHealthRecord() {
        if (isLogin()) {
            getHasPasswdStatus();
        } else {
            loginIntengType = 17;
            toLogin();
        }

    }

    /**
     * 健康档案
     */
    public void goToHealthRecord1() {
        if (isLogin()) {
            UserDaoUtils mUserDaoUtils = new UserDaoUtils(getActivity());
            List<User> userList = mUserDaoUtils.queryAllUser();
            if (userList != null && userList.size() > 0) {
                String gateTpye = userList.get(0).getPwdonoff();
//                0未设置密码，1密码不需要验证，2需要密码验证（此处需验证密码）
                if (gateTpye.equals("0")) {
                    getHasPasswdStatus();
                } else if (gateTpye.equals("1")) {
                    startActivity(new Intent(getActivity(), HealthRecordsActivity.class));
                } else if (gateTpye.equals("2")) {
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
     * 获取引言信息
     */
    public void getMainPoliteness() {
        BaseAllRequest baseAllRequest = new BaseAllRequest<GreetingsInfo>() {
            @Override
            public void onRequest(GreetingsInfo greetingsInfo) {
                LogUtil.d(TAG, "greetingsInfo.toString()==" + greetingsInfo.toString());
                try {
                    String returnCode = greetingsInfo.getReturncode();
                    String msg = greetingsInfo.getMsg();
                    if (returnCode.equals("10000")) {
                        GreetingsInfo.GreetingsInfoDetails greetingsInfoDetails = greetingsInfo.getData();
                        refreshGreetingsInfo(greetingsInfoDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };


        String time = DateUtil.getCurrentTime();
        if (NetUtil.isNetworkEnable(getActivity())) {
            binding.netErrorLayout.setVisibility(View.GONE);
            baseAllRequest.startBaseAllRequest("", RequestManage.getMainPoliteness(time));
        } else {
            binding.netErrorLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * 刷新主界面引言信息
     */
    private void refreshGreetingsInfo(GreetingsInfo.GreetingsInfoDetails greetingsInfoDetails) {
        title = greetingsInfoDetails.getTitle();
        sentence = greetingsInfoDetails.getSentence();

        if (!TextUtils.isEmpty(title)) {
            headViewBinding.timeTv.setText(title);
            headViewBinding.timeTv.setBackground(null);
        } else {
            headViewBinding.timeTv.setBackgroundColor(getActivity().getResources().getColor(com.cydatra.medicallib.R.color.common_background));
        }
        if (!TextUtils.isEmpty(sentence)) {
            headViewBinding.greetingsTv.setText(sentence);
            headViewBinding.greetingsTv.setBackground(null);
        } else {
            headViewBinding.greetingsTv.setBackgroundColor(getActivity().getResources().getColor(com.cydatra.medicallib.R.color.common_background));
        }
    }

    public void gotoSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }


    /**
     * Wires the search icon, the header tiles and the footer button. The three service images pass
     * 1, 2 or 3 to goToServiceDetails, and the health-records tile uses goToHealthRecord1.
     */
    public void setViewClick() {

        binding.rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });

        headViewBinding.healthConsultationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToKefu();
            }
        });
        headViewBinding.oncologyKnowledgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUnderstandingCancer();
            }
        });


        headViewBinding.physicalExaminationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPhysicalExamination();
            }
        });


        headViewBinding.teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTeam();
            }
        });
       headViewBinding.reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToReport();
            }
        });
       headViewBinding.healthRecordsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHealthRecord1();
            }
        });
       headViewBinding.managerServiceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToServiceDetails(1);
            }
        });
       headViewBinding.appointmentDoctorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToServiceDetails(2);
            }
        });
       headViewBinding.videoConsultationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToServiceDetails(3);
            }
        });
       headViewBinding.insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toInsurance();
            }
        });
        bottom2Binding.feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFeedBack();
            }
        });

    }

    /**
     * Needs an account. After login, code 20 makes onActivityResult call this method again.
     */
    public void goToFeedBack() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else {
            loginIntengType = 20;
            toLogin();
        }
    }

    /**
     * Uses the first service pack once refreshServicePackage has loaded it. Until then it sends a
     * fixed loadUrl, title and goods ID. The position is passed on as INTENT_TYPE; the header
     * image and the banner both pass 1.
     */
    public void toManagerService(int position) {
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);

        String title = "";
        String goodsID = "";
        InspectPackage inspectPackage = managerInspectPackage;
        if (inspectPackage != null) {
            title = inspectPackage.getName();
            goodsID = inspectPackage.getGoodsid();
            intent.putExtra("loadUrl", inspectPackage.getUrl());
        } else {
            intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/index.html");
            title = "大病精准全案服务";
            goodsID = "284f65fe-124d-11e9-9bda-00163e0ea421";
        }
        intent.putExtra("title", title);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", position);
        startActivity(intent);
    }


    /**
     * 去套餐详情界面
     *
     * @param inspectPackage
     */
    public void goToPackageDetails(InspectPackage inspectPackage) {
        String id = inspectPackage.getId();
        String goodsid = inspectPackage.getGoodsid();
        String isshow = inspectPackage.getIsshow();
        String name = inspectPackage.getName();
        Intent intent = new Intent(getActivity(), PackageDetailsNewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("goodsid", goodsid);
        intent.putExtra("isshow",isshow);
        intent.putExtra("name",name);
        intent.putExtra("INTENT_TYPE", 0);
        startActivity(intent);
    }

    /**
     * Maps 1, 2 and 3 to the manager, expert and video launchers; any other value does nothing.
     */
    public void goToServiceDetails(int position) {
        if (position == 1) {
            toManagerService(position);
        } else if (position == 2) {
            toExpertAppointment(position);
        } else if (position == 3) {
            toVideoAppointment(position);
        }
    }

    /**
     * Unlike the other service launchers, this has no fallback. Before the fourth pack loads it
     * sends empty title and goodsID and no loadUrl extra. It also uses the "shareTitle" key and
     * sends no INTENT_TYPE.
     */
    public void toInsurance() {

        Intent intent = new Intent(getActivity(), InsuranceListActivity.class);

        String title = "";
        String goodsID = "";
        InspectPackage inspectPackage = insuranceInspectPackage;
        if (inspectPackage != null) {
            title = inspectPackage.getName();
            goodsID = inspectPackage.getGoodsid();
            intent.putExtra("loadUrl", inspectPackage.getUrl());
        }
        intent.putExtra("shareTitle", title);
        intent.putExtra("goodsID", goodsID);
        startActivity(intent);
    }

    /**
     * Same shape as toManagerService, reading the second service pack, with its own fixed fallback
     * values.
     */
    public void toExpertAppointment(int position) {
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);

        String title = "";
        String goodsID = "";
        InspectPackage inspectPackage = expertInspectPackage;

        if (inspectPackage != null) {
            title = inspectPackage.getName();
            goodsID = inspectPackage.getGoodsid();
            intent.putExtra("loadUrl", inspectPackage.getUrl());
        } else {
            intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/famousDoctor.html");
            title = "名医有约";
            goodsID = "284f669e-124d-11e9-9bda-00163e0ea421";
        }

        intent.putExtra("title", title);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", position);
        startActivity(intent);
    }

    /**
     * Same shape as toManagerService, reading the third service pack, with its own fixed fallback
     * values.
     */
    public void toVideoAppointment(final int position) {

        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);

        String title = "";
        String goodsID = "";
        InspectPackage inspectPackage = videoInspectPackage;

        if (inspectPackage != null) {
            title = inspectPackage.getName();
            goodsID = inspectPackage.getGoodsid();
            intent.putExtra("loadUrl", inspectPackage.getUrl());
        } else {
            intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/expertConsult.html");
            title = "远程会诊";
            goodsID = "284f6734-124d-11e9-9bda-00163e0ea421";
        }

        intent.putExtra("title", title);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", position);
        startActivity(intent);
    }

    /**
     * Needs an account; a missing token starts login with code 10.
     */
    public void goToReport() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), HistoryReportActivity.class);
            intent.putExtra("reportUrl", "");
            startActivity(intent);
        } else {
            loginIntengType = 10;
            toLogin();
        }
    }

    public void goToPhysicalExamination() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), PhysicalExaminationActivity.class);
        startActivity(intent);
    }


    /**
     * 获取最新数据并显示
     */
    public void getMainPackageList() {

        // Online, it hides the offline banner and asks the view model for list "1". Offline, it
        // shows both the title bar and the offline banner.
        if (NetUtil.isNetworkEnable(getActivity())) {
            binding.netErrorLayout.setVisibility(View.GONE);
            mainViewModel.getPackListLiveData("1");
        } else {
            binding.headTitleTv.setVisibility(View.VISIBLE);
            binding.netErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the packages into a fresh list and builds a new adapter over it, then turns
     * pull-to-refresh on now that the list has content. The scroll distance computed at the end is
     * only logged.
     */
    private void refreshinspectPackage(final List<InspectPackage> inspectPackages) {

        inspectPackageList = new ArrayList<>();
        inspectPackageList.clear();
        inspectPackageList.addAll(inspectPackages);

        mAdapter2 = new InspectPackageAdapter(getActivity(), inspectPackageList);
        mAdapter2.setmOnViewClickLitener(new InspectPackageAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                // Debounced per package object, so a quick second tap on the same card is ignored.
                if (util.check(inspectPackageList.get(position))) return;
                InspectPackage inspectPackage1 = inspectPackageList.get(position);
                goToPackageDetails(inspectPackage1);
            }
        });
        binding.mRecyclerView.setAdapter(mAdapter2);
        binding.mRecyclerView.setPullRefreshEnabled(true);

        int distance = getScollYDistance();
        LogUtil.i(TAG, "getScollYDistance()onCreate=" + "distance=" + distance);
    }

    /**
     * 获取最新数据并显示
     */
    public void getMainServicePackageList() {
        mainViewModel.getPackListLiveData("0");
    }

    /**
     * Expects at least four entries in a fixed order: 0 manager service, 1 expert appointment, 2
     * video consultation, 3 insurance. A null or empty list returns at once. With one to three
     * entries only the earlier slots are filled.
     */
    private void refreshServicePackage(List<InspectPackage> inspectPackageList) {
        if (inspectPackageList == null || inspectPackageList.size() <= 0) {
            return;
        }
        managerInspectPackage = inspectPackageList.get(0);
        String managerIvUrl = managerInspectPackage.getImageurl();
        String managerName = managerInspectPackage.getName();
        String managerIntroduction = managerInspectPackage.getIntroduction();
        headViewBinding.managerServiceInfoTv.setText(managerIntroduction);
        headViewBinding.managerServiceNameTv.setText(managerName);
        Uri uri = Uri.parse(managerIvUrl);

        int width = headViewBinding.managerServiceIv.getWidth();
        int height = headViewBinding.managerServiceIv.getHeight();

        // Each card image gets half the screen width less 40dp, at a 168:96 ratio. Example: width
        // 1080px at density 3 gives (1080 - 120) / 2 = 480px wide and 480 * 96 / 168 = 274px high.
        int photoWidth = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dipToPx(getActivity(), 40f))/2;
        int photoHeight = photoWidth*96/168;

        // ResizeOptions below get photoWidth and photoHeight, so all four
        // images are decoded at that size.
        Uri uri2 = Uri.parse(managerIvUrl);
        // setController replaces the request made by setImageURI, so the resized request from
        // getLisPicController is the one that loads.
        headViewBinding.managerServiceIv.setImageURI(uri2);
        headViewBinding.managerServiceIv.setController(getLisPicController(managerIvUrl, photoWidth, photoHeight));

        if (inspectPackageList.size() < 2) {
            return;
        }
        expertInspectPackage = inspectPackageList.get(1);
        String expertGoodsId = expertInspectPackage.getGoodsid();
        // The expert pack's goods ID is also saved in SharedPreferences under "expertgoodsID".
        SPUtils.put(getActivity(), "expertgoodsID", expertGoodsId);


        String appointIvUrl = expertInspectPackage.getImageurl();
        String appointName = expertInspectPackage.getName();
        String appointIntroduction = expertInspectPackage.getIntroduction();
        headViewBinding.appointmentDoctorInfoTv.setText(appointIntroduction);
        headViewBinding.appointmentDoctorNameTv.setText(appointName);
        headViewBinding.appointmentDoctorIv.setController(getLisPicController(appointIvUrl, photoWidth, photoHeight));

        if (inspectPackageList.size() < 3) {
            return;
        }
        videoInspectPackage = inspectPackageList.get(2);
        String videoGoodsId = videoInspectPackage.getGoodsid();
        // The video pack's goods ID is saved under "videogoodsID", the same way as the expert
        // pack's.
        SPUtils.put(getActivity(), "videogoodsID", videoGoodsId);

        String videoIvUrl = videoInspectPackage.getImageurl();
        String videoName = videoInspectPackage.getName();
        String videoIntroduction = videoInspectPackage.getIntroduction();
        headViewBinding.videoConsultationInfoTv.setText(videoIntroduction);
        headViewBinding.videoConsultationNameTv.setText(videoName);
        headViewBinding.videoConsultationIv.setController(getLisPicController(videoIvUrl, photoWidth, photoHeight));


        if (inspectPackageList.size() < 4) {
            return;
        }
        insuranceInspectPackage = inspectPackageList.get(3);
        String isshow = insuranceInspectPackage.getIsshow();
        // isshow "0" hides the insurance tile and "1" shows it. Any other value leaves its
        // visibility as it was. A null isshow would throw here.
        if (isshow.equals("0")) {
            headViewBinding.insuranceLayout.setVisibility(View.GONE);
        } else if (isshow.equals("1")) {
            headViewBinding.insuranceLayout.setVisibility(View.VISIBLE);
        }
        String insuranceIvUrl = insuranceInspectPackage.getImageurl();
        String insuranceName = insuranceInspectPackage.getName();
        String insuranceIntroduction = insuranceInspectPackage.getIntroduction();
        headViewBinding.insuranceInfoTv.setText(insuranceIntroduction);
        headViewBinding.insuranceNameTv.setText(insuranceName);
        headViewBinding.insuranceIv.setController(getLisPicController(insuranceIvUrl, photoWidth, photoHeight));
    }


    /**
     * Rebuilds the banner adapter over the shared banners list and reconfigures the pager:
     * infinite loop, three offscreen pages, auto-scroll every 5000 ms, and a dot indicator at
     * bottom centre with a 40px bottom margin.
     */
    public void initBanner() {
        mainBannerAdapter = new FindBannerAdapter(getActivity(), banners);
        LogUtil.i(TAG, "mainBannerAdapter   banners==" + banners.size());

        headViewBinding.topViewpager.setAdapter(mainBannerAdapter);
        mainBannerAdapter.setOnViewClickLitener(new FindBannerAdapter.OnViewClickLitener() {
            @Override
            public void onItemClick(final int position) {
                // Guards the index lookup when a click arrives while the list is empty.
                if (banners.size() <= 0) {
                    return;
                }
                //防止快速点击
                if (util.check(banners.get(position).getId())) return;
                ForumBanner forumBanner;

                forumBanner = banners.get(position);
                String skip = forumBanner.getSkip();
                String url = forumBanner.getUrl();
                if (url == null) {
                    url = "";
                }
                String imgpath = forumBanner.getImgpath();
                String subtitle = forumBanner.getSubtitle();
                String description = forumBanner.getDescription();
                LogUtil.d("app_MainBanner", "forumBanner.toString()==" + forumBanner.toString());
                // Only banners with skip "1" react. A non-empty url opens InsuranceActivity, with
                // the description sent as both description and shareContent. An empty url matches
                // the subtitle against fixed texts in order, and the first branch that matches
                // wins. Because the fourth branch accepts any subtitle containing its text, such a
                // subtitle never reaches the later branches. A subtitle that matches nothing does
                // nothing, and a null skip would throw.
                if (skip.equals("1")) {
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), InsuranceActivity.class);
                        intent.putExtra("shareTitle", subtitle);
                        intent.putExtra("loadUrl", url);
                        intent.putExtra("description", description);
                        intent.putExtra("shareImageUrl", imgpath);
                        intent.putExtra("shareContent", description);
                        getActivity().startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(subtitle)) {
                            if (subtitle.equals("家庭健康档案智能管理") | subtitle.equals("健康档案")) {
                                goToHealthRecord1();
                            } else if (subtitle.equals("健康问题免费问，就医不迷茫") | subtitle.equals("免费咨询")) {
                                goToKefu();
                            } else if (subtitle.equals("打通健康管理最后一公里") | subtitle.equals("大病精准全案服务")) {
                                toManagerService(1);
                            } else if (subtitle.equals("实名专家") | subtitle.contains("专家")) {
                                goToTeam();
                            } else if (subtitle.equals("私人医生个性化定制健康方案") | subtitle.equals("会诊申请")) {
                                toVideoAppointment(3);
                            } else if (subtitle.contains("体检") || subtitle.equals("关爱健康，直医与你同行")) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), PhysicalExaminationActivity.class);
                                getActivity().startActivity(intent);
                            }


                        }
                    }
                }


            }

        });

        headViewBinding.topViewpager.setInfiniteLoop(true);
        //设置viewPager的缓存的数量
        headViewBinding.topViewpager.setOffscreenPageLimit(3);
        //自动轮播
        headViewBinding.topViewpager.setAutoScroll(5000);
        // initIndicator must run before getIndicator is configured, and build must be the last
        // call so the indicator uses the settings above.
        headViewBinding.topViewpager.initIndicator();
        headViewBinding.topViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.drawable.icon_banner_select_dot)
                .setNormalResId(R.drawable.icon_banner_unselect_dot);
        headViewBinding.topViewpager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        headViewBinding.topViewpager.getIndicator().setMargin(0, 0, 0, 40);
        //生成indicator
        headViewBinding.topViewpager.getIndicator().build();
    }


    /**
     * Builds a Fresco controller that decodes the image at the given size to save memory, plays
     * animated images automatically and lets the user tap to retry a failed load. It is static and
     * shares no fragment state.
     */
    public static DraweeController getLisPicController(String url, int width, int height) {
        ImageRequest imageRequest = ImageRequestBuilder.
                newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .setTapToRetryEnabled(true)
                .build();
        return controller;
    }
}
