/*
 * Shows one status tab of the user's coupon list, fetched from the server and drawn in a
 * pull-to-refresh list wrapped in a StateLayout. onCreateView turns the tab name argument into a
 * type code, binds views, sets up the list and builds the one request callback that every later
 * fetch reuses. Fetches start on resume, when the fragment becomes visible, on pull-to-refresh, on
 * the StateLayout retry click and on a GetCouponEvent with state code 103. A successful response
 * refills the shared coupon list and rebuilds the adapter. Tapping a coupon's use-state view opens
 * a detail screen chosen by the coupon's skip type.
 */
package com.cydatra.freelyhealth.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.jcodecraeer.xrecyclerview.CustomFooterViewCallBack;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.mine.MyCouponListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.BaseFragment;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.freelyhealth.model.CouponList;
import com.cydatra.freelyhealth.server.event.GetCouponEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.main.activity.ApplyConsultationActivity;
import com.cydatra.freelyhealth.ui.main.activity.GoodsNewDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.MedicalServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.main.activity.PhysicalExaminationActivity;
import com.cydatra.freelyhealth.ui.main.activity.ServiceDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.order.PackageDetailsNewActivity;
import com.cydatra.freelyhealth.ui.mvp.NewMedicalRecordsActivity;
import com.cydatra.freelyhealth.utils.HandleBackInterface;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyCouponFragment extends BaseFragment
		implements View.OnClickListener , StateLayout.OnViewRefreshListener,HandleBackInterface {
	private static final String TAG = "MyCouponFragment";
	/**
	 * Argument key written by newInstance and read back in onCreateView to pick the type code.
	 */
	private static final String EXTRA_NAME = "name";
	@BindView(R.id.myOrderRecyclerView)
	XRecyclerView mRecyclerView;
	private View bottomView;
	TextView tipsTv;
	private View netErrorView;
	@BindView(R.id.statelayout)
	StateLayout mStateLayout;
	@BindView(R.id.bottom_layout)
	LinearLayout bottomLayout;
	@BindView(R.id.no_use_btn)
	Button noUseBtn;
	private Context mContext;
	/**
	 * While true, the touch listener in initView consumes every touch on the list.
	 */
	private boolean mIsRefreshing = false;
	private static final String EXTRA_COUPON_ID = "couponID";
	private Handler mHand = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			switch (what) {

				default:
					break;
			}
		}
	};
	/**
	 * The same list object is passed to each adapter and read by the click handler; refreshUI
	 * refills it in place instead of replacing it.
	 */
	private List<Coupon> myCouponList = new ArrayList<Coupon>();
	private BaseAllRequest<CouponList> couponListRequest = null;

	private MyCouponListAdapter couponListAdapter;
	/**
	 * Status code sent with each list request: "0", "1" or "2" from the tab name, or left as "" if
	 * the name matches none of the three labels.
	 */
	private String type = "";


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String name = getArguments().getString(EXTRA_NAME);
		if (name.equals("未使用")){
			type = "0";
		}
		else if (name.equals("已使用")){
			type = "1";
		}
		else if (name.equals("已过期")){
			type = "2";
		}
		// The guard avoids registering twice when the view is created again for the same instance,
		// because EventBus rejects a double registration and unregistering happens only in
		// onDestroy.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		View view = inflater.inflate(R.layout.fragment_coupon,null);
		mContext = getActivity();
		// Binding has to come before initView, which reads mStateLayout, mRecyclerView and
		// noUseBtn.
		ButterKnife.bind(this, view);
		initView(view);
		initResource();
		// The callback must exist before the first getMyCouponList call from onResume, since that
		// method uses couponListRequest without a null check.
		initCoupontListRequest();
		return view;
	}


	private void initData() {
	}

	private void initView(View view) {
		//设置空数据提示界面刷新的监听
		mStateLayout.setRefreshListener(this);

		//底部提示视图
		bottomView = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_coupon_list_bottom_view,
				(ViewGroup) getActivity().findViewById(android.R.id.content), false);
		tipsTv = (TextView) bottomView.findViewById(R.id.tips_tv);
		// The footer callbacks do nothing; the footer only carries the tips text that initAdapter
		// sets.
		mRecyclerView.setFootView(bottomView, new CustomFooterViewCallBack() {
			@Override
			public void onLoadingMore(View yourFooterView) {

			}
			@Override
			public void onLoadMoreComplete(View yourFooterView) {

			}

			@Override
			public void onSetNoMore(View yourFooterView, boolean noMore) {

			}
		});


		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setRefreshProgressStyle(22);
		mRecyclerView.setLoadingMoreProgressStyle(7);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh waits 1000 ms and then refetches; the response callback ends the
				// refresh spinner.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getMyCouponList();
					}
				}, 1000);
			}

			@Override
			public void onLoadMore() {
				// Load-more fetches nothing and only ends the loading footer after 1000 ms,
				// because the whole list comes in one response.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mRecyclerView.loadMoreComplete();
					}
				}, 1000);
			}
		});
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Returning true consumes the event, so the list can't scroll or be pulled while
				// the flag is set.
				if (mIsRefreshing) {
					return true;
				}
				return false;
			}
		});
		// The button is hidden on every tab, and initAdapter only ever hides it again.
		noUseBtn.setVisibility(View.GONE);
	}

	private void initResource() {
	}

	public void goToNewMedicalRecordActivity() {
		Intent intent = new Intent(getActivity(), NewMedicalRecordsActivity.class);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		// Each trigger (resume, visibility, retry, event) shows the loading view and starts a new
		// request through the same callback.
		getMyCouponList();
		super.onResume();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The home item is consumed here with no action, so it never reaches super.
			case android.R.id.home:
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftIv:
				finishActivity();
				break;
		}
	}


	public void finishActivity(){
		Intent intent = new Intent(mContext, HomeTabActivity.class);
		// With CLEAR_TOP, if HomeTabActivity is already in the task, the activities above it are
		// finished instead of a new copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * The name must be one of the three tab labels for a type code to be set, and it must not be
	 * null, because onCreateView calls equals on it.
	 */
	public static MyCouponFragment newInstance(String name) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_NAME, name);
		MyCouponFragment fragment = new MyCouponFragment();
		fragment.setArguments(bundle);
		return fragment;
	}



	public void finish(String invoiceType) {
	}


	@Subscribe
	public void onEventMainThread(GetCouponEvent event) {
		LogUtil.d(TAG, "GetCouponEvent===" + event.toString());

		String message = event.getMessage();
		int stateCode = event.getStateCode();

		// Only state code 103 causes a refetch; any other event is just logged.
		if (stateCode == 103){
			LogUtil.d(TAG, "GetCouponEvent 领取优惠券===" + event.toString());
			getMyCouponList();
		}

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the guarded registration in onCreateView.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtil.d(TAG, "onDetach()");
	}

    /**
     * 可见时重新获取优惠券列表
     */
    @Override
    public void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
		// Refetches only when the fragment becomes visible, not when it is hidden.
		if (isVisible) {
			getMyCouponList();
		}

        LogUtil.d(TAG, "onVisible():" + isVisible);
    }



	@Override
	public void refreshClick() {
		LogUtil.i(TAG,"refreshClick()==");
		getMyCouponList();
	}
	@Override
	public void loginClick() {

	}
	public void initCoupontListRequest() {
		couponListRequest = new BaseAllRequest<CouponList>()  {
			@Override
			public void onRequest(CouponList couponList) {
				try {
					LogUtil.i(TAG, " couponList()   ===" + couponList.toString());
					String returncode = couponList.getReturncode();
					// The refresh spinner is stopped before the return code is checked, so it ends
					// on both success and failure.
					mRecyclerView.refreshComplete();
					String msg = couponList.getMsg();
					// Only "10000" counts as success; any other code shows the empty view and
					// toasts the server's message.
					if (returncode.equals("10000")) {
						CouponList.CouponListDetails data = couponList.getData();
						refreshUI(data);
					} else {
						mStateLayout.showEmptyView();
						ToastUtil.showToast(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					mStateLayout.showEmptyView();
				}
			}
		};
	}
	private void refreshUI(CouponList.CouponListDetails content) {

		// A null or empty list shows the empty view and leaves the old list and adapter in place
		// behind it.
		List<Coupon> mycouponlist = content.getMycouponlist();

		if(mycouponlist != null && mycouponlist.size() > 0) {

			mStateLayout.showContentView();
			myCouponList.clear();
			myCouponList.addAll(mycouponlist);
			initAdapter();
		} else {
			mStateLayout.showEmptyView();
		}

	}


	/**
	 * 获取我的优惠券列表
	 *
	 */
	public void getMyCouponList() {
		// When offline, a new error view is inflated on every call and shown as the StateLayout's
		// custom view; no request is sent.
		if (NetUtil.isNetworkEnable(mContext)) {
			mStateLayout.showLoadingView();
			String appUserToken = UserCache.getAppUserToken();
			// The token comes from UserCache on each call, so a token changed between fetches is
			// picked up.
			couponListRequest.startBaseAllRequest("", RequestManage.getCouponList( appUserToken,type));
		}
		else {
			ToastUtil.showToast("网络不好，请检查网络");
			netErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.item_layout_net_error,
					(ViewGroup) getActivity().findViewById(android.R.id.content), false);
			Button netTryBtn = (Button) netErrorView.findViewById(R.id.net_try_btn);
			netTryBtn.setOnClickListener(new OnDelayClickListener() {
				@Override
				protected void onDelayClickListener(View v) {
					ToastUtil.showToast("重试");
				}
			});
			mStateLayout.showCustomView(netErrorView);
		}
	}


	/**
	 * 初始化adapter
	 */
	public void initAdapter() {
		// A new adapter is created on every successful load rather than notifying the old one.
		couponListAdapter = new MyCouponListAdapter(mContext,type,myCouponList);
		couponListAdapter.setmOnViewClickLitener(new MyCouponListAdapter.OnViewClickLitener() {
			@Override
			public void onViewClick(View view, int position) {

				// The position indexes myCouponList, which is the list this adapter displays;
				// clicks on other child views are ignored.
				Coupon coupon = myCouponList.get(position);

				if (view.getId()==R.id.use_state_tv){
					toNextPage(coupon);
				}
			}
		});
		mRecyclerView.setAdapter(couponListAdapter);
		mRecyclerView.refreshComplete();

		// The tips text depends on the tab: type "0" gets one message, and "1" or "2" get another,
		// but only when the list is not empty.
		if (type.equals("1")| type.equals("2")){
			noUseBtn.setVisibility(View.GONE);
		}

		if (myCouponList!= null && myCouponList.size() > 0) {
			if (type.equals("0")){
				tipsTv.setText("——已经全部加载完成——");
				tipsTv.setVisibility(View.VISIBLE);
			}
			else if (type.equals("1")| type.equals("2")){
				tipsTv.setVisibility(View.VISIBLE);
				tipsTv.setText("——显示近三个月优惠券——");
			}
		}
		
		
	}

	/**
	 * 点击事件处理
	 */
	public void toNextPage(Coupon coupon) {
		/*
		 * 跳转
		 */
		String couponID = coupon.getId();
		String denominat = coupon.getDenominat();//面值 元
		String skipid = coupon.getSkipid();//活动id/套餐id/专病id

		// A null or empty skip type, or any value other than "0" to "8", opens nothing.
		String skiptype = coupon.getSkiptype(); //0=体检,1=问诊,2=专医咨询,3=专病咨询
		String skipurl = coupon.getSkipurl();//pc h5  url
		String goodsid = coupon.getGoodsid();//套餐商品id
		String planid = coupon.getPlanid();
		String isshow = coupon.getIsshow();
		String goodsType = coupon.getGoodsType();

		Intent intent = new Intent();

		if (!TextUtils.isEmpty(skiptype)) {
			switch (skiptype) {
				case "0":
					intent.setClass(mContext, PhysicalExaminationActivity.class);
					startActivity(intent);
					break;
				case "1":
					intent.setClass(mContext, ApplyConsultationActivity.class); //问诊详情页
					intent.putExtra("goodsID", skipid);
					intent.putExtra("loadUrl", skipurl);
					startActivity(intent);
					break;
				case "2": //专业详情页
					intent.setClass(mContext, ServiceDetailsActivity.class);//点击商品详情
					intent.putExtra("goodsID", skipid);
					intent.putExtra("loadUrl", skipurl);
					intent.putExtra("INTENT_TYPE", 3);
					startActivity(intent);
					break;
				case "3": //专病详情页
					intent.setClass(mContext, GoodsNewDetailsActivity.class);//点击商品详情
					intent.putExtra("goodsID", skipid);
					intent.putExtra("INTENT_TYPE", 3);
					intent.putExtra("loadUrl", skipurl);
					intent.putExtra("zilist", "0");
					startActivity(intent);
					break;
				// Same screen as case "3"; only the "zilist" extra differs ("1" here, "0" there).
				case "4":
					intent.setClass(mContext, GoodsNewDetailsActivity.class);//点击商品详情
					intent.putExtra("goodsID", skipid);
					intent.putExtra("INTENT_TYPE", 3);
					intent.putExtra("loadUrl", skipurl);
					intent.putExtra("zilist", "1");
					startActivity(intent);
					break;
				case "5": //医疗服务详情
					intent.setClass(mContext, MedicalServiceDetailsActivity.class);//点击商品详情
					intent.putExtra("goodsID", skipid);
					startActivity(intent);
					break;
				// Cases "5", "6" and "7" build identical intents.
				case "6": //医疗服务详情
					intent.setClass(mContext, MedicalServiceDetailsActivity.class);//点击商品详情
					intent.putExtra("goodsID", skipid);
					startActivity(intent);
					break;
				case "7": //医疗服务详情
					intent.setClass(mContext, MedicalServiceDetailsActivity.class);//点击商品详情
					intent.putExtra("goodsID", skipid);
					startActivity(intent);
					break;
				case "8":
					// This screen takes the skip id under the key "id" and also needs the goods id
					// and show flag.
					intent.setClass(mContext, PackageDetailsNewActivity.class);//点击商品详情
					intent.putExtra("id", skipid);
					intent.putExtra("goodsid", goodsid);
					intent.putExtra("isshow",isshow);
					startActivity(intent);
					break;
			}

		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
    @Override
    public boolean onBackPressed() {
        // Back handling is delegated to HandleBackUtil, which decides whether this fragment
        // consumes the press.
        return HandleBackUtil.handleBackPress(this);
    }
}
