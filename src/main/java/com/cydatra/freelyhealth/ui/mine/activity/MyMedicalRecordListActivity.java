/*
 * Shows a paged, pull-to-refresh list of one person's medical records, either all of them or those
 * in a single clip, and lets the user open, delete, batch-delete and share them, and rename or
 * delete the clip. initData reads healthRecordsID, clipID, clipName and intentType from the
 * launching intent. onResume resets paging and calls getData, which starts the all-records request
 * when clipID is empty and the clip request otherwise. Both response callbacks feed
 * refreshMedicalRecordUI, which uses loadType to either rebuild the list (1) or append a page (2).
 * choiceType "0"/"1" switches selection mode and decides what the bottom button and header text
 * do, while intentType 3 makes the screen read-only.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.MedicalRecordsAdapter;
import com.cydatra.freelyhealth.cache.LoginCache;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.SearchDoctorList;
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.freelyhealth.model.mine.MedicalRecordsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;
import com.cydatra.medicallib.view.custom.statelayout.StateLayout;
import com.cydatra.medicallib.view.custom.sweetdialog.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 看诊人的某个病历工程下的所有病历列表
 *
 */

public class MyMedicalRecordListActivity extends BaseActivity implements StateLayout.OnViewRefreshListener {


	/**
	 * Tapped rather than typed into: its click listener, debounced through util, opens the search
	 * screen.
	 */
	@BindView(R.id.search_edit)
	TextView searchEdit;
	@BindView(R.id.mRecyclerView)
	XRecyclerView mRecyclerView;
	@BindView(R.id.statelayout)
	StateLayout mStateLayout;
	/**
	 * Doubles as the new-record button and, in selection mode, the batch-delete button;
	 * changeChoiceStatus and deleteMore swap its label.
	 */
	@BindView(R.id.new_add_btn)
	Button newAddBtn;
	@BindView(R.id.editlayout)
	LinearLayout editlayout;

	private String TAG = "MyMedicalRecordListActivity";
	private MedicalRecordsAdapter medicalRecordsAdapter;
	private List<MedicalRecord> medicalRecordList = new ArrayList<MedicalRecord>();
	/**
	 * Used both as the page size sent to the server and as the end-of-data threshold: a load-more
	 * page with fewer than 15 records stops further loading.
	 */
	private int pageSize = 15;
	/**
	 * 1-based page index, reset to 1 on refresh, resume, deletes and clip edits, and incremented
	 * by onLoadMore.
	 */
	private int pageNo = 1;
	/**
	 * 1 replaces the list and rebuilds the adapter, 2 appends a page; it is read when the response
	 * arrives, so it must be set before the request is started.
	 */
	private int loadType = 1;
	private String healthRecordsID = "";//看护人id
	private String keyword = "";//关键字搜索
	private String clipName = "";

	/**
	 * Click debouncer keyed by view id; check returning true means the click is dropped, and
	 * onDestroy clears its queue.
	 */
	AntiShakeUtil util = new AntiShakeUtil();
	/**
	 * 病历接口
	 */
	private BaseAllRequest<MedicalRecordsList> medicalRecordsListRequest;
	private BaseAllRequest<SearchDoctorList> searchDoctorListRequest;
	/**
	 * An empty value selects the all-records mode in getData.
	 */
	private String clipID = ""; //病历夹id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_medical_record_lists);
		ButterKnife.bind(this);
		mContext = this;
		setHeadVisibility(View.VISIBLE);
		setHeadRightVisibility(View.GONE);
		// initData must follow ButterKnife.bind because it touches newAddBtn and editlayout.
		initView();
		initData();
		// Both request objects must exist before onResume calls getData, which starts one of them;
		// the loading view stays until a response reaches checkData or the offline view replaces
		// it.
		initAllMedicalRecordListRequest();//初始化整屏幕病历列表接口
		initMedicalRecordListRequest();//病历列表
		mStateLayout.showLoadingView();
	}

	/**
	 * Used when clipID is empty; it asks for the person's records without a clip name or keyword.
	 */
	private BaseAllRequest<MedicalRecordsList> allRequest;

	/**
	 * 所有病历列表
	 * @param keywords
	 */
	public void getMedicalRecordList(String keywords) {
		String token = UserCache.getAppUserToken();
		// Sends pageNo and pageSize as strings, filtered by clipName and the given keyword;
		// offline it only toasts and shows the no-network view, leaving pageNo and loadType as
		// they were.
		if (NetUtil.isNetworkEnable(mContext)) {
			medicalRecordsListRequest.startBaseAllRequest("", RequestManage.getMedicalRecordList(token,healthRecordsID, clipName,keywords
					,pageNo + "", pageSize + ""));
		} else {
			ToastUtil.showToast("网络不好，请检查网络");
			mStateLayout.showNoNetworkView();
		}
	}


	/**
	 * 所有病历列表
	 */
	public void getAllMedicalRecordList() {
		String token = UserCache.getAppUserToken();
		if (NetUtil.isNetworkEnable(mContext)) {
			// Same endpoint as getMedicalRecordList, but with empty clip name and keyword, so
			// results span every clip of healthRecordsID.
			allRequest.startBaseAllRequest("", RequestManage.getMedicalRecordList(token,healthRecordsID, "","",pageNo + "", pageSize + ""));
		} else {
			ToastUtil.showToast("网络不好，请检查网络");
			mStateLayout.showNoNetworkView();
		}
	}

	private void initView() {
		mStateLayout.setRefreshListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(MyMedicalRecordListActivity.this);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

			@Override
			public void onRefresh() {
				// Refresh switches to page 1 and replace mode before the 500 ms delay;
				// refreshComplete runs right after the request is started, not when its response
				// arrives.
				pageNo = 1;
				loadType = 1;
				new Handler().postDelayed(new Runnable() {
					public void run() {
						getData();//请求数据
						//数据会调用 setAdapter() 刷新
						mRecyclerView.refreshComplete();
					}
				}, 500);

			}

			@Override
			public void onLoadMore() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						loadType = 2;
						getData();//请求数据
					}
				}, 500);
				// pageNo is incremented at once, while loadType 2 and getData run 500 ms later, so
				// the delayed request already asks for the next page: from page 1 it requests page
				// 2.
				pageNo++;

			}
		});

		searchEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (util.check(v.getId())) return;
				goToSearchMedicalRecords();
			}
		});
	}


	/**
	 * 所有病历列表
	 */
	public void initAllMedicalRecordListRequest() {
		allRequest = new BaseAllRequest<MedicalRecordsList>() {
			@Override
			public void onRequest(MedicalRecordsList medicalRecordsList) {

				LogUtil.d(TAG, "medicalRecordsList.toString()==" + medicalRecordsList.toString());
				try {
					String statusCode = medicalRecordsList.getReturncode();
					String msg = medicalRecordsList.getMsg();
					// Code 10000 renders the data; 30001 with the message token失效 clears the
					// cached token, login flag, login type and phone number without a toast; any
					// other code toasts the server message, and exceptions are only printed.
					if (statusCode.equals("10000")) {
						MedicalRecordsList.MedicalRecordsListDetails details = medicalRecordsList.getData();
						LogUtil.d(TAG, "details.toString()==" + details.toString());
						refreshMedicalRecordUI(details);
					} else if (statusCode.equals("30001")) {
						if(msg.equals("token失效")) {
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
	}

	/**
	 * 去搜索病历列表
	 */
	public void goToSearchMedicalRecords() {
		Intent intent = new Intent();
		intent.setClass(mContext, SearchMedicalRecordListActivity.class);
		intent.putExtra("healthRecordsID", healthRecordsID);
		// The search screen gets the person and clip name but not clipID.
		intent.putExtra("clipName", clipName);
		startActivity(intent);
	}

	/**
	 * 去病历详情
	 */
	public void goToMedicalRecordDetails(String medicalRecordID) {
		Intent intent = new Intent();
		intent.setClass(mContext, MedicalRecordDetailsActivity.class);
		intent.putExtra("healthRecordsID", healthRecordsID);
		intent.putExtra("medicalRecordID", medicalRecordID);
		// Forwards intentType 3 only when this screen is read-only, otherwise 2.
		if (intentType == 3) {
			intent.putExtra("intentType", 3);
		} else {
			intent.putExtra("intentType", 2);
		}
		startActivity(intent);

	}


	/**
	 * Called on every replace-mode response, so a new adapter is built over the shared
	 * medicalRecordList with the current choiceType instead of notifying the old one.
	 */
	public void initMedicalRecordAdapter() {
		medicalRecordsAdapter = new MedicalRecordsAdapter(mContext, choiceType,medicalRecordList);
		medicalRecordsAdapter.setmOnViewClickLitener(new MedicalRecordsAdapter.OnViewClickLitener() {
			@Override
			public void onViewClick(View v, int p) {

				// In read-only mode taps do nothing; otherwise a debounced tap opens the record at
				// position p.
				if (intentType != 3) {
					if (util.check(v.getId())) return;
					String medicalRecordID = medicalRecordList.get(p).getId();
					goToMedicalRecordDetails(medicalRecordID);
				}
			}

			@Override
			public void onViewLongClick(View v, int p) {
				// The long press is debounced before the read-only check, then asks to confirm
				// deleting the record at position p.
				if (util.check(v.getId())) return;
				if (intentType != 3) {
					String medicalRecordID = medicalRecordList.get(p).getId();
					showdeleteSweetDialog(mContext, medicalRecordID);
				}
			}
		});

		// The header's right text is shown only when there are records and the screen is not
		// read-only.
		if (medicalRecordList.size() == 0) {
			getHeadRightTextView().setVisibility(View.GONE);
		} else {
			getHeadRightTextView().setVisibility(View.VISIBLE);
		}
		if(intentType == 3){
			getHeadRightTextView().setVisibility(View.GONE);
		}

		mRecyclerView.setAdapter(medicalRecordsAdapter);

	}

	private void initData() {

		setHeadTitle(getString(R.string.my_medical_record_clip));
		setHeadleftBackgraud(R.drawable.icon_returned);
		getHeadRightTextView().setVisibility(View.VISIBLE);
		getHeadRightTextView().setText("操作");

		getHeadRightTextView().setOnClickListener(new OnDelayClickListener() {
			@Override
			protected void onDelayClickListener(View v) {
				// In selection mode the header text leaves it through changeChoiceStatus;
				// otherwise it opens the popup menu.
				if (choiceType.equals("1")) {
					getHeadRightTextView().setText("操作");
					changeChoiceStatus();//更改
				} else {
					showMorePopupWindow();
				}
			}
		});

		// These extras overwrite the defaults, and the title set above is replaced by clipName.
		healthRecordsID = getIntent().getStringExtra("healthRecordsID");
		clipName = getIntent().getStringExtra("clipName");
		clipID = getIntent().getStringExtra("clipID");
		healthRecordsName = getIntent().getStringExtra("healthRecordsName");
		setHeadTitle(clipName);
		// Defaults to -1 when absent; only the value 3 changes behaviour on this screen.
		intentType = getIntent().getIntExtra("INTENT_TYPE", -1);
		if(intentType == 3) {
			getHeadRightTextView().setVisibility(View.GONE);
			setHeadRightVisibility(View.GONE);
			newAddBtn.setVisibility(View.GONE);
			editlayout.setVisibility(View.GONE);
		}
	}


	/**
	 * 请求病历列表
	 */
	public void initMedicalRecordListRequest() {
		// Same handling as allRequest's callback; both feed refreshMedicalRecordUI, so whichever
		// response arrives updates the shared list.
		medicalRecordsListRequest = new BaseAllRequest<MedicalRecordsList>() {
			@Override
			public void onRequest(MedicalRecordsList medicalRecordsList) {

				LogUtil.d(TAG, "medicalRecordsList.toString()==" + medicalRecordsList.toString());
				try {
					String statusCode = medicalRecordsList.getReturncode();
					String msg = medicalRecordsList.getMsg();
					if (statusCode.equals("10000")) {
						MedicalRecordsList.MedicalRecordsListDetails details = medicalRecordsList.getData();
						LogUtil.d(TAG, "details.toString()==" + details.toString());
						refreshMedicalRecordUI(details);
					} else if (statusCode.equals("30001")) {
						if(msg.equals("token失效")) {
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
	}

	private void refreshMedicalRecordUI(MedicalRecordsList.MedicalRecordsListDetails details) {
		List<MedicalRecord> mlist = details.getList();
		String medicalRecordCounts = details.getCount();
		LogUtil.d(TAG, "count==" + medicalRecordCounts);
		// Replace mode clears and refills the list before building a fresh adapter.
		if (loadType == 1) {//第一次加载
			medicalRecordList.clear();
			medicalRecordList.addAll(mlist);
			initMedicalRecordAdapter();
		} else if (loadType == 2) {//加载更多
			medicalRecordList.addAll(mlist);

			// A short page ends paging: with pageSize 15, a page of 9 records calls
			// setNoMore(true), while a full page of 15 calls loadMoreComplete so another load can
			// follow.
			if (mlist != null && mlist.size() < pageSize) {//没有更多了
				mRecyclerView.setNoMore(true);
			} else {
				mRecyclerView.loadMoreComplete();
			}
			medicalRecordsAdapter.notifyDataSetChanged();
		}
		// checkData receives the whole accumulated list, not just the latest page.
		mStateLayout.checkData(medicalRecordList);
	}


	/**
	 * 删除病历卡片
	 *
	 * @param cardID
	 */
	public void deleteMedicalRecord(final String cardID) {
		// Deletes the single record cardID; any other code is shown as a toast.
		BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
			@Override
			public void onRequest(BaseBean baseBean) {

				LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
				try {
					String statusCode = baseBean.getReturncode();
					String msg = baseBean.getMsg();

					LogUtil.d(TAG, "returncode.equals(10000)==" + statusCode.equals("10000"));
					if (statusCode.equals("10000")) {
						ToastUtil.showToast("删除成功");
						// Reloads page 1 through the clip request with the current keyword.
						loadType = 1;
						pageNo = 1;
						getMedicalRecordList(keyword);
					} else {
						ToastUtil.showToast(msg);
					}
					LogUtil.d(TAG, "returncode=" + statusCode + ",msg=" + msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		request.startBaseAllRequest("",
				RequestManage.deleteHealthRecordMedicalRecord(UserCache.getAppUserToken(), cardID));

	}

	@Override
	protected void onDestroy() {
		// The debouncer's queue is cleared through a static call when the screen is destroyed.
		AntiShakeUtil.clearLimitQueue();
		super.onDestroy();
	}

	/**
	 * Both state-layout callbacks are empty, so they trigger no reload or login here.
	 */
	@Override
	public void refreshClick() {

	}

	@Override
	public void loginClick() {

	}

	/**
	 * Starts empty until getData sets it to "0"; "1" is selection mode, and it is also pushed onto
	 * each record by changeChoiceStatus.
	 */
	private String choiceType = "";//1显示 0隐藏
	/**
	 * Set from INTENT_TYPE; 3 marks the read-only mode.
	 */
	private int intentType = 0;
	private String healthRecordsName = "";//看诊人名称
	private PopupWindow mPopupWindow;

	/**
	 * 显示弹窗
	 *
	 * @param mContext
	 */
	public void showdeleteSweetDialog(final Context mContext, final String cardID) {
		// Confirms a single-record delete; only the confirm button calls deleteMedicalRecord.
		new SweetAlertDialog(mContext)
				.setTitleText("")
				.setContentText("病历删除后将无法恢复")
				.setCancelText("取消")
				.setConfirmText(mContext.getResources().getString(R.string.confirm))
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();

					}
				})
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();
						deleteMedicalRecord(cardID);
					}
				})
				.show();
	}


	/**
	 * 显示批量操作
	 *
	 * @param mContext
	 */
	public void showdeleteMoreSweetDialog(final Context mContext) {
		// The selection comes from the adapter; with nothing selected only a toast is shown, and
		// the count is put into the dialog text.
		List<MedicalRecord> medicalRecordArrayList = medicalRecordsAdapter.getmSelectedList();
		int nums = medicalRecordArrayList.size();
		if (nums > 0) {
			new SweetAlertDialog(mContext)
					.setTitleText("")
					.setContentText("您确定删除" + nums + "份病历吗？")
					.setCancelText("取消")
					.setConfirmText(mContext.getResources().getString(R.string.delete))
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismiss();

						}
					})
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismiss();
							// IDs are collected in the adapter's selection order and sent together
							// in one deleteMore request.
							List<String> medicalIDs = new ArrayList<String>();
							if (medicalRecordArrayList != null && medicalRecordArrayList.size() > 0) {
								for (int i = 0; i < medicalRecordArrayList.size(); i++) {
									medicalIDs.add(medicalRecordArrayList.get(i).getId());
								}
								deleteMore(medicalIDs);
							}

						}
					})
					.show();
		} else {
			ToastUtil.showToast("您还没有选择病历哦");
		}

	}


	public void share(){
		String url;
		// FreelyHealthConfig.RELEASE picks between two hosts; both links carry healthRecordsID as
		// id and clipID as bid.
		if (FreelyHealthConfig.RELEASE) {//正式环境
			url = "https://api.prod.example/h5/DiseaseDetail/DiseaseDetail_new.html?id=" + healthRecordsID +
					"&bid=" + clipID;
		}else {
			url = "https://api.test.example/h5/DiseaseDetail/DiseaseDetail_new.html?id=" + healthRecordsID +
					"&bid=" + clipID;
		}

		// The share title is built from healthRecordsName, passed with a fixed description and an
		// empty third argument.
		String title = healthRecordsName + "的健康档案";
		String url_content = "康途APP，你身边的健康管理专家";
		shareUmeng(title, url_content, "" , url);
	}




	public void getData() {

		// Empty clipID loads all records and hides the new-record button; otherwise the clip
		// request runs with an empty keyword. Both branches set choiceType back to "0".
		if(TextUtils.isEmpty(clipID)){//全部病历

			choiceType = "0";//1是展示选择
			getAllMedicalRecordList();
			newAddBtn.setVisibility(View.GONE);

		}else {//病历夹
			newAddBtn.setVisibility(View.VISIBLE);
			choiceType = "0";//1是展示选择
			getMedicalRecordList("");
		}
		// Read-only mode also hides search and the header's right controls on every load.
		if (intentType == 3) {
			newAddBtn.setVisibility(View.GONE);
			setHeadRightVisibility(View.GONE);
			searchEdit.setVisibility(View.GONE);
			getHeadRightTextView().setVisibility(View.GONE);
		}
	}


	private void showMorePopupWindow() {

		//确定PopupWindow的显示方式
		final View contentView = getPopupWindowContentView();
		mPopupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
		//计算mPopupWindow放置的位置
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		// Centres the popup under the header text, then shifts it: with header width 100 and popup
		// width 300, x is 50 − 150 = −100, so it drops at −220 px horizontally and 20 px down.
		int x = getHeadRightTextView().getWidth() / 2 - contentView.getMeasuredWidth() / 2;
		mPopupWindow.showAsDropDown(getHeadRightTextView(), x - 120, 20);
	}

	/**
	 * 取得PopupWindow的布局View
	 */
	private View getPopupWindowContentView() {
		View layout = LayoutInflater.from(mContext).inflate(R.layout.popup_clip_more_content_layout, null);
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each item runs its action and then dismisses the popup; delete first asks the
				// server about the clip through isMdtMedicalRecordClips before any dialog appears.
				switch (v.getId()) {
					case R.id.update_name_tv:
						goToEditClipName();
						break;
					case R.id.delete_tv:
						isMdtMedicalRecordClips(clipName, clipID);
						break;
					case R.id.share_tv:
						share();
						break;
					case R.id.batch_tv:
						changeChoiceStatus();//显示批量处理
						break;
					default:
						break;
				}
				if (mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
			}
		};

		TextView tv0 = (TextView) layout.findViewById(R.id.update_name_tv);
		TextView tv1 = (TextView) layout.findViewById(R.id.delete_tv);
		TextView tv2 = (TextView) layout.findViewById(R.id.share_tv);
		TextView tv3 = (TextView) layout.findViewById(R.id.batch_tv);

		tv0.setOnClickListener(onClickListener);
		tv1.setOnClickListener(onClickListener);
		tv2.setOnClickListener(onClickListener);
		tv3.setOnClickListener(onClickListener);
		return layout;
	}

	/**
	 * 编辑病历夹
	 */
	public void goToEditClipName() {
		Intent intent = new Intent();
		intent.setClass(mContext, EditMedicalRecordClipActivity.class);
		intent.putExtra("clipID", clipID);
		intent.putExtra("healthRecordsID", healthRecordsID);
		intent.putExtra("clipName", clipName);
		// clipCounts is sent as 0 and intentType as 2; request code 102 is matched in
		// onActivityResult.
		intent.putExtra("clipCounts", 0);
		intent.putExtra("intentType", 2);
		startActivityForResult(intent, 102);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.e(TAG,"requestCode=="+requestCode+"resultCode=="+resultCode);
		// Only RESULT_OK with data is handled, and only for request code 102.
		if(resultCode == RESULT_OK){
			if(data != null) {
				switch (requestCode) {

					case 102://病历夹修改后刷新页面
						String newclipID = data.getStringExtra("clipID");
						String newclipName = data.getStringExtra("clipName");
						// Adopts the returned clipID and clipName, retitles the screen and reloads
						// page 1; onResume, which runs after this, starts its own page-1 load too.
						clipName = newclipName;
						setHeadTitle(clipName);
						clipID = newclipID;
						loadType = 1;
						pageNo = 1;
						LogUtil.e(TAG,"clipid=="+newclipID+"clipname=="+newclipName);
						getMedicalRecordList(keyword);
						break;
				}
			}
		}

	}

	/**
	 * 是否为分组病历夹
	 */
	public void isMdtMedicalRecordClips(final String clipName,final String clipID ) {

		BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
			@Override
			public void onRequest(BaseBean baseBean) {

				LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
				try {
					String statusCode = baseBean.getReturncode();
					String msg = baseBean.getMsg();

					LogUtil.d(TAG, "returncode.equals(10000)==" + statusCode.equals("10000"));
					// 10000 does nothing; 112 and 113 both open the clip-delete dialog and differ
					// only in its title, 113 quoting the clip name; other codes toast the message.
					if (statusCode.equals("10000")) {

					} else if (statusCode.equals("112")) {//分组病历夹
						showdeleteSweetDialog(mContext, "该病历夹发起过会诊是否删除该病历夹",clipID);
					} else if (statusCode.equals("113")) {
						showdeleteSweetDialog(mContext, "删除\"" +clipName+"\"", clipID);
					} else {
						ToastUtil.showToast(msg);
					}
					LogUtil.d(TAG, "returncode=" + statusCode + ",msg=" + msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		request.startBaseAllRequest("",
				RequestManage.isMdtMedicalRecordClips(UserCache.getAppUserToken(), clipID));
	}


	/**
	 * 显示弹窗
	 *
	 * @param mContext
	 */
	public void showdeleteSweetDialog(final Context mContext, String title, final String clipID) {
		// Confirming here deletes the whole clip and every record in it.
		new SweetAlertDialog(mContext)
				.setTitleText(title)
				.setContentText("此病历本内所有病历都会被删除，并且无法恢复")
				.setCancelText("取消")
				.setConfirmText(mContext.getResources().getString(R.string.delete))
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();

					}
				})
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismiss();
						deleteMedicalRecordClip(clipID);
					}
				})
				.show();
	}


	/**
	 * 病历夹删除
	 */
	public void deleteMedicalRecordClip(final String clipID) {

		BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
			@Override
			public void onRequest(BaseBean baseBean) {

				LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
				try {
					String statusCode = baseBean.getReturncode();
					String msg = baseBean.getMsg();

					LogUtil.d(TAG, "returncode.equals(10000)==" + statusCode.equals("10000"));
					// On success the screen closes, since the clip it shows no longer exists.
					if (statusCode.equals("10000")) {
						ToastUtil.showToast("删除成功");
						finish();
					} else {
						ToastUtil.showToast(msg);
					}
					LogUtil.d(TAG, "returncode=" + statusCode + ",msg=" + msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		request.startBaseAllRequest("", RequestManage.deleteMedicalRecordClips(UserCache.getAppUserToken(), clipID));

	}

	/**
	 * 新建病历
	 */
	public void goToNewMedicalRecords(){
		Intent intent = new Intent();
		intent.setClass(mContext, NewMedicalRecordsActivity.class);
		intent.putExtra("healthRecordsID",healthRecordsID);
		intent.putExtra("healthRecordsName",healthRecordsName);
		intent.putExtra("clipName", clipName);
		intent.putExtra("clipID", clipID);
		startActivity(intent);
	}

	@OnClick(R.id.new_add_btn)
	public void onViewClicked() {
		// In selection mode the bottom button batch-deletes the selection; otherwise it opens the
		// new-record screen.
		if (choiceType.equals("1")) {
			showdeleteMoreSweetDialog(mContext);//删除操作
		} else {
			goToNewMedicalRecords();
		}
	}

	/**
	 * 显示选择框
	 */
	public void changeChoiceStatus() {
		// Does nothing before the first response has built the adapter.
		if (medicalRecordsAdapter == null) {
			return;
		}
		// An empty choiceType matches neither branch, so the labels stay and the empty value is
		// pushed to the records.
		if (choiceType.equals("0")) {
			choiceType = "1";
			newAddBtn.setText("删除");
			getHeadRightTextView().setText("完成");
		} else if (choiceType.equals("1")) {
			choiceType = "0";
			newAddBtn.setText("新建病历");
			getHeadRightTextView().setText("操作");
		}

		// Every record gets the new flag, then the list is handed back through addDataList to
		// redraw.
		for (int i = 0; i < medicalRecordList.size(); i++) {
			medicalRecordList.get(i).setIsShowChoice(choiceType);
		}
		medicalRecordsAdapter.addDataList(medicalRecordList);
	}


	/**
	 * 批量删除
	 *
	 * @param deleteIDS
	 */
	public void deleteMore(final List<String> deleteIDS) {
		BaseAllRequest<BaseBean> request = new BaseAllRequest<BaseBean>() {
			@Override
			public void onRequest(BaseBean baseBean) {

				LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
				try {
					String statusCode = baseBean.getReturncode();
					String msg = baseBean.getMsg();

					LogUtil.d(TAG, "returncode.equals(10000)==" + statusCode.equals("10000"));
					// Success reloads page 1 through the clip request with an empty keyword and
					// restores the normal labels and choiceType "0"; failure only toasts.
					if (statusCode.equals("10000")) {
						loadType = 1;
						pageNo = 1;
						getMedicalRecordList("");
						newAddBtn.setText("新建病历");
						getHeadRightTextView().setText("操作");
						choiceType = "0";
					} else {
						ToastUtil.showToast(msg);
					}
					LogUtil.d(TAG, "returncode=" + statusCode + ",msg=" + msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		request.startBaseAllRequest("", RequestManage.deleteMultipleMedicalRecord(UserCache.getAppUserToken(), deleteIDS));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each return to this screen reloads page 1 in replace mode, so changes made on child
		// screens appear; the analytics calls are paired with those in onPause.
		pageNo = 1;
		loadType = 1;
		getData();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());//统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
