/*
 * Shows a list of picture strings as image cells, loading entries that start with http through
 * Fresco. Binding picks the image for the position and attaches a click handler to the cell. That
 * handler hands the cell layout and the position to OnViewClickLitener.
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

public class ConsultationPictureAdapter extends RecyclerView.Adapter<ConsultationPictureAdapter.ViewHolder> {

    /**
     * The caller's list of picture strings. Null or empty entries are allowed and show no image,
     * but the list itself must be non-null for getItemCount.
     */
    public List<String> datas = null;
    private String TAG = "ConsultationPictureAdapter";

    public ConsultationPictureAdapter(List<String> pictureList) {
        this.datas = pictureList;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    private OnViewClickLitener mOnViewClickLitener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consultation_picture, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        String strUrl = datas.get(i);

        // Only non-empty strings that start with "http" are handed to Fresco. Any other entry sets
        // the cleared image on this holder.
        if(!TextUtils.isEmpty(strUrl) && strUrl.startsWith("http")){

            Uri imageUri = Uri.parse(strUrl);
            //使用Fresco加载网络图片
            viewHolder.imageview.setImageURI(imageUri);

        } else {
            // The cast selects the Uri overload of setImageURI, since a bare null would be
            // ambiguous with the String overload.
            viewHolder.imageview.setImageURI((Uri) null);
        }

        viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bind-time position; setmOnViewClickLitener must have run before the
                // cell is tapped.
                mOnViewClickLitener.onViewClick(viewHolder.pictureLayout,i);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview)
        SimpleDraweeView imageview;
        @BindView(R.id.addIv)
        ImageView addIv;
        @BindView(R.id.deleteIv)
        ImageView deleteIv;
        @BindView(R.id.pictureLayout)
        RelativeLayout pictureLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * RecyclerView的点击监听接口
     */
    public interface OnViewClickLitener {
        /**
         * Receives the tapped cell layout and its position.
         */
        void onViewClick(View view,int position);
    }


}
