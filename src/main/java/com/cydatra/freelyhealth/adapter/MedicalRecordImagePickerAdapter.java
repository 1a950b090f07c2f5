package com.cydatra.freelyhealth.adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * The image grid of the medical-record and feedback forms: picked images and an add cell up to
 * maxImgCount, as ImagePickerAdapter shows them.
 */
public class MedicalRecordImagePickerAdapter extends ImagePickerAdapter {

    public MedicalRecordImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        super(mContext, data, maxImgCount);
    }
}
