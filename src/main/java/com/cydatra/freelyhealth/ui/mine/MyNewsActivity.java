/*
 * Shows the user's message centre with three rows: doctor conversations, system notifications and
 * customer service. Each time the screen resumes, it asks the server for the newest notification
 * and fills the notification row with its text, formatted time and an unread point. Tapping a row
 * opens the conversation list, the notification list or the customer-service chat. Analytics page
 * tracking starts in onResume and ends in onPause.
 */
package com.cydatra.freelyhealth.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.activity.BaseActivity;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.model.UserMsg;
import com.cydatra.freelyhealth.model.UserMsgList;
import com.cydatra.freelyhealth.server.requestmanage.BaseAllRequest;
import com.cydatra.freelyhealth.server.requestmanage.RequestManage;
import com.cydatra.freelyhealth.ui.mine.activity.IMNewsActivity;
import com.cydatra.freelyhealth.ui.mine.activity.NotifyListActivity;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.freelyhealth.view.DragPointView;
import com.cydatra.medicallib.utils.DateFormatUtil;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.NetUtil;

import java.util.List;

/**
 * 我的消息: the doctors' conversations (IM), the system notifications with the latest one and
 * whether it is unread, and the customer service.
 */
public class MyNewsActivity extends BaseActivity {
    /**
     * Log tag used when printing the notification response.
     */
    private String TAG = "MyNewsActivity";

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.imIv)
    ImageView imIv;
    @BindView(R.id.im_str)
    TextView imStr;
    @BindView(R.id.imtimeTv)
    TextView imtimeTv;
    @BindView(R.id.iminfoTv)
    TextView iminfoTv;
    @BindView(R.id.imUnReadCountTv)
    DragPointView imUnReadCountTv;
    @BindView(R.id.imLayout)
    RelativeLayout imLayout;
    @BindView(R.id.notifyIv)
    ImageView notifyIv;
    @BindView(R.id.notifyStr)
    TextView notifyStr;
    @BindView(R.id.notify_timeTv)
    TextView notifyTimeTv;
    @BindView(R.id.notifyTv)
    TextView notifyTv;
    @BindView(R.id.pointNumberTv)
    DragPointView pointNumberTv;
    @BindView(R.id.notifyLayout)
    RelativeLayout notifyLayout;
    @BindView(R.id.udeskIv)
    ImageView udeskIv;
    @BindView(R.id.customer_service_information)
    TextView customerServiceInformation;
    @BindView(R.id.infoTv)
    TextView infoTv;
    @BindView(R.id.usekUnReadCountTv)
    DragPointView usekUnReadCountTv;
    @BindView(R.id.udeskLayout)
    RelativeLayout udeskLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because ButterKnife looks the views up in it; a
        // missing required view throws.
        setContentView(R.layout.activity_my_news);
        ButterKnife.bind(this);
        // The click handler and the network check use mContext, so it must be set before either
        // runs.
        mContext = this;
        setHeadVisibility(View.VISIBLE);
        setHeadRightVisibility(View.GONE);
        setHeadleftBackgraud(R.drawable.icon_returned);
        setHeadTitle("我的消息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd and onPause in onPause; both halves are needed for the visit to be
        // recorded.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
        // The latest notification is read again on return, e.g. after the list marked it read.
        getLatestNotify();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.imLayout, R.id.notifyLayout, R.id.udeskLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imLayout:
                startActivity(new Intent(mContext, IMNewsActivity.class));
                break;
            case R.id.notifyLayout:
                Intent intent = new Intent(mContext, NotifyListActivity.class);
                intent.putExtra("INTENT_TYPE", 1);
                startActivity(intent);
                break;
            case R.id.udeskLayout:
                AppUtils.startCustomService(mContext, "");
                break;
        }
    }

    /**
     * 最新一条系统通知
     */
    public void getLatestNotify() {
        // When offline, no request is sent and the row keeps whatever it showed before, such as
        // the result from an earlier resume.
        if (!NetUtil.isNetworkEnable(mContext)) {
            return;
        }
        new BaseAllRequest<UserMsgList>() {
            @Override
            public void onRequest(UserMsgList userMsgList) {
                try {
                    // A null response throws here as well; the catch below absorbs it and leaves
                    // the row unchanged.
                    LogUtil.i(TAG, "userMsgList===" + userMsgList.toString());
                    // Only return code "10000" updates the row; any other code leaves it as it
                    // was.
                    if (userMsgList.getReturncode().equals("10000")) {
                        List<UserMsg> msgs = userMsgList.getData().getUserMsgList();
                        // The first element is taken as the latest; a null or empty list shows the
                        // no-messages state.
                        showLatestNotify(msgs != null && msgs.size() > 0 ? msgs.get(0) : null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.startBaseAllRequest("", RequestManage.getUserMsgList(UserCache.getAppUserToken(), "1", "1"));
    }

    /**
     * The point shows while the message is unread (any status but "1"), as in the list.
     */
    private void showLatestNotify(UserMsg userMsg) {
        // With no message, the row is reset completely, time and point included, so nothing stale
        // from an earlier resume remains.
        if (userMsg == null) {
            notifyTv.setText("暂无消息");
            notifyTimeTv.setText("");
            pointNumberTv.setVisibility(View.GONE);
            return;
        }
        notifyTv.setText(userMsg.getMsg());
        String createTime = userMsg.getCreatetime();
        // A null or empty creation time shows no time rather than being passed to the formatter.
        notifyTimeTv.setText(TextUtils.isEmpty(createTime) ? "" : DateFormatUtil.getFormatTime(createTime));
        // "1".equals is used, so a null status counts as unread and shows the point without
        // throwing.
        pointNumberTv.setVisibility("1".equals(userMsg.getStatus()) ? View.GONE : View.VISIBLE);
    }
}
