/*
 * Shows a password screen that checks the user's security password with the server and, on
 * success, opens the health records screen. onCreate binds the views, reads the INTENT_TYPE extra,
 * registers this activity as the password view's finish listener and raises the keyboard after a
 * short delay. When the input reaches its maximum length, validateSecurityPasswd sends it with the
 * cached user token. A success code forwards INTENT_TYPE to HealthRecordsActivity and closes this
 * screen; any other code shows the server message and clears the input.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.UserPasswordInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.PasswordInputView;

import java.util.Timer;
import java.util.TimerTask;

public class ValidateSecurityPasswordActivity extends BaseActivity implements PasswordInputView.OnFinishListener{


    @BindView(R.id.password_view)
    PasswordInputView passwordView;
    @BindView(R.id.setPasswdTipsTv)
    TextView setPasswdTipsTv;
    @BindView(R.id.forget_passwd_Tv)
    TextView forgetPasswdTv;
    private String TAG = "ValidateSecurityPasswordActivity";
    /**
     * Set from the INTENT_TYPE extra in initData and passed on unchanged to HealthRecordsActivity.
     */
    private int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_security_password);
        // Binding has to come right after setContentView, because initView and initData below use
        // the bound views.
        ButterKnife.bind(this);
        SealAppContext.getInstance().pushActivity(this);

        mContext = this;

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
        showKeyBorad(passwordView);

    }

    private void initView() {
        setHeadleftBackgraud(R.drawable.icon_returned);
        passwordView.setPasswordColor(Color.parseColor("#333333"));
        forgetPasswdTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                goToForgetPasswd();
            }
        });
    }

    private void initData() {
        setHeadTitle(getString(R.string.validate_security_password));
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Falls back to -1 when the launching intent has no INTENT_TYPE extra, and that -1 is then
        // forwarded as it is.
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        initListener();
    }

    private void initListener() {
        passwordView.setOnFinishListener(this);
    }

    public void goToForgetPasswd() {
        startActivity(new Intent(mContext, ForgetPasswordActivity.class));
        // Hides the keyboard only if some view in this activity still has focus. This screen stays
        // open under the new one.
        hideSoftKeyboard(ValidateSecurityPasswordActivity.this);
    }

    /**
     * PasswordInputView calls this when input finishes. Because of the length check, a shorter
     * entry sends nothing: with a maximum of six, only a six-character entry reaches the server.
     */
    @Override
    public void setOnPasswordFinished() {//监听密码输入框的完成
        if(passwordView.getOriginText().length()== passwordView.getMaxPasswordLength()){
            validateSecurityPasswd(passwordView.getOriginText().toString().trim());
        }
    }


    public void goToHealthRecords(){

        Intent mIntent = new Intent();
        mIntent.setClass(mContext, HealthRecordsActivity.class);
        mIntent.putExtra("INTENT_TYPE", intentType);
        startActivity(mIntent);
        // Finishing here takes this screen off the back stack, so pressing Back on the records
        // screen does not return to the password prompt.
        finish();
    }

    /**
     * Requests the health record list with the cached user token. A "10000" return code leads to
     * no further action, and any other code shows the server message as a toast. An exception,
     * such as a null return code, is caught and printed.
     */
    public void getHealthRecordList() {
        BaseAllRequest baseAllRequest = new BaseAllRequest<HealthRecordList>(){
            @Override
            public void onRequest(HealthRecordList healthRecordList) {
                LogUtil.d(TAG, "HealthRecordList receive:" + healthRecordList.toString());
                try {
                    String returncode = healthRecordList.getReturncode();
                    String msg = healthRecordList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.getHealthRecordList(UserCache.getAppUserToken()));
    }

    public void validateSecurityPasswd(String password) {
        BaseAllRequest baseAllRequest = new BaseAllRequest<UserPasswordInfo>(){
            @Override
            public void onRequest(UserPasswordInfo userPasswordInfo) {
                LogUtil.d(TAG, "setPasswdRequest receive:" + userPasswordInfo.toString());
                try {
                    String returncode = userPasswordInfo.getReturncode();
                    String msg = userPasswordInfo.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        userPasswordInfo.getData().getId();
                        goToHealthRecords();
                        hideSoftKeyboard(ValidateSecurityPasswordActivity.this);
                    } else {
                        ToastUtil.showToast(msg);
                        // Clearing the input lets the user enter the password again from the
                        // start.
                        passwordView.setOriginText("");
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.validateSecurityPasswd(UserCache.getAppUserToken(), password));
    }


    //弹出软键盘
    public void showKeyBorad(final View view) {

        // The keyboard request runs 200 ms later on the Timer's own background thread instead of
        // directly in onCreate.
        new Timer().schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            }

        }, 200);
    }

    //隐藏软键盘
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
