/*
 * Shows the user's orders in a pull-to-refresh list, filtered by a status taken from the tab label
 * passed to newInstance. getOrderList sends a paged request with the cached user token, and its
 * callback passes successful data to refreshUI. refreshUI either replaces the shared orderList and
 * rebuilds the adapter (loadType 1) or appends to it and notifies the adapter (loadType 2).
 * Refresh, retry and the page becoming visible reset pageNo and loadType to 1 before fetching,
 * while load-more advances pageNo. Tapping an order opens a detail, payment or fill-in screen with
 * the order id, chosen by the order's name, type and status.
 */
package com.cydatra.freelyhealth.ui.mine.fragment;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.OrderNewDetailsActivity;
import com.cydatra.freelyhealth.adapter.OrderAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.BaseFragment;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.model.OrderList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationOrderDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FillInOrderActivity;
import com.cydatra.freelyhealth.ui.mine.order.InspectAppointmentOrderDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.order.OrderDetailsActivity;
import com.cydatra.freelyhealth.utils.HandleBackInterface;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:  订单
 */
public class OrderFragment extends BaseFragment implements View.OnClickListener, StateLayout.OnViewRefreshListener, HandleBackInterface {

    private static final String TAG = "OrderFragment";

    /**
     * Replaced by a new instance on every replacing load, because initOrderAdapter runs again from
     * refreshUI. Appending loads notify whichever instance is current.
     */
    OrderAdapter orderAdapter;

    /**
     * Message codes read by mHand. BACK returns to the home tab, and FINISH just closes the host
     * activity.
     */
    private static final int BACK = 101;
    private static final int FINISH = 100;
    private String hotelRoomId = "";//房间号码
    private int refreshTime = 0;
    private int times = 0;
    private Context mContext;
    private int page = 1;
    private String cancleStr = "";
    private String call_hotel_worker = "";
    private String change_room_call = "";
    private String call = "";
    private String whether_not_check_out = "";
    private static final String EXTRA_CONTENT = "content";

    private StateLayout mStateLayout;
    private XRecyclerView mRecyclerView;

    private boolean mIsRefreshing = false;

    public static final int ALIPAY = 0x66;
    public static final int WEIXINPAY = 0x67;
    public static final int CHECK_OUT = 0x68;
    public static final int CANCLE_ORDER = 0x69;

    /**
     * Both branches call getActivity(), so a message must be handled while the fragment is
     * attached. BACK also finishes the host after starting HomeTabActivity, so the host does not
     * stay on the back stack.
     */
    private Handler mHand = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FINISH: {

                    getActivity().finish();
                    break;
                }
                case BACK: {

                    Intent intent = new Intent(getActivity(), HomeTabActivity.class);
                    //  清除目标Activity之上的所有Activity
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                    break;
                }
            }
        }
    };

    private String orderNo = "";//订单号

    private String orderStatus = "";  //"":全部，1:待支付，2:进行中，3：已完成
    /**
     * Fixed page size sent with every request. A load-more page with fewer rows than this marks
     * the list as exhausted in refreshUI.
     */
    private int pageSize = 10;
    /**
     * One-based page index sent to the server. Refresh, retry and becoming visible set it to 1,
     * and onLoadMore increments it.
     */
    private int pageNo = 1;

    private int loadType = 1;//加载数据的类型， 1：刷新  2：加载更多

    /**
     * refreshUI only clears and refills this instance and never reassigns it. It is the list given
     * to each new OrderAdapter and to StateLayout.checkData.
     */
    private List<Order> orderList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding a content string, as newInstance sets them. A label matching
        // none of the four cases leaves orderStatus at "", so all orders are requested. For
        // example, "进行中" gives "2".
        String content = getArguments().getString(EXTRA_CONTENT);
        if (content.equals("全  部")) {
            orderStatus = "";
        } else if (content.equals("待支付")) {
            orderStatus = "1";
        } else if (content.equals("进行中")) {
            orderStatus = "2";
        } else if (content.equals("已完成")) {
            orderStatus = "3";
        }
        View view = inflater.inflate(R.layout.fragment_order, null);
        // Must be set before initView and initResource, because both use mContext.
        mContext = getActivity();
        initView(view);
        initResource();
        initOrderAdapter();
        // The views and the adapter have to exist before getOrderList, since its callback calls
        // mRecyclerView, mStateLayout and orderAdapter.
        mStateLayout.showLoadingView();
        getOrderList();
        return view;
    }


    private void initResource() {
        // Cached once per view creation from a string resource.
        cancleStr = mContext.getString(R.string.cancel);
    }

    private void initView(View view) {

        mStateLayout = (StateLayout) view.findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.myOrderRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);

        // 每个条目底部画一条分割线
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            Paint paint = new Paint();

            @Override
            public void onDraw(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                paint.setColor(Color.LTGRAY);
                // Only the currently attached child views are visited, so lines are drawn only
                // under rows on screen.
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View view = parent.getChildAt(i);
                    c.drawLine(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom(), paint);
                }
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both values are reset at once, so the delayed getOrderList fetches page 1 and
                // refreshUI replaces the list instead of appending.
                pageNo = 1;
                loadType = 1;
                // The fetch starts 500 ms after the gesture. A Handler made here uses the thread
                // that calls onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getOrderList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // loadType is set to 2 only when the delayed load runs. It keeps that
                        // value until a refresh, a retry or the page coming into view sets it back
                        // to 1.
                        loadType = 2;
                        getOrderList();
                    }
                }, 500);
                // Runs straight away, before the delayed fetch. The request therefore asks for the
                // next page: after page 1, pageNo becomes 2 here, and 500 ms later getOrderList
                // requests page 2.
                pageNo++;
            }
        });

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while mIsRefreshing is true, so the list
                // ignores scrolls and taps during that time. When it is false, events pass
                // through.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a fresh adapter over orderList, wires the click routing and installs it on the list.
     * It is called once from onCreateView and again on every replacing load.
     */
    public void initOrderAdapter() {
        orderAdapter = new OrderAdapter(mContext, orderList);
        orderAdapter.setOnViewClickLitener(new OrderAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View v, Order order) {
                String orderType = order.getType();
                String orderName = order.getName();
                int vId = v.getId();
                if (vId == R.id.leftBtn) {
                    LogUtil.d(TAG, "onClick  leftBtn");
                    // Uses the non-short-circuit | operator, so every test runs. A name counts as
                    // an inspection when it equals "X光" or "MRA", or contains "CT" or "MRI". For
                    // example, "头部CT" is true through the contains check.
                    boolean isInspect = orderName.equals("X光") | orderName.contains("CT") | orderName.contains("MRI") | orderName.equals("MRA");
                    boolean flag = orderName.equals("无痛肠/胃镜") | isInspect;

                    // Inspection orders are checked before the type, and the return skips the type
                    // routing below. Status "1" opens the inspection details with payment, "2",
                    // "3", "4" and "6" open them without payment, and any other status does
                    // nothing.
                    if (flag) {
                        String status = order.getStatus();
                        switch (status) {
                            case "1": {
                                toInspectAppointmentOrderDetails(order, true);
                                break;
                            }
                            case "2": {
                                toInspectAppointmentOrderDetails(order, false);
                                break;
                            }
                            case "3": {
                                toInspectAppointmentOrderDetails(order, false);
                                break;
                            }
                            case "4": {
                                toInspectAppointmentOrderDetails(order, false);
                                break;
                            }
                            case "6": {
                                toInspectAppointmentOrderDetails(order, false);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                        return;
                    }
                    // For type "1", statuses "1" and "6" open the plain details with payment, "2"
                    // opens them without payment, and "3" and "4" open the fill-in screen. Any
                    // other status does nothing.
                    if (orderType.equals("1")) {
                        String status = order.getStatus();
                        switch (status) {
                            case "1": {//去付款
                                toOrderDetails(order, true);
                                break;
                            }
                            case "2": {
                                toOrderDetails(order, false);
                                break;
                            }
                            case "3": {
                                toFillInOrder(order);
                                break;
                            }
                            case "4": {
                                toFillInOrder(order);
                                break;
                            }
                            case "6": {
                                toOrderDetails(order, true);
                                break;
                            }
                        }
                    } else if (orderType.equals("2") || orderType.equals("4") || orderType.equals("5")) {
                        String status = order.getStatus();
                        switch (status) {
                            case "1": {//去付款
                                toOrderNewDetails(order, true);
                                break;
                            }
                            case "2": {
                                toOrderNewDetails(order, false);
                                break;
                            }
                            case "3": {
                                toOrderNewDetails(order, false);
                                break;
                            }
                            case "4": {
                                toOrderNewDetails(order, false);
                                break;
                            }
                        }
                    } else if (orderType.equals("3")) {
                        String status = order.getStatus();
                        switch (status) {
                            case "1": {//去付款
                                toConsultationOrderNewDetails(order, true);
                                break;
                            }
                            case "2": {
                                toConsultationOrderNewDetails(order, false);
                                break;
                            }
                            case "4": {
                                toConsultationOrderNewDetails(order, false);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                } else if (vId == R.id.orderLayout) {
                    LogUtil.d(TAG, "onClick  orderLayout");
                    boolean isInspect = orderName.equals("X光") | orderName.contains("CT") | orderName.contains("MRI") | orderName.equals("MRA");
                    boolean flag = orderName.equals("无痛肠/胃镜") | isInspect;
                    if (flag) {
                        toInspectAppointmentOrderDetails(order, false);
                        return;
                    }
                    if (orderType.equals("1")) {
                        toOrderDetails(order, false);
                    } else if (orderType.equals("2") || orderType.equals("4") || orderType.equals("5")) {
                        toOrderNewDetails(order, false);
                    } else if (orderType.equals("3")) {
                        toConsultationOrderNewDetails(order, false);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(orderAdapter);
    }

    public void initData() {

    }

    public void finish(String time) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home item is consumed without any action, so it does not reach the
        // superclass.
        if (itemId == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getHotelOrderList(String storeId, String pageSize, String index) {

        // Only stops the pull-to-refresh indicator and then calls initData.
        mRecyclerView.refreshComplete();
        initData();
    }


    public void toHotelDetails(String hotelID) {
        LogUtil.i(TAG, "toHotelDetails String hotelID===" + hotelID);
    }

    @Override
    public void onClick(View v) {

        // Only the leftIv view is handled here. Clicks on any other view registered with this
        // listener are ignored.
        if (v.getId() == R.id.leftIv) {
            finishActivity();
        }
    }

    /**
     * 返回按钮点击事件
     */
    public void finishActivity() {

        // CLEAR_TOP brings back an existing HomeTabActivity and removes the activities above it.
        // Unlike the BACK message, this method does not finish the host activity itself.
        Intent intent = new Intent(mContext, HomeTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    /**
     * The content label stored here is read back in onCreateView and must be one of the four tab
     * labels to select a status filter.
     */
    public static OrderFragment newInstance(String content) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
    }

    /**
     * 当前页是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible, the list is fetched again from the first
            // page and replaces the current list.
            pageNo = 1;
            loadType = 1;
            getOrderList();
        }
        LogUtil.d(TAG, "onVisible():" + isVisibleToUser);
    }

    @Override
    public void refreshClick() {
        LogUtil.i(TAG, "refreshClick()==");
        // pageNo and loadType are reset so the first page replaces the list.
        pageNo = 1;
        loadType = 1;
        getOrderList();
    }

    @Override
    public void loginClick() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取订单列表
    ///////////////////////////////////////////////////////////////////////////
    public void getOrderList() {

        // Read again on every call, so a token cleared by a "30001" response is the one sent with
        // the next request.
        String token = UserCache.getAppUserToken();

        // The callback parameter has the same name as the orderList field, so the field has to be
        // written as OrderFragment.this.orderList inside it.
        BaseAllRequest request = new BaseAllRequest<OrderList>() {
            @Override
            public void onRequest(final OrderList orderList) {
                LogUtil.d(TAG, "orderList.toString()==" + orderList.toString());
                try {
                    String returncode = orderList.getReturncode();
                    String msg = orderList.getMsg();

                    // "10000" is the only code that updates the list.
                    // "30001" clears the cached login only when msg is exactly "token失效". Any
                    // other code shows the server's msg.
                    mRecyclerView.refreshComplete();
                    // Both indicators are stopped before the return code is checked, so the
                    // progress view ends whether the call was a refresh or a load-more.
                    mRecyclerView.loadMoreComplete();
                    if (returncode.equals("10000")) {
                        OrderList.OrderListDetails orderListDetails = orderList.getData();
                        refreshUI(orderListDetails);
                    } else if (returncode.equals("30001")) {//token失效
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mRecyclerView.refreshComplete();
                    mRecyclerView.loadMoreComplete();
                    mStateLayout.checkData(OrderFragment.this.orderList);
                    ToastUtil.showToast("加载失败");
                }
            }
        };
        // When the network is off, no request is sent. A toast and the no-network view are shown
        // instead.
        if (NetUtil.isNetworkEnable(getActivity())) {
            // The page number and page size are sent as strings. orderStatus is "" for all orders
            // or "1", "2" or "3" for one status.
            request.startBaseAllRequest("", RequestManage.getOrderList(token, orderStatus, pageNo + "", pageSize + ""));
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }

    }

    /**
     * 刷新订单列表
     *
     * @param listDetails
     */
    private void refreshUI(OrderList.OrderListDetails listDetails) {

        List<Order> orders = listDetails.getOrders();
        // loadType 1 clears the list and rebuilds the adapter, so a refresh drops any pages loaded
        // before. loadType 2 keeps the rows and appends the new page.
        if (loadType == 1) {
            orderList.clear();
            orderList.addAll(orders);
            initOrderAdapter();
        } else if (loadType == 2) {
            orderList.addAll(orders);
            // With pageSize 10, a page of 7 orders calls setNoMore(true) and stops further
            // loading. A full page of 10, or a null list, only ends the current load-more.
            if (orders != null && orders.size() < pageSize) {
                mRecyclerView.setNoMore(true);
            } else {
                mRecyclerView.loadMoreComplete();
            }
            orderAdapter.notifyDataSetChanged();
        }

        // Runs after either branch, so StateLayout decides between content and empty views from
        // the merged list.
        mStateLayout.checkData(orderList);
    }

    /**
     * Every details screen receives the order id under "orderID" and the payment choice under
     * "isPay".
     */
    public void toOrderDetails(Order order, boolean isPay) { //对应Hi服务 1 跳转普通订单详情
        Intent orderDetailsIntent = new Intent(mContext, OrderDetailsActivity.class);
        orderDetailsIntent.putExtra("orderID", order.getId());
        orderDetailsIntent.putExtra("isPay", isPay);
        startActivity(orderDetailsIntent);
    }

    public void toOrderNewDetails(Order order, boolean isPay) { //对应Hi服务 2、4、5 跳转订单详情
        Intent orderNewDetailsIntent = new Intent(mContext, OrderNewDetailsActivity.class);
        orderNewDetailsIntent.putExtra("orderID", order.getId());
        orderNewDetailsIntent.putExtra("isPay", isPay);
        startActivity(orderNewDetailsIntent);
    }

    public void toInspectAppointmentOrderDetails(Order order, boolean isPay) { //跳转到检查详情页
        Intent toInspectIntent = new Intent(mContext, InspectAppointmentOrderDetailsActivity.class);
        toInspectIntent.putExtra("orderID", order.getId());
        toInspectIntent.putExtra("isPay", isPay);
        startActivity(toInspectIntent);
    }

    public void toConsultationOrderNewDetails(Order order, boolean isPay) { //对应Hi服务  3 跳转咨询订单详情
        Intent orderNewDetailsIntent = new Intent(mContext, ConsultationOrderDetailsActivity.class);
        orderNewDetailsIntent.putExtra("orderID", order.getId());
        orderNewDetailsIntent.putExtra("isPay", isPay);
        startActivity(orderNewDetailsIntent);
    }


    /**
     * The fill-in screen receives the order id and the order name under "title", but no "isPay"
     * flag.
     */
    public void toFillInOrder(Order order) { //跳转到填写订单页
        Intent orderNewDetailsIntent = new Intent(mContext, FillInOrderActivity.class);
        orderNewDetailsIntent.putExtra("orderID", order.getId());
        orderNewDetailsIntent.putExtra("title", order.getName());
        startActivity(orderNewDetailsIntent);
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is delegated to HandleBackUtil with this fragment, and its boolean result
        // is returned as it is.
        return HandleBackUtil.handleBackPress(this);
    }
}
