/*
 * Builds the app's home screen: a two-column grid of examination packages, topped by a header and
 * closed by a feedback footer. The header holds a greeting, an auto-scrolling banner, shortcut
 * tiles and four service cards. onCreateView binds the views and attaches the header and footer to
 * the XRecyclerView, then starts separate server requests whose callbacks fill the greeting,
 * banners, package grid and service cards. Service entries and banners stay in fields so that
 * later taps can open detail screens with their name, goods id and page address. Actions that need
 * an account check the stored user token; when it is missing they start login for a result whose
 * request code tells onActivityResult which action to resume.
 */
package com.cydatra.freelyhealth.ui.main.fragment;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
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
import com.cydatra.freelyhealth.fragment.BaseFragment2;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.GreetingsInfo;
import com.cydatra.freelyhealth.model.InspectPackage;
import com.cydatra.freelyhealth.model.InspectPackageList;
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

/**
 * Views in the main layout come from ButterKnife bindings, while views inside the header and
 * footer are looked up by hand in init, because those two layouts are inflated separately and
 * handed to the list.
 */
public class MainFragment extends BaseFragment2 {

    /**
     * Log tag used by every LogUtil call in this fragment.
     */
    private String TAG = "MainFragment";
    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    private LinearLayoutManager layoutManager = null;
    /**
     * A single AntiShakeUtil filters repeated taps on both banner items and package cards; when
     * check returns true the tap is dropped.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    private int pageSize = 10;
    /**
     * Pull-to-refresh resets pageNo and loadType to 1, and load-more increments pageNo and sets
     * loadType to 2.
     */
    private int pageNo = 1;
    private int loadType = 1;
    /**
     * Adapter for the package cards; a new one replaces it on each package response.
     */
    private InspectPackageAdapter mAdapter2;

    /**
     * Banner data read by the pager adapter; a successful banner response clears and refills this
     * same list before initBanner builds a fresh adapter over it.
     */
    private List<ForumBanner> banners = new ArrayList<>();
    /**
     * Replaced by a new list on every package response; the card click listener reads positions
     * from whatever list the field holds at tap time.
     */
    List<InspectPackage> inspectPackageList = new ArrayList<>();        //套餐
    private String title = "";
    private String sentence = "";
    /**
     * The four service entries stay null until getMainServicePackageList succeeds. Until then the
     * first three detail launchers send built-in fallback title, goods id and page, and the
     * insurance launcher sends empty values.
     */
    private InspectPackage managerInspectPackage = null;    //健康管理
    private InspectPackage expertInspectPackage = null;    //名医有约
    private InspectPackage videoInspectPackage = null;    //远程会诊
    private InspectPackage insuranceInspectPackage = null;    //保险

    LinearLayout healthConsultationLayout;//健康咨询
    LinearLayout oncologyKnowledgeLayout;//肿瘤知识
    LinearLayout physicalExaminationLayout;//体检
    LinearLayout teamLayout;//肿瘤专家团队
    LinearLayout reportLayout;//报告解读
    LinearLayout healthRecordsLayout;//健康档案
    private RelativeLayout insuranceLayout;//保险

    TextView greetingsTv;//问候
    TextView timeTv;//时间
    TextView checkAppointmentStr;//检查预约
    TextView serviceStr;//服务预约
    private TextView insuranceNameTV;//保险名字
    TextView managerServiceNameTv;//健康管理
    TextView appointmentDoctorNameTv;//名医有约
    TextView videoConsultationNameTv;//远程医师
    View lineView3;//分割线

    private SimpleDraweeView insuranceIv;//保险图片
    private TextView insuranceInfoTv;//保险信息
    SimpleDraweeView managerServiceIv;//健康管理图片
    private TextView managerServiceInfoTv; //健康管理信息
    SimpleDraweeView appointmentDoctorIv;//名医有约图片
    private TextView appointmentDoctorInfoTv;//名医有约信息
    SimpleDraweeView videoConsultationIv;//远程会诊图片
    TextView videoConsultationInfoTv;//远程会诊信息
    Button feedbackBtn;//建议

    @BindView(R.id.headTitleTv)
    TextView headTitleTv;
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.toplineview)
    View toplineview;
    /**
     * Banner pager inside the header view, found in init and sized there before any banner data
     * arrives.
     */
    UltraViewPager topViewpager;
    private FindBannerAdapter mainBannerAdapter;

    /**
     * Request code for the action waiting on login. Each guarded entry point stores its own value
     * before toLogin, and onActivityResult switches on the same value: 6 health management, 9
     * customer service, 10 report, 17 health records, 18 set password, 19 validate password, 20
     * feedback.
     */
    private int loginIntengType;
    private RelativeLayout headLayout;

    @BindView(R.id.net_error_layout)
    LinearLayout netErrorLayout;

    /**
     * Header and footer inflated in init; the tile, card and button fields are all found through
     * these two views.
     */
    private View headView;
    private View bottomView;

    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;

    View line1;
    private GridLayoutManager layoutManager2;

    private int height2 = 0;
    /**
     * While true, the touch listener on the list swallows every touch event.
     */
    private boolean mIsRefreshing = false;
    /**
     * Holds the last settling or idle state reported to the scroll listener.
     */
    private int scrollState = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound views must exist before init wires listeners to them. initData and the banner
        // request run after init so that their offline branches and callbacks find every header
        // view already looked up.
        View view = inflater.inflate(R.layout.fragment_mian3, null);
        ButterKnife.bind(this, view);
        init(view);
        initDataList();
        initData();
        // The no-network panel, shown by the greeting and package requests when the device is
        // offline, opens the network error settings screen when tapped.
        netErrorLayout.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent(getActivity(), NetErrorSettingsActivity.class);
                startActivity(intent);
            }
        });
        getMainBannerList();
        return view;
    }

    @Override
    public void initImmersionBar() {
        // Asks ImmersionBar for dark status bar text and non-dark navigation bar icons; the
        // settings apply only when init is called.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init();


    }

    /**
     * Finds all header and footer views, sizes the banner, attaches header and footer to the list,
     * installs refresh, touch and scroll handlers, then sets click listeners. The screen metrics
     * read at the top are only logged.
     */
    private void init(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        // 取得窗口属性
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 窗口的宽度
        int screenWidth = dm.widthPixels;
        // 窗口高度
        int screenHeight = dm.heightPixels;
        // 屏幕密度
        float screenDensity = dm.density;
        // 屏幕密度
        int densityDpi = dm.densityDpi;

        LogUtil.i(TAG, "width==" + screenWidth + " height==" + screenHeight
                + "density==" + screenDensity + "  densityDpi==" + densityDpi);
        // Header and footer are inflated without attaching them, then given to XRecyclerView so
        // that they scroll with the grid instead of staying fixed.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_fragment_main_head, (ViewGroup) view.findViewById(android.R.id.content), false);
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headView.setLayoutParams(layoutParams2);
        timeTv = headView.findViewById(R.id.time_tv);//时间
        topViewpager = headView.findViewById(R.id.topViewpager);
        topViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The banner is as wide as the screen less 30dp plus 20px, and its height keeps a 345:150
        // ratio. On a 1080px-wide screen at density 3: 1080 - 90 + 20 = 1010 wide, and 1010 * 150
        // / 345 = 439 tall after integer division.
        int mImageWidth = DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dipToPx(getActivity(), 30) + 20;
        int A5height = mImageWidth * 150 / 345;
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) topViewpager.getLayoutParams();
        layoutParams3.height = A5height;
        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topViewpager.setLayoutParams(layoutParams3);
        // Creates the pager adapter over the still-empty banner list, so the pager and its
        // indicator exist before the banner response arrives.
        initBanner();
        greetingsTv = headView.findViewById(R.id.greetings_tv);//问候语
        //第一层
        healthConsultationLayout = headView.findViewById(R.id.health_consultation_layout);//健康咨询LinearLayout
        oncologyKnowledgeLayout = headView.findViewById(R.id.oncology_knowledge_layout);//肿瘤知识
        layout1 = headView.findViewById(R.id.layout1);
        physicalExaminationLayout = headView.findViewById(R.id.physical_examination_layout);//体检
        teamLayout = headView.findViewById(R.id.team_layout);//肿瘤专家团队
        reportLayout = headView.findViewById(R.id.report_layout);//报告解读
        //第二层
        layout2 = headView.findViewById(R.id.layout2);
        // The second-row service cards are filled by refreshServicePackage from entries 0 to 2 of
        // the service list.
        serviceStr = headView.findViewById(R.id.service_str);//服务预约
        managerServiceIv = headView.findViewById(R.id.manager_service_iv);//健康管理图片
        managerServiceNameTv = headView.findViewById(R.id.manager_service_name_tv);//健康管理名字
        appointmentDoctorNameTv = headView.findViewById(R.id.appointment_doctor_name_tv);//名医有约名字
        videoConsultationNameTv = headView.findViewById(R.id.video_consultation_name_tv);//远程医师
        videoConsultationInfoTv = headView.findViewById(R.id.video_consultation_info_tv);//远程会诊信息
        appointmentDoctorInfoTv = headView.findViewById(R.id.appointment_doctor_info_tv);//名医有约信息
        managerServiceInfoTv = headView.findViewById(R.id.manager_service_info_tv);//健康管理信息
        appointmentDoctorIv = headView.findViewById(R.id.appointment_doctor_iv);//名医有约图片
        videoConsultationIv = headView.findViewById(R.id.video_consultation_iv);//远程会诊图片
        //第三层
        layout3 = headView.findViewById(R.id.layout3);
        // The Y position of this examination-booking label inside the header is the threshold
        // onScrolled uses to show the top title bar.
        checkAppointmentStr = headView.findViewById(R.id.check_appointment_str);//检查预约
        insuranceNameTV = headView.findViewById(R.id.insurance_name_tv);
        insuranceInfoTv = headView.findViewById(R.id.insurance_info_tv);//保险信息
        insuranceIv = headView.findViewById(R.id.insurance_iv);//保险图片
        insuranceLayout = headView.findViewById(R.id.insurance_layout);//保险
        lineView3 = headView.findViewById(R.id.lineView3);

        healthRecordsLayout = headView.findViewById(R.id.health_records_layout);//健康档案

        bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_fragment_main_bottom, (ViewGroup) view.findViewById(android.R.id.content), false);
        feedbackBtn = bottomView.findViewById(R.id.feedback_btn);//建议

        // The header becomes the grid's first row, ahead of the package cards, and the bottom view
        // becomes the custom load-more footer. Its callbacks are left empty, so the footer stays
        // static.
        mRecyclerView.addHeaderView(headView);
        // Pull-to-refresh stays off until the first package list has been shown;
        // refreshinspectPackage turns it on.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setFootView(bottomView, new CustomFooterViewCallBack() {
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
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Two columns for package cards; getScollYDistance reads the first visible position from
        // this same manager.
        layoutManager2 = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging, then after 500 ms requests the greeting, package list and
                // service list again. It ends the refresh animation straight away, without waiting
                // for the responses.
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getMainPoliteness();
                        getMainPackageList();
                        getMainServicePackageList();
                        mRecyclerView.refreshComplete();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

                // pageNo advances as soon as load-more fires, while loadType changes and the
                // footer stops loading only after the 500 ms delay; nothing is requested here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadType = 2;
                        mRecyclerView.loadMoreComplete();
                    }
                }, 500);
                pageNo++;
            }
        });
        // Returning true consumes the touch, so the list cannot be scrolled while mIsRefreshing is
        // set; otherwise the list handles the touch normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        setViewClick();
        // The scroll listener shows or hides the top title bar from the estimated scroll distance.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtil.i(TAG, "newState==+newState()==" + newState);
                // Only the settling and idle states are stored; a dragging state leaves
                // scrollState unchanged. The 270dp value computed on idle is used only for the
                // log.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    scrollState = newState;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = newState;
                    int testHeight = DisplayUtils.dipToPx(getActivity(), 270);
                    LogUtil.i(TAG, "testHeight==" + testHeight);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step. screenHeight is read, but the decision compares only
                // the estimated scroll distance with the label's Y in the header.
                int screenHeight = DisplayUtils.getScreenHeight(getActivity());

                int checkAppointmentStr_y2 = (int) checkAppointmentStr.getY();
                LogUtil.i(TAG, "getScollYDistancescreenHeight==" + checkAppointmentStr_y2
                        + "getScollYDistance==" + getScollYDistance());
                // 滚过检查预约标题后显示顶部标题栏
                if (getScollYDistance() <= checkAppointmentStr_y2 + 200) {
                    // Until the distance passes the label's Y plus 200px, the title text and
                    // divider stay hidden and the top image keeps a white background. Past that
                    // point they show and the image turns transparent. For a label at Y 900, the
                    // bar appears from distance 1101.
                    headTitleTv.setVisibility(View.INVISIBLE);
                    toplineview.setVisibility(View.INVISIBLE);
                    topIv.setBackgroundColor(Color.WHITE);
                } else {
                    headTitleTv.setVisibility(View.VISIBLE);
                    toplineview.setVisibility(View.VISIBLE);
                    topIv.setBackgroundColor(Color.TRANSPARENT);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Estimates the scrolled distance as the first visible position times that child's height,
     * minus the child's top, which assumes every row above has the same height. With position 2,
     * height 300 and top -50 the result is 2 * 300 + 50 = 650. When no view is found for the
     * position, it returns 0.
     */
    public int getScollYDistance() {
        int position = layoutManager2.findFirstVisibleItemPosition();
        LogUtil.i(TAG, "position1==" + position);
        View firstVisiableChildView = layoutManager2.findViewByPosition(position);
        int itemHeight = -1;
        int distance = 0;
        if (firstVisiableChildView != null) {
            itemHeight = firstVisiableChildView.getHeight();
            distance = (position) * itemHeight - firstVisiableChildView.getTop();//对象顶部距离屏幕顶部

            LogUtil.i(TAG, "position==" + position + "   getScollYDistance()" +
                    "=distance=" + distance + "===" +
                    "   timeTv.isShown()==="+timeTv.getWindowVisibility()
                    +"timeTv=="+timeTv.getVisibility());
        }
        return distance;
    }

    private void initDataList() {
    }

    /**
     * Starts the three header and grid requests; each callback updates only its own part of the
     * screen.
     */
    private void initData() {
        getMainPoliteness();//问候语
        getMainPackageList();//套餐
        getMainServicePackageList();//保险和健康管理获取

    }

    @Override
    public void onResume() {
        super.onResume();
        getMainPoliteness();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 跳转到肿瘤知识
     */
    public void goToUnderstandingCancer() {
        // Opens the oncology knowledge screen without a login check.
        startActivity(new Intent(getActivity(), OncologyKnowledgeActivity.class));
    }

    /**
     * 跳转到健康管理
     */
    public void goToIndexManagement() {
        // Opens health management when a token is stored; otherwise it stores code 6 so that a
        // successful login comes back here through onActivityResult.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), IndexManagementActivity.class));
        } else {
            loginIntengType = 6;
            toLogin();
        }
    }

    /**
     * 跳转到肿瘤专家团队
     */
    public void goToTeam() {
        // The team screen gets an empty reportUrl extra and needs no login.
        Intent intent = new Intent(getActivity(), TumorConsultationActivity.class);
        intent.putExtra("reportUrl", "");
        startActivity(intent);
    }

    /**
     * 跳转客服
     */
    public void goToKefu() {
        // Logged-in users go to customer service with an empty second argument; others store code
        // 9 and log in first.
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
        // Only a successful result resumes an action, and each case matches the code a guarded
        // method stored in loginIntengType. Any other OK code, such as 18 or 19 from the password
        // paths, only clears AntiShakeUtil's limit queue.
        if (resultCode == Activity.RESULT_OK) {
            // 登录返回后继续之前的操作
            switch (requestCode) {
                case 9:
                    AppUtils.startCustomService(getActivity(), "");
                    break;
                case 10:
                    goToReport();
                    break;
                case 17:
                    goToHealthRecord1();
                    break;
                case 6:
                    goToIndexManagement();
                    break;
                case 20:
                    goToFeedBack();
                    break;
                default:
                    AntiShakeUtil.clearLimitQueue();
                    break;
            }
        }
    }

    /**
     * 前往登录
     */
    public void toLogin() {
        // Launches login only when no token is stored; with a token it does nothing, so callers
        // check isLogin first. The login screen also gets the code as the LoginIntentType extra.
        String token = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }
    }

    /**
     * 查询是否登陆
     */
    public boolean isLogin() {
        String token = UserCache.getAppUserToken();
        // TextUtils.isEmpty already treats null as empty, so a token counts as logged in only when
        // it has at least one character.
        if (token != null && !TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }

    /**
     * 调取密码接口：判断是否存在密码
     */
    public void getHasPasswdStatus() {
        // On return code "10000", hasPasswd picks the screen: "0" opens password setup, "1" opens
        // password validation, and any other value does nothing. Other return codes show the
        // server message as a toast; any exception, such as one from a null field, is caught and
        // only printed.
        BaseAllRequest<UserPasswordInfo> request = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo userInfo) {
                try {
                    LogUtil.i(TAG, " UserPasswordInfo   getUserInfo()   AppUserInfo===" + userInfo.toString());
                    String returncode = userInfo.getReturncode();
                    String msg = userInfo.getMsg();
                    if (returncode.equals("10000")) {
                        String hasPasswd = userInfo.getData().getHasPasswd();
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
        // The request is sent only with a token; without one, code 18 is stored before login
        // starts.
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            request.startBaseAllRequest("", RequestManage.getHasPasswdStatus(token));
        } else {
            loginIntengType = 18;
            toLogin();
        }
    }

    /**
     * 验证安全密码
     */
    public void goToValidatePassword() {
        // Opens password validation for logged-in users; otherwise it stores code 19 and starts
        // login.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), ValidateSecurityPasswordActivity.class));
        } else {
            loginIntengType = 19;
            toLogin();
        }
    }

    /**
     * 设置安全密码
     */
    public void goToSettingPassword() {
        // Opens password setup for logged-in users; otherwise it stores code 18 and starts login.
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
        // Asks the server whether a security password exists before records open. The tile, banner
        // and login-return paths call goToHealthRecord1 instead, which checks the locally stored
        // user first.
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
            // Reads the first user from the local user database. Its pwdonoff value picks the
            // path: "0" asks the server for password status, "1" opens health records directly,
            // "2" goes to password validation, and any other value does nothing. With no stored
            // user a toast is shown.
            UserDaoUtils userDaoUtils = new UserDaoUtils(getActivity());
            List<User> users = userDaoUtils.queryAllUser();
            if (users != null && users.size() > 0) {
                String pwdonoff = users.get(0).getPwdonoff();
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
     * 获取问候语
     */
    public void getMainPoliteness() {
        // On return code "10000" the greeting details go to refreshGreetingsInfo; other codes show
        // the message, and exceptions are only printed.
        BaseAllRequest<GreetingsInfo> request = new BaseAllRequest<GreetingsInfo>() {
            @Override
            public void onRequest(GreetingsInfo greetingsInfo) {
                LogUtil.d(TAG, "greetingsInfo.toString()==" + greetingsInfo.toString());
                try {
                    String returncode = greetingsInfo.getReturncode();
                    String msg = greetingsInfo.getMsg();
                    if (returncode.equals("10000")) {
                        GreetingsInfo.GreetingsInfoDetails data = greetingsInfo.getData();

                        refreshGreetingsInfo(data);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // When offline, the error panel is shown and no request is made. When online, the panel is
        // hidden before the greeting request is sent with the current time.
        String currentTime = DateUtil.getCurrentTime();
        if (NetUtil.isNetworkEnable(getActivity())){
            netErrorLayout.setVisibility(View.GONE);
            request.startBaseAllRequest("", RequestManage.getMainPoliteness(currentTime));
        }else {
            netErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 问候语
     */
    private void refreshGreetingsInfo(GreetingsInfo.GreetingsInfoDetails detailsList) {
        // Title and sentence are handled alike: non-empty text is shown and the background
        // cleared. Empty text leaves the view's previous text and fills the view with the shared
        // common background color.
        title = detailsList.getTitle();
        sentence = detailsList.getSentence();
        if (!TextUtils.isEmpty(title)) {
            timeTv.setText(title);
            timeTv.setBackground(null);
        } else {
            timeTv.setBackgroundColor(getActivity().getResources().getColor(com.cydatra.medicallib.R.color.common_background));
        }

        if (!TextUtils.isEmpty(sentence)) {
            greetingsTv.setText(sentence);
            greetingsTv.setBackground(null);

        } else {
            greetingsTv.setBackgroundColor(getActivity().getResources().getColor(com.cydatra.medicallib.R.color.common_background));
        }

    }

    /**
     * 搜索
     */
    public void gotoSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * Connects each header tile, the search icon and the footer button to its navigation method;
     * the three service images pass 1, 2 and 3 to goToServiceDetails.
     */
    public void setViewClick() {

        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSearch();
            }
        });
        //健康咨询
        healthConsultationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToKefu();
            }
        });
        //肿瘤知识
        oncologyKnowledgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToUnderstandingCancer();
            }
        });
        //体检
        physicalExaminationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPhysicalExamination();
            }
        });
        //肿瘤专家团队
        teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToTeam();
            }
        });
        //报告解读
        reportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToReport();
            }
        });

        // Health records use the local-user path in goToHealthRecord1.
        healthRecordsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToHealthRecord1();
            }
        });
        //健康管理
        managerServiceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToServiceDetails(1);
            }
        });
        //名医有约
        appointmentDoctorIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToServiceDetails(2);
            }
        });
        //远程会诊
        videoConsultationIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToServiceDetails(3);

            }
        });
        //保险
        insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toInsurance();
            }
        });
        //编辑建议反馈
        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToFeedBack();

            }
        });
    }

    /**
     * 建议反馈
     */
    public void goToFeedBack() {
        // Opens feedback for logged-in users; otherwise it stores code 20 so onActivityResult
        // reopens feedback after login.
        if (isLogin()) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else {
            loginIntengType = 20;
            toLogin();
        }
    }

    /**
     * 跳转健康管理详情
     */
    public void toManagerService(int intengType) {
        // Uses the first service entry's name, goods id and page address once loaded; before the
        // service list arrives it falls back to built-in values. INTENT_TYPE carries the caller's
        // number, which is 1 from both the service card and the banner.
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);
        String appointmentNameNew = "";
        String goodsID = "";
        if (managerInspectPackage != null) {
            appointmentNameNew = managerInspectPackage.getName();
            goodsID = managerInspectPackage.getGoodsid();
            intent.putExtra("loadUrl", managerInspectPackage.getUrl());
        } else {
            intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/index.html");
            appointmentNameNew = "大病精准全案服务";
            goodsID = "284f65fe-124d-11e9-9bda-00163e0ea421";
        }
        intent.putExtra("title", appointmentNameNew);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", intengType);
        startActivity(intent);
    }

    /**
     * 跳转超值体检详情
     */
    public void goToPackageDetails(InspectPackage inspectPackage) {
        // Copies id, goods id, display flag and name from the tapped package into the details
        // screen, with INTENT_TYPE fixed at 0; no login is checked.
        String id = inspectPackage.getId();
        String goodsid = inspectPackage.getGoodsid();
        String isshow = inspectPackage.getIsshow();
        String name = inspectPackage.getName();
        //去服务预约详情
        Intent intent = new Intent(getActivity(), PackageDetailsNewActivity.class);
        intent.putExtra("id", id);//服务预约详情ID
        intent.putExtra("goodsid", goodsid);
        intent.putExtra("isshow", isshow);
        intent.putExtra("name", name);
        int intentType = 0;
        intent.putExtra("INTENT_TYPE", intentType);
        startActivity(intent);
    }

    /**
     * 跳转服务详情
     */
    public void goToServiceDetails(int intengType) {
        // 1 opens health management, 2 the expert appointment and 3 remote consultation; any other
        // number does nothing.
        if (intengType == 1) {
            toManagerService(intengType);
        } else if (intengType == 2) {
            toExpertAppointment(intengType);
        } else if (intengType == 3) {
            toVideoAppointment(intengType);
        }

    }

    /**
     * 跳转保险
     */
    public void toInsurance() {
        // loadUrl is added only after the insurance entry has loaded; before that the list screen
        // gets empty shareTitle and goodsID and no loadUrl extra.
        String loadUrl = "";
        String goodsID = "";
        String shareTitle = "";
        Intent intent = new Intent(getActivity(), InsuranceListActivity.class);
        if (insuranceInspectPackage != null) {
            shareTitle = insuranceInspectPackage.getName();
            goodsID = insuranceInspectPackage.getGoodsid();
            loadUrl = insuranceInspectPackage.getUrl();
            intent.putExtra("loadUrl", loadUrl);
        }
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("goodsID", goodsID);

        startActivity(intent);
    }

    /**
     * 跳转专家预约
     */
    public void toExpertAppointment(int intengType) {
        // Follows the pattern of toManagerService with the second service entry and its own
        // fallback values.
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);
        String appointmentNameNew = "";
        String goodsID = "";
        if (expertInspectPackage != null) {
            appointmentNameNew = expertInspectPackage.getName();
            goodsID = expertInspectPackage.getGoodsid();
            intent.putExtra("loadUrl", expertInspectPackage.getUrl());
        } else {
            intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/famousDoctor.html");
            appointmentNameNew = "名医有约";
            goodsID = "284f669e-124d-11e9-9bda-00163e0ea421";
        }
        intent.putExtra("title", appointmentNameNew);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", intengType);

        startActivity(intent);
    }

    /**
     * 跳转远程会诊
     */
    public void toVideoAppointment(int intengType) {
        // Follows the same pattern with the third service entry; the banner also calls it with 3.
        Intent intent = new Intent(getActivity(), MedicalServiceDetailsActivity.class);
        String appointmentNameNew = "";
        String goodsID = "";
        if (videoInspectPackage != null) {
            appointmentNameNew = videoInspectPackage.getName();
            goodsID = videoInspectPackage.getGoodsid();
            intent.putExtra("loadUrl", videoInspectPackage.getUrl());
        } else {
            intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/expertConsult.html");
            appointmentNameNew = "远程会诊";
            goodsID = "284f6734-124d-11e9-9bda-00163e0ea421";
        }

        intent.putExtra("title", appointmentNameNew);
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("INTENT_TYPE", intengType);

        startActivity(intent);
    }

    /**
     * 跳转报告
     */
    public void goToReport() {
        // Opens the report history with an empty reportUrl for logged-in users; otherwise it
        // stores code 10 and starts login.
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), HistoryReportActivity.class);
            intent.putExtra("reportUrl", "");
            startActivity(intent);
        } else {
            loginIntengType = 10;
            toLogin();
        }
    }

    /**
     * 查询体检机构列表
     */
    public void goToPhysicalExamination() {
        // Opens the examination institution list without a login check.
        Intent intent = new Intent();
        intent.setClass(getActivity(), PhysicalExaminationActivity.class);
        startActivity(intent);
    }

    /**
     * 获取检测预约列表
     */
    public void getMainPackageList() {
        // On return code "10000" the package list goes to refreshinspectPackage; other codes show
        // the message, and exceptions are only printed.
        BaseAllRequest<InspectPackageList> request = new BaseAllRequest<InspectPackageList>() {
            @Override
            public void onRequest(InspectPackageList checkYuyueList) {
                LogUtil.d(TAG, "inspectPackageList.toString()==" + checkYuyueList.toString());
                try {
                    String returncode = checkYuyueList.getReturncode();
                    String msg = checkYuyueList.getMsg();
                    if (returncode.equals("10000")) {
                        List<InspectPackage> checkYuyueList2 = checkYuyueList.getData().getCheckYuyueList();
                        refreshinspectPackage(checkYuyueList2);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // When offline, the header title is forced visible along with the error panel. When
        // online, the panel is hidden and packages are requested with argument "1", while the
        // service cards use "0".
        if (NetUtil.isNetworkEnable(getActivity())){
            netErrorLayout.setVisibility(View.GONE);
            request.startBaseAllRequest("", RequestManage.getMainPackageList("1"));//获取体检套餐
        }else {
            headTitleTv.setVisibility(View.VISIBLE);
            netErrorLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 套餐
     */
    private void refreshinspectPackage(List<InspectPackage> checkYuyueList2) {
        // Each response builds a new list and a new adapter and replaces the grid's adapter, so
        // packages from successive responses are never appended to one another.
        inspectPackageList = new ArrayList<>();
        inspectPackageList.clear();
        inspectPackageList.addAll(checkYuyueList2);
        mAdapter2 = new InspectPackageAdapter(getActivity(), inspectPackageList);
        mAdapter2.setmOnViewClickLitener(new InspectPackageAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                // A tap that AntiShakeUtil flags for the same package is dropped; otherwise that
                // package's details open.
                if (util.check(inspectPackageList.get(position))) {
                    return;
                } else {
                    InspectPackage inspectPackage = inspectPackageList.get(position);
                    goToPackageDetails(inspectPackage);
                }
            }

        });
        mRecyclerView.setAdapter(mAdapter2);
        // Pull-to-refresh is enabled only here, once a package list has been set.
        mRecyclerView.setPullRefreshEnabled(true);
        LogUtil.i(TAG,"getScollYDistance()onCreate=distance="+getScollYDistance());
    }

    /**
     * 保险和健康管理获取
     */
    public void getMainServicePackageList() {
        // Unlike the package request, no network check runs here, so the offline panel is left
        // alone; on success the entries go to refreshServicePackage.
        new BaseAllRequest<InspectPackageList>() {
            @Override
            public void onRequest(InspectPackageList checkYuyueList) {
                LogUtil.d(TAG, "getMainServicePackageList.toString()==" + checkYuyueList.toString());
                try {
                    String returncode = checkYuyueList.getReturncode();
                    String msg = checkYuyueList.getMsg();
                    if (returncode.equals("10000")) {
                        List<InspectPackage> servicePackList = checkYuyueList.getData().getCheckYuyueList();
                        refreshServicePackage(servicePackList);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getMainPackageList("0"));
    }

    /**
     * 服务套餐
     */
    private void refreshServicePackage(List<InspectPackage> servicePackList) {
        // Entries are read by fixed position: 0 health management, 1 expert appointment, 2 remote
        // consultation, 3 insurance. A null or empty list leaves the cards and the stored entries
        // as they were.
        if (servicePackList != null && servicePackList.size() > 0) {
            //健康管理
            managerInspectPackage = servicePackList.get(0);
            String managerServiceImageUrl = managerInspectPackage.getImageurl();
            String managerServiceName = managerInspectPackage.getName();
            String managerServiceInfo = managerInspectPackage.getIntroduction();
            managerServiceInfoTv.setText(managerServiceInfo);
            managerServiceNameTv.setText(managerServiceName);
            Uri uri = Uri.parse(managerServiceImageUrl);
            float width = managerServiceIv.getWidth();
            float height = managerServiceIv.getHeight();
            // One tile size is shared by all four service images: half of the screen width less
            // 40dp, with a 168:96 ratio. On a 1080px screen at density 3 this gives (1080 - 120) /
            // 2 = 480 by 480 * 96 / 168 = 274 px, which is used as the decode
            // size.
            int mImageWidth = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dipToPx(getActivity(), 40)) / 2;
            int A5height = mImageWidth * 96 / 168;
            int screenWidth = mImageWidth;
            int screenHeight = A5height;
            Uri imageUri = Uri.parse(managerServiceImageUrl);
            // The health management image gets both a plain URI and a resized controller; the
            // controller set next is the one that loads the image.
            managerServiceIv.setImageURI(imageUri);
            managerServiceIv.setController(MainFragment.getLisPicController(managerServiceImageUrl, screenWidth, screenHeight));
            //名医有约
            expertInspectPackage = servicePackList.get(1);
            String expertgoodsid = expertInspectPackage.getGoodsid();//项目id
            // The expert entry's goods id is saved to shared preferences under "expertgoodsID",
            // and the remote consultation one under "videogoodsID".
            SPUtils.put(getActivity(), "expertgoodsID", expertgoodsid);//专家id
            String expertImageUrl = expertInspectPackage.getImageurl();
            String expertName = expertInspectPackage.getName();
            String expertInfo = expertInspectPackage.getIntroduction();
            appointmentDoctorInfoTv.setText(expertInfo);
            appointmentDoctorNameTv.setText(expertName);
            appointmentDoctorIv.setController(MainFragment.getLisPicController(expertImageUrl, screenWidth, screenHeight));
            //远程会诊
            videoInspectPackage = servicePackList.get(2);
            String videogoodsid = videoInspectPackage.getGoodsid();//项目id
            SPUtils.put(getActivity(), "videogoodsID", videogoodsid);
            String videoImageUrl = videoInspectPackage.getImageurl();
            String videoName = videoInspectPackage.getName();
            String videoInfo = videoInspectPackage.getIntroduction();
            videoConsultationInfoTv.setText(videoInfo);
            videoConsultationNameTv.setText(videoName);
            videoConsultationIv.setController(MainFragment.getLisPicController(videoImageUrl, screenWidth, screenHeight));
            //保险
            insuranceInspectPackage = servicePackList.get(3);
            String isShow = insuranceInspectPackage.getIsshow();
            // isshow "0" hides the insurance card and "1" shows it; any other value leaves its
            // visibility unchanged.
            if (isShow.equals("0")) {
                insuranceLayout.setVisibility(View.GONE);
            } else if (isShow.equals("1")) {
                insuranceLayout.setVisibility(View.VISIBLE);
            }
            String insuranceImageUrl = insuranceInspectPackage.getImageurl();
            String insuranceName = insuranceInspectPackage.getName();
            String insuranceInfo = insuranceInspectPackage.getIntroduction();
            insuranceInfoTv.setText(insuranceInfo);
            insuranceNameTV.setText(insuranceName);
            insuranceIv.setController(MainFragment.getLisPicController(insuranceImageUrl, screenWidth, screenHeight));
        }
    }

    /**
     * 获取轮播图数据
     */
    public void getMainBannerList() {
        // The banner request uses the cached request variant and sends the stored token, which is
        // empty for a logged-out user.
        String userToken = UserCache.getAppUserToken();
        new BaseAllRequest<ForumBannerList>() {
            @Override
            public void onRequest(ForumBannerList forumBannerList) {
                LogUtil.d(TAG, "forumBannerList.toString()==" + forumBannerList.toString());
                try {
                    String returncode = forumBannerList.getReturncode();
                    String msg = forumBannerList.getMsg();
                    if (returncode.equals("10000")) {
                        List<ForumBanner> banners2 = forumBannerList.getData().getBanners();
                        // The list is cleared and refilled in place, then initBanner builds a
                        // fresh adapter and rebuilds the indicator over it.
                        banners.clear();
                        banners.addAll(banners2);
                        initBanner();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllCacheRequest("", RequestManage.getMainBannerList(userToken, "0"));

    }

    /**
     * 轮播图
     */
    public void initBanner() {
        // Each call creates a new adapter and click listener: once from init with an empty list,
        // then after each banner response.
        mainBannerAdapter = new FindBannerAdapter(getActivity(), banners);
        LogUtil.i(TAG, "mainBannerAdapter   banners==" + banners.size());
        topViewpager.setAdapter(mainBannerAdapter);
        mainBannerAdapter.setOnViewClickLitener(new FindBannerAdapter.OnViewClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Taps are ignored while the list is empty, or when AntiShakeUtil flags a repeat
                // tap on the same banner id. Only banners whose skip is "1" act, and a null url is
                // treated as empty.
                if (banners.size() > 0) {
                    if (util.check(banners.get(position).getId())) {
                        return;
                    }
                    ForumBanner forumBanner = banners.get(position);
                    String skip = forumBanner.getSkip();
                    String url = forumBanner.getUrl();
                    if (url == null) {
                        url = "";
                    }
                    String imgpath = forumBanner.getImgpath();
                    String subtitle = forumBanner.getSubtitle();
                    String description = forumBanner.getDescription();
                    LogUtil.d("app_MainBanner", "forumBanner.toString()==" + forumBanner.toString());
                    // With no url, the subtitle picks an in-app screen and the first matching
                    // branch wins, so a subtitle that contains both the expert and the examination
                    // words opens the team screen. An empty subtitle, or one that matches nothing,
                    // does nothing.
                    if (skip.equals("1")) {
                        //跳转详情
                        if (TextUtils.isEmpty(url)) {
                            if (!TextUtils.isEmpty(subtitle)) {
                                if (subtitle.equals("家庭健康档案智能管理")| subtitle.equals("健康档案")) {
                                    goToHealthRecord1();
                                } else if (subtitle.equals("健康问题免费问，就医不迷茫")| subtitle.equals("免费咨询")) {
                                    goToKefu();
                                } else if (subtitle.equals("打通健康管理最后一公里")| subtitle.equals("大病精准全案服务")) {
                                    toManagerService(1);
                                } else if (subtitle.equals("实名专家")|subtitle.contains("专家")) {
                                    goToTeam();
                                } else if (subtitle.equals("私人医生个性化定制健康方案")| subtitle.equals("会诊申请")) {
                                    toVideoAppointment(3);
                                } else if (subtitle.contains("体检")||subtitle.equals("关爱健康，直医与你同行")) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivity(), PhysicalExaminationActivity.class);
                                    getActivity().startActivity(intent);
                                }
                            }
                        } else {
                            // A banner with a url opens that page in the web screen, passing
                            // subtitle, image path and description for sharing.
                            Intent intent = new Intent(getActivity(), InsuranceActivity.class);
                            intent.putExtra("shareTitle", subtitle);
                            intent.putExtra("loadUrl", url);
                            intent.putExtra("description", description);
                            intent.putExtra("shareImageUrl", imgpath);
                            intent.putExtra("shareContent", description);
                            getActivity().startActivity(intent);
                        }
                    }
                }

            }

        });
        // The pager loops endlessly, keeps up to three pages alive beside the current one and
        // auto-advances every 5000 ms. Dot indicators are placed at bottom center with a bottom
        // margin of 40.
        topViewpager.setInfiniteLoop(true);
        topViewpager.setOffscreenPageLimit(3);
        topViewpager.setAutoScroll(5000);
        topViewpager.initIndicator();
        topViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.drawable.icon_banner_select_dot)
                .setNormalResId(R.drawable.icon_banner_unselect_dot);
        topViewpager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER);

        topViewpager.getIndicator().setMargin(0, 0, 0, 40);
        topViewpager.getIndicator().build();


    }


    /**
     * 获取图片加载控制器
     */
    public static DraweeController getLisPicController(String url, int screenWidth, int screenHeight) {
        // Builds a Fresco controller that decodes the image at the given width and height instead
        // of full size, plays animated images automatically and lets the user tap to retry a
        // failed load. All four service cards use it with the tile size computed in
        // refreshServicePackage.
        Uri uri = Uri.parse(url);
        ResizeOptions resizeOptions = new ResizeOptions(screenWidth, screenHeight);
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(resizeOptions).build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true)
                .setTapToRetryEnabled(true)
                .build();
        return draweeController;
    }

}
