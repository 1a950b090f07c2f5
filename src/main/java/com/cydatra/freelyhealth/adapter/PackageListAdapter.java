/*
 * Lists treatment packages as selectable tiles and tracks the chosen one in mSelectedList. Binding
 * styles each tile from its isSelect flag ("0" unselected, "1" selected), shortens the name to an
 * A/B/C label and appends the price unless it is "0". A tap on an unselected tile marks it "1",
 * makes it the only entry in mSelectedList and reports the position to the listener. Callers read
 * the selection through getmSelectedList and can reset it with clearSelectData.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.medicallib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.ViewHolder> {
    public List<TreatmentPackage> datas = new ArrayList<>();

    private Context mContext;
    private OnViewClickLitener mOnViewClickLitener;
    /**
     * Every add in this class comes right after a clear, so this code leaves it holding at most
     * one package.
     */
    private ArrayList<TreatmentPackage> mSelectedList = new ArrayList<>();


    public PackageListAdapter(Context context, List<TreatmentPackage> datas) {
        // 初始化数据
        this.datas = datas;
        this.mContext = context;
    }

    /**
     * mContext stays null here; onBindViewHolder reads resources from the item view's context
     * whenever isSelect is "0" or "1".
     */
    public PackageListAdapter(ArrayList<TreatmentPackage> list) {
        // 初始化数据
        this.datas = list;
    }

    /**
     * Takes the caller's list by reference and rebinds all rows. mSelectedList is left untouched.
     */
    public void addDataList(List<TreatmentPackage> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void clearSelectData() {
        if (mSelectedList != null) {
            mSelectedList.clear();
        }
    }

    /**
     * Returns the live list, not a copy, so a later bind or tap changes what the caller holds.
     */
    public ArrayList<TreatmentPackage> getmSelectedList() {
        return mSelectedList;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.item_package_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final TreatmentPackage treatmentPackage = datas.get(position);
        String pays = treatmentPackage.getPays();
        String packageName = treatmentPackage.getName();
        String isSelect = treatmentPackage.getIsSelect();
        // An empty or unrecognised flag skips both branches, keeping the background and colour
        // from the holder's previous item.
        if (!TextUtils.isEmpty(isSelect) && isSelect.equals("0")) {
            viewHolder.packageNameTv.setBackgroundResource(R.drawable.icon_package_unselect);
            viewHolder.packageNameTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_666666));
        } else if (!TextUtils.isEmpty(isSelect) && isSelect.equals("1")) {
            viewHolder.packageNameTv.setBackgroundResource(R.drawable.icon_package_select);
            viewHolder.packageNameTv.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_main_bg));
            // Binding a row marked "1" makes it the selection. If several rows are "1", the last
            // one bound wins.
            mSelectedList.clear();
            mSelectedList.add(treatmentPackage);
        }
        // The checks run in order and are case-sensitive: "Plan B" has no uppercase A, so it
        // becomes B套餐, while a name containing both A and B becomes A套餐. packageName must be
        // non-null.
        if (packageName.contains("A")) {
            packageName = "A套餐";
        } else if (packageName.contains("B")) {
            packageName = "B套餐";
        } else if (packageName.contains("C")) {
            packageName = "C套餐";
        }
        // Only prices containing a dot go through getFormatPrice. For example, "30" is used as is,
        // giving "A套餐30".
        if (pays.contains(".")) {
            pays = StringUtil.getFormatPrice(pays);
        }
        String name;
        // A price of exactly "0" shows the label alone, e.g. "A套餐".
        if (pays.equals("0")) {
            name = packageName;
        } else {
            name = packageName + pays;
        }
        viewHolder.packageNameTv.setText(name);
        viewHolder.packageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only moves a tile from "0" to "1"; tapping a selected tile does not
                // deselect it. Other items' flags and tiles are not reset here, and only this
                // tile's background changes until the rows are rebound.
                TreatmentPackage treatmentPackage1 = datas.get(position);
                if (treatmentPackage1.getIsSelect().equals("0")) {
                    mSelectedList.clear();
                    treatmentPackage1.setIsSelect("1");
                    mSelectedList.add(treatmentPackage1);
                    viewHolder.packageNameTv.setBackgroundResource(R.drawable.icon_package_select);
                }
                // Called on every tap, including taps on already-selected tiles, so a listener
                // must be set first.
                mOnViewClickLitener.onViewClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The views are found directly with findViewById, so no generated binding class is involved.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView packageNameTv;
        FrameLayout packageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            packageNameTv = (TextView) itemView.findViewById(R.id.package_name_tv);
            packageLayout = (FrameLayout) itemView.findViewById(R.id.package_layout);
        }
    }

    public interface OnViewClickLitener {
        public void onViewClick(int position);
    }
}
