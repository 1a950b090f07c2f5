/*
 * Hosts the app's three-tab home screen: a JPTabBar bound to a ViewPager whose
 * FragmentPagerAdapter serves a fixed list of three fragments, plus background work started from
 * the screen's lifecycle. Half a second after onCreate, a version check may open an update dialog,
 * and, when a user token is stored, a coupon query may open a coupon dialog. Each onResume
 * re-registers the push alias through mHandler and, when a token is stored, reloads the user's
 * groups into the local database and the RongIM group cache. HomePageEvents from EventBus drive
 * tab switching, badges, sharing and the forced-logout dialog, which onNewIntent can also raise;
 * onDestroy undoes the EventBus registration and clears pending handler work.
 */
package com.cydatra.freelyhealth.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseStatusbarUtilActivity;
import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.SimpleFragment;
import com.cydatra.freelyhealth.model.AppVersionInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.GroupInfoDetails;
import com.cydatra.freelyhealth.model.MyGroupInfoList;
import com.cydatra.freelyhealth.model.QueryGetCoupon;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.find.mvp.FindMvpFragment;
import com.cydatra.freelyhealth.ui.main.fragment.MainFragment;
import com.cydatra.freelyhealth.ui.mine.activity.CouponListActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.fragment.MineFragment;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.greendao.GroupInfoDaoUtils;
import com.cydatra.medicallib.update.bean.CheckUpdateInfo;
import com.cydatra.medicallib.update.dialog.CustomForceUpdateDialog;
import com.cydatra.medicallib.update.dialog.CustomUpdateDialog;
import com.cydatra.medicallib.update.dialog.UpdateDialog;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.CouponDialogFragment;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 功    能：首页Main主页面
 */

public class HomeTabActivity extends BaseStatusbarUtilActivity implements CouponDialogFragment.OnClickGetCouponViewListener, BadgeDismissListener,
        OnTabSelectListener {
    /**
     * Bottom tab bar, returned by getTabbar and used by the event handler to put badges on the
     * third tab (index 2).
     */
    private JPTabBar mTabbar;

    /**
     * Fragments in tab order: index 0 main, 1 find, 2 mine. The adapter indexes this list
     * directly, so its order must match the titles and icon arrays passed to the tab bar.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Kept in a field so showLogut can refuse to stack a second logout dialog while one is
     * visible.
     */
    private SweetAlertDialog logoutDialog = null;
    private ViewPager mVpHome;
    /**
     * Time of the last hinted back press, in epoch millis. It is static, so it is shared by every
     * instance in the process; it starts at 0, so the first press always shows the hint.
     */
    private static long LASTTIME;
    private CustomForceUpdateDialog mForceUpdateDialog;
    private CustomUpdateDialog mCustomUpdateDialog;
    private UpdateDialog mUpdateDialog;
    private CheckUpdateInfo mCheckUpdateInfo;
    private Context mContext;
    /**
     * Message code for handler messages that set the push alias; the alias callback reuses it for
     * its retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private boolean isDebug = true;

    /**
     * Last "notoken" extra seen by onNewIntent; only the value "1" opens the logout dialog.
     */
    private String noToken = "";
    private String TAG = "HomeTabActivity";
    /**
     * Created lazily by showGetCouponDialog and reused for later shows; both click callbacks
     * dismiss it.
     */
    CouponDialogFragment couponDialogFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, and registering with
        // EventBus here lets events posted during the activity's life reach onEventMainThread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tab);
        mContext = HomeTabActivity.this;
        // Registered once per instance and unregistered in onDestroy, so the bus does not keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)   //状态栏字体深色
                .statusBarDarkFont(true, 0.2f) //状态栏字体深色及透明度
                .navigationBarDarkIcon(false, 0.2f)
                .init();

        mVpHome = (ViewPager) findViewById(R.id.vp_home);
        mTabbar = (JPTabBar) findViewById(R.id.tabbar);
        mTabbar.setSelectedColor(getResources().getColor
                (R.color.color_main_bg_ff));//设置点击tab item的字体颜色
        mTabbar.setNormalColor(getResources().getColor
                (R.color.color_ff999999));//未选中时的颜色
        // The titles and both icon arrays each list three entries, in the same order as
        // mFragmentList, and generate() builds the tabs from them. Adding a tab means extending
        // all three lists and the fragment list together.
        mTabbar.setTitles("直医", "发现", "我的")
                //未选中icon图标
                .setNormalIcons(R.drawable.icon_bottom_freelyhealth_logo_gray, R.drawable.icon_bottom_discover_gray, R.drawable.icon_bottom_me_gray)
                //选中时的icon图标
                .setSelectedIcons(R.drawable.icon_bottom_freelyhealth_logo, R.drawable.icon_bottom_discover, R.drawable.icon_bottom_me)
                .generate();

        mTabbar.setUseScrollAnimate(false);//取消切换动画
        mTabbar.setIconSize(25);//设置tab图标大小

        mFragmentList.add(new MainFragment());
        mFragmentList.add(new FindMvpFragment());
        mFragmentList.add(new MineFragment());

        mTabbar.setTabListener(this);
        // Ties the tab bar to mVpHome; the page listener below also forwards each selected
        // position to the bar by hand.
        mTabbar.setContainer(mVpHome);//设置viewpager
        mTabbar.setDismissListener(this);//设置徽标消失时的监听
        mTabbar.setTabListener(this);//设置tab监听
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes pages instead of tapping
                // tabs.
                mTabbar.onPageSelected(position);
                if (position != 0) {
                    // Forces full alpha onto a random RGB value. nextInt(0x00ffffff) yields 0 to
                    // 0xfffffe, and ORing 0xff000000 makes it opaque, e.g. 0x336699 becomes
                    // 0xff336699. Only fragments that are SimpleFragment instances are recoloured,
                    // and never the first page.
                    int color = 0xff000000 | new Random().nextInt(0x00ffffff);
                    if (mFragmentList.get(position) instanceof SimpleFragment) {
                        ((SimpleFragment) mFragmentList.get(position)).setTvTitleBackgroundColor(color);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //初始化viewPager
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mVpHome.setAdapter(adapter);

        // Deferred by 500 ms through mHandler. Because onDestroy removes all of mHandler's
        // callbacks, the version check and coupon query are skipped if the activity is destroyed
        // within that window. The coupon query runs only when a token is stored.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLastVersion();
                String token = UserCache.getAppUserToken();
                if (!TextUtils.isEmpty(token)) {
                    queryGetCoupon();
                }
            }
        }, 500);

        // A limit of 3 exceeds the two neighbours any page can have among three pages, so all
        // three fragments stay alive once created.
        mVpHome.setOffscreenPageLimit(3);//左右两边预留cacheFragment
    }

    /**
     * Returns the bar built in onCreate; it is null if called before onCreate has run.
     */
    public JPTabBar getTabbar() {
        return mTabbar;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Relaunching this activity with the extra "notoken" set to "1" opens the forced-logout
        // dialog. Any other value, or no extra, updates noToken but shows nothing.
        noToken = intent.getStringExtra("notoken");
        if (!TextUtils.isEmpty(noToken)) {
            if (noToken.equals("1")) {
                showLogut(mContext, true);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(HomePageEvent homePageEvent) {
        LogUtil.d(TAG, "HomePageEvent   ==" + homePageEvent.toString());
        int stateCode = homePageEvent.getStateCode();
        // The token is read once, up front; an empty token skips the coupon queries in cases 1 and
        // 107.
        String token = UserCache.getAppUserToken();
        switch (stateCode) {
            case 1:
                if (!TextUtils.isEmpty(token)) {
                    queryGetCoupon();
                }
                mVpHome.setCurrentItem(0);
                break;
            case 103://分享app
                LogUtil.i(TAG, "stateCode==103");
                String userID = UserCache.getAppUserID();
                String appType = AppCache.getVersionTypee();
                // A missing or empty version type uses the same URL as type "2". A type other than
                // empty, "1" or "2" shares nothing.
                if (appType == null || TextUtils.isEmpty(appType)) {
                    String appName = "这个App太棒了";
                    String appContent = "直医--直面有效医疗资源；直医--承诺永远免费的线上医疗咨询；直医—肿瘤精准全案服务方案供应商";
                    String appPicturePath = "";
                    String appLinkUrl = "";
                    appLinkUrl = "https://api.appshare-b.example/h5/shareAppDownload.html?";
                    // The user ID is appended as the userid query parameter, e.g. ID 42 gives
                    // "...?userid=42"; a null ID is appended as the text "null" by string
                    // concatenation.
                    appLinkUrl = appLinkUrl + "userid=" + userID;
                    shareUmeng(appName, appContent, appPicturePath, appLinkUrl);
                    break;
                }
                if (appType.equals("1")) {
                    String appName = "这个App太棒了";
                    String appContent = "直医--直面有效医疗资源；直医--承诺永远免费的线上医疗咨询；直医—肿瘤精准全案服务方案供应商";
                    String appPicturePath = "";
                    String appLinkUrl = "";
                    appLinkUrl = "https://api.appshare-a.example/h5/shareAppDownload.html?";
                    appLinkUrl = appLinkUrl + "userid=" + userID;
                    shareUmeng(appName, appContent, appPicturePath, appLinkUrl);
                } else if (appType.equals("2")) {
                    String appName = "这个App太棒了";
                    String appContent = "直医--直面有效医疗资源；直医--承诺永远免费的线上医疗咨询；直医—肿瘤精准全案服务方案供应商";
                    String appPicturePath = "";
                    String appLinkUrl = "";
                    appLinkUrl = "https://api.appshare-b.example/h5/shareAppDownload.html?";
                    appLinkUrl = appLinkUrl + "userid=" + userID;
                    shareUmeng(appName, appContent, appPicturePath, appLinkUrl);
                }


                break;
            case 105://显示小红点
                // Index 2 is the third tab, the mine fragment; the empty string gives a badge with
                // no text.
                mTabbar.showBadge(2, "", true);
                break;
            case 106:
                LogUtil.i("TEST" + TAG,
                        "Main页面退出登录");
                // Uses the int overload with a count of 0 on the same third tab.
                mTabbar.showBadge(2, 0, true);
                break;
            case 107:
                if (!TextUtils.isEmpty(token)) {
                    queryGetCoupon();
                }
                break;
            case 108:
                showLogut(mContext, true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed startup task and any pending alias messages, including a scheduled
        // 60-second retry, so none of them run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only whether the IM token is empty is logged, never its value.
        String imToken = UserCache.getAppImToken();
        LogUtil.d(TAG, "onResume()imToken====" + (TextUtils.isEmpty(imToken) ? "empty" : "set"));
        // Runs on every resume, so the push alias follows whatever token is currently stored,
        // including one saved after a login elsewhere in the app.
        setAlias();
        // Analytics page and session calls here are paired with the matching ones in onPause; both
        // use the simple class name as the page name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        //获取群列表并刷新群信息缓存
        getMyAllGroups();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Asks the server for the latest release. When its versioncode exceeds the installed one and a
     * download path exists, it passes the path, name, force flag and notes to initUpdate. A
     * non-success return code shows the server's message as a toast. Failures such as a
     * non-numeric versioncode making Integer.valueOf throw, or a null returncode, are caught and
     * only printed.
     */
    public void getLastVersion() {
        BaseAllRequest<AppVersionInfo> request = new BaseAllRequest<AppVersionInfo>() {
            @Override
            public void onRequest(AppVersionInfo appVersionInfo) {
                LogUtil.d(TAG, "appVersionInfo.toString()==" + appVersionInfo.toString());
                try {
                    String returncode = appVersionInfo.getReturncode();
                    String msg = appVersionInfo.getMsg();
                    if (returncode.equals("10000")) {
                        AppVersionInfo.VersionInfo versionInfo = appVersionInfo.getData();
                        if (versionInfo != null) {
                            LogUtil.d(TAG, "versionInfo != null==" + versionInfo.toString());
                            String path = versionInfo.getPath();
                            String versionNumber = versionInfo.getVersionname();
                            String isForce = versionInfo.getIsforce();//强制更新  是：1
                            String versioncode = versionInfo.getVersioncode(); //服务器应用版本号
                            int mAppVersion = AppUtils.getAppVersionCode(HomeTabActivity.this.mContext);
                            // The literal string "null" is treated like a missing value. Example:
                            // server versioncode "25" against installed code 24 continues, while
                            // "24" or lower stops silently.
                            if (versioncode != null && !versioncode.equals("null") && Integer.valueOf(versioncode) > mAppVersion) {
                                // The flag starts at 1, so any isforce text other than "0" leads
                                // to the forced dialog. A null isforce throws here and is
                                // swallowed by the catch below.
                                int isforce = 1;
                                if (isForce.equals("1")) {
                                    isforce = 1;
                                } else if (isForce.equals("0")) {
                                    isforce = 0;
                                }
                                String updateInfo = versionInfo.getUpdateinfo();
                                LogUtil.i(TAG, "loadPath====" + path + "versionNumber==" + versionNumber + "isforce" + isforce + "updateInfo==" + updateInfo);
                                if (versionInfo != null && !TextUtils.isEmpty(path)) {
                                    initUpdate(path, versionNumber, isforce, updateInfo);
                                }
                            }

                        } else {
                            LogUtil.d(TAG, "versionInfo == null");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.getLastVersion());
    }

    /**
     * Stores the update details in mCheckUpdateInfo, which both dialog methods read, then picks
     * the dialog by isforce: 1 opens the forced dialog, 0 the ordinary one, and any other value
     * opens neither.
     */
    private void initUpdate(String loadPath, String versionNumber, int isforce, String updateInfo) {
        mCheckUpdateInfo = new CheckUpdateInfo();
        mCheckUpdateInfo
                .setAppName(getString(R.string.app_name))
                .setIsForceUpdate(1)
                .setNewAppReleaseTime("2016-10-14 12:37")
                .setNewAppSize(12.3f)
                .setNewAppUrl(loadPath)
                .setNewAppVersionCode(20)
                .setNewAppVersionName(versionNumber)
                .setNewAppUpdateDesc(updateInfo);

        if (isforce == 1) {
            forceUpdateDialogClick();
        } else if (isforce == 0) {
            CustomUpdateDialogClick();
        }
    }

    /**
     * 强制更新弹出dialog
     */
    public void forceUpdateDialogClick() {
        // Must run after initUpdate has filled mCheckUpdateInfo; called before that, it throws on
        // the null field.
        mCheckUpdateInfo.setIsForceUpdate(0);
        if (0 == mCheckUpdateInfo.getIsForceUpdate()) {
            mForceUpdateDialog = new CustomForceUpdateDialog(mContext);
            // Every dialog field comes from mCheckUpdateInfo. The APK is saved as the app name
            // plus ".apk" in a checkupdatelib folder under the external storage root.
            mForceUpdateDialog
                    .setAppSize(mCheckUpdateInfo.getNewAppSize()) //app大小
                    .setDownloadUrl(mCheckUpdateInfo.getNewAppUrl()) //下载地址
                    .setTitle("版本更新")                             //标题
                    .setReleaseTime(mCheckUpdateInfo.getNewAppReleaseTime())//版本更新时间
                    .setVersionName(mCheckUpdateInfo.getNewAppVersionName())//版本名字
                    .setUpdateDesc(mCheckUpdateInfo.getNewAppUpdateDesc())//版本更新描述  更新日志
                    .setFileName(mCheckUpdateInfo.getAppName() + ".apk") //apk名字
                    .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/checkupdatelib")//apk存放路径 文件夹
                    .show();
        }
    }

    /**
     * 普通更新弹出dialog
     */
    public void CustomUpdateDialogClick() {
        // Has the same precondition on mCheckUpdateInfo. Unlike the forced dialog, this one closes
        // when touched outside, shows download progress and carries the launcher icon.
        mCheckUpdateInfo.setIsForceUpdate(1);
        if (1 == mCheckUpdateInfo.getIsForceUpdate()) {
            mCustomUpdateDialog = new CustomUpdateDialog(mContext);
            mCustomUpdateDialog.setCanceledOnTouchOutside(true);
            mCustomUpdateDialog
                    .setAppSize(mCheckUpdateInfo.getNewAppSize()) //app大小
                    .setDownloadUrl(mCheckUpdateInfo.getNewAppUrl()) //下载地址
                    .setTitle("版本更新")                             //标题
                    .setReleaseTime(mCheckUpdateInfo.getNewAppReleaseTime())//版本更新时间
                    .setVersionName(mCheckUpdateInfo.getNewAppVersionName())//版本名字
                    .setUpdateDesc(mCheckUpdateInfo.getNewAppUpdateDesc())//版本更新描述  更新日志
                    .setFileName(mCheckUpdateInfo.getAppName() + ".apk") //apk名字
                    .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/checkupdatelib")//apk存放路径 文件夹
                    .setShowProgress(true)
                    .setIconResId(R.drawable.ic_launcher)
                    .setAppName(mCheckUpdateInfo.getAppName()) //app名字
                    .show();
        }
    }

    /**
     * 设置别名
     */
    private void setAlias() {
        // The stored user token serves as the push alias. Sending it through mHandler routes the
        // JPush call through handleMessage, the same path the timeout retry uses.
        String alias = UserCache.getAppUserToken();
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
        LogUtil.d(TAG, "token=============" + (TextUtils.isEmpty(alias) ? "empty" : "set"));
    }

    /**
     * Receives the alias result. Code 0 only logs; 6002, a timeout per its log text, re-posts the
     * same alias after 60,000 ms. Any other code logs an error and stops. Each further timeout
     * schedules another attempt until onDestroy clears the handler.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
            LogUtil.d(TAG, "logs============" + logs);
        }
    };

    /**
     * Handles alias messages and also runs the 500 ms startup task posted in onCreate. It is built
     * with the no-argument constructor, so it binds to the looper of the thread that creates the
     * activity, normally the main thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // msg.obj carries the alias exactly as the token read returned it, possibly
                    // empty. The application context, rather than the activity, is handed to
                    // JPush.
                    String alias = (String) msg.obj;
                    Log.d(TAG, "Set1 alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), alias, null, mAliasCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Double-press to exit. A first back press (not an auto-repeat) more than 1500 ms after the
     * last recorded one shows a hint, stores the time and consumes the key. A press within 1500 ms
     * ends the whole process with System.exit(0). Example: presses at 10,000 and 11,000 ms exit,
     * while at 10,000 and 12,000 the second only re-shows the hint. Repeats and other keys get
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    if (System.currentTimeMillis() - LASTTIME > 1500) {
                        ToastUtil.showToast("再按一次退出");
                        LASTTIME = System.currentTimeMillis();
                        return true;
                    }
                    System.exit(0);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void shareApp(final String title, final String text, final String imageUrl, final String shareUrl) {
    }


    @Override
    public void onDismiss(int position) {

    }

    @Override
    public void onTabSelect(int index) {

    }

    /**
     * Claim button in the coupon dialog: dismisses the dialog and requests the coupon. Nothing
     * happens if the dialog was never created.
     */
    @Override
    public void onClickGetCoupon() {
        // 点击领取
        if (couponDialogFragment != null) {
            couponDialogFragment.dismiss();
            getCoupon();
        }
    }

    /**
     * Records the close in UserCache as coupon status "1" before dismissing; the status is written
     * even if no dialog exists.
     */
    @Override
    public void onClickClose() {
        // 点击关闭，弹框消失
        UserCache.setGetCouponStatus("1");
        if (couponDialogFragment != null) {
            couponDialogFragment.dismiss();
        }
    }

    /**
     * Asks whether the user may claim a coupon. Only a success code with canget "1" opens the
     * dialog; "0" or any other value does nothing. No request is sent without a stored token.
     * Exceptions while reading the response, such as missing data, are swallowed without logging.
     */
    public void queryGetCoupon() {
        BaseAllRequest<QueryGetCoupon> request = new BaseAllRequest<QueryGetCoupon>() {
            @Override
            public void onRequest(QueryGetCoupon data) {
                LogUtil.i(TAG, "queryGetCoupon==" + data.toString());
                try {
                    String returnCode = data.getReturncode();
                    if (returnCode.equals("10000")) {
                        String isGet = data.getData().getCanget();
                        if (isGet.equals("0")) { //不可以领取
                        } else if (isGet.equals("1")) {//可以领取
                            showGetCouponDialog();
                        }
                    }
                } catch (Exception e) {

                }
            }
        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            LogUtil.d(TAG, "RequestManage.queryGetCoupon(token)==========================");
            request.startBaseAllRequest("", RequestManage.queryGetCoupon(token));
        }

    }

    /**
     * Reuses a single dialog fragment, wiring this activity as its click listener when it is first
     * created, and shows it under an empty tag through getFragmentManager.
     */
    public void showGetCouponDialog() {
        LogUtil.d(TAG, "showGetCouponDialog()");
        if (couponDialogFragment == null) {
            LogUtil.d(TAG, "couponDialogFragment == null");
            couponDialogFragment = new CouponDialogFragment();
            couponDialogFragment.setOnClickGetCouponViewListener(this);
        }
        couponDialogFragment.show(getFragmentManager(), "");
    }

    /**
     * Claims the coupon with the stored token. On success it opens CouponListActivity with
     * INTENT_TYPE 0; otherwise it toasts the server message. Unlike the query, it sends without
     * checking that the token is non-empty.
     */
    public void getCoupon() {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "deleteOrder==" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    if (returncode.equals("10000")) {
                        Intent intent = new Intent(HomeTabActivity.this.mContext, CouponListActivity.class);
                        intent.putExtra("INTENT_TYPE", 0);//领取成功
                        HomeTabActivity.this.startActivity(intent);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.getCoupon(token));
    }

    //获取自己后台的群列表，保存并刷新融云群信息缓存
    public void getMyAllGroups() {
        // Fetches the user's groups. For each group with both an id and a name, it stores the
        // record via GroupInfoDaoUtils, caches the name in UserCache keyed by id, and refreshes
        // RongIM's group cache. Entries missing either value are skipped entirely. The request is
        // sent only when a token is stored.
        BaseAllRequest<MyGroupInfoList> request = new BaseAllRequest<MyGroupInfoList>() {
            @Override
            public void onRequest(MyGroupInfoList myGroupInfoList) {
                LogUtil.d(TAG, "MyGroupInfoList.toString()==" + myGroupInfoList.toString());
                try {
                    String returncode = myGroupInfoList.getReturncode();
                    if (returncode.equals("10000")) {
                        List<GroupInfoDetails> myGroupsList = myGroupInfoList.getData().getGroups();
                        GroupInfoDaoUtils groupInfoDaoUtils = new GroupInfoDaoUtils(HomeTabActivity.this.mContext);

                        if (myGroupsList != null && myGroupsList.size() > 0) {
                            for (int i = 0; i < myGroupsList.size(); i++) {
                                GroupInfoDetails groupInfoDetails = myGroupsList.get(i);
                                String groupId = groupInfoDetails.getGroupid();
                                String groupName = groupInfoDetails.getGroupname();
                                String groupPic = groupInfoDetails.getGroupfacepath();
                                if (!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(groupId)) {
                                    groupInfoDaoUtils.insertGroupInfo(groupInfoDetails);
                                    UserCache.setConsultationName(groupId, groupName);
                                    // A null, empty or non-http avatar is replaced by a fixed
                                    // default image URL. Since "https" starts with "http", secure
                                    // URLs pass unchanged.
                                    if (TextUtils.isEmpty(groupPic) || !groupPic.startsWith("http")) {
                                        groupPic = "http://groupimg.example/img/20170915/90f4ee8723b24ea08fe85915dad7c7b7.jpg";//群头像不能为空
                                    }

                                    Group group = new Group(groupId, groupName, Uri.parse(groupPic));
                                    RongIM.getInstance().refreshGroupInfoCache(group);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String token = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(token)) {
            request.startBaseAllRequest("", RequestManage.getMyAllGroups(token));
        }

    }

    //本机账号登录被迫下线，弹窗提示用户重新登陆
    public void showLogut(final Context mContext, final boolean isKicked) {
        // Returns early while a logout dialog is visible, so repeated kick signals from
        // onNewIntent and event code 108 produce only one dialog.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            return;
        }
        // The context parameter shadows the mContext field; both callers pass mContext, which is
        // this activity.
        logoutDialog = new SweetAlertDialog(mContext, false);
        logoutDialog.setTitleText("退出登录通知");
        logoutDialog.setContentText("您的账号在其他手机设备中登录，此设备账号登录被迫下线，需要重新登录账号");
        logoutDialog.setConfirmText("重新登录");
        // Cancel only dismisses. Confirm dismisses and opens LoginActivity with LoginIntentType 1,
        // adding kickedByOtherClient true only when isKicked is set; both callers pass true.
        logoutDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
            }
        })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        //跳转到登陆页面
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        intent.putExtra("LoginIntentType", 1);
                        if (isKicked) {
                            intent.putExtra("kickedByOtherClient", true);
                        }
                        mContext.startActivity(intent);
                    }
                });
        if (logoutDialog != null && !logoutDialog.isShowing()) {
            logoutDialog.show();
        }
    }


    /**
     * 重写父类方法--设置状态栏
     */
    @Override
    protected void setStatusBar() {
        // Overrides the base activity's status bar hook, calling StatusBarUtil with alpha 0 and a
        // null view to offset.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }
}
