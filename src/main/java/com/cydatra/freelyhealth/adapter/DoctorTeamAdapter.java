/*
 * Shows a list of TeamMember records as doctor rows in a RecyclerView. onCreateViewHolder inflates
 * item_doctor_team and the ViewHolder fills its widgets through ButterKnife. onBindViewHolder then
 * sets the photo, name, jobRankTv line and introduction from the member at that position, and
 * forwards taps on the row layout to the registered OnViewClickLitener. Each non-empty photo path
 * it shows is also recorded in picCacheUris, a set the caller can read, replace or clear.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.TeamMember;
import com.cydatra.freelyhealth.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 医生团队adapter
 */
public class DoctorTeamAdapter extends RecyclerView.Adapter<DoctorTeamAdapter.ViewHolder>{



    /**
     * The constructor replaces this default with the caller's list itself, so later changes to
     * that list show up here once the adapter is notified.
     */
    public List<TeamMember> datas = new ArrayList<>();
    private Context mContext;

    /**
     * Distinct photo paths seen while binding; it grows as rows scroll into view and is emptied
     * only by clearSet or swapped out by setPicCacheUris.
     */
    Set<String> picCacheUris = new ArraySet<>();
    public Set<String> getPicCacheUris() {
        return picCacheUris;
    }

    public void clearSet(){
        picCacheUris.clear();
    }
    public void setPicCacheUris(Set<String> picCacheUris) {
        this.picCacheUris = picCacheUris;
    }

    public DoctorTeamAdapter(Context context, List<TeamMember> data){
        this.mContext = context;
        this.datas = data;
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
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_doctor_team, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        TeamMember member = datas.get(position);
        String facepath = member.getFacepath();
        Uri uri;
        // A null or empty face path skips the caching and clears the image.
        if(!TextUtils.isEmpty(facepath)) {
            uri = Uri.parse(facepath);
            tryAddToCacheUrls(facepath);
            // Loads the photo scaled to 80dp on each side, converted to pixels with the screen
            // density, e.g. 80dp becomes 240px at a density of 3.0.
            AppUtils.load(uri, viewHolder.imageview,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, mContext
                    .getResources().getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, mContext
                    .getResources().getDisplayMetrics()));
        } else {
            viewHolder.imageview.setImageURI((Uri) null);
        }
        viewHolder.nameTv.setText(member.getName());
        // getHname and getJob are joined with one space; string concatenation prints a null value
        // as "null".
        viewHolder.jobRankTv.setText(member.getHname() + " " + member.getJob());
        String introduceStr = mContext.getString(R.string.introduce_str);
        // The introduce_str resource is used as a format pattern, with the introduction as its
        // only argument.
        introduceStr = String.format(introduceStr, member.getIntroduction());
        viewHolder.introductionTV.setText(introduceStr);
        // Every bind sets a new listener, replacing the one left from the holder's previous row;
        // it captures this bind's position.
        viewHolder.expertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires setmOnViewClickLitener to have been called before the first tap.
                mOnViewClickLitener.onViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    protected void tryAddToCacheUrls(String url){
        // Adds the path only if it is absent, so a row that is bound many times leaves one entry.
        if(!picCacheUris.contains(""+url)){
            picCacheUris.add(""+url);
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageview)
        SimpleDraweeView imageview;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.reservationsTv)
        TextView reservationsTv;
        @BindView(R.id.onlineTv)
        TextView onlineTv;
        @BindView(R.id.jobRankTv)
        TextView jobRankTv;
        @BindView(R.id.introductionTV)
        TextView introductionTV;
        @BindView(R.id.expertLayout)
        RelativeLayout expertLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * recyclerview监听
     */
    public interface OnViewClickLitener{
        /**
         * Receives the position captured when the row was bound.
         */
        void onViewClick(int position);
    }
}
