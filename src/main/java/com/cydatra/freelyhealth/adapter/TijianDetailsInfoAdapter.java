/*
 * Shows a vertical run of full-width images from BannerEntity items, each sized to keep its source
 * aspect ratio. The constructor reads the screen width once. onBindViewHolder compares the row's
 * URL with the tag on its image view and calls setControllerListener only when they differ. That
 * method sets the view's width to the screen width, derives its height from the item's stored w
 * and h, tags the view and loads the URL. The tag stops a reused holder from reloading the image
 * it already shows.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.BannerEntity;
import com.cydatra.medicallib.utils.DisplayUtils;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TijianDetailsInfoAdapter extends RecyclerView.Adapter<TijianDetailsInfoAdapter.ViewHolder>{
    private List<BannerEntity> hotelRooms = new ArrayList<>();
    private Context mContext;
    float  scale =  1.66f;
    HashMap<String,Float> map = new HashMap<>();
    int screenWidth = 0;
    public void addDataList(List<BannerEntity> sources) {
        hotelRooms = sources;
        notifyDataSetChanged();

    }
    //创建构造函数
    public TijianDetailsInfoAdapter( Context mContext,List<BannerEntity> hotelRoom)
    {
        this.mContext=mContext;
        this.hotelRooms =hotelRoom;
        screenWidth = DisplayUtils.getScreenWidth(mContext);
    }
    @Override
    public int getItemCount() {
        return hotelRooms.size();
    }

    @Override
    public TijianDetailsInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_tijian_details_info,parent,false);
        TijianDetailsInfoAdapter.ViewHolder viewHolder= new TijianDetailsInfoAdapter.ViewHolder(view);
        // The image view is looked up here, not in the ViewHolder constructor, so a holder has
        // roomIcon set only when it is made by this method.
        viewHolder.roomIcon  =(SimpleDraweeView)view.findViewById(R.id.roomIcon);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TijianDetailsInfoAdapter.ViewHolder holder, final int position) {
        final BannerEntity hotelRoom= hotelRooms.get(position);
        String imageUrl = hotelRoom.getUrl();
        LogUtil.d("hotel_roomInfoAdapter","imageUrl="+imageUrl+"width="+hotelRoom.getW()+"height=="+hotelRoom.getH());
        // equals is called on the URL, so each item needs a non-null URL, or this line throws.
        if (!imageUrl.equals(holder.roomIcon.getTag())) {
            holder.roomIcon.setTag(imageUrl);
            setControllerListener(holder.roomIcon, hotelRoom, screenWidth);
        }
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView roomIcon;
        public ViewHolder(View itemView) {
            super(itemView);
        }


    }
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView,
                                             final BannerEntity hotelRoom,  final int imageWidth) {
        ViewGroup.LayoutParams vp = simpleDraweeView.getLayoutParams();
        int  mHeight= hotelRoom.getH();
        int    mWidth= hotelRoom.getW();
        vp.width = imageWidth;
        // 根据图片宽度计算出图片显示的高度
        float height = (float) (imageWidth * mHeight) / mWidth;
        vp.height = (int) height;
        simpleDraweeView.setLayoutParams(vp);
        // Keeps the tag in step with the loaded URL even when this method is called from outside
        // onBindViewHolder.
        simpleDraweeView.setTag(hotelRoom.getUrl());
        simpleDraweeView.setImageURI(Uri.parse(hotelRoom.getUrl()));

    }
}
