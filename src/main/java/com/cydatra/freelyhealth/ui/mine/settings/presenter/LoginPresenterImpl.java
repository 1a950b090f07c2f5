/*
 * Runs phone-number login in two steps. getCapthon asks the model for a verification code for the
 * view's phone number and gives the returned code to the view. login sends the phone number and
 * the entered code. On success it signs the user into analytics and writes token, id, name, phone
 * and login type to the caches. It then replaces the locally stored user, notifies the view, and
 * finally initialises the support SDK and requests an IM token. Every model result comes back
 * through a CallBackListener, and failures go to showFailed.
 */
package com.cydatra.freelyhealth.ui.mine.settings.presenter;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.model.Captcha;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.contract.LoginContract;
import com.cydatra.freelyhealth.ui.mine.settings.model.LoginModelImpl;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

public class LoginPresenterImpl implements LoginContract.LoginPresenter {
    private static String TAG = "SettingsPresenterImpl";

    private LoginContract.LoginView loginView;
    private LoginModelImpl loginModel;

    public LoginPresenterImpl(LoginContract.LoginView settingsView) {
        this.loginView = settingsView;
        this.loginModel = new LoginModelImpl();
    }

    @Override
    public void getCapthon() {
        // The phone number is read from the view at call time; the captcha text the server returns
        // is handed to the view unchanged.
        loginModel.getCapthon(loginView.getPhoneNumber(), new CallBackListener<Captcha.CaptchaData>() {
            @Override
            public void onSuccess(Captcha.CaptchaData captchaData) {
                String captcha = captchaData.getCaptcha();
                loginView.clickGetVerifyCode(captcha);
            }

            @Override
            public void onFailed(String msg) {
                loginView.showFailed(msg);
            }
        });
    }

    @Override
    public void login() {
        loginModel.login(loginView.getPhoneNumber(), loginView.getVerifyCode(), new CallBackListener<User>() {
            @Override
            public void onSuccess(User user) {
                String token = user.getToken();
                String facepath = user.getFacepath();
                String id = user.getId();
                String name = user.getName();
                String phone = user.getPhone();
                String update = user.getUpdate();


                // The analytics sign-in uses the user id as the profile id.
                MobclickAgent.onProfileSignIn(id);//登录友盟统计

                LogUtil.i(TAG, "user===" + user.toString());
                // The caches are written before the view is notified at clickLogin, so code
                // reached from clickLogin can already read the new token, id and name.
                UserCache.setAppUserToken(token);
                UserCache.setAppUserID(id);
                UserCache.setAppServerType();
                UserCache.setAppUserName(name);

                LoginCache.setLoginCache(true);
                UserCache.setAppLoginType("Phone");
                UserCache.setAppPhoneNumber(phone);

                UserDaoUtils userDaoUtils = new UserDaoUtils(CommonApplication.getCommonApplicationContext());
                // The table is cleared before the insert, so afterwards the local store holds only
                // the user who just signed in.
                userDaoUtils.deleteAll();
                userDaoUtils.insertUser(user);

                // The view gets the token and update value before the IM token request starts, so
                // it learns of the login before that second request finishes.
                loginView.clickLogin(token, update);

                //初始化Udesk
                loginModel.initUdesk();
                //获取Im的Token
                loginModel.getImToken(token, new CallBackListener<String>() {
                    // showSuccess is called in both branches, so a failed IM token request does
                    // not block login; only a toast reports it. The IM token is not stored here.
                    @Override
                    public void onSuccess(String imToken) {
                        loginView.showSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.showToast("getImToken===" + msg);
                        loginView.showSuccess();
                    }
                });

            }

            // A failed login is reported to the view.
            @Override
            public void onFailed(String msg) {
                loginView.showFailed(msg);
            }
        });
    }
}
