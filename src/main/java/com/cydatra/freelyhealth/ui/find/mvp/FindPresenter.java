/*
 * Drives the find tab: it loads science articles and banners from the server, hands them to
 * IFindView, and turns banner taps into navigation to health-record, consultation, service and web
 * screens. Network calls take three routes: Rx observables registered through addDisposable with a
 * BaseObserver, Retrofit Calls on apiServer with enqueued callbacks, and one method that builds
 * its own Retrofit instance. Login is judged on each check by whether UserCache holds a non-empty
 * token. When it is missing, a method stores a code in loginIntengType and then calls toLogin,
 * which reads that field. The health-record entry goes through a locally stored flag, and possibly
 * a server password-status query, before opening a password validation or setup screen.
 */
package com.cydatra.freelyhealth.ui.find.mvp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.freelyhealth.model.ForumBannerList;
import com.cydatra.freelyhealth.model.ScienceInformationsList;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.retrofit_ui.API;
import com.cydatra.freelyhealth.retrofit_ui.RetrofitRequestManager;
import com.cydatra.freelyhealth.retrofit_ui.common.BaseObserver;
import com.cydatra.freelyhealth.retrofit_ui.common.BasePresenter;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.ui.main.activity.InsuranceActivity;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.PhysicalExaminationActivity;
import com.cydatra.freelyhealth.ui.main.activity.SubmitConsultationActivity;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.ui.mine.activity.SettingSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ValidateSecurityPasswordActivity;
import com.cydatra.freelyhealth.ui.mvp.TumorConsultationActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FindPresenter extends BasePresenter<IFindView> {
    /**
     * Shared between the navigation methods and toLogin: each caller sets it just before calling
     * toLogin, which sends it both as the LoginIntentType extra and as the request code, so
     * setting it after the call would send the previous value.
     */
    private int loginIntengType;

    public FindPresenter(IFindView baseView) {
        super(baseView);
    }

    /**
     * Always asks for the first page of 15 items. As in the overload below, failures reach the
     * view through showScienceListError.
     */
    public void getScienceInformationsList2(Context mContext) {
        String appUserToken = UserCache.getAppUserToken();
        RequestBody requestBody = null;
        String pageNo="1";
        String pageSize="15";

        // RequestManage packs the token, page and size, and getRequestBody wraps the result; the
        // other overload builds its body with a different helper.
        requestBody = RetrofitRequestManager.getRequestBody(RequestManage.getScienceInformationsList(appUserToken, pageNo, pageSize));


        // BaseObserver delivers either a parsed list to onSuccess or an error message string to
        // onError; both outcomes reach the view.
        addDisposable(apiServer.getScienceInformationsList2(requestBody), new BaseObserver<ScienceInformationsList>(baseView, true) {
            @Override
            public void onSuccess(ScienceInformationsList body) {
                LogUtil.d("css", "addDisposable body.toString()==" + body.toString());
                baseView.setScienceList(body);
            }

            @Override
            public void onError(String msg) {
                LogUtil.d("css", "addDisposableonError==" + msg.toString());
                baseView.showScienceListError(msg);

            }
        });
    }

    /**
     * Unlike the overload above, the caller chooses page and size, and a fresh Retrofit client
     * with a Gson converter is built on every call instead of using apiServer. The base URL is
     * passed through FreelyHealthConfig.serverUrl before use.
     */
    public void getScienceInformationsList(Context mContext, String pageNo, String pageSize) {
        String appUserToken = UserCache.getAppUserToken();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FreelyHealthConfig.serverUrl("https://api.health-app.example/client-api-1.0/api/client/services/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API.WAZApi request = retrofit.create(API.WAZApi.class);

        // The token, page and size are turned into a RequestBody directly by
        // RetrofitRequestManager rather than through RequestManage.
        RequestBody body = RetrofitRequestManager.getScienceInformationsList2(appUserToken, pageNo, pageSize);

        LogUtil.d("css", "body.toString()==" + body.toString());
        Call<ScienceInformationsList> call = request.getScienceInformationsList(body);
        call.enqueue(new Callback<ScienceInformationsList>() {
            @Override
            public void onResponse(Call<ScienceInformationsList> call, Response<ScienceInformationsList> response) {
                // Retrofit routes HTTP error statuses here, not to onFailure, and body() is null
                // for them, so the view can receive null.
                baseView.setScienceList(response.body());
                LogUtil.d("css", "getScienceInformationsList response.body===" + response.body());
            }

            @Override
            public void onFailure(Call<ScienceInformationsList> call, Throwable t) {
                // Failures are logged and passed to the view.
                LogUtil.d("css", "getScienceInformationsList onFailure response.body===" + t.toString());
                baseView.showScienceListError(t.toString());

            }
        });
    }

    /**
     * Callback-style banner load (page "1"); the view gets whatever body arrives, including null
     * on an HTTP error status.
     */
    public void getMainBannerList() {

        String appUserToken = UserCache.getAppUserToken();
        RequestBody body = RetrofitRequestManager.getRequestBody(RequestManage.getMainBannerList(appUserToken, "1"));

        LogUtil.d("css", "body.toString()==" + body.toString());
        Call<ForumBannerList> call = apiServer.getMainBannerList(body);
        call.enqueue(new Callback<ForumBannerList>() {
            @Override
            public void onResponse(Call<ForumBannerList> call, Response<ForumBannerList> response) {
                baseView.setBannerList(response.body());
                LogUtil.d("css", "getMainBannerList response.body===" + response.body());
            }

            @Override
            public void onFailure(Call<ForumBannerList> call, Throwable t) {
                // Network failures are only logged; the view is not told.
                LogUtil.d("css", "getMainBannerList onFailure response.body===" + t.toString());
            }
        });

    }


    /**
     * Issues the same banner request as getMainBannerList but through an Rx observable; onError
     * only logs, so the view keeps its old banners on failure.
     */
    public void getFindBannerListObversable() {
        String appUserToken = UserCache.getAppUserToken();
        RequestBody requestBody = RetrofitRequestManager.getRequestBody(RequestManage.getMainBannerList(appUserToken, "1"));

        addDisposable(apiServer.getMainBannerListObservable(requestBody), new BaseObserver<ForumBannerList>(baseView, true) {
            @Override
            public void onSuccess(ForumBannerList body) {
                baseView.setBannerList(body);
                LogUtil.d("css", "getFindBannerListObversable addDisposable body.toString()==" + body.toString());
            }

            @Override
            public void onError(String msg) {
                LogUtil.d("css", "getFindBannerListObversable addDisposableonError==" + msg.toString());
            }
        });
    }

    /**
     * Opens the destination for a tapped banner. Only banners whose skip is "1" lead anywhere: an
     * empty URL is routed by matching the subtitle, and a non-empty URL opens a web page.
     */
    public void onBannnerItemClick(Context mContext,List<ForumBanner> bannerList, int position) {
        if (bannerList.size() <= 0) {
            return;
        }
        AntiShakeUtil antiShakeUtil = new AntiShakeUtil();
        // Returns early when the anti-shake check reports true for this banner's id, so the tap is
        // ignored.
        if (antiShakeUtil.check(bannerList.get(position).getId())) {
            return;
        }
        ForumBanner forumBanner = bannerList.get(position);
        String skip = forumBanner.getSkip();
        String url = forumBanner.getUrl();
        // A null URL is turned into "" so the emptiness test below sends the banner to the
        // subtitle matching instead of the web-page branch.
        if (url == null) {
            url = "";
        }
        String subtitle = forumBanner.getSubtitle();
        String imgpath = forumBanner.getImgpath();
        String description = forumBanner.getDescription();
        LogUtil.d("cydatra_MainBanner", "forumBanner.toString()==" + forumBanner.toString());
        if (skip.equals("1")) {
            // An empty URL means a native screen chosen by subtitle; a subtitle that is empty or
            // matches none of the strings below opens nothing.
            if (TextUtils.isEmpty(url)) {

                // 健康档案
                if (!TextUtils.isEmpty(subtitle)) {
                    if (subtitle.equals("家庭健康档案智能管理") | subtitle.equals("健康档案")) {
                        goToHealthRecord1(mContext);
                    }
                    // 健康问题免费问，就医不迷茫
                    else if (subtitle.equals("健康问题免费问，就医不迷茫") | subtitle.equals("免费咨询")) {
                        goToKefu(mContext);
                    }
                    //打通健康管理最后一公里
                    else if (subtitle.equals("打通健康管理最后一公里") | subtitle.equals("大病精准全案服务")) {
                        toManagerService(mContext);
                    }
                    //实名专家
                    else if (subtitle.equals("实名专家")) {
                        goToTeam(mContext);
                    }
                    //私人医生个性化定制健康方案
                    else if (subtitle.equals("私人医生个性化定制健康方案") | subtitle.equals("会诊申请")) {
                        toVideoAppointment(mContext);
                    }
                    //关爱健康 直医与你同行
                    else if (subtitle.equals("关爱健康，直医与你同行")||subtitle.contains("体检")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, PhysicalExaminationActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            } else {
                // With a URL, the page opens in InsuranceActivity; description fills both the
                // description and shareContent extras, and subtitle and imgpath serve as the share
                // title and image.
                Intent intent = new Intent(mContext, InsuranceActivity.class);
                intent.putExtra("shareTitle", subtitle);
                intent.putExtra("loadUrl", url);
                intent.putExtra("shareImageUrl", imgpath);
                intent.putExtra("description", description);
                intent.putExtra("shareContent", description);
                mContext.startActivity(intent);

            }
        }
    }

    //是否打开健康档案密码检测开关
    public void goToHealthRecord1(Context mContext) {
        if (isLogin()) {
            // Only the first user row in the local database is consulted.
            List<User> users = new UserDaoUtils(mContext).queryAllUser();
            if (users != null && users.size() > 0) {
                String pwdonoff = users.get(0).getPwdonoff();
                // "0" asks the server whether a password exists, "1" opens the records directly,
                // and "2" goes to password validation; any other value does nothing.
                if (pwdonoff.equals("0")) {
                    getHasPasswdStatus(mContext);
                } else if (pwdonoff.equals("1")) {
                    mContext.startActivity(new Intent(mContext, HealthRecordsActivity.class));
                } else if (pwdonoff.equals("2")) {
                    goToValidatePassword(mContext);
                }
            } else {
                ToastUtil.showToast("没有用户信息");
            }
        } else {
            loginIntengType = 17;
            toLogin(mContext);
        }
    }

    /**
     * Queries the server for password status and, in the callback, opens either password setup or
     * validation; without a token it sends the user to login with code 18.
     */
    public void getHasPasswdStatus(Context mContext) {
        BaseAllRequest<UserPasswordInfo> baseAllRequest = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo bean) {
                try {
                    LogUtil.i("FindPresenter", " UserPasswordInfo   getUserInfo()   AppUserInfo===" + bean.toString());
                    String returncode = bean.getReturncode();
                    String msg = bean.getMsg();
                    // Only returncode "10000" goes on to read hasPasswd; any other code shows the
                    // server's msg as a toast. hasPasswd "0" leads to setup, "1" to validation,
                    // and other values do nothing.
                    if (returncode.equals("10000")) {
                        String hasPasswd = bean.getData().getHasPasswd();
                        if (hasPasswd.equals("0")) {
                            goToSettingPassword(mContext);
                        } else if (hasPasswd.equals("1")) {
                            goToValidatePassword(mContext);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        String appUserToken = UserCache.getAppUserToken();
        if (!TextUtils.isEmpty(appUserToken)) {
            baseAllRequest.startBaseAllRequest("", RequestManage.getHasPasswdStatus(appUserToken));
        } else {
            loginIntengType = 18;
            toLogin(mContext);
        }
    }




    /** 联系客服 */
    public void goToKefu(Context mContext) {
        // Logged-in users go straight to customer service; otherwise login is started with code 9.
        if (isLogin()) {
            AppUtils.startCustomService(mContext, "");
        } else {
            loginIntengType = 9;
            toLogin(mContext);
        }
    }

    /** 实名专家团 */
    public void goToTeam(Context mContext) {

        // TumorConsultationActivity is opened with an empty reportUrl, and no login check is made.
        Intent intent = new Intent(mContext, TumorConsultationActivity.class);
        intent.putExtra("reportUrl", "");
        mContext.startActivity(intent);
    }

    /** 大病精准全案管理 */
    public void toManagerService(Context mContext) {
        // Opens without a login check and shares its target activity with toVideoAppointment; the
        // two differ only in page, title, goods id and INTENT_TYPE (1 here, 3 there).
        Intent intent = new Intent(mContext, MedicalServiceDetailsActivity.class);
        intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/index.html");
        intent.putExtra("title", "全案管理服务");
        intent.putExtra("goodsID", "284f65fe-124d-11e9-9bda-00163e0ea421");
        intent.putExtra("INTENT_TYPE", 1);
        mContext.startActivity(intent);
    }

    /** 会诊申请 */
    public void toVideoAppointment(Context mContext) {
        Intent intent = new Intent(mContext, MedicalServiceDetailsActivity.class);
        intent.putExtra("loadUrl", "https://api.health-app.example/h5/mealDetails/servicePack/expertConsult.html");
        intent.putExtra("title", "视频会诊");
        intent.putExtra("goodsID", "284f6734-124d-11e9-9bda-00163e0ea421");
        intent.putExtra("INTENT_TYPE", 3);
        mContext.startActivity(intent);
    }

    /** 验证健康档案密码 */
    public void goToValidatePassword(Context mContext) {
        // Login is checked again because this method is also called directly from
        // goToHealthRecord1 and from the password-status callback.
        if (isLogin()) {
            Intent intent = new Intent(mContext, ValidateSecurityPasswordActivity.class);
            mContext.startActivity(intent);
        } else {
            loginIntengType = 19;
            toLogin(mContext);
        }
    }

    /** 设置健康档案密码 */
    public void goToSettingPassword(Context mContext) {
        if (isLogin()) {
            Intent intent = new Intent(mContext, SettingSecurityPasswordActivity.class);
            mContext.startActivity(intent);
        } else {
            loginIntengType = 18;
            toLogin(mContext);
        }
    }

    /** 前往登录界面 */
    public void toLogin(Context mContext) {
        // Does nothing when a token exists. Otherwise the context must be a HomeTabActivity, since
        // it is cast to start login for a result, with loginIntengType as the request code.
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", loginIntengType);
            ((HomeTabActivity) mContext).startActivityForResult(intent, loginIntengType);
        }
    }

    /** 是否登录 */
    public boolean isLogin() {
        String token = UserCache.getAppUserToken();
        if (token != null && !TextUtils.isEmpty(token)) {
            return true;
        }
        return false;
    }


    /** 前往会话页 */
    public void toCustomService(Context mContext) {
        if (isLogin()) {
            AppUtils.startCustomService(mContext, "");
        } else {
            loginIntengType = 7;
            toLogin(mContext);
        }
    }

    /**
     * Repeats the toLogin logic inline with fixed code 9 and leaves loginIntengType unchanged;
     * logged-in users open SubmitConsultationActivity.
     */
    public void goToSubmitConsultation(Context mContext){
        if (TextUtils.isEmpty(UserCache.getAppUserToken())) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("LoginIntentType", 9);
            ((HomeTabActivity) mContext).startActivityForResult(intent, 9);
        } else {
            Intent intent1 = new Intent(mContext, SubmitConsultationActivity.class);
            mContext.startActivity(intent1);
        }
    }
}
