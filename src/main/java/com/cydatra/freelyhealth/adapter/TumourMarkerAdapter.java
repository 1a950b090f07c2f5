/*
 * Shows BodyIndex entries as tumour-marker rows with a name and the latest value with its unit.
 * Rows are inflated from item_tumour_marker and bound through ButterKnife. Each bind installs two
 * click listeners, one on the row layout and one on the add icon. Both report to the same
 * onViewClick with the view that fired, so the receiver decides the action from that view.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.BodyIndex;

import java.util.List;

/**
 * The tumour markers of the index list, each with its latest value and unit. Taps on the row and
 * on its add icon are reported with the tapped view, so the listener tells them apart by id.
 */
public class TumourMarkerAdapter extends RecyclerView.Adapter<TumourMarkerAdapter.ViewHolder> {
    /**
     * Public and used in place, so it must be non-null, and the caller notifies the adapter after
     * changing it.
     */
    public List<BodyIndex> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public TumourMarkerAdapter(Context context, List<BodyIndex> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public TumourMarkerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tumour_marker, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final TumourMarkerAdapter.ViewHolder holder, final int position) {
        BodyIndex bodyIndex = datas.get(position);
        holder.nameTv.setText(bodyIndex.getName());
        // The value and unit are joined with one space. A final number of 3.2 with unit ng/mL
        // shows as "3.2 ng/mL".
        holder.valueTv.setText(bodyIndex.getFinallynum() + " " + bodyIndex.getUnit());
        holder.tumorMarkerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.tumorMarkerLayout, position);
                }
            }
        });
        // The icon gets its own listener and passes itself as the view. The receiver can then tell
        // an add tap from a row tap by the view it gets, with the same bound position in both
        // cases.
        holder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.addIv, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.addIv)
        ImageView addIv;
        @BindView(R.id.tumor_marker_layout)
        RelativeLayout tumorMarkerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
