/*
 * Shows the user's coupons in a tabbed pager and drives a claim-coupon dialog. Tab titles come
 * from a string-array resource, with one MyCouponFragment built per title, and onPageSelected
 * tells each fragment through onVisible whether it is the selected page. queryGetCoupon asks the
 * server whether a coupon can be claimed and, if so, shows the CouponDialogFragment created in
 * onCreate. That dialog calls back onClickGetCoupon, which dismisses it and sends the claim, or
 * onClickClose. A successful claim is announced by posting a GetCouponEvent on the default
 * EventBus.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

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
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.QueryGetCoupon;
import com.cydatra.freelyhealth.server.event.GetCouponEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.fragment.MyCouponFragment;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.CouponDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponListActivity extends BaseActivity implements ViewPager.OnPageChangeListener, CouponDialogFragment.OnClickGetCouponViewListener {
    private String TAG="CouponListActivity";
    private TextView headTitleTv;
    private ImageView backIv;
    private RelativeLayout headLayout;

    private TabLayout mTabTl;
    private ViewPager mContentVp;
    private MyCouponFragment currentFragment;
    private List<String> mOrderTypeList;
    private List<MyCouponFragment> tabFragments;
    private TextView rightTv;
    private ContentPagerAdapter contentAdapter;
    private int intentType=0;
    private String selectCouponID="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_coupon_list);
        mContext=this;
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
        initView();
        initData();
        // Field initializers run before onCreate, so the dialog field is still null here. The
        // dialog is therefore created once per activity instance, with this activity as its click
        // listener, and showGetCouponDialog relies on this having run.
        if (couponDialogFragment==null){
            LogUtil.d(TAG,"couponDialogFragment == null");
            couponDialogFragment = new CouponDialogFragment();
            couponDialogFragment.setOnClickGetCouponViewListener(this);
        }
        setNetErrorViewShow(false);

    }



    private void initView(){
        // The size of this resource array fixes the number of tabs, fragments and adapter pages
        // together.
        mOrderTypeList= Arrays.asList(getResources().getStringArray(R.array.my_coupon_list_tab));
        mTabTl= findViewById(R.id.tablayout);
        mContentVp= findViewById(R.id.vp_content);
        initContent();
        initTab();


    }

    private void initTab(){
        mTabTl.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < mOrderTypeList.size(); i++) {
            mTabTl.addTab(mTabTl.newTab().setText(mOrderTypeList.get(i)));
        }
        // As with the consultation list, setupWithViewPager refills the tabs from getPageTitle, so
        // the adapter's titles are what the user sees.
        mTabTl.setupWithViewPager(mContentVp);
    }

    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setNetErrorViewShow(boolean show){
        setShowNerError(show);
    }

    private void initContent() {
        tabFragments = new ArrayList<>();
        for (String type : mOrderTypeList) {

            tabFragments.add(MyCouponFragment.newInstance(type));
        }

        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        mContentVp.setAdapter(contentAdapter);
        // Up to five pages on each side of the current one stay alive, so with six or fewer coupon
        // tabs none is torn down when switching.
        mContentVp.setOffscreenPageLimit(5);
    }




    private void initData() {
        setHeadTitle("我的优惠券");
        setHeadleftBackgraud(R.drawable.icon_returned);
        // Without the extra, intentType becomes -1. finshActivity then simply finishes.
        intentType=getIntent().getIntExtra("INTENT_TYPE",-1);

    }




    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the fragment at position gets onVisible(true), and every other fragment gets false.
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
        // If HandleBackUtil does not consume the press, finshActivity finishes this screen, and
        // the superclass call then runs the default back handling.
        if (!HandleBackUtil.handleBackPress(this)) {
            finshActivity();
            super.onBackPressed();
        }
    }


    public void finshActivity() {
        // Every value of intentType ends in finish(). Only 1 also brings up HomeTabActivity with
        // FLAG_ACTIVITY_CLEAR_TOP first.
        if (intentType==1){
            Intent intent =new Intent(mContext, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();


    }




    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page start and end use the simple class name, CouponListActivity, and are
        // paired across onResume and onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }



    /**
     * Sends the query only when a non-empty app user token is cached. Without one nothing is
     * requested, and the dialog is never shown from here.
     */
    public void queryGetCoupon(){
        BaseAllRequest<QueryGetCoupon> request = new BaseAllRequest<QueryGetCoupon>() {
            @Override
            public void onRequest(QueryGetCoupon queryGetCoupon) {
                LogUtil.i(TAG,"queryGetCoupon=="+queryGetCoupon.toString());
                try {
                    String returncode = queryGetCoupon.getReturncode();
                    String msg = queryGetCoupon.getMsg();
                    // Only returncode 10000 counts as success. Then canget 1 shows the claim
                    // dialog, while 0 or any other value does nothing. Any exception inside, such
                    // as a null returncode or null data, ends handling with no message.
                    if(returncode.equals("10000")){
                        // "1" means a coupon can still be claimed
                        String canget=queryGetCoupon.getData().getCanget();
                        if (canget.equals("0")){

                        }else if (canget.equals("1")){
                            showGetCouponDialog();
                        }

                    }

                }catch (Exception e){
                }
            }
        };
        String appUserToken= UserCache.getAppUserToken();
        if(!TextUtils.isEmpty(appUserToken)){
            LogUtil.d(TAG,"RequestManage.queryGetCoupon(token)==========================");
            request.startBaseAllRequest("",RequestManage.queryGetCoupon(appUserToken));
        }


    }

    CouponDialogFragment couponDialogFragment=null;

    public void showGetCouponDialog(){
        LogUtil.d(TAG,"showGetCouponDialog()");
        // Shown through getFragmentManager() with an empty tag. couponDialogFragment must already
        // exist, which onCreate ensures.
        couponDialogFragment.show(getFragmentManager(),"");
    }

    public void getCoupon() {
        String appUserToken = UserCache.getAppUserToken();
        BaseAllRequest<BaseBean> getCouponRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean bean) {
                LogUtil.d(TAG, "deleteOrder==" + bean.toString());
                try {
                    String returncode = bean.getReturncode();
                    String msg = bean.getMsg();
                    // On returncode 10000, a GetCouponEvent with state code 103 is posted on the
                    // default EventBus for subscribers to react to. Any other code shows the
                    // server's msg as a toast, and exceptions are only printed.
                    if(returncode.equals("10000")){
                        GetCouponEvent event = new GetCouponEvent();
                        event.setStateCode(103);
                        event.setMessage("领取优惠券");
                        EventBus.getDefault().post(event);

                    } else{
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        getCouponRequest.startBaseAllRequest("",RequestManage.getCoupon(appUserToken));
    }

    @Override
    public void onClickGetCoupon() {
        // The dialog is dismissed before the claim is sent, so the result arrives with no dialog
        // on screen and is reported by the event or the toast.
        if (couponDialogFragment!=null){
            couponDialogFragment.dismiss();
            getCoupon();
        }
    }

    @Override
    public void onClickClose() {
        // Closing records status "1" in UserCache before dismissing, even when no dialog exists.
        UserCache.setGetCouponStatus("1");
        if (couponDialogFragment!=null){
            couponDialogFragment.dismiss();
        }
    }
}
