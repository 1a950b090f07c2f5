/*
 * Lists report type names in a RecyclerView. Each row is inflated from item_check_report_type,
 * ButterKnife binds its views in ViewHolder, and onBindViewHolder writes the string at that
 * position. A tap on the row's layout reports the position to the listener that was set.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;

import java.util.List;

/**
 * Lists the report sources by name; a tap reports the row's position.
 */
public class CheckReportTypeAdapter extends RecyclerView.Adapter<CheckReportTypeAdapter.ViewHolder> {
    /**
     * The strings are shown exactly as stored. The list is not copied, so the owner must notify
     * the adapter after it changes the list.
     */
    public List<String> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public CheckReportTypeAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * Until this is called, taps are ignored.
     */
    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public CheckReportTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_report_type, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CheckReportTypeAdapter.ViewHolder holder, final int position) {
        // Example: with the list ["A", "B"], the row at position 1 shows "B".
        holder.nameTv.setText(datas.get(position));
        // The listener is replaced on every bind, so a recycled row reports its newest position
        // and not an old one.
        holder.reportTypeLayout.setOnClickListener(new View.OnClickListener() {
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
        // Requires datas to be non-null.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.report_type_layout)
        LinearLayout reportTypeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once, when the holder is created, and reused on each later bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int pos);
    }
}
