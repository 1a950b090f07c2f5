package com.lzy.imagepicker.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Part of the image picker replacement (see ImagePicker): the full-screen pager over the images
 * the intent carries (EXTRA_IMAGE_ITEMS), opened at EXTRA_SELECTED_IMAGE_POSITION, under a top bar
 * with a back button (R.id.btn_back), the "n/m" count and a delete button (R.id.btn_del, hidden
 * until a subclass shows it). A tap on an image calls onImageSingleTap, a long press
 * onImageLongClick. The views are built in code; the ids are the app's, as the library's layout
 * gave them.
 */
public abstract class ImagePreviewBaseActivity extends AppCompatActivity {

    protected ArrayList<ImageItem> mImageItems;
    protected int mCurrentPosition;
    protected View topBar;
    protected TextView mTitleCount;
    protected ViewPager mViewPager;
    protected PreviewAdapter mAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mViewPager = new ViewPager(this);
        mViewPager.setId(View.generateViewId());
        root.addView(mViewPager);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xcc303135);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        ImageView back = new ImageView(this);
        back.setId(R.id.btn_back);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        bar.addView(back);
        mTitleCount = new TextView(this);
        mTitleCount.setTextColor(Color.WHITE);
        mTitleCount.setGravity(Gravity.CENTER);
        bar.addView(mTitleCount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView delete = new ImageView(this);
        delete.setId(R.id.btn_del);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        delete.setVisibility(View.GONE);
        bar.addView(delete);
        topBar = bar;
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setContentView(root);

        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        mTitleCount.setText(getString(R.string.ip_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
    }

    public abstract void onImageSingleTap();

    public abstract void onImageLongClick();

    /** One page per image, shown by ImagePicker's image loader. */
    protected class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A plain ImageView, so the page cannot be pinch-zoomed, unlike the library's preview,
            // whose pages are zoomable PhotoViews.
            ImageView image = new ImageView(ImagePreviewBaseActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> onImageSingleTap());
            image.setOnLongClickListener(v -> {
                onImageLongClick();
                return true;
            });
            container.addView(image);
            if (ImagePicker.getInstance().getImageLoader() != null) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                ImagePicker.getInstance().getImageLoader().displayImage(ImagePreviewBaseActivity.this,
                        mImageItems.get(position).path, image, metrics.widthPixels, metrics.heightPixels);
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
