/*
 * Handles JPush broadcast intents by their action string: it stores the registration id in
 * UserCache, posts a HomePageEvent through EventBus when a notification arrives, and routes a
 * tapped notification by the JSON in its EXTRA field. For a tapped notification,
 * openNotificationTarget reads forWardTarget. One of two request methods then sends a
 * message-status change on a new thread and, when the server answers with code 10000, opens the
 * consultation or order details. Those pages are started with mContext, so onReceive must store
 * the context before any routing starts.
 */
package com.cydatra.freelyhealth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.BaseBean;
import com.cydatra.freelyhealth.server.event.HomePageEvent;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.ConsultationRequestDetailsActivity;
import com.cydatra.freelyhealth.ui.mine.order.OrderDetailsActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "freelyhealth_MyReceiver";
	/**
	 * Set on each onReceive call and read later by toConsultationRequestDetails and
	 * toOrderDetails, which run after the network reply rather than during onReceive.
	 */
	private Context mContext;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Catching Exception here keeps a missing extra or a malformed payload from escaping
		// onReceive; the action is logged with the stack trace instead.
		try {
			mContext = context;

			Bundle bundle = intent.getExtras();
			// If the intent has no extras, bundle is null and printBundle throws on keySet, so
			// control goes straight to the catch and no action branch runs.
			LogUtil.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				// A null or empty id is not passed on, so only a real registration id reaches
				// UserCache.
				if (!TextUtils.isEmpty(regId)) {
					UserCache.setJpushRegisterId(regId);
				}
				LogUtil.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				processCustomMessage(context, bundle);

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				// The notification id is only logged; the event posted below carries state code
				// 10010 with message "1", while openNotificationTarget's fallback posts the same
				// code with "0".
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				HomePageEvent msg = new HomePageEvent();
				msg.setStateCode(10010);
				msg.setMessage("1");
				EventBus.getDefault().post(msg);
				LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				LogUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");
				// 指定特定的activity
				openNotificationTarget(context,bundle,true);

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				LogUtil.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				LogUtil.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			} else {
				LogUtil.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e) {
			Log.e(TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
		}

	}

	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Each key is read with the getter for its stored type: the notification id as int,
			// the connection flag as boolean, EXTRA expanded from JSON, and anything else as a
			// string.
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					LogUtil.i(TAG, "This message has no Extra data");
					continue;
				}

				// Each field of the EXTRA JSON gets its own line, so {"msgid":"m1"} becomes
				// key:cn.jpush.android.EXTRA, value: [msgid - m1]; a parse error is logged and the
				// remaining keys are still printed.
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					LogUtil.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void processCustomMessage(Context context, Bundle bundle) {

	}

	/**
	 * 处理用户点击通知后的跳转
	 */
	private void openNotificationTarget(Context context,Bundle bundle, boolean to) {
		Intent intent = new Intent();

		try{
			// Fields missing from the JSON stay empty strings, so a payload without forWardTarget
			// falls through to the final else branch.
			String forwardTarget = "";
			String msgid = "";
			String mdtid = "";
			String orderid = "";
			// EXTRA must hold a JSON object. If it is absent, toString() throws a
			// NullPointerException that leaves this method and is caught and logged by the
			// catch-all in onReceive.
			String extraData = bundle.getString("cn.jpush.android.EXTRA");
			Log.d(TAG, "extra_extra: " + extraData.toString());
			JSONObject json = new JSONObject(extraData);
			Iterator<String> it = json.keys();
			while (it.hasNext()){
				String key = it.next();
				// Matching is exact and case-sensitive (note the capital W in forWardTarget); all
				// other keys are ignored.
				if (key.equals("forWardTarget")) {
					forwardTarget = json.optString(key);
				} else if (key.equals("msgid")) {
					msgid = json.optString(key);
				} else if (key.equals("mdtid")) {
					mdtid = json.optString(key);
				}else if (key.equals("orderid")) {
					orderid = json.optString(key);
				}
			}
			LogUtil.i(TAG,"forWardTarget==="+forwardTarget+"  ="+msgid+"  mdtid==="+mdtid);
			// Example: {"forWardTarget":"0008","msgid":"m1","orderid":"o1"} calls
			// changeOrderMsgStatusRequest("m1","o1"); with "0001" the mdtid value is passed as the
			// consultation id.
			if (forwardTarget.equals("0001")){
				changeMsgStatusRequest(msgid,mdtid);
			}else if (forwardTarget.equals("0008")){
				changeOrderMsgStatusRequest(msgid,orderid);
			}else {
				// Any other target, including an empty one, posts the home-page event with message
				// "0" and starts the custom service with an empty argument.
				HomePageEvent msg = new HomePageEvent();
				msg.setStateCode(10010);
				msg.setMessage("0");
				EventBus.getDefault().post(msg);
				AppUtils.startCustomService(context,"");
			}
		} catch (JSONException e) {
			Log.e(TAG, "Get message extra JSON error!");
		}

	}


	/**
	 * Sends changeUserMsgStatus for msgid on a new thread, keeping the network call off the
	 * broadcast thread; the order details for orderId open only when the reply's return code is
	 * "10000".
	 */
	public void changeOrderMsgStatusRequest(final String msgid, final String orderId ) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new BaseAllRequest<BaseBean>() {
					@Override
					public void onRequest(BaseBean baseBean) {
						LogUtil.d(TAG,"baseBean.toString()=="+baseBean.toString());
						try {
							String code = baseBean.getReturncode();
							String msg = baseBean.getMsg();
							// A null return code throws here and is caught below, so no page
							// opens.
							if (code.equals("10000")) {
								toOrderDetails(orderId);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.startBaseAllRequest("", RequestManage.changeUserMsgStatus(UserCache.getAppUserToken(),msgid));
			}
		}).start();
	}

	/**
	 * Sends the same status request as changeOrderMsgStatusRequest, but a "10000" reply opens the
	 * consultation appointment details for consultationID.
	 */
	public void changeMsgStatusRequest(final String msgid, final String consultationID ) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				new BaseAllRequest<BaseBean>() {
					@Override
					public void onRequest(BaseBean baseBean) {
						LogUtil.d(TAG,"baseBean.toString()=="+baseBean.toString());
						try {
							String code = baseBean.getReturncode();
							String msg = baseBean.getMsg();
							if (code.equals("10000")) {
								toConsultationRequestDetails(consultationID);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}.startBaseAllRequest("", RequestManage.changeUserMsgStatus(UserCache.getAppUserToken(),msgid));
			}
		}).start();
	}


	//在线预约详情
	public void toConsultationRequestDetails(String consultationAppointmentID){
		Intent intent = new Intent();
		intent.setClass(mContext, ConsultationRequestDetailsActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because mContext comes from a broadcast and is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_TYPE", 0);
		intent.putExtra("consultationAppointmentID",consultationAppointmentID);
		mContext.startActivity(intent);
	}

	//订单详情页
	public void toOrderDetails(String orderID){
		Intent intent = new Intent();
		intent.setClass(mContext, OrderDetailsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("INTENT_TYPE", 0);
		intent.putExtra("orderID", orderID);
		intent.putExtra("isPay", true);
		mContext.startActivity(intent);
	}


}
