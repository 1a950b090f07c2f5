package com.lzy.imagepicker.view;

/**
 * Part of the image picker replacement (see com.lzy.imagepicker.ImagePicker): the shape of the
 * crop. The picker crops on its own, without a crop screen: the middle of the picked image in the
 * focus frame's proportions.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
