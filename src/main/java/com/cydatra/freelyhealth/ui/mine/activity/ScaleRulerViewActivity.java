/*
 * Lets the user pick a body weight on a decimal scale ruler and shows the chosen value.
 * ButterKnife binds the ruler and the value label in onCreate, before initView configures the
 * ruler. The ruler starts at mWeight within the mMinWeight to mMaxWeight range, and each value
 * change is shown in the label as "<value>kg" and stored back into mWeight.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.medicallib.utils.DrawUtil;
import com.cydatra.medicallib.view.DecimalScaleRulerView;

public class ScaleRulerViewActivity extends BaseActivity {
    private String TAG = "ScaleRulerViewActivity";

    private float mHeight = 170f;
    private float mMaxHeight = 220;
    private float mMinHeight = 100;
    /**
     * Start value and bounds passed to the ruler, 60 kg within 25 to 200. The change listener
     * keeps mWeight at the latest value.
     */
    private float mWeight = 60f;
    private float mMaxWeight = 200;
    private float mMinWeight = 25;


    @BindView(R.id.tv_user_weight_value_two)
    TextView tvUserWeightValueTwo;
    @BindView(R.id.ruler_weight)
    DecimalScaleRulerView mWeightRulerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale_ruler_view);
        // Must run before initView, because the @BindView fields stay null until it is called.
        ButterKnife.bind(this);
        mContext=this;

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        initData();
    }

    private void initView() {
        // Each drawing size is given in dp and converted to pixels with DrawUtil.dip2px before
        // being passed in.
        mWeightRulerView.setParam(DrawUtil.dip2px(10), DrawUtil.dip2px(32), DrawUtil.dip2px(24), DrawUtil.dip2px(14), DrawUtil.dip2px( 9), DrawUtil.dip2px( 12));
        mWeightRulerView.initViewParam(mWeight, mMinWeight, mMaxWeight, 1);
        mWeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float is joined straight to the unit, so 60.5 shows as "60.5kg".
                tvUserWeightValueTwo.setText(value + "kg");
                mWeight = value;
            }
        });
    }

    private void initData() {
        this.setHeadTitle(getString(R.string.health_index));
        setHeadleftBackgraud(R.drawable.icon_returned);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent calls in onPause, so the page is tracked while it is
        // visible.
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
