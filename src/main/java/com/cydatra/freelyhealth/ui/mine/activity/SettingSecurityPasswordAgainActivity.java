/*
 * Second step of setting a security password. The activity receives the first entry in the
 * "password" extra and a mode in the "INTENT_TYPE" extra, then waits for PasswordInputView to
 * report a full entry. If the entry matches, it sends setSecurityPasswd to the server. On success,
 * mode 1 sends a follow-up request that switches the health-record password on and updates the
 * stored user; any other mode opens HealthRecordsActivity. A mismatch shows a toast and finishes.
 * The cancel button and every success path clear the activity stack kept by SealAppContext.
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
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.HealthRecordsActivity;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.PasswordInputView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SettingSecurityPasswordAgainActivity extends BaseActivity implements PasswordInputView.OnFinishListener {
    @BindView(R.id.setPasswdTipsTv)
    TextView setPasswdTipsTv;
    @BindView(R.id.password_view)
    PasswordInputView passwordView;
    /**
     * First entry from the previous screen; the trimmed re-entry is compared to it.
     */
    String password1 = "";

    private String TAG = "SettingSecurityPasswordAgainActivity";

    /**
     * Mode read from "INTENT_TYPE", defaulting to -1. Only 1 selects the switch-on path; any other
     * value is passed on to HealthRecordsActivity.
     */
    private int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_security_password);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        SealAppContext.getInstance().pushActivity(this);
        initView();
        initData();
        // Opens the soft keyboard about 200 ms later; see showKeyBorad.
        showKeyBorad(passwordView);//弹出软件盘
    }

    private void initView() {
        setPasswdTipsTv.setText(R.string.setting_password_tips4);
        passwordView.setPasswordColor(Color.parseColor("#333333"));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If the extra is absent this is null, equals never matches, and every full entry takes
        // the mismatch branch.
        password1 = getIntent().getStringExtra("password");
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        setHeadTitle(getString(R.string.setting_security_password));
        setHeadLeftVisibility(View.GONE);
        getHeadRightTextView().setVisibility(View.VISIBLE);
        getHeadLeftTextView().setText(R.string.back_update);
        getHeadRightTextView().setText(R.string.cancel);
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // Cancel closes every activity pushed onto SealAppContext, including this one
                // pushed in onCreate, then finishes.
                SealAppContext.getInstance().popAllActivity();
                hideSoftKeyboard(SettingSecurityPasswordAgainActivity.this);
                finish();
            }
        });
        initListener();
    }

    private void initListener() {
        passwordView.setOnFinishListener(this);
    }

    @Override
    public void setOnPasswordFinished() {
        // The callback only acts once the entry reaches the maximum length. For a 6-digit view, a
        // 5-character entry is ignored.
        if (passwordView.getOriginText().length() == passwordView.getMaxPasswordLength()) {
            //判断两次输入密码
            if (passwordView.getOriginText().toString().trim().equals(password1)) {
                //设置密码接口
                setPasswd(password1);
            } else {
                ToastUtil.showToast(getString(R.string.input_password_error_tips));
                // On a mismatch the caller still gets RESULT_OK. The keyboard is hidden before
                // finish so it does not stay open over the previous screen.
                setResult(RESULT_OK, new Intent(mContext, SettingSecurityPasswordActivity.class));
                hideSoftKeyboard(SettingSecurityPasswordAgainActivity.this);
                finish();
            }
        }
    }

    /**
     * Sends the confirmed password with the cached user token. The callback branches on returncode
     * "10000", the success code, and any other code is treated as an error.
     */
    public void setPasswd(final String password) {
        BaseAllRequest request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean bean) {
                LogUtil.d(TAG, "setPasswdRequest receive:" + bean.toString());
                // A null bean field throws here, and the exception is only printed, so the screen
                // stays open without feedback.
                try {
                    String returncode = bean.getReturncode();
                    String msg = bean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        // Mode 1 chains the status request with "2" as the switch value instead of
                        // navigating.
                        if (intentType == 1) {
                            setHealthRecordPasswdStatus("2");
                        } else {
                            //跳转页面
                            Intent intent = new Intent(mContext, HealthRecordsActivity.class);
                            intent.putExtra("INTENT_TYPE", intentType);
                            startActivity(intent);
                            hideSoftKeyboard(SettingSecurityPasswordAgainActivity.this);
                            SealAppContext.getInstance().popAllActivity();
                        }

                    } else {
                        // On server rejection the input is cleared so the user can type the
                        // password again on this screen.
                        passwordView.setOriginText("");
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.setSecurityPasswd(UserCache.getAppUserToken(), password));
    }

    /**
     * 弹出键盘
     */
    public void showKeyBorad(final View view) {
        // A one-shot Timer delays the call until the view can take focus. Cancelling inside run
        // ends the timer's thread after its single use.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(view, 0);
                timer.cancel();
            }
        }, 200);
    }

    /**
     * 隐藏软件盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    // 设置健康档案密码的开关接口
    public void setHealthRecordPasswdStatus(final String isOpen) {
        BaseAllRequest request = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean bean) {
                LogUtil.d(TAG, "setHealthRecordPasswdStatus receive:" + bean.toString());
                try {
                    String returncode = bean.getReturncode();
                    String msg = bean.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
                    if (returncode.equals("10000")) {
                        //意思是成功，其他的都是错误情况
                        UserDaoUtils mUserUtils = new UserDaoUtils(mContext);
                        List<User> list = mUserUtils.queryAllUser();
                        if (list != null && list.size() > 0) {
                            User user = list.get(0);
                            user.setPwdonoff(isOpen);
                            mUserUtils.updateUser(user);
                            SealAppContext.getInstance().popAllActivity();
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        request.startBaseAllRequest("", RequestManage.setHealthRecordPasswdStatus(UserCache.getAppUserToken(), isOpen));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is keyed by the simple class name; onPause ends the same page name so each
        // start is paired with an end.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
