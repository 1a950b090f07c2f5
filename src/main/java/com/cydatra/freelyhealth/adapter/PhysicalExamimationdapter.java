/*
 * Shows treatment goods in two row styles, split by list position. Rows in the first half use the
 * image, title and description layout, and the rest use a name-only layout. getItemViewType picks
 * the style, onCreateViewHolder inflates the matching layout and holder class, and
 * onBindViewHolder checks the holder's class to fill it from the same list entry. Both styles
 * report taps to one listener with the row position, and that listener has to be set before any
 * row is tapped.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.TreatmentGoods;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PhysicalExamimationdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor argument replaces this empty list. getItemCount also treats a null list as
     * empty.
     */
    public List<TreatmentGoods> datas = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private OnViewClickLitener mOnViewClickLitener;

    public PhysicalExamimationdapter(Context context, List<TreatmentGoods> treatmentInfos) {
        this.datas = treatmentInfos;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    /**
     * Integer division puts the middle row of an odd count in the second half. With 5 items, 5 / 2
     * = 2, so positions 0 and 1 get type 1 and positions 2 to 4 get type 2. With a single item, 1
     * / 2 = 0, so that row is type 2.
     */
    @Override
    public int getItemViewType(int position) {
        // first half uses type 1, the rest type 2
        return position < datas.size() / 2 ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any type other than 1 gets the second layout. That covers the only two values
        // getItemViewType returns.
        if (viewType == 1) {
            //创建条目view
            View view = mLayoutInflater.inflate(R.layout.item_tumour_treatment, parent, false);
            holder = new Item1ViewHolder(view);
        } else {
            //创建条目view 不同类型的条目，布局有可能相同
            View view = mLayoutInflater.inflate(R.layout.item_layout_2, parent, false);
            holder = new Item2ViewHolder(view);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder's class decides how the row is bound, not the view type. The two always match
        // because each type is always given the same holder class.
        if (holder instanceof Item1ViewHolder) {
            final TreatmentGoods treatmentGoods = datas.get(position);
            String tuber = treatmentGoods.getImagepath();
            // With no image path, the image view is cleared.
            if(!TextUtils.isEmpty(tuber)){
                Uri uri = Uri.parse(tuber);
                ((Item1ViewHolder) holder).imageView.setImageURI(uri);
            } else {
                ((Item1ViewHolder) holder).imageView.setImageURI((Uri) null);
            }

            ((Item1ViewHolder) holder).titleTv.setText(treatmentGoods.getName());
            ((Item1ViewHolder) holder).contentTv.setText(treatmentGoods.getDes());
            LogUtil.d("adapter===", "position==" + position + "   treatmentGoods.getName()==" + treatmentGoods.getName());

            ((Item1ViewHolder) holder).tumor_treatment_Layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both row styles send their clicked container and the position captured at
                    // bind time.
                    mOnViewClickLitener.onViewClick(((Item1ViewHolder) holder).tumor_treatment_Layout, position);
                }
            });

        } else if (holder instanceof Item2ViewHolder) {
            ((Item2ViewHolder) holder).goodsNameTv1.setText(datas.get(position).getName());

            ((Item2ViewHolder) holder).layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnViewClickLitener.onViewClick(((Item2ViewHolder) holder).layout1, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }

    public enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }

    /**
     * Holds the views of the first-half layout, found by id once when the holder is made.
     * findViewById returns null for any id the inflated layout lacks.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        public RelativeLayout tumor_treatment_Layout;
        public TextView titleTv;
        public TextView contentTv;
        public SimpleDraweeView imageView;

        public Item1ViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
            contentTv = (TextView) view.findViewById(R.id.contentTv);
            imageView = (SimpleDraweeView) view.findViewById(R.id.imageview);
            tumor_treatment_Layout = (RelativeLayout) view.findViewById(R.id.tumor_treatment_Layout);

        }
    }

    /**
     * Holds the second-style row's name text and its clickable container, both found by id when
     * the holder is made.
     */
    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        TextView goodsNameTv1;
        LinearLayout layout1;

        public Item2ViewHolder(View itemView) {
            super(itemView);
            goodsNameTv1 = (TextView) itemView.findViewById(R.id.goodsNameTv1);
            layout1 = (LinearLayout) itemView.findViewById(R.id.layout1);

        }
    }
}
