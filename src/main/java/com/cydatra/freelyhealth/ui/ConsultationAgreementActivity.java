package com.cydatra.freelyhealth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.medicallib.view.OnDelayClickListener;

/**
 * Shows an agreement to read. Started with "LoginIntentType" 14 (the consultation screens) it is
 * the network consultation agreement and offers "同意", which hands RESULT_OK back and closes;
 * started through {@link #start} (the login screen) it is the user agreement, to be read only
 * unless the caller asks for the agree button.
 */
public class ConsultationAgreementActivity extends BaseActivity {

    private static final String EXTRA_CAN_AGREE = "canAgree";

    /**
     * Opens the user agreement; canAgree shows the agree button.
     */
    public static void start(Context context, boolean canAgree) {
        Intent intent = new Intent(context, ConsultationAgreementActivity.class);
        intent.putExtra(EXTRA_CAN_AGREE, canAgree);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_agreement);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadleftBackgraud(R.drawable.icon_returned);

        Intent intent = getIntent();
        // 14 is the code the consultation screens pass, the same one they use for login.
        boolean consultation = intent.getIntExtra("LoginIntentType", -1) == 14;
        boolean canAgree = consultation || intent.getBooleanExtra(EXTRA_CAN_AGREE, false);

        TextView contentTv = findViewById(R.id.content_tv);
        if (consultation) {
            setHeadTitle(R.string.consultation_agreement);
            contentTv.setText(R.string.consultation_agreement_details);
        } else {
            setHeadTitle(R.string.user_agreement);
            contentTv.setText(R.string.user_agreement_details);
        }

        Button agreeBtn = findViewById(R.id.agree_btn);
        agreeBtn.setVisibility(canAgree ? View.VISIBLE : View.GONE);
        agreeBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent result = new Intent();
                result.putExtra("agreed", true);
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
    }
}
