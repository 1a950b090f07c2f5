/*
 * Titles the screen with the conversation the intent names and adds ConversationFragment only on
 * first creation.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.rong.imkit.RongIM;

/**
 * Part of the IM stand-in (see io.rong.imkit.RongIM): the screen of one conversation, titled with
 * its name, showing a ConversationFragment.
 */
public class ConversationActivity extends FragmentActivity {

    public static final String EXTRA_KEY = "conversation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongIM.Conversation conversation = RongIM.getInstance().getConversation(getIntent().getStringExtra(EXTRA_KEY));
        if (conversation != null) {
            setTitle(conversation.title);
        }
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(content.getId(), new ConversationFragment()).commit();
        }
    }
}
