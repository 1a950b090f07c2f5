/*
 * Shows a list of Appointment records in a RecyclerView, with one item_appointment_list row for
 * each record. onCreateViewHolder inflates a row and binds its views through ButterKnife.
 * onBindViewHolder copies the package name, appointment time, place, patient name and creation
 * time into the row and sends row taps to the OnViewClickLitener with the position. getItemCount
 * reads the list size directly.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Appointment;

import java.util.List;

public class AppointmentListAdapter extends RecyclerView.Adapter<AppointmentListAdapter.ViewHolder> {
    /**
     * Public and held by reference, not copied. Changes made by callers show up on the next bind,
     * and the list must be non-null once the RecyclerView lays out.
     */
    public List<Appointment> datas = null;
    private String TAG = "AppointmentListAdapter";
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public AppointmentListAdapter(Context context, List<Appointment> data) {
        this.mContext = context;
        this.datas = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.editIv)
        ImageView editIv;
        @BindView(R.id.appointmentTimeTv)
        TextView appointmentTimeTv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.patientNameTv)
        TextView patientNameTv;
        @BindView(R.id.createtimeTv)
        TextView createtimeTv;
        @BindView(R.id.appointment_layout)
        RelativeLayout appointmentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int postion);
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final AppointmentListAdapter.ViewHolder holder, final int position) {
        // Three of the five text views get a fixed label prefix joined to the raw value by string
        // concatenation, so a null value shows as the word null after the label.
        Appointment appointment = datas.get(position);
        holder.nameTv.setText(appointment.getTaocanname());
        holder.appointmentTimeTv.setText("预约时间:" + appointment.getTjtime());
        holder.addressTv.setText("预约地点:" + appointment.getJgdetail());
        // The creation time is shown as is, with no label. editIv is bound but not set here.
        holder.createtimeTv.setText(appointment.getCreatetime());
        holder.patientNameTv.setText("体检人姓名：" + appointment.getPatientname());
        // A listener must be set before a row is tapped, since onClick calls it without a null
        // check.
        holder.appointmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.appointmentLayout, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
