/*
 * Lists MedicalRecordClip entries with their label and count, and reports a tap on a row to a
 * listener along with the row's position. The list is given in the constructor or swapped with
 * addDataList, and onCreateViewHolder inflates item_health_record_clip_count. onBindViewHolder
 * fills the two texts and attaches the click handler.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;

import java.util.List;

/**病历夹
 *
 */

public class HealthRecordClipCountAdapter extends RecyclerView.Adapter<HealthRecordClipCountAdapter.ViewHolder> {

    /**
     * Read by getItemCount and by every bind, so it must be non-null while the adapter is
     * attached.
     */
    public List<MedicalRecordClip> datas = null;
    private String TAG = "HealthRecordClipCountAdapter";

    Context mContext;

    public HealthRecordClipCountAdapter(Context context, List<MedicalRecordClip> datas) {
        mContext = context;
        this.datas = datas;
    }

    /**
     * Replaces the list reference instead of appending, then notifies so the RecyclerView rereads
     * the count and rebinds every row.
     */
    public void addDataList(List<MedicalRecordClip> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * The click handler calls this without a null check, so it must be set before any row is
     * tapped.
     */
    private OnViewClickLitener mOnViewClickLitener;
    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }
    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_record_clip_count, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {


        MedicalRecordClip clip = datas.get(position);

        viewHolder.clipNameTv.setText(clip.getLable());
        // The label and count are written straight from the entry, with no fallback for empty
        // values.
        viewHolder.countTv.setText(clip.getCount());


        // Reset on every bind, so a recycled holder reports the position it now shows.
        viewHolder.healthRecordClipCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.healthRecordClipCountLayout,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.clip_name_tv)
        TextView clipNameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.health_record_clip_count_layout)
        FrameLayout healthRecordClipCountLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
