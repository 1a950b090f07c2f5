package com.cydatra.freelyhealth.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * The image picker's loader: shows an image (a picked file's path or a picture's URL) through Glide
 * at the size the picker asks.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // A picked image is a file path; the preview of a record's pictures gives their URLs.
        Uri uri = Uri.parse(path);
        Glide.with(activity)
                .load(uri.getScheme() == null ? Uri.fromFile(new File(path)) : uri)
                .override(width, height)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
