/*
 * Shows a list of image URL strings as picture tiles in a RecyclerView, with one
 * item_archives_picture row for each string. onBindViewHolder loads a string into the Fresco
 * SimpleDraweeView only when it starts with http; otherwise it clears the image. Taps on the tile
 * go to the OnViewClickLitener with the row's position. The adapter keeps no Context, only the
 * list.
 */
package com.cydatra.freelyhealth.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

import java.util.List;

public class ArchivesPictureAdapter extends RecyclerView.Adapter<ArchivesPictureAdapter.ViewHolder> {
    /**
     * Held by reference, and read for both the row count and each URL, so it must be non-null
     * before the list lays out.
     */
    public List<String> datas = null;
    private String TAG = "ArchivesPictureAdapter";

    public ArchivesPictureAdapter(List<String> datas) {
        this.datas = datas;
    }

    /**
     * Per row, this adapter sets only imageview and the click handler on pictureLayout; addIv and
     * deleteIv are bound but left as the layout defines them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addIv)
        ImageView addIv;
        @BindView(R.id.pictureLayout)
        RelativeLayout pictureLayout;
        @BindView(R.id.imageview)
        SimpleDraweeView imageview;
        @BindView(R.id.deleteIv)
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int postion);

    }

    private OnViewClickLitener mOnViewClickLitener;

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_archives_picture, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ArchivesPictureAdapter.ViewHolder holder, final int position) {
        String imageUrl = datas.get(position);
        // Null and empty entries fail this check. Strings not starting with "http", which also
        // matches "https", clear the picture.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            Uri mDraweeUri = Uri.parse(imageUrl);
            holder.imageview.setImageURI(mDraweeUri);
        } else {
            // Clearing the image is needed because holders are reused, and without it a tile could
            // keep the picture from its previous row.
            holder.imageview.setImageURI((Uri) null);
        }
        // A listener must be set before a tile is tapped, because onClick calls it without a null
        // check.
        holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.pictureLayout, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
