/*
 * Backs phone login against the server through BaseAllRequest. getCapthon sends the encrypted
 * phone number to get a captcha, and login exchanges phone and captcha for a User and fills
 * UserCache and LoginCache. getImToken uses a token to fetch an IM token and then connects RongIM
 * through initRongIM. initUdesk configures the Udesk SDK from stored preferences and UserCache.
 * Each request handler treats only returncode "10000" as success, and initRongIM and initUdesk
 * read the user ID, name, face path, token and phone that login writes to UserCache.
 */
package com.cydatra.freelyhealth.ui.mine.settings.model;

import android.net.Uri;
import android.text.TextUtils;

import cn.udesk.PreferenceHelper;
import cn.udesk.UdeskSDKManager;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.freelyhealth.common.Constants;
import com.cydatra.freelyhealth.model.AppUserInfo;
import com.cydatra.freelyhealth.model.Captcha;
import com.cydatra.freelyhealth.model.ImToKen;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.contract.LoginContract;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.BackAES;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LoginModelImpl implements LoginContract.LoginModel {

    private static String TAG = "LoginModelImpl";

    @Override
    public void getCapthon(String phoneNumber, final CallBackListener<Captcha.CaptchaData> callBackListener) {
        // The handler is built before encryption so the request is started only after the phone
        // number is encrypted. A non-success code both reports msg through onFailed and toasts it.
        // An exception, including a null captcha or returncode, reports its text through onFailed.
        BaseAllRequest<Captcha> request = new BaseAllRequest<Captcha>(){
            @Override
            public void onRequest(Captcha captcha) {
                try {
                    LogUtil.i(TAG," GetCaptchaRequest()   captcha==="+captcha.toString());
                    String returncode = captcha.getReturncode();
                    String msg = captcha.getMsg();
                    if(returncode.equals("10000")){
                        Captcha.CaptchaData data = captcha.getData();
                        callBackListener.onSuccess(data);
                    }else {
                        callBackListener.onFailed(msg);
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    callBackListener.onFailed(e.toString());
                    e.printStackTrace();
                }
            }
        };
        try {
            // The phone number goes to the server only in encrypted form. If encryption throws,
            // the exception is printed and no request is sent, so callBackListener is never
            // called.
            byte[] encrypt = BackAES.encrypt(phoneNumber, BackAES.sKey, 1);
            // The ciphertext bytes become a String in the platform default charset before being
            // passed to RequestManage.getCaptCha.
            String  phone = new String(encrypt);
            LogUtil.i(TAG,"phoneNumber=="+phoneNumber+"phone=="+phone);
            request.startBaseAllRequest("",RequestManage.getCaptCha(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void login(String phone, String captcha, final CallBackListener<User> callBackListener) {

        new BaseAllRequest<AppUserInfo>(){
            @Override
            public void onRequest(AppUserInfo userInfo) {
                try{
                    LogUtil.i(TAG," loginByPhone()   AppUserInfo==="+userInfo.toString());
                    String returncode = userInfo.getReturncode();
                    String msg = userInfo.getMsg();
                    // Every cache write below happens before onSuccess, so a listener that reads
                    // UserCache or LoginCache already sees the new session: token, ID, face path,
                    // name, phone, the logged-in flag and the login type "Phone".
                    if(returncode.equals("10000")){
                        User data = userInfo.getData();
                        String token = data.getToken();
                        String facepath = data.getFacepath();
                        String id = data.getId();
                        UserCache.setAppFacePath(facepath);
                        // The server token, not the user ID, is passed to MobclickAgent as the
                        // profile sign-in identifier.
                        MobclickAgent.onProfileSignIn(token);
                        String phone = data.getPhone();
                        LogUtil.i(TAG,"user==="+data.toString());
                        UserCache.setAppUserToken(token);
                        UserCache.setAppUserID(id);
                        UserCache.setAppServerType();
                        UserCache.setAppUserName(data.getName());
                        LoginCache.setLoginCache(true);
                        UserCache.setAppLoginType("Phone");
                        UserCache.setAppPhoneNumber(phone);
                        callBackListener.onSuccess(data);

                    }else {
                        // A non-success code reports msg through onFailed and also toasts it, so a
                        // listener that toasts too shows the message twice.
                        callBackListener.onFailed(msg);
                        ToastUtil.showToast(msg);
                    }
                }catch (Exception e){
                    callBackListener.onFailed(e.toString());
                    e.printStackTrace();
                }

            }
        }.startBaseAllRequest("", RequestManage.loginByCaptcha(phone,captcha));


    }


    /**
     * Fetches the IM token, caches it, then connects RongIM. The callback fires from that
     * connect, or reports a failure on a non-success code or an exception here.
     */
    public void getImToken(String token, final CallBackListener<String> callBackListener){

        new BaseAllRequest<ImToKen>(){
            @Override
            public void onRequest(ImToKen imToKen) {
                LogUtil.d(TAG,"IMTokenRequest receive:"+imToKen.toString());
                try {
                    String returncode = imToKen.getReturncode();
                    String msg = imToKen.getMsg();
                    LogUtil.d(TAG,"IMTokenRequest.equals(10000)=="+returncode.equals("10000"));
                    // On success the IM token is cached first. getImToken's onSuccess comes later,
                    // from the RongIM connect callback, and not from this handler.
                    if(returncode.equals("10000")){
                        String imtoken = imToKen.getData().getImtoken();
                        UserCache.setAppImToken(imtoken);
                        initRongIM(imtoken,callBackListener);
                    }else {
                        callBackListener.onFailed(msg);
                        ToastUtil.showToast(msg);
                    }
                    // This log runs after either branch but is skipped when an exception is thrown
                    // above.
                    LogUtil.d(TAG,"returncode="+returncode+",msg="+msg);
                } catch (Exception e) {
                    callBackListener.onFailed(e.toString());
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getIMToken(token));
    }


    private void initRongIM(String imtoken, final CallBackListener<String> callBackListener) {

        // RongIM.connect answers asynchronously. onSuccess refreshes the local user info cache,
        // onError forwards the error code's text to onFailed, and onDatabaseOpened does nothing.
        RongIM.connect(imtoken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("Test","onSuccess()"+s);
                // AppUtils.sendMsg is called with the cached user ID only while
                // UserCache.getIsSend() is empty.
                if(TextUtils.isEmpty(UserCache.getIsSend())){
                    AppUtils.sendMsg(UserCache.getAppUserID(),"");
                }else{
                    LogUtil.d("Test","not need send");
                }

                String appUserID = UserCache.getAppUserID();
                String appUserName = UserCache.getAppUserName();
                String appFacePath = UserCache.getAppFacePath();
                try {
                    // If the sleep is interrupted, the exception is printed and callBackListener
                    // gets neither onSuccess nor onFailed.
                    Thread.sleep(1);
                    // The cached face path is parsed as the avatar URI of the UserInfo built from
                    // the cached ID and name, which RongIM then uses to refresh its user info
                    // cache.
                    Uri uri = Uri.parse(appFacePath);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(appUserID,appUserName,uri));
                    callBackListener.onSuccess("Success");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                callBackListener.onFailed(connectionErrorCode.toString());
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }


    /**
     * Initializes the Udesk SDK with the configured domain, secret key and app ID, then picks an
     * sdk token and stores it, along with those three values, in the init_base_name preferences.
     */
    public void initUdesk(){
        //初始化UdeSK
        UdeskSDKManager.getInstance().initApiKey(CommonApplication.getCommonApplicationContext(), Constants.UDESK_DOMAIN,
                Constants.UDESK_SECRETKEY, Constants.UDESK_AppId);
        // The sdk token is chosen in this order: the user's app token if it is non-empty, else the
        // stored sdktoken, else a new random UUID. For example, with no app token and nothing
        // stored, a UUID is generated and written back, so the next call without a token reuses
        // it.
        String sdktoken = PreferenceHelper.readString(CommonApplication.getCommonApplicationContext(), "init_base_name", "sdktoken");
        if(TextUtils.isEmpty(sdktoken)){
            sdktoken  = UUID.randomUUID().toString();
        }
        String token = UserCache.getAppUserToken();
        if(!TextUtils.isEmpty(token)){
            sdktoken = token;
        }

        String phone = UserCache.getAppPhoneNumber();
        String appUserName = UserCache.getAppUserName();
        Map<String, String> info = new HashMap<String, String>();
        info.put("sdk_token", sdktoken);
        info.put("nick_name",appUserName);
        info.put("cellphone",phone);
        info.put("description",phone);
        LogUtil.i("initUdesk","phone======================================="+phone);
        // Domain, secret key and app ID go into the same init_base_name preference file as the
        // sdktoken.
        saveDoamiandKey(Constants.UDESK_DOMAIN,Constants.UDESK_SECRETKEY, Constants.UDESK_AppId);
        PreferenceHelper.write(CommonApplication.getCommonApplicationContext(), "init_base_name", "sdktoken",sdktoken);
        LogUtil.i(TAG,"setUserInfo======================================="+phone);
    }
    /**
     * The secret key is stored under the key "appkey", so readers of these preferences must look
     * it up by that name.
     */
    private void saveDoamiandKey(String domain, String secretkey, String appId) {
        PreferenceHelper.write(CommonApplication.getCommonApplicationContext(), "init_base_name", "domain", domain);
        PreferenceHelper.write(CommonApplication.getCommonApplicationContext(), "init_base_name", "appkey", secretkey);
        PreferenceHelper.write(CommonApplication.getCommonApplicationContext(), "init_base_name", "appid", appId);
    }



}
