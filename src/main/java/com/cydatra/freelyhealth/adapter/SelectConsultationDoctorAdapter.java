/*
 * Shows a list of doctors in a RecyclerView with a tick icon per row, and keeps the chosen doctors
 * in mSelectedList. onBindViewHolder fills each row from datas and draws the tick from whether
 * mSelectedList contains that doctor. It also sets two click handlers: the row layout forwards its
 * position to OnViewClickLitener.onViewClick, while the tick icon toggles membership and reports
 * the new count through updateCount. Membership is tested with List.contains, so it follows
 * SearchDoctor's equals. A listener must be set before any row or tick is tapped.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.cydatra.freelyhealth.model.SearchDoctor;
import com.cydatra.freelyhealth.utils.AppUtils;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectConsultationDoctorAdapter extends RecyclerView.Adapter<SelectConsultationDoctorAdapter.ViewHolder> {
        /**
         * Holds the caller's list itself, because the constructor and addDataList assign it
         * without copying.
         */
        public List<SearchDoctor> datas = new ArrayList<>();
        /**
         * Tick state is read from this list only when a row is bound. None of the methods that
         * change or replace it call notifyDataSetChanged, so bound rows keep their old icons until
         * they are refreshed.
         */
        public ArrayList<SearchDoctor> mSelectedList = new ArrayList<>();
        private Context mContext;
        private SelectConsultationDoctorAdapter.OnViewClickLitener mOnViewClickLitener;
        public SelectConsultationDoctorAdapter(Context context,List<SearchDoctor> searchGoodsList) {
            mContext=context;
            datas = searchGoodsList;
        }

    public void addSelectedImage( ArrayList<SearchDoctor> mSelectedImage) {
        mSelectedList.clear();
    }

    public void clearSelectImage() {
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
    }

    public ArrayList<SearchDoctor> getmSelectedList() {
        return mSelectedList;
    }

    public void setmSelectedImage(ArrayList<SearchDoctor> mSelectedList) {
        this.mSelectedList = mSelectedList;
    }
    /**
     * Swaps in a new empty list instead of clearing the old one, so a list obtained earlier from
     * getmSelectedList keeps its items.
     */
    public void clearSelectedList(){
        mSelectedList = new ArrayList<>();
    }

    /**
     * Replaces the rows and redraws them all. The selection survives because mSelectedList is left
     * alone.
     */
    public void addDataList(List<SearchDoctor> searchGoodsList) {
        datas =searchGoodsList;

        notifyDataSetChanged();
    }

    public SelectConsultationDoctorAdapter.OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(SelectConsultationDoctorAdapter.OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public SelectConsultationDoctorAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_doctor_list, viewGroup, false);
        SelectConsultationDoctorAdapter.ViewHolder viewHolder = new SelectConsultationDoctorAdapter.ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectConsultationDoctorAdapter.ViewHolder viewHolder, final int position) {
        final SearchDoctor dynamicInfo =datas.get(position);
        String dfacepath = dynamicInfo.getDfacepath();
        if(!TextUtils.isEmpty(dfacepath)){
            Uri uri = Uri.parse(dfacepath);
            // Loads the photo at 50dp square converted to pixels; on a 3.0-density screen that is
            // 150 by 150.
            AppUtils.load(uri, viewHolder.imageview, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            50, mContext.getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50,
                            mContext.getResources().getDisplayMetrics()));
        } else {
            // Holders are reused, so without this a doctor with no photo would show the previous
            // row's picture.
            viewHolder.imageview.setImageURI((Uri) null);
        }
        LogUtil.d("DoctorTeamAdapter","poposition=="+position+"   =="+dynamicInfo.toString());
        viewHolder.nameTv.setText(dynamicInfo.getDusername());
        viewHolder.jobRankTv.setText(dynamicInfo.getDhospital()+" "+dynamicInfo.getDpost());

        String introduceStr = dynamicInfo.getIntroduction();
        String informationStr = String.format(mContext.getString(R.string.introduce_str),introduceStr);
        viewHolder.introductionTV.setText(informationStr);
        // Set on every bind so that a reused holder does not keep the tick of the row it showed
        // before.
        viewHolder.choiceIv.setImageResource(mSelectedList.contains(dynamicInfo)
                ? R.drawable.icon_selected : R.drawable.icon_unselected);
        viewHolder.choiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at the last bind of this holder.
                mOnViewClickLitener.onViewClick(position);
            }
        });
        viewHolder.choiceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads datas again at the captured index, so the toggled doctor is whatever sits
                // at that index now.
                SearchDoctor   goods =datas.get(position);

                // With two doctors selected, tapping a ticked row removes it and updateCount
                // receives 1, while tapping an unticked row adds it and reports 3.
                if (mSelectedList.contains(goods)) {
                    mSelectedList.remove(goods);
                    viewHolder.choiceIv.setImageResource(R.drawable.icon_unselected);
                } else {
                    mSelectedList.add(goods);
                    viewHolder.choiceIv.setImageResource(R.drawable.icon_selected);
                }
                mOnViewClickLitener.updateCount(mSelectedList.size());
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
        @BindView(R.id.reservationsTv)
        TextView reservationsTv;
        @BindView(R.id.onlineTv)
        TextView onlineTv;
        @BindView(R.id.jobRankTv)
        TextView jobRankTv;
        @BindView(R.id.introductionTV)
        TextView introductionTV;
        @BindView(R.id.choiceIv)
        ImageView choiceIv;
        @BindView(R.id.choiceLayout)
        RelativeLayout choiceLayout;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Callbacks to the owning screen: onViewClick gets the tapped row's index, and updateCount
     * gets the selection size after each toggle.
     */
    public interface OnViewClickLitener {
        void onViewClick(int i);
        void updateCount(int count);
    }
}
