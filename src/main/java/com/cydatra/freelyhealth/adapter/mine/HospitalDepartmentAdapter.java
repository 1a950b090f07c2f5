/*
 * Lists hospital departments in a RecyclerView, one row per HospitalsQueryCriteria showing its
 * name, and reports row taps by position to a listener the caller supplies. The list comes from
 * the constructor or from addDataList, which swaps it and redraws all rows; the ViewHolder gets
 * its two views through ButterKnife.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.HospitalsQueryCriteria;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

/*
 * 医院科室列表的适配器
 * */
public class HospitalDepartmentAdapter extends RecyclerView.Adapter<HospitalDepartmentAdapter.ViewHolder> {

    Context mContext;
    public List<HospitalsQueryCriteria> datas = null;
    private String TAG = "HospitalDepartmentAdapter";
    private OnViewClickLitener mOnViewClickLitener;

    public HospitalDepartmentAdapter(Context mContext, List<HospitalsQueryCriteria> datas) {

        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Replaces the held list rather than appending to it; the list must be non-null because
     * getItemCount reads its size.
     */
    public void addDataList(List<HospitalsQueryCriteria> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public HospitalDepartmentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hospital_department, viewGroup, false);
        HospitalDepartmentAdapter.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final HospitalDepartmentAdapter.ViewHolder viewHolder, final int position) {
        HospitalsQueryCriteria hospitalsQueryCriteria = datas.get(position);

        viewHolder.nameTv.setText(hospitalsQueryCriteria.getName());

        // Logs the full record at every bind, so scrolling writes one line per row shown.
        LogUtil.d(TAG, "hospitalsQueryCriteria==" + hospitalsQueryCriteria.toString());

        // Tapping reports the layout and the position captured at this bind;
        // setmOnViewClickLitener must have been called first, because the handler uses the
        // listener without a check.
        viewHolder.hospitalDepartmentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.hospitalDepartmentLayout, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.hospital_department_layout)
        LinearLayout hospitalDepartmentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 定义接口
    public interface OnViewClickLitener {
        /**
         * The view passed is always the row's layout, so position is what tells rows apart.
         */
        void onViewClick(View view, int position);

    }
}
