/*
 * Shows SubOrderInfo entries as read-only rows of package name and payment. Rows are inflated from
 * item_sub_order and bound through ButterKnife, and onBindViewHolder fills them from the item at
 * the position. There is no click handling, and datas is used in place, so the caller notifies the
 * adapter after changes.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.SubOrderInfo;

import java.util.List;

/**
 * The additions booked with an order: each package name with its payment.
 */
public class SubOrderAdapter extends RecyclerView.Adapter<SubOrderAdapter.ViewHolder> {
    /**
     * Public and read on every bind and count, so it must be non-null while the adapter is
     * attached.
     */
    public List<SubOrderInfo> datas = null;
    Context mContext;

    public SubOrderAdapter(Context context, List<SubOrderInfo> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public SubOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_order, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubOrderAdapter.ViewHolder holder, int position) {
        SubOrderInfo subOrderInfo = datas.get(position);
        holder.nameTv.setText(subOrderInfo.getTaocanname());
        // The payment is joined to the yuan sign by string concatenation. A payment of 120 shows
        // as ¥120.
        holder.priceTv.setText("¥" + subOrderInfo.getPayment());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.priceTv)
        TextView priceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
