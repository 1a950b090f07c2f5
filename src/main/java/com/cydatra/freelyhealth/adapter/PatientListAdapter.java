/*
 * Shows one row per Patient with the patient's name and sends taps on two text views of each row
 * to a single listener. Holders inflate the item_patient_list layout, and ButterKnife binds their
 * views in the holder constructor. Each bind sets the name and installs new click handlers that
 * report the tapped view and the row position. The listener has to be set through the setter
 * before any tap, because the handlers call it directly.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Patient;

import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.ViewHolder> {
    /**
     * The list is public and held by reference. The caller owns it, so changes to it appear only
     * after the caller notifies the adapter.
     */
    public List<Patient> datas = null;
    private String TAG = "PatientListAdapter";
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public PatientListAdapter(Context context, List<Patient> datas) {
        mContext = context;
        this.datas = datas;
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
                R.layout.item_patient_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // The position indexes straight into datas, so the list must hold at least getItemCount()
        // entries when binding runs.
        Patient patient = datas.get(position);
        viewHolder.nameTv.setText(patient.getName());
        //适配器得条目里面也要维护这个接口，把条目里面的具体数据设置给他
        viewHolder.addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons call the same listener method. The listener tells them apart by the
                // view it receives, addTv for this one and updateTv for the other.
                mOnViewClickLitener.onViewClick(viewHolder.addTv, position);
            }
        });
        //修改病人信息事件
        viewHolder.updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.updateTv, position);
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
     * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
     * through the matching binding class, which throws if the layout lacks one of the ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.updateTv)
        TextView updateTv;
        @BindView(R.id.addTv)
        TextView addTv;
        @BindView(R.id.lineview1)
        View lineview1;
        @BindView(R.id.patient_layout)
        RelativeLayout patientLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
