package com.cydatra.freelyhealth.adapter;

import android.content.Context;

import com.cydatra.freelyhealth.model.ForumBanner;

import java.util.List;

/**
 * The banner pager of the home and find tabs. It is MainFragmentBannerAdapter under the name
 * these screens use: one image page per ForumBanner, a tap reported as onItemClick(position).
 */
public class FindBannerAdapter extends MainFragmentBannerAdapter {

    public FindBannerAdapter(Context context, List<ForumBanner> data) {
        super(context, data);
    }
}
