/*
 * Lists PublicService items in a RecyclerView using the item_public_service2 row, showing each
 * item's project text and an image. The ViewHolder finds its three views once with findViewById,
 * and onBindViewHolder fills them for each position. A tap anywhere on the row's serviceLayout
 * reports only the position to the OnViewClickLitener set through setmOnViewClickLitener, leaving
 * the caller to look the item up in datas.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.PublicService;

import java.util.ArrayList;

/**
 * 服务列表
* 
 */
public class PublicServiceAdapter extends RecyclerView.Adapter<PublicServiceAdapter.ViewHolder>{
	
	private OnViewClickLitener mOnViewClickLitener;

	/**
	 * Replaced by the list passed to either constructor, so the adapter shows the caller's own
	 * list and its size sets getItemCount.
	 */
	public ArrayList<PublicService> datas = new ArrayList<PublicService>(); 
	private Context mContext;

	public PublicServiceAdapter(Context context,ArrayList<PublicService> datas) { 
		this.datas = datas;
		this.mContext = context;
	} 

	public PublicServiceAdapter(ArrayList<PublicService> datas) { 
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
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_public_service2, viewGroup, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		PublicService item = datas.get(position);
		viewHolder.mTextView.setText(item.getProject());
		
		// A non-empty image path is parsed as given, so it must already carry its scheme. Since
		// the else branch also sets an image, a recycled row never keeps the previous item's
		// picture.
		if (!TextUtils.isEmpty(item.getImagepath())) {
			Uri uri = Uri.parse(item.getImagepath());
			viewHolder.imageView.setImageURI(uri);
		} else {
			// fallback to a bundled drawable resource
			Uri uri = Uri.parse("res://com.cydatra.freelyhealth/2131230815");
			viewHolder.imageView.setImageURI(uri);
		}
		viewHolder.serviceLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mOnViewClickLitener.onViewClick(position);
			}
		});
		
	} 

	public static class ViewHolder extends RecyclerView.ViewHolder { 
		public TextView mTextView;
		public SimpleDraweeView imageView;
		public RelativeLayout serviceLayout;
		
		public ViewHolder(View itemView) {
			super(itemView);
			mTextView = (TextView) itemView.findViewById(R.id.serviceTv);
			imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageview);
			serviceLayout = (RelativeLayout) itemView.findViewById(R.id.serviceLayout);
		}
	} 


	@Override
	public int getItemCount() {
		return datas.size();
	}


	public interface OnViewClickLitener {
		void onViewClick(int position);
	}
}
