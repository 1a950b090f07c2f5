/*
 * Runs CustomUpdateDialog's download against a local HttpServer that serves fixed bytes at
 * /app.apk. After the update button is tapped, the test sleeps and idles the main looper in turns
 * until an activity start appears on the application. It then checks the installer Intent's MIME
 * type and that checkupdatelib under external storage holds exactly the served bytes. The server
 * is stopped in finally whatever the outcome.
 */
package com.cydatra.medicallib.update.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.cydatra.medicallib.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** "update" downloads the new APK into the update folder and opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class CustomUpdateDialogTest {

    @Test
    public void updateDownloadsTheApkAndOpensTheInstaller() throws Exception {
        final byte[] apk = "new version".getBytes(StandardCharsets.UTF_8);
        // Port 0 makes the OS choose a free port, and the download URL reads it back through
        // getAddress(); backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // The content length is sent as the exact byte count before the body is written.
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            File folder = new File(Environment.getExternalStorageDirectory(), "checkupdatelib");
            CustomUpdateDialog dialog = new CustomUpdateDialog(activity)
                    .setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk")
                    .setTitle("版本更新")
                    .setVersionName("5.8")
                    .setFileName("app.apk")
                    .setFilePath(folder.getPath())
                    .setShowProgress(true)
                    .setAppName("app");
            dialog.show();
            dialog.findViewById(R.id.update).performClick();

            Intent installer = null;
            // Up to 100 rounds of 50 ms, about 5 seconds. Sleeping gives the download time, and
            // idling runs whatever was posted to the main looper. If nothing starts in that time,
            // installer stays null and getType below throws.
            for (int i = 0; i < 100 && installer == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                installer = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            // application/vnd.android.package-archive is Android's MIME type for an APK.
            assertEquals("application/vnd.android.package-archive", installer.getType());
            assertArrayEquals(apk, Files.readAllBytes(new File(folder, "app.apk").toPath()));
        } finally {
            server.stop(0);
        }
    }
}
