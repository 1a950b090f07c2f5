/*
 * Shows a list of names and marks the one that equals the current choice. Each row is inflated
 * from item_city_choice_list, ButterKnife binds its views in ViewHolder, and onBindViewHolder sets
 * the text, the highlight and the click listener. A tap reports the row's position; the choice
 * itself is fixed when the adapter is constructed.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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

import java.util.List;

/**
 * The choice list of the choice dialog (cities, packages, sexes): one text per row, the row equal
 * to the current choice marked. A tap reports the row's position.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {
    public List<String> datas = null;
    Context mContext;
    /**
     * The constructor replaces the empty default with its argument, which may be null. Null and
     * empty both mean that nothing is marked.
     */
    private String selectStr = "";
    private OnViewClickLitener mOnViewClickLitener;

    /**
     * Example: with datas ["A", "B"] and selectStr "B", only row 1 gets the highlight colour and
     * the check mark.
     */
    public CityListAdapter(Context context, List<String> datas, String selectStr) {
        this.mContext = context;
        this.datas = datas;
        this.selectStr = selectStr;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public CityListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_choice_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CityListAdapter.ViewHolder holder, final int position) {
        // The match compares whole strings with equals, so two rows with the same text are both
        // marked.
        String name = datas.get(position);
        holder.nameTv.setText(name);
        // Both branches set the mark and colour, so a recycled row does not keep the choice.
        if (!TextUtils.isEmpty(selectStr) && selectStr.equals(name)) {
            // The highlight colour and the check icon are set together, which keeps them in step
            // on every bind.
            holder.nameTv.setTextColor(Color.parseColor("#4bccbc"));
            holder.choiceIv.setImageResource(R.drawable.icon_choiced);
            holder.choiceIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so names line up whether or not a
            // row is marked.
            holder.nameTv.setTextColor(Color.parseColor("#333333"));
            holder.choiceIv.setVisibility(View.INVISIBLE);
        }
        // The position is fixed at bind time, and each bind sets a fresh listener.
        holder.cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from datas, which must not be null.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.choiceIv)
        ImageView choiceIv;
        @BindView(R.id.cityLayout)
        RelativeLayout cityLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int position);
    }
}
