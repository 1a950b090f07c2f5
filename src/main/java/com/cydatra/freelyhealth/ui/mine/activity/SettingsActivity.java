/*
 * Runs the settings screen: it shows the app version, opens the store page and the about screen,
 * asks the server for a newer version and shows an update dialog, logs the user out, and manages
 * the password that guards health records. Each onResume calls getPasswdStatus and then
 * getHasPasswdStatus. The first sets the screen from the login token and the first locally stored
 * User, and the second asks the server whether a password exists. The shared fields pwdonoff and
 * isHasPasswd carry those states into the click handlers. Server calls are BaseAllRequest
 * subclasses whose onRequest handles the reply on this screen.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.udesk.UdeskSDKManager;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.AppVersionInfo;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mvp.SettingUserInfoActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.freelyhealth.view.custom.PasswordDialog;
import com.cydatra.medicallib.update.bean.CheckUpdateInfo;
import com.cydatra.medicallib.update.dialog.CustomForceUpdateDialog;
import com.cydatra.medicallib.update.dialog.CustomUpdateDialog;
import com.cydatra.medicallib.update.dialog.UpdateDialog;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.SwitchButton;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import io.rong.imkit.RongIM;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity whose views are bound by ButterKnife; mContext and the head-bar setters are inherited
 * from BaseActivity.
 */
public class SettingsActivity extends BaseActivity {

    /**
     * Text shown instead of the switch when no password is known; tapping it opens password setup
     * only once the server has reported isHasPasswd "0".
     */
    @BindView(R.id.setting_pwd_tv)
    TextView settingPwdTv;
    @BindView(R.id.logoutBtn)
    Button logoutBtn;
    @BindView(R.id.updateLayout)
    RelativeLayout updateLayout;
    @BindView(R.id.aboutLayot)
    LinearLayout aboutLayot;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.versionTv)
    TextView versionTv;
    @BindView(R.id.set_passwd_layout)
    RelativeLayout setPasswdLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.clear_cache_layout)
    LinearLayout clearCacheLayout;
    private String TAG = "SettingsActivity";
    @BindView(R.id.aboutTv)
    TextView aboutTv;
    /**
     * Checked means record protection is on (server value "2") and unchecked means off ("1");
     * getPasswdStatus and setHealthRecordPasswdStatus both set it from those values.
     */
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    /**
     * Shown while protection is on; tapping it opens the password dialog only when isHasPasswd is
     * "1" and the switch is checked.
     */
    @BindView(R.id.test_tv)
    TextView testTv;
    /**
     * Used both as the LoginIntentType extra and as the request code in toLogin: 18 when coming
     * from goToSettingPassword, 19 from goToValidatePassword.
     */
    private int loginIntengType;
    /**
     * Created in onCreate with mHand, so the logout dialog it shows has access to this activity's
     * handler.
     */
    private DialogUtil mDialogUtil = null;
    private UpdateDialog mUpdateDialog;
    private CheckUpdateInfo mCheckUpdateInfo;
    private CustomUpdateDialog mCustomUpdateDialog;
    private CustomForceUpdateDialog mForceUpdateDialog;
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A message whose what is 1002 runs the logout request on the main thread.
                case 1002:
                    LogUtil.i(TAG, "1002         logout() ");
                    logout();
                    break;
                case 101:
                    int type = (Integer) msg.obj;
                    break;
            }

        }
    };
    /**
     * Local password state from the stored User: "0" not set, "1" off, "2" on; stays empty when no
     * User is stored.
     */
    private String pwdonoff = "";
    /**
     * Server answer to "has a password been set": "0" no, "1" yes; empty until getHasPasswdStatus
     * succeeds, so both password click branches do nothing before that reply.
     */
    private String isHasPasswd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must come before initView, which uses switchButton straight away.
        ButterKnife.bind(this);
        // Set before DialogUtil and initData, because initData reads the version name through
        // mContext.
        mContext = SettingsActivity.this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        mDialogUtil = new DialogUtil(this, mHand, "");
        initView();
        initData();
    }

    private void initView() {

        switchButton.setChecked(true);
       boolean isChecked= switchButton.isChecked();

        switchButton.toggle();     //switch state
        switchButton.toggle(true); //switch without animation
        switchButton.setShadowEffect(false);  //disable shadow effect
        switchButton.setEnabled(true);
        switchButton.setEnableEffect(true);
        // The listener is registered after the setChecked and toggle calls above, so those calls
        // send no request. Later changes send "2" for checked and "1" for unchecked. The UI is
        // only confirmed in the server reply.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    setHealthRecordPasswdStatus("2");
                } else {
                    setHealthRecordPasswdStatus("1");
                }
            }
        });

    }

    /**
     * Builds the version label by prefixing "V", so a version name "2.3.1" shows as "V2.3.1".
     */
    private void initData() {
        setHeadTitle("设置");
        setHeadleftBackgraud(R.drawable.icon_returned);
        String versionName = AppUtils.getAppVersionName(mContext);
        versionTv.setText("V" + versionName);
    }

    /**
     * 获取有无密码
     */
    public void getPasswdStatus() {
        String AppUserToken = UserCache.getAppUserToken();
        // A non-empty token counts as logged in. When logged out, the logout button becomes
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (!TextUtils.isEmpty(AppUserToken)) {
            setPasswdLayout.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            setPasswdLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.INVISIBLE);

        }
        UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
        // Only the first row of the user table is read; the code treats it as the current user.
        List<User> userList = userDaoUtils.queryAllUser();
        if (userList != null && userList.size() > 0) {
            User user = userList.get(0);
            LogUtil.i(TAG, "user==" + user.toString());
            pwdonoff = user.getPwdonoff();
            // Maps the three states: "0" shows the set-password text, "1" shows the switch
            // unchecked, and "2" shows it checked together with testTv.
            if (pwdonoff.equals("0")) {  //(0:没设置密码)
                switchButton.setVisibility(View.GONE);
                settingPwdTv.setVisibility(View.VISIBLE);
                testTv.setVisibility(View.GONE);
            } else if (pwdonoff.equals("1")) { //(1:不开启)
                switchButton.setVisibility(View.VISIBLE);
                settingPwdTv.setVisibility(View.GONE);
                switchButton.setChecked(false);
                testTv.setVisibility(View.GONE);
            } else if (pwdonoff.equals("2")) { //(2:开启)
                switchButton.setVisibility(View.VISIBLE);
                settingPwdTv.setVisibility(View.GONE);
                switchButton.setChecked(true);
                testTv.setVisibility(View.VISIBLE);
            }

        } else {
            switchButton.setVisibility(View.GONE);
            settingPwdTv.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Routes taps from all bound views; logout goes through the confirmation dialog in DialogUtil
     * instead of calling logout directly.
     */
    @OnClick({R.id.updateLayout, R.id.aboutLayot, R.id.logoutBtn,  R.id.clear_cache_layout, R.id.score_layout,R.id.setting_pwd_tv, R.id.test_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.score_layout:
                toAppStore();
                break;
            case R.id.updateLayout:
                getLastVersion();
                break;
            case R.id.aboutLayot:
                toAbout();
                break;
            case R.id.logoutBtn:
                mDialogUtil.showLogOutDialog();
                break;
            case R.id.setting_pwd_tv:
              if(isHasPasswd.equals("0")){
                  goToSettingPassword();
              }
                break;
            case R.id.test_tv:
                if(isHasPasswd.equals("1")&&switchButton.isChecked()){
                    showPasswordSweetDialog("","");
                }
                break;
        }


    }


    public void toAppStore() {
        try {
            Uri uri = Uri.parse("market://details?id=com.cydatra.freelyhealth");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (Exception e) {
            LogUtil.i(TAG, "ex.toString()==" + e.toString());
        }
    }

    /**
     * Asks the server for the latest release and compares its numeric version code with the
     * installed one. It either toasts that the app is up to date or passes the release data to
     * initUpdate.
     */
    public void getLastVersion() {
        BaseAllRequest<AppVersionInfo> lastVersionRequest = new BaseAllRequest<AppVersionInfo>() {
            @Override
            public void onRequest(AppVersionInfo appVersionInfo) {
                LogUtil.d(TAG, "appVersionInfo.toString()==" + appVersionInfo.toString());
                try {
                    String returncode = appVersionInfo.getReturncode();
                    String msg = appVersionInfo.getMsg();
                    // The code treats "10000" as success; any other code shows the server's
                    // message.
                    if (returncode.equals("10000")) {
                        AppVersionInfo.VersionInfo versionInfo = appVersionInfo.getData();
                        if (versionInfo != null) {
                            LogUtil.d(TAG, "versionInfo != null==" + versionInfo.toString());
                            String loadPath = versionInfo.getPath();
                            String versionNumber = versionInfo.getVersionname();
                            String isforce = versionInfo.getIsforce();
                            String versioncode = versionInfo.getVersioncode();
                            LogUtil.d(TAG, "versioncode != null==" + versioncode);
                            int versionNum = AppUtils.getAppVersionCode(mContext);
                            LogUtil.d(TAG, "versionNum != null==" + versionNum);
                            // An empty code, or the literal text "null", counts as "already
                            // latest".
                            if (TextUtils.isEmpty(versioncode) || versioncode.equals("null")) {
                                ToastUtil.showToast("已经是最新版本");
                                return;
                            } else {
                                LogUtil.d(TAG, "versioncode==" + versioncode + "versionNum ==" + versionNum);

                                // A non-numeric code throws NumberFormatException here; the catch
                                // below prints it and no toast appears.
                                int versionCodeNum = Integer.valueOf(versioncode);
                                LogUtil.d(TAG, "versionCodeNum==" + versionCodeNum + "versioncode==" + versioncode + "versionNum ==" + versionNum + "versionCodeNum");
                                // Example: server code "25" with installed code 24 opens the
                                // update dialog, while "24" shows the "already latest" toast.
                                if (versionCodeNum > versionNum) {

                                    // isUpdate stays 1 for any isforce other than "0"; a null
                                    // isforce throws inside the try and ends the check silently.
                                    int isUpdate = 1;
                                    if (isforce.equals("1")) {
                                        isUpdate = 1;
                                    } else if (isforce.equals("0")) {
                                        isUpdate = 0;
                                    }

                                    String updateInfo = versionInfo.getUpdateinfo();
                                    LogUtil.i(TAG, "loadPath====" + loadPath + "versionNumber==" + versionNumber + "isforce" + isUpdate + "updateInfo==" + updateInfo);
                                    // The dialog opens only when a download path is present.
                                    if (versionInfo != null && !TextUtils.isEmpty(loadPath)) {
                                        initUpdate(loadPath, versionNumber, isUpdate, updateInfo);
                                    }
                                } else {
                                    ToastUtil.showToast("已经是最新版本");
                                }
                            }
                        } else {
                            LogUtil.d(TAG, "versionInfo == null");
                            ToastUtil.showToast("已经是最新版本");

                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        lastVersionRequest.startBaseAllRequest("", RequestManage.getLastVersion());

    }

    /**
     * Fills mCheckUpdateInfo from the server's path, version name and description; app size,
     * release time and version code come from fixed values in this builder. Either isforce value
     * leads to CustomUpdateDialogClick, the outside-touch-cancelable dialog.
     */
    private void initUpdate(String loadPath, String versionNumber, int isforce, String updateInfo) {
        mCheckUpdateInfo = new CheckUpdateInfo();
        mCheckUpdateInfo.setAppName(getString(R.string.app_name))
                .setIsForceUpdate(1)
                .setNewAppReleaseTime("2016-10-14 12:37")
                .setNewAppSize(12.3f)
                .setNewAppUrl(loadPath)
                .setNewAppVersionCode(20)
                .setNewAppVersionName(versionNumber)
                .setNewAppUpdateDesc(updateInfo);
        if (isforce == 1) {
            CustomUpdateDialogClick();
        } else if (isforce == 0) {
            CustomUpdateDialogClick();
        }
    }

    /**
     * 显示强制更新的对话框
     */
    public void forceUpdateDialogClick() {
        mCheckUpdateInfo.setIsForceUpdate(0);
        if (mCheckUpdateInfo.getIsForceUpdate() == 0) {
            mForceUpdateDialog = new CustomForceUpdateDialog(mContext);
            mForceUpdateDialog.setAppSize(mCheckUpdateInfo.getNewAppSize())
                    .setDownloadUrl(mCheckUpdateInfo.getNewAppUrl())
                    .setTitle("新版本")
                    .setReleaseTime(mCheckUpdateInfo.getNewAppReleaseTime())
                    .setVersionName(mCheckUpdateInfo.getNewAppVersionName())
                    .setUpdateDesc(mCheckUpdateInfo.getNewAppUpdateDesc())
                    .setFileName(mCheckUpdateInfo.getAppName() + ".apk")
                    .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/checkupdatelib")
                    .show();
        }
    }

    /**
     * 显示普通更新的对话框
     */
    public void CustomUpdateDialogClick() {
        mCheckUpdateInfo.setIsForceUpdate(1);
        if (mCheckUpdateInfo.getIsForceUpdate() == 1) {
            mCustomUpdateDialog = new CustomUpdateDialog(mContext);
            mCustomUpdateDialog.setCanceledOnTouchOutside(true);
            mCustomUpdateDialog.setAppSize(mCheckUpdateInfo.getNewAppSize())
                    .setDownloadUrl(mCheckUpdateInfo.getNewAppUrl())
                    .setTitle("新版本")
                    .setReleaseTime(mCheckUpdateInfo.getNewAppReleaseTime())
                    .setVersionName(mCheckUpdateInfo.getNewAppVersionName())
                    .setUpdateDesc(mCheckUpdateInfo.getNewAppUpdateDesc())
                    .setFileName(mCheckUpdateInfo.getAppName() + ".apk")
                    .setFilePath(Environment.getExternalStorageDirectory().getPath() + "/checkupdatelib")
                    .setShowProgress(true)
                    .setIconResId(R.drawable.ic_launcher)
                    .setAppName(mCheckUpdateInfo.getAppName())
                    .show();
        }
    }

    /**
     * The token is read before the request so the server call still carries it. The caches are
     * only cleared in the reply.
     */
    private void logout() {
        String tokenid = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> logoutRequest = new BaseAllRequest<BaseBean>() {

            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "LogoutRequest receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    // On success, all login caches are cleared first, so the getPasswdStatus call
                    // below sees an empty token and no stored user and hides the password row.
                    // Then the IM and customer-service SDKs are logged out, HomePageEvent 106 is
                    // posted for other screens, and the activity closes.
                    if (returncode.equals("10000")) {
                        ToastUtil.showToast("注销登录成功");
                        UserCache.setAppUserToken("");
                        LoginCache.setLoginCache(false);
                        UserCache.setAppLoginType("");
                        UserCache.setAppPhoneNumber("");
                        UserCache.setAppUserName("");
                        UserCache.setAppFacePath("");
                        logoutBtn.setVisibility(View.INVISIBLE);

                        RongIM.getInstance().logout();
                        UdeskSDKManager.getInstance().logoutUdesk();
                        UserDaoUtils dao = new UserDaoUtils(mContext);
                        dao.deleteAll();

                        getPasswdStatus();

                        HomePageEvent event = new HomePageEvent();
                        event.setStateCode(106);
                        EventBus.getDefault().post(event);
                        finish();

                    } else if (returncode.equals("30001")) {
                        if (msg.equals("token失效")) {
                            ToastUtil.showToast("注销登录成功");
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                            UserCache.setAppImToken("");
                            UserCache.setGetCouponStatus("0");
                            HomePageEvent event = new HomePageEvent();
                            event.setStateCode(106);
                            EventBus.getDefault().post(event);

                            logoutBtn.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        logoutRequest.startBaseAllRequest("", RequestManage.logout(tokenid));
    }

    public void toAbout() {
        Intent intent = new Intent(mContext, AboutActivity.class);
        startActivity(intent);
    }


    /**
     * 设置诊疗密码是否开启客户端请求
     *
     * @param isOpen 传值：2 开启 传值：1 不开启
     */
    public void setHealthRecordPasswdStatus(final String isOpen) {
        BaseAllRequest<BaseBean> setHealthRecordPasswdStatus = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG, "setHealthRecordPasswdStatus receive:" + baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        // pwdonoff and the stored User change only on success. On other return
                        // codes nothing is shown and the switch keeps the position the user gave
                        // it.
                        pwdonoff = isOpen;
                        UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
                        List<User> userList = userDaoUtils.queryAllUser();
                        // With no stored user, pwdonoff still changes but neither the table nor
                        // the switch and testTv are updated.
                        if (userList != null && userList.size() > 0) {
                            User user = userList.get(0);
                            user.setPwdonoff(isOpen);
                            userDaoUtils.updateUser(user);

                            if (isOpen.equals("2")) {
                                switchButton.setChecked(true);
                                testTv.setVisibility(View.VISIBLE);
                            } else if (isOpen.equals("1")) {
                                switchButton.setChecked(false);
                                testTv.setVisibility(View.GONE);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        setHealthRecordPasswdStatus.startBaseAllRequest("", RequestManage.setHealthRecordPasswdStatus(UserCache.getAppUserToken(), isOpen));
    }


    /**
     * 获取是否已设置密码
     */
    public void getHasPasswdStatus() {
        BaseAllRequest<UserPasswordInfo> userInfoBaseAllRequest = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo userPasswordInfo) {
                try {
                    LogUtil.i(TAG, " UserPasswordInfo   getUserInfo()   AppUserInfo===" + userPasswordInfo.toString());
                    String returncode = userPasswordInfo.getReturncode();
                    String msg = userPasswordInfo.getMsg();
                    if (returncode.equals("10000")) {
                        UserPasswordInfo.UserPassword mUserPassword = userPasswordInfo.getData();
                        isHasPasswd = mUserPassword.getHasPasswd();
                        if (isHasPasswd.equals("0")) {    //0:没设密码
                            if (pwdonoff.equals("0")){
                                switchButton.setVisibility(View.GONE);
                                settingPwdTv.setVisibility(View.VISIBLE);
                                testTv.setVisibility(View.GONE);
                            }
                        } else if (isHasPasswd.equals("1")) {   //1：已设密码
                            if (pwdonoff.equals("0")){
                                switchButton.setVisibility(View.VISIBLE);
                                testTv.setVisibility(View.VISIBLE);
                                settingPwdTv.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        String AppUserToken = UserCache.getAppUserToken();
        // Without a token no request is made, so isHasPasswd keeps its previous value.
        if (!TextUtils.isEmpty(AppUserToken)) {
            userInfoBaseAllRequest.startBaseAllRequest("", RequestManage.getHasPasswdStatus(AppUserToken));
        }

    }

    /**
     * Logged in means the cached token is neither null nor empty.
     */
    public boolean isLogin() {
        String AppUserToken = UserCache.getAppUserToken();
        if (AppUserToken == null || TextUtils.isEmpty(AppUserToken)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证密码
     */
    public void goToValidatePassword() {

        if (isLogin()) {
            Intent intent = new Intent(mContext, ValidateSecurityPasswordActivity.class);
            intent.putExtra("INTENT_TYPE", 1);
            startActivity(intent);
        } else {
            loginIntengType = 19;
            toLogin();
        }
    }

    /**
     * 设置密码
     */
    public void goToSettingPassword() {
        if (isLogin()) {
            Intent intent = new Intent(mContext, SettingSecurityPasswordActivity.class);
            intent.putExtra("INTENT_TYPE", 1);
            startActivity(intent);
        } else {
            loginIntengType = 18;
            toLogin();

        }
    }


    /**
     * Both goTo methods call this only when isLogin is false, so the token is empty and the
     * LoginActivity branch is taken. The user-info branch applies only to other callers that have
     * a token.
     */
    public void toLogin() {
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        } else {
            Intent intent = new Intent(mContext, SettingUserInfoActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            startActivityForResult(intent, loginIntengType);
        }


    }

    /**
     * Results for request codes 18 and 19 get no handling here. The screen is refreshed through
     * onResume instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows the password entry dialog with name prefilled, then raises the soft keyboard after a
     * short delay.
     */
    public void showPasswordSweetDialog(String title, String name) {
        PasswordDialog sweetAlertDialog = new PasswordDialog(mContext, false);
        sweetAlertDialog.setShowHint(true);
        sweetAlertDialog.setTitleText("请输入您的密码");
        sweetAlertDialog.setContentText("");
        sweetAlertDialog.setEditContent(name);
        sweetAlertDialog.setEditHint("");
        sweetAlertDialog.setConfirmText("确定").setCancelText("取消").setCancelClickListener(new PasswordDialog.OnSweetClickListener() {
            @Override
            public void onClick(PasswordDialog sDialog) {
                sDialog.dismiss();
            }
        }).setConfirmClickListener(new PasswordDialog.OnSweetClickListener() {
            @Override
            public void onClick(PasswordDialog sDialog) {

                sDialog.dismiss();
                LogUtil.d("BodyRecordActivity", "dialog.getEditContent();==" + sDialog.getEditContent());

            }
        }).setOnPasswordInputFinishListener(new PasswordDialog.OnPasswordInputFinishListener() {
            // A status of "1" closes the dialog and unchecks the switch; other statuses leave both
            // as they are.
            @Override
            public void getStatus(final PasswordDialog sDialog, String status) {
                if (status.equals("1")) {
                    sDialog.dismiss();
                    switchButton.setChecked(false);

                }


            }
        }).show();

        // The keyboard toggle runs 300 ms after show() on a new main-thread Handler.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showInputMethod();
            }
        }, 300);

    }


    /**
     * A non-cancelable choice: the cancel button ("always require") sends "2" and the confirm
     * button ("no longer need a password") sends "1". The parameter hides the mContext field
     * inside this method.
     */
    public void showOpenStatusSweetDialog(final Context mContext) {

        new SweetAlertDialog(mContext).setCancleAble(false).setTitleText("进入档案是否需要密码？")
                .setContentText("可以随时通过App中设置更改")
                .setCancelText("始终需要")
                .setConfirmText("不再需要密码")

                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        setHealthRecordPasswdStatus("2");
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        setHealthRecordPasswdStatus("1");
                    }
                }).show();

    }

    /**
     * 显示一下输入法
     */
    private void showInputMethod() {
        InputMethodManager m = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Refreshes the password state each time the screen returns, for example after password setup.
     * The local read runs first so that the async server reply in getHasPasswdStatus compares
     * against an up-to-date pwdonoff. The Umeng page and session tracking here pairs with the
     * calls in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPasswdStatus();
        getHasPasswdStatus();

        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @OnClick(R.id.setting_pwd_tv)
    public void onViewClicked() {
    }

}
