/*
 * Shows a list of InsuranceInfo as rows. onCreateViewHolder inflates item_insurance_list and binds
 * its views through ButterKnife. onBindViewHolder fills the picture, name and subtitle from the
 * item at that position and wires a tap on the row to the listener set by setmOnViewClickLitener.
 * The adapter reads datas directly and keeps no copy, so a caller that changes the list must
 * notify the adapter itself.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.InsuranceInfo;

import java.util.List;

/**
 * Insurance plans as cells with their picture, name and subtitle. A tap reports the cell and its
 * position.
 */
public class InsuranceListAdapter extends RecyclerView.Adapter<InsuranceListAdapter.ViewHolder> {
    /**
     * Public and held by reference. Both getItemCount and onBindViewHolder read it, so it must be
     * non-null once the adapter is attached.
     */
    public List<InsuranceInfo> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public InsuranceListAdapter(Context context, List<InsuranceInfo> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public InsuranceListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final InsuranceListAdapter.ViewHolder holder, final int position) {
        InsuranceInfo insuranceInfo = datas.get(position);
        String imageurl = insuranceInfo.getImageurl();
        // Only a non-empty URL is handed to the image view, which loads it as a URI.
        if (!TextUtils.isEmpty(imageurl)) {
            holder.imageview.setImageURI(Uri.parse(imageurl));
        }
        holder.titleTv.setText(insuranceInfo.getName());
        holder.subtitleTv.setText(insuranceInfo.getSubtitle());
        holder.insuranceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: with none set, a tap does nothing. The position
                // reported is the one the row was bound with, captured through the final
                // parameter.
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.insuranceLayout, position);
                }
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
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.subtitle_tv)
        TextView subtitleTv;
        @BindView(R.id.insruance_Layout)
        LinearLayout insuranceLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
