/*
 * Hosts a tabbed pager of consultation request lists. Tab titles come from a string-array
 * resource, and one ConsultationRequestFragment is built per title, in the same order. initView
 * builds the fragments and the adapter before wiring the TabLayout, so the tabs can be filled from
 * the adapter. The INTENT_TYPE extra, read in initData, decides where the header back button and
 * the back key lead. onPageSelected tells each fragment through onVisible whether it is the
 * selected page, and analytics page start and end are reported on resume and pause.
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
import com.cydatra.freelyhealth.ui.mine.fragment.ConsultationRequestFragment;
import com.cydatra.freelyhealth.utils.HandleBackUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 咨询申请列表
 */
public class ConsultationRequestListActivity extends BaseActivity implements  ViewPager.OnPageChangeListener{
    private String TAG="ConsultationRequestListActivity";
    private TextView headTitleTv;
    private ImageView backIv;
    private RelativeLayout headLayout;

    private TabLayout mTabTl;
    private ViewPager mContentVp;
    private ConsultationRequestFragment currentFragment;
    private List<String> typeList;
    private List<ConsultationRequestFragment> tabFragments;
    private TextView rightTv;
    private ContentPagerAdapter contentAdapter;
    private int intentType=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        mContext=this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.INVISIBLE);
        getHeadRightTextView().setText("订单详情");
        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, OrderNewDetailsActivity.class);
                startActivity(intent);
            }
        });
        getHeadLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finshActivity();
            }
        });
        initView();
        initData();


    }


    private void initView(){
        // Arrays.asList gives a fixed-size list. This one list drives the fragment count, the
        // adapter count and the page titles, so all three stay in step.
        typeList= Arrays.asList(getResources().getStringArray(R.array.consultation_request_tab));
        mTabTl= findViewById(R.id.tablayout);
        mContentVp= findViewById(R.id.vp_content);
        // initContent runs first so the ViewPager already has its adapter when initTab calls
        // setupWithViewPager.
        initContent();
        initTab();

    }

    private void initTab(){
        mTabTl.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < typeList.size(); i++) {
            mTabTl.addTab(mTabTl.newTab().setText(typeList.get(i)));
        }
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the ones
        // added in the loop above. Both use the same strings, so a three-item array yields three
        // identically titled tabs either way.
        mTabTl.setupWithViewPager(mContentVp);
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance rather than creating one, so position i always maps
            // to the fragment built for typeList.get(i).
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeList.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initContent() {
        tabFragments = new ArrayList<>();
        for (String type : typeList) {

            tabFragments.add(ConsultationRequestFragment.newInstance(type));
        }

        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
        // Keeps up to five pages on each side of the current one alive. With six or fewer tabs, no
        // fragment is torn down while switching.
        mContentVp.setOffscreenPageLimit(5);
    }




    private void initData() {
        setHeadTitle(R.string.consultation_request);
        setHeadleftBackgraud(R.drawable.icon_returned);
        // getIntExtra returns -1 when the extra is absent, replacing the field's initial 0.
        // finshActivity acts only on 0 and 1.
        intentType=getIntent().getIntExtra("INTENT_TYPE",-1);

    }




    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Only the fragment at position gets onVisible(true), and every other fragment gets false.
        // For example, selecting page 1 of three sends false, true, false.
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
        // When HandleBackUtil does not consume the press, finshActivity runs first and
        // super.onBackPressed then finishes this activity as well.
        if (!HandleBackUtil.handleBackPress(this)) {
            finshActivity();
            super.onBackPressed();
        }
    }


    public void finshActivity() {
        // Type 0 just closes this screen. Type 1 first opens HomeTabActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing HomeTabActivity
        // in the task, and then closes this one.
        if (intentType==0){
            finish();
        }else if (intentType==1){
            Intent intent =new Intent(mContext, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }


    }




    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end use the simple class name, so the analytics page is recorded as
        // ConsultationRequestListActivity.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
