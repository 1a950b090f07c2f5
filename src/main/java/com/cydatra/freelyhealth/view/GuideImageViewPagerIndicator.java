/*
 * Builds a row of page-indicator images for a ViewPager, keeps them in step as pages change, and
 * reports once when the user drags past the final page. The constructor creates one ImageView per
 * page. The ViewPager callbacks track whether the last page is showing and whether a drag is in
 * progress. onPageScrolled combines these flags to fire onScrollEnd.
 */
package com.cydatra.freelyhealth.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cydatra.freelyhealth.R;

import java.util.ArrayList;
import java.util.List;

public class GuideImageViewPagerIndicator implements ViewPager.OnPageChangeListener {

    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private int size;


    private int img1 = R.drawable.icon_guide_dot_selected;
    private int img2 = R.drawable.icon_guide_dot_unselected;

    private int imgSize = 14;
    private int imgWidth = 80;
    private int imgHeight = 20;

    private List<ImageView> dotViewLists = new ArrayList<>();

    private boolean isLastPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;

    private onScrolledEnd mOnScrolledEnd;

    public GuideImageViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout dotLayout, int size) {
        this.context = context;
        this.viewPager = viewPager;
        this.dotLayout = dotLayout;
        this.size = size;
        for (int i = 0; i < size; i++) {
            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The margins and the 80 by 20 size are set in raw pixels, not dp.
            params.leftMargin = 34;
            params.rightMargin = 34;
            params.height = imgHeight;
            params.width = imgWidth;
            // Index 0 starts highlighted, matching the ViewPager's initial page before any
            // onPageSelected call.
            if (i == 0) {
                dotView.setBackgroundResource(img1);
            } else {
                dotView.setBackgroundResource(img2);
            }
            dotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            dotLayout.addView(dotView, params);
            dotViewLists.add(dotView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // On the last page a drag cannot move further, so the offset stays at 0 pixels.
        // canJumpPage is cleared and never set back, so the callback fires at most once per
        // indicator.
        if (isLastPage&&isDragPage&&positionOffsetPixels==0&&canJumpPage){
            canJumpPage = false;
            if (mOnScrolledEnd!=null){
                mOnScrolledEnd.onScrollEnd();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        isLastPage = position==size-1;
        for (int i = 0; i < size; i++) {
            // The modulo maps positions beyond size onto a dot; for example, with 3 pages position
            // 4 highlights dot 1. With size 0 the loop does nothing.
            if (position % size == i) {
                dotViewLists.get(i).setBackgroundResource(img1);
            } else {
                dotViewLists.get(i).setBackgroundResource(img2);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        isDragPage=state==ViewPager.SCROLL_STATE_DRAGGING;
    }

    public void setOnScrolledEnd(onScrolledEnd onScrolledEnd){
        this.mOnScrolledEnd = onScrolledEnd;
    }

    public interface onScrolledEnd{
        void onScrollEnd();
    }

}
