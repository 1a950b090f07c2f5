/*
 * Shows the logged-in user's name, phone and avatar, or a login prompt, and sends row taps to
 * other screens. Login state means only that UserCache holds a non-empty token. When logged out, a
 * row that needs an account stores its number in loginIntengType and opens LoginActivity for a
 * result. On RESULT_OK onActivityResult calls the same row method again, which now sees the token.
 * The records row reads a flag from the local user table and may ask the server before it picks a
 * screen.
 */
package com.cydatra.freelyhealth.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.immersionbar.ImmersionBar;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.BaseFragment2;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.ui.mine.MyNewsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestListActivity;
import com.cydatra.freelyhealth.ui.mine.activity.CouponListActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FeedbackActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyOrderActivity;
import com.cydatra.freelyhealth.ui.mine.activity.SettingSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mine.activity.SettingsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ValidateSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mvp.SettingUserInfoActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的: the user's header (login when logged out, the profile when logged in) and the entries to
 * messages, orders, consultation requests, coupons, health records, settings, feedback, customer
 * service and inviting friends. Entries that need an account ask for a login first and carry on
 * when it returns (the request code is the entry's code, as in MainFragment).
 */
public class MineFragment extends BaseFragment2 {
    /**
     * Log tag for the password-status response.
     */
    private String TAG = "MineFragment";

    private SimpleDraweeView userImage;
    private TextView userNameTv;
    private TextView userName;

    /**
     * Number of the row waiting on login: 3 news, 4 orders, 5 consultations, 8 coupons, 9 customer
     * service, 11 feedback, 17 records. toLogin sends it both as LoginIntentType and as the
     * request code.
     */
    private int loginIntengType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        userImage = view.findViewById(R.id.user_image);
        userNameTv = view.findViewById(R.id.user_name_tv);
        userName = view.findViewById(R.id.user_name);
        // Listeners are attached once per view creation, and the header is refreshed in onResume.
        setViewClick(view);
        return view;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text over the page, with the navigation-bar icons not darkened.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(false, 0.2f)
                .init();
    }

    /**
     * The header follows the login state each time the tab comes back, e.g. after login, logout
     * or a profile change.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHead();
    }

    private void refreshHead() {
        if (isLogin()) {
            String name = UserCache.getAppUserName();
            String phone = UserCache.getAppPhoneNumber();
            // An empty name makes both lines show the phone number, as title and as subtitle.
            userNameTv.setText(TextUtils.isEmpty(name) ? phone : name);
            userName.setText(phone);
            userName.setVisibility(View.VISIBLE);
            String facePath = UserCache.getAppFacePath();
            // A null URI clears any avatar shown before.
            userImage.setImageURI(TextUtils.isEmpty(facePath) ? null : Uri.parse(facePath));
        } else {
            userNameTv.setText("登录/注册");
            userName.setText("");
            userName.setVisibility(View.GONE);
            // The cast picks the Uri overload of setImageURI; a bare null would be ambiguous with
            // the String overload.
            userImage.setImageURI((Uri) null);
        }
    }

    private void setViewClick(View view) {
        // Each id must be present in fragment_mine, or findViewById returns null and the
        // setOnClickListener call below throws.
        int[] ids = {R.id.headLayout, R.id.my_news_layout, R.id.order_layout, R.id.consulation_request_layout,
                R.id.coupon_layout, R.id.case_management_layout, R.id.settings_layout, R.id.personal_feedback,
                R.id.contact_customer_service_layout, R.id.invite_friendsLayot};
        // One listener per row, so that a quick tap on another row is not taken for a repeat.
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(new OnDelayClickListener() {
                @Override
                protected void onDelayClickListener(View v) {
                    onRowClick(v);
                }
            });
        }
    }

    private void onRowClick(View v) {
        // Dispatch goes by the clicked view's id, and only the ids in the array above have
        // listeners that lead here.
        switch (v.getId()) {
            case R.id.headLayout:
                goToUserInfo();
                break;
            case R.id.my_news_layout:
                goToMyNews();
                break;
            case R.id.order_layout:
                goToOrders();
                break;
            case R.id.consulation_request_layout:
                goToConsultationRequests();
                break;
            case R.id.coupon_layout:
                goToCoupons();
                break;
            case R.id.case_management_layout:
                goToHealthRecord();
                break;
            case R.id.settings_layout:
                // Settings opens whether or not the user is logged in.
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.personal_feedback:
                goToFeedBack();
                break;
            case R.id.contact_customer_service_layout:
                goToKefu();
                break;
            case R.id.invite_friendsLayot:
                inviteFriends();
                break;
        }
    }

    /**
     * 头部：未登录去登录，已登录去修改资料
     */
    public void goToUserInfo() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), SettingUserInfoActivity.class));
        } else {
            // LoginIntentType 0: the login posts HomePageEvent 1 and finishes back to this tab.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Started without asking for a result, so onActivityResult never sees this login.
            intent.putExtra("LoginIntentType", 0);
            startActivity(intent);
        }
    }

    /**
     * 我的消息
     */
    public void goToMyNews() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), MyNewsActivity.class));
        } else {
            // The number must match a case in onActivityResult for the row to reopen after login,
            // and each row uses its own number.
            loginIntengType = 3;
            toLogin();
        }
    }

    /**
     * 我的订单
     */
    public void goToOrders() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), MyOrderActivity.class);
            intent.putExtra("INTENT_TYPE", 0);
            startActivity(intent);
        } else {
            loginIntengType = 4;
            toLogin();
        }
    }

    /**
     * 会诊申请
     */
    public void goToConsultationRequests() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), ConsultationRequestListActivity.class);
            intent.putExtra("INTENT_TYPE", 0);
            startActivity(intent);
        } else {
            loginIntengType = 5;
            toLogin();
        }
    }

    /**
     * 我的优惠券
     */
    public void goToCoupons() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), CouponListActivity.class));
        } else {
            loginIntengType = 8;
            toLogin();
        }
    }

    /**
     * 意见反馈
     */
    public void goToFeedBack() {
        if (isLogin()) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else {
            loginIntengType = 11;
            toLogin();
        }
    }

    /**
     * 联系客服
     */
    public void goToKefu() {
        if (isLogin()) {
            AppUtils.startCustomService(getActivity(), "");
        } else {
            loginIntengType = 9;
            toLogin();
        }
    }

    /**
     * 邀请好友：HomeTabActivity shares the app's download link
     */
    public void inviteFriends() {
        // Posted on the default EventBus, so it has an effect only while a subscriber for
        // HomePageEvent is registered; no login is checked first.
        HomePageEvent event = new HomePageEvent();
        event.setMessage("HomePage");
        event.setStateCode(103);
        EventBus.getDefault().post(event);
    }

    /**
     * 健康档案: the records open directly, or after the records password is set or checked,
     * by the local user's pwdonoff ("1" open, "2" ask, "0" ask the server whether one exists).
     */
    public void goToHealthRecord() {
        if (isLogin()) {
            // The first stored user row is taken as the current user, and pwdonoff is read from
            // it.
            UserDaoUtils userDaoUtils = new UserDaoUtils(getActivity());
            List<User> users = userDaoUtils.queryAllUser();
            if (users != null && users.size() > 0) {
                String pwdonoff = users.get(0).getPwdonoff();
                // Any value other than 0, 1 or 2 makes the tap do nothing.
                if (pwdonoff.equals("0")) {
                    getHasPasswdStatus();
                } else if (pwdonoff.equals("1")) {
                    startActivity(new Intent(getActivity(), HealthRecordsActivity.class));
                } else if (pwdonoff.equals("2")) {
                    startActivity(new Intent(getActivity(), ValidateSecurityPasswordActivity.class));
                }
            } else {
                // Logged in but with no local user row, the tap only shows a toast.
                ToastUtil.showToast("没有用户信息");
            }
        } else {
            loginIntengType = 17;
            toLogin();
        }
    }

    /**
     * 调取密码接口：判断是否存在密码
     */
    public void getHasPasswdStatus() {
        BaseAllRequest<UserPasswordInfo> request = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo userInfo) {
                // Any exception, for example from a missing field in the response, is only
                // printed, so the tap then has no visible effect.
                try {
                    LogUtil.i(TAG, "UserPasswordInfo===" + userInfo.toString());
                    String returncode = userInfo.getReturncode();
                    String msg = userInfo.getMsg();
                    // 10000 is the success code; any other code shows the server's msg as a toast.
                    if (returncode.equals("10000")) {
                        String hasPasswd = userInfo.getData().getHasPasswd();
                        // 0 means no password yet, so the user sets one; 1 means one exists and
                        // must be entered. Other values do nothing.
                        if (hasPasswd.equals("0")) {
                            startActivity(new Intent(getActivity(), SettingSecurityPasswordActivity.class));
                        } else if (hasPasswd.equals("1")) {
                            startActivity(new Intent(getActivity(), ValidateSecurityPasswordActivity.class));
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The request carries the current user token from UserCache.
        request.startBaseAllRequest("", RequestManage.getHasPasswdStatus(UserCache.getAppUserToken()));
    }

    /**
     * 登录返回后继续之前的操作
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login that ends with any other result code leaves the row unopened and skips the
        // clean-up below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Each case runs the row method again, which now sees the token and opens its
                // screen. For example, tapping orders while logged out stores 4, and when the
                // login returns RESULT_OK, case 4 calls goToOrders.
                case 3:
                    goToMyNews();
                    break;
                case 4:
                    goToOrders();
                    break;
                case 5:
                    goToConsultationRequests();
                    break;
                case 8:
                    goToCoupons();
                    break;
                case 9:
                    goToKefu();
                    break;
                case 11:
                    goToFeedBack();
                    break;
                case 17:
                    goToHealthRecord();
                    break;
                default:
                    // Reached only by request codes that none of the rows above use.
                    AntiShakeUtil.clearLimitQueue();
                    break;
            }
        }
    }

    /**
     * Reads loginIntengType, so callers must set it first. The same number becomes the request
     * code that onActivityResult switches on.
     */
    public void toLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("LoginIntentType", loginIntengType);
        startActivityForResult(intent, loginIntengType);
    }

    public boolean isLogin() {
        // Only a non-empty token counts as logged in. The header and each row that needs an
        // account rely on this check.
        return !TextUtils.isEmpty(UserCache.getAppUserToken());
    }
}
