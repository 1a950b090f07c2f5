/*
 * Lists treatment items in a RecyclerView. Each row shows an image, a name and a description from
 * one TreatmentGoods, and tapping the row layout passes that layout and the row's position to
 * OnViewClickLitener. The ViewHolder looks up its views once by id, and onBindViewHolder refills
 * them for whichever item the reused row now shows. getItemCount reads the same datas list the
 * constructor stored. A listener has to be set with setmOnViewClickLitener before any row is
 * tapped.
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
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TumorTreatmentAdapter extends RecyclerView.Adapter<TumorTreatmentAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list. That list must not be null, since
     * getItemCount calls size on it.
     */
    public List<TreatmentGoods> datas = new ArrayList<>();
    Context mContext;
    public TumorTreatmentAdapter(Context context,  List<TreatmentGoods> mDatas) {
       this.datas=mDatas;
       this.mContext=context;
    }
    private OnViewClickLitener mOnViewClickLitener;
    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public TumorTreatmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tumour_treatment, viewGroup, false);
        TumorTreatmentAdapter.ViewHolder viewHolder = new TumorTreatmentAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TumorTreatmentAdapter.ViewHolder viewHolder, final int position) {
        // Every view is set on each bind because holders are reused for other items.
        TreatmentGoods treatmentGoods = datas.get(position);
        String imagepath = treatmentGoods.getImagepath();
        // An empty or null path clears the image.
        if(!TextUtils.isEmpty(imagepath)){
            Uri uri = Uri.parse(imagepath);
            viewHolder.imageView.setImageURI(uri);
        } else {
            viewHolder.imageView.setImageURI((Uri) null);
        }

        viewHolder.titleTv.setText( treatmentGoods.getName());
        viewHolder.contentTv.setText(treatmentGoods.getDes());
        LogUtil.d("adapter===","position=="+position+"   treatmentGoods.getName()=="+treatmentGoods.getName());
        // A new click listener is attached on every bind, so the captured position matches the
        // item this reused holder now shows.
        viewHolder.tumor_treatment_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.tumor_treatment_Layout,position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public TextView contentTv;
        public SimpleDraweeView imageView;
        public RelativeLayout tumor_treatment_Layout;
        public ViewHolder(View view) {
            super(view);
            // Lookups run once per holder, which saves bind from searching the view tree each
            // time.
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            contentTv = (TextView) view.findViewById(R.id.contentTv);
            imageView = (SimpleDraweeView) view.findViewById(R.id.imageview);
            tumor_treatment_Layout = (RelativeLayout) view.findViewById(R.id.tumor_treatment_Layout);

        }
    }
    public interface OnViewClickLitener {
        /**
         * Receives the tapped row layout and the row's position as captured at bind time.
         */
        void onViewClick(View view, int i);
    }
}
