/*
 * Shows the signed-in account's health-record profiles as a swipeable carousel of cards, with four
 * buttons that open detail screens for the profile on the current page. On every resume, after a
 * 100 ms delay, it fetches the profile list from the server. refreshUI then picks the page whose
 * rid equals defaultID and rebuilds the carousel through initBanner, which adds an "add"
 * placeholder card while there are fewer than 10 profiles. selectPosition is updated by swipes, by
 * refreshUI and by HealthEvent. It chooses which profile's id, name and count go into the extras
 * built by goToNextActivity. On creation the first locally stored user's password flag is checked,
 * and if it is "0" a dialog asks whether profiles need a password; the answer is sent to the
 * server and then saved locally.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Context;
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
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.server.event.HealthEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.EditPersonalDataActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthHistoryActivity;
import com.cydatra.freelyhealth.ui.mine.activity.HealthRecordListActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyMedicalRecordsActivity;
import com.cydatra.freelyhealth.ui.mvp.HealthIndexActivity;
import com.cydatra.freelyhealth.utils.greendao.UserDaoUtils;
import com.cydatra.freelyhealth.view.ViewPagerScaleTransformer;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HealthRecordsActivity extends BaseActivity{

    /**
     * Log tag for this class; refreshUI also logs under its own literal tag.
     */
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
     * Backs the carousel. initBanner replaces it with a new list on each call and hands that list
     * to a new adapter, and onViewClicked reads it at selectPosition.
     */
    private List<HealthRecordUser> healthRecordUsers = new ArrayList<>();
    /**
     * Id and name of the profile last chosen, sent as extras to every detail screen. Both are
     * reset to "" when the chosen entry has an empty rid, such as the add placeholder.
     */
    private String healthRecordsID = "";
    private String healthRecordsName = "";

    private DialogFragmentProgresss mDialogFragmentProgresss;
    /**
     * Index of the visible carousel page. Swipes set it, refreshUI sets it when defaultID matches,
     * and HealthEvent code 102 resets it to 0.
     */
    private int selectPosition = 0;
    AntiShakeUtil util = new AntiShakeUtil();
    /**
     * rid of the profile to focus on the next refresh; set only by HealthEvent code 101.
     */
    private String defaultID = "";
    /**
     * Count sent as an extra. refreshUI sets it to the server list size, then initBanner
     * overwrites it with the size including any placeholder: 3 profiles give 4.
     */
    private int userCounts = 0;
    private int noFreshPosition = -1;
    /**
     * INTENT_TYPE extra read in initData, -1 when absent; 1 makes a successful password-status
     * save finish this screen.
     */
    private int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_health_records);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = HealthRecordsActivity.this;

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("家庭联系人");
        // Header button opens the family contact list, passing the current profile id, name and
        // count.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent(mContext, HealthRecordListActivity.class);
                intent.putExtra("healthRecordsName", healthRecordsName);
                intent.putExtra("healthRecordsID", healthRecordsID);
                intent.putExtra("userCounts", userCounts);
                startActivity(intent);
            }
        });

        // The progress dialog is dismissed once getHealthRecordList receives an answer.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("");
        mDialogFragmentProgresss.show(getFragmentManager(), null);

        // initView configures the pager before initBanner(null) sets an adapter holding only the
        // add placeholder, so a card is visible until the server list arrives from onResume.
        initView();
        initBanner(null);
        initData();
    }

    private void initView(){
        // One full-width page at a time, height capped at 180 dp, scaled by the transformer while
        // scrolling.
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mViewPager.setMultiScreen(1f);
        mViewPager.setMaxHeight(DisplayUtils.dipToPx(mContext, 180));
        mViewPager.setPageTransformer(false, new ViewPagerScaleTransformer());
    }

    /**
     * 设置banner数据
     * @param healthRecordUserList
     */
    public void initBanner(List<HealthRecordUser> healthRecordUserList){
        // Copies the given entries into a fresh list; null or empty input leaves only the
        // placeholder.
        healthRecordUsers = new ArrayList<>();
        if (healthRecordUserList != null && healthRecordUserList.size() > 0){
            healthRecordUsers.addAll(healthRecordUserList);
        }

        // Placeholder is appended only below 10 entries: 9 profiles give 10 pages, and 10 profiles
        // also give 10 pages with no add card.
        if (healthRecordUsers.size() < 10){
            HealthRecordUser healthRecordUser = new HealthRecordUser();
            healthRecordUser.setIsAdd("Y");
            healthRecordUsers.add(healthRecordUser);
        }

        // A new adapter is built on every call, so the click listener and indicator below must be
        // attached again each time.
        healthRecordsAdapter = new HealthRecordsAdapter(mContext,healthRecordUsers);
        userCounts = healthRecordUsers.size();
        mViewPager.setAdapter(healthRecordsAdapter);

        // The card passes its own HealthRecordUser, so the id and name come from the clicked card
        // rather than from selectPosition. The clicked view's id then chooses between adding a
        // person, health history (module 2) and medical records (module 4).
        healthRecordsAdapter.setOnViewClickLitener(new HealthRecordsAdapter.OnViewClickLitener() {
            @Override
            public void onItemClick(View view, HealthRecordUser healthRecordUser) {
                LogUtil.d(TAG,"healthRecordUser====="+healthRecordUser);

                if (healthRecordUser != null){
                    healthRecordsID = healthRecordUser.getRid();
                    healthRecordsName = healthRecordUser.getName();
                    if(TextUtils.isEmpty(healthRecordsID)){
                        healthRecordsID = "";
                        healthRecordsName = "";
                    }
                }
                switch (view.getId()) {
                    case R.id.addBtn:
                        goToNewPerson();
                        break;
                    case R.id.health_info_num_tv:
                    case R.id.perfect_health_info_tv:
                        noFreshPosition = selectPosition;
                        goToNextActivity(2);
                        break;
                    case R.id.add_medical_record_tv:
                    case R.id.medical_record_str_tv:
                        noFreshPosition = selectPosition;
                        goToNextActivity(4);
                        break;
                }
            }
        });


        // The indicator is rebuilt for the new adapter: a dot radius of 5 dp converted to pixels,
        // centred along the bottom edge.
        mViewPager.initIndicator();
        mViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.drawable.health_roll)
                .setNormalResId(R.drawable.roll)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        mViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mViewPager.getIndicator().setMargin(0,0,0,0);
        mViewPager.getIndicator().build();

        // Only onPageSelected acts: it keeps selectPosition in step with swipes, which
        // onViewClicked relies on.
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

    /**
     * 前往添加新用户
     */
    public void goToNewPerson(){
        // Starts the personal-data editor with no extras, so no profile id reaches it, unlike
        // goToNextActivity(1).
        Intent intent = new Intent(mContext, EditPersonalDataActivity.class);
        mContext.startActivity(intent);
    }

    private void initData() {
        // Defaults to -1 when the caller sent no INTENT_TYPE.
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        setHeadTitle(getString(R.string.health_records));
        setHeadleftBackgraud(R.drawable.icon_returned);

        UserDaoUtils userDaoUtils = new UserDaoUtils(mContext);
        List<User> users = userDaoUtils.queryAllUser();
        // Only the first stored user is checked; a flag of "0" triggers the password prompt.
        if (users != null && users.size() > 0 && users.get(0).getPwdonoff().equals("0")){
            showOpenStatusSweetDialog(mContext);
        }
    }

    @OnClick({R.id.personal_data_tv, R.id.health_history_tv, R.id.health_index_tv, R.id.my_medical_record_tv})
    public void onViewClicked(View view) {
        // Returns early when AntiShakeUtil.check flags this view id, so the click is dropped.
        if (AntiShakeUtil.check(view.getId())) return;
        // selectPosition must be a valid index into healthRecordUsers; the list always holds at
        // least one entry after initBanner.
        HealthRecordUser healthRecordUser = healthRecordUsers.get(selectPosition);
        LogUtil.d(TAG,"healthRecordUser====="+healthRecordUser.toString());
        healthRecordsID = healthRecordUser.getRid();
        healthRecordsName = healthRecordUser.getName();
        if(TextUtils.isEmpty(healthRecordsID)){
            healthRecordsID = "";
            healthRecordsName = "";
        }
        // On the add placeholder, any of the four buttons opens the personal-data editor with
        // empty id and name, that is, a new profile.
        String isAfereded = healthRecordUser.getIsAdd();
        if (!TextUtils.isEmpty(isAfereded) && isAfereded.equals("Y")){
            goToNextActivity(1);
            return;
        }

        switch (view.getId()) {
            case R.id.personal_data_tv://个人资料
                goToNextActivity(1);
                break;
            case R.id.health_history_tv://健康史
                goToNextActivity(2);
                break;
            case R.id.health_index_tv://健康指标
                goToNextActivity(3);
                break;
            case R.id.my_medical_record_tv://我的病历
                goToNextActivity(4);
                break;
        }
    }

    /**
     * Codes 1 to 4 select personal data, health history, health index and medical records. Extras
     * come from the fields, so callers set healthRecordsID and healthRecordsName first, as both
     * click paths do.
     */
    public void goToNextActivity(int moudleCode) {
        noFreshPosition = selectPosition;
        Intent intent = new Intent();
        switch (moudleCode) {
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
        intent.putExtra("userCounts", userCounts);
        startActivity(intent);
    }


    /**
     * Asks the server for the profile list with the cached user token; the reply arrives in
     * onRequest.
     */
    public void getHealthRecordList(){
        BaseAllRequest<HealthRecordList> baseAllRequest = new BaseAllRequest<HealthRecordList>() {
            @Override
            public void onRequest(HealthRecordList healthRecordUserInfo) {
                LogUtil.d(TAG,"HealthRecordUserInfo receive:"+healthRecordUserInfo.toString());
                try {
                    String returncode = healthRecordUserInfo.getReturncode();
                    String msg = healthRecordUserInfo.getMsg();

                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    // "10000" is treated as success: the list is rendered, then the progress
                    // dialog is closed. Any other code closes the dialog and toasts the server's
                    // message.
                    if (returncode.equals("10000")) {
                        HealthRecordList.HealthRecordListDetails details= healthRecordUserInfo.getData();

                        // Rendering happens before dismissal, so the dialog stays up while the
                        // carousel is rebuilt.
                        refreshUI(details);
                        mDialogFragmentProgresss.dismiss();
                    } else {
                        mDialogFragmentProgresss.dismiss();
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG,"returncode="+returncode+",msg="+msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.getHealthRecordList(UserCache.getAppUserToken()));
    }

    /**
     * The last index whose rid equals defaultID wins. With no match, selectPosition keeps its
     * earlier value. Example: defaultID "b" and rids [a, b, c] give selectPosition 1, then the
     * rebuilt pager jumps to page 1.
     */
    private void refreshUI(HealthRecordList.HealthRecordListDetails details) {
        List<HealthRecordUser> healthRecordUserList = details.getList();
        userCounts = healthRecordUserList.size();
        for (int i=0;i<healthRecordUserList.size();i++){
            String healthRecordUserID = healthRecordUserList.get(i).getRid();
            LogUtil.i("healthRecordUserID2","i==="+i+"   healthRecordUserID=="+healthRecordUserID);
            if (defaultID.equals(healthRecordUserID)){
                selectPosition = i;
            }
        }
        LogUtil.i("healthRecordUserID2","selectPosition==="+selectPosition+"   ==");
        // initBanner installs a new adapter, so setCurrentItem has to follow it to act on the new
        // pages.
        initBanner(healthRecordUserList);
        LogUtil.i(TAG,"selectPosition=22="+selectPosition);
        mViewPager.setCurrentItem(selectPosition);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Clears the shared AntiShakeUtil queue and undoes the EventBus registration made in
        // onCreate.
        AntiShakeUtil.clearLimitQueue();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(HealthEvent messageEvent){
        LogUtil.d(TAG,"HealthEvent   =="+messageEvent.toString());
        String healthRecordsID = messageEvent.getMessage();
        int stateCode = messageEvent.getStateCode();
        String userToken = UserCache.getAppUserToken();
        switch (stateCode) {
            case 101://更新界面
                defaultID = healthRecordsID;
                break;
            case 102://默认用户
                selectPosition = 0;
                break;
        }
    }

    /**
     * The dialog cannot be cancelled. The "always require" button sends "2" and the "no longer
     * need a password" button sends "1".
     */
    public void showOpenStatusSweetDialog(final Context mContext) {
        new SweetAlertDialog(mContext)
                .setCancleAble(false)
                .setTitleText("进入档案是否需要密码？")
                .setContentText("可以随时通过App中设置更改")
                .setCancelText("始终需要")
                .setConfirmText("不再需要密码")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        setHealthRecordPasswdStatus("2");
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        setHealthRecordPasswdStatus("1");

                    }
                })
                .show();
    }

    /**
     * On success the first local user's flag is set to isOpen, so initData's "0" prompt no longer
     * shows, and the screen finishes when intentType is 1. On failure the server message is
     * toasted.
     */
    public void setHealthRecordPasswdStatus(final String isOpen){
        BaseAllRequest<BaseBean> baseAllRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {
                LogUtil.d(TAG,"setHealthRecordPasswdStatus receive:"+baseBean.toString());
                try {
                    String returncode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();

                    LogUtil.d(TAG,"returncode.equals(10000)=="+returncode.equals("10000"));
                    if (returncode.equals("10000")) {

                        UserDaoUtils userDaoUtils = new UserDaoUtils(HealthRecordsActivity.this.mContext);
                        List<User> users = userDaoUtils.queryAllUser();
                        if (users != null && users.size() > 0){
                            User user = users.get(0);
                            user.setPwdonoff(isOpen);
                            userDaoUtils.updateUser(user);
                            ToastUtil.showToast("设置密码状态成功");
                        }
                        if (intentType == 1){
                            finish();
                        }

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        baseAllRequest.startBaseAllRequest("", RequestManage.setHealthRecordPasswdStatus(UserCache.getAppUserToken(), isOpen));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from a detail screen reloads the list. The 100 ms
        // delay moves the request after resume completes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getHealthRecordList();
            }
        }, 100);


        //友盟
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面

        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();

        //友盟
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // Pairs with the onPageStart and onResume calls made in onResume.
        MobclickAgent.onPause(this);
    }

}
