/*
 * Lists TreatmentGoodsDetails entries, using the same row layout and binding steps as
 * PhysicalExaminationTypeAdapter uses for TreatmentGoods. Each row shows an icon from the entry's
 * URI string, its name and its description, and row taps go to one listener. The holder finds its
 * views once by id, and each bind refills them and installs a handler that reports the row
 * container and position. The listener has to be set before any tap.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.TreatmentGoodsDetails;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PhysicalExaminationTypeAdapter2 extends RecyclerView.Adapter<PhysicalExaminationTypeAdapter2.ViewHolder> {
    /**
     * The caller's list replaces this empty one in the constructor. Items are read from it by
     * position on every bind, so changes to it appear only after an adapter notification.
     */
    public List<TreatmentGoodsDetails> datas = new ArrayList<>();
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public PhysicalExaminationTypeAdapter2(Context context, List<TreatmentGoodsDetails> datas) {
        this.datas = datas;
        mContext = context;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_physical_examination_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The position must be below the list size at bind time. This holds as long as
        // getItemCount reads the same list.
        TreatmentGoodsDetails treatmentGoods = datas.get(position);
        String tuber = treatmentGoods.getTubiao();
        // A null or empty icon string clears the image view, so a recycled row does not keep
        // the icon of another row.
        if(!TextUtils.isEmpty(tuber)){
            Uri uri = Uri.parse(tuber);
            viewHolder.imageView.setImageURI(uri);
        } else {
            viewHolder.imageView.setImageURI((Uri) null);
        }

        viewHolder.titleTv.setText(treatmentGoods.getName());
        viewHolder.contentTv.setText(treatmentGoods.getDes());
        LogUtil.d("adapter===", "position==" + position + "   treatmentGoods.getName()==" + treatmentGoods.getName());

        // The view and the position passed to the listener are both fixed when the row is bound.
        // The callback therefore gets the row's position as of its last bind.
        viewHolder.tumor_treatment_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.tumor_treatment_Layout, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }


    /**
     * The views are found once when the holder is made and are reused for every entry bound into
     * it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTv;
        public TextView contentTv;
        public SimpleDraweeView imageView;
        public RelativeLayout tumor_treatment_Layout;

        public ViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            contentTv = (TextView) view.findViewById(R.id.contentTv);
            imageView = (SimpleDraweeView) view.findViewById(R.id.imageview);
            tumor_treatment_Layout = (RelativeLayout) view.findViewById(R.id.tumor_treatment_Layout);
        }
    }

}
