/*
 * Shows a list of HealthIndex entries in a RecyclerView, one row per entry, and reports taps on a
 * row or on its add icon to one listener. The caller passes the list in the constructor and sets
 * the listener with setmOnViewClickLitener. onCreateViewHolder inflates item_health_index, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder then fills the name and value
 * and wires both clicks with the row position.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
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

import java.util.List;

/**健康管家
 *
 */

public class HealthIndexAdapter extends RecyclerView.Adapter<HealthIndexAdapter.ViewHolder> {

    /**
     * Held by reference and read on every bind and every count, so it must not be null while the
     * adapter is attached.
     */
    public List<HealthIndex> datas = null;
    private String TAG = "HealthIndexAdapter";

    Context mContext;

    public HealthIndexAdapter(Context context, List<HealthIndex> datas) {
        mContext = context;
        this.datas = datas;
    }


    /**
     * Both click handlers call this without a null check, so it must be set before rows can be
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_index, viewGroup, false);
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


        // TextUtils.isEmpty treats null and "" alike. With neither a number nor a unit, the value
        // reads "-----" and the time is hidden. Otherwise each null part becomes "": num "120"
        // with unit "mmHg" shows "120mmHg", and num null with unit "kg" shows "kg".
        if (TextUtils.isEmpty(unit) && TextUtils.isEmpty(num)) {
            viewHolder.valueTv.setText("-----");
            viewHolder.timeTv.setVisibility(View.GONE);
        } else {
            // Set back to visible explicitly because a recycled holder may still carry GONE from
            // an earlier empty row.
            viewHolder.timeTv.setVisibility(View.VISIBLE);
            viewHolder.valueTv.setText((num == null ? "" : num) + (unit == null ? "" : unit));
        }
        viewHolder.typeTv.setText(name);

        // The listeners are replaced on every bind, so a recycled holder reports its current
        // position. The clicked view is passed along so one callback can tell a row tap from an
        // add tap.
        viewHolder.healthIndexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.healthIndexLayout, position);
            }
        });
        viewHolder.addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.addIv, position);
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
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.valueTv)
        TextView valueTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.addIv)
        ImageView addIv;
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
