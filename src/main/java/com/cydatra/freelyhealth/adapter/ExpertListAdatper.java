/*
 * Shows DoctorTeam entries as expert cards with a photo, a name and a like count.
 * onCreateViewHolder inflates item_expert_list and looks up the widgets by id, storing them
 * straight into the holder's fields; onBindViewHolder then fills them from the entry at that
 * position. A tap on the card layout reaches the OnItemClickLitener only if one was set before the
 * row was bound.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.DoctorTeam;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

/**
 * 描述    专家列表
 */
public class ExpertListAdatper extends RecyclerView.Adapter<ExpertListAdatper.ViewHolder> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater mInflater;
    /**
     * The caller's list, held as given; its size is the item count.
     */
    private List<DoctorTeam> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ExpertListAdatper(Context context, List<DoctorTeam> datats) {
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = datats;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_expert_list,viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Widgets are resolved once per holder rather than on every bind, so onBindViewHolder
        // reuses the same references as rows are recycled.
        viewHolder.imageView = view.findViewById(R.id.imageview);
        viewHolder.expertTv = view.findViewById(R.id.expertTv);
        viewHolder.pointIv = view.findViewById(R.id.pointIv);
        viewHolder.pointNumberTv = view.findViewById(R.id.pointNumberTv);
        viewHolder.expertLayout = view.findViewById(R.id.expertLayout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        DoctorTeam dt = mDatas.get(position);
        String imageUrl = dt.getLeaderfacepath();
        LogUtil.d("test","position===" + position +"imageUrl===" +imageUrl);

        if (!TextUtils.isEmpty(imageUrl)) {
            Uri uri = Uri.parse(imageUrl);
            viewHolder.imageView.setImageURI(uri);
        } else {
            String uriStr = "res://com.cydatra.freelyhealth/2131230959";
            Uri uri = Uri.parse(uriStr);
            viewHolder.imageView.setImageURI(uriStr);
        }
        viewHolder.expertTv.setText(dt.getName());
        // Appends the literal "个赞" to the agrees count, e.g. 12 becomes "12个赞".
        viewHolder.pointNumberTv.setText(dt.getAgreesnum() + "个赞");
        // With no listener set at bind time, nothing is attached, and a recycled row keeps
        // whatever click handler its previous bind gave it.
        if (mOnItemClickLitener != null) {
            viewHolder.expertLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the card layout as the clicked view, along with the position captured
                    // at bind time.
                    mOnItemClickLitener.onItemClick(viewHolder.expertLayout, position);
                }
            });
        }
    }

    /**
     * Plain holder whose fields stay null until onCreateViewHolder assigns them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView imageView;
        TextView expertTv;
        ImageView pointIv;
        TextView pointNumberTv;
        LinearLayout expertLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
