/*
 * Shows a list of name strings as removable chips, whose last item can serve as an add button.
 * setImages copies the list and sets isAdded, which onBindViewHolder uses to draw the final row in
 * the add style while other rows get the delete style. Taps on a row's icon or background go to
 * the OnViewClickLitener with the position and the view that was tapped. addData and removeData
 * edit the held list in place and then refresh the whole list.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 同行专家姓名
 */
public class ExpertNameAdapter extends RecyclerView.Adapter<ExpertNameAdapter.ViewHolder> {

    public List<String> datas = new ArrayList<>();
    private Context mContext;

    /**
     * Threshold for isAdded: with fewer than 50 names, the last row is drawn as the add item.
     */
    private int maxImgCount = 50;

    public ExpertNameAdapter(Context mContext, List<String> datas) {
        this.datas = datas;
        this.mContext = mContext;
        // setImages replaces datas with a copy, so after construction the adapter edits its own
        // list rather than the caller's.
        setImages(datas);
    }

    /**
     * This constructor keeps the caller's list itself and skips setImages, so isAdded stays false
     * and no row gets the add style by its position.
     */
    public ExpertNameAdapter(List<String> info) {
        this.datas = info;
    }

    private OnViewClickLitener mOnViewClickLitener;

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    /**
     * True when the list held fewer than maxImgCount items at the last setImages call; addData and
     * removeData do not update it.
     */
    private boolean isAdded;

    public void setImages(List<String> images) {
        // getItemCount below reads this new copy, so the check is on the size of images, e.g. 3
        // names give 3 < 50 and isAdded becomes true.
        this.datas = new ArrayList<>(images);
        if (getItemCount() < maxImgCount) {
            datas.clear();
            datas.addAll(images);
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public void addData(int pos, String name){
        // pos must lie within 0 to the current size.
        datas.add(pos, name);
        notifyItemInserted(pos);
        // The full refresh after the item notification rebinds every row, so the positions
        // captured in click listeners and the add-styled last row stay current.
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // position must be a valid index; the full refresh then rebinds the later rows with their
        // shifted positions.
        datas.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_expert_name, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final int position = i;
        String name = datas.get(position);
        // With isAdded set, the last row is styled as the add item whatever string it holds, e.g.
        // of 4 names the one at index 3 shows "添加".
        if (isAdded && position == getItemCount() - 1) {
            viewHolder.nameTv.setText("添加");
            viewHolder.nameTv.setTextColor(Color.parseColor("#5ec5de"));
            viewHolder.nameLayout.setBackgroundResource(R.drawable.expert_name_add_bg);
            viewHolder.statusIv.setImageResource(R.drawable.icon_jia);
        } else {
            viewHolder.nameTv.setText(name);
            viewHolder.nameTv.setTextColor(Color.parseColor("#333333"));
            viewHolder.nameLayout.setBackgroundResource(R.drawable.expert_name_delete_bg);
            viewHolder.statusIv.setImageResource(R.drawable.icon_cha);
        }
        // Any row whose text is "添加" is restyled as the add item, even in the middle of the list
        // or when isAdded is false, so a name equal to that string always shows as the add button.
        String name1 = viewHolder.nameTv.getText().toString();
        if (name1.equals("添加")) {
            viewHolder.nameTv.setText("添加");
            viewHolder.nameTv.setTextColor(Color.parseColor("#5ec5de"));
            viewHolder.nameLayout.setBackgroundResource(R.drawable.expert_name_add_bg);
            viewHolder.statusIv.setImageResource(R.drawable.icon_jia);
        }

        viewHolder.statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires a listener set through setmOnViewClickLitener; the view argument lets
                // the caller tell an icon tap from a background tap.
                mOnViewClickLitener.onViewClick(position, viewHolder.statusIv);
            }
        });

        viewHolder.nameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        /**
         * Receives the bound position and either statusIv or nameLayout.
         */
        void onViewClick(int position, View view);
    }
}
