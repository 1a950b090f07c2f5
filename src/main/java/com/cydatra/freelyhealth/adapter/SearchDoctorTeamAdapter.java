/*
 * Lists doctor teams found by a search. Each row shows a leader photo, the team name, a leader
 * line built from name and job, and the hospital name. onCreateViewHolder inflates
 * item_search_doctor_team, and the holder binds its views through ButterKnife. onBindViewHolder
 * then fills them from the item at that position, loading photos through AppUtils.load at an 80dp
 * square target size. A row tap reports only the position to the listener set with
 * setmOnViewClickLitener, so the listener reads the team from the public datas list itself.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.freelyhealth.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchDoctorTeamAdapter extends RecyclerView.Adapter<SearchDoctorTeamAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Public and held by reference: the constructor stores the caller's list, and changes made to
     * it need a notify call on this adapter before rows redraw.
     */
    public List<DoctorTeam> datas = new ArrayList<>();
    private OnViewClickLitener mOnViewClickLitener;

    public interface OnViewClickLitener {
        void onViewClick(int position);
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    public SearchDoctorTeamAdapter(Context context, List<DoctorTeam> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public SearchDoctorTeamAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_doctor_team, viewGroup, false);
        SearchDoctorTeamAdapter.ViewHolder viewHolder = new SearchDoctorTeamAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchDoctorTeamAdapter.ViewHolder viewHolder, final int i) {
        DoctorTeam doctorTeamInfo = datas.get(i);
        String imageUrl = doctorTeamInfo.getLfacepath();
        String job = doctorTeamInfo.getLjob();
        String lname = doctorTeamInfo.getLname();
        String lhname = doctorTeamInfo.getLhname();
        // Null strings become empty so the concatenation below never shows the word null. With
        // lname "A" and job null, the line reads the label, then "A" followed by two trailing
        // spaces.
        if (lname == null)
            lname = "";
        if (lhname == null)
            lhname = "";
        if (job == null)
            job = "";

        // The image is requested only when there is a URL. Otherwise the recycled view's image is
        // cleared. The size is 80dp converted to pixels, truncated by the cast: at density
        // 2.0 that is 160 px, at 1.5 it is 120.
        if (!TextUtils.isEmpty(imageUrl))
            AppUtils.load(Uri.parse(imageUrl), viewHolder.imageview, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, mContext.getResources().getDisplayMetrics())
                    , (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, mContext.getResources().getDisplayMetrics()));
        else
            viewHolder.imageview.setImageURI((Uri) null);
        viewHolder.nameTv.setText(doctorTeamInfo.getName());
        // Two spaces separate the leader name from the job. The label before them is fixed and
        // written on every bind.
        viewHolder.jobRankTv.setText("学科领头人：" + lname + "  " + job);
        // lhname was defaulted to empty above, so a team with no hospital clears any name left by
        // a recycled row.
        viewHolder.hospitalNameTv.setText(lhname);
        // The listener is reset on each bind and passes the position captured in i.
        viewHolder.expertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(i);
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
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.reservationsTv)
        TextView reservationsTv;
        @BindView(R.id.onlineTv)
        TextView onlineTv;
        @BindView(R.id.jobRankTv)
        TextView jobRankTv;
        @BindView(R.id.hospital_name_tv)
        TextView hospitalNameTv;
        @BindView(R.id.expertLayout)
        RelativeLayout expertLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
