/*
 * Shows HealthIndex entries as rows with an icon, a name, an optional time section, a value with
 * its unit and a formatted record time, and reports row and add-icon taps to a listener. The list
 * comes in through the constructor or addDatas, and onCreateViewHolder inflates
 * item_health_index_list. onBindViewHolder reads each entry's fields, loads the icon from its URL,
 * and chooses the texts from the entry's code and values.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.HealthIndex;
import com.cydatra.medicallib.utils.DateFormatUtil;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

/**健康管家
 *
 */

public class HealthIndexListAdapter extends RecyclerView.Adapter<HealthIndexListAdapter.ViewHolder> {

    public List<HealthIndex> datas = null;
    private String TAG = "HealthIndexListAdapter";

    Context mContext;

    public HealthIndexListAdapter(Context context, List<HealthIndex> datas) {
        mContext = context;
        this.datas = datas;
    }

    /**
     * Replaces the whole list reference rather than appending, then redraws every row. Without the
     * notify call the RecyclerView would keep the old item count.
     */
    public void addDatas(List<HealthIndex> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Both click handlers call this without a null check, so it must be set before rows are
     * tapped.
     */
    private OnViewClickLitener mOnViewClickLitener;

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_index_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        HealthIndex healthIndex = datas.get(position);
        String unit = healthIndex.getUnit();
        String num = healthIndex.getNum();
        String name = healthIndex.getName();
        String code = healthIndex.getCode();
        String id = healthIndex.getId();
        String indexiconurl = healthIndex.getIndexiconurl();
        String timesection = healthIndex.getTimesection();
        String create_time = healthIndex.getCreatetime();

        LogUtil.i(TAG, "url==" + indexiconurl);
        // The icon URL is parsed and handed to the SimpleDraweeView, which loads the image itself.
        Uri uri = Uri.parse(indexiconurl);
        viewHolder.indexIv.setImageURI(uri);

        // A time section is shown only for entries whose code is "4". Every other row sets the
        // text to "", so a recycled holder drops any earlier section.
        if (!TextUtils.isEmpty(timesection)&& code.equals("4")) {
            viewHolder.timesectionTv.setText(timesection);
        } else {
            viewHolder.timesectionTv.setText("");
        }


        // Unlike HealthIndexAdapter, a null num also shows "-----" even when a unit exists. num
        // "5.6" with unit "mmol/L" shows "5.6mmol/L" and reveals the time, while num "" with unit
        // "kg" falls to the last branch and shows "kg".
        if (TextUtils.isEmpty(unit) && TextUtils.isEmpty(num)) {
            viewHolder.indexValueTv.setText("-----");
            viewHolder.indexTimeTv.setVisibility(View.GONE);
        } else if (num == null) {
            viewHolder.indexValueTv.setText("-----");
            viewHolder.indexTimeTv.setVisibility(View.GONE);
        } else {
            viewHolder.indexValueTv.setText(num + (unit == null ? "" : unit));
            viewHolder.indexTimeTv.setVisibility(View.VISIBLE);

            // The record time is formatted and shown only when a value is displayed; otherwise its
            // view stays hidden.
            String todayFormatTime = DateFormatUtil.getTodayFormatTime(create_time);
            viewHolder.indexTimeTv.setText(todayFormatTime);

        }
        viewHolder.indexTypeTv.setText(name);
        // Runs after the name is set, so for code "6" the fat_rate string replaces it. code is
        // read here without a null check, so every entry needs a code.
        if (code.equals("6")) {
            //脂肪
            viewHolder.indexTypeTv.setText(R.string.fat_rate);
        }


        viewHolder.healthIndexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.healthIndexLayout, position);
            }
        });
        viewHolder.indexAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.indexAddIv, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.index_iv)
        SimpleDraweeView indexIv;
        @BindView(R.id.index_type_tv)
        TextView indexTypeTv;
        @BindView(R.id.timesection_tv)
        TextView timesectionTv;
        @BindView(R.id.index_value_tv)
        TextView indexValueTv;
        @BindView(R.id.index_time_tv)
        TextView indexTimeTv;
        @BindView(R.id.index_add_iv)
        ImageView indexAddIv;
        @BindView(R.id.health_index_layout)
        RelativeLayout healthIndexLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
