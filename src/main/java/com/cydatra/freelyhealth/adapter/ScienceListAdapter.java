/*
 * Shows ScienceInfomation entries in a RecyclerView with the item_science_list row, each row
 * holding an image, a title and a content text. The ViewHolder resolves its four views once with
 * findViewById, and onBindViewHolder refills them for each position. A tap on the row's
 * scienceLayout sends only the position to the OnViewClickLitener, so the caller maps it back to
 * datas.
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
import com.cydatra.freelyhealth.model.ScienceInfomation;

import java.util.List;

/**
 * 科普列表
* 
 */
public class ScienceListAdapter extends RecyclerView.Adapter<ScienceListAdapter.ViewHolder>{
	private Context mContext;
	private OnViewClickLitener mOnViewClickLitener;	

	/**
	 * Set only by the constructor to the caller's list. getItemCount and onBindViewHolder read it
	 * directly, so it must be non-null by the time the list is shown.
	 */
	public List<ScienceInfomation> datas = null; 

	public ScienceListAdapter(Context context,List<ScienceInfomation> datas) { 
		this.mContext = context;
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
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_science_list, viewGroup, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		ScienceInfomation item = datas.get(position); 
		// A null image path clears the image instead of being parsed.
		Uri uri = item.getImagepath() == null ? null : Uri.parse(item.getImagepath());
		viewHolder.imageView.setImageURI(uri);
		String title = item.getTitle();
		String content = item.getContent();
		// An empty or null title leaves titleTv cleared, while content is set unconditionally.
		viewHolder.titleTv.setText("");
		if (!TextUtils.isEmpty(title)) {  
			viewHolder.titleTv.setText(title);
		}  
		
		viewHolder.contentTv.setText(content); 
		
		// The click passes the position captured at bind time, not the holder's current adapter
		// position.
		viewHolder.scienceLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				mOnViewClickLitener.onViewClick(position);
			}
		});

	} 

	public static class ViewHolder extends RecyclerView.ViewHolder { 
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
	 * The count comes straight from the caller's list, so changes to that list show only after the
	 * caller notifies the adapter.
	 */
	@Override
	public int getItemCount() {
		return datas.size();
	}


	public interface OnViewClickLitener {
		void onViewClick(int position);
	}
}
