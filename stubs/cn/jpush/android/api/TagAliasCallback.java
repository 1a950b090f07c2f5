package cn.jpush.android.api;

import java.util.Set;

/**
 * Part of the JPush stand-in (see JPushInterface): told how setting an alias and tags ended;
 * code 0 is success, anything else a failure.
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
