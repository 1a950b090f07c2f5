/*
 * Shows a submission-success screen that routes the user either to the home tabs or to the details
 * of the consultation appointment whose ID arrives in the "consultationAppointmentID" extra. The
 * header's right text, left icon and left text, and mainBtn, each call toMain, while orderBtn
 * calls toConsultationRequestDetails. The activity registers itself with SealAppContext when
 * created, and toMain, toConsultationRequestDetails and onBackPressed each end with
 * popAllActivity. getOrderDetails fetches an order and passes its data to refreshUI, which fills
 * the labels and the title.
 */
package com.cydatra.freelyhealth.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.OrderDetailsInfo;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.HomeTabActivity;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestDetailsActivity;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.StringUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

public class SubmitSuccessActivity extends BaseActivity {
 private String TAG = SubmitSuccessActivity.class.getSimpleName();
 @BindView(R.id.activity_about)
 LinearLayout activityAbout;
 @BindView(R.id.paysstruccess_str)
 TextView paysstruccessStr;
 @BindView(R.id.serviceTypeTv)
 TextView serviceTypeTv;
 @BindView(R.id.serviceTv)
 TextView serviceTv;
 @BindView(R.id.text_explian)
 TextView textExplian;
 @BindView(R.id.bottomLayout)
 LinearLayout bottomLayout;
 @BindView(R.id.orderBtn)
 TextView orderBtn;
 @BindView(R.id.mainBtn)
 TextView mainBtn;
 @BindView(R.id.imageview)
 ImageView imageview;
 private String serviceType = "";
 private String consultationAppointmentID = "";
 private String name = "";
 private String phonenumber = "";
 private String nojg = "";

 @Override
 protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_submit_success);
  ButterKnife.bind(this);
  // Registering here is what lets popAllActivity close this screen along with the other screens
  // registered with SealAppContext.
  SealAppContext.getInstance().pushActivity(this);
  mContext = this;
  setHeadVisibility(View.VISIBLE);
  setHeadRightVisibility(View.VISIBLE);
  initView();
  initData();
 }

 /**
  * 初始化数据
  */
 private void initData() {
  setHeadTitle("提交成功");
  setHeadleftBackgraud(R.drawable.icon_returned);
  setHeadLeftVisibility(View.VISIBLE);

  setRightTitle(R.string.complete);
  setHeadRightVisibility(View.INVISIBLE);

  getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
   @Override
   protected void onDelayClickListener(View v) {
    toMain();
   }
  });
  getHeadLeftIv().setOnClickListener(new OnDelayClickListener() {
   @Override
   protected void onDelayClickListener(View v) {
    toMain();
   }
  }); getHeadLeftTextView().setOnClickListener(new OnDelayClickListener() {
   @Override
   protected void onDelayClickListener(View v) {
    toMain();
   }
  });
  // Null when the extra is absent; toConsultationRequestDetails passes the value on as it is.
  consultationAppointmentID = getIntent().getStringExtra("consultationAppointmentID");
  LogUtil.i(TAG, "consultationAppointmentID==" + consultationAppointmentID);

  mainBtn.setOnClickListener(new OnDelayClickListener() {
   @Override
   protected void onDelayClickListener(View v) {
    toMain();
   }
  });
  orderBtn.setOnClickListener(new OnDelayClickListener() {
   @Override
   protected void onDelayClickListener(View v) {
    toConsultationRequestDetails();
   }
  });
 }

 public void toMain() {
  Intent intent = new Intent();
  intent.setClass(mContext, HomeTabActivity.class);
  // With CLEAR_TOP, an existing HomeTabActivity in the task is brought forward and the activities
  // above it are finished.
  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  startActivity(intent);
  SealAppContext.getInstance().popAllActivity();
 }
 private void initView() {

 }
 @Override
 protected void onResume() {
  super.onResume();
  // 页面埋点
  MobclickAgent.onPageStart(this.getClass().getSimpleName());
  // 方法埋点
  MobclickAgent.onResume(this);
 }

 @Override
 protected void onPause() {
  super.onPause();
  //页面埋点
  MobclickAgent.onPageEnd(this.getClass().getSimpleName());
  //方法埋点
  MobclickAgent.onPause(this);
 }
 public void toConsultationRequestDetails() {
  Intent intent = new Intent();
  intent.setClass(mContext, ConsultationRequestDetailsActivity.class);
  intent.putExtra("INTENT_TYPE", 0);
  intent.putExtra("consultationAppointmentID", consultationAppointmentID);
  startActivity(intent);
  SealAppContext.getInstance().popAllActivity();
 }


 @Override
 public void onBackPressed() {
  // The default handling finishes this screen first, and the remaining registered screens are
  // popped after it.
  super.onBackPressed();
  SealAppContext.getInstance().popAllActivity();
 }
 /**
  * Checks the network before sending; when offline it shows a toast and sends no request.
  */
 public void getOrderDetails(String consultationAppointmentID) {
  String token = UserCache.getAppUserToken();
  BaseAllRequest<OrderDetailsInfo> request =
          new BaseAllRequest<OrderDetailsInfo>() {
           @Override
           public void onRequest(OrderDetailsInfo orderDetailsInfo) {
            LogUtil.d(TAG, "orderDetailsInfo.toString()==" + orderDetailsInfo.toString());
            try {
             String returncode = orderDetailsInfo.getReturncode();
             String msg = orderDetailsInfo.getMsg();
             // "10000" refreshes the labels, "30001" with the exact token message clears the
             // cached login without a toast, and any other code shows the message; an exception
             // here, such as a null returncode, is caught and only printed.
             if (returncode.equals("10000")) {
              OrderDetailsInfo.OrderInfo data = orderDetailsInfo.getData();
              refreshUI(data);
             } else if (returncode.equals("30001")) {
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
            }
           }
          };
  if (NetUtil.isNetworkEnable(mContext)) {
   request.startBaseAllRequest(
           "",
           RequestManage.getOrderDetails(token, consultationAppointmentID));
  } else {
   ToastUtil.showToast("网络不好，请检查网络");
  }
 }
 private void refreshUI(OrderDetailsInfo.OrderInfo data) {
  String name =  data.getName();
  serviceTypeTv.setText(name);
  String patientname = data.getPatientname();
  String patientphone = data.getPatientphone();
  String status = data.getStatus();
  nojg =  data.getNojg();
  // nojg "0" and "1" choose between the two tip strings; any other value leaves the text as it
  // was.
  if(nojg.equals("0")) {
  textExplian.setText(R.string.pay_success_tips2);
  }else if(nojg.equals("1")){
   textExplian.setText(R.string.pay_success_tips1);
  }
  // Status "1" shows failure and "2" shows success; other values leave the title and label
  // unchanged.
  if(status.equals("1")){
   setHeadTitle(R.string.pay_failed);
   paysstruccessStr.setText("支付失败");
  }else if(status.equals("2")){
   setHeadTitle(R.string.pay_success);
   paysstruccessStr.setText("支付成功");
  }
  // The phone number passes through StringUtil.getEncryptPhoneNumber before it is shown next to
  // the patient's name.
  serviceTv.setText("服务对象:"+patientname+"("+ StringUtil.getEncryptPhoneNumber(patientphone)+")");
 }
}
