/*
 * Shows the user's orders as a row of tabs over a swipeable pager, with one OrderFragment for each
 * entry of the orderlist_tab string array. onCreate wires the header, initView builds the
 * fragments and adapter before linking the TabLayout to the ViewPager, and initData reads the
 * entry mode from the launching intent. The header back text and the system back key both leave
 * through finshActivity, which returns to HomeTabActivity first when the entry mode is 1. onResume
 * and onPause report page start and end to the Umeng analytics agent.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.cydatra.freelyhealth.activity.OrderNewDetailsActivity;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.fragment.OrderFragment;
import com.cydatra.freelyhealth.utils.HandleBackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private TabLayout mTabTl;
    private ViewPager mContentVp;
    private List<String> mOrderTypeList;
    private TextView rightTv;
    private RelativeLayout headLayout;
    private ImageView backIv;
    private TextView headTitleTv;
    /**
     * Tab页面集合（Fragment）
     */
    private List<OrderFragment> tabFragments;
    private OrderFragment currentFragment;
    private String TAG = "MyOrderActivity";
    //0,正常;1,从首页进入
    private int intentType = 0;

    private ContentPagerAdapter contentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("订单详情");
        // The right-hand header text opens the order details screen; the intent carries no extras.
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext,
                        OrderNewDetailsActivity.class);
                startActivity(intent);
            }
        });
        // Header back goes through finshActivity so that entry mode 1 returns to HomeTabActivity
        // instead of only closing this screen.
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });
        initView();
        initData();
    }

    private void initView() {
        mOrderTypeList = Arrays.asList(getResources().getStringArray(R.array.orderlist_tab));
        mTabTl = (TabLayout) findViewById(R.id.tablayout);
        mContentVp = (ViewPager) findViewById(R.id.vp_content);
        // The adapter must exist before initTab, because setupWithViewPager builds its tabs from
        // the pager's adapter; with no adapter the tab strip would be left empty.
        initContent();
        initTab();
    }

    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mOrderTypeList.size(); i++) {
            mTabTl.addTab(mTabTl.newTab().setText(mOrderTypeList.get(i)));
        }

        // setupWithViewPager clears the tabs added above and recreates them from getPageTitle,
        // which reads the same list, and it keeps tab taps and page swipes in step.
        mTabTl.setupWithViewPager(mContentVp);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initContent() {
        tabFragments = new ArrayList<>();
        for (String type : mOrderTypeList) {
            tabFragments.add(OrderFragment.newInstance(type));
        }
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        // The offscreen limit of 5 set below keeps pages up to five positions on either side of
        // the current one alive, so with six or fewer order types no page is torn down when
        // switching.
        mContentVp.setAdapter(contentAdapter);
        //设置Viewpager缓存最大的界面数为五个
        mContentVp.setOffscreenPageLimit(5);
    }

    private void initData() {
        setHeadTitle(R.string.my_orders);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // A missing extra gives 0, the mode that simply finishes.
        intentType = getIntent().getIntExtra("INTENT_TYPE", 0);
    }


    /**
     * Pages come from tabFragments, while the count and titles come from mOrderTypeList;
     * initContent builds both from the same list, so page i, tab i and title i always match.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance; FragmentPagerAdapter calls getItem only when the
            // FragmentManager does not already hold the fragment for that position.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return mOrderTypeList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mOrderTypeList.get(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tells every fragment whether it is now the one shown: with four pages and position 2,
        // fragment 2 gets onVisible(true) and fragments 0, 1 and 3 get onVisible(false).
        for (int i = 0; i < tabFragments.size(); i++) {
            if (i == position) {
                tabFragments.get(position).onVisible(true);
            } else {
                tabFragments.get(i).onVisible(false);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onBackPressed() {
        // When handleBackPress returns true, the key press is consumed and the screen stays;
        // otherwise the activity closes through finshActivity and the default back handling.
        if (!HandleBackUtil.handleBackPress(this)) {
            finshActivity();
            super.onBackPressed();
        }

    }

    public void finshActivity() {
        // Only modes 0 and 1 are handled; for any other INTENT_TYPE value this method does
        // nothing.
        if (intentType == 0) {
            finish();
        } else if (intentType == 1) {
            Intent intent = new Intent(mContext, HomeTabActivity.class);
            // CLEAR_TOP removes the activities above an existing HomeTabActivity in the task, so
            // home is not stacked on top of this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name is the class's simple name; onPageEnd in onPause uses the same string, so
        // each start pairs with an end.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);          //统计时长


    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }


}
