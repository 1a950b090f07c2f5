/*
 * Lists treatment goods as rows with an icon loaded from a URI string, a title and a description,
 * and sends row taps to one listener. The holder constructor finds the views by id, and each bind
 * fills them from the entry at that position. Each bind also installs a new click handler that
 * reports the row container and the position. The listener has to be set before any row is tapped.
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

public class PhysicalExaminationTypeAdapter extends RecyclerView.Adapter<PhysicalExaminationTypeAdapter.ViewHolder> {
    /**
     * The constructor argument overwrites this empty list. The adapter keeps the caller's list by
     * reference and does not copy it.
     */
    public List<TreatmentGoods> datas = new ArrayList<>();
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public PhysicalExaminationTypeAdapter(Context context, List<TreatmentGoods> datas) {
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
        TreatmentGoods treatmentGoods = datas.get(position);
        // The icon comes from getTubiao. The image view is a Fresco SimpleDraweeView, which loads
        // the parsed URI itself.
        String tuber = treatmentGoods.getTubiao();
        // Only a non-empty icon string is parsed and set. Otherwise the image view is cleared, so
        // a recycled row does not show another item's icon.
        if(!TextUtils.isEmpty(tuber)){
            Uri uri = Uri.parse(tuber);
            viewHolder.imageView.setImageURI(uri);
        } else {
            viewHolder.imageView.setImageURI((Uri) null);
        }

        viewHolder.titleTv.setText(treatmentGoods.getName());
        viewHolder.contentTv.setText(treatmentGoods.getDes());
        LogUtil.d("adapter===", "position==" + position + "   treatmentGoods.getName()==" + treatmentGoods.getName());

        // A new listener is set on each bind and replaces the one a recycled holder had. Taps
        // therefore report the position from the holder's latest bind.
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
     * These ids come from item_physical_examination_type, the layout that
     * PhysicalExaminationTypeAdapter2 also inflates. Its holder looks them up the same way.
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
