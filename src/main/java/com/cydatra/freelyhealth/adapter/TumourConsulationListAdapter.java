/*
 * Lists doctor teams in a RecyclerView and records each leader photo URL it loads in picCacheUris.
 * onBindViewHolder takes one DoctorTeam and loads the leader photo at 80dp square through
 * AppUtils.load, adding its URL to the set. It then fills the team name, the leader line and
 * jobRankTv, and forwards row taps to OnViewClickLitener with the row's position. The set can be
 * read, replaced or emptied from outside through getPicCacheUris, setPicCacheUris and clearSet.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TumourConsulationListAdapter extends RecyclerView.Adapter<TumourConsulationListAdapter.ViewHolder> {
    public List<DoctorTeam> datas = new ArrayList<>();
    /**
     * Being a set, it keeps each URL once, however often a row is bound again while scrolling.
     */
    Set<String> picCacheUris = new ArraySet<>();
    public Set<String> getPicCacheUris() {
        return picCacheUris;
    }
    /**
     * Empties the current set in place, so a reference obtained earlier from getPicCacheUris
     * becomes empty too.
     */
    public void clearSet(){
        picCacheUris.clear();
    }
    /**
     * Replaces the set by reference; later binds add to the caller's set.
     */
    public void setPicCacheUris(Set<String> picCacheUris) {
        this.picCacheUris = picCacheUris;
    }
    private Context mContext;

    public TumourConsulationListAdapter(Context mContext,  List<DoctorTeam> datas) {
        this.mContext=mContext;
        // Keeps the caller's list itself. That list must not be null, since getItemCount calls
        // size on it.
        this.datas=datas;
    }


    private OnViewClickLitener mOnViewClickLitener;
    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tumour_consultation_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final DoctorTeam doctorTeam=datas.get(position);
        String lfacepath = doctorTeam.getLfacepath();
        if(!TextUtils.isEmpty(lfacepath)){
            Uri uri = Uri.parse(lfacepath);
            // Recorded only for non-empty paths, so the set lists every photo URL bound since it
            // was last cleared or replaced.
            tryAddToCacheUrls(lfacepath);
            // 80dp converted to pixels for both width and height; at 2.0 density that is 160 by
            // 160.
            AppUtils.load(uri, viewHolder.imageView, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            80, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,80,
                            mContext.getResources().getDisplayMetrics()));
        } else {
            // Clears a reused holder's old photo when this team has no leader image.
            viewHolder.imageView.setImageURI((Uri) null);
        }


        viewHolder.teamNameTv.setText(doctorTeam.getName());

        // The leader name fills the team_leader_str format, then three spaces and the value of
        // getLjob are appended to it.
        String lnameStr = String.format(mContext.getString(R.string.team_leader_str),doctorTeam.getLname());
        viewHolder.teamleaderTv.setText(lnameStr+"   "+doctorTeam.getLjob());
        viewHolder. jobRankTv.setText(doctorTeam.getLhname());

        // Re-attached on every bind so that the captured position belongs to the team this holder
        // now shows, and a listener must already be set.
        viewHolder.teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView teamNameTv;
        public TextView teamleaderTv;
        public TextView jobRankTv;
        public TextView teamIntroduceTv;
        public TextView nameTv1;
        public TextView jobTv1;
        public TextView jobTv2;
        public TextView nameTv2;
        public TextView moreTv;
        public LinearLayout infoLayout1;
        public LinearLayout infoLayout2;
        public SimpleDraweeView imageView;
        public RelativeLayout teamLayout;
        /**
         * Each view is found once per holder here, and onBindViewHolder only writes to some of
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            teamNameTv = (TextView) view.findViewById(R.id.teamNameTv);
            teamleaderTv = (TextView) view.findViewById(R.id.teamleaderTv);
            jobRankTv = (TextView) view.findViewById(R.id.jobRankTv);
            teamIntroduceTv = (TextView) view.findViewById(R.id.teamIntroduceTv);
            nameTv1 = (TextView) view.findViewById(R.id.nameTv1);
            jobTv1 = (TextView) view.findViewById(R.id.jobTv1);
            jobTv2 = (TextView) view.findViewById(R.id.jobTv2);
            nameTv2 = (TextView) view.findViewById(R.id.nameTv2);
            moreTv = (TextView) view.findViewById(R.id.moreTv);
            infoLayout1 = (LinearLayout) view.findViewById(R.id.infoLayout1);
            infoLayout2 = (LinearLayout) view.findViewById(R.id.infoLayout2);
            imageView = (SimpleDraweeView) view.findViewById(R.id.imageview);
            teamLayout = (RelativeLayout) view.findViewById(R.id.teamLayout);
        }

    }
    /**
     * The concatenation turns a null url into the text "null". Set.add already ignores duplicates,
     * so the contains check only skips a second insert.
     */
    protected void tryAddToCacheUrls(String url) {
        if (!picCacheUris.contains("" + url)) {
            picCacheUris.add("" + url);
        }
    }
    /**
     * Receives the index of the tapped team row, as captured at bind time.
     */
    public interface OnViewClickLitener {
        void onViewClick(int i);
    }
}
