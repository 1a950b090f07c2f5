package io.rong.imlib.model;

import android.net.Uri;

/**
 * Part of the IM stand-in (see io.rong.imkit.RongIM): a group chat's id, name and picture.
 */
public class Group {

    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
