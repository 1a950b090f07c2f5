/*
 * Runs the first step of a forgotten-security-password flow. It fills the phone field from the
 * first locally stored user, asks the server to send an SMS code, and checks the phone and code
 * before opening SettingSecurityPasswordActivity. Clicks on the code button and the next button
 * both go through onViewClicked, which first asks AntiShakeUtil whether to ignore the click.
 * getVerifyCode leads to getCaptcha, which encrypts the phone before sending it. validateCaptcha
 * checks input locally, shows the shared progress dialog, and sends the plain phone with the app
 * user token; both replies succeed only when returncode equals the string "10000".
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.SocializeUtils;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.Captcha;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.BackAES;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.custom.EditTextWithCompound;
import com.cydatra.medicallib.view.custom.TimeButton;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.phoneStr)
    TextView phoneStr;
    @BindView(R.id.phoneEdit)
    EditTextWithCompound phoneEdit;
    @BindView(R.id.codeStr)
    TextView codeStr;
    @BindView(R.id.verifyCodeEdit)
    EditTextWithCompound verifyCodeEdit;
    @BindView(R.id.verifyCodeBtn)
    TimeButton verifyCodeBtn;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    private String TAG = "ForgetPasswordActivity";
    private ProgressDialog dialog;
    /**
     * Hold the last phone and code read from the fields; the methods also receive them as
     * parameters.
     */
    private String phone = "";
    private String capthon = "";
    /**
     * One instance per activity; its static limit queue is cleared in onDestroy.
     */
    AntiShakeUtil util = new AntiShakeUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must happen before initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        mContext = this;
        SealAppContext.getInstance().pushActivity(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        phoneEdit.setInPutType(2);
        phoneEdit.setRightful(null);
        verifyCodeEdit.setInPutType(2);
        verifyCodeEdit.setRightful(null);
        // Re-fetches the view ButterKnife already bound under this id, then calls onCreate and
        // enables it before first use.
        verifyCodeBtn = findViewById(R.id.verifyCodeBtn);
        verifyCodeBtn.onCreate();
        verifyCodeBtn.setEnabled(true);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Counts raw characters, spaces included, while the format check below strips
                // spaces. At exactly 11 characters an invalid number shows a toast, and any length
                // above 11 always shows it.
                int length = s.length();//获取输入的长度
                if (length == 11) {
                    //判断手机格式是否正确
                    if (!StringUtil.isPhone(phoneEdit.getText()
                            .toString()
                            .replace(" ", "").replace(" ", ""))) {
                        ToastUtil.showToast(R.string.toast_input_phonenumber);
                    }
                } else if (length > 11) {
                    ToastUtil.showToast(R.string.toast_input_phonenumber);
                }
            }
        });
        // Created once and reused by both requests; onDestroy closes it.
        dialog = new ProgressDialog(this);
    }

    private void initData() {
        setHeadTitle(getString(R.string.forget_security_password));
        setHeadleftBackgraud(R.drawable.icon_returned);
        UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
        List<User> allUser = userDaoUtils.queryAllUser();
        // Expects at least one stored user; on an empty list, get(0) throws and onCreate does not
        // finish.
        User user = allUser.get(0);
        String phoneNember = user.getPhone();
        phoneEdit.setText(phoneNember);
        // Only disables clicks; the stored number is still what onViewClicked and getVerifyCode
        // read later.
        phoneEdit.setClickable(false);
    }

    @OnClick({R.id.verifyCodeBtn, R.id.nextBtn})
    public void onViewClicked(View view) {
        // When util.check reports this id, the click is ignored.
        if (util.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.verifyCodeBtn:
                getVerifyCode();
                break;
            case R.id.nextBtn:
                // The next button trims the ends of the text, while getVerifyCode removes spaces
                // inside the number instead.
                phone = phoneEdit.getText().toString().trim();
                capthon = verifyCodeEdit.getText().toString().trim();
                LogUtil.d(TAG, "phone==" + phone);
                validateCaptcha(phone, capthon);
                break;
        }
    }

    public void getVerifyCode() {
        phone = phoneEdit.getText()
                .toString()
                .replace(" ", "");
        if (StringUtil.isPhone(phone)) {
            // Clickable acts as an in-flight flag. It is cleared before the request and set back
            // at the end of getCaptcha once the request has been started.
            if (verifyCodeBtn.isClickable()) {
                verifyCodeBtn.setClickable(false);
                getCaptcha(phone);
            }
        } else {
            ToastUtil.showToast("请输入正确的手机号码");
        }
    }

    public void getCaptcha(final String phone) {
        // Runs the button's own onClick before the request is built, whatever the request's
        // outcome.
        verifyCodeBtn.onClick();
        BaseAllRequest<Captcha> request = new BaseAllRequest<Captcha>() {
            @Override
            public void onRequest(Captcha captcha) {
                try {
                    SocializeUtils.safeCloseDialog(dialog);
                    hideSoftKeyboard(ForgetPasswordActivity.this);
                    LogUtil.i(TAG, " GetCaptchaRequest()   captcha===" + captcha.toString());
                    String returncode = captcha.getReturncode();
                    String msg = captcha.getMsg();
                    // Only returncode "10000" counts as success; any other code shows the server's
                    // msg. A null returncode throws, and the catch below only prints it.
                    if (returncode.equals("10000")) {
                        String captcha1 = captcha.getData().getCaptcha();
                        verifyCodeEdit.setFocusable(true);
                        verifyCodeEdit.requestFocus();
                        // Outside release builds the returned code is filled in automatically. The
                        // phone literal check below does the same in every build.
                        if (!FreelyHealthConfig.RELEASE) {
                            verifyCodeEdit.setText(captcha1);
                        }
                        if (phone.equals("13900000000")) {
                            verifyCodeEdit.setText(captcha1);
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        try {
            // Encrypts the phone with BackAES.sKey and turns the bytes into a String with the
            // platform default charset before sending. Any failure here is only printed, and the
            // button is still made clickable again below.
            byte[] phonenUmber = BackAES.encrypt(phone, BackAES.sKey, 1);
            String phonenUmber1 = new String(phonenUmber);
            LogUtil.i(TAG, "phone==" + phone + "phonenUmber==" + phonenUmber1);
            request.startBaseAllRequest("", RequestManage.getCaptCha(phonenUmber1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        verifyCodeBtn.setClickable(true);
    }

    /**
     * Static, and takes the activity as a parameter so the callback can pass the outer activity.
     * Does nothing when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) activity
                    .getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check skips unregistering when this activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SocializeUtils.safeCloseDialog(dialog);
        // Clears AntiShakeUtil's static limit queue when this screen is destroyed.
        AntiShakeUtil.clearLimitQueue();
    }

    public void goToSettingPassword() {
        Intent intent = new Intent(mContext, SettingSecurityPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 校验手机号和验证码是否正确，正确无误则进入设置密码页面
     *
     * @param phone
     */
    public void validateCaptcha(String phone, String capthon) {
        // The local checks run in order and stop at the first failure. No dialog is shown and no
        // request is sent unless the phone is non-empty and well formed and a code was typed.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (!StringUtil.isPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(capthon)) {
            ToastUtil.showToast("请输入短信验证码");
            return;
        }
        // The callback closes the dialog only after reading returncode and msg. If anything before
        // that throws, the dialog stays visible.
        SocializeUtils.safeShowDialog(dialog);
        BaseAllRequest<UserPasswordInfo> verifyCaptchaRequest = new BaseAllRequest<UserPasswordInfo>() {
            @Override
            public void onRequest(UserPasswordInfo userPasswordInfo) {
                LogUtil.d(TAG, "UserPasswordInfo receive:" + userPasswordInfo.toString());
                try {
                    String returncode = userPasswordInfo.getReturncode();
                    String msg = userPasswordInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + (returncode.equals("10000")));
                    SocializeUtils.safeCloseDialog(dialog);
                    // Only "10000" moves on to the password screen. The codes "70", "74" and "75"
                    // each show a fixed toast, and any other code shows the server's msg.
                    if (returncode.equals("10000")) {
                        goToSettingPassword();
                    } else if (returncode.equals("70")) {
                        ToastUtil.showToast("注册电话号码不存在");
                    } else if (returncode.equals("74")) {
                        ToastUtil.showToast("验证码错误");
                    } else if (returncode.equals("75")) {
                        ToastUtil.showToast("验证码正确");
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Unlike getCaptcha, this request sends the phone unencrypted, together with the cached
        // app user token.
        verifyCaptchaRequest.startBaseAllRequest("", RequestManage.checkCaptcha(UserCache.getAppUserToken(), phone, capthon));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause, so MobclickAgent records each
        // visit to this screen by its simple class name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
