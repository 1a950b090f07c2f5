package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.InspectPackage;

import java.util.ArrayList;
import java.util.List;

public class InspectPackageAdapter2 extends RecyclerView.Adapter<InspectPackageAdapter2.ViewHolder> {
    /**
     * Each constructor replaces this with the caller's list, kept by reference, so getItemCount
     * follows later changes to that list.
     */
    public List<InspectPackage> datas = new ArrayList<>();
    private Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public InspectPackageAdapter2(Context mContext, List<InspectPackage> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * mContext is never read during binding, so leaving it unset here does not affect how rows are
     * shown.
     */
    public InspectPackageAdapter2(ArrayList<InspectPackage> datas) {
        this.datas = datas;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_inspect_package_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        InspectPackage inspectPackage = datas.get(position);
        String url = inspectPackage.getImageurl();
        String name = inspectPackage.getName();
        viewHolder.nameTv.setText(name);

        // Null and empty URLs both take the fallback branch, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            viewHolder.imageView.setImageURI(uri);
        } else {
            Uri uri = Uri.parse("res://com.cydatra.freelyhealth/2131230815");
            viewHolder.imageView.setImageURI(uri);
        }
        // A fresh listener per bind captures this bind's position and reports that index to
        // onViewClick.
        viewHolder.serviceLayout.setOnClickListener(new View.OnClickListener() {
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

        public SimpleDraweeView imageView;
        private TextView nameTv;
        public FrameLayout serviceLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.imageview);
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            serviceLayout = (FrameLayout) itemView.findViewById(R.id.serviceLayout);
        }
    }

    /**
     * recyclerview Item点击事件接口
     */
    public interface OnViewClickLitener {
        /**
         * pos is the adapter position the row was bound at.
         */
        void onViewClick(int pos);
    }
}
