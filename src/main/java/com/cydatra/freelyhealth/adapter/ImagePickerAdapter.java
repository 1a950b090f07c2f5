package com.cydatra.freelyhealth.adapter;

import android.content.Context;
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
import com.lzy.imagepicker.bean.ImageItem;
import com.cydatra.freelyhealth.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images followed by one add cell while fewer than maxImgCount are picked. A
 * tap on an image reports its position, a tap on the add cell reports IMAGE_ITEM_ADD.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    public static final int IMAGE_ITEM_ADD = -1;
    Context mContext;
    private int maxImgCount;
    private List<ImageItem> mData;
    /**
     * True while the last cell is the add cell.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a copy of the given list, so the caller hands its list in again after changing it.
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    /**
     * The picked images, without the add cell, as an ArrayList.
     */
    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public ImagePickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_picker, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImagePickerAdapter.ViewHolder holder, int position) {
        final int clickPosition;
        if (isAdded && position == mData.size()) {
            holder.ivImg.setVisibility(View.GONE);
            holder.addIv.setVisibility(View.VISIBLE);
            clickPosition = IMAGE_ITEM_ADD;
        } else {
            holder.addIv.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            String path = mData.get(position).path;
            // Images already uploaded are URLs; newly picked ones are files on the device.
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("http")) {
                    holder.ivImg.setImageURI(Uri.parse(path));
                } else {
                    holder.ivImg.setImageURI(Uri.fromFile(new File(path)));
                }
            }
            clickPosition = position;
        }
        holder.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return isAdded ? mData.size() + 1 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.addIv)
        ImageView addIv;
        @BindView(R.id.pictureLayout)
        RelativeLayout pictureLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
