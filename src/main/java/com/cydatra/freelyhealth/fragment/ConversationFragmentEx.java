/*
 * Conversation screen from the Rong IM kit whose onWarningDialog does nothing, so any warning
 * routed there shows no dialog.
 */
package com.cydatra.freelyhealth.fragment;

import io.rong.imkit.conversation.ConversationFragment;

public class ConversationFragmentEx extends ConversationFragment {

    @Override
    public void onWarningDialog(String warning) {


    }
}
