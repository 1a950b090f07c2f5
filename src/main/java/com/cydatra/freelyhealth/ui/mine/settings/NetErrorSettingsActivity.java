package com.cydatra.freelyhealth.ui.mine.settings;

import android.os.Bundle;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;

/**
 * Opened from the offline banner: tells how to check the phone's network.
 */
public class NetErrorSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_error_settings);
        setHeadTitle("网络设置");
        setHeadleftBackgraud(R.drawable.icon_returned);
        // This screen is the help for the banner: it does not show the banner itself.
        setShowNerError(false);
    }
}
