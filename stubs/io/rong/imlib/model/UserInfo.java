package io.rong.imlib.model;

import android.net.Uri;

/**
 * Part of the IM stand-in (see io.rong.imkit.RongIM): a user's id, name and picture.
 */
public class UserInfo {

    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
