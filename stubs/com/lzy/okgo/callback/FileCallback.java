package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Part of the OkGo replacement (see com.lzy.okgo.OkGo): saves the reply's body under the given
 * file name in the device's public Download directory and hands the file on. Progress is reported
 * at most every 200 ms and once at the end. A failed download leaves no partial file.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String fileName;

    public FileCallback(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(folder, fileName);
        file.getParentFile().mkdirs();
        ResponseBody body = response.body();
        final long total = body.contentLength();
        long current = 0;
        long lastReport = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 200) {
                    lastReport = now;
                    report(current, total);
                }
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        report(current, total);
        return file;
    }

    private void report(long current, long total) {
        final Progress progress = new Progress(current, total);
        OkGo.runOnMain(() -> downloadProgress(progress));
    }
}
