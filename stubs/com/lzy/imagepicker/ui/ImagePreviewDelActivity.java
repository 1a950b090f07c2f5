package com.lzy.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.lzy.imagepicker.ImagePicker;

/**
 * Part of the image picker replacement (see ImagePicker): the preview with a delete button. A
 * deletion is confirmed first; leaving (back) returns the images left, RESULT_CODE_BACK with
 * EXTRA_IMAGE_ITEMS, and so does deleting the last one. A tap shows or hides the top bar.
 */
public class ImagePreviewDelActivity extends ImagePreviewBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View delete = findViewById(R.id.btn_del);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> confirmDelete());
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                showCount();
            }
        });
    }

    private void showCount() {
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("要删除这张照片吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    mImageItems.remove(mCurrentPosition);
                    if (mImageItems.isEmpty()) {
                        onBackPressed();
                        return;
                    }
                    mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
                    mAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(mCurrentPosition, false);
                    showCount();
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    @Override
    public void onImageSingleTap() {
        // The bar shows or hides at once, without the slide animation the library's preview plays
        // on this tap.
        topBar.setVisibility(topBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onImageLongClick() {
    }
}
