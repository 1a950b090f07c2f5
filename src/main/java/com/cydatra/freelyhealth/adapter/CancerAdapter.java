/*
 * Lists CancerDetails names in a RecyclerView and highlights one row as selected. A caller sets
 * the selected index with setSelectItem. onBindViewHolder paints that row white and every other
 * row light grey, and forwards row taps to the OnViewClickLitener with the position. setSelectItem
 * only stores the index, so the caller must refresh the adapter before the colours change on
 * screen.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.CancerDetails;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class CancerAdapter extends RecyclerView.Adapter<CancerAdapter.ViewHolder> {
    public List<CancerDetails> datas = null;
    private String TAG = "CancerAdapter";
    Context mContext;
    /**
     * -1 matches no position, so until setSelectItem is called every row is grey.
     */
    private int selectItem = -1;
    private OnViewClickLitener mOnViewClickLitener;

    public CancerAdapter(Context context, List<CancerDetails> data) {
        this.mContext = context;
        this.datas = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.cancerLayout)
        LinearLayout cancerLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int postion);
    }

    /**
     * For example, setSelectItem(2) followed by a refresh makes row 2 white and all other rows
     * grey the next time they are bound.
     */
    public void setSelectItem(int position) {
        selectItem = position;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public CancerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancer_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final CancerAdapter.ViewHolder holder, final int position) {
        CancerDetails cancerDetails = datas.get(position);
        // Logs each item's toString every time a row binds.
        LogUtil.d(TAG, "CancerDetails==" + cancerDetails.toString());
        holder.nameTv.setText(cancerDetails.getName());
        holder.cancerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.cancerLayout, position);
            }
        });
        // Both branches set a colour because a reused holder may still have the white background
        // of a row that was selected before.
        if (position == selectItem) {
            holder.cancerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.cancerLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
