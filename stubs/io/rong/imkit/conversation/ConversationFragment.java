package io.rong.imkit.conversation;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;

/**
 * Part of the IM stand-in (see io.rong.imkit.RongIM): one conversation, the one its activity's
 * intent names. It says that the IM service can't be reached here, lists the messages written in
 * it, each marked as not sent, and adds what is typed while connected; typed while not connected,
 * the text is refused with a warning (onWarningDialog).
 */
public class ConversationFragment extends Fragment {

    private LinearLayout messageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RongIM.Conversation conversation = RongIM.getInstance()
                .getConversation(requireActivity().getIntent().getStringExtra(ConversationActivity.EXTRA_KEY));
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView notice = new TextView(getContext());
        notice.setText("聊天服务在此不可用：消息只保存在本机，不会发出。");
        notice.setPadding(24, 24, 24, 24);
        root.addView(notice);

        ScrollView scroll = new ScrollView(getContext());
        messageList = new LinearLayout(getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputRow = new LinearLayout(getContext());
        final EditText input = new EditText(getContext());
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || conversation == null) {
                return;
            }
            if (!RongIM.getInstance().isConnected()) {
                onWarningDialog("未连接聊天服务，请重新登录后再试");
                return;
            }
            conversation.messages.add(text);
            input.setText("");
            showMessages(conversation);
        });
        inputRow.addView(send);
        root.addView(inputRow);
        if (conversation != null) {
            showMessages(conversation);
        }
        return root;
    }

    private void showMessages(RongIM.Conversation conversation) {
        messageList.removeAllViews();
        for (String message : conversation.messages) {
            TextView line = new TextView(getContext());
            line.setText("我：" + message + "（未发出）");
            line.setPadding(24, 12, 24, 12);
            messageList.addView(line);
        }
    }

    /** Shows the warning in a dialog. */
    public void onWarningDialog(String warning) {
        new AlertDialog.Builder(requireContext()).setMessage(warning).setPositiveButton("确定", null).show();
    }
}
