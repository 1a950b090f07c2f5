/*
 * Sends two kinds of order request and turns each reply into a WechatOrderInfo for the subclass.
 * Both start methods post a body built by RequestManage to serverUrl and leave the event bus on
 * success. They then decrypt the data field with BackAES, parse it with Gson into a WechatOrder,
 * and call onWechatOrderRequestResult with returncode, msg and that object. They differ only in
 * the body: one carries zilist, the other a price.
 */
package com.cydatra.freelyhealth.server.request;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cydatra.freelyhealth.model.WechatOrderInfo;
import com.cydatra.freelyhealth.server.event.IdentifiCodeEvent;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.BackAES;
import com.cydatra.medicallib.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:加诊
 *
 */

public abstract class WechatOrderRequest extends BaseRequest {

    private static final String TAG = WechatOrderRequest.class.getSimpleName();

    /**
     * Builds the body from token, orderid and zilist; the reply handling below is identical to
     * startAdditionWechatOrderRequest.
     */
    public void startWechatOrderRequest(String token, final String orderid,final String zilist) {

        JSONObject jsonObject = RequestManage.createWechatOrder(token, orderid,zilist);

        PostRequest<String> stringPostRequest = OkGo.<String>post(serverUrl)
                .tag(mContext);
        stringPostRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // One reply per request: it leaves the event bus that its constructor joined.
                unregisterEvent(WechatOrderRequest.this);

                String json = response.body();

                LogUtil.d(TAG, "receive:" + json);

                try {
                    JSONObject jsonObject1 = new JSONObject(json);

                    // getString throws if returncode or msg is missing, and then the subclass gets
                    // no callback at all. A refusal comes without data.
                    String returncode = jsonObject1.getString("returncode");

                    String msg = jsonObject1.getString("msg");

                    // optString gives an empty string when data is absent, so a reply without data
                    // still goes on to the decrypt step.
                    String data = jsonObject1.optString("data");

                    // Anything that decrypt or Gson throws lands in the generic catch below, so
                    // the subclass is called only when every step before the callback succeeds.
                    String data2 = BackAES.decrypt(data, BackAES.sKey, 1);
                    Gson gson = new Gson();
                    // Gson fills the WechatOrder fields whose names match keys in the decrypted
                    // JSON text and ignores keys it has no field for.
                    WechatOrderInfo.WechatOrder general = gson.fromJson(data2, WechatOrderInfo.WechatOrder.class);
                    WechatOrderInfo wechatOrderInfo = new WechatOrderInfo();
                    wechatOrderInfo.setReturncode(returncode);
                    wechatOrderInfo.setData(general);
                    wechatOrderInfo.setMsg(msg);

                    // Both start methods report through this one callback, so a subclass that runs
                    // both at once cannot tell from the argument which call answered.
                    onWechatOrderRequestResult(wechatOrderInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    /**
     * Same flow as startWechatOrderRequest; only the body differs, built with price in place of
     * zilist.
     */
    public void startAdditionWechatOrderRequest(String token, final String orderid,final String price) {

        JSONObject jsonObject = RequestManage.createAdditionWechatOrder(token, orderid,price);

        PostRequest<String> stringPostRequest = OkGo.<String>post(serverUrl)
                .tag(mContext);
        stringPostRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // One reply per request: it leaves the event bus that its constructor joined.
                unregisterEvent(WechatOrderRequest.this);

                String json = response.body();

                LogUtil.d(TAG, "receive:" + json);

                try {
                    JSONObject jsonObject1 = new JSONObject(json);

                    String returncode = jsonObject1.getString("returncode");

                    String msg = jsonObject1.getString("msg");

                    String data = jsonObject1.optString("data");

                    String data2 = BackAES.decrypt(data, BackAES.sKey, 1);
                    Gson gson = new Gson();
                    WechatOrderInfo.WechatOrder general = gson.fromJson(data2, WechatOrderInfo.WechatOrder.class);
                    WechatOrderInfo wechatOrderInfo = new WechatOrderInfo();
                    wechatOrderInfo.setReturncode(returncode);
                    wechatOrderInfo.setData(general);
                    wechatOrderInfo.setMsg(msg);

                    onWechatOrderRequestResult(wechatOrderInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    public abstract void onWechatOrderRequestResult(WechatOrderInfo wechatOrderInfo);

    @Subscribe
    public final void onEventMainThread(IdentifiCodeEvent event) {

        // A returncode of 1 calls registerEvent, which registers this request only when the bus
        // does not already hold it.
        if (event.getReturnCode() == 1) {

            registerEvent(this);

        }

        LogUtil.d(TAG, "onEventMainThread()");
    }


    protected WechatOrderRequest(Context context) {
        super(context);
    }
}
