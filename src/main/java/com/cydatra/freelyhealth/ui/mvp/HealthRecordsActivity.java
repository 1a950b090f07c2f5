/*
 * Runs the health-records screen: a horizontal, scaling pager of record cards above four buttons
 * that open the personal data, history, index and medical-record screens for the card in view.
 * initBanner rebuilds the card list and adapter, and the page listener it installs keeps
 * selectPosition on the visible card. Each onResume, after a short delay, getHealthRecordList asks
 * the server for the list and, on success, refreshUI passes it back into initBanner. onViewClicked
 * reads the selected card's id and name into fields that goToNextActivity then puts on the Intent.
 */
package com.cydatra.freelyhealth.ui.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tmall.ultraviewpager.UltraViewPager;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthRecordsAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.EditPersonalDataActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthHistoryActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthIndexActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyMedicalRecordsActivity;
import com.cydatra.freelyhealth.view.ViewPagerScaleTransformer;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康档案
 */
public class HealthRecordsActivity extends BaseActivity {

    private String TAG = "HealthRecordsActivity";

    @BindView(R.id.mViewPager)
    UltraViewPager mViewPager;
    @BindView(R.id.personal_data_tv)
    TextView personalDataTv;
    @BindView(R.id.health_history_tv)
    TextView healthHistoryTv;
    @BindView(R.id.health_index_tv)
    TextView healthIndexTv;
    @BindView(R.id.my_medical_record_tv)
    TextView myMedicalRecordTv;
    private HealthRecordsAdapter healthRecordsAdapter;
    /**
     * Backing list for the pager; it is replaced, not cleared, on each initBanner call, and after
     * that call it holds at least one entry.
     */
    private List<HealthRecordUser> healthRecordUsers = new ArrayList<>();
    /**
     * Set by onViewClicked just before goToNextActivity reads it, so both carry the card chosen at
     * click time.
     */
    private String healthRecordsID = "";
    private String healthRecordsName = "";
    /**
     * Index into healthRecordUsers of the visible page; only onPageSelected changes it, and
     * refreshUI uses it to return to the same card.
     */
    private int selectPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_records);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        initView();
        // A null list gives a pager with only the "add" placeholder card until the server data
        // arrives.
        initBanner(null);
        initData();
    }

    private void initView() {
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mViewPager.setMultiScreen(1f);
        mViewPager.setMaxHeight(DisplayUtils.dipToPx(mContext,150));
        //Scale Trasnforamtion
        mViewPager.setPageTransformer(false, new ViewPagerScaleTransformer());
    }

    /**
     * Copies the given records and, if there are fewer than ten, adds a placeholder marked isAdd
     * "Y" at the end: 3 records give 4 pages with the placeholder last, while 10 records give 10
     * pages and no placeholder. A new adapter, indicator and page listener are set each time.
     */
    public void initBanner(List<HealthRecordUser> _healthRecordUsers) {
        healthRecordUsers = new ArrayList<>();
        if (_healthRecordUsers != null && _healthRecordUsers.size() > 0)
            healthRecordUsers.addAll(_healthRecordUsers);
        if (healthRecordUsers.size() < 10) {
            HealthRecordUser healthRecordUser = new HealthRecordUser();
            healthRecordUser.setIsAdd("Y");
            healthRecordUsers.add(healthRecordUser);
        }
        healthRecordsAdapter = new HealthRecordsAdapter(mContext, healthRecordUsers);
        mViewPager.setAdapter(healthRecordsAdapter);
        mViewPager.initIndicator();
        mViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.drawable.icon_circle_selected)
                .setNormalResId(R.drawable.icon_circle_unselected)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        // The indicator dots are centred at the bottom of the pager with no margin.
        mViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mViewPager.getIndicator().setMargin(0, 0, 0, 0);
        mViewPager.getIndicator().build();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        setHeadTitle(getString(R.string.health_records));
        setHeadleftBackgraud(R.drawable.icon_returned);
    }

    AntiShakeUtil util = new AntiShakeUtil();

    @OnClick({R.id.personal_data_tv, R.id.health_history_tv, R.id.health_index_tv, R.id.my_medical_record_tv})
    public void onViewClicked(View view) {
        // A true result from the anti-shake check drops this click entirely.
        if (AntiShakeUtil.check(view.getId())) return;
        // Uses the card last reported by onPageSelected; the placeholder counts as a card here.
        HealthRecordUser _healthRecordUser = healthRecordUsers.get(selectPosition);
        LogUtil.d(TAG, "healthRecordUser=====" + _healthRecordUser.toString());
        healthRecordsID = _healthRecordUser.getRid();
        healthRecordsName = _healthRecordUser.getName();
        // An empty or null record id blanks the name too, so the next screen gets two empty
        // strings rather than a name with no id.
        if (TextUtils.isEmpty(healthRecordsID)) {
            healthRecordsID = "";
            healthRecordsName = "";
        }

        String isAdd = _healthRecordUser.getIsAdd();
        // Only a card whose isAdd is exactly "Y" counts as the placeholder; null, empty or any
        // other value is treated as a real record.
        if (TextUtils.isEmpty(isAdd) || !isAdd.equals("Y")) {
            switch (view.getId()) {
                case R.id.personal_data_tv:
                    goToNextActivity(1);
                    break;
                case R.id.health_history_tv:
                    goToNextActivity(2);
                    break;
                case R.id.health_index_tv:
                    goToNextActivity(3);
                    break;
                case R.id.my_medical_record_tv:
                    goToNextActivity(4);
                    break;
            }
        } else {
            // On the placeholder card, all four buttons open the personal data editor (type 1).
            goToNextActivity(1);
        }
    }

    /**
     * Type 1 to 4 picks the target screen: 1 edit personal data, 2 history, 3 index, 4 medical
     * records; the same name and id extras go to every screen.
     */
    public void goToNextActivity(int type) {
        Intent intent = new Intent();
        switch (type) {
            case 1:
                intent.setClass(mContext, EditPersonalDataActivity.class);
                break;
            case 2:
                intent.setClass(mContext, HealthHistoryActivity.class);
                break;
            case 3:
                intent.setClass(mContext, HealthIndexActivity.class);
                break;
            case 4:
                intent.setClass(mContext, MyMedicalRecordsActivity.class);
                break;
        }
        intent.putExtra("healthRecordsName", healthRecordsName);
        intent.putExtra("healthRecordsID", healthRecordsID);
        startActivity(intent);
    }

    /**
     * 获取健康档案数据
     */
    public void getHealthRecordList() {
        new BaseAllRequest<HealthRecordList>() {

            @Override
            public void onRequest(HealthRecordList model) {
                LogUtil.d(TAG, "HealthRecordUserInfo receive:" + model.toString());
                try {
                    String returncode = model.getReturncode();
                    String msg = model.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + (returncode.equals("10000")));
                    // "10000" is the success code; any other code only shows the server message in
                    // a toast and leaves the pager as it was.
                    if (returncode.equals("10000")) {
                        HealthRecordList.HealthRecordListDetails healthRecordListDetails = model.getData();
                        refreshUI(healthRecordListDetails);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getHealthRecordList(UserCache.getAppUserToken()));
    }

    /**
     * 刷新界面
     */
    private void refreshUI(HealthRecordList.HealthRecordListDetails healthRecordListDetails) {
        // Rebuilding the banner makes a new adapter, so the current item is set again afterwards
        // to keep the user on the card they had selected.
        initBanner(healthRecordListDetails.getList());
        mViewPager.setCurrentItem(selectPosition);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Clears the anti-shake state before the activity goes away.
        AntiShakeUtil.clearLimitQueue();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // reload the records shortly after returning to this screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getHealthRecordList();
            }
        }, 100);
        // Page tracking is started here and ended in onPause, so each visible stretch of the
        // screen is counted once.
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
