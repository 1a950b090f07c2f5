/*
 * Lists the strings in datas as RecyclerView rows built from item_disease_zone. Each row gets its
 * text, one fixed image, and a click handler that reports the row's position to the listener set
 * through setmOnViewClickLitener. The ViewHolder looks up its own views by ID with findViewById.
 */
package com.cydatra.freelyhealth.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;

import java.util.ArrayList;

public class DiseaseZoneAdapter extends RecyclerView.Adapter<DiseaseZoneAdapter.ViewHolder> {
    public ArrayList<String> datas = null;

    public DiseaseZoneAdapter(ArrayList<String> objects) {
        datas = objects;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    private OnViewClickLitener mOnViewClickLitener;

    public interface OnViewClickLitener {
        public void onViewClick(int pos);
    }

    @Override
    public DiseaseZoneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_disease_zone, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DiseaseZoneAdapter.ViewHolder holder, final int position) {
        // datas must not be null, as getItemCount and this call read it directly.
        String data = datas.get(position);
        holder.nameTv.setText(data);
        /** 设置图片*/
        Uri uri = Uri.parse("res://com.cydatra.freelyhealth/2131230815");
        holder.imageView.setImageURI(uri);
        // Only the position is reported, and the listener must look up the string itself; a
        // listener must be set before any row is tapped.
        holder.zoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public SimpleDraweeView imageView;
        public LinearLayout openLayout;
        public RelativeLayout zoneLayout;

        public ViewHolder(View view) {
            super(view);
            // findViewById returns null for an ID the layout lacks, and each cast assumes the view
            // has the declared type.
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            imageView = (SimpleDraweeView) view.findViewById(R.id.imageview);
            openLayout = (LinearLayout) view.findViewById(R.id.openLayout);
            zoneLayout = (RelativeLayout) view.findViewById(R.id.zoneLayout);
        }
    }
}
