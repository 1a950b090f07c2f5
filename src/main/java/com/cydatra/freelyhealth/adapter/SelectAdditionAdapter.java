/*
 * Lists Addition entries with a name, price and check mark, and tracks which ones are ticked.
 * onBindViewHolder draws the check mark from whether the item is in mSelectedList. A tap toggles
 * the item in that list, redraws the row, then calls onViewClick and updateCount on the listener
 * in that order. Callers read the current choice through getmSelectedList, which returns the live
 * list.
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
import com.cydatra.freelyhealth.model.Addition;

import java.util.ArrayList;
import java.util.List;

/**
 * The additions that can be booked with an order, each with its name, price and a check mark. A
 * tap toggles the addition in the selected list and reports the new count through updateCount.
 */
public class SelectAdditionAdapter extends RecyclerView.Adapter<SelectAdditionAdapter.ViewHolder> {
    public List<Addition> datas = null;
    Context mContext;
    /**
     * Holds the ticked additions. getmSelectedList returns this same list, and nothing in the
     * class clears it, so ticks outlive a change to datas.
     */
    private List<Addition> mSelectedList = new ArrayList<>();
    private OnViewClickLitener mOnViewClickLitener;

    public SelectAdditionAdapter(Context context, List<Addition> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    /**
     * The additions ticked so far, in the order they were ticked.
     */
    public List<Addition> getmSelectedList() {
        return mSelectedList;
    }

    @Override
    public SelectAdditionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_addition, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SelectAdditionAdapter.ViewHolder holder, final int position) {
        final Addition addition = datas.get(position);
        holder.nameTv.setText(addition.getName());
        holder.priceTv.setText("¥" + addition.getPrice());
        // Membership is tested by List.contains, which compares by equals of Addition. A rebound
        // row therefore shows the mark the selected list implies.
        if (mSelectedList.contains(addition)) {
            holder.choiceIv.setImageResource(R.drawable.icon_choiced);
        } else {
            holder.choiceIv.setImageResource(R.drawable.icon_unchoice);
        }
        holder.additionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedList.contains(addition)) {
                    mSelectedList.remove(addition);
                } else {
                    mSelectedList.add(addition);
                }
                // Redraws only this row, so its check mark follows the toggle just made. Without
                // it, the icon would stay as it was last bound.
                notifyItemChanged(position);
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(position);
                    // Runs after onViewClick with the list size after the toggle. With two ticked,
                    // ticking a third reports 3; unticking one of the two reports 1.
                    mOnViewClickLitener.updateCount(mSelectedList.size());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choiceIv)
        ImageView choiceIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.addition_layout)
        RelativeLayout additionLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int pos);

        void updateCount(int count);
    }
}
