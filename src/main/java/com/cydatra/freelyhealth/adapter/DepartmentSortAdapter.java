/*
 * Lists the department names from a list of DepartmentQueryCriteria. Each row is inflated from
 * item_department_sort, ButterKnife binds its views in ViewHolder, and each bind shows getName of
 * the item at that position. A tap passes both the position and that name to the listener that was
 * set.
 */
package com.cydatra.freelyhealth.adapter;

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
import com.cydatra.freelyhealth.model.DepartmentQueryCriteria;

import java.util.List;

/**
 * The department menu of the team filter: one department name per row. A tap reports the row's
 * position and name.
 */
public class DepartmentSortAdapter extends RecyclerView.Adapter<DepartmentSortAdapter.ViewHolder> {
    /**
     * The list is held by reference and must be non-null, because the count and each bind read it
     * directly.
     */
    public List<DepartmentQueryCriteria> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public DepartmentSortAdapter(Context context, List<DepartmentQueryCriteria> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public DepartmentSortAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_department_sort, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DepartmentSortAdapter.ViewHolder holder, final int position) {
        // The name is read once per bind and held by the click listener. A tap after a change to
        // the list therefore reports the name shown at bind time.
        final String name = datas.get(position).getName();
        holder.nameTv.setText(name);
        // With no listener set, taps do nothing.
        holder.sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(position, name);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of datas at the moment RecyclerView asks for it.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.sort_layout)
        LinearLayout sortLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per created holder; later binds reuse the same views.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int position, String name);
    }
}
