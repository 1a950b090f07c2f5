package com.cydatra.freelyhealth.adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * The image grid of the order forms: picked images and an add cell up to maxImgCount, as
 * ImagePickerAdapter shows them.
 */
public class PackageListImagePickerAdapter extends ImagePickerAdapter {

    public PackageListImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        super(mContext, data, maxImgCount);
    }
}
