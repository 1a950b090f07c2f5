/*
 * Binds HealthIndex readings to RecyclerView rows. onCreateViewHolder inflates a row, and its
 * ViewHolder binds the four views. onBindViewHolder fills them from datas and attaches listeners
 * that forward to the single OnViewClickLitener set through setmOnViewClickLitener. The
 * constructor stores the caller's list reference itself, so the owner can change it and then
 * notify the adapter; getItemCount reads its size on every call.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.HealthIndex;
import com.cydatra.medicallib.utils.DateFormatUtil;

import java.util.List;

/**
 * All recorded values of one health index: value with unit, the time section of a blood-sugar
 * reading and when it was taken. A tap and a long tap report the row's position.
 */
public class HealthIndexAllDataAdapter extends RecyclerView.Adapter<HealthIndexAllDataAdapter.ViewHolder> {
    /**
     * Must be non-null before the RecyclerView asks for a count, since getItemCount and
     * onBindViewHolder dereference it.
     */
    public List<HealthIndex> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public HealthIndexAllDataAdapter(Context context, List<HealthIndex> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView, which then adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_index_all_data, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        HealthIndex healthIndex = datas.get(position);
        String num = healthIndex.getNum();
        String unit = healthIndex.getUnit();
        // A screen with no readings hands in one blank HealthIndex, shown as a placeholder row.
        if (TextUtils.isEmpty(num)) {
            viewHolder.indexValueTv.setText("-----");
            // GONE also removes the time row's space, so the other branch must set it back to
            // VISIBLE for a recycled holder that last showed the placeholder.
            viewHolder.indexTimeTv.setVisibility(View.GONE);
        } else {
            // A null unit is dropped: num "72" with unit "kg" shows "72kg", and with no unit just
            // "72".
            viewHolder.indexValueTv.setText(num + (unit == null ? "" : unit));
            viewHolder.indexTimeTv.setVisibility(View.VISIBLE);
            viewHolder.indexTimeTv.setText(DateFormatUtil.getTodayFormatTime(healthIndex.getCreatetime()));
        }
        // Only blood sugar (code "4") carries a time section.
        if ("4".equals(healthIndex.getCode()) && !TextUtils.isEmpty(healthIndex.getTimesection())) {
            viewHolder.timesectionTv.setText(healthIndex.getTimesection());
        } else {
            // Clearing is needed because holders are recycled; without it a row could keep the
            // time section of an earlier blood-sugar row.
            viewHolder.timesectionTv.setText("");
        }

        // A new listener replaces the old one on every bind and captures the position passed to
        // that bind.
        viewHolder.healthIndexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(viewHolder.healthIndexLayout, position);
                }
            }
        });
        viewHolder.healthIndexLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener, the long tap returns false and stays unconsumed. Returning
                // true after reporting it keeps the ordinary click from also firing when the press
                // ends.
                if (mOnViewClickLitener == null) {
                    return false;
                }
                mOnViewClickLitener.onViewLongClick(position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_value_tv)
        TextView indexValueTv;
        @BindView(R.id.timesection_tv)
        TextView timesectionTv;
        @BindView(R.id.index_time_tv)
        TextView indexTimeTv;
        @BindView(R.id.health_index_layout)
        RelativeLayout healthIndexLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The screen implements this: onViewClick receives the tapped row layout and its position,
     * onViewLongClick only the position.
     */
    public interface OnViewClickLitener {
        void onViewClick(View view, int position);

        void onViewLongClick(int position);
    }
}
