/*
 * Base class for the update dialogs. Callers chain the setters before show(); onCreate then fills
 * the text views once from those values, and the update button runs download(). download() calls
 * the subclass's onDownloadStart, fetches the APK with OkGo's FileCallback under fileName, moves
 * it into filePath, calls onDownloadEnd and opens the package installer through a FileProvider
 * Uri. The subclass's layout must contain every view id read in onCreate.
 */
package com.cydatra.medicallib.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.cydatra.medicallib.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * What the update dialogs share: they show the new version's title, name, size, release time,
 * notes and the kind of network, and "update" downloads the APK from the download address with
 * OkGo into filePath/fileName and opens the installer. T is the dialog itself, so that the setters
 * chain.
 */
public abstract class UpdateDialog<T extends UpdateDialog<T>> extends Dialog {

    /**
     * The subclass's layout resource, set in onCreate; it must hold updateTitle, updateVersion,
     * updateSize, updateTime, updateDesc, updateNetworkState and update.
     */
    private final int layout;
    private float appSize;
    private String downloadUrl;
    private String title;
    private String releaseTime;
    private String versionName;
    private String updateDesc;
    String fileName;
    private String filePath;

    /**
     * Package-private, so only dialogs in this package can extend it.
     */
    UpdateDialog(Context context, int layout) {
        super(context, R.style.alert_dialog);
        this.layout = layout;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // An unchecked cast that holds as long as each subclass names itself as T, as both dialogs
        // here do.
        return (T) this;
    }

    /** The size in MB. */
    public T setAppSize(float appSize) {
        this.appSize = appSize;
        return self();
    }

    public T setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return self();
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
        return self();
    }

    public T setVersionName(String versionName) {
        this.versionName = versionName;
        return self();
    }

    public T setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
        return self();
    }

    public T setFileName(String fileName) {
        this.fileName = fileName;
        return self();
    }

    /** The folder the APK is saved in. */
    public T setFilePath(String filePath) {
        this.filePath = filePath;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls. Because the values are copied
        // into the views only here, setters called after show() do not change the text.
        setContentView(layout);
        ((TextView) findViewById(R.id.updateTitle)).setText(title);
        ((TextView) findViewById(R.id.updateVersion)).setText("最新版本：" + versionName);
        ((TextView) findViewById(R.id.updateSize)).setText("新版本大小：" + appSize + "M");
        ((TextView) findViewById(R.id.updateTime)).setText("更新时间：" + releaseTime);
        ((TextView) findViewById(R.id.updateDesc)).setText(updateDesc);
        ((TextView) findViewById(R.id.updateNetworkState)).setText(isWifi()
                ? "当前为WiFi网络" : "当前为移动网络，下载将消耗流量");
        findViewById(R.id.update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download();
            }
        });
    }

    private boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager or no active network reads as not WiFi, so the mobile-data warning shows
        // when the network state is unknown.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void download() {
        onDownloadStart();
        // The application context outlives the dialog and its activity, so install still works
        // after CustomUpdateDialog has dismissed itself; install adds FLAG_ACTIVITY_NEW_TASK for
        // this context.
        final Context context = getContext().getApplicationContext();
        // tag(this) marks the request with this dialog, so OkGo can cancel it by that tag.
        OkGo.<File>get(downloadUrl).tag(this).execute(new FileCallback(fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                // The move happens before onDownloadEnd, and install comes after it, so the
                // subclasses update their views before the installer opens.
                File apk = moveToFilePath(response.body());
                onDownloadEnd(true);
                install(context, apk);
            }

            @Override
            public void onError(Response<File> response) {
                // On failure nothing is moved or installed; the subclass only receives success
                // false.
                onDownloadEnd(false);
            }
        });
    }

    /** Moves the downloaded file into filePath; keeps it where it is if that fails. */
    private File moveToFilePath(File downloaded) {
        // Without filePath the file stays where FileCallback saved it.
        if (filePath == null) {
            return downloaded;
        }
        File folder = new File(filePath);
        File target = new File(folder, fileName);
        // The mkdirs result is ignored; if the folder cannot be made, renameTo fails and the
        // downloaded file is used where it is.
        folder.mkdirs();
        // Removes an older APK with the same name first, because File.renameTo may fail when the
        // target exists.
        target.delete();
        // renameTo moves only within one filesystem; across volumes it returns false and the
        // original path is used.
        return downloaded.renameTo(target) ? target : downloaded;
    }

    private static void install(Context context, File apk) {
        // The authority is the package name plus ".updatefileprovider". The manifest must declare
        // a FileProvider with that authority and a path covering the APK's folder, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updatefileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context is not an Activity; the read grant lets the
        // installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The download has begun. */
    abstract void onDownloadStart();

    /** The download has ended, saved or failed. */
    abstract void onDownloadEnd(boolean success);
}
