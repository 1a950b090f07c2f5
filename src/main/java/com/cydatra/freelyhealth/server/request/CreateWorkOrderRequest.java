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
 * Description:创建工单通知
 *
 */

public abstract class CreateWorkOrderRequest extends BaseRequest {

    private static final String TAG = CreateWorkOrderRequest.class.getSimpleName();

    /**
     * @param timestamp 创建时间
     * @param sign 签名
     * @param subject 工单标题
     * @param content 描述
     * @param type 工单类型
     * @param priority 紧急
     * @param assignee_email  处理人
     * @param agent_group_name 客服组
     * @param template_id 工单模板id
     * @param follower_ids   抄送人
     * @param tags 工单标签
     */
    public void startCreateOrderRequest(String timestamp, String sign, String subject,
                                        String content, String type,String type_content,
                                        String priority,
                                        String assignee_email, String agent_group_name, String  template_id,
                                        String  follower_ids,String tags) {


        // timestamp and sign go only into the query string. The JSON body is built from the ticket
        // fields alone.
        JSONObject jsonObject = RequestManage.createWorkOrder(subject,
                content, type, type_content,
                priority,assignee_email,agent_group_name,template_id,follower_ids,tags);

        // This request posts to a fixed ticket endpoint, not to serverUrl, so the version-type
        // selection in BaseRequest has no effect here.
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://support-desk.example/open_api_v1/" +
                "tickets?email=admin@support-desk.example&timestamp="
                + timestamp + "&sign=" + sign)
                .tag(mContext);
        stringPostRequest.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // One reply per request: it leaves the event bus that its constructor joined.
                unregisterEvent(CreateWorkOrderRequest.this);

                String json = response.body();

                LogUtil.d(TAG, "receive:" + json);

                // Exceptions from the subclass handler are only printed. Only onSuccess is
                // overridden, so a failed request never reaches onCreateOrderRequestResult.
                try {
                    onCreateOrderRequestResult(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }

    public abstract void onCreateOrderRequestResult(String json);

    /**
     * This method keeps the class a valid EventBus subscriber for the registration done in
     * BaseRequest. It only logs.
     */
    @Subscribe
    public final void onEventMainThread(IdentifiCodeEvent event) {
        LogUtil.d(TAG, "onEventMainThread()");

    }


    protected CreateWorkOrderRequest(Context context) {
        super(context);
    }
}
