/*
 * Shows a list of ForumQuestion entries in a RecyclerView, one item_tumour_forum row each.
 * onCreateViewHolder inflates a row and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then copies one question's title, responder name, avatar, agree count, job and
 * hospital text and answer into those views. Clicks on three parts of the row are forwarded, with
 * the row position, to the OnAdapterViewClickLitener set through setmOnViewClickLitener. The list
 * passed to the constructor is the same object read on every bind and count.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.cydatra.freelyhealth.model.ForumQuestion;

import java.util.List;

public class TumourForumAdapter extends RecyclerView.Adapter<TumourForumAdapter.ViewHolder> {

    /**
     * getItemCount calls size() on this list, so it must be non-null before the RecyclerView asks
     * for rows.
     */
    public List<ForumQuestion> datas = null;
    private Context mContext;


    /**
     * Called from every row click without a null check, so it must be set before any row can be
     * tapped.
     */
    private OnAdapterViewClickLitener mOnViewClickLitener;

    public TumourForumAdapter(Context mContext, List<ForumQuestion> data) {
        this.mContext = mContext;
        datas = data;
    }

    public OnAdapterViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnAdapterViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed for layout params with attach set to false, because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_tumour_forum, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ForumQuestion forumQuestion = datas.get(position);
        holder.titleTv.setText(forumQuestion.getTitle());
        String dname = forumQuestion.getDname();
        // The answer block is shown only when a responder name exists. Setting GONE in the else
        // branch also hides it on recycled rows that showed it before.
        if (!TextUtils.isEmpty(dname)) {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.nameTv.setText(dname);
        } else {
            holder.answerLayout.setVisibility(View.GONE);
        }
        String facepath = forumQuestion.getFacepath();
        // An empty path clears the image with a null Uri, so a recycled row does not keep the
        // previous avatar.
        if (!TextUtils.isEmpty(facepath)) {
            Uri uri = Uri.parse(facepath);
            holder.imageview.setImageURI(uri);
        } else {
            holder.imageview.setImageURI((Uri) null);
        }
        int agreenum = forumQuestion.getAgreenum();
        // The int is turned into a String first, because setText(int) would treat the number as a
        // string resource id.
        holder.pointNumberTv.setText("" + agreenum);
        String job = forumQuestion.getJob();
        String hname = forumQuestion.getHname();
        // For example, job "Chief" and hname "City Hospital" give "Chief:City Hospital". A null
        // part is concatenated as the text "null".
        String jobRank = job + ":" + hname;
        holder.jobRankTv.setText(jobRank);
        String answer = forumQuestion.getAnswer();
        // The answer text is inserted as the first argument of the proposal_str format string.
        String content = String.format(mContext.getString(R.string.proposal_str), answer);
        holder.introductionTV.setText(content);

        // Listeners are replaced on every bind and capture the position of that bind, so a
        // recycled row reports its new position.
        holder.forumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view is passed so one listener can tell the body, the point icon and
                // the count apart.
                mOnViewClickLitener.onViewClick(holder.forumLayout, position);
            }
        });

        holder.pointIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.pointIv, position);
            }
        });

        holder.pointNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.pointNumberTv, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;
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
        @BindView(R.id.forumLayout)
        RelativeLayout forumLayout;
        @BindView(R.id.answer_layout)
        RelativeLayout answerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked view and the adapter position of its row.
     */
    public interface OnAdapterViewClickLitener {
        void onViewClick(View v, int position);
    }

}
