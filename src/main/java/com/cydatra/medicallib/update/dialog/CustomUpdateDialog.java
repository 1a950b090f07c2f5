/*
 * UpdateDialog's download() calls onDownloadStart and later, from the OkGo callback,
 * onDownloadEnd. Both route through notifyDownload, which posts under one fixed id, so the end
 * message replaces the running one. The app name and icon set here are read only when a
 * notification is built.
 */
package com.cydatra.medicallib.update.dialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.NotificationCompat;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.utils.ToastUtil;

/**
 * The normal update dialog: "update" closes it and downloads in the background, "not now"
 * (noUpdate) closes it. With setShowProgress(true) a notification with the app's name and icon
 * shows while the download runs and tells how it ended.
 */
public class CustomUpdateDialog extends UpdateDialog<CustomUpdateDialog> {

    /**
     * A notification posted to this channel shows on Android 8 and later only because
     * notifyDownload registers the channel before each post.
     */
    private static final String CHANNEL_ID = "app_update";
    /**
     * The start and end posts share this id, so the end notification replaces the ongoing one
     * instead of adding a second.
     */
    private static final int NOTIFICATION_ID = 1001;

    private boolean showProgress;
    /**
     * 0 means unset; notifyDownload then falls back to the app's launcher icon.
     */
    private int iconResId;
    /**
     * Used only as the notification title; it stays null unless setAppName is called.
     */
    private String appName;

    public CustomUpdateDialog(Context context) {
        super(context, R.layout.custom_update_dialog_layout);
    }

    public CustomUpdateDialog setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        return this;
    }

    public CustomUpdateDialog setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public CustomUpdateDialog setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.noUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    void onDownloadStart() {
        // The dialog closes at once. The request that UpdateDialog started keeps running, and
        // onDownloadEnd is still called on this object when it finishes.
        dismiss();
        ToastUtil.showToast("正在后台下载新版本");
        notifyDownload("正在下载新版本", true);
    }

    @Override
    void onDownloadEnd(boolean success) {
        notifyDownload(success ? "下载完成" : "下载失败", false);
    }

    private void notifyDownload(String text, boolean running) {
        // Without showProgress no notification is posted, so the toast is the only sign of the
        // download.
        if (!showProgress) {
            return;
        }
        Context context = getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one whose id already exists does not add a
        // duplicate, so doing it before every post is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新",
                    NotificationManager.IMPORTANCE_LOW));
        }
        // While running, the bar is indeterminate and the notification is ongoing, so it cannot be
        // swiped away. At the end, max 0 removes the bar and the notification becomes dismissible.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconResId != 0 ? iconResId : context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText(text)
                .setProgress(running ? 100 : 0, 0, running)
                .setOngoing(running)
                .setAutoCancel(!running)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
