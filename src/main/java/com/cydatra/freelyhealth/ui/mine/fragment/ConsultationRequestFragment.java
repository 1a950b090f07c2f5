/*
 * Shows one tab of a paged list of consultation requests, filtered by a status code that is chosen
 * from the tab label passed in through newInstance. Resume, pull-to-refresh, load-more and the
 * state layout's retry each set pageNo and loadType and then call getOrderList(). getOrderList()
 * sends the token, status, page number and page size, and on success hands the result to
 * refreshUI. refreshUI replaces or appends to consultationLists, the list given to the adapter's
 * constructor, then notifies the adapter and the StateLayout. Tapping a row opens the detail
 * screen with that row's id.
 */
package com.cydatra.freelyhealth.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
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
import com.cydatra.freelyhealth.activity.OrderNewDetailsActivity;
import com.cydatra.freelyhealth.adapter.ConsultationRequestAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.fragment.BaseFragment;
import com.cydatra.freelyhealth.model.ConsultationList;
import com.cydatra.freelyhealth.model.ConsultationRequestInfo;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.FillInOrderActivity;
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
 * 会诊请求
 */

public class ConsultationRequestFragment extends BaseFragment implements View.OnClickListener,
        StateLayout.OnViewRefreshListener, HandleBackInterface {

    private static final String TAG = ConsultationRequestFragment.class.getSimpleName();

    /**
     * Argument key under which newInstance stores the tab label and onCreateView reads it back.
     */
    private static final String EXTRA_CONTENT = "content";
    private Context mContext;
    ConsultationRequestAdapter consultationRequestAdapter;
    private StateLayout mStateLayout;

    private XRecyclerView mRecyclerView;
    private String hotelRoomId = "";
    private int refreshTime = 0;
    private int times = 0;
    private int page = 1;

    private String cancleStr = "";
    private String call_hotel_worker = "";
    private String change_room_call = "";
    private String call = "";
    private String whether_not_check_out = "";
    /**
     * While true, the list's touch listener consumes every touch, so the list cannot be scrolled
     * or tapped.
     */
    private boolean mIsRefreshing = false;
    /**
     * Message codes for mHand; FINISH and BACK both finish the host activity.
     */
    private static final int FINISH = 100;
    private static final int BACK = 101;
    public static final int ALIPAY = 102;
    public static final int WEIXINPAY = 103;
    public static final int CHECK_OUT = 104;
    public static final int CANCLE_ORDER = 105;

    /**
     * Any message other than FINISH or BACK is ignored.
     */
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FINISH:
                case BACK:
                    getActivity().finish();
                    break;
            }
        }
    };

    private String orderNo = "";
    /**
     * Status filter sent with every list request; it stays "1" unless the tab label matches one of
     * the other three labels.
     */
    private String orderStatus = "1";

    /**
     * Page size sent to the server, and also the threshold refreshUI uses to detect the last page.
     */
    private int pageSize = 10;
    /**
     * One-based page number sent with each request; it is reset to 1 by refresh, resume and retry
     * and raised by one on each load-more.
     */
    private int pageNo = 1;
    /**
     * refreshUI uses this to decide whether new rows replace the list or are appended to it.
     */
    private int loadType = 1; // 1表示刷新，2 表示加载更多

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the fragment to have been created through newInstance with a non-null label,
        // otherwise getArguments() or equals() throws. The "全  部" label contains two spaces and
        // must match exactly.
        String content = getArguments().getString(EXTRA_CONTENT);

        if (content.equals("全  部")) {
            orderStatus = "1";//全部
        } else if (content.equals("待审核")) {
            orderStatus = "2";//待审核
        } else if (content.equals("待会诊")) {
            orderStatus = "3";//待会诊
        } else if (content.equals("已完成")) {
            orderStatus = "4";//已完成
        }
        View view = inflater.inflate(R.layout.fragment_consultation_request_order, null);
        mContext = getActivity();


        // initView must run before initAdapter because initAdapter sets the adapter on
        // mRecyclerView, and both need mContext to be set first.
        initView(view);
        initAdapter();
        initResource();


        return view;
    }

    private void initResource() {
        cancleStr = mContext.getString(R.string.cancel);
    }

    private void initView(View view) {
        mStateLayout = (StateLayout) view.findViewById(R.id.statelayout);
        mStateLayout.setRefreshListener(this);
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.myOrderRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {              //添加分割线
            Paint paint = new Paint();

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            // Draws after the rows, so each grey line lies on top of the bottom edge of every
            // visible row.
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Opaque light grey in ARGB form.
                paint.setColor(0xffcccccc);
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
                // The paging state is reset at once, but the request itself is sent 500 ms later.
                pageNo = 1;
                loadType = 1;
                new Handler().postDelayed(new Runnable() {//延迟0.5秒后请求
                    public void run() {
                        getOrderList();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // loadType is set only when the delayed runnable runs.
                new Handler().postDelayed(new Runnable() {//延迟0.5秒后请求
                    public void run() {
                        loadType = 2;
                        getOrderList();
                    }
                }, 500);
                // Runs before the delayed request, so the request asks for the next page; with
                // pageNo at 1, the request sent 500 ms later asks for page 2.
                pageNo++;
            }

        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true swallows the event before XRecyclerView can handle it.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });


    }

    /**
     * Reloads page 1 in replace mode every time the fragment resumes, for example after returning
     * from the detail screen. Unlike refreshClick, it skips the network check and the loading
     * view.
     */
    @Override
    public void onResume() {
        page = 1;
        pageNo = 1;
        loadType = 1;
        getOrderList();
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is consumed without doing anything, so it never reaches the superclass
            // handler.
            case android.R.id.home:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void getHotelOrderList(String appuserId, String limit, String pages) {

        // Ignores its arguments: it stops the pull-refresh indicator and calls initData, whose
        // body is empty.
        mRecyclerView.refreshComplete();
        initData();
    }

    public void toHotelDetails(String hotelID) {
        LogUtil.i(TAG, "toHotelDetails String hotelID===" + hotelID);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The left back button returns to the home screen through finishActivity.
            case R.id.leftIv://左侧返回按钮

                finishActivity();
                break;
        }
    }

    public void finishActivity() {

        // With CLEAR_TOP, an existing HomeTabActivity in the task is brought forward and the
        // activities above it are removed.
        Intent intent = new Intent(mContext, HomeTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    public void finish(String invoiceType) {

    }

    /**
     * Factory for one tab; the label stored here picks the status filter in onCreateView.
     */
    public static ConsultationRequestFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        ConsultationRequestFragment fragment = new ConsultationRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {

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

    /**
     * 此方法用于用户在将要离开当前Fragment和已经切换为显示当前Fragment时进行相应的操作。
     */
    @Override
    public void onVisible(boolean isVisible) {
        // Only the unused page counter is reset here; the list is not reloaded when the tab
        // becomes visible.
        super.onVisible(isVisible);
        if (isVisible) {
            page = 1;

        }
        LogUtil.d(TAG, "onVisible():" + isVisible);
    }


    /**
     * Retry from the StateLayout: it starts again from page 1 in replace mode and goes through the
     * network check.
     */
    @Override
    public void refreshClick() {
        LogUtil.i(TAG, "refreshClick()==");
        page = 1;
        pageNo = 1;
        loadType = 1;
        getOrderList(1);
    }

    /**
     * The parameter plays no part in paging; the pageNo field decides which page is requested.
     * With no network, it shows a toast and the no-network view, and sends no request.
     */
    private void getOrderList(int page) {

        if (NetUtil.isNetworkEnable(getActivity())) {
            mStateLayout.showLoadingView();
            getOrderList();
        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();
        }


    }

    @Override
    public void loginClick() {

    }


    public void getOrderList() {

        // The token is read on each call, so after a token-expiry reply later requests send the
        // empty string.
        String appUserToken = UserCache.getAppUserToken();
        new BaseAllRequest<ConsultationList>() {
            @Override
            public void onRequest(ConsultationList orderList) {
                LogUtil.d(TAG, "orderList.toString()==" + orderList.toString());
                // Any exception in the callback, such as a null return code or message, is only
                // printed. The list and the loading indicators keep their current state.
                try {
                    String returncode = orderList.getReturncode();
                    String msg = orderList.getMsg();
                    // "10000" is the success code; only this branch updates the list.
                    if (returncode.equals("10000")) {
                        //请求成功
                        ConsultationList.ConsultationListDetails data = orderList.getData();
                        // Only the pull-refresh indicator is ended here; refreshUI ends or
                        // disables load-more.
                        mRecyclerView.refreshComplete();
                        refreshUI(data);
                    } else if (returncode.equals("30001")) {
                        // An expired token clears the stored token, login flag, login type and
                        // phone number without showing a toast. Other "30001" messages get no
                        // special handling.
                        if (msg.equals("token失效")) {
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                    // For every non-success code both indicators are stopped and the StateLayout
                    // re-checks the current list, so rows already loaded stay on screen.
                    if (!returncode.equals("10000")) {
                        mRecyclerView.refreshComplete();
                        mRecyclerView.loadMoreComplete();
                        mStateLayout.checkData(consultationLists);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.startBaseAllRequest("", RequestManage.getConsultationRequestList(appUserToken, orderStatus, pageNo + "", pageSize + ""));


    }

    /**
     * Rows shown by the adapter; only refreshUI changes it, and it always changes it in place.
     */
    private List<ConsultationRequestInfo> consultationLists = new ArrayList<>();

    private void refreshUI(ConsultationList.ConsultationListDetails data) {
        List<ConsultationRequestInfo> huizhens = data.getHuizhens();
        if (loadType == 1) {
            consultationLists.clear();
            consultationLists.addAll(huizhens);
            consultationRequestAdapter.notifyDataSetChanged();
        } else if (loadType == 2) {
            consultationLists.addAll(huizhens);
            // With pageSize 10, a load-more returning 4 rows calls setNoMore(true) and stops
            // further loading. A page of exactly 10 only ends the indicator, so the next load-more
            // is still allowed.
            if (huizhens != null && huizhens.size() < pageSize) {
                mRecyclerView.setNoMore(true);

            } else {
                mRecyclerView.loadMoreComplete();
            }
            consultationRequestAdapter.notifyDataSetChanged();

        }
        // Runs after both replace and append, so the state view always reflects the whole list.
        mStateLayout.checkData(consultationLists);
    }


    /**
     * 会诊列表适配器初始化
     */
    public void initAdapter() {
        consultationRequestAdapter = new ConsultationRequestAdapter(mContext, consultationLists);
        consultationRequestAdapter.setOnViewClickLitener(new ConsultationRequestAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, ConsultationRequestInfo consultationRequestInfo) {
                String status = consultationRequestInfo.getStatus();
                String id = consultationRequestInfo.getId();

                if (view.getId() == R.id.consultation_request_layout) {
                    LogUtil.d(TAG, "onClick  orderLayout");
                    toConsultationRequestDetails(id);
                }
            }

        });
        mRecyclerView.setAdapter(consultationRequestAdapter);
    }

    /**
     * Opens the request detail screen with INTENT_TYPE 0 and the consultation id under
     * "consultationAppointmentID".
     */
    public void toConsultationRequestDetails(String consultationAppointmentID) {

        Intent intent = new Intent();
        intent.setClass(mContext, ConsultationRequestDetailsActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("consultationAppointmentID", consultationAppointmentID);
        startActivity(intent);

    }


    /**
     * Passes the order id and the isPay flag to the order detail screen.
     */
    public void toOrderDetails(Order order, boolean isPay) {
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtra("orderID", order.getId());
        intent.putExtra("isPay", isPay);
        startActivity(intent);
    }

    /**
     * Same extras as toOrderDetails, sent to OrderNewDetailsActivity.
     */
    public void toOrderNewDetails(Order order, boolean isPay) {
        Intent intent = new Intent(mContext, OrderNewDetailsActivity.class);
        intent.putExtra("orderID", order.getId());
        intent.putExtra("isPay", isPay);
        startActivity(intent);
    }

    /**
     * Passes only the order id to the fill-in-order screen.
     */
    public void toFillInOrder(Order order) {
        Intent intent = new Intent(mContext, FillInOrderActivity.class);
        intent.putExtra("orderID", order.getId());
        startActivity(intent);
    }


    @Override
    public boolean onBackPressed() {
        // Returns the result of HandleBackUtil.handleBackPress unchanged.
        return HandleBackUtil.handleBackPress(this);
    }
}
