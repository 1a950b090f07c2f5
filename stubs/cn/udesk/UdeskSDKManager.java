package cn.udesk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the Udesk customer-service SDK (cn.udesk), a service that can't be had here.
 * It keeps the keys and the visitor it is given; opening the chat opens a plain chat screen of its
 * own (UdeskChatActivity), where the visitor's messages stay on the device, marked as not sent:
 * no agent is ever reached.
 */
public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private final Map<String, List<String>> messages = new HashMap<>();
    private String domain;
    private String sdkToken = "";
    private Map<String, String> userInfo = new HashMap<>();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
    }

    /** The visitor whose conversation the chat screen shows. */
    public void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
        this.sdkToken = sdkToken == null ? "" : sdkToken;
        this.userInfo = new HashMap<>(info);
    }

    public void entryChat(Context context) {
        lanuchChatByGroupId(context, null);
    }

    public void lanuchChatByGroupId(Context context, String groupId) {
        Intent intent = new Intent(context, UdeskChatActivity.class);
        intent.putExtra(UdeskChatActivity.EXTRA_GROUP_ID, groupId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Adds the text to the visitor's conversation; it is not sent anywhere. */
    public void sendTextMessage(String text) {
        messages().add(text);
    }

    public void logoutUdesk() {
        sdkToken = "";
        userInfo = new HashMap<>();
    }

    /** The current visitor's messages. */
    List<String> messages() {
        List<String> list = messages.get(sdkToken);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(sdkToken, list);
        }
        return list;
    }

    String visitorName() {
        String name = userInfo.get("nick_name");
        return name == null || name.isEmpty() ? "访客" : name;
    }

    String domain() {
        return domain;
    }
}
