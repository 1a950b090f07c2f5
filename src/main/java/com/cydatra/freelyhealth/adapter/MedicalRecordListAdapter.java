/*
 * Lists MedicalRecord entries in a RecyclerView, filling each row from item_medical_record_list
 * with the patient name, a sex-and-age line and the symptom text. Views are bound through
 * ButterKnife in the holder constructor. Four views in a row, namely details, delete, edit and the
 * whole layout, each report to one OnViewClickLitener with the tapped view and the row position,
 * leaving the listener to tell the actions apart by view.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.MedicalRecord;

import java.util.List;

public class MedicalRecordListAdapter extends RecyclerView.Adapter<MedicalRecordListAdapter.ViewHolder> {
    /**
     * Stays null until the constructor assigns the caller's list, which is kept by reference and
     * read directly by getItemCount.
     */
    public List<MedicalRecord> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;
    private String TAG = "MedicalRecordListAdapter";

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    public MedicalRecordListAdapter(Context context, List<MedicalRecord> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_record_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        MedicalRecord medicalRecord = datas.get(position);
        String patientName = medicalRecord.getName();
        String sex = medicalRecord.getSex();
        String age = medicalRecord.getAge();
        String symptom = medicalRecord.getZhengzhuang();
        viewHolder.nameTv.setText(patientName);
        // Builds text such as F、30岁 from sex "F" and age "30"; a null sex or age appears as the
        // word null through string concatenation.
        viewHolder.infoTv.setText(sex + "、" + age + "岁");
        viewHolder.symptomTv.setText(symptom);

        // Each handler passes its own view and the position captured at this bind, so the
        // listener, which must be set beforehand, can tell delete, edit, details and row taps
        // apart.
        viewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.deleteTv, position);
            }
        });
        viewHolder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.editTv, position);
            }
        });
        viewHolder.detailsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.detailsTv, position);
            }
        });
        viewHolder.medicalRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.medicalRecordLayout, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are package-visible rather than private because the ViewBinding class assigns
         * them directly.
         */
        @BindView(R.id.detailsTv)
        TextView detailsTv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.infoTv)
        TextView infoTv;
        @BindView(R.id.symptomTv)
        TextView symptomTv;
        @BindView(R.id.deleteTv)
        TextView deleteTv;
        @BindView(R.id.editTv)
        TextView editTv;
        @BindView(R.id.medical_record_layout)
        RelativeLayout medicalRecordLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife finds the binding class from this holder's class name and fills the
            // annotated fields; a missing view throws here.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * recyclerview Item点击事件接口
     */
    public interface OnViewClickLitener {
        void onViewClick(View v, int pos);
    }

}
