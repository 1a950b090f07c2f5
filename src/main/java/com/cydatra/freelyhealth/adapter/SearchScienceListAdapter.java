/*
 * Shows popular-science search results, one row per ScienceInfomation, with a thumbnail and a
 * title. Unlike the other search adapters here, its holder finds its views with findViewById
 * instead of ButterKnife. Thumbnails load through the Fresco controller built by
 * getLisPicController, which decodes them at a reduced size. Taps report the row position to the
 * listener set by setmOnViewClickLitener.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.ScienceInfomation;

import java.util.List;

public class SearchScienceListAdapter extends RecyclerView.Adapter<SearchScienceListAdapter.ViewHolder> {


    private Context mContext;
    /**
     * Starts null and is set only by the constructor, so a list must be passed there. getItemCount
     * reads its size directly.
     */
    public List<ScienceInfomation> datas = null;
    private OnViewClickLitener mOnViewClickLitener;


    public interface OnViewClickLitener {
        void onViewClick(int position);
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }


    public SearchScienceListAdapter(Context context, List<ScienceInfomation> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public SearchScienceListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and attachToRoot false, so RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_science_list, viewGroup, false);
        SearchScienceListAdapter.ViewHolder viewHolder = new SearchScienceListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchScienceListAdapter.ViewHolder viewHolder, final int i) {
        ScienceInfomation infomation = datas.get(i);
        String url = infomation.getImagepath();
        // Every bind sets a new controller (none when there is no image path), so a recycled row
        // switches its request to the new item's image.
        viewHolder.imageView.setController(url == null ? null : getLisPicController(url));
        String stitle = infomation.getStitle();
        String title = infomation.getTitle();
        // Order matters here. The full title is written first, so a non-empty short title below
        // overrides it. If both are empty, the text is cleared.
        if (!TextUtils.isEmpty(title))
            viewHolder.titleTv.setText(title);
        else
            viewHolder.titleTv.setText("");
        // The click listener is replaced on each bind and carries the bound position i.
        viewHolder.scienceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(i);
            }
        });
        // the short title, when present, replaces the full title
        if (!TextUtils.isEmpty(stitle))
            viewHolder.titleTv.setText(stitle);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * All four fields are public and found by id in the constructor. findViewById returns null
         * when an id is missing from the layout, and the casts assume the layout's view types.
         */
        public TextView titleTv;
        public TextView contentTv;
        public SimpleDraweeView imageView;
        public RelativeLayout scienceLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
            contentTv = (TextView) itemView.findViewById(R.id.contentTv);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageview);
            scienceLayout = (RelativeLayout) itemView.findViewById(R.id.scienceLayout);
        }
    }

    /**
     * Builds a Fresco controller for one URL and is static, so it needs no adapter instance.
     * ResizeOptions(75, 75) asks the pipeline to downsample the decoded bitmap toward 75 by 75
     * pixels, so a 600 by 600 source is decoded at a reduced scale rather than at full size.
     * Animated images start playing once loaded, and a failed load can be retried by tapping the
     * view.
     */
    public static DraweeController getLisPicController(String photoUrl) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(photoUrl)).setResizeOptions(
                new ResizeOptions(75, 75))
                .build();
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).
                setAutoPlayAnimations(true).setTapToRetryEnabled(true).build();
        return draweeController;
    }
}
