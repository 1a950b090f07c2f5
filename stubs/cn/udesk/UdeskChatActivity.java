/*
 * Builds the chat screen in code from UdeskSDKManager's state and redraws the whole list from the
 * current visitor's messages after each non-blank send, whereas the Udesk SDK's own chat screen
 * delivers messages to its agents.
 */
package cn.udesk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Part of the Udesk stand-in (see UdeskSDKManager): the plain customer-service chat screen. It
 * says that no agent can be reached here, lists the visitor's messages, each marked as not sent,
 * and adds what the visitor types to them.
 */
public class UdeskChatActivity extends Activity {

    static final String EXTRA_GROUP_ID = "group_id";

    private LinearLayout messageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UdeskSDKManager manager = UdeskSDKManager.getInstance();
        String groupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        setTitle(TextUtils.isEmpty(groupId) ? "在线客服" : "在线客服 (" + groupId + ")");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(this);
        notice.setText("客服服务（" + manager.domain() + "）在此不可用：消息只保存在本机，不会发给客服。");
        notice.setPadding(24, 24, 24, 24);
        root.addView(notice);

        ScrollView scroll = new ScrollView(this);
        messageList = new LinearLayout(this);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(this);
        final EditText input = new EditText(this);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                manager.sendTextMessage(text);
                input.setText("");
                showMessages();
            }
        });
        inputRow.addView(send);
        root.addView(inputRow);
        setContentView(root);
        showMessages();
    }

    private void showMessages() {
        UdeskSDKManager manager = UdeskSDKManager.getInstance();
        messageList.removeAllViews();
        for (String message : manager.messages()) {
            TextView line = new TextView(this);
            line.setText(manager.visitorName() + "：" + message + "（未发出）");
            line.setPadding(24, 12, 24, 12);
            messageList.addView(line);
        }
    }
}
