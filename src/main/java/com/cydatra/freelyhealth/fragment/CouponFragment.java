/*
 * Lists the user's coupons for one purchase and reports which one is chosen. newInstance packs the
 * tab name, selected coupon id, goods id, type, sub-list, count and price into arguments.
 * onCreateView reads those back, maps the name to available "1" or "0", binds the views and
 * creates couponListByIDRequest. getMyCouponListByID sends the query and is triggered from
 * onResume, onVisible, pull-to-refresh and the state layout's refresh button. Its callback fills
 * myCouponList and rebuilds the adapter. Tapping a coupon in the available tab, or pressing the
 * no-use button, posts a CouponEvent on the default EventBus.
 */
package com.cydatra.freelyhealth.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.mine.ChoiceCouponListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.server.event.CouponEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.utils.HandleBackInterface;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CouponFragment extends BaseFragment implements View.OnClickListener, StateLayout.OnViewRefreshListener, HandleBackInterface {
    private static final String TAG = "CouponFragment";
    private Context mContext;
    private ChoiceCouponListAdapter couponListAdapter;
    @BindView(R.id.myOrderRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;
    @BindView(R.id.no_use_btn)
    Button noUseBtn;
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_COUPON_ID = "couponID";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_GOODSID = "goodsID";
    private static final String EXTRA_ZILIST = "zilist";
    private static final String EXTRA_COUNT = "count";
    private static final String EXTRA_PRICE = "customPrice";

    /**
     * Id of the coupon already chosen, taken from the arguments and passed to the adapter when it
     * is built.
     */
    private String selectCouponID = "";
    private boolean mIsRefreshing = false;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };


    private List<Coupon> myCouponList = new ArrayList<>();
    private BaseAllRequest<CouponList> couponListRequest = null;

    private String type = "";
    private String goodsID = "";
    /**
     * "1" or "0" depending on the tab name. Any other name leaves it "", which hides the no-use
     * button, sends "" in the query and makes row clicks do nothing.
     */
    private String available = "";
    private String zilist = "";
    private String numberCount = "";
    private String customPrice = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String name = arguments.getString("name");
        // The name argument must be non-null, because equals is called on it directly.
        if (name.equals("可用券")) {
            available = "1";
        } else if (name.equals("不可用券")) {
            available = "0";
        }
        // These literal keys match the EXTRA_ constants newInstance writes, so each value comes
        // back under the same name.
        type = arguments.getString("type");
        selectCouponID = arguments.getString("couponID");
        goodsID = arguments.getString("goodsID");
        numberCount = arguments.getString("count");
        zilist = arguments.getString("zilist");
        customPrice = arguments.getString("customPrice");
        View view = inflater.inflate(R.layout.fragment_coupon, null);
        mContext = getActivity();
        ButterKnife.bind(this, view);
        initView(view);
        initResource();
        // The request object must exist before onResume runs getMyCouponListByID, which calls it
        // without a null check.
        initCoupontListByIdRequest();
        return view;
    }

    private void initView(View view) {
        mStateLayout.setRefreshListener(this);
        // Only the available tab offers the option to use no coupon.
        if (available.equals("1")) {
            noUseBtn.setVisibility(View.VISIBLE);
        } else {
            noUseBtn.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        //设置加载更多动画
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a one-second delay this reissues the query and ends the pull animation at
                // once. The request callback also calls refreshComplete when the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getMyCouponListByID();
                        mRecyclerView.refreshComplete();
                    }
                }, 1000); //refresh data here
            }

            @Override
            public void onLoadMore() {
                // No paging is done: load-more only stops the indicator after one second.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }
        });
        // Returning true consumes the touch, so the list ignores touches whenever mIsRefreshing is
        // true.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // 在刷新的时候拦截触摸事件
                return mIsRefreshing;
            }
        });

        noUseBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                // State code 102 with a fixed message and no coupon id, unlike the 101 event sent
                // when a coupon is picked.
                CouponEvent cEvent = new CouponEvent();
                cEvent.setStateCode(102);
                cEvent.setMessage("不适用优惠券");
                LogUtil.i(TAG, "event.toString()==" + cEvent.toString());
                EventBus.getDefault().post(cEvent);
            }
        });
    }

    @Override
    public void onResume() {
        // The coupon list is re-queried every time the fragment resumes, so returning to this
        // screen always shows fresh data.
        getMyCouponListByID();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Only a click on leftIv does anything here; it returns to HomeTabActivity.
        if (v.getId() == R.id.leftIv) {
            finishActivity();
        }
    }

    public void finishActivity() {
        Intent intent = new Intent(mContext, HomeTabActivity.class);
        // With CLEAR_TOP, if HomeTabActivity is already in the task, the activities above it are
        // closed and it comes to the front instead of a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    /**
     * The parameter order (name, coupon id, goods id, type, zilist, count, price) differs from the
     * order keys are written in, so callers must follow this signature.
     */
    public static CouponFragment newInstance(String name, String selectCouponID, String goodsID, String type, String zilist, String count, String customPrice) {

        Bundle args = new Bundle();
        args.putString(EXTRA_NAME, name);
        args.putString(EXTRA_COUPON_ID, selectCouponID);
        args.putString(EXTRA_ZILIST, zilist);
        args.putString(EXTRA_GOODSID, goodsID);
        args.putString(EXTRA_TYPE, type);
        args.putString(EXTRA_COUNT, count);
        args.putString(EXTRA_PRICE, customPrice);

        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
    }

    @Override
    public void onVisible(boolean visible) {
        super.onVisible(visible);
        // The list is fetched only when the fragment becomes visible, not when it is hidden.
        if (visible) {
            getMyCouponListByID();
        }
        LogUtil.d(TAG, "onVisible():" + visible);
    }

    @Override
    public void refreshClick() {
        LogUtil.i(TAG, "refreshClick()==");
        getMyCouponListByID();
    }

    @Override
    public void loginClick() {

    }

    public void initCoupontListRequest() {
        couponListRequest = new BaseAllRequest<CouponList>() {


            @Override
            public void onRequest(CouponList couponList) {

                try {
                    LogUtil.i(TAG, " couponList()   ===" + couponList.toString());
                    String returncode = couponList.getReturncode();
                    mRecyclerView.refreshComplete();
                    String msg = couponList.getMsg();
                    if (returncode.equals("10000")) {
                        CouponList.CouponListDetails data = couponList.getData();
                        refreshUI(data);
                    } else {
                        mStateLayout.showEmptyView();
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void refreshUI(CouponList.CouponListDetails couponListDetails) {
        List<Coupon> mycouponlist = couponListDetails.getMycouponlist();
        // A null or empty result shows the empty view and leaves myCouponList holding whatever it
        // had before.
        if (mycouponlist != null && mycouponlist.size() > 0) {
            mStateLayout.showContentView();
            myCouponList.clear();
            myCouponList.addAll(mycouponlist);
            initAdapter();
        } else {
            mStateLayout.showEmptyView();
        }
    }


    public void initAdapter() {
        // Rebuilt on each successful load with the current available flag and selected id, so the
        // adapter always sees the latest list.
        couponListAdapter = new ChoiceCouponListAdapter(mContext, available, selectCouponID, myCouponList);
        couponListAdapter.setmOnViewClickLitener(new ChoiceCouponListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                // Clicks act only in the available tab, and only on the coupon_layout view of a
                // row.
                if (available.equals("1")) {

                    int id1 = view.getId();
                    if (id1 == R.id.coupon_layout) {
                        Coupon coupon = myCouponList.get(position);
                        LogUtil.i(TAG, "coupon.toString()==" + coupon.toString());
                        String couponID = coupon.getId();
                        String denominat = coupon.getDenominat();
                        CouponEvent cEvent = new CouponEvent();
                        cEvent.setStateCode(101);
                        // The message is "id_denomination"; a coupon with id "12" and denomination
                        // "5" gives "12_5".
                        cEvent.setMessage(couponID + "_" + denominat);
                        LogUtil.i(TAG, "event.toString()==" + cEvent.toString());
                        EventBus.getDefault().post(cEvent);
                        LogUtil.i(TAG, "  EventBus.getDefault().post.toString()==" + cEvent.toString());
                    }
                } else if (available.equals("0")) {

                }

            }
        });
        mRecyclerView.setAdapter(couponListAdapter);
    }

    public void finish(String tag) {

    }

    //获取我的优惠券（根据商品id）
    public void getMyCouponListByID() {
        // When offline, no request is sent: a toast appears and the state layout switches to the
        // no-network view.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            String usertoken = UserCache.getAppUserToken();
            // The query uses the cached user token plus the filters read from the arguments.
            couponListByIDRequest.startBaseAllRequest("",
                    RequestManage.getCouponNewListById(usertoken, goodsID, type, zilist, available, numberCount, customPrice));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }
    }

    /**
     * Stays null until initCoupontListByIdRequest runs from onCreateView.
     */
    private BaseAllRequest<CouponList> couponListByIDRequest;

    public void initCoupontListByIdRequest() {
        couponListByIDRequest = new BaseAllRequest<CouponList>() {


            @Override
            public void onRequest(CouponList couponList) {

                try {
                    LogUtil.i(TAG, " couponList()   ===" + couponList.toString());
                    String returncode = couponList.getReturncode();
                    mRecyclerView.refreshComplete();
                    String msg = couponList.getMsg();
                    // Only returncode "10000" leads to refreshUI. Any other code shows the empty
                    // view and toasts the server message.
                    if (returncode.equals("10000")) {
                        CouponList.CouponListDetails data = couponList.getData();
                        refreshUI(data);
                    } else {
                        mStateLayout.showEmptyView();
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while handling the reply, such as a null returncode or data,
                    // is printed and leaves the empty view showing.
                    mStateLayout.showEmptyView();
                }
            }
        };
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back-press handling is passed to HandleBackUtil, whose result tells the caller whether
        // the press was consumed.
        return HandleBackUtil.handleBackPress(this);
    }

    private void initResource() {

    }


}
