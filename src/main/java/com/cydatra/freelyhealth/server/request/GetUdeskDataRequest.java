/*
 * Posts a token-based lookup to serverUrl, takes the request off the event bus when the reply
 * arrives, and hands the raw reply text to the subclass through onGetUdeskDataRequestResult.
 */
package com.cydatra.freelyhealth.server.request;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cydatra.freelyhealth.server.event.IdentifiCodeEvent;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.medicallib.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Description:获得联系人编号和邮箱
 *
 */

public abstract class GetUdeskDataRequest extends BaseRequest {

    private static final String TAG = GetUdeskDataRequest.class.getSimpleName();

    public void startGetUdeskDataRequest(String token) {

        JSONObject jsonObject = RequestManage.GetUdeskData(token);

        // Tagging with the application context lets OkGo cancel this call together with other
        // requests carrying the same tag.
        PostRequest<String> stringPostRequest = OkGo.<String>post(serverUrl)
                .tag(mContext);
        // Only onSuccess is overridden, so a failed call never reaches the subclass callback.
        stringPostRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // One reply per request: it leaves the event bus that its constructor joined.
                unregisterEvent(GetUdeskDataRequest.this);

                String json = response.body();

                LogUtil.d(TAG, "receive:" + json);

                try {
                    // An exception thrown by the subclass handler is printed and dropped here.
                    onGetUdeskDataRequestResult(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    public abstract void onGetUdeskDataRequestResult(String json);

    @Subscribe
    public final void onEventMainThread(IdentifiCodeEvent event) {
        LogUtil.d(TAG, "onEventMainThread()");

    }


    protected GetUdeskDataRequest(Context context) {
        super(context);
    }
}
