/*
 * Shows team search results in a RecyclerView, reusing the doctor search row layout
 * item_search_doctor_list with its name line and hospital line. Each row reads one SearchData, and
 * addDataList swaps in a whole new list and redraws. A tap passes the row's layout view and its
 * item to the listener set by setOnViewClickLitener.
 */
package com.cydatra.freelyhealth.adapter;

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
import com.cydatra.freelyhealth.model.SearchData;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamAdapter extends RecyclerView.Adapter<SearchTeamAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the constructor and by addDataList. The list is shared with the caller rather
     * than copied.
     */
    List<SearchData> datas = new ArrayList<>();
    private OnViewClickLitener mOnViewClickLitener;

    public void setOnViewClickLitener(OnViewClickLitener onViewClickLitener) {
        this.mOnViewClickLitener = onViewClickLitener;
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, SearchData data);
    }

    public SearchTeamAdapter(Context context, List<SearchData> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    /**
     * Despite the name, it replaces the list, and notifyDataSetChanged then rebinds all visible
     * rows from it.
     */
    public void addDataList(List<SearchData> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater comes from the stored context rather than the parent's. attachToRoot stays
        // false so RecyclerView attaches the row.
        View view = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_search_doctor_list, viewGroup, false);
        ViewHolder viewHolder = new SearchTeamAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // An exception while binding, such as an index past the list end, is printed and
        // swallowed, leaving the row partly bound.
        try {
            SearchData data = datas.get(i);
            final String name = data.getName();
            // An empty name clears the text, so a recycled row does not keep its earlier text.
            if (!TextUtils.isEmpty(name))
                viewHolder.nameTv.setText(name);
            else
                viewHolder.nameTv.setText("");
            final String hospital = data.getHname();
            // Visibility is set on both branches because a recycled row keeps the state left by
            // its previous item.
            if (TextUtils.isEmpty(hospital)) {
                viewHolder.hospitalTv.setVisibility(View.GONE);
            } else {
                viewHolder.hospitalTv.setVisibility(View.VISIBLE);
                viewHolder.hospitalTv.setText(hospital);
            }
            viewHolder.hospitalTv.setVisibility(View.GONE);
            // The position i is captured here, so a tap reads datas at that index from whichever
            // list is current when the tap happens.
            viewHolder.searchDoctorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickLitener.onViewClick(viewHolder.searchDoctorLayout, datas.get(i));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.hospitalTv)
        TextView hospitalTv;
        @BindView(R.id.search_doctor_layout)
        RelativeLayout searchDoctorLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
