package com.cydatra.freelyhealth.testing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.cache.UserCache;
import com.cydatra.freelyhealth.common.FreelyHealthConfig;
import com.cydatra.freelyhealth.model.Captcha;
import com.cydatra.freelyhealth.model.User;
import com.cydatra.freelyhealth.ui.mine.settings.callback.CallBackListener;
import com.cydatra.freelyhealth.ui.mine.settings.model.LoginModelImpl;
import com.cydatra.freelyhealth.ui.mine.settings.model.SettingsModelImpl;
import com.cydatra.medicallib.utils.clickview.AntiShakeUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens against the stand-in server of stubs/ under Robolectric. */
public final class StandIn {

    private StandIn() {
    }

    private static Object lastApplication;

    /**
     * Starts the stand-in server once and points the app at it (FreelyHealthConfig's setting). In
     * each test (each has an application of its own) it first gives EventBus a new default bus:
     * the screens of earlier tests that were never destroyed stay registered on the old one, and
     * would answer this test's events (showing their own dialogs, starting their own screens).
     */
    public static synchronized String server() {
        if (RuntimeEnvironment.getApplication() != lastApplication) {
            lastApplication = RuntimeEnvironment.getApplication();
            try {
                Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                bus.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        if (StandInServer.baseUrl() == null) {
            try {
                StandInServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(FreelyHealthConfig.SERVER_PROPERTY, StandInServer.baseUrl());
        clicksOpen();
        retrofitOnMainThread();
        return StandInServer.baseUrl();
    }

    /**
     * Makes Retrofit hand its replies to the main thread, as it does on Android: it tells Android
     * by the VM's name when its Platform class loads, and this host's VM is not named Dalvik, so
     * replies would touch the screens from OkHttp's threads.
     */
    private static void retrofitOnMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, StandIn.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Lets taps through as in a fresh app. ButterKnife's click debounce closes on a click and opens
     * again by a message on the main looper, which Robolectric drops when a test ends, so a test
     * would otherwise start with every @OnClick shut; and AntiShakeUtil's static queue of recent
     * taps, timed by the wall clock, would drop a first tap on a view id that the test before
     * tapped in its last second.
     */
    private static void clicksOpen() {
        AntiShakeUtil.clearLimitQueue();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main looper run, with its clock going on, until the condition holds (the replies
     * that the screen waits for have come back); fails after ten seconds.
     */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (true) {
            main.idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Logs the phone's user in as the login screen does, through the app's LoginModelImpl (SMS
     * code, then login by code), so that UserCache holds the token; returns the user.
     */
    public static User login(String phone) {
        server();
        LoginModelImpl model = new LoginModelImpl();
        AtomicReference<String> code = new AtomicReference<>();
        model.getCapthon(phone, listener(code, Captcha.CaptchaData::getCaptcha));
        until("the SMS code", () -> code.get() != null);
        AtomicReference<User> user = new AtomicReference<>();
        model.login(phone, code.get(), listener(user, u -> u));
        until("the login", () -> user.get() != null);
        return user.get();
    }

    /**
     * Logs the phone's user in, then in again as on another phone, which ends the first session;
     * this phone keeps the first, ended token, as a phone does that hasn't been told yet.
     */
    public static void sessionEndedElsewhere(String phone) {
        String old = login(phone).getToken();
        login(phone);
        UserCache.setAppUserToken(old);
    }

    /** Saves the logged-in user's profile through the app's model, as the profile screen's save does. */
    public static void saveProfile(String name, String sex, String age, String company) {
        AtomicReference<User> saved = new AtomicReference<>();
        new SettingsModelImpl().setUserInfo(name, sex, age, "", company, "2", listener(saved, u -> u));
        until("the profile saved", () -> saved.get() != null);
    }

    private static <T, R> CallBackListener<T> listener(AtomicReference<R> into, Function<T, R> value) {
        return new CallBackListener<T>() {
            @Override
            public void onSuccess(T t) {
                into.set(value.apply(t));
            }

            @Override
            public void onFailed(String error) {
                throw new AssertionError(error);
            }
        };
    }

    /** Starts the activity that the manifest names as the launcher, as the home screen does. */
    public static ActivityController<Activity> launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
            return (ActivityController<Activity>) Robolectric.buildActivity(type, main).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the launcher and waits, as a user does, for the home tab's tiles: they are the header
     * of the package list, which the list shows once the first package reply has come.
     */
    public static Activity home() {
        Activity home = launcher().get();
        until("the home tab's tiles", () -> home.findViewById(R.id.health_consultation_layout) != null);
        return home;
    }

    /**
     * Taps a view between runs of the main looper: ButterKnife's debounce (static) takes one tap a
     * frame and is let go by a message, which a test must not leave unrun or later taps are lost.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the latest toast, also of one that shows a view of its own (ToastUtil's). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        List<String> texts = new ArrayList<>();
        collectAll(toast.getView(), texts);
        return String.join(" ", texts);
    }

    private static void collectAll(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAll(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The texts of the text views under the view that show on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Whether a picture of the server has arrived in a picture view under the view. */
    public static boolean picturesShown(View view) {
        if (view instanceof SimpleDraweeView) {
            return ((SimpleDraweeView) view).getHierarchy().hasImage();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (picturesShown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
