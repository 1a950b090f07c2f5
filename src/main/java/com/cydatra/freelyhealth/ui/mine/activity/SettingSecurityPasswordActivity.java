package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.medicallib.view.PasswordInputView;

/**
 * First step of setting the health-record password: the user types all digits once, and the entry
 * goes in the "password" extra to SettingSecurityPasswordAgainActivity, which asks for it again and
 * saves it. INTENT_TYPE is handed on unchanged. When the second entry does not match, that screen
 * finishes with RESULT_OK and the input here is cleared for a new try.
 */
public class SettingSecurityPasswordActivity extends BaseActivity implements PasswordInputView.OnFinishListener {
    @BindView(R.id.setPasswdTipsTv)
    TextView setPasswdTipsTv;
    @BindView(R.id.password_view)
    PasswordInputView passwordView;

    private static final int REQUEST_CODE_AGAIN = 100;

    private int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_security_password);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        // Pushed so that the second step's success or cancel closes this screen as well.
        SealAppContext.getInstance().pushActivity(this);
        setHeadTitle(getString(R.string.setting_security_password));
        setHeadleftBackgraud(R.drawable.icon_returned);
        passwordView.setPasswordColor(Color.parseColor("#333333"));
        passwordView.setOnFinishListener(this);
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
    }

    @Override
    public void setOnPasswordFinished() {
        // Only a full entry moves on; shorter input is ignored.
        if (passwordView.getOriginText().length() == passwordView.getMaxPasswordLength()) {
            Intent intent = new Intent(mContext, SettingSecurityPasswordAgainActivity.class);
            intent.putExtra("password", passwordView.getOriginText().toString().trim());
            intent.putExtra("INTENT_TYPE", intentType);
            startActivityForResult(intent, REQUEST_CODE_AGAIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AGAIN && resultCode == RESULT_OK) {
            passwordView.setOriginText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
