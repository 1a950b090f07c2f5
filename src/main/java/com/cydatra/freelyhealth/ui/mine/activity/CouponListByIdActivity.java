/*
 * Shows a tabbed list of coupons the user can pick for an order and returns the chosen coupon to
 * the screen that opened it. onCreate reads the order details from the launching intent, builds
 * one CouponFragment per tab label from the coupon_list_tab array, and links the ViewPager to the
 * TabLayout. Choices arrive as CouponEvent messages on EventBus, which the activity subscribes to
 * between onCreate and onDestroy: code 101 returns a coupon ID and price, and code 102 returns
 * empty values to clear the selection. Leaving through back or the header button may open
 * HomeTabActivity, depending on INTENT_TYPE.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.fragment.CouponFragment;
import com.cydatra.freelyhealth.server.event.CouponEvent;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.order.PayConsultationOrderActivity;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 按商品选择优惠券的列表界面
 */
public class CouponListByIdActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private TextView headTitleTv,rightTv;
    private ImageView backIv;
    private RelativeLayout headLayout;
    /**
     * Tab labels from the coupon_list_tab array. This list fixes the tab count, the fragment count
     * and the adapter's page count.
     */
    private List<String> mOrderTypeList;
    /**
     * One fragment per tab label, in the same order, so index i here is page i of the pager.
     */
    private List<CouponFragment> tabFragments;
    private String TAG="CouponListByIdActivity";
    /**
     * Caller mode from the INTENT_TYPE extra, or -1 when the extra is absent. Modes 1 and 2 return
     * the result to FillInOrderActivity and mode 3 to PayConsultationOrderActivity. Mode 1 also
     * makes leaving go to HomeTabActivity.
     */
    private int intentType=-1;
    /**
     * Order details copied from the intent extras and passed unchanged to every CouponFragment.
     * getStringExtra gives null when an extra is missing, which replaces these empty defaults.
     */
    private String goodsID="",zilist="",type="",selectCouponID="";
    /**
     * Item quantity from the count extra, defaulting to 1. It is passed to the fragments as text.
     */
    private int numberCount=1;
    private String customPrice="";

    private ViewPager mContentVp;
    private TabLayout mTabTl;
    private ContentPagerAdapter contentAdapter;
    private CouponFragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon_list);
        mContext=this;
        // Registering here pairs with the unregister in onDestroy, so coupon events reach this
        // screen for its whole life.
        EventBus.getDefault().register(this);
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("优惠券");

        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });
        // The order matters. initView loads the tab labels and initData reads the extras, and
        // initContent needs both to build the fragments. initTab needs the adapter already set on
        // the pager.
        initView();
        initData();
        initContent();
        initTab();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mOrderTypeList=Arrays.asList(getResources().getStringArray(R.array.coupon_list_tab));
        mTabTl=findViewById(R.id.tablayout);
        mContentVp=findViewById(R.id.vp_content);
    }

    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mOrderTypeList.size(); i++) {
            mTabTl.addTab(mTabTl.newTab().setText(mOrderTypeList.get(i)));
        }
        //关联ViewPager
        mTabTl.setupWithViewPager(mContentVp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     *内容fragment布局初始化
     */
    private void initContent() {
        tabFragments=new ArrayList<>();
        for(String type:mOrderTypeList){
            // Each fragment gets its tab label plus the same order details. numberCount + "" turns
            // a count of 3 into "3".
            tabFragments.add(CouponFragment.newInstance(type,selectCouponID,goodsID,this.type,zilist,numberCount+"",customPrice));
        }
        contentAdapter=new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
        // Keeps up to five pages on each side of the current one alive, so fragments and their
        // loaded lists are not destroyed while swiping.
        mContentVp.setOffscreenPageLimit(5);
    }
    /**
     * 数据的初始化
     */
    private void initData(){
        setHeadTitle(getString(R.string.coupon));
        setHeadleftBackgraud(R.drawable.icon_returned);
        intentType=getIntent().getIntExtra("INTENT_TYPE",-1);
        intentType=getIntent().getIntExtra("INTENT_TYPE",-1);
        goodsID=getIntent().getStringExtra("goodsID");
        type=getIntent().getStringExtra("type");
        zilist=getIntent().getStringExtra("zilist");
        selectCouponID=getIntent().getStringExtra("selectCouponID");
        numberCount=getIntent().getIntExtra("count",1);
        customPrice=getIntent().getStringExtra("customPrice");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tells every fragment whether it is the selected page. For position 1 with three tabs,
        // fragment 1 gets onVisible(true) and fragments 0 and 2 get onVisible(false).
        for (int index = 0; index < tabFragments.size(); index++) {
            if (index == position) {//通知当前位置的fragment可见
                tabFragments.get(position).onVisible(true);
            } else {
                tabFragments.get(index).onVisible(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 处理头部按钮的点击操作
     */
    public void finshActivity(){
        // In mode 1 the home screen is brought forward: FLAG_ACTIVITY_CLEAR_TOP reuses an existing
        // HomeTabActivity in the task and finishes the activities above it. Every other mode just
        // closes this screen.
        if(intentType==1) {
            Intent intent = new Intent(mContext, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }
    @Subscribe
    public void onEventMainThread(CouponEvent couponEvent) {
        LogUtil.d(TAG,"CouponEvent==="+couponEvent.toString());
        String data=couponEvent.getMessage();
        int stateCode=couponEvent.getStateCode();
        // Code 101 carries a selection as "couponID_couponPrice", so "c7_5.00" splits into c7 and
        // 5.00, and any further underscore-separated parts are ignored. A message without an
        // underscore is dropped.
        if(stateCode==101) {
            if(!TextUtils.isEmpty(data)&&data.contains("_")) {
                String[] dataS = data.split("_");
                toFinish(dataS[0],dataS[1]);
            }
        }else if(stateCode==102) {
            Intent mIntent = new Intent();
            // The target class follows intentType. Any value other than 1, 2 or 3 leaves the
            // intent without a component, and setResult still delivers it to the caller.
            if (intentType == 1) {
                mIntent.setClass(mContext, FillInOrderActivity.class);
            } else if (intentType == 2) {
                mIntent.setClass(mContext, FillInOrderActivity.class);
            }
            if (intentType == 3) {
                mIntent.setClass(mContext, PayConsultationOrderActivity.class);
            }
            mIntent.putExtra("couponID","");
            mIntent.putExtra("couponPrice","");
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        }
    }
    /**
     * Returns the picked coupon ID and price to the caller with RESULT_OK and closes the screen.
     * It handles code 101 events.
     */
    public void toFinish(String couponID,String couponPrice){
        Intent mIntent=new Intent();
        if(intentType==1) {
            mIntent.setClass(mContext, FillInOrderActivity.class);
        }else if(intentType==2){
            mIntent.setClass(mContext, FillInOrderActivity.class);
        }
        if(intentType==3) {
            mIntent.setClass(mContext, PayConsultationOrderActivity.class);
        }
        mIntent.putExtra("couponID", couponID);
        mIntent.putExtra("couponPrice", couponPrice);
        setResult(Activity.RESULT_OK, mIntent);
        finish();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page-level analytics. onPageStart here pairs with onPageEnd in onPause, so the time
        // spent on this screen is counted.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * 实现fragmentpageadapter
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the prebuilt fragment instead of creating one, so the pager shows the same
         * instances that onPageSelected notifies.
         */
        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            // Counted from the labels. The count matches tabFragments because initContent adds one
            // fragment per label.
            return mOrderTypeList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mOrderTypeList.get(position);
        }
    }
    @Override
    public void onBackPressed() {
        // 传递返回事件给Fragment 相关的Fragment 处理或者不处理返回键的操作
        boolean handle = HandleBackUtil.handleBackPress(this);
        // When no fragment handles back, finshActivity runs first, so mode 1 opens HomeTabActivity
        // before the default back handling closes this screen.
        if (!handle) {
            finshActivity();
            super.onBackPressed();
        }
    }
}
