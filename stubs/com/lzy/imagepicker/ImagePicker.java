package com.lzy.imagepicker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Replacement of the ImagePicker library (com.lzy.imagepicker), which no registry serves: only the
 * members the app calls, written from its callers. The shared settings of the picker screens:
 * ImageGridActivity picks up to the select limit of the device's images (MediaStore), or takes a
 * photo, and returns them as ImageItems (RESULT_CODE_ITEMS, EXTRA_RESULT_ITEMS);
 * ImagePreviewDelActivity shows EXTRA_IMAGE_ITEMS from EXTRA_SELECTED_IMAGE_POSITION, lets the
 * user delete some and returns the rest (RESULT_CODE_BACK, EXTRA_IMAGE_ITEMS). With crop on and a
 * single image, the picked image is cut to the focus frame's proportions around its middle and
 * saved at the output size.
 */
public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** The preview shows the items the intent carries (the only source this replacement has). */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** With the rectangle, the only style, the saved image is the rectangle either way. */
    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /** Whether a single picked image is cropped before it is returned. */
    public boolean cropsSingleImage() {
        return crop && selectLimit == 1;
    }

    /**
     * Cuts the largest region of the focus frame's proportions out of the image's middle, scales
     * it to the output size and saves it as a JPEG in folder; null if the file is no image.
     */
    public File crop(File source, File folder) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
        if (bitmap == null) {
            return null;
        }
        float ratio = (float) focusWidth / focusHeight;
        int width = bitmap.getWidth();
        int height = Math.round(width / ratio);
        if (height > bitmap.getHeight()) {
            height = bitmap.getHeight();
            width = Math.round(height * ratio);
        }
        Bitmap region = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
        Bitmap output = Bitmap.createScaledBitmap(region, outPutX, outPutY, true);
        folder.mkdirs();
        File target = new File(folder, "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            output.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return target;
    }
}
