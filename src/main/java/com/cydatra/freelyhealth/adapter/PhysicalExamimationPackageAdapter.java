/*
 * Lists groups of treatment goods. Each row shows the group name, a colour strip picked by that
 * name, and a nested three-column grid of the group's goods. Binding a row builds a new grid
 * adapter from the group's services. Taps inside that grid are passed on to this adapter's
 * listener as a group position and an item position. This class calls only onClickItemView, never
 * onViewClick, and the listener has to be set before any grid tap.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.freelyhealth.model.TreatmentGoodsDetails;

import java.util.List;

public class PhysicalExamimationPackageAdapter extends RecyclerView.Adapter<PhysicalExamimationPackageAdapter.ViewHolder> {
    public List<TreatmentGoodsDetails> datas = null;
    private String TAG = "PhysicalExamimationPackageAdapter";
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public PhysicalExamimationPackageAdapter(Context context, List<TreatmentGoodsDetails> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_physical_examination_package_head, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        TreatmentGoodsDetails service = datas.get(position);
        String s = service.getName();
        viewHolder.packageTypeTv.setText(s);
        // Only these four exact names set a colour. Any other name, or an empty one, gets the
        // layout's colour, the first one's, so a recycled row never keeps the previous row's.
        viewHolder.itemIv.setBackgroundColor(Color.parseColor("#92bff7"));
        if(!TextUtils.isEmpty(s)){

            // These are exact string comparisons, so a name with extra spaces or different
            // spelling falls through to the default colour set above.
            if(s.equals("肿瘤筛查")){
                viewHolder.itemIv.setBackgroundColor(Color.parseColor("#92bff7"));
            }else  if(s.equals("轻松上门检")){
                viewHolder.itemIv.setBackgroundColor(Color.parseColor("#7ad2f3"));
            }else  if(s.equals("综合体检")){
                viewHolder.itemIv.setBackgroundColor(Color.parseColor("#72f2cc"));
            }else  if(s.equals("影像单项")){
                viewHolder.itemIv.setBackgroundColor(Color.parseColor("#6fe7ef"));
            }

        }
        List<TreatmentGoods> services = service.getServices();

        // Each bind makes a new layout manager and grid adapter, so a recycled row never keeps the
        // previous group's goods. The cost is that the grid is rebuilt each time the row is bound.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        viewHolder.packageRecyclerView.setLayoutManager(gridLayoutManager);
        PhysicalExaminationGridPackageListAdapter adapter = new PhysicalExaminationGridPackageListAdapter(mContext,services);
        viewHolder.packageRecyclerView.setAdapter(adapter);
        // itemPosition is the index inside this group's grid, while the outer position, captured
        // at this bind, names the group. For example, tapping the second good of the fourth group
        // reports 3 and 1.
        adapter.setmOnViewClickLitener(new PhysicalExaminationGridPackageListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(View view, int itemPosition) {
                // The view passed on is the nested RecyclerView, not the tapped cell.
                mOnViewClickLitener.onClickItemView(viewHolder.packageRecyclerView,position,itemPosition);

            }
        });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Both callbacks share one interface, so a listener must implement both, even though only the
     * grid-item callback is triggered here.
     */
    public interface OnViewClickLitener {
        void onViewClick(View view, int position);

        void onClickItemView(View view, int position,int goodsItemPosition);
    }

    /**
     * Holds the row views, which ButterKnife binds in the constructor. itemIv is the colour strip
     * that onBindViewHolder sets.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemIv)
        View itemIv;
        @BindView(R.id.packageTypeTv)
        TextView packageTypeTv;
        @BindView(R.id.packageTypeLineView)
        View packageTypeLineView;
        @BindView(R.id.packageRecyclerView)
        RecyclerView packageRecyclerView;
        @BindView(R.id.packagelist_layout)
        LinearLayout packagelistLayout;
        @BindView(R.id.lineView)
        View lineView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
