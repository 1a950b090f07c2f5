/*
 * Supplies a ViewPager with a page per list entry: getCount sizes the pager from the list,
 * instantiateItem inflates a page, loads that entry's URL and adds the page to the container, and
 * destroyItem removes it. isViewFromObject can compare by identity because the page view itself is
 * the object that instantiateItem returns.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

import java.util.List;

/**
 * Picture preview pager: one page per image URL, the whole picture fitted into the page.
 */
public class UltraPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> data;

    public UltraPagerAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast requires the root of item_picture_preview to be a SimpleDraweeView; every page
        // the pager creates gets a freshly inflated view.
        SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_picture_preview, null);
        String url = data.get(position);
        // A null or empty entry leaves the page without an image instead of parsing an empty URI.
        if (!TextUtils.isEmpty(url)) {
            view.setImageURI(Uri.parse(url));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
