/*
 * Shows the latest reading of seven health indexes for one health record and lets the user add new
 * readings. onResume fetches the record's indexes, refreshUI sorts the returned entries into one
 * field per index by name, and refreshHealthIndexUI writes those fields into the rows. Tapping a
 * row's add icon opens an input dialog; the dialog calls back into onClickGetRecord,
 * onClickGetBloodPressureRecord or onClickGetBloodSugarRecord. Those callbacks post the reading
 * through saveHealthIndexs, which refetches the list when the save succeeds. Tapping the row
 * itself opens a chart screen through goToNextActivity.
 */
package com.cydatra.freelyhealth.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.adapter.mine.HealthIndexAdapter;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.model.mine.HealthIndex;
import com.cydatra.freelyhealth.model.mine.HealthIndexsList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.DateFormatUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;
import com.cydatra.medicallib.utils.ToastUtil;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.cydatra.medicallib.view.BloodPressureDialogFragment;
import com.cydatra.medicallib.view.BloodSugarDialogFragment;
import com.cydatra.medicallib.view.WeightDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the listener for all three dialog types, so their confirm and close buttons
 * report back to the callback methods below.
 */
public class HealthIndexActivity extends BaseActivity implements WeightDialogFragment.OnClickGetRecordViewListener, BloodPressureDialogFragment.OnClickGetBloodPressureRecordViewListener, BloodSugarDialogFragment.OnClickGetBloodSugarRecordViewListener {

	/**
	 * A pull-to-refresh gesture on this layout refetches the index list for the current record.
	 */
	@BindView(R.id.freshlayout)
	SwipeRefreshLayout freshlayout;

	@BindView(R.id.weight_layout)
	RelativeLayout weightLayout;
	@BindView(R.id.weight_imageview)
	ImageView weightImageview;
	@BindView(R.id.weight_timeTv)
	TextView weightTimeTv;
	@BindView(R.id.weight_valueTv)
	TextView weightValueTv;
	@BindView(R.id.weight_addIv)
	ImageView weightAddIv;
	@BindView(R.id.weight_type_tv)
	TextView weightTypeTv;
	@BindView(R.id.height_layout)
	RelativeLayout heightLayout;
	@BindView(R.id.height_imageview)
	ImageView heightImageview;
	@BindView(R.id.height_timeTv)
	TextView heightTimeTv;
	@BindView(R.id.height_valueTv)
	TextView heightValueTv;
	@BindView(R.id.height_addIv)
	ImageView heightAddIv;
	@BindView(R.id.height_type_tv)
	TextView heightTypeTv;
	@BindView(R.id.abdominal_circumference_layout)
	RelativeLayout abdominalCircumferenceLayout;
	@BindView(R.id.abdominal_circumference_imageview)
	ImageView abdominalCircumferenceImageview;
	@BindView(R.id.abdominal_circumference_timeTv)
	TextView abdominalCircumferenceTimeTv;
	@BindView(R.id.abdominal_circumference_valueTv)
	TextView abdominalCircumferenceValueTv;
	@BindView(R.id.abdominal_circumference_addIv)
	ImageView abdominalCircumferenceAddIv;
	@BindView(R.id.abdominal_circumference_type_tv)
	TextView abdominalCircumferenceTypeTv;
	@BindView(R.id.blood_pressure_layout)
	RelativeLayout bloodPressureLayout;
	@BindView(R.id.blood_pressure_imageview)
	ImageView bloodPressureImageview;
	@BindView(R.id.blood_pressure_time_tv)
	TextView bloodPressureTimeTv;
	@BindView(R.id.blood_pressure_value_tv)
	TextView bloodPressureValueTv;
	@BindView(R.id.blood_pressure_add_iv)
	ImageView bloodPressureAddIv;
	@BindView(R.id.blood_pressure_type_tv)
	TextView bloodPressureTypeTv;
	@BindView(R.id.blood_sugar_layout)
	RelativeLayout bloodSugarLayout;
	@BindView(R.id.blood_sugar_imageview)
	ImageView bloodSugarImageview;
	@BindView(R.id.blood_sugar_tv)
	TextView bloodSugarTv;
	@BindView(R.id.blood_sugar_time_tv)
	TextView bloodSugarTimeTv;
	@BindView(R.id.timesection_tv)
	TextView timesectionTv;
	@BindView(R.id.blood_sugar_add_iv)
	ImageView bloodSugarAddIv;
	@BindView(R.id.blood_sugar_type_tv)
	TextView bloodSugarTypeTv;
	@BindView(R.id.fat_rate_layout)
	RelativeLayout fatRateLayout;
	@BindView(R.id.fat_rate_imageview)
	ImageView fatRateImageview;
	@BindView(R.id.fat_rate_timeTv)
	TextView fatRateTimeTv;
	@BindView(R.id.fat_rate_valueTv)
	TextView fatRateValueTv;
	@BindView(R.id.fat_rate_addIv)
	ImageView fatRateAddIv;
	@BindView(R.id.fat_rate_type_tv)
	TextView fatRateTypeTv;
	@BindView(R.id.bmi_layout)
	RelativeLayout bmiLayout;
	@BindView(R.id.bmi_imageview)
	ImageView bmiImageview;
	@BindView(R.id.bmi_timeTv)
	TextView bmiTimeTv;
	@BindView(R.id.bmi_valueTv)
	TextView bmiValueTv;
	@BindView(R.id.bmi_addIv)
	ImageView bmiAddIv;
	@BindView(R.id.bmi_type_tv)
	TextView bmiTypeTv;

	/**
	 * Log tag passed to every LogUtil call in this screen.
	 */
	private String TAG = "HealthIndexActivity";
	private HealthIndexAdapter healthIndexAdapter;
	private List<HealthIndex> datas = new ArrayList<>();

	/**
	 * Id of the health record whose indexes are shown and saved, read from the launching Intent in
	 * initData. onResume fetches only when it is non-empty.
	 */
	private String healthRecordsID = "";

	/**
	 * Last reading per index, filled by refreshUI. A null field, or one whose num is empty,
	 * renders as "-----" with its time label hidden.
	 */
	private HealthIndex weightHealthIndex = null;
	private HealthIndex bloodSugarHealthIndex = null;
	private HealthIndex bloodPressureHealthIndex = null;
	private HealthIndex heightHealthIndex = null;
	private HealthIndex abdominalCircumferenceHealthIndex = null;
	private HealthIndex fatRateHealthIndex = null;
	private HealthIndex bmiHealthIndex = null;

	/**
	 * Blood-sugar time period sent with each save. The sugar callback sets it from the dialog, and
	 * the other save callbacks reset it to "" first, so an old period never goes out with a weight
	 * or pressure reading.
	 */
	private String timesection = "";

	/**
	 * AntiShakeUtil is called statically in onViewClicked and onDestroy.
	 */
	AntiShakeUtil util = new AntiShakeUtil();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_health_index);
		// Binds the @BindView fields and @OnClick handler. It must run before initView, which
		// touches freshlayout.
		ButterKnife.bind(this);
		mContext = this;
		setHeadVisibility(View.VISIBLE);
		setHeadRightVisibility(View.GONE);
		initView();
		// No fetch happens here, because onResume runs right after onCreate and loads the list.
		initData();
	}

	private void initView() {

		freshlayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
		freshlayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

		freshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The spinner is turned off right after the request starts, not when the response
				// comes, so it only flashes briefly.
				getHealthIndexsList(healthRecordsID);
				//关闭刷新状态
				freshlayout.setRefreshing(false);
			}
		});

		// The pressure and sugar dialogs are built once and reused for every show. The weight-type
		// dialog is rebuilt on each showView call instead.
		if (bloodPressureDialogFragment == null) {
			LogUtil.d(TAG, "bloodPressureDialogFragment == null");
			bloodPressureDialogFragment = BloodPressureDialogFragment.newInstance(true);
			if (bloodPressureDialogFragment.getDialog() != null) {
				bloodPressureDialogFragment.getDialog().setCanceledOnTouchOutside(true);
			}
			bloodPressureDialogFragment.setOnClickGetBloodPressureRecordViewListener(this);
		}

		if (bloodSugarDialogFragment == null) {
			LogUtil.d(TAG, "bloodSugarDialogFragment == null");
			bloodSugarDialogFragment = BloodSugarDialogFragment.newInstance(true);
			if (bloodSugarDialogFragment.getDialog() != null) {
				bloodSugarDialogFragment.getDialog().setCanceledOnTouchOutside(true);
			}
			bloodSugarDialogFragment.setOnClickGetBloodSugarRecordViewListener(this);
		}
	}

	private void initData() {
		setHeadTitle(getString(R.string.health_index));
		setHeadleftBackgraud(R.drawable.icon_returned);
		// Can be null when the extra is missing. TextUtils.isEmpty in onResume then skips the
		// fetch.
		healthRecordsID = getIntent().getStringExtra("healthRecordsID");
		datas = new ArrayList<>();
	}

	private BloodPressureDialogFragment bloodPressureDialogFragment;
	private BloodSugarDialogFragment bloodSugarDialogFragment;
	private WeightDialogFragment weightDialogFragment;


	/**
	 * Maps a row type to its input dialog: 1 is blood pressure, 2 is blood sugar, and 3 to 7 share
	 * WeightDialogFragment. For 3 to 7 the type is passed as a string, and that string comes back
	 * as the type argument of onClickGetRecord.
	 */
	public void showView(int type) {

		switch (type) {
			case 1:
				bloodPressureDialogFragment.show(getFragmentManager(), "");
				bloodPressureDialogFragment.setCancelable(true);
				break;
			case 2:
				bloodSugarDialogFragment.show(getFragmentManager(), "");
				bloodSugarDialogFragment.setCancelable(true);
				break;
			case 3://身高
			case 4://体重
			case 5://腹围
			case 6://体脂肪率
			case 7://BMI
				// A fresh instance on each show, so the dialog always carries the type of the row
				// that was tapped.
				weightDialogFragment = null;
				LogUtil.d(TAG, "couponDialogFragment == null");
				weightDialogFragment = WeightDialogFragment.newInstance(true, type + "");

				if (weightDialogFragment.getDialog() != null) {
					weightDialogFragment.getDialog().setCanceledOnTouchOutside(true);
				}
				weightDialogFragment.setOnClickGetRecordViewListener(this);
				//设置参数
				weightDialogFragment.setType(type + "");
				weightDialogFragment.show(getFragmentManager(), "");
				weightDialogFragment.setCancelable(true);
				break;
			default:
				break;
		}
	}

	/**
	 * Converts a row type into the server index code and opens its chart. The two numberings
	 * differ: weight is row type 4 but code "1", and height is type 3 but code "4". Blood pressure
	 * (type 1) opens HealthIndexDetailsActivity; the others open HealthIndexWeightDetailsActivity
	 * and also store the code with UserCache.setChartviewType.
	 */
	public void goToNextActivity(int type) {
		Intent mintent = new Intent();
		switch (type) {
			case 1:
				mintent.setClass(mContext, HealthIndexDetailsActivity.class);
				mintent.putExtra("code", "2");
				break;
			case 2:
				mintent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
				mintent.putExtra("code", "3");
				UserCache.setChartviewType("3");
				break;
			case 3:
				mintent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
				mintent.putExtra("code", "4");
				UserCache.setChartviewType("4");
				break;
			case 4:
				mintent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
				mintent.putExtra("code", "1");
				UserCache.setChartviewType("1");
				break;
			case 5:
				mintent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
				mintent.putExtra("code", "5");
				UserCache.setChartviewType("5");
				break;
			case 6:
				mintent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
				mintent.putExtra("code", "6");
				UserCache.setChartviewType("6");
				break;
			case 7:
				mintent.setClass(mContext, HealthIndexWeightDetailsActivity.class);
				mintent.putExtra("code", "7");
				UserCache.setChartviewType("7");
				break;
			default:
				break;
		}
		// Every branch also passes the record id, so the chart screen can load data for the same
		// record.
		mintent.putExtra("healthRecordsID", healthRecordsID);
		startActivity(mintent);
	}

	/**
	 * 创建体重、身高、腹围、体脂率、BMI
	 */
	@Override
	public void onClickGetRecord(String num, String type) {
		// Only the first matching suffix is checked, in the order kg, cm, %. replace removes every
		// occurrence, for example "65.5kg" becomes "65.5". BMI input has no suffix and passes
		// through unchanged.
		if (num.endsWith("kg")) {
			num = num.replace("kg", "");
		} else if (num.endsWith("cm")) {
			num = num.replace("cm", "");
		} else if (num.endsWith("%")) {
			num = num.replace("%", "");
		}
		String value = num;
		String code;
		String unit;
		String name;
		// Translates the dialog type into the server code, display name and unit. For example,
		// type "4" is saved as code "1", name 体重, unit "kg". An unknown type sends empty code,
		// name and unit.
		switch (type) {
			case "3"://身高
				code = "4";
				name = "身高";
				unit = "cm";
				break;
			case "4"://体重
				code = "1";
				name = "体重";
				unit = "kg";
				break;
			case "5"://腹围
				code = "5";
				unit = "cm";
				name = "腹围";
				break;
			case "6"://体脂肪率
				code = "6";
				unit = "%";
				name = "体脂肪率";
				break;
			case "7"://BMI
				code = "7";
				unit = "";
				name = "BMI";
				break;
			default:
				code = "";
				unit = "";
				name = "";
				break;
		}
		// Must be cleared before saveHealthIndexs, which reads the field when it builds the
		// request.
		timesection = "";
		// The dialog is dismissed right after the request is started, without waiting for the
		// server reply.
		saveHealthIndexs(healthRecordsID, code, name, unit, value);
		if (weightDialogFragment != null) {
			weightDialogFragment.dismiss();
		}
	}

	/**
	 * 创建血压
	 */
	@Override
	public void onClickGetBloodPressureRecord(String systolic_pressure, String diastolic_pressure) {
		String num, unit, code, name;

		timesection = "";
		unit = "mmHg";
		code = "2";
		name = "血压";
		// Stored as one string joined by a slash: 120 and 80 become "120/80", displayed later as
		// "120/80mmHg".
		num = systolic_pressure + "/" + diastolic_pressure;
		saveHealthIndexs(healthRecordsID, code, name, unit, num);

		if (bloodPressureDialogFragment != null) {
			bloodPressureDialogFragment.dismiss();
		}
	}

	@Override
	public void onClose() {
		if (bloodPressureDialogFragment != null) {
			bloodPressureDialogFragment.dismiss();
		}
	}

	@Override
	public void onClickClose() {
		if (weightDialogFragment != null) {
			weightDialogFragment.dismiss();
		}
	}

	@Override
	public void onClickGetBloodSugarRecord(String selectTime, String sugar) {
		String num, unit, code, name;

		// The only save path that sends a non-empty time period, which refreshHealthIndexUI later
		// shows in timesectionTv.
		timesection = selectTime;
		unit = "mmol/L";
		code = "3";
		name = "血糖";
		num = sugar;
		saveHealthIndexs(healthRecordsID, code, name, unit, num);

		if (bloodSugarDialogFragment != null) {
			bloodSugarDialogFragment.dismiss();
		}
	}

	@Override
	public void onClickCloseDialog() {
		if (bloodSugarDialogFragment != null) {
			bloodSugarDialogFragment.dismiss();
		}
	}

	/**
	 * Fetches all indexes of a record and hands the payload to refreshUI when returncode is
	 * "10000". Any other code shows the server message as a toast. The request is only started
	 * when NetUtil reports a network.
	 */
	public void getHealthIndexsList(String healthRecordsID) {

		BaseAllRequest<HealthIndexsList> healthIndexsListBaseAllRequest = new BaseAllRequest<HealthIndexsList>() {
			@Override
			public void onRequest(HealthIndexsList healthIndexsList) {
				LogUtil.d(TAG, "healthIndexsList receive:" + healthIndexsList.toString());
				// Exceptions in parsing or the UI update, such as a null returncode, are caught
				// and printed, and the rows keep their current text.
				try {
					String returncode = healthIndexsList.getReturncode();
					String msg = healthIndexsList.getMsg();
					LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
					if (returncode.equals("10000")) {
						HealthIndexsList.HealthIndexsListDetails data = healthIndexsList.getData();
						refreshUI(data);
					} else {
						ToastUtil.showToast(msg);
					}
					LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		String appUserToken = UserCache.getAppUserToken();
		if (NetUtil.isNetworkEnable(mContext)) {
			healthIndexsListBaseAllRequest.startBaseAllRequest("", RequestManage.getHealthIndexs(appUserToken, healthRecordsID));
		}
	}

	/**
	 * Each entry is assigned to a field by exact name match; if two entries share a name, the
	 * later one wins. When the list is non-empty, fields for names not in it keep their earlier
	 * values. When the list is empty or null, all seven fields get placeholders that have a name
	 * and code but no num, so every row shows "-----".
	 */
	private void refreshUI(HealthIndexsList.HealthIndexsListDetails data) {
		List<HealthIndex> healthIndexList = data.getList();
		if (null != healthIndexList && healthIndexList.size() > 0) {
			for (int i = 0; i < healthIndexList.size(); i++) {
				HealthIndex healthIndex = healthIndexList.get(i);
				String name = healthIndex.getName();
				if (name.equals("体重")) {
					weightHealthIndex = healthIndex;
				}
				if (name.equals("血压")) {
					bloodPressureHealthIndex = healthIndex;
				}
				if (name.equals("血糖")) {
					bloodSugarHealthIndex = healthIndex;
				}
				if (name.equals("身高")) {
					heightHealthIndex = healthIndex;
				}
				if (name.equals("腹围")) {
					abdominalCircumferenceHealthIndex = healthIndex;
				}
				if (name.equals("体脂肪率")) {
					fatRateHealthIndex = healthIndex;
				}
				if (name.equals("BMI")) {
					bmiHealthIndex = healthIndex;
				}
			}
		} else {
			// This local list is only used for the size in the log below; the rows are drawn from
			// the fields.
			healthIndexList = new ArrayList<>();
			weightHealthIndex = new HealthIndex();
			weightHealthIndex.setName("体重");
			weightHealthIndex.setCode("1");

			bloodPressureHealthIndex = new HealthIndex();
			bloodPressureHealthIndex.setName("血压");
			bloodPressureHealthIndex.setCode("2");

			bloodSugarHealthIndex = new HealthIndex();
			bloodSugarHealthIndex.setName("血糖");
			bloodSugarHealthIndex.setCode("3");

			heightHealthIndex = new HealthIndex();
			heightHealthIndex.setName("身高");
			heightHealthIndex.setCode("4");

			abdominalCircumferenceHealthIndex = new HealthIndex();
			abdominalCircumferenceHealthIndex.setName("腹围");
			abdominalCircumferenceHealthIndex.setCode("5");

			fatRateHealthIndex = new HealthIndex();
			fatRateHealthIndex.setName("体脂肪率");
			fatRateHealthIndex.setCode("6");

			bmiHealthIndex = new HealthIndex();
			bmiHealthIndex.setName("BMI");
			bmiHealthIndex.setCode("7");

			healthIndexList.add(weightHealthIndex);
			healthIndexList.add(bloodPressureHealthIndex);
			healthIndexList.add(bloodSugarHealthIndex);
			healthIndexList.add(heightHealthIndex);
			healthIndexList.add(abdominalCircumferenceHealthIndex);
			healthIndexList.add(fatRateHealthIndex);
			healthIndexList.add(bmiHealthIndex);
		}
		LogUtil.d(TAG, "healthIndexList.SIZE()==" + healthIndexList.size());
		refreshHealthIndexUI();
	}

	/**
	 * Every row follows the same rule: a value is shown only when num is non-empty. The unit is
	 * appended directly, so num "170" with unit "cm" shows "170cm". A null unit appends nothing.
	 * The creation time is formatted by DateFormatUtil.getTodayFormatTime.
	 */
	private void refreshHealthIndexUI() {
		if (weightHealthIndex == null) {
			weightValueTv.setText("-----");
			weightTimeTv.setVisibility(View.GONE);
		} else {
			String num = weightHealthIndex.getNum();
			String createtime = weightHealthIndex.getCreatetime();
			String unit = weightHealthIndex.getUnit();
			if (TextUtils.isEmpty(num)) {
				weightValueTv.setText("-----");
				weightTimeTv.setVisibility(View.GONE);
			} else {
				weightValueTv.setText(num + (unit == null ? "" : unit));
				weightTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				weightTimeTv.setText(todayFormatTime);
			}
		}
		if (heightHealthIndex == null) {
			heightValueTv.setText("-----");
			heightTimeTv.setVisibility(View.GONE);
		} else {
			String num = heightHealthIndex.getNum();
			String createtime = heightHealthIndex.getCreatetime();
			String unit = heightHealthIndex.getUnit();
			if (TextUtils.isEmpty(num)) {
				heightValueTv.setText("-----");
				heightTimeTv.setVisibility(View.GONE);
			} else {
				heightValueTv.setText(num + (unit == null ? "" : unit));
				heightTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				heightTimeTv.setText(todayFormatTime);
			}
		}
		if (abdominalCircumferenceHealthIndex == null) {
			abdominalCircumferenceValueTv.setText("-----");
			abdominalCircumferenceTimeTv.setVisibility(View.GONE);
		} else {
			String num = abdominalCircumferenceHealthIndex.getNum();
			String createtime = abdominalCircumferenceHealthIndex.getCreatetime();
			String unit = abdominalCircumferenceHealthIndex.getUnit();
			if (TextUtils.isEmpty(num)) {
				abdominalCircumferenceValueTv.setText("-----");
				abdominalCircumferenceTimeTv.setVisibility(View.GONE);
			} else {
				abdominalCircumferenceValueTv.setText(num + (unit == null ? "" : unit));
				abdominalCircumferenceTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				abdominalCircumferenceTimeTv.setText(todayFormatTime);
			}
		}
		if (fatRateHealthIndex == null) {
			fatRateValueTv.setText("-----");
			fatRateTimeTv.setVisibility(View.GONE);
		} else {
			String num = fatRateHealthIndex.getNum();
			String createtime = fatRateHealthIndex.getCreatetime();
			String unit = fatRateHealthIndex.getUnit();
			if (TextUtils.isEmpty(num)) {
				fatRateValueTv.setText("-----");
				fatRateTimeTv.setVisibility(View.GONE);
			} else {
				fatRateValueTv.setText(num + (unit == null ? "" : unit));
				fatRateTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				fatRateTimeTv.setText(todayFormatTime);
			}
		}
		if (bmiHealthIndex == null) {
			bmiValueTv.setText("-----");
			bmiTimeTv.setVisibility(View.GONE);
		} else {
			String num = bmiHealthIndex.getNum();
			String createtime = bmiHealthIndex.getCreatetime();
			String unit = bmiHealthIndex.getUnit();
			if (TextUtils.isEmpty(num)) {
				bmiValueTv.setText("-----");
				bmiTimeTv.setVisibility(View.GONE);
			} else {
				bmiValueTv.setText(num + (unit == null ? "" : unit));
				bmiTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				bmiTimeTv.setText(todayFormatTime);
			}
		}
		if (bloodPressureHealthIndex == null) {
			bloodPressureValueTv.setText("-----");
			bloodPressureTimeTv.setVisibility(View.GONE);
		} else {
			String num = bloodPressureHealthIndex.getNum();
			String createtime = bloodPressureHealthIndex.getCreatetime();
			String unit = bloodPressureHealthIndex.getUnit();
			if (TextUtils.isEmpty(num)) {
				bloodPressureValueTv.setText("-----");
				bloodPressureTimeTv.setVisibility(View.GONE);
			} else {
				bloodPressureValueTv.setText(num + (unit == null ? "" : unit));
				bloodPressureTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				bloodPressureTimeTv.setText(todayFormatTime);
			}
		}
		if (bloodSugarHealthIndex == null) {
			bloodSugarTv.setText("-----");
			bloodSugarTimeTv.setVisibility(View.GONE);
		} else {
			String num = bloodSugarHealthIndex.getNum();
			String createtime = bloodSugarHealthIndex.getCreatetime();
			String unit = bloodSugarHealthIndex.getUnit();
			// A local variable that hides the timesection field; it holds the period returned by
			// the server for this reading.
			String timesection = bloodSugarHealthIndex.getTimesection();
			if (TextUtils.isEmpty(num)) {
				bloodSugarTv.setText("-----");
				bloodSugarTimeTv.setVisibility(View.GONE);
			} else {
				// Set only when a value exists, so after a "-----" state this label keeps whatever
				// text it had before.
				timesectionTv.setText(timesection);
				bloodSugarTv.setText(num + (unit == null ? "" : unit));
				bloodSugarTimeTv.setVisibility(View.VISIBLE);
				String todayFormatTime = DateFormatUtil.getTodayFormatTime(createtime);
				bloodSugarTimeTv.setText(todayFormatTime);
			}
		}
	}

	/**
	 * Posts one reading for record rid together with the current timesection field. Unlike the
	 * fetch, it does not check the network first. On returncode "10000" it refetches the list, so
	 * the new value appears once the server confirms it. Otherwise the server message is shown as
	 * a toast.
	 */
	public void saveHealthIndexs(String rid, String code, String name, String unit, String num) {
		BaseAllRequest<BaseBean> saveHealthIndexsAllRequest = new BaseAllRequest<BaseBean>() {
			@Override
			public void onRequest(BaseBean baseBean) {
				LogUtil.d(TAG, "baseBean receive:" + baseBean.toString());
				try {
					String returncode = baseBean.getReturncode();
					String msg = baseBean.getMsg();
					LogUtil.d(TAG, "returncode.equals(10000)==" + returncode.equals("10000"));
					if (returncode.equals("10000")) {
						getHealthIndexsList(healthRecordsID);
					} else {
						ToastUtil.showToast(msg);
					}
					LogUtil.d(TAG, "returncode=" + returncode + ",msg=" + msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		String appUserToken = UserCache.getAppUserToken();
		saveHealthIndexsAllRequest.startBaseAllRequest("", RequestManage.saveHealthIndexs(appUserToken, rid, code, name, unit, num, timesection));
	}

	@OnClick({R.id.abdominal_circumference_addIv, R.id.abdominal_circumference_layout, R.id.blood_pressure_add_iv, R.id.blood_pressure_layout, R.id.blood_sugar_add_iv, R.id.blood_sugar_layout, R.id.bmi_addIv, R.id.bmi_layout, R.id.fat_rate_addIv, R.id.fat_rate_layout, R.id.height_addIv, R.id.height_layout, R.id.weight_addIv, R.id.weight_layout})
	public void onViewClicked(View view) {
		//防快速点击
		if (AntiShakeUtil.check(view.getId())) {
			return;
		}
		// Each of the seven rows has two targets: the add icon calls showView and the row layout
		// calls goToNextActivity, both with the same row type.
		switch (view.getId()) {
			case R.id.abdominal_circumference_addIv://腹围加
				showView(5);
				break;
			case R.id.abdominal_circumference_layout://腹围图表
				goToNextActivity(5);
				break;
			case R.id.blood_pressure_add_iv://血压加
				showView(1);
				break;
			case R.id.blood_pressure_layout://血压图表
				goToNextActivity(1);
				break;
			case R.id.blood_sugar_add_iv://血糖加
				showView(2);
				break;
			case R.id.blood_sugar_layout://血糖图表
				goToNextActivity(2);
				break;
			case R.id.bmi_addIv://bmi加
				showView(7);
				break;
			case R.id.bmi_layout://bmi图表
				goToNextActivity(7);
				break;
			case R.id.fat_rate_addIv://体脂肪加
				showView(6);
				break;
			case R.id.fat_rate_layout://体脂肪率图表
				goToNextActivity(6);
				break;
			case R.id.height_addIv://身高加
				showView(3);
				break;
			case R.id.height_layout://身高图表
				goToNextActivity(3);
				break;
			case R.id.weight_addIv://体重加
				showView(4);
				break;
			case R.id.weight_layout://体重图表
				goToNextActivity(4);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the tap-limit state kept by AntiShakeUtil, so blocked ids do not carry over to
		// the next screen.
		AntiShakeUtil.clearLimitQueue();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is refetched each time the screen comes back to the front, so readings added on
		// a chart screen also show up here.
		if (!TextUtils.isEmpty(healthRecordsID)) {
			getHealthIndexsList(healthRecordsID);
		}
		// Page and session tracking for MobclickAgent, matched by the onPageEnd and onPause calls
		// in onPause.
		MobclickAgent.onPageStart(this.getClass().getSimpleName());    //（页面统计）
		MobclickAgent.onResume(this);               //（友盟统计）
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());    //（页面统计）
		MobclickAgent.onPause(this);    //（友盟统计）
	}
}
