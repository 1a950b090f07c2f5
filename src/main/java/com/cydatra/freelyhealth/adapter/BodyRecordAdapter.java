/*
 * Shows body records in a RecyclerView. Each row is inflated from item_body_record, its views are
 * bound through ButterKnife in ViewHolder, and on each bind the row is filled from the BodyIndex
 * at that position. A tap on a row is passed to the OnViewClickLitener that was set, if there is
 * one.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.BodyIndex;
import com.cydatra.medicallib.utils.DateUtil;

import java.util.List;

/**
 * 身体记录: one row per recorded value of an index, its value with unit and the day it was taken.
 */
public class BodyRecordAdapter extends RecyclerView.Adapter<BodyRecordAdapter.ViewHolder> {
    /**
     * The list is used as given and not copied. Changes to it appear only after the owner notifies
     * the adapter, and it must not be null when the size is asked.
     */
    public List<BodyIndex> datas = null;
    Context mContext;
    /**
     * This may stay null; a tap is then ignored.
     */
    private OnViewClickLitener mOnViewClickLitener;

    public BodyRecordAdapter(Context context, List<BodyIndex> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * The listener can be set or replaced at any time, because each click reads the field when it
     * happens.
     */
    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public BodyRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_record, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final BodyRecordAdapter.ViewHolder holder, final int position) {
        // Example: a record with num 120 and unit mmHg shows "120 mmHg", with a single space
        // between the two parts.
        BodyIndex bodyIndex = datas.get(position);
        holder.valueTv.setText(bodyIndex.getNum() + " " + bodyIndex.getUnit());
        holder.dateTv.setText(DateUtil.getFormatYmd(bodyIndex.getCreatetime()));
        // A new listener is set on every bind, replacing the one from the row's earlier position.
        // It reports the position this bind received.
        holder.bodyRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read straight from datas, so rows follow the list's size at the time of
        // each layout pass.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.dateTv)
        TextView dateTv;
        @BindView(R.id.body_record_layout)
        RelativeLayout bodyRecordLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding happens once per holder, when the row is created; it is not repeated on
            // each bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int position);
    }
}
