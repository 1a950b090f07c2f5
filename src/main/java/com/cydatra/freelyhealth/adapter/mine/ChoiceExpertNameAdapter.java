/*
 * Feeds a RecyclerView with name strings shown as removable tags, where the final row can instead
 * be drawn as an add tile. setImages decides whether that tile mode is on, and onBindViewHolder
 * styles each row from that flag and from the row's text. Every click on a tag's icon or body goes
 * to one OnViewClickLitener with its position. The datas list is shared by the binding, count and
 * insert/remove methods, and the listener must be set before any row is clicked.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoiceExpertNameAdapter extends
        RecyclerView.Adapter<ChoiceExpertNameAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The backing list. The two-argument constructor replaces it with a copy made in setImages,
     * while the one-argument constructor keeps the caller's list.
     */
    public List<String> datas = new ArrayList<>();
    private int maxImgCount = 50;

    /**
     * When true, the item at the last index is drawn as the "添加" tile instead of as a name.
     */
    private boolean isAdded;

    private OnViewClickLitener mOnViewClickLitener;

    @BindView(R.id.nameLayout)
    FrameLayout nameLayout;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.statusIv)
    ImageView statusIv;

    public ChoiceExpertNameAdapter(Context context, List<String> datas) {
        this.datas = datas;
        this.mContext = context;
        LogUtil.d("ChoiceExpertNameAdapter", "datas.SIZE===" + datas.size());

        setImages(datas);
    }

    /**
     * This constructor skips setImages, so isAdded stays false, no row is drawn as the add tile,
     * and mContext stays null.
     */
    public ChoiceExpertNameAdapter(List<String> datas) {
        this.datas = datas;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }


    public void setImages(List<String> data) {
        // Example: with 3 names, getItemCount() is 3, which is under maxImgCount of 50, so isAdded
        // becomes true and the entry at index 2 shows as "添加". With 50 or more names, isAdded
        // stays false. The clear/addAll leaves the same contents.
        datas = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            datas.clear();
            datas.addAll(data);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 添加数据集
     */
    public void addData(int position, String s) {
        // isAdded is not recomputed here or in removeData, so inserts or removals that cross
        // maxImgCount keep the earlier mode.
        datas.add(position, s);
        notifyItemInserted(position);
        // The full refresh rebinds every row, so the click listeners pick up the shifted positions
        // they captured.
        notifyDataSetChanged();
    }

    /**
     * 移除数据集
     */
    public void removeData(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choice_expert_name, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        String name = datas.get(position);
        LogUtil.d("ChoiceExpertNameAdapter", "name===" + name);

        // Each branch sets the same set of properties, so a recycled holder never keeps the other
        // row style.
        if (isAdded && position == getItemCount() - 1) {
            viewHolder.nameTv.setText("添加");
            viewHolder.nameTv.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.nameTv.setBackground(null);
            viewHolder.nameLayout.setBackgroundResource(R.drawable.choice_expert_name_add_bg);
            viewHolder.statusIv.setImageResource(R.drawable.icon_jia);
            viewHolder.statusIv.setBackground(null);
            viewHolder.statusIv.setVisibility(View.GONE);
        } else {
            viewHolder.nameTv.setText(name);
            viewHolder.nameTv.setTextColor(Color.parseColor("#FF666666"));

            // Restores the backgrounds captured when the holder was built, undoing the nulls the
            // add branch may have left on a recycled row.
            viewHolder.nameTv.setBackground(viewHolder.nameTvBg);
            viewHolder.nameLayout.setBackground(viewHolder.nameLayoutBg);
            viewHolder.statusIv.setImageResource(R.drawable.icon_cha);
            viewHolder.statusIv.setBackground(viewHolder.statusIvBg);
            viewHolder.statusIv.setVisibility(View.VISIBLE);
        }

        // Any row whose text is "添加" gets the add styling even when isAdded is false, including a
        // data entry with exactly that name.
        String tagName = viewHolder.nameTv.getText().toString();
        if (tagName.equals("添加")) {
            viewHolder.nameTv.setText("添加");
            viewHolder.nameTv.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.nameTv.setBackground(null);
            viewHolder.nameLayout.setBackgroundResource(R.drawable.choice_expert_name_add_bg);
            viewHolder.statusIv.setImageResource(R.drawable.icon_jia);
            viewHolder.statusIv.setBackground(null);
            viewHolder.statusIv.setVisibility(View.GONE);
        }

        viewHolder.statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, and the view argument lets the
                // listener tell an icon click from a body click.
                mOnViewClickLitener.onViewClick(position, viewHolder.statusIv);
            }
        });

        viewHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(position, viewHolder.nameLayout);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.statusIv)
        ImageView statusIv;
        @BindView(R.id.nameLayout)
        FrameLayout nameLayout;

        Drawable nameTvBg;
        Drawable statusIvBg;
        Drawable nameLayoutBg;

        /**
         * The backgrounds are read after ButterKnife.bind, because that call is what sets the view
         * fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            nameTvBg = nameTv.getBackground();
            statusIvBg = statusIv.getBackground();
            nameLayoutBg = nameLayout.getBackground();
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int position, View view);
    }
}
