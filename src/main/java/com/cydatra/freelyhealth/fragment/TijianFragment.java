/*
 * Shows a list of physical-exam packages of one type and opens a detail screen when an item is
 * tapped. The type code comes from the "content" argument set by newInstance. onCreateView builds
 * the list view and starts the first request. Pull-to-refresh and the state layout's retry feed
 * the same fetch method. A successful response replaces the contents of treatmentGoodsList and
 * builds a new adapter over it. That list is shared by the adapter, the item-click handler and the
 * state checks on failure.
 */
package com.cydatra.freelyhealth.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesActivity3;
import com.cydatra.freelyhealth.activity.PhysicalExaminationServicesListActivity;
import com.cydatra.freelyhealth.adapter.PhysicalExaminationPackageListAdapter;
import com.cydatra.freelyhealth.model.PhysicalExaminationList;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.main.activity.GoodsNewDetailsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 体检套餐列表Fragment
 */
public class TijianFragment extends BaseFragment implements View.OnClickListener, StateLayout.OnViewRefreshListener {
  private static final String TAG = TijianFragment.class.getSimpleName();

  private static final String EXTRA_CONTENT = "content";
  /**
   * Message codes for mHand; FINISH and BACK are handled the same way, by finishing the host
   * activity.
   */
  private static final int FINISH = 100;
  private static final int BACK = 101;


  public static final int ALIPAY = 102;
  public static final int WEIXINPAY = 103;
  public static final int CHECK_OUT = 104;
  public static final int CANCLE_ORDER = 105;

  private Context mContext;
  private String hotelRoomId = "";
  private int refreshTime = 0;
  private int times = 0;
  private int page = 1;
  private String cancleStr = "";
  private String call_hotel_worker = "";
  private String change_room_call = "";
  private String call = "";
  private String whether_not_check_out = "";
  private XRecyclerView mRecyclerView;
  private boolean mIsRefreshing = false;
  private StateLayout mStateLayout;

  /**
   * Created without a Looper argument, so it posts to the looper of the thread that builds the
   * fragment.
   */
  private Handler mHand = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case FINISH:
          getActivity().finish();
          break;
        case BACK:
          getActivity().finish();
          break;
        default:
          break;
      }
    }
  };


  private String orderNo = "";
  private String orderStatus = "";

  private String tijianType = ""; //类型(1:肿瘤筛查，2:轻松上门检，3:综合体检,4:影像单项）
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

    // The first label found decides the type: "综合体检套餐" contains "综合体检" and maps to "3". A label
    // matching none leaves tijianType as "", and that empty value is still sent with the request.
    // The argument must be set through newInstance, or contains() runs on null.
    String content = getArguments().getString(EXTRA_CONTENT);
    if (content.contains("肿瘤筛查")){
      tijianType = "1";
    }else if (content.contains("轻松上门检")){
      tijianType = "2";
    }else if (content.contains("综合体检")){
      tijianType = "3";
    }else if (content.contains("影像单项")){
      tijianType = "4";
    }

    View view = inflater.inflate(R.layout.fragment_order, null);
    // mContext is set before initView, initResource and initData, because the layout manager, the
    // string lookup and the network check all read it.
    mContext = getActivity();
    initView(view);
    initResource();
    initData();
    return view;
  }

  // 初始化文字资源
  private void initResource() {
    cancleStr = mContext.getString(R.string.cancel);
  }

  private void initView(View view) {
    mStateLayout = (StateLayout) view.findViewById(R.id.statelayout);
    // The state layout calls back into refreshClick and loginClick on this fragment.
    mStateLayout.setRefreshListener(this);
    mRecyclerView = (XRecyclerView) view.findViewById(R.id.myOrderRecyclerView);

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setPullRefreshEnabled(true);
    mRecyclerView.setRefreshProgressStyle(22);
    mRecyclerView.setLoadingMoreProgressStyle(7);
    mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      Paint paint = new Paint();

      @Override
      public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
      }

      // Runs after the items are drawn, so the light gray line along each visible child's bottom
      // edge sits on top of the item content.
      @Override
      public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        paint.setColor(Color.LTGRAY);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
          final View child = parent.getChildAt(i);
          c.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
      }
    });
    mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        refreshTime++;
        times = 0;
        // After a one-second delay the list is fetched again from page 1. The refresh spinner
        // keeps turning until the request callback calls refreshComplete.
        new Handler().postDelayed(new Runnable() {
          public void run() {
            page = 1;
            getPhysicalExaminationList();
          }
        }, 1000);
        // 下拉刷新
      }

      @Override
      public void onLoadMore() {
        // Load-more fetches nothing and only ends the loading footer after one second, so the list
        // shows a single response's items.
        new Handler().postDelayed(new Runnable() {
          public void run() {
            mRecyclerView.loadMoreComplete();
          }
        }, 1000);

      }

    });

    // Returning true consumes every touch while mIsRefreshing is set. Returning false lets the
    // list scroll normally.
    mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (mIsRefreshing)
          return true;
        else
          return false;
      }
    });
  }


	public void initData() {
		getPhysicalExaminationList();
	}

  @Override
  public void onResume() {
    // page is reset before the superclass call; onVisible and refreshClick reset it in the same
    // way.
    page = 1;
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

  /**
   * The three parameters are ignored: this call ends any pull-refresh and reloads the current
   * type's list.
   */
  public void getHotelOrderList(final String appuserId, String limit, String pages) {
    mRecyclerView.refreshComplete();
    initData();
  }


  public void toHotelDetails(String hotelID) {
    LogUtil.i(TAG, "toHotelDetails String hotelID===" + hotelID);
  }


  @Override
  public void onClick(View v) {
    int id = v.getId();

    // Only the leftIv view is handled; clicks from any other view id are ignored.
    switch (id) {
      case R.id.leftIv:
        finishActivity();
        break;
    }
  }

  public void finishActivity() {
    Intent i = new Intent(mContext, HomeTabActivity.class);
    //首页以上的Activity都finish
    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(i);
  }

  /**
   * The label is stored under EXTRA_CONTENT, the key onCreateView reads to choose tijianType.
   */
  public static TijianFragment newInstance(String content) {

    Bundle args = new Bundle();

    args.putString(EXTRA_CONTENT, content);
    TijianFragment fragment = new TijianFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void finish(String invoiceType) {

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
    if (visible) {
      page = 1;
    }
    LogUtil.d(TAG, "onVisible():" + visible);
  }

  @Override
  public void refreshClick() {
    LogUtil.i(TAG, "refreshClick()==");
    page = 1;
  }

  @Override
  public void loginClick() {

  }

  /**
   * 获取整合体检列表
   */
  public void getPhysicalExaminationList() {
    // The callback receives the parsed response. The UI calls inside it (toast, state layout,
    // refreshComplete) depend on the callback running on the main thread.
    BaseAllRequest<PhysicalExaminationList> request = new BaseAllRequest<PhysicalExaminationList>() {
      @Override
      public void onRequest(PhysicalExaminationList physicalExaminationList) {
        LogUtil.d(TAG, "physicalExaminationList.toString()==" + physicalExaminationList.toString());
        try {
          String returncode = physicalExaminationList.getReturncode();
          String msg = physicalExaminationList.getMsg();
          // Only return code "10000" fills the list. Any other code shows the server message, and
          // every outcome ends the pull-refresh. An exception, such as a null code or data, is
          // caught, so the current list stays on screen.
          if (returncode.equals("10000")) {
            PhysicalExaminationList.PhysicalExaminationDetails data = physicalExaminationList.getData();
            refreshUI(data);
            mRecyclerView.refreshComplete();
          } else {
            ToastUtil.showToast(msg);
            mStateLayout.checkData(treatmentGoodsList);
            mRecyclerView.refreshComplete();
          }

        } catch (Exception e) {
          e.printStackTrace();
          mStateLayout.checkData(treatmentGoodsList);
          mRecyclerView.refreshComplete();
        }
      }
    };
    // When the network is up, the loading view is shown first; the callback later replaces it
    // through checkData. When it is down, no request is made and the no-network view is shown.
    if (NetUtil.isNetworkEnable(mContext)) {
      mStateLayout.showLoadingView();
      request.startBaseAllRequest("", RequestManage.getTijianNewTypeList(tijianType));
    } else {
      ToastUtil.showToast("网络不好，请检查网络");
      mStateLayout.showNoNetworkView();
    }
  }

  /**
   * 刷新界面UI
   *
   * @param deatils 返回的数据
   */
  private void refreshUI(PhysicalExaminationList.PhysicalExaminationDetails deatils) {
    List<TreatmentGoods> physicalList = new ArrayList<>();
    List<TreatmentGoods> tjs = deatils.getTjs();
    // The state view is chosen from the new items before they are copied. A null tjs throws here,
    // and the catch in onRequest leaves the old list in place.
    mStateLayout.checkData(tjs);
    // The list is cleared and refilled in place, not replaced, so the click handler and the
    // checkData calls in onRequest keep pointing at the current items.
    treatmentGoodsList.clear();
    treatmentGoodsList.addAll(tjs);
    initAdapter();
  }

  PhysicalExaminationPackageListAdapter physicalExaminationPackageListAdapter;
  /**
   * The single backing list for the adapter. It is changed only in refreshUI.
   */
  List<TreatmentGoods> treatmentGoodsList = new ArrayList<>();

  /**
   * A new adapter is built and set after each successful load. The click position indexes
   * treatmentGoodsList directly.
   */
  private void initAdapter() {
    physicalExaminationPackageListAdapter = new PhysicalExaminationPackageListAdapter(mContext, treatmentGoodsList);
    physicalExaminationPackageListAdapter.setmOnViewClickLitener(new PhysicalExaminationPackageListAdapter.OnViewClickLitener() {
      @Override
      public void onViewClick(View view, int position) {
        toServiceDetails(treatmentGoodsList.get(position));
      }
    });
    mRecyclerView.setAdapter(physicalExaminationPackageListAdapter);

  }

  public void toServiceDetails(TreatmentGoods treatmentGoods) {
    String id = treatmentGoods.getId();
    String name = treatmentGoods.getName();
    String url = treatmentGoods.getUrl();
    String pay = treatmentGoods.getPay();
    String zilist = treatmentGoods.getZilist();
    String shareurl = treatmentGoods.getShareurl();
    Intent intent = new Intent();
    intent.putExtra("title", name);
    // zilist "0" opens the goods detail page with the item id, its share url as loadUrl, and the
    // pay flag. zilist "1" sends only the id and title: a package named "CT检查" goes to
    // PhysicalExaminationServicesActivity3, and any other name goes to the services list.
    if (zilist.equals("0")) {
      intent.setClass(mContext, GoodsNewDetailsActivity.class);
      intent.putExtra("goodsID", id);
      intent.putExtra("INTENT_TYPE", 0);
      intent.putExtra("loadUrl", shareurl);
      intent.putExtra("zilist", zilist);
      intent.putExtra("isPay", pay);
    } else if (zilist.equals("1")) {
      if (name.equals("CT检查")){
        intent.setClass(mContext, PhysicalExaminationServicesActivity3.class);
      }else {
        intent.setClass(mContext, PhysicalExaminationServicesListActivity.class);
      }
      intent.putExtra("ID", id);
    }
    startActivity(intent);
  }




}
