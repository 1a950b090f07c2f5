/*
 * Feeds a ViewPager with one SimpleDraweeView page per ForumBanner, loading each banner's image
 * path through Fresco and forwarding page taps by position to an OnViewClickLitener. Replacing the
 * list through setDataSource or notifyDataSetChanged(List) notifies the pager. Because
 * getItemPosition reports every page as gone, all pages are then destroyed and rebuilt from the
 * new list.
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
import com.cydatra.freelyhealth.model.ForumBanner;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentBannerAdapter extends PagerAdapter {
        private String TAG = "MainFragmentBannerAdapter";
        private Context mContext;
        private List<ForumBanner> data=new ArrayList<>();

        public void setOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
            this.mOnViewClickLitener = mOnViewClickLitener;
        }

        private OnViewClickLitener mOnViewClickLitener;

    public MainFragmentBannerAdapter(Context context, List<ForumBanner> data) {
            this.mContext = context;
            this.data = data;
        }

    /**
     * This and the overload below behave the same: both keep the new list by reference and tell
     * the pager to refresh.
     */
    public void setDataSource(List<ForumBanner> data) {
        this.data = data;
        super.notifyDataSetChanged();
    }
    public void notifyDataSetChanged(List<ForumBanner> data) {
        this.data = data;
        super.notifyDataSetChanged();
    }

    @Override
        public int getCount() {
        return data.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager drop and re-create each page after a data change,
            // so no page keeps showing a banner from the old list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The page is inflated with a null parent, so the root's layout parameters from the
            // XML are not applied; addView below gives it the container's defaults.
            SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_main_fragment_banner, null);
            final ForumBanner forumBanner=data.get(position);
        LogUtil.d(TAG,"position==="+position+"  forumBanner.toString()=="+forumBanner.toString());

        view.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            mOnViewClickLitener.onItemClick(position);
        }
    });
        String url=forumBanner.getImgpath();
        // With a null or empty path no image is requested, and the view keeps whatever its layout
        // gives it.
        if(!TextUtils.isEmpty(url)){
            Uri uri = Uri.parse(url);
            view.setImageURI(uri);
            LogUtil.i(TAG,"url======"+url);
        }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    /**
     * Item点击事件接口
     */
    public interface OnViewClickLitener {
        void onItemClick(int pos);
    }
    }
