/*
 * Shows the category list of one health record and lets the user open a category or start a new
 * record. onCreateView reads the record id, category id and record name from the arguments, binds
 * the views, and wires the list adapter to medicalRecordList, a list that each later load fills in
 * place. onResume, onVisible(true), pull-to-refresh and the state layout's retry each reset page
 * to 1 and call getMedicalRecordClipsList. That call's reply either redraws the list or, on an
 * expired token, clears the stored login. Item clicks either post a MedicalRecordClipEvent through
 * EventBus or start a list activity.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.mine.ChoiceMedicalRecordsAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.freelyhealth.model.mine.MedicalRecordsList;
import com.cydatra.freelyhealth.server.event.MedicalRecordClipEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.activity.MyMedicalRecordListActivity;
import com.cydatra.freelyhealth.ui.mvp.NewMedicalRecordsActivity;
import com.cydatra.freelyhealth.utils.HandleBackInterface;
import com.cydatra.freelyhealth.utils.HandleBackUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MedicalRecordFragment extends BaseFragment implements View.OnClickListener, StateLayout.OnViewRefreshListener,HandleBackInterface {
    private static final String TAG = "MedicalRecordFragment";
    public static final int WEIXINPAY = 103;
    public static final int ALIPAY = 102;
    public static final int CHECK_OUT = 104;
    public static final int CANCLE_ORDER = 105;
    private static final String EXTRA_ID = "rid";
    private static final String EXTRA_CLIP_ID = "clipID";
    private static final String EXTRA_HEALTH_RECORD_NAME = "rname";
    /**
     * Kept across view recreations: onCreateView inflates the layout only while this is null and
     * reuses it after that.
     */
    private View rootView;
    @BindView(R.id.new_add_btn)
    Button newAddBtn;
    private String hotelRoomId="";//房间号ID
    private Context mContext;
    private int times=0;
    ChoiceMedicalRecordsAdapter choiceMedicalRecordsAdapter;
    private String cancleStr="";
    private static final int FINISH=100;
    private static final int BACK=101;
    @BindView(R.id.myOrderRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.statelayout)
    StateLayout mStateLayout;

    /**
     * While true, the list's touch listener swallows every touch event.
     */
    private boolean mIsRefreshing=false;
    /**
     * Handles two message codes. FINISH closes the host activity. BACK starts HomeTabActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which closes activities above an existing instance, and then closes
     * the host activity. Other codes are ignored.
     */
    private Handler mHand=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case FINISH:
                    getActivity().finish();
                    break;
                case BACK:
                    Intent intent=new Intent(getActivity(), HomeTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                    break;

            }
        }
    };
    /**
     * The adapter built in initMedicalRecordAdapter holds this same list, so loads change it with
     * clear and addAll rather than replacing it.
     */
    private List<MedicalRecord> medicalRecordList= new ArrayList<>();
    private String orderNo="";
    private String orderStatus="";
    private String pageNo="";
    private String pageSize="";
    private String rid="";//健康档案id
    private String clipID="";//分类id
    private String rName="";//健康档案name

    public String getRid() {
        return rid;
    }

    public String getrName() {
        return rName;
    }


    /**
     * Values set here before onCreateView act as fallbacks, because onCreateView replaces them
     * only when the arguments carry the matching key.
     */
    public void setRid(String rid) {
        this.rid = rid;
        LogUtil.i(TAG,"setR rid=="+rid);
    }

    public void setRName(String rName) {
        this.rName = rName;
        LogUtil.i(TAG,"setR  rid=="+rid+"rName=="+rName);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each key falls back to the current field value. With no arguments or a missing key, the
        // value set earlier, or the empty string, stays.
        Bundle args = getArguments();
        if (args != null) {
            rid = args.getString(EXTRA_ID, rid);
            clipID = args.getString(EXTRA_CLIP_ID, clipID);
            rName = args.getString(EXTRA_HEALTH_RECORD_NAME, rName);
        }

        LogUtil.i(TAG,"setR  rName=="+rName+"   rid=="+rid+"   clipID==="+clipID);
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_choice_medical_record_clip,null);
        }
        // A reused rootView may still be attached to an earlier container. Detaching it first
        // avoids the IllegalStateException Android throws when a view that already has a parent is
        // added again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if ( parent != null) {
            //从父类中移除
            parent.removeView(rootView);
        }
        mContext=getActivity();
        // Binding runs on every call, so the fields point at the views of the reused rootView.
        // initView and initMedicalRecordAdapter use those fields and must come after it.
        ButterKnife.bind(this,rootView);
        initView(rootView);
        initMedicalRecordAdapter();
        initResource();
        return rootView;
    }

    private void initResource(){
        cancleStr=mContext.getString(R.string.cancel);

    }
    private void initView(View v){
        mStateLayout.setRefreshListener(this);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mContext);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearlayoutManager);
        mRecyclerView.setPullRefreshEnabled(true);
        //设置下拉刷新样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置上拉刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // Pull-to-refresh waits one second, reloads from page 1, and ends the refresh animation
        // right after starting the request. Load-more only ends its animation after one second and
        // fetches nothing.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            public void onRefresh() {
                refreshTime++;
                times=0;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page=1;
                        getMedicalRecordClipsList();
                        mRecyclerView.refreshComplete();
                    }
                }, 1000);
            }

            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mRecyclerView.loadMoreComplete();
                    }
                }, 1000);

            }
        });
        // Returning true consumes the event, so the list cannot scroll or be tapped while
        // mIsRefreshing is set. Returning false lets the list handle the event normally.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        newAddBtn.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                goToNewMedicalRecordActivity();

            }
        });
    }

    /**
     * Posts a MedicalRecordClipEvent with state code 102 carrying the record id, then opens
     * NewMedicalRecordsActivity, which receives the same id under healthRecordsID.
     */
    public void goToNewMedicalRecordActivity(){
      MedicalRecordClipEvent event=new MedicalRecordClipEvent();
        event.setStateCode(102);
        event.setMessage(rid);
        EventBus.getDefault().post(event);

        Intent intent=new Intent(getActivity(),NewMedicalRecordsActivity.class);
        intent.putExtra("healthRecordsID",rid);
        startActivity(intent);
    }


    /**
     * Reloads from page 1 every time the fragment resumes, before calling super.
     */
    @Override
    public void onResume() {
        page=1;
        getMedicalRecordClipsList();
        super.onResume();
    }

    /**
     * The home item is reported as handled without any action. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The parameters are not read. The method ends the pull-to-refresh animation and calls
     * initData, which has no body.
     */
    public void getHotelOrderList(String appuserId,String limit,String pages) {
        mRecyclerView.refreshComplete();
        initData();
    }

    public void initData(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftIv:
                finishActivity();
                break;
        }
    }

    /**
     * Starts HomeTabActivity with FLAG_ACTIVITY_CLEAR_TOP, so if that activity is already in the
     * task, the ones above it are closed. The current activity is not finished here directly.
     */
    public void finishActivity(){
        Intent intent=new Intent(mContext,HomeTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG,"onDetach()");
    }

    /**
     * Becoming visible reloads from page 1, while hiding only logs.
     */
    @Override
    public void onVisible(boolean visible) {
        super.onVisible(visible);
        if (visible){
            page=1;
            getMedicalRecordClipsList();
        }
        LogUtil.d(TAG,"onVisible():"+visible);
    }

    /**
     * The state layout's retry reloads from page 1 for the same record id.
     */
    @Override
    public void refreshClick() {
        LogUtil.i(TAG,"refreshClick()==");
        page=1;
        getMedicalRecordClipsList();
    }

    @Override
    public void loginClick() {

    }

    private int refreshTime=0;//刷新次数
    private int page=1;

    /**
     * Sends the stored user token and rid, and handles the reply in onRequest. Returncode 10000
     * redraws the list from data. Returncode 30001 with the message token失效 clears the cached
     * token, login flag, login type and phone number, while 30001 with any other message does
     * nothing. Any other code shows the message as a toast. Any exception during handling, such as
     * one from a null returncode, is caught and printed.
     */
    public void getMedicalRecordClipsList(){
        String appUserToken =  UserCache.getAppUserToken();
        BaseAllRequest<MedicalRecordsList> medicalRecordsListBaseAllRequest = new BaseAllRequest<MedicalRecordsList>() {
            @Override
            public void onRequest(MedicalRecordsList medicalRecordsList) {
                LogUtil.d(TAG,"medicalRecordsList.toString()=="+medicalRecordsList.toString());
                LogUtil.d(TAG,"medicalRecordsList.toString()=="+medicalRecordsList.toString());
                try {
                    String code = medicalRecordsList.getReturncode();
                    String message = medicalRecordsList.getMsg();
                    if(code.equals("10000")){
                        MedicalRecordsList.MedicalRecordsListDetails  medicalRecordsListDetails = medicalRecordsList.getData();
                        LogUtil.d(TAG,"details.toString()=="+medicalRecordsListDetails.toString());
                        refreshMedicalRecordUI(medicalRecordsListDetails);

                    }else if(code.equals("30001")){
                        if(message.equals("token失效")){
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    }else{
                        ToastUtil.showToast(message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        medicalRecordsListBaseAllRequest.startBaseAllRequest("", RequestManage.getChoiceMedicalRecordClipNewList(appUserToken,rid));

    }

    /**
     * Copies the new entries into medicalRecordList in place and notifies the adapter. Zero
     * entries show the empty view; otherwise checkData chooses the view. A null list makes addAll
     * throw after the clear, and that exception ends in the catch of getMedicalRecordClipsList
     * before the adapter is notified. The count is only logged.
     */
    private void refreshMedicalRecordUI(MedicalRecordsList.MedicalRecordsListDetails medicalRecordsListDetails){
        List<MedicalRecord> list = medicalRecordsListDetails.getList();
        String count = medicalRecordsListDetails.getCount();
        LogUtil.d(TAG,"count=="+count);
        medicalRecordList.clear();
        medicalRecordList.addAll(list);
        choiceMedicalRecordsAdapter.notifyDataSetChanged();
        if(medicalRecordList==null|medicalRecordList.size()==0){
            mStateLayout.showEmptyView();
        }else{
            mStateLayout.checkData(medicalRecordList);
        }
    }

    /**
     * The adapter gets clipID and the shared medicalRecordList, so later in-place updates appear
     * without rebuilding it. Item clicks look up their entry by position in that list.
     */
    public void initMedicalRecordAdapter(){
        choiceMedicalRecordsAdapter = new ChoiceMedicalRecordsAdapter(mContext,clipID,medicalRecordList);
        choiceMedicalRecordsAdapter.setmOnViewClickLitener(new ChoiceMedicalRecordsAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int position) {
                MedicalRecord medicalRecord = medicalRecordList.get(position);
                // This local clipID is the entry's bid and hides the clipID field inside the
                // listener.
                String clipID = medicalRecord.getBid();
                String clipName = medicalRecord.getLable();
                switch (view.getId()){
                    case R.id.medical_record_layout:
                        // Tapping an item posts state code BACK (101) with a message joined by
                        // underscores. For example, bid 7, label Blood and rid 3 give 7_Blood_3.
                        MedicalRecordClipEvent event=new MedicalRecordClipEvent();
                        event.setStateCode(BACK);
                        event.setMessage(clipID+"_"+clipName+"_"+rid);
                        EventBus.getDefault().post(event);

                        break;
                    case R.id.check_all_tv:

                        toMedicalRecordList(clipName,clipID);
                        break;
                }
            }

            @Override
            public void onViewLongClick(View view, int position) {

            }
        });
        mRecyclerView.setAdapter(choiceMedicalRecordsAdapter);
    }
    /**
     * Passes the category name and id, the record's id and name, and INTENT_TYPE 3 to
     * MyMedicalRecordListActivity.
     */
    public void toMedicalRecordList(String clipName,String clipID) {
        Intent intent=new Intent(getActivity(),MyMedicalRecordListActivity.class);
        intent.putExtra("clipName",clipName);//健康档案分类名
        intent.putExtra("healthRecordsID",rid);//健康档案ID
        intent.putExtra("clipID",clipID);//健康档案分类ID
        intent.putExtra("healthRecordsName",rName);//档案名称
        intent.putExtra("INTENT_TYPE",3);
        startActivity(intent);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Back handling goes to HandleBackUtil with this fragment, and its result is returned
     * unchanged.
     */
    @Override
    public boolean onBackPressed() {
        return HandleBackUtil.handleBackPress(this);
    }

    public void finish(String invoiceType) {

    }
}
