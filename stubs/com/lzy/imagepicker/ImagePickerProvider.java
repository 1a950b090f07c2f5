package com.lzy.imagepicker;

import androidx.core.content.FileProvider;

/**
 * Part of the image picker replacement (see ImagePicker): hands the camera app the file that a
 * new photo is written to (res/xml/image_picker_paths.xml names the folder).
 */
public class ImagePickerProvider extends FileProvider {
}
