package com.cydatra.freelyhealth.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the screens of a flow (ordering, paying, consulting ...) that are opened one after another,
 * so that the last one can close them all at once.
 */
public class SealAppContext {
    private static final SealAppContext INSTANCE = new SealAppContext();
    private final List<Activity> activities = new ArrayList<>();

    public static SealAppContext getInstance() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every pushed screen that is still open and forgets them all.
     */
    public synchronized void popAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
