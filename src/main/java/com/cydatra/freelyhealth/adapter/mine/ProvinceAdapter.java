/*
 * Binds ProvinceInfo entries to RecyclerView rows and paints as chosen the row whose position
 * equals selectItem. A tap only reports the position and never moves the selection. Whoever
 * handles onViewClick must call setSelectItem and then refresh the list for the colours to change.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.ProvinceInfo;

import java.util.List;

/**
 * The province column of the area chooser; the chosen province is shown on white, the others on
 * grey. A tap reports province_layout and the position.
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ViewHolder> {
    Context mContext;
    public List<ProvinceInfo> datas = null;
    private OnViewClickLitener mOnViewClickLitener;
    /**
     * -1 stands for no province chosen.
     */
    private int selectItem = -1;

    public ProvinceAdapter(Context context, List<ProvinceInfo> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * Only stores the choice; rows show it when next bound.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_province_list, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.nameTv.setText(datas.get(position).getProvince());
        // Positions are compared as plain ints, so with selectItem at -1 or out of range every row
        // is grey. With selectItem 2, only the third row turns white with #4bccbc text.
        if (position == selectItem) {
            viewHolder.provinceLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.nameTv.setTextColor(Color.parseColor("#4bccbc"));
        } else {
            // This branch resets both colours, which is needed because a recycled holder may last
            // have shown the chosen row.
            viewHolder.provinceLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
            viewHolder.nameTv.setTextColor(Color.parseColor("#333333"));
        }
        // Each bind replaces the listener, and the new one carries the position passed to that
        // bind.
        viewHolder.provinceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(viewHolder.provinceLayout, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas must be non-null; the count is read from it on every call.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.province_layout)
        FrameLayout provinceLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
