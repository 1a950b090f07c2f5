/*
 * Shows TreatmentGoods as package rows with a picture, name and description. onCreateViewHolder
 * inflates item_physical_examination_package_list and lets ButterKnife bind the views.
 * onBindViewHolder takes the item at the position, fills the row, and passes a tap on the row
 * layout to the listener from setmOnViewClickLitener. The list is read in place, so the caller
 * notifies the adapter after changing it.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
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
import com.cydatra.freelyhealth.model.TreatmentGoods;

import java.util.List;

/**
 * Check-up packages as rows with their picture, name and description. A tap reports the row and
 * its position.
 */
public class PhysicalExaminationPackageListAdapter extends RecyclerView.Adapter<PhysicalExaminationPackageListAdapter.ViewHolder> {
    /**
     * Public and shared with the caller. It must be non-null before the adapter is asked for its
     * count.
     */
    public List<TreatmentGoods> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public PhysicalExaminationPackageListAdapter(Context context, List<TreatmentGoods> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public PhysicalExaminationPackageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physical_examination_package_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhysicalExaminationPackageListAdapter.ViewHolder holder, final int position) {
        TreatmentGoods treatmentGoods = datas.get(position);
        String imagepath = treatmentGoods.getImagepath();
        // An empty or null path sets a null URI, so a reused row drops its old picture rather than
        // showing it for this package.
        if (!TextUtils.isEmpty(imagepath)) {
            holder.imageview.setImageURI(Uri.parse(imagepath));
        } else {
            holder.imageview.setImageURI((Uri) null);
        }
        holder.titleTv.setText(treatmentGoods.getName());
        // The name and description come from getName and getDes of the TreatmentGoods at this
        // position.
        holder.contentTv.setText(treatmentGoods.getDes());
        holder.packageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap is ignored. The reported position is the one this row
                // was last bound with.
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.packageLayout, position);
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
        @BindView(R.id.titleTv)
        TextView titleTv;
        @BindView(R.id.contentTv)
        TextView contentTv;
        @BindView(R.id.package_layout)
        RelativeLayout packageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
