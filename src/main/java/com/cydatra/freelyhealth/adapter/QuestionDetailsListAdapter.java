/*
 * Shows QuestionAnswer entries in a RecyclerView, one item_question_details_list row each. Each
 * row carries a face image, the dname, the agree count, a job and hname line, and the formatted
 * answer text. The Context passed to the constructor is used during binding to read the
 * proposal_str format string. Taps on the whole row and on the point icon both go to the
 * OnViewClickLitener with the bound QuestionAnswer and the tapped view, so the listener gets the
 * item itself rather than a position.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.QuestionAnswer;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答适配器
* 
 */
public class QuestionDetailsListAdapter extends RecyclerView.Adapter<QuestionDetailsListAdapter.ViewHolder>{
	private Context mContext;

	private OnViewClickLitener mOnViewClickLitener;

	private String TAG = QuestionDetailsListAdapter.class.getSimpleName();

	public List<QuestionAnswer> datas = new ArrayList<QuestionAnswer>();

	public QuestionDetailsListAdapter(Context context,List<QuestionAnswer> datas) {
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
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_details_list, viewGroup, false);
		ViewHolder vh = new ViewHolder(view);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
		final QuestionAnswer questionAnswer = datas.get(position);

		LogUtil.d(TAG,"questionAnswer==="+questionAnswer.toString());

		// The face path is parsed as given, with no empty check, so it must already be a complete
		// URI string.
		Uri uri = Uri.parse(questionAnswer.getFacepath());
		viewHolder.imageview.setImageURI(uri);

 

		// The listeners capture this bind's final questionAnswer, so a click hands over the object
		// shown in the row.
		viewHolder.questionDetailsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnViewClickLitener.onViewClick(questionAnswer,viewHolder.questionDetailsLayout);
			}
		});

		viewHolder.pointIv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mOnViewClickLitener.onViewClick(questionAnswer,viewHolder.pointIv);
			}
		});

		viewHolder.imageview.setImageURI(uri);
		viewHolder.nameTv.setText(questionAnswer.getDname());
		// Appending an empty string turns the count into text; if the count is an int, passing it
		// straight to setText would be read as a string resource id.
		viewHolder.pointNumberTv.setText(questionAnswer.getAgreenum()+"");
		// Joins job and hname with a colon, e.g. job "A" and hname "B" give "A:B".
		String jobRank = questionAnswer.getJob()+":"+questionAnswer.getHname();
		viewHolder.jobRankTv.setText(jobRank);
		String introduction = questionAnswer.getAnswer();
		// The answer is inserted into the proposal_str resource with String.format, so that
		// resource needs a matching placeholder such as %s.
		String proposalStr = mContext.getString(R.string.proposal_str);
		String str = String.format(proposalStr, introduction);
		viewHolder.introductionTV.setText(str);
	} 

	public static class ViewHolder extends RecyclerView.ViewHolder { 

		@BindView(R.id.imageview)
		SimpleDraweeView imageview;
		@BindView(R.id.nameTv)
		TextView nameTv;
		@BindView(R.id.pointNumberTv)
		TextView pointNumberTv;
		@BindView(R.id.pointIv)
		ImageView pointIv;
		@BindView(R.id.jobRankTv)
		TextView jobRankTv;
		@BindView(R.id.introductionTV)
		TextView introductionTV;
		@BindView(R.id.questionDetailsLayout)
		RelativeLayout questionDetailsLayout;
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
		void onViewClick(QuestionAnswer questionAnswer, View view);
	}
}
