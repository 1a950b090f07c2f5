/*
 * Shows a list of picture path strings in a RecyclerView, one item_picture row per entry in datas.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then loads the image for the string at that position, or shows the add icon
 * when the string is empty. Taps on the picture area, the add icon and the delete icon all go to
 * the one OnViewClickLitener with the tapped view and the position, so the caller tells them apart
 * by view.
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
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

/**
 * 图片适配器
* 
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder>{
	private OnViewClickLitener mOnViewClickLitener;	

	public List<String> datas = null; 

	private String TAG = PictureAdapter.class.getSimpleName();

	public PictureAdapter(List<String> datas) { 
		this.datas = datas;
	} 

	public OnViewClickLitener getmOnViewClickLitener() {
		return mOnViewClickLitener;
	}

	public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
		this.mOnViewClickLitener = mOnViewClickLitener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_picture, viewGroup, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		String url = datas.get(position);
 
		if (!TextUtils.isEmpty(url)) {
			String imageurl = "file://"+url;
			LogUtil.d(TAG,"position="+position+"   url======"+imageurl);
			if (url.startsWith("http")) {
				Uri uri = Uri.parse(url);
				viewHolder.imageview.setImageURI(uri);
			} else {
				Uri uri = Uri.parse(imageurl);
				viewHolder.imageview.setImageURI(uri);
			}
			viewHolder.addIv.setVisibility(View.GONE);
		} else {
			// An empty or null entry clears any image left from a recycled row and shows the add
			// icon instead.
			viewHolder.imageview.setImageURI((Uri) null);
			viewHolder.addIv.setVisibility(View.VISIBLE);
		}
		
		// The delete icon is shown exactly when the add icon is hidden, i.e. only on rows that
		// hold a picture; INVISIBLE keeps its layout space.
		if (viewHolder.addIv.getVisibility() ==View.VISIBLE){
			viewHolder.deleteIv.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.deleteIv.setVisibility(View.VISIBLE);
		}

		viewHolder.pictureLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnViewClickLitener.onViewClick(viewHolder.pictureLayout, position);
			}
		});

		viewHolder.addIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnViewClickLitener.onViewClick(viewHolder.addIv, position);
			}
		});
		
		viewHolder.deleteIv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mOnViewClickLitener.onViewClick(viewHolder.deleteIv, position);
			}
		});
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
			ButterKnife.bind(this,itemView);
		}
	} 


	@Override
	public int getItemCount() {
		return datas.size();
	}


	public interface OnViewClickLitener {
		void onViewClick(View view, int position);
	}
}
