/*
 * Rebuilds the rows on each resume from RongIM's conversations: title plus last message, a tap
 * calling RongIM.start for it; with none, a placeholder row shows.
 */
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;

/**
 * Part of the IM stand-in (see io.rong.imkit.RongIM): the list of the conversations opened here,
 * the latest first, with each one's last message; tapping one opens it again.
 */
public class ConversationListFragment extends Fragment {

    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        list.removeAllViews();
        for (final RongIM.Conversation conversation : RongIM.getInstance().getConversations()) {
            TextView row = new TextView(getContext());
            String last = conversation.messages.isEmpty() ? ""
                    : "\n" + conversation.messages.get(conversation.messages.size() - 1);
            row.setText(conversation.title + last);
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> RongIM.getInstance()
                    .start(getContext(), conversation.type, conversation.targetId, conversation.title));
            list.addView(row);
        }
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(getContext());
            empty.setText("暂无会话");
            empty.setPadding(24, 24, 24, 24);
            list.addView(empty);
        }
    }
}
