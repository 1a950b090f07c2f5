/*
 * Shows a doctor's profile loaded by the "doctorID" extra and offers sharing, booking, phone,
 * video and customer-service actions. onCreate binds views, makes the status bar translucent over
 * the header, and then initData reads the extras; getDoctorDetails sends a request whose callback
 * passes the returned member to refreshUI. refreshUI fills the text views and stores the name,
 * introduction, image and share URL in fields that the share button later reads, so sharing before
 * the reply arrives sends the empty defaults. Clicks go through onViewClicked by view id. The
 * video entry opens a chat from the tenth tap on, or on a long press.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseTabActivity;
import com.cydatra.freelyhealth.adapter.DoctorTeamAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.DoctorDetails;
import com.cydatra.freelyhealth.model.TeamMember;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.SPUtils;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.MyScrollview;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailsActivity extends BaseTabActivity {
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.hospitalTv)
    TextView hospitalTv;
    @BindView(R.id.voiceConsultingLayout)
    LinearLayout voiceConsultingLayout;
    @BindView(R.id.video_consultationLayout)
    LinearLayout videoConsultationLayout;
    @BindView(R.id.reservation_consultationLayout)
    LinearLayout reservationConsultationLayout;
    private String TAG = "ExpertDetailsActivity";
    @BindView(R.id.graphicConsultationLayout)
    LinearLayout graphicConsultationLayout;
    private DoctorTeamAdapter doctorTeamAdapter;
    private List<String> datas = new ArrayList<>();
    /**
     * Assigned in onCreate and used as the Context for intents, preferences and customer service.
     */
    private Context mContext;
    @BindView(R.id.leftIv)
    ImageView leftIv;
    @BindView(R.id.headTitleTv)
    TextView headTitleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    private String doctorID = "";
    /**
     * Request code for every login start on this screen; the value 7 also matches the
     * "LoginIntentType" extra those starts pass.
     */
    private int loginIntengType = 7;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.teamInfoLayout)
    RelativeLayout teamInfoLayout;
    @BindView(R.id.favorable_numberTv)
    TextView favorableNumberTv;
    @BindView(R.id.introductionTv)
    TextView introductionTv;
    /**
     * A second reference to the header, looked up by hand in onCreate for the status-bar call;
     * headLayout holds the same view through binding.
     */
    private RelativeLayout head_layout;
    @BindView(R.id.activity_hotel_order)
    MyScrollview activityHotelOrder;
    @BindView(R.id.answer_numberTv)
    TextView answerNumberTv;
    @BindView(R.id.lineView)
    View lineView;
    @BindView(R.id.outpatienttimeTv)
    TextView outpatienttimeTv;
    @BindView(R.id.headbg)
    ImageView headbg;

    @BindView(R.id.imageview)
    SimpleDraweeView imageview;
    // 分享相关属性
    private String doctorName = "";
    private String hName = "";
    private String doctorIntroduction = "";
    /**
     * Filled by refreshUI from the response and read by the share click, together with doctorName,
     * doctorIntroduction and doctorImageurl.
     */
    private String shareUrl = "";
    @BindView(R.id.outpatient_layout)
    LinearLayout outpatientLayout;

    //聊天id
    private String chatID = "";
    /**
     * Counts taps on the video entry. Taps 1 to 9 show a coming-soon toast; at tap 10 num becomes
     * 10 and the chat opens, as it does on every tap after that.
     */
    private int num = 0;
    private String doctorImageurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_details);
        ButterKnife.bind(this);
        // StatusBarUtil gets alpha 0, a fully transparent bar, and this header view as the view to
        // offset below it.
        head_layout = (RelativeLayout) findViewById(R.id.head_layout);
        //设置状态栏透明
        StatusBarUtil.setTranslucentForImageView(ExpertDetailsActivity.this, 0, head_layout);
        mContext = this;
        initView();
        initData();
    }

    private void initView() {

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.share);
        imageview = (SimpleDraweeView) this.findViewById(R.id.imageview);
        // A long press opens the video chat at once without the tap count. Returning false leaves
        // the event unconsumed, so the normal click can still fire on release and count a tap.
        videoConsultationLayout.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                toVideoDoctor();
                return false;
            }
        });

    }

    private void initData() {
        // doctorID drives the request; chatID is kept for customer service and is null if the
        // extra is absent.
        doctorID = getIntent().getStringExtra("doctorID");
        chatID = getIntent().getStringExtra("chatID");
        getDoctorDetails(doctorID);

    }


    /**
     * One handler serves six views and branches on the id of the view that was clicked.
     */
    @OnClick({R.id.graphicConsultationLayout, R.id.rightTv, R.id.reservation_consultationLayout, R.id.video_consultationLayout, R.id.voiceConsultingLayout, R.id.leftIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightTv:
                // 分享实现
                shareUmeng(doctorName, doctorIntroduction, doctorImageurl, shareUrl);
                break;
            case R.id.reservation_consultationLayout:
                // Booking opens the service-detail screen rather than placing an order directly.
                toFillOrder();
                break;
            case R.id.voiceConsultingLayout:
                callPhone();
                break;
            case R.id.video_consultationLayout:
                num++;
                if (num < 10) {
                    ToastUtil.showToast("敬请期待");
                } else {
                    toVideoDoctor();
                }

                break;
            case R.id.graphicConsultationLayout:
                toCustomService();
                break;
            case R.id.leftIv:
                finish();
                break;
        }
    }


    public void toFillOrder() {
        Intent goodsdetailsIntent = new Intent();
        goodsdetailsIntent.setClass(mContext, MedicalServiceDetailsActivity.class);
        goodsdetailsIntent.putExtra("doctorID", doctorID);
        // The goods id comes from the "expertgoodsID" preference and falls back to a fixed id
        // whenever the stored value is null or empty; the title, image and page URL are fixed.
        String goodsIdStr = (String) SPUtils.get(mContext, "expertgoodsID", "284f669e-124d-11e9-9bda-00163e0ea421");
        if (goodsIdStr == null) {
            goodsIdStr = "284f669e-124d-11e9-9bda-00163e0ea421";
        }
        goodsdetailsIntent.putExtra("goodsID", TextUtils.isEmpty(goodsIdStr) ? "284f669e-124d-11e9-9bda-00163e0ea421" : goodsIdStr);
        goodsdetailsIntent.putExtra("title", "名医有约");
        goodsdetailsIntent.putExtra("imageUrl", "http://cdn.healthapp.example/img/20170912/a0d8295e3b814d2ebdb3a59533bec7a8.png");
        String url = "https://api.healthapp.example/h5/mealDetails/through/expertPro.html";
        goodsdetailsIntent.putExtra("loadUrl", url);
        startActivity(goodsdetailsIntent);
    }

    /****
     * 获取医生详情信息
     *
     ***/
    public void getDoctorDetails(final String id) {
        // The token may be empty for a logged-out user and is passed to the request unchanged.
        String accessToken = UserCache.getAppUserToken();
        new BaseAllRequest<DoctorDetails>() {
            @Override
            public void onRequest(DoctorDetails doctorDetails) {
                try {
                    LogUtil.i(TAG, " BaseAllRequest doctorDetails()   ===" + doctorDetails.toString());
                    String returncode = doctorDetails.getReturncode();
                    String msg = doctorDetails.getMsg();
                    // Returncode "10000" counts as success and hands the data to refreshUI; any
                    // other code shows the server's message. Any exception in this callback,
                    // including one from a null response or returncode, ends in the failure toast.
                    if (returncode.equals("10000")) {
                        TeamMember bean = doctorDetails.getData();
                        refreshUI(bean);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("获取医生信息失败");
                }
            }
        }.startBaseAllRequest("", RequestManage.getDoctorDetails(accessToken, id));
    }

    /**
     * Copies the member into the views and into the share fields. The image loads only when the
     * path is non-empty. The job line joins department and job with '|', so department "A" and job
     * "B" display as "A|B". Counts become text by string concatenation, and the outpatient row is
     * hidden when no schedule text is given.
     */
    private void refreshUI(TeamMember bean) {
        doctorImageurl = bean.getFacepath();
        if (!TextUtils.isEmpty(doctorImageurl)) {
            Uri uri = Uri.parse(doctorImageurl);
            imageview.setImageURI(uri);
        }
        doctorName = bean.getName();
        hName = bean.getHname();
        doctorIntroduction = bean.getIntroduction();
        shareUrl = bean.getShareurl();
        nameTv.setText(bean.getName());
        jobTv.setText(bean.getDname() + "|" + bean.getJob());
        hospitalTv.setText(bean.getHname());
        favorableNumberTv.setText(bean.getAgreenum() + "");
        answerNumberTv.setText(bean.getBacknum() + "");
        String doctorIntroduction = bean.getIntroduction();
        introductionTv.setText(doctorIntroduction);
        String menzhen = bean.getMenzhen();
        if (!TextUtils.isEmpty(menzhen)) {
            outpatienttimeTv.setText(menzhen);
        } else {
            outpatientLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts login for a result when no token is cached and does nothing otherwise.
     */
    public void toVoiceConsulting() {
        String exiting = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(exiting)) {
            Intent putIntent = new Intent(mContext, LoginActivity.class);
            putIntent.putExtra("LoginIntentType", 7);
            startActivityForResult(putIntent, loginIntengType);
        }
    }

    /**
     * With a token this opens customer service for chatID; without one it starts the login screen
     * with request code 7.
     */
    public void toCustomService() {
        String exiting = UserCache.getAppUserToken();
        if (TextUtils.isEmpty(exiting)) {
            Intent putIntent = new Intent(mContext, LoginActivity.class);
            putIntent.putExtra("LoginIntentType", 7);
            startActivityForResult(putIntent, loginIntengType);
        } else {
            AppUtils.startCustomService(mContext, chatID);
        }

    }

    public void toVideoDoctor() {
        String doctorType = "ca033a5043b611e8a57800163e0afcae";
        // Opens a private chat with a fixed target id, titled with the name currently shown in
        // nameTv, which is blank until refreshUI has run.
        RongIM.getInstance().startPrivateChat(this, doctorType, nameTv.getText().toString());
    }

    public void toGraphicConsultation() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and pairs with the onPageEnd call in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName()); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }


}
