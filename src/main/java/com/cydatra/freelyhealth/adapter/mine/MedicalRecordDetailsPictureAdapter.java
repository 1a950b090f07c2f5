/*
 * Shows a list of image URLs as square cells, three to a row, inside each record row of
 * MedicalRecordDetailsAdapter. onCreateViewHolder sizes each cell from the screen width, and
 * onBindViewHolder loads the URL into the cell's SimpleDraweeView. A tap on a cell reports its
 * index through the OnViewClickLitener set with setmOnViewClickLitener.
 */
package com.cydatra.freelyhealth.adapter.mine;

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
import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.ScreenUtils;

import java.util.List;

public class MedicalRecordDetailsPictureAdapter extends RecyclerView.Adapter<MedicalRecordDetailsPictureAdapter.ViewHolder> {

    /**
     * Image URLs, one per cell, held by reference; item count and binding read the caller's list
     * as it stands.
     */
    public List<String> datas = null;
    private String TAG = "MedicalRecordDetailsPictureAdapter";
    private Context mContext;


    public MedicalRecordDetailsPictureAdapter(Context mContext,List<String> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    private OnViewClickLitener mOnViewClickLitener;

    /**
     * 设置条目点击事件
     */
    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public MedicalRecordDetailsPictureAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflater = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_record_details_picture, viewGroup ,false);
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Width left after a 40 dip margin, split into three: if the screen is 1080 px wide and
        // dipToPx returns 120, each cell is (1080 - 120) / 3 = 320 px square.
        int imageWidth = (screenWidth -DisplayUtils.dipToPx(mContext,40.0F))/3;
        //每行三张正方形图片
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth,imageWidth);
        inflater.setLayoutParams(layoutParams);//相对布局
        return new ViewHolder(inflater);
    }



    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        String imageUrl = datas.get(position);

        //加载图片
        viewHolder.imageview.setAspectRatio(1);
        // Only URLs starting with http are loaded. setAspectRatio(1) above keeps the drawee square
        // either way, and a URL that fails this check gives the view no new image.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")){
            Uri uri = Uri.parse(imageUrl);
            viewHolder.imageview.setImageURI(uri);
        }

        //监听
        viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this cell was bound; a listener must be set
                // before a cell is tapped.
                mOnViewClickLitener.onViewClick(viewHolder.pictureLayout,position);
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
        @BindView(R.id.pictureLayout)
        RelativeLayout pictureLayout;
        @BindView(R.id.deleteIv)
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * 条目点击的回调接口
     */
    public interface OnViewClickLitener {

        /**
         * 条目点击回调
         */
        void onViewClick(View view, int postion);

    }


}
