/*
 * Runs the phone-number and SMS-code login screen: it checks the typed number and the agreement
 * checkbox, then hands the work to a LoginPresenterImpl, which takes no arguments and can read the
 * inputs through the LoginContract.LoginView getters. The presenter answers through
 * clickGetVerifyCode, clickLogin, showSuccess and showFailed. clickLogin stores updateStatus, and
 * startLogin reads it when showSuccess arrives, so the profile-setup route is only taken if
 * clickLogin ran first. The screen registers with the default EventBus in onCreate and unregisters
 * in onDestroy. startLogin posts HomePageEvent messages whose state code depends on the
 * LoginIntentType extra read in initData.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.SocializeUtils;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.AppCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.model.AppUserInfo;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.ui.ConsultationAgreementActivity;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.settings.contract.LoginContract;
import com.cydatra.freelyhealth.ui.mine.settings.presenter.LoginPresenterImpl;
import com.cydatra.freelyhealth.ui.mvp.SettingUserInfoActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.TimeButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    /**
     * Agreement checkbox: requesting a code and logging in are both refused while it is unchecked,
     * and initView starts it unchecked.
     */
    @BindView(R.id.choiceIv)
    CheckBox choiceIv;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.agreement_tv2)
    TextView agreementTv2;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.verifyCodeEdit)
    EditTextWithCompound verifyCodeEdit;
    /**
     * initView looks this up again and calls its onCreate before any click can reach it;
     * getCaptcha and getPhoneNumber both call its onClick.
     */
    @BindView(R.id.verifyCodeBtn)
    TimeButton verifyCodeBtn;
    @BindView(R.id.loginBtn)
    Button loginBtn;

    /**
     * Value of the LoginIntentType extra, -1 when the extra is absent; startLogin switches on it
     * to choose where to go after a successful login.
     */
    private int intentType;
    private String TAG = "LoginActivity";
    private ProgressDialog dialog;
    private LoginPresenterImpl loginPresenter;
    BaseAllRequest<AppUserInfo> loginUserRequest;

    /**
     * Last number that passed the checks in login or getCaptcha, stored before the presenter is
     * called; clickGetVerifyCode compares it against a fixed number.
     */
    private String phone = "";
    /**
     * Kept in sync by the checkbox listener, and also refreshed from choiceIv.isChecked() right
     * before each check, so the live checkbox state is what counts.
     */
    private boolean isChecked = true;
    /**
     * Filled in by clickLogin; when it equals "0", startLogin opens SettingUserInfoActivity and
     * ignores intentType.
     */
    private String updateStatus = "";

    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 2) {
                Toast.makeText(LoginActivity.this, "登陆成功", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 3) {
                Toast.makeText(LoginActivity.this, "退出登陆成功", Toast.LENGTH_SHORT).show();
            }
        }
    };
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        mContext = this;
        // Registration works because this class has a @Subscribe method; onDestroy undoes it.
        EventBus.getDefault().register(this);

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // The presenter is given this view and calls back into the LoginContract.LoginView methods
        // further down.
        loginPresenter = new LoginPresenterImpl(this);
        initView();
        initData();

        // Resets the coupon status in UserCache to "0" each time this screen is created.
        UserCache.setGetCouponStatus("0");
    }


    private void initView() {
        phoneEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        phoneEdit.setRightful(null);
        verifyCodeEdit.setInPutType(InputType.TYPE_CLASS_NUMBER);
        verifyCodeEdit.setRightful(null);
        // Reassigns the field that ButterKnife already bound to the same id, then runs the
        // button's own onCreate.
        verifyCodeBtn = (TimeButton) findViewById(R.id.verifyCodeBtn);
        verifyCodeBtn.onCreate();
        verifyCodeBtn.setEnabled(true);
        // Warns while the user types but never blocks or edits the text: shorter input passes
        // silently, exactly 11 characters trigger a pattern check, and more than 11 show the
        // warning on every further change.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts spaces while the check below strips them, so "138 1234 56" (11
                // characters, 9 digits) reaches the pattern check and fails it.
                int length = s.length();
                if (length == 11) {
                    String phoneNumber = phoneEdit.getText().toString().replace(" ", "").replace(" ", "");
                    if (!StringUtil.isPhone(phoneNumber)) {
                        ToastUtil.showToast(R.string.toast_input_phonenumber);
                        return;
                    }
                } else if (length > 11) {
                    ToastUtil.showToast(R.string.toast_input_phonenumber);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Shown by loginByCaptcha; closed by clickGetVerifyCode, clickLogin, showFailed and
        // onDestroy.
        dialog = new ProgressDialog(this);


        // Unchecked at start, so the user has to tick the agreement before either button goes
        // ahead.
        choiceIv.setChecked(false);
        choiceIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
                isChecked = ischecked;
            }
        });
    }

    private void initData() {
        setHeadTitle(R.string.login);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // A missing extra gives -1, which falls to the default branch of startLogin and just
        // finishes.
        intentType = getIntent().getIntExtra("LoginIntentType", -1);
    }

    /**
     * Checks in order: non-empty phone, non-empty code, phone pattern, then the agreement
     * checkbox. It shows a toast and stops at the first failure.
     */
    public void login() {
        String phone = phoneEdit.getText().toString().replace(" ", "");
        String captcha = verifyCodeEdit.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(R.string.toast_input_phonenumber);
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast(R.string.verifycode_hint);
            return;
        }
        phone = phone.replace(" ", "");
        if (!StringUtil.isPhone(phone)) {
            ToastUtil.showToast(R.string.toast_input_phonenumber);
            return;
        }
        // Only the phone is stored; the presenter can read the code again through getVerifyCode.
        this.phone = phone;
        isChecked = choiceIv.isChecked();
        if (!isChecked) {
            ToastUtil.showToast("请先阅读用户协议,并勾选同意");
            return;
        }
        loginByCaptcha(phone, captcha);
    }

    @Subscribe
    public void onEventMainThread(HomePageEvent event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister only runs while registration is still in place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes the progress dialog so it does not outlive the activity.
        SocializeUtils.safeCloseDialog(dialog);
    }


    /**
     * Only checks that the number, with spaces removed, is exactly 11 characters long, not the
     * StringUtil.isPhone pattern that login uses. So a number login would reject can still get a
     * code request here.
     */
    public void getCaptcha() {
        String phone = phoneEdit.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.showToast(R.string.toast_input_phonenumber);
        } else {
            verifyCodeBtn.onClick();
            this.phone = phone;
            // The call passes no number; this.phone was set just above and the view getters expose
            // the fields.
            loginPresenter.getCapthon();
            verifyCodeBtn.setClickable(true);
        }
    }

    /**
     * Shows the dialog and hides the keyboard before the presenter call. Its arguments are not
     * passed on, because the presenter's login takes none.
     */
    public void loginByCaptcha(String phone, String captcha) {
        SocializeUtils.safeShowDialog(dialog);
        hideSoftKeyboard(this);
        loginPresenter.login();
    }


    /**
     * Chooses the next screen after login. updateStatus "0" overrides everything else: it posts
     * state code 1 and opens SettingUserInfoActivity. Otherwise intentType 0 posts state code 1
     * and closes, and 1 restarts HomeTabActivity. Values 3 to 19, except 14, post state code 107
     * and return RESULT_OK. Anything else, such as -1, 2 or 14, just finishes.
     */
    public void startLogin() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(updateStatus) && updateStatus.equals("0")) {
            HomePageEvent event = new HomePageEvent();
            event.setMessage("HomePage");
            event.setStateCode(1);
            EventBus.getDefault().post(event);
            intent.setClass(this, SettingUserInfoActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        switch (intentType) {
            case 0:
                HomePageEvent event4 = new HomePageEvent();
                event4.setMessage("HomePage");
                event4.setStateCode(1);
                EventBus.getDefault().post(event4);
                finish();
                break;
            case 1:
                intent.setClass(this, HomeTabActivity.class);
                // Together NEW_TASK and CLEAR_TASK drop every activity of the existing task, so
                // Back cannot return to this screen or whatever opened it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                HomePageEvent event = new HomePageEvent();
                event.setMessage("HomePage");
                event.setStateCode(107);
                EventBus.getDefault().post(event);
                // Set before finish so the caller's onActivityResult gets RESULT_OK; the intent
                // carries no extras.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                finish();
                break;
        }
    }


    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public static void hideSoftKeyboard(Activity activity) {
        // The window token comes from the focused view; with nothing focused the call is skipped
        // and the keyboard stays as it is.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Both agreement links open the same agreement screen. The code button applies the same
     * checkbox rule as login, with its own toast text.
     */
    @OnClick({R.id.agreement_tv, R.id.agreement_tv2, R.id.verifyCodeBtn, R.id.loginBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_tv:
            case R.id.agreement_tv2:
                ConsultationAgreementActivity.start(this, false);
                break;
            case R.id.verifyCodeBtn:
                isChecked = choiceIv.isChecked();
                if (!isChecked) {
                    ToastUtil.showToast("请先阅读用户隐私协议,并勾选同意");
                    return;
                }
                getCaptcha();
                break;
            case R.id.loginBtn:
                login();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page start/end and resume/pause calls are kept paired across onResume and
        // onPause so each visit is timed.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * If this arrives before clickLogin has set updateStatus, routing falls through to the
     * intentType branches.
     */
    @Override
    public void showSuccess() {
        startLogin();
    }

    @Override
    public void showFailed(String msg) {
        SocializeUtils.safeCloseDialog(dialog);
        ToastUtil.showToast(msg);
    }

    @Override
    public String getPhoneNumber() {
        verifyCodeBtn.onClick();
        return phoneEdit.getText().toString().replace(" ", "");
    }

    @Override
    public void clickGetVerifyCode(String captchaCode) {
        SocializeUtils.safeCloseDialog(dialog);
        hideSoftKeyboard(this);
        verifyCodeEdit.setFocusable(true);
        verifyCodeEdit.requestFocus();

        String type = AppCache.getVersionTypee();
        if (type!=null&&!TextUtils.isEmpty(type)) {
            if (type.equals("0")|type.equals("1")) {
                    verifyCodeEdit.setText(captchaCode);
            }
        }else  if (!FreelyHealthConfig.RELEASE) {
                verifyCodeEdit.setText(captchaCode);
        }
        LogUtil.d("css",phone+"   2222222222captchaCode received");
        if (phone.equals("19900000000")){
            verifyCodeEdit.setText(captchaCode);
        }
    }

    @Override
    public void clickLogin(String accessToken, String updateStatus) {
        this.updateStatus = updateStatus;
        SocializeUtils.safeCloseDialog(dialog);
        hideSoftKeyboard(this);
    }

    @Override
    public String getVerifyCode() {
        return verifyCodeEdit.getText().toString();
    }

    @Override
    public String getChoiceStatus() {
        return null;
    }
}
