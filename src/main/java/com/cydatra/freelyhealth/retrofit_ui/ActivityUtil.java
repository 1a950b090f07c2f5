/*
 * Tracks the activity most recently created or resumed so that code without a Context can reach
 * the screen in front. Nothing is tracked until register has been called with the Application.
 * After that the lifecycle callbacks replace a single static WeakReference, so a finished activity
 * can still be garbage-collected.
 */
package com.cydatra.freelyhealth.retrofit_ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in front: the application registers it once, then it follows every
 * activity's creation and resumption.
 */
public class ActivityUtil {
    /**
     * Starts out empty, so getCurrentActivity returns null until a callback has run.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static Activity getCurrentActivity() {
        return current.get();
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming updates the reference too, so going back to an older activity makes it
                // current again.
                current = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only when the destroyed activity is the one held. If
                // another activity was resumed in between, that activity stays current.
                if (current.get() == activity) {
                    current = new WeakReference<>(null);
                }
            }
        });
    }
}
