package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.conversation.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * Plain stand-in for the RongCloud IM kit (io.rong), an IM service that can't be had here.
 * connect() succeeds locally for any non-empty token (the stand-in has no user directory: the
 * user id it reports is the token); starting a private or group chat opens the stand-in's own
 * conversation screen, where messages stay on the device, marked as not sent. logout() ends the
 * local connection, after which nothing can be written. The conversations live as long as the
 * process.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private boolean connected;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(token)) {
            main.post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EMPTY));
            return;
        }
        INSTANCE.connected = true;
        main.post(() -> {
            callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
        });
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        UserInfo user = users.get(targetId);
        start(context, "private", targetId, TextUtils.isEmpty(title) && user != null ? user.getName() : title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        Group group = groups.get(groupId);
        start(context, "group", groupId, TextUtils.isEmpty(title) && group != null ? group.getName() : title);
    }

    public void logout() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the conversation of the given type and target, making it the latest. */
    public void start(Context context, String type, String targetId, String title) {
        String key = type + ":" + targetId;
        Conversation conversation = conversations.remove(key);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
        }
        if (!TextUtils.isEmpty(title)) {
            conversation.title = title;
        }
        conversations.put(key, conversation);
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_KEY, key);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Conversation getConversation(String key) {
        return conversations.get(key);
    }

    /** The conversations, the latest first. */
    public List<Conversation> getConversations() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.reverse(list);
        return list;
    }

    /** A chat with one user or group, and the messages written in it here. */
    public static class Conversation {
        public final String type;
        public final String targetId;
        public String title;
        public final List<String> messages = new ArrayList<>();

        Conversation(String type, String targetId) {
            this.type = type;
            this.targetId = targetId;
            this.title = targetId;
        }
    }
}
