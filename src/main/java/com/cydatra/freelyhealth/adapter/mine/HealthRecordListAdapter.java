/*
 * Shows a list of patients in a RecyclerView, one row per HealthRecordUser, and forwards taps on a
 * row to a listener the caller supplies. The caller hands in the list at construction or through
 * addDatas, which replaces it and redraws every row. Each bind reads the name, sex, age, default
 * flag, ID number and phone from the record. It fills the row views that ButterKnife bound into
 * the ViewHolder, then attaches click and long-click handlers that report the row's position.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.medicallib.utils.StringUtil;

import java.util.List;

/*
 * 就诊人列表的适配器
 * */
public class HealthRecordListAdapter extends RecyclerView.Adapter<HealthRecordListAdapter.ViewHolder> {

    Context mContext;
    /**
     * Held by reference, not copied; it must be non-null before the list asks for its size.
     */
    public List<HealthRecordUser> datas = null;
    private String TAG = "HealthRecordListAdapter";
    private OnViewClickLitener mOnViewClickLitener;

    public HealthRecordListAdapter(Context mContext, List<HealthRecordUser> datas) {

        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Replaces the held list with the given one instead of appending, then redraws every row.
     */
    public void addDatas(List<HealthRecordUser> datas) {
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
    public HealthRecordListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_record_list, viewGroup, false);
        HealthRecordListAdapter.ViewHolder vh = new HealthRecordListAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final HealthRecordListAdapter.ViewHolder viewHolder, final int position) {
        HealthRecordUser healthRecordUser = datas.get(position);

        String name = healthRecordUser.getName();
        String sex = healthRecordUser.getSex();
        String age = healthRecordUser.getAge();//岁
        String isdefault = healthRecordUser.getIsdefault();//默认 1是 0否
        String idcode = healthRecordUser.getIdcode();//身份证号码
        String phone = healthRecordUser.getPhone();//手机号码


        String infoStr = String.format(mContext.getString(R.string.health_record_user_info_str), name, sex, age);
        viewHolder.infoTv.setText(infoStr);


        //是否有默认就诊人
        if (!TextUtils.isEmpty(isdefault) && isdefault.equals("1")) {
            // Only the exact string "1" shows the label; any other value, including null or empty,
            // makes it INVISIBLE, which keeps its space in the row. Both branches set visibility
            // because recycled holders keep the previous row's state.
            viewHolder.defaultTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.defaultTv.setVisibility(View.INVISIBLE);
        }

        // Null phone and ID values become empty strings before they reach the StringUtil helpers,
        // so those helpers always receive a string.
        if (phone == null) {
            phone = "";
        }
        if (idcode == null) {
            idcode = "";
        }
        idcode = StringUtil.getEncryptIdCardNumber(idcode);
        phone = StringUtil.getEncryptPhoneNumber(phone);
        viewHolder.phoneTv.setText(phone);
        viewHolder.idNumberTv.setText(idcode);

        // Hides the divider under the final row: with 3 records, position 2 gets GONE while
        // positions 0 and 1 show it.
        if (position == (datas.size() - 1)) {
            viewHolder.lineview.setVisibility(View.GONE);
        } else {
            viewHolder.lineview.setVisibility(View.VISIBLE);
        }

        // The listener must be set through setmOnViewClickLitener before a row is tapped, since
        // both handlers call it without a check; the position passed is the one captured at this
        // bind.
        viewHolder.healthRecordListLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.healthRecordListLayout, position);
            }
        });

        viewHolder.healthRecordListLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnViewClickLitener.onViewLongClick(position);
                // Returning true consumes the long press, so onClick does not also fire after
                // it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.default_tv)
        TextView defaultTv;
        @BindView(R.id.id_number_tv)
        TextView idNumberTv;
        @BindView(R.id.phone_tv)
        TextView phoneTv;
        @BindView(R.id.health_record_list_layout)
        RelativeLayout healthRecordListLayout;
        @BindView(R.id.lineview)
        View lineview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 定义接口
    public interface OnViewClickLitener {
        void onViewClick(View view, int position);

        void onViewLongClick(int position);

    }
}
