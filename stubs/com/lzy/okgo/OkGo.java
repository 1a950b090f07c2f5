package com.lzy.okgo;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Replacement of the OkGo HTTP library (com.lzy.okgo), which no registry serves: only the members
 * the app calls, written from its callers. Requests go out over the served OkHttp; every callback
 * is delivered on the main thread. Cached bodies (CacheMode.FIRST_CACHE_THEN_REQUEST) are kept as
 * files in the application's cache directory, one per cache key.
 */
public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final OkGo INSTANCE = new OkGo();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Cancels the queued and running requests made with this tag; their callbacks are not called. */
    public void cancelTag(Object tag) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    /** Runs the callback step on the main thread, after the steps posted before it. */
    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The body stored under the key, or null when there is none. */
    public static byte[] readCache(String key) {
        File file = cacheFile(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeCache(String key, byte[] body) {
        File file = cacheFile(key);
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(body);
        } catch (IOException e) {
            file.delete();
        }
    }

    private static File cacheFile(String key) {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(new File(application.getCacheDir(), "okgo"), name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
