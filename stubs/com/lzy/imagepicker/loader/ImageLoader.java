package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Part of the image picker replacement (see com.lzy.imagepicker.ImagePicker): what the app hands
 * the picker to show images with. displayImage shows the image at path in the view at about the
 * given size in pixels; clearMemoryCache frees what the loader keeps in memory, once the picker's
 * grid closes.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
