/*
 * Shows medical records as timeline-style rows and optionally lets the user pick several of them.
 * The list in datas drives getItemCount and every bind, which sets the row texts, the divider
 * style and the choice icon from the record and from mSelectedList. mSelectedList holds the
 * selection across rebinds. In choice mode a row click toggles membership in that list; otherwise
 * clicks and long clicks go to the OnViewClickLitener, which must be set through
 * setmOnViewClickLitener before rows are tapped. Callers read the picks with getmSelectedList and
 * reset them with clearSelectData.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.MedicalRecord;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MedicalRecordsAdapter extends RecyclerView.Adapter<MedicalRecordsAdapter.ViewHolder> {

    Context mContext;
    /**
     * Replaced wholesale by addDataList; positions passed to the listener index into this list.
     */
    public List<MedicalRecord> datas = null;
    /**
     * Records the user has ticked, tested with contains, so membership follows
     * MedicalRecord.equals. The getter hands out this same list, so callers see later changes.
     */
    public ArrayList<MedicalRecord> mSelectedList = new ArrayList<>();
    private String TAG = "MedicalRecordsAdapter";

    /**
     * "0" hides the choice icon on every row and "1" shows it, unless a record's own isShowChoice
     * overrides it during binding.
     */
    private String type = "";

    public MedicalRecordsAdapter(Context mContext, String type, List<MedicalRecord> datas) {
        this.mContext = mContext;
        this.datas = datas;
        this.type = type;
    }

    /**
     * Empties the selection and rebinds the rows so their choice drawable matches it.
     */
    public void clearSelectData() {
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
        notifyDataSetChanged();
    }

    public ArrayList<MedicalRecord> getmSelectedList() {
        return mSelectedList;
    }

    /**
     * Swaps in the given list instead of appending, then redraws all rows; the selection list is
     * left untouched.
     */
    public void addDataList(List<MedicalRecord> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);

        void onViewLongClick(View view, int position);
    }

    /**
     * Receives clicks outside choice mode and every long click; null until set.
     */
    private OnViewClickLitener mOnViewClickLitener;

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }


    @Override
    public MedicalRecordsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself.
        MedicalRecordsAdapter.ViewHolder viewHolder = new MedicalRecordsAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_medical_records_list, parent, false));
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final MedicalRecord medicalRecord = datas.get(position);
        LogUtil.e(TAG, "medicalRecord=1111======" + medicalRecord.toString());

        String dept = medicalRecord.getDept();
        String visittime = medicalRecord.getVisittime();
        String lable = medicalRecord.getLable();
        String hospital = medicalRecord.getHospital();
        String doctorname = medicalRecord.getDoctorname();

        viewHolder.timeTv.setText(visittime);
        viewHolder.departmentTv.setText(dept);
        viewHolder.clipNameTv.setText(lable);
        viewHolder.hospitalTv.setText(hospital);
        final String isShowChoice = medicalRecord.getIsShowChoice();

        // An empty or null name clears the text so that a recycled row does not keep the previous
        // record's doctor.
        if (!TextUtils.isEmpty(doctorname)) {
            viewHolder.doctorNameTv.setText(doctorname);
        } else {
            viewHolder.doctorNameTv.setText("");
        }
        String illnessinfo = medicalRecord.getIllnessinfo();
        String comfiredinfo = medicalRecord.getComfiredinfo();
        String illnessurl = medicalRecord.getIllnessurl();
        String comfiredurl = medicalRecord.getComfiredurl();
        if (illnessurl == null) {
            illnessurl = "";
        }
        if (comfiredurl == null) {
            comfiredurl = "";
        }
        // No text and no link gives the no-diagnosis placeholder, and a link without text gives a
        // placeholder for the missing text. Any non-empty text is shown after a diagnosis prefix,
        // whatever the link. For example, comfiredinfo null with comfiredurl "a.jpg" takes the
        // second branch.
        if (TextUtils.isEmpty(comfiredinfo) && TextUtils.isEmpty(comfiredurl)) {
            viewHolder.diseaseNameTv.setText("暂无确诊疾病");
        } else if (TextUtils.isEmpty(comfiredinfo) && !TextUtils.isEmpty(comfiredurl)) {
            viewHolder.diseaseNameTv.setText("暂无确诊疾病文字描述");
        } else {
            viewHolder.diseaseNameTv.setText("诊断：" + comfiredinfo);
        }
        // Same three-way rule for the complaint, driven by illnessinfo and illnessurl.
        if (TextUtils.isEmpty(illnessinfo) && TextUtils.isEmpty(illnessurl)) {
            viewHolder.symptomTv.setText("主诉：暂无病情主诉");
        } else if (TextUtils.isEmpty(illnessinfo) && !TextUtils.isEmpty(illnessurl)) {
            viewHolder.symptomTv.setText("暂无病情主诉文字描述");
        } else {
            viewHolder.symptomTv.setText("主诉：" + illnessinfo);
        }
        // Row 0 uses the second divider layout and every later row the first. Both visibilities
        // are set each time because holders are recycled.
        if (position == 0) {
            viewHolder.lineLayout.setVisibility(View.GONE);
            viewHolder.lineLayout2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineLayout.setVisibility(View.VISIBLE);
            viewHolder.lineLayout2.setVisibility(View.GONE);
        }
        // A one-item list also gets the first-row divider style.
        if (datas.size() == 1) {
            viewHolder.lineLayout.setVisibility(View.GONE);
            viewHolder.lineLayout2.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's position and isShowChoice and is replaced on each
        // rebind. Toggling depends only on isShowChoice being "1", not on type.
        viewHolder.medicalRecordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In choice mode a click toggles the selection, otherwise it is passed to the listener
                if (!TextUtils.isEmpty(isShowChoice) && isShowChoice.equals("1")) {
                    MedicalRecord medicalRecord = datas.get(position);
                    // A click toggles the selection icon here. Binding sets it from
                    // mSelectedList.
                    if (mSelectedList.contains(medicalRecord)) {
                        mSelectedList.remove(medicalRecord);
                        viewHolder.choiceIv.setImageResource(R.drawable.icon_medical_record_unselected);
                    } else {
                        mSelectedList.add(medicalRecord);
                        viewHolder.choiceIv.setImageResource(R.drawable.icon_medical_record_selected);
                    }
                } else {
                    mOnViewClickLitener.onViewClick(viewHolder.medicalRecordLayout, position);
                }
            }
        });
        // Sets the icon from mSelectedList on every bind, so a recycled holder shows this record's
        // state rather than the previous one's.
        if (mSelectedList.contains(medicalRecord)) {
            viewHolder.choiceIv.setImageResource(R.drawable.icon_medical_record_selected);
        } else {
            viewHolder.choiceIv.setImageResource(R.drawable.icon_medical_record_unselected);
        }
        // type sets the visibility first, then isShowChoice overrides it when it is "0" or "1".
        // For example, type "1" with isShowChoice "0" hides the icon. Values other than these
        // leave the visibility as it was.
        if (type.equals("0")) {
            viewHolder.choiceIv.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            viewHolder.choiceIv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(isShowChoice)) {
            if (isShowChoice.equals("0")) {
                viewHolder.choiceIv.setVisibility(View.GONE);
            } else if (isShowChoice.equals("1")) {
                viewHolder.choiceIv.setVisibility(View.VISIBLE);
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        viewHolder.medicalRecordLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnViewClickLitener.onViewLongClick(viewHolder.medicalRecordLayout, position);
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {

        return datas.size();
    }

    /**
     * Fields are package-visible so that the binding class can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.point_view)
        ImageView pointView;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.department_tv)
        TextView departmentTv;
        @BindView(R.id.lineview1)
        View lineview1;
        @BindView(R.id.layout)
        LinearLayout layout;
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
        @BindView(R.id.line_view)
        TextView lineView;
        @BindView(R.id.line_layout)
        LinearLayout lineLayout;
        @BindView(R.id.line_view2)
        TextView lineView2;
        @BindView(R.id.line_layout2)
        LinearLayout lineLayout2;
        @BindView(R.id.medical_record_layout)
        LinearLayout medicalRecordLayout;
        @BindView(R.id.choice_iv)
        ImageView choiceIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a layout missing one of the ids makes
            // construction fail.
            ButterKnife.bind(this, itemView);
        }
    }
}
