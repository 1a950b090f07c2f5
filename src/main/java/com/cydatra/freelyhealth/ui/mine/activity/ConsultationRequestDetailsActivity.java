/*
 * Shows one consultation appointment, identified by the id passed in the launching intent, and
 * lets the user pay for it, cancel it or open its follow-up screens. Each onResume calls
 * getOrderDetails. Its request callback passes the returned record to refreshUI, which fills the
 * text views, switches sections on or off by the status code, splits the record's image string
 * into imagepathlist and rebuilds the list adapters. Click handlers then read what refreshUI left
 * in fields (price, group id, theme, launch flag) to open payment, the opinion screen or a group
 * video chat. They can also show a cancel dialog, whose confirm button sends the cancel request. A
 * token-expired reply from either request clears the cached login.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.ConsultationMemberAdapter;
import com.cydatra.freelyhealth.adapter.ConsultationPictureAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.ConsultationMember;
import com.cydatra.freelyhealth.model.ConsultationRequestDetailsInfo;
import com.cydatra.freelyhealth.model.ConsultationRequestInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.main.activity.ExpertDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.order.PayConsultationOrderActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.utils.DialogUtil;
import com.cydatra.freelyhealth.utils.GlideImageLoader;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.FullyLinearLayoutManager;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the state layout's refresh listener in initView. Both listener callbacks
 * further down have empty bodies.
 */
public class ConsultationRequestDetailsActivity extends BaseActivity implements StateLayout.OnViewRefreshListener{

    @BindView(R.id.cancleBtn)
    Button cancleBtn;

    @BindView(R.id.payBtn)
    Button payBtn;

    /**
     * Bound to the same click handler as cancleBtn, so either one opens the cancel dialog.
     */
    @BindView(R.id.cancleLayout)
    Button cancleLayout;

    /**
     * Holds the member list that refreshUI shows for statuses 3, 4, 6 and 7 when the record has
     * members.
     */
    @BindView(R.id.expertRecyclerView)
    RecyclerView expertRecyclerView;


    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.priceTv)
    TextView priceTv;

    @BindView(R.id.remindTv)
    TextView remindTv;

    @BindView(R.id.price_str)
    TextView priceStr;

    @BindView(R.id.payLayout)
    RelativeLayout payLayout;
    @BindView (R.id.statelayout)
    StateLayout mStateLayout;

    @BindView(R.id.themeTv)
    TextView themeTv;
    @BindView(R.id.customer_informationTv)
    TextView customerInformationTv;
    @BindView(R.id.detailsInfoTv)
    TextView detailsInfoTv;

    @BindView(R.id.goodsNameTv)
    TextView goodsNameTv;

    @BindView(R.id.customer_informationStr)
    TextView customerInformationStr;
    @BindView(R.id.themeSTr)
    TextView themeSTr;
    @BindView(R.id.time_str)
    TextView timeStr;

    @BindView(R.id.remind_str)
    TextView remindStr;

    @BindView(R.id.participants_str)
    TextView participantsStr;

    @BindView(R.id.participantsTv)
    TextView participantsTv;

    @BindView(R.id.consultationMemberTv)
    TextView consultationMemberTv;

    /**
     * Made visible only by the status 3, 6 and 7 branch of refreshUI. Its click starts the group
     * chat when the record allows it.
     */
    @BindView(R.id.videoChatLayout)
    LinearLayout videoChatLayout;

    @BindView(R.id.memberLayout)
    LinearLayout memberLayout;
    @BindView(R.id.consultation_status_tv)
    TextView consultationStatusTv;

    @BindView(R.id.checkAllTv)
    TextView checkAllTv;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.consultation_opinion_tv)
    TextView consultationOpinionTv;

    /**
     * Replaced by a new instance on every initAdapter call, that is, on every successful refresh.
     */
    ConsultationPictureAdapter consultationPictureAdapter;

    @BindView(R.id.mRecyclerView)

    RecyclerView mRecyclerView;

    ConsultationMemberAdapter consultationMemberAdapter;
    private DialogUtil mDialogUtil;
    private IWXAPI api;

    private String TAG = "ConsultationRequestDetailsActivity";



    /**
     * Read from the launching intent and false when that extra is absent. This class never reads
     * it again after initData.
     */
    private boolean isPay;

    /**
     * Replaced in initData by the intent extra, which is null when the extra is missing. It is the
     * id used for the details, cancel, payment and opinion screens.
     */
    String consultationAppointmentID = "";

    /**
     * Filled by initConsultationMemberAdapter. Positions reported by the member adapter index into
     * this list.
     */
    List<ConsultationMember> memberList = new ArrayList<>();

    private static final int PAY_SUCCESS = 107;//定义支付成功的标志
    private static final int SDK_PAY_FLAG = 108;

    private static final int SUBMIT = 109;
    private PayReq payRequest = null;  //微信支付


    /**
     * Set to true in onCreate and again in onResume, and never set to false in this class.
     */
    private boolean isAlive = false;
    private String patientPhone = "";


    private String patientname = "";
    private String serviceType = "";

    String simpleDetailsInfo = "";

    //handler
    private Handler mHand = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
            }
        }

    };
    private String order_status = "";
    private String loadUrl = "";

    private String zilist = "";
    private String taocanID = "";
    private String nojg = "";

    private int count = 1;
    private String sumPrice = "";

    /**
     * Cleared and refilled by refreshUI from the record's image string, then read by the picture
     * adapter and by imagePreview.
     */
    List<String> imagepathlist = new ArrayList<>();
    /**
     * Holds the record's jinru value. The video-chat click goes ahead only when this equals "1".
     */
    private String isCanLaunchConsultation = "";
    /**
     * Group id and theme are both needed to start the group chat; an empty value in either makes
     * the click do nothing.
     */
    private String mdtgroupID = "";
    private String consultationTheme = "";
    private String huizhenprice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // uses the bound state layout.
        setContentView(R.layout.activity_consultation_request_details);
        ButterKnife.bind(this);
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.VISIBLE);
        initImagePicker();//配置图片选择框架
        initView();
        initData();

        // Clears the right header text so only the phone background drawable shows. Tapping it
        // calls callPhone.
        getHeadRightTextView().setText("");

        setHeadRightBackgraud(R.drawable.nav_phone_button_selector);

        getHeadRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });

        isAlive = true;
        // Creates the WeChat API object with this activity as context, then registers the app id
        // on it. The object is kept in api.
        api = WXAPIFactory.createWXAPI(this,null);
        api.registerApp("WECHAT_APP_ID");

    }

    private void initView() {
        // DialogUtil gets this activity and the handler above, which ignores every message.
        mDialogUtil = new DialogUtil(this, mHand,"");
        mStateLayout.setRefreshListener(this);
    }



    private void initData() {
        setHeadTitle("会诊详情");
        setHeadleftBackgraud(R.drawable.icon_returned);
        Intent intent = getIntent();
        isPay = intent.getBooleanExtra("isPay",false);

        // onResume, which runs after onCreate, uses this id for the first details request.
        consultationAppointmentID = intent.getStringExtra("consultationAppointmentID");
        LogUtil.i(TAG,"consultationAppointmentID=="+consultationAppointmentID);
        setHeadleftBackgraud(R.drawable.icon_returned);
    }


    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings stay in force for any later screen
        // that uses it in the same process.
        ImagePicker imagePicker = ImagePicker.getInstance();

        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * 设置recyclerview
     */
    public void initAdapter() {

        // A three-column grid. A new layout manager and adapter are set on each call and replace
        // the previous ones.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);

        mRecyclerView.setLayoutManager(layoutManager);

        consultationPictureAdapter = new ConsultationPictureAdapter(imagepathlist);

        mRecyclerView.setAdapter(consultationPictureAdapter);

        // The tapped image's position goes to imagePreview, which opens the preview at that index.
        consultationPictureAdapter.setmOnViewClickLitener(new ConsultationPictureAdapter.OnViewClickLitener() {


            @Override
            public void onViewClick(View view, int imagePosition) {

                imagePreview(imagePosition);

            }
        });
    }


    /**
     * 设置recyclerview
     * consultationMember
     */
    public void initConsultationMemberAdapter(List<ConsultationMember> members) {

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);

        expertRecyclerView.setLayoutManager(layoutManager);
        // refreshUI calls this only with a non-null, non-empty list.
        LogUtil.i(TAG,"members.size()=="+members.size());
        // Copies the members into the field so the click listener indexes the same data the
        // adapter was built on.
        memberList.clear();

        memberList.addAll(members);

        consultationMemberAdapter = new ConsultationMemberAdapter(mContext, memberList);

        expertRecyclerView.setAdapter(consultationMemberAdapter);

        consultationMemberAdapter.setmOnViewClickLitener(new ConsultationMemberAdapter.OnViewClickLitener() {


            @Override
            public void onViewClick(int position) {
                ConsultationMember consultationMember = memberList.get(position);
                String doctorID = consultationMember.getId();

                // A member whose display name equals this fixed support label opens the support
                // chat through AppUtils.initUdesk. Every other member opens ExpertDetailsActivity
                // with its id.
                if(consultationMember.getDname().equals("直医客服")){
                    AppUtils.initUdesk(mContext);
                }else{
                    Intent intent = new Intent(mContext, ExpertDetailsActivity.class);
                    intent.putExtra("doctorID",doctorID);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 图片预览
     *
     */
    public void imagePreview(int imagePosition) {

        // Wraps each stored path in an ImageItem, because the preview screen takes ImageItem
        // extras. For example, two paths give a two-item list, and position 1 opens on the second
        // image.
        ArrayList<ImageItem> imageitemList = new ArrayList<>();

        for (int i = 0; i < imagepathlist.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = imagepathlist.get(i);
            imageitemList.add(imageItem);
        }
        LogUtil.e("Test", "imageitemList.SIZE()==" + imageitemList.size());
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, imageitemList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, imagePosition);
        // Marks the items as coming from this list rather than from a picker selection.
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        // Request code 101 tags this launch for any result the preview returns.
        startActivityForResult(intent, 101);

    }

    private void cancleOrder() {
        String token = UserCache.getAppUserToken();


        // Handles the cancel reply. 10000 means the cancel succeeded, so the page closes and the
        // user returns to the previous screen.
        BaseAllRequest<BaseBean> cancleOrderRequest = new BaseAllRequest<BaseBean>() {
            @Override
            public void onRequest(BaseBean baseBean) {

                LogUtil.d(TAG, "cancleOrderRequest receive:" + baseBean.toString());
                try {
                    String returnCode = baseBean.getReturncode();
                    String msg = baseBean.getMsg();
                    LogUtil.d(TAG,"returncode.equals(10000)=="+returnCode.equals("10000"));
                    if (returnCode.equals("10000")) {
                        finish();

                    } else if (returnCode.equals("30001")) {
                        if(msg.equals("token失效")){
                            //token失效
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }

                    LogUtil.d(TAG, "returncode=" + returnCode + ",msg=" +msg);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        };

        // Sends the cancel for the current appointment id with the cached token.
        cancleOrderRequest.startBaseAllRequest("", RequestManage.cancleConsultationRequest(token,consultationAppointmentID));

    }




    public void getOrderDetails(String orderId) {
        String token = UserCache.getAppUserToken();
        BaseAllRequest<ConsultationRequestDetailsInfo> findOrderDetailsRequest = new BaseAllRequest<ConsultationRequestDetailsInfo>() {
            @Override
            public void onRequest(ConsultationRequestDetailsInfo consultationRequestDetailsInfo) {
                // Like the cancel callback, this treats 10000 as success and 30001 plus the token
                // message as a lost session.
                LogUtil.d(TAG, "consultationRequestDetailsInfo.toString()==" + consultationRequestDetailsInfo.toString());
                try {

                    String returncode = consultationRequestDetailsInfo.getReturncode();
                    String msg = consultationRequestDetailsInfo.getMsg();

                    // On 10000 the returned data fills the page. Any other code shows the state
                    // layout's content and toasts the server message.
                    if (returncode.equals("10000")) {
                        ConsultationRequestInfo consultationRequestInfo = consultationRequestDetailsInfo.getData();
                        refreshUI(consultationRequestInfo);
                    } else if (returncode.equals("30001")) {
                        // A lost session gets the same four cache resets as in cancleOrder, and
                        // the message is also toasted here.
                        if(msg.equals("token失效")){
                            //token失效
                            UserCache.setAppUserToken("");
                            LoginCache.setLoginCache(false);
                            UserCache.setAppLoginType("");
                            UserCache.setAppPhoneNumber("");
                        }
                        ArrayList<String> array = new ArrayList<String>();
                        array.add("1");
                        mStateLayout.checkData(array);
                        ToastUtil.showToast(msg);
                    } else {
                        ArrayList<String> array = new ArrayList<String>();
                        array.add("1");
                        mStateLayout.checkData(array);
                        ToastUtil.showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        // Without a network the request is not sent, and the no-network view appears instead of
        // the loading view.
        if (NetUtil.isNetworkEnable(mContext)) {
            mStateLayout.showLoadingView();
            LogUtil.i(TAG,"consultationAppointmentID=="+consultationAppointmentID);
            findOrderDetailsRequest.startBaseAllRequest("", RequestManage.getConsultationRequestDetails(token,orderId));

        } else {
            ToastUtil.showToast("网络不好，请检查网络");
            mStateLayout.showNoNetworkView();

        }


    }



    private void refreshUI(ConsultationRequestInfo consultationRequestInfo) {

        // Theme and group id go into fields because the video-chat click needs them after this
        // method returns.
        consultationTheme = consultationRequestInfo.getTopic();
        // This local shadows the patientname field, so the field stays empty.
        String patientname = consultationRequestInfo.getName();
        String patientsex = consultationRequestInfo.getSex();
        String patientage = consultationRequestInfo.getAge();
        String member = consultationRequestInfo.getMember();

        String zhengzhuang = consultationRequestInfo.getZhengzhuang();

        List<ConsultationMember> members = consultationRequestInfo.getMembers();

        LogUtil.i(TAG,"details=="+consultationRequestInfo.toString());

        String status = consultationRequestInfo.getStatus();
        String huizhentime = consultationRequestInfo.getHuizhentime();
        huizhenprice = consultationRequestInfo.getHuizhenprice();
        mdtgroupID = consultationRequestInfo.getMdtgroupid();
        // Keeps the launch flag for the video-chat click handler.
        isCanLaunchConsultation = consultationRequestInfo.getJinru();

        // The price gets a yuan sign in front, so 200 becomes ¥200. An empty price leaves the view
        // as it was.
        if(!TextUtils.isEmpty(huizhenprice)){
            priceTv.setText("¥" + huizhenprice);
        }

        // An empty time shows a to-be-arranged message. Otherwise the DateUtil month-day, weekday
        // and hour-minute parts are joined with single spaces.
        if(TextUtils.isEmpty(huizhentime)){
            timeTv.setText("时间待沟通协调");
        }else{
            String month = DateUtil.getmd(huizhentime);//获取月日
            String week = DateUtil.getWeekDayStr(huizhentime);//获取星期
            String hour = DateUtil.getHm(huizhentime);//获取时间
            String month_week_hour = month+" "+week+" "+hour;
            timeTv.setText(month_week_hour);
        }



        themeTv.setText(consultationTheme);


        // Status 1 replaces the time text set above with its own coordinating message. It also
        // hides the price, pay button, status label, opinion link and video-chat entry.
        if(status.equals("1")){
            consultationOpinionTv.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);


            timeTv.setText("时间沟通协调中");
            remindTv.setText("提前一个小时 应用内");
            payBtn.setVisibility(View.GONE);
            priceStr.setVisibility(View.GONE);
            priceTv.setVisibility(View.GONE);
            consultationStatusTv.setVisibility(View.GONE);
            videoChatLayout.setVisibility(View.GONE);

            // The plain member text is used when present; otherwise a placeholder says members are
            // still being arranged.
            if(!TextUtils.isEmpty(member)){
                participantsTv.setText(member);
            }else{
                participantsTv.setText("参会成员沟通协调中");
            }

        }else if(status.equals("2")){

            consultationStatusTv.setVisibility(View.GONE);
            consultationOpinionTv.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            videoChatLayout.setVisibility(View.GONE);

            // Joins the names, then trims the trailing comma. For example, names A and B build
            // "A,B," and display as "A,B".
            if(members!=null&&members.size()>0){
                String expertName = "";
                for(int i=0;i<members.size();i++){
                    ConsultationMember member11 = members.get(i);
                    expertName+=member11.getDname()+",";

                }
                LogUtil.i(TAG,"expertName==="+expertName);
                if(expertName.endsWith(",")){
                    expertName = expertName.substring(0,expertName.length() - 1);

                }
                participantsTv.setText(expertName);

            }else{
                if(!TextUtils.isEmpty(member)){
                    participantsTv.setText(member);
                }else{
                    participantsTv.setText("参会成员沟通协调中");
                }
            }

        }else if(status.equals("3")|status.equals("6")|status.equals("7")){

            consultationStatusTv.setVisibility(View.GONE);
            consultationOpinionTv.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
            participantsStr.setVisibility(View.GONE);
            participantsTv.setVisibility(View.GONE);
            videoChatLayout.setVisibility(View.VISIBLE);


            //成员展示
            if(members!=null&&members.size()>0){
                // With members, this shows the expert list and its heading. Without them, it shows
                // the single-line participant text instead.
                initConsultationMemberAdapter(members);
                consultationMemberTv.setVisibility(View.VISIBLE);
            }else{
                consultationMemberTv.setVisibility(View.GONE);
                participantsStr.setVisibility(View.VISIBLE);
                participantsTv.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(member)){
                    participantsTv.setText(member);
                }else{
                    participantsTv.setText("参会成员沟通协调中");
                }
            }


        }else if(status.equals("4")){

            // Status 4 shows the status label and the opinion link and hides the video-chat entry.
            consultationStatusTv.setVisibility(View.VISIBLE);
            consultationOpinionTv.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.VISIBLE);
            payLayout.setVisibility(View.GONE);
            participantsStr.setVisibility(View.GONE);
            participantsTv.setVisibility(View.GONE);
            videoChatLayout.setVisibility(View.GONE);

            if(members!=null&&members.size()>0){
                // When members exist, consultationMemberTv keeps whatever visibility it already
                // had.
                initConsultationMemberAdapter(members);
            }else{
                consultationMemberTv.setVisibility(View.GONE);
                participantsStr.setVisibility(View.VISIBLE);
                participantsTv.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(member)){
                    participantsTv.setText(member);
                }else{
                    participantsTv.setText("参会成员沟通协调中");
                }

            }

        }
        // Joined with commas. For example, name A, sex F and age 30 give "A,F,30", and a null part
        // shows as the text null.
        String customerInfo = patientname +","+patientsex+","+patientage;
        // Null and empty symptom text both fall back to the no-medical-history message.
        if(zhengzhuang==null){
            zhengzhuang = "暂无病史资料";
            detailsInfoTv.setText(zhengzhuang);
        }else{

            if(!TextUtils.isEmpty(zhengzhuang)){
               detailsInfoTv.setText(zhengzhuang);
            }else{
                zhengzhuang = "暂无病史资料";
                detailsInfoTv.setText(zhengzhuang);
                }

        }
        customerInformationTv.setText(customerInfo);


        String blimages = consultationRequestInfo.getBlimages();


        // Cleared first so repeated refreshes from onResume do not pile up paths.
        imagepathlist.clear();
        if(!TextUtils.isEmpty(blimages)){

            // A comma takes priority over a semicolon. "a,b" gives a and b, "a;b" gives a and b,
            // "a,b;c" gives a and "b;c", and a string with neither gives one entry.
            if(blimages.contains(",")|blimages.contains(";")){

                if(blimages.contains(",")){
                    String arr[] = blimages.split(",");
                    for(int i=0;i<arr.length;i++){
                        String imagepath = arr[i];
                        imagepathlist.add(imagepath);
                    }

                }else if(blimages.contains(";")){

                    String arr[] = blimages.split(";");
                    for(int i=0;i<arr.length;i++){
                        String imagepath = arr[i];
                        imagepathlist.add(imagepath);
                    }
                }
            }else{
                imagepathlist.add(blimages);

            }

        }

        // Takes the state layout out of loading, using the same one-element list as the error
        // branches in getOrderDetails.
        ArrayList<String> array = new ArrayList<String>();
        array.add("1");
        mStateLayout.checkData(array);

        // Built last so the grid is created after imagepathlist has its new contents.
        initAdapter();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-marks the page as alive and starts the analytics page timer that onPause ends.
        isAlive = true;
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);

        // Reloads on every resume, so coming back from payment, the opinion screen or the chat
        // shows the current status.
        getOrderDetails(consultationAppointmentID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }



    @OnClick({R.id.payBtn, R.id.cancleBtn,R.id.cancleLayout,R.id.checkAllTv,R.id.consultation_opinion_tv,R.id.videoChatLayout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.checkAllTv:
                // Check-all reveals the picture grid and hides its own link.
                mRecyclerView.setVisibility(View.VISIBLE);
                checkAllTv.setVisibility(View.GONE);
                break;
            case R.id.payBtn:

                toPayConsultationOrder();
                break;
            case R.id.cancleBtn:

                showCancleDialog();
                break;
            case R.id.cancleLayout:

                showCancleDialog();
                break;
            case R.id.consultation_opinion_tv: //会诊意见
                toConsultationOpinion();
                break;

            case R.id.videoChatLayout: //发起视频会诊
                // Launch needs the flag to equal "1", and also a non-empty group id and theme. If
                // the flag is "1" but either value is empty, the click does nothing and shows no
                // toast.
                if(!TextUtils.isEmpty(isCanLaunchConsultation)&&isCanLaunchConsultation.equals("1")){
                    if(!TextUtils.isEmpty(mdtgroupID)&&!TextUtils.isEmpty(consultationTheme)){
                        RongIM.getInstance().startGroupChat(mContext, mdtgroupID,consultationTheme);
                    }
                }else{
                    ToastUtil.showToast("暂时不能进行会诊，请关注会诊时间和会诊消息通知");
                }
                break;
        }

    }

    @Override
    public void loginClick() {

    }

    @Override
    public void refreshClick() {

    }

    public void toPayConsultationOrder(){
        // Sends the appointment id and INTENT_TYPE 0 to the payment screen.
        Intent intent = new Intent();
        intent.setClass(mContext, PayConsultationOrderActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("consultationAppointmentID",consultationAppointmentID);
        // huizhenprice is the raw price string from the last refresh and is empty if no refresh
        // has succeeded.
        intent.putExtra("huizhenprice",huizhenprice);
        startActivity(intent);
    }

    public void toConsultationOpinion(){
        Intent intent = new Intent();
        // Opens the opinion screen with the same id and INTENT_TYPE 0 as the payment screen.
        intent.setClass(mContext, ConsultationOpinionActivity.class);
        intent.putExtra("INTENT_TYPE", 0);
        intent.putExtra("consultationAppointmentID",consultationAppointmentID);
        startActivity(intent);
    }


    public void showCancleDialog() {

        new SweetAlertDialog(mContext, 1)
                .setTitleText("取消会诊")
                .setContentText("")
                .setCancelText(mContext.getResources().getString(R.string.cancel))
                .setConfirmText(mContext.getResources().getString(R.string.confirm))
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancel only closes the dialog; no request is sent.
                        sDialog.dismiss();

                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {
                        // Confirm closes the dialog, shows a toast, then sends the cancel request.
                        // The page closes only if the server replies 10000.
                        sDialog.dismiss();
                        ToastUtil.showToast("确认取消会诊");
                        cancleOrder();



                    }
                }).show();


    }

}
