/*
 * Shows consultation members as rows with an avatar loaded through Fresco, a name, and a second
 * line built from the post and hospital name. onBindViewHolder fills each field from datas and
 * resets the visibility of the second line and the arrow on every bind, because holders are
 * recycled and an earlier row may have hidden them. A tap on a row sends only its position to
 * OnViewClickLitener.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.ConsultationMember;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultationMemberAdapter extends RecyclerView.Adapter<ConsultationMemberAdapter.ViewHolder> {
    /**
     * The initial empty list is replaced by the constructor argument, so the caller's list is the
     * one read by getItemCount and by binding.
     */
    public List<ConsultationMember> datas = new ArrayList<>();
    private Context mContext;

    public ConsultationMemberAdapter(Context context, List<ConsultationMember> consultationMemberList) {
        this.mContext = context;
        this.datas = consultationMemberList;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    private OnViewClickLitener mOnViewClickLitener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_consultation_member, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        ConsultationMember consultationMember = datas.get(i);
        String facePath = consultationMember.getDfacepath();

        LogUtil.i("consultationMember","position=="+i+"   consultationMember.toString()=="+consultationMember.toString());

        if(!TextUtils.isEmpty(facePath)){
            Uri imageUri = Uri.parse(facePath);
            //使用Fresco加载网络图片
            viewHolder.imageview.setImageURI(imageUri);
        }else{

            Uri uri = Uri.parse("res://com.cydatra.freelyhealth/2131230959");
            viewHolder.imageview.setImageURI(uri);

        }

        String nameStr = consultationMember.getDname();

        // Only a non-empty name is written to nameTv; otherwise it is cleared.
        if(!TextUtils.isEmpty(nameStr)){
            viewHolder.nameTv.setText(nameStr);
        }else{
            viewHolder.nameTv.setText("");
        }



        String hoscntiStr = consultationMember.getHname();
        String dpostStr = consultationMember.getDpost();

        // Both views are made visible first, so a holder hidden by an earlier bind shows them
        // again unless the branches below hide them.
        viewHolder.jobRankTv.setVisibility(View.VISIBLE);
        viewHolder.nextIv.setVisibility(View.VISIBLE);

        if(!TextUtils.isEmpty(hoscntiStr) || !TextUtils.isEmpty(dpostStr)){

            // Null parts become empty and the joined text is trimmed: post "P" with a null
            // hospital gives "P", and a null post with hospital "H" gives "H".
            viewHolder.jobRankTv.setText(((dpostStr == null ? "" : dpostStr)+" "+(hoscntiStr == null ? "" : hoscntiStr)).trim());

        }else{

            // When there is no post and no hospital, only the one fixed name gets a fixed label
            // and loses the arrow; every other member has the second line hidden.
            if(!TextUtils.isEmpty(nameStr) && nameStr.equals("直医客服")){

                viewHolder.jobRankTv.setText("官网人员");

                viewHolder.nextIv.setVisibility(View.GONE);

            }else{
                viewHolder.jobRankTv.setVisibility(View.GONE);
            }
        }

        viewHolder.expertLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bind-time position reaches the listener, which must be set before the
                // first tap.
                mOnViewClickLitener.onViewClick(i);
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
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.jobRankTv)
        TextView jobRankTv;
        @BindView(R.id.nextIv)
        ImageView nextIv;
        @BindView(R.id.expertLayout)
        RelativeLayout expertLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * RecyclerView的点击监听接口
     */
    public interface OnViewClickLitener {
        /**
         * Receives just the row position, because the row layout is the only tap target.
         */
        void onViewClick(int position);
    }

}
