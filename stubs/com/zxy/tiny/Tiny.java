package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Replacement of the Tiny image compressor (com.zxy.tiny), which no registry serves: only the
 * members the app calls, written from its callers. Each source image is decoded with Bitmap,
 * scaled down so that its longer side is at most FileCompressOptions' size, and written as a JPEG
 * of its quality into a new file in the temporary directory (the app's cache directory on a
 * device). The work runs on a background thread; the callback comes on the main thread.
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileBatch source(File[] files) {
        return new FileBatch(files);
    }

    /** How the files are compressed: the longer side at most maxSide pixels, JPEG quality. */
    public static class FileCompressOptions {
        int maxSide = 1280;
        int quality = 76;
    }

    /** A batch of source files on its way to be compressed. */
    public static class FileBatch {
        private final File[] files;
        private FileCompressOptions options = new FileCompressOptions();

        FileBatch(File[] files) {
            this.files = files;
        }

        public FileBatch batchAsFile() {
            return this;
        }

        public FileBatch withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void batchCompress(final FileBatchCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String[] out = new String[files.length];
                Throwable error = null;
                try {
                    for (int i = 0; i < files.length; i++) {
                        out[i] = compress(files[i]).getAbsolutePath();
                    }
                } catch (Throwable t) {
                    error = t;
                }
                final boolean success = error == null;
                final String[] result = success ? out : new String[0];
                final Throwable failure = error;
                main.post(() -> callback.callback(success, result, failure));
            }, "Tiny").start();
        }

        private File compress(File source) throws IOException {
            if (!source.isFile()) {
                throw new IOException("no such file: " + source);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + source);
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            while (longer / (decode.inSampleSize * 2) >= options.maxSide) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), decode);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            float scale = Math.min(1f, (float) options.maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            File target = File.createTempFile("tiny", ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            } finally {
                bitmap.recycle();
            }
            return target;
        }
    }
}
