/*
 * Shows one package's detail page and lets the user pick a plan and go on to ordering. onCreate
 * binds the views and then calls initData, which reads the intent extras and starts two requests.
 * The plan-list request fills the RecyclerView, and its click handler records the chosen plan's
 * id, price and type. The details request fills the header texts and overwrites name and price.
 * toFillInOrder1 reads that shared state to build the order intent. When no token is cached, it
 * and toKefu go through login first and are re-run from onActivityResult on RESULT_OK.
 */
package com.cydatra.freelyhealth.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.InspectAppointmentPackageListAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.SealAppContext;
import com.cydatra.freelyhealth.model.InspectPackageInfo;
import com.cydatra.freelyhealth.model.PackageList;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.LoginActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailsNewActivity extends BaseActivity {
	private   String TAG = "PackageDetailsNewActivity";
	@BindView(R.id.top_iv)
	ImageView topIv;
	@BindView(R.id.name_tv)
	TextView nameTv;
	@BindView(R.id.price_tv)
	TextView priceTv;
	@BindView(R.id.line1)
	View line1;
	@BindView(R.id.phone_tv)
	TextView phoneTv;
	@BindView(R.id.tips_tv)
	TextView tipsTv;
	@BindView(R.id.line2)
	View line2;
	@BindView(R.id.package_type)
	TextView packageType;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.brief_introduction_str)
	TextView briefIntroductionStr;
	@BindView(R.id.introduction_tv)
	TextView introductionTv;
	@BindView(R.id.service_rule_str)
	TextView serviceRuleStr;
	@BindView(R.id.service_rule_tv)
	TextView serviceRuleTv;
	@BindView(R.id.tips_str)
	TextView tipsStr;
	@BindView(R.id.buy_tips_str)
	TextView buyTipsStr;
	@BindView(R.id.buy_tips_tv)
	TextView buyTipsTv;
	@BindView(R.id.reminder_str)
	TextView reminderStr;
	@BindView(R.id.reminder_tv)
	TextView reminderTv;
	@BindView(R.id.top_layout)
	LinearLayout topLayout;
	@BindView(R.id.customer_service_layout)
	LinearLayout customerServiceLayout;
	@BindView(R.id.submitOrderBtn)
	Button submitOrderBtn;
	@BindView(R.id.bottomLayout)
	LinearLayout bottomLayout;
	@BindView(R.id.scrollView)
	NestedScrollView scrollView;
	/**
	 * Extras read in initData. id, goodsID and isshow are sent with both requests, and name is
	 * later replaced by the details response.
	 */
	String id="";
	String name ="";
	String isshow="";

	private String goodsID = "" ;

	String title="";
	private  InspectAppointmentPackageListAdapter inspectAppointmentPackageListAdapter;

	/**
	 * Backing list shared with the adapter. Each entry's select flag is "1" for the chosen plan
	 * and "0" for every other plan.
	 */
	private List<TreatmentPackage>  packageList = new ArrayList<>();
	/**
	 * packageID stays empty until a plan is tapped, or until submit for products other than the
	 * one checked in toFillInOrder1, where it is set to id. price comes from the details response
	 * and may be replaced by packagePrice.
	 */
	private String  packageID = "";
	private String  price = "";
	/**
	 * packagetype stays empty unless the tapped plan's name contains one of the two markers
	 * checked in the click handler.
	 */
	private String  packagetype="";
	private String  packagePrice=""; // 套餐价格
	private int  intentType=0; // 1 时隐藏底部栏

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_package_details_new);
		// Binding must come before initData, because initData changes bottomLayout's visibility.
		ButterKnife.bind(this);
		initData();
	    SealAppContext.getInstance().pushActivity(this);

		// 宽度为全屏，高度为宽度的0.4倍加5
		int screenWidth = DisplayUtils.getScreenWidth(mContext);
		AppBarLayout.LayoutParams lp = new AppBarLayout.LayoutParams(screenWidth,(int) (screenWidth * 0.4)+5 );
		setHeadleftBackgraud(R.drawable.icon_returned);
		setHeadVisibility(View.VISIBLE);
		LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(mLinearLayoutManager);
		getHeadLeftIv().setOnClickListener(new OnDelayClickListener(){

			@Override
			protected void onDelayClickListener(View v) {
				finish();
			}
		});
		// 拨打电话
		phoneTv.setOnClickListener(new OnDelayClickListener() {
			@Override
			protected void onDelayClickListener(View v) {
				callPhone();
			}
		});
	}
	private void initData() {
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		goodsID = intent.getStringExtra("goodsid");
		 isshow = intent.getStringExtra("isshow");
		name= intent.getStringExtra("name");
		intentType= intent.getIntExtra("INTENT_TYPE",0);
		// Only 0 and 1 are handled. Any other INTENT_TYPE leaves the bottom bar as the layout
		// defines it.
		if(intentType==1){
			bottomLayout.setVisibility(View.GONE);
		}else if(intentType==0){
			bottomLayout.setVisibility(View.VISIBLE);
		}
		/* 请求数据 */
		getPackageList();
		// Neither request waits for the other here. The details response replaces name, which
		// toFillInOrder1 later compares.
		getPackageDetails();
	}

	/**
	 * 	getPackageList(),门诊-套餐列表
	 */
	public   void  getPackageList(){
		// The token may be empty when logged out; it is passed on as is.
		String tokenId = UserCache.getAppUserToken();
		new BaseAllRequest<PackageList>() {
			@Override
			public void onRequest(PackageList packageListData) {
				LogUtil.d(TAG,"packageList.toString()=="+packageListData.toString());
				try{
					String returnCode = packageListData.getReturncode();
					String msg= packageListData.getMsg();
					// Only the return code "10000" leads to refreshing the list, and any other
					// code shows the server message. A null code or null data throws; the catch
					// below prints the stack trace and leaves the list as it was.
					if(returnCode.equals("10000")){
						PackageList.PackageListDetails	data = packageListData.getData();
						refreshPackageList(data);
					}else{
						ToastUtil.showToast(msg);
					}

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}.startBaseAllRequest("", RequestManage.getPackageList(tokenId,goodsID,id,isshow));
	}
	private void  refreshPackageList(PackageList.PackageListDetails deatils){
		List<TreatmentPackage>  plans =  deatils.getPlans();
		// A null or empty plan list hides both the plan header and the list. Otherwise the list is
		// rebuilt and every plan starts unselected, so no plan is pre-chosen.
		if(plans!=null&&plans.size()>0){
			packageList.clear();
			for (int i=0;i<plans.size();i++){
				TreatmentPackage  treatmentPackage = plans.get(i);
				treatmentPackage.setIsSelect("0");
				packageList.add(treatmentPackage);
			}
			packageType.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
			// A new adapter is created on each successful response, so the click listener below is
			// attached to that adapter only.
			inspectAppointmentPackageListAdapter = new InspectAppointmentPackageListAdapter(mContext, packageList);
			mRecyclerView.setAdapter(inspectAppointmentPackageListAdapter);


			/*
			 * 点击事件
			 */
			inspectAppointmentPackageListAdapter.setOnViewClickLitener(new InspectAppointmentPackageListAdapter.OnViewClickLitener() {
				@Override
				public void onViewClick(int i) {
					LogUtil.i(TAG," inspectAppointmentPackageListAdapter onClickView  packageID" );
					// Exactly one flag ends up "1": tapping index 1 of three plans leaves the
					// flags 0, 1, 0.
					for (int j=0;j<packageList.size();j++){
						TreatmentPackage  treatmentPackage = packageList.get(j);
						String  pname = treatmentPackage.getName();
						String  pays = treatmentPackage.getPays();
						if(i==j){
							treatmentPackage.setIsSelect("1");
						}else{
							treatmentPackage.setIsSelect("0");
						}
					}
					LogUtil.i(TAG," inspectAppointmentPackageListAdapter for  ()" );
					TreatmentPackage  treatmentPackage = packageList.get(i);
					// Records the tapped plan's id, and its pays value as packagePrice, which
					// toFillInOrder1 later uses as the order price.
					packageID =treatmentPackage.getId();
					String  pname = treatmentPackage.getName();
					String  pays = treatmentPackage.getPays();
					LogUtil.i(TAG,"");
					// If the name contains neither marker, packagetype keeps whatever an earlier
					// tap set, or stays empty.
					if(pname.contains("VIP")){
						packagetype = "VIP套餐检查";
					}else if(pname.contains("普通")){
						packagetype = "普通套餐检查";
					}
					packagePrice = pays;
					// Restores the button text, which toFillInOrder1 changes when submit is
					// pressed without a plan, then hands the updated flags back to the adapter.
					submitOrderBtn.setText("立即预定");
					inspectAppointmentPackageListAdapter.addDataList(packageList);
				}
			});

		}else{
			packageType.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	/**
	 * getPackageDetails(),门诊-套餐详情
	 */
	public   void  getPackageDetails(){
		String tokenId = UserCache.getAppUserToken();
		new BaseAllRequest<InspectPackageInfo>() {
			@Override
			public void onRequest(InspectPackageInfo inspectPackageInfo) {
				LogUtil.d(TAG,"inspectPackageInfo.toString()=="+inspectPackageInfo.toString());
				try{
					String returnCode = inspectPackageInfo.getReturncode();
					String msg= inspectPackageInfo.getMsg();
					if(returnCode.equals("10000")){
						InspectPackageInfo.InspectPackageInfoDetails  data = inspectPackageInfo.getData();
						refreshPackageDetails(data);
					}else{
						ToastUtil.showToast(msg);
					}

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		}.startBaseAllRequest("", RequestManage.getPackageDetails(id,goodsID,name,isshow,"1"));
	}

	/**
	 * Fills the header from the details response. The field name is overwritten with whatever the
	 * response holds. Each TextView is set only for a non-empty value, so empty fields keep the
	 * layout's text.
	 */
	private void  refreshPackageDetails(InspectPackageInfo.InspectPackageInfoDetails deatils){
		String  id = deatils.getGoodsid();
		name = deatils.getName();
		String  introduce = deatils.getIntroduce();
		String	rule = deatils.getRule();
		String	notice = deatils.getNotice();
		String	tips = deatils.getTips();
		String  yuyueTimeInfo = deatils.getYuyueTimeInfo();
		 // Stored in the field so toFillInOrder1 can send it when no plan choice is required.
		 price = deatils.getPays();
		String imageurl = deatils.getImageurl();
		Glide.with(mContext).load(imageurl).into(topIv);
		if(!TextUtils.isEmpty(name)){
			nameTv.setText(name);
		}
		if(!TextUtils.isEmpty(price)){
			priceTv.setText("¥"+price);
		}
		if(!TextUtils.isEmpty(yuyueTimeInfo)){
			tipsTv.setText(yuyueTimeInfo);
		}
		if(!TextUtils.isEmpty(rule)){
			serviceRuleTv.setText(rule);
		}
		if(!TextUtils.isEmpty(introduce)){
			// The leading spaces indent the first line of the introduction.
			introductionTv.setText("      "+introduce);
		}
		if(!TextUtils.isEmpty(notice)){
			buyTipsTv.setText(notice);
		}
		if(!TextUtils.isEmpty(tips)){
			reminderTv.setText(tips);
		}

	}
	/**
	 * 客服与提交订单的点击
	 */
	@OnClick({R.id.customer_service_layout, R.id.submitOrderBtn})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.customer_service_layout:
				toKefu();
				break;
			case R.id.submitOrderBtn:
				toFillInOrder1();
				break;
		}
	}
	/**
	 * 	填写订单之前
	 */
	private void toFillInOrder1() {

		// Without a cached token the user is sent to login with request code 8. onActivityResult
		// re-runs this method only on RESULT_OK, so a cancelled login leaves the page unchanged.
		if(TextUtils.isEmpty(UserCache.getAppUserToken())){
			Intent intent = new Intent(mContext, LoginActivity.class);
			intent.putExtra("LoginIntentType", 8);
			startActivityForResult(intent, 8);
		}else {
			// This one product needs a chosen plan. With no packageID, the button text changes,
			// the page scrolls to the plan list and nothing is started. Once a plan is chosen, its
			// price replaces the details price.
			if(name.equals("无痛肠/胃镜")){
				if(TextUtils.isEmpty(packageID)){
					submitOrderBtn.setText("请选择套餐");
					scrollView.scrollTo(0,mRecyclerView.getTop());
					return ;
				}else{
					price=packagePrice;
				}
			}else{
				// Other products use the page's own id as the package.
				packageID =id;
			}
			LogUtil.i(TAG,"goodsID="+goodsID+"  packageID=="+packageID+"   price=="+price+"name=="+name+"  packagetype=="+packagetype);
			Intent intent = new Intent();
			intent.setClass(mContext, InspectAppointmentOrderActivity.class);
			// The goodsID extra follows the same name check: the chosen-plan case sends id, and
			// other products send the goodsid extra received at launch.
			if(name.equals("无痛肠/胃镜")){
				intent.putExtra("goodsID", id);// 选择套餐后 id要为 goodsID
			}else{
				intent.putExtra("goodsID", goodsID);
			}
			intent.putExtra("packageID",packageID);// 选择套餐后 id要为 packageID
			intent.putExtra("price",price);//  价格
			intent.putExtra("title",name);//  套餐名称
			intent.putExtra("packagetype",packagetype);//  要为 选择套餐类型
			startActivity(intent);
		}
	}

	private void toKefu() {
		// Request code 21 pairs with the case in onActivityResult, which re-runs this method after
		// a successful login.
		if(TextUtils.isEmpty(UserCache.getAppUserToken())){
			Intent intent = new Intent(mContext, LoginActivity.class);
			intent.putExtra("LoginIntentType", 21);
			startActivityForResult(intent, 21);
		}else {
			AppUtils.initUdesk(mContext);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, including a cancel, is only logged.
		if(resultCode==RESULT_OK){
			switch (requestCode){
				case 8:
					toFillInOrder1();
					break;
					case 21:
						toKefu();
					break;
			}

		}
		LogUtil.d(TAG,"requestCode=="+requestCode+"    resultCode=="+resultCode);
	}
}
