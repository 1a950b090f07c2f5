/*
 * Shows each MedicalRecord in datas as a row with a chosen or unchosen icon, a name/sex/age line
 * and the symptom text. A row gets the chosen icon when its record id equals medicalRecordID. The
 * adapter never changes that id or the list itself, so the marked row only changes when the caller
 * changes them and rebinds. Taps on the edit icon, the row body and the choice icon all go to one
 * OnViewClickLitener, which tells them apart by the View it receives.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.MedicalRecord;

import java.util.List;

public class ChoiceMedicalRecordListAdapter extends RecyclerView.Adapter<ChoiceMedicalRecordListAdapter.ViewHolder> {

    /**
     * The list is shared with the caller, not copied. getItemCount and onBindViewHolder read it
     * directly, so it must be non-null, and edits to it must be followed by a RecyclerView notify
     * call.
     */
    public List<MedicalRecord> datas = null;
    Context mContext;
    /**
     * Id of the selected record, compared with each record's id during binding; an empty or
     * unmatched value leaves every row unchosen.
     */
    String medicalRecordID = "";
    private String TAG = "ChoiceMedicalRecordListAdapter";

    public ChoiceMedicalRecordListAdapter(Context context, List<MedicalRecord> heartList, String medicalRecordID) {
        this.mContext = context;
        this.datas = heartList;
        this.medicalRecordID = medicalRecordID;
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choice_medical_record_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        final MedicalRecord medicalRecord = datas.get(i);

        // getId() must be non-null here because equals is called on it. Both branches set an image
        // so that a recycled holder never keeps the previous row's icon.
        if(medicalRecord.getId().equals(medicalRecordID)){

            viewHolder.choiceIv.setImageResource(R.drawable.icon_choiced);

        }else{

            viewHolder.choiceIv.setImageResource(R.drawable.icon_unchoice);

        }

        // Fields are joined with two spaces and a fixed suffix after the age; for example, name
        // "A", sex "M" and age 30 give "A  M  30" followed by that suffix.
        viewHolder.nameTv.setText(medicalRecord.getName()+"  "+medicalRecord.getSex()+"  "+medicalRecord.getAge()+"岁");

        viewHolder.symptomTv.setText(medicalRecord.getZhengzhuang());

        // Handlers are reattached on every bind and capture the position i given at bind time.
        // setmOnViewClickLitener must have been called before any row can be tapped, since each
        // handler calls the listener directly.
        viewHolder.editIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickLitener.onViewClick(viewHolder.editIv,i);
            }
        });

        viewHolder.medicalRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickLitener.onViewClick(viewHolder.medicalRecordLayout,i);
            }
        });

        viewHolder.choiceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickLitener.onViewClick(viewHolder.choiceIv,i);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.choiceIv)
        ImageView choiceIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.editIv)
        ImageView editIv;
        @BindView(R.id.symptomTv)
        TextView symptomTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.lineview)
        View lineview;
        @BindView(R.id.medical_record_layout)
        RelativeLayout medicalRecordLayout;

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
         * view is the tapped child itself (the edit icon, the row layout or the choice icon),
         * which is how the three kinds of tap are told apart.
         */
        void onViewClick(View view,int position);
    }


}
