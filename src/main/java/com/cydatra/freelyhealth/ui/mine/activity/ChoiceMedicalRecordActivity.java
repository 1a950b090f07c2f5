/*
 * Lets the user pick one of their health records, shown as one scrollable tab per person, and
 * returns the chosen record to the caller as an activity result. Each onResume requests the record
 * list with the cached user token. A response with return code "10000" goes to refreshUI, which
 * rebuilds the parallel name and id lists, finds the tab whose id matches the current rid, and
 * then rebuilds the fragments, the tabs and the tab widths in that order. The choice itself
 * arrives over EventBus as a MedicalRecordClipEvent, and both back paths leave through
 * finshActivity.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.MedicalRecordFragment;
import com.cydatra.freelyhealth.model.mine.HealthRecordList;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.freelyhealth.server.event.MedicalRecordClipEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.DialogFragmentProgresss;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the ViewPager's page listener, but only page selection has a body.
 */
public class ChoiceMedicalRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private String TAG = ChoiceMedicalRecordActivity.class.getSimpleName();
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private int intentType = 0;     // 0:退出就销毁本activity    1：退出到主页面

    private TextView headTitleTv,rightTv;
    private ImageView backIv;
    private RelativeLayout headLayout;
    private DialogFragmentProgresss mDialogFragmentProgresss;//加载框

    private List<MedicalRecordFragment> tabFragments;
    private MedicalRecordFragment currentFragment;
    private ContentPagerAdapter contentAdapter;

    /**
     * recordNameList and recordIDList are parallel: index i of each belongs to the same person,
     * and the pager adapter takes its page count and titles from recordNameList.
     */
    ArrayList<String> recordNameList = new ArrayList<>();
    ArrayList<String> recordIDList = new ArrayList<>();
    ArrayList<HealthRecordUser> healthRecordUsers = new ArrayList<>();
    private int healthRecordCount = 0;
    private String medicalRecordID= "";
    /**
     * Id of the record whose tab should be preselected. It starts from the intent extra, a
     * state-code-102 event replaces it, and refreshUI compares each user's rid against it.
     */
    private String rid= "";
    /**
     * Tab index shown after each rebuild; it starts at 0 and keeps its last value when no rid
     * matches.
     */
    private int selectPosition = 0;
    private boolean isOnCreate = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_medical_record);

        ButterKnife.bind(this);
        mContext = this;
        // Marks that the progress dialog shown below is still open. The list response handler
        // dismisses it only on the first list response, because onResume reloads the list every
        // time the page comes back.
        isOnCreate = true;
        // Created here and shown at the end of onCreate; the first list response closes it.
        mDialogFragmentProgresss = new DialogFragmentProgresss();
        mDialogFragmentProgresss.setContent("");

        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        getHeadRightTextView().setText("新添人员");
        // Opens the screen for adding a person. Because onResume reloads the list, a person added
        // there appears as a new tab on return.
        getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, NewHealthRecordActivity.class);
                startActivity(intent);
            }
        });

        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });

        // Registered before any event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mDialogFragmentProgresss.show(getFragmentManager(), null);
        initData();
    }

    /**
     * State code 101 ends the selection: the message is split on "_" and read as id, name and rid
     * in that order. For example "12_Tom_7" yields medicalRecordID "12", medicalRecordName "Tom"
     * and rid "7", which become the RESULT_OK extras before finish(). A message without "_" is
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(MedicalRecordClipEvent event){
        LogUtil.d(TAG, "MedicalRecordClipEvent===" + event.toString());
        String message = event.getMessage();
        int stateCode = event.getStateCode();
        if (stateCode == 101) {
            if (!TextUtils.isEmpty(message) && message.contains("_")) {
                String[] strings = message.split("_");
                String medicalRecordID = strings[0];
                String medicalRecordName = strings[1];
                String rid = strings[2];

                Intent intent = new Intent();
                intent.setClass(mContext, ExpertConsultationOrderActivity.class);
                intent.putExtra("medicalRecordID", medicalRecordID);
                intent.putExtra("medicalRecordName", medicalRecordName);
                intent.putExtra("rid", rid);
                setResult(RESULT_OK, intent);

                finish();
            }
        }else if (stateCode == 102) {
            // State code 102 only stores the rid, so the next list reload preselects that record's
            // tab.
            rid = message;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    /**
     * Tells every fragment whether it is the page now shown: only the selected index gets
     * onVisible(true), and all the others get false.
     */
    @Override
    public void onPageSelected(int position) {
        for (int i=0;i<tabFragments.size();i++){
            MedicalRecordFragment medicalRecordFragment = tabFragments.get(i);
            ToastUtil.showToast("rid=="+medicalRecordFragment.getRid()+"rName=="+medicalRecordFragment.getrName());
            if (i==position){
                tabFragments.get(position).onVisible(true);
            }else {
                tabFragments.get(i).onVisible(false);

            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 加载tablayout
     */
    private void initTab() {
        // Scrollable mode lets any number of people fit in the bar.
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Takes names from healthRecordUsers when it has entries, otherwise from recordNameList.
        // refreshUI fills both from the same response.
        if (healthRecordUsers != null && healthRecordUsers.size()>0) {
            for (int i = 0; i < healthRecordUsers.size(); i++) {
                HealthRecordUser healthRecordUser = healthRecordUsers.get(i);
                String name = healthRecordUser.getName();
                tablayout.addTab(tablayout.newTab().setText(name));
            }
        }else {
            for (int i = 0; i < recordNameList.size(); i++) {
                tablayout.addTab(tablayout.newTab().setText(recordNameList.get(i)));
            }
        }
        // setupWithViewPager repopulates the tabs from the adapter's page titles, so the titles
        // shown come from getPageTitle. It must run after initContent has set the adapter.
        tablayout.setupWithViewPager(viewPager);
        //加载完tablayout在去设置选中的位置
        viewPager.setCurrentItem(selectPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //反注册
    }

    /**
     * 加载viewpager
     */
    private void initContent() {

        // Fresh fragment instances on each rebuild, paired with a fresh adapter below so the pager
        // requests the new instances.
        tabFragments = new ArrayList<>();
        if (healthRecordUsers != null && healthRecordUsers.size()>0) {
            // Each fragment receives its person's name and rid before it is added, so a tab's
            // position in tabFragments matches its index in the name and id lists.
            for (int i=0;i<healthRecordUsers.size();i++){
                HealthRecordUser healthRecordUser = healthRecordUsers.get(i);
                String name = healthRecordUser.getName();
                String rid = healthRecordUser.getRid();
                LogUtil.i(TAG,"I====="+i+"   healthRecordUser=="+healthRecordUser.toString());
                MedicalRecordFragment medicalRecordFragment = new MedicalRecordFragment();
                LogUtil.i(TAG,"setR 11name====="+name+"   rid=="+rid);
                medicalRecordFragment.setRName(name);
                medicalRecordFragment.setRid(rid);

                tabFragments.add(medicalRecordFragment);
                LogUtil.i(TAG,"setR 22name====="+medicalRecordFragment.getrName()+"   rid=="+medicalRecordFragment.getRid());
                LogUtil.i(TAG,"I====="+i+"   tabFragments=="+tabFragments.size());
            }
        }else {
            for (int i=0;i<recordNameList.size();i++){
                String name = recordNameList.get(i);
                // Relies on recordIDList having at least as many entries as recordNameList.
                String rid = recordIDList.get(i);

                MedicalRecordFragment medicalRecordFragment = new MedicalRecordFragment();
                LogUtil.i(TAG,"name====="+name+"   rid=="+rid);

                medicalRecordFragment.setRName(name);
                medicalRecordFragment.setRid(rid);

                tabFragments.add(medicalRecordFragment);
            }
        }




        // Hides the add-person button once there are ten or more records. For example, 10 names
        // gives GONE and 9 names gives VISIBLE.
        if (recordNameList.size()>=10){
            setHeadRightVisibility(View.GONE);
        }else {
            setHeadRightVisibility(View.VISIBLE);
        }

        if(contentAdapter != null)
            contentAdapter = null;
        // A new adapter on the support fragment manager replaces the previous one on every
        // rebuild.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(contentAdapter);
        LogUtil.d(TAG, "tabFragments.size()==" + tabFragments.size());
    }

    /**
     * Runs once from onCreate, before the first onResume, so rid is set before the first list
     * response is matched against it.
     */
    private void initData() {
        setHeadTitle("选择病历");
        setHeadleftBackgraud(R.drawable.icon_returned);

        // A missing extra gives -1, which finshActivity handles like 0 by simply finishing.
        intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
        medicalRecordID = getIntent().getStringExtra("medicalRecordID");
        rid = getIntent().getStringExtra("rid");

    }


    /**
     * getItem reads tabFragments, while getCount and getPageTitle read recordNameList. The two
     * lists must therefore have equal length.
     */
    class ContentPagerAdapter extends FragmentStatePagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return recordNameList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return recordNameList.get(position);
        }
    }

    @Override
    public void onBackPressed() {
        // 把该事件传递给fragment，如果fragment消费了，则不返回
        if (!HandleBackUtil.handleBackPress(this)) {
            finshActivity();
            super.onBackPressed();
        }
    }

    /**
     * 退出本页面
     */
    public void finshActivity(){
        // Value 1 sends the user to HomeTabActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes
        // activities stacked above it if it is already in the task. Every other value only
        // finishes this screen.
        if(intentType == 0){
            finish();
        }else if(intentType == 1){
            Intent intent = new Intent(mContext, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);

        // Reloads on every resume, not only on the first, so changes made on other screens show up
        // here.
        getHealthRecordList();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }



    /**
     * 把每个子Tab的宽度设为其文字宽度，左右各留30dp间距
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    // The pixel size of 10dp; the margins use three times it. At density 3.0 this
                    // gives dp10 = 30px and 90px per side.
                    int dp10 = DisplayUtils.dipToPx(tabLayout.getContext(),10.0f);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED specs, so the text view reports the
                            // width its text needs.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为30dp
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10*3;
                        params.rightMargin = dp10*3;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取健康档案列表
     */
    public void getHealthRecordList() {
        // The callback dismisses the onCreate dialog on the first response, whatever its return
        // code. Exceptions inside it, such as a null return code, are only printed.
        new BaseAllRequest<HealthRecordList>() {

            @Override
            public void onRequest(HealthRecordList healthRecordList) {

                if (isOnCreate){
                    isOnCreate = false;
                    mDialogFragmentProgresss.dismiss();
                }

                LogUtil.d(TAG, "HealthRecordUserInfo receive:" + healthRecordList.toString());

                try {
                    String returncode = healthRecordList.getReturncode();
                    String msg = healthRecordList.getMsg();
                    LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));

                    if (returncode.equals("10000")) {
                        //请求成功
                        HealthRecordList.HealthRecordListDetails healthRecordListDetails = healthRecordList.getData();
                        refreshUI(healthRecordListDetails);

                    } else {
                        // Any code other than "10000" shows the server's message and leaves the
                        // tabs as they are.
                        ToastUtil.showToast(msg);
                    }
                    LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("",RequestManage.getHealthRecordList(UserCache.getAppUserToken()));
    }

    /**
     * Replaces the lists only when the response holds at least one user. With a null or empty list
     * it keeps the previous lists and still rebuilds the views from them.
     */
    private void refreshUI(HealthRecordList.HealthRecordListDetails healthRecordListDetails ) {
        List<HealthRecordUser> healthRecordUsers = healthRecordListDetails.getList();

        if (isOnCreate){
            isOnCreate = false;
            mDialogFragmentProgresss.dismiss();
        }

        if (healthRecordUsers!=null && healthRecordUsers.size()>0){
            recordIDList.clear();
            recordNameList.clear();

            healthRecordCount = healthRecordUsers.size();

            this.healthRecordUsers.clear();
            this.healthRecordUsers.addAll(healthRecordUsers);

            for (int i=0;i<healthRecordUsers.size();i++){
                HealthRecordUser healthRecordUser = healthRecordUsers.get(i);
                LogUtil.i(TAG,"healthRecordUser=="+healthRecordUser.toString());
                String rid = healthRecordUser.getRid();
                String name = healthRecordUser.getName();

                recordIDList.add(rid);
                recordNameList.add(name);

                // For example, with rid "7" and users whose rids are "3" and "7", selectPosition
                // becomes 1.
                if (!TextUtils.isEmpty(this.rid) && rid.equals(this.rid)){
                    selectPosition = i;
                }
            }
        }

        // Order matters: initContent sets the adapter, initTab binds the tabs to it and selects
        // the page, and reflex resizes the tab views initTab produced.
        initContent();
        initTab();
        reflex(tablayout);

    }
}
