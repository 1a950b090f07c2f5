/*
 * Shows medical records as RecyclerView rows and marks the one whose bid matches the clipID given
 * at construction. onBindViewHolder reads each MedicalRecord and fills the time, label, hospital,
 * doctor, diagnosis and complaint texts, with placeholders for blanks. Taps and long presses on a
 * row, and taps on checkAllTv, go to one OnViewClickLitener with the position. addDataList swaps
 * the whole list and redraws, and the listener must be set before rows are touched.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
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
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.List;

public class ChoiceMedicalRecordsAdapter extends RecyclerView.Adapter<ChoiceMedicalRecordsAdapter.ViewHolder> {

    Context mContext;
    public List<MedicalRecord> datas = null;
    /**
     * The bid of the record to flag. An empty value means no row is flagged.
     */
    private String clipID = "";
    private String TAG = "ChoiceMedicalRecordsAdapter";

    private OnViewClickLitener mOnViewClickLitener;

    public ChoiceMedicalRecordsAdapter(Context context, String clipID, List<MedicalRecord> datas) {
        this.mContext = context;
        this.clipID = clipID;
        this.datas = datas;
    }

    public void addDataList(List<MedicalRecord> datas) {
        // Keeps the caller's list by reference, so later changes to it show only after another
        // notify.
        this.datas = datas;
        notifyDataSetChanged();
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choice_medical_records, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        MedicalRecord medicalRecord = datas.get(position);
        if (medicalRecord != null) {
            LogUtil.e(TAG, "medicalRecord=1111======" + medicalRecord.toString());
            String visittime = medicalRecord.getVisittime();
            // visittime is shown exactly as received, with no formatting.
            String date = visittime;
            String lable = medicalRecord.getLable();
            String hospital = medicalRecord.getHospital();
            String doctorname = medicalRecord.getDoctorname();
            String bid = medicalRecord.getBid();

            // Example: with clipID "7", a record whose bid is "7" shows statusTv. Any other bid,
            // or an empty clipID or bid, hides it. INVISIBLE rather than GONE keeps the row layout
            // the same in both cases.
            if (!TextUtils.isEmpty(clipID) && !TextUtils.isEmpty(bid)) {
                if (bid.equals(clipID)) {
                    viewHolder.statusTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.statusTv.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.statusTv.setVisibility(View.INVISIBLE);
            }

            viewHolder.timeTv.setText(date);
            viewHolder.clipNameTv.setText(lable);
            viewHolder.hospitalTv.setText(hospital);
            // Clearing the text for a blank name stops a recycled row from keeping a previous
            // record's doctor.
            if (!TextUtils.isEmpty(doctorname)) {
                viewHolder.doctorNameTv.setText(doctorname);
            } else {
                viewHolder.doctorNameTv.setText("");
            }

            String illnessinfo = medicalRecord.getIllnessinfo();
            String comfiredinfo = medicalRecord.getComfiredinfo();

            // TextUtils.isEmpty treats null and "" alike, so a missing diagnosis shows the
            // "暂无确诊疾病" placeholder.
            if (TextUtils.isEmpty(comfiredinfo)) {
                viewHolder.diseaseNameTv.setText("暂无确诊疾病");
            } else {
                viewHolder.diseaseNameTv.setText(comfiredinfo);
            }

            if (TextUtils.isEmpty(illnessinfo) ) {
                viewHolder.symptomTv.setText("暂无病情主诉");
            }else {
                viewHolder.symptomTv.setText(illnessinfo);
            }

            // The click reaches the listener through OnDelayClickListener's onDelayClickListener
            // hook, and the position passed is the one at bind time.
            viewHolder.medicalRecordLayout.setOnClickListener(new OnDelayClickListener() {
                @Override
                public void onDelayClickListener(View view) {
                    mOnViewClickLitener.onViewClick(viewHolder.medicalRecordLayout, position);
                }
            });

            viewHolder.medicalRecordLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnViewClickLitener.onViewLongClick(viewHolder.medicalRecordLayout, position);
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire for it.
                    return true;
                }
            });
        }

        // This is set outside the null check, so checkAllTv forwards clicks even for a null entry.
        // It uses the same onViewClick callback as the row, and the view argument tells the two
        // apart.
        viewHolder.checkAllTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View view) {
                mOnViewClickLitener.onViewClick(viewHolder.checkAllTv, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.clip_name_tv)
        TextView clipNameTv;
        @BindView(R.id.disease_name_tv)
        TextView diseaseNameTv;
        @BindView(R.id.symptomTv)
        TextView symptomTv;
        @BindView(R.id.hospital_tv)
        TextView hospitalTv;
        @BindView(R.id.doctor_name_tv)
        TextView doctorNameTv;
        @BindView(R.id.medical_record_layout)
        RelativeLayout medicalRecordLayout;
        @BindView(R.id.lineview)
        View lineview;
        @BindView(R.id.check_all_tv)
        TextView checkAllTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onViewClick serves both the row layout and checkAllTv, while onViewLongClick serves only the
     * row layout.
     */
    public interface OnViewClickLitener {
        void onViewClick(View view, int position);


        void onViewLongClick(View view, int position);
    }
}
