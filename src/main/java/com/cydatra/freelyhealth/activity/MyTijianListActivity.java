/*
 * Hosts a tabbed list of checkup packages. initView builds one TijianFragment per entry of the
 * tijianlist_tab string array and pages them in a ViewPager, then links a TabLayout as the tab
 * strip. The adapter's page count and titles come from mOrderTypeList while its pages come from
 * tabFragments, so both lists must stay the same length and order. onPageSelected tells each
 * fragment whether it is the visible one.
 */
package com.cydatra.freelyhealth.activity;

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
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.fragment.TijianFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTijianListActivity extends BaseActivity implements  ViewPager.OnPageChangeListener {

    private RelativeLayout headLayout;
    private ImageView backIv;
    private TextView headTitleTv;
    private TextView rightTv;


    private String TAG="MyTijianListActivity";





    /**---------tab-------contect----*/
    private List<String> mOrderTypeList;
    private TabLayout mTabTl;
    private ViewPager mContentVp;
    private ContentPagerAdapter contentAdapter;
    private TijianFragment currentFragment;
    private List<TijianFragment> tabFragments;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tijian_list);
        mContext = this;
        SealAppContext.getInstance().pushActivity(this);

        setHeadVisibility(View.VISIBLE);
        //头右边文字按钮可见度控制
        setHeadRightVisibility(View.INVISIBLE);

        // The right header text gets a label and a handler that opens OrderNewDetailsActivity, but
        // it was made invisible just above, so it takes no taps unless its visibility is changed
        // later.
        getHeadRightTextView().setText("订单详情");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(mContext, OrderNewDetailsActivity.class);
                startActivity(it);
            }
        });

        initView();
        initData();
    }


    private void initView() {
        // The tab titles drive the rest of the screen: one fragment and one tab per entry, in
        // array order.
        mOrderTypeList = Arrays.asList(getResources().getStringArray(R.array.tijianlist_tab));
        mTabTl = (TabLayout) findViewById(R.id.tablayout);
        mContentVp = (ViewPager) findViewById(R.id.vp_content);
        initContent();
        initTab();
    }
    /**
     * setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs added in
     * the loop are replaced by tabs with the same titles.
     */
    private void initTab() {
        mTabTl.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mOrderTypeList.size(); i++) {
            mTabTl.addTab(mTabTl.newTab().setText(mOrderTypeList.get(i)));
        }
        mTabTl.setupWithViewPager(mContentVp);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Fragments are created before the adapter is set, because getItem only hands out entries that
     * already exist in tabFragments.
     */
    private void initContent() {
        tabFragments = new ArrayList<>();
        for (String item : mOrderTypeList) {
            tabFragments.add(TijianFragment.newInstance(item) );
        }
        //初始化adapter
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
        // 设置viewpage预加载页面数
        mContentVp.setOffscreenPageLimit(5);
    }

    private void initData() {
        setHeadTitle("体检套餐");
        setHeadleftBackgraud(R.drawable.icon_returned);
    }






    /**
     * 加载页面内容
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
            // and this returns the prebuilt instance instead of creating one.
            return tabFragments.get(i);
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
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Calls onVisible(true) on the selected fragment and onVisible(false) on every other one;
     * selecting position 1 of three tabs notifies 0 false, 1 true and 2 false.
     */
    @Override
    public void onPageSelected(int position) {
                for (int i = 0;i<tabFragments.size();i++){
                    if (i == position){
                        tabFragments.get(position).onVisible(true);
                    }else {
                        tabFragments.get(i).onVisible(false);
                    }
                }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }





    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
