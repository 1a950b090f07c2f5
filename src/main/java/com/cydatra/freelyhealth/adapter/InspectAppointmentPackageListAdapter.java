/*
 * Lists TreatmentPackage entries as selectable packages with a name, a check time, a price and a
 * choice icon. onBindViewHolder shortens certain names, formats prices that contain a decimal
 * point, and picks the icon from the entry's isSelect flag. A tap on a row calls the listener and,
 * if that entry was unselected, marks it "1" and makes it the only member of mSelectedList. The
 * caller reads the choice through getmSelectedList, resets it with clearSelectData, or swaps the
 * data with addDataList.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.TreatmentPackage;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectAppointmentPackageListAdapter extends RecyclerView.Adapter<InspectAppointmentPackageListAdapter.ViewHolder> {

    /**
     * The constructor and addDataList replace this with the caller's list itself.
     */
    public List<TreatmentPackage> datas = new ArrayList<>();
    private Context mContext;
    /**
     * Holds at most one package, because each new selection clears it before adding.
     */
    private ArrayList<TreatmentPackage> mSelectedList = new ArrayList<>();

    public InspectAppointmentPackageListAdapter(Context context, List<TreatmentPackage> data){
        this.datas = data;
        this.mContext = context;
    }

    /**
     * Swaps in the new list and rebinds every row; mSelectedList is left as it was.
     */
    public void addDataList(List<TreatmentPackage> data){
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * Empties the selection list but leaves the isSelect flags of the packages unchanged.
     */
    public void clearSelectData(){
        if(mSelectedList != null) {
            mSelectedList.clear();
        }
    }
    public ArrayList<TreatmentPackage> getmSelectedList() {
        return mSelectedList;
    }

    private OnViewClickLitener mOnViewClickLitener;

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_inspect_appointment_package_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        TreatmentPackage tp = datas.get(position);
        String pays = tp.getPays();
        String name = tp.getName();
        String checkTimeInfo = tp.getCheckTimeInfo();
        String isSelect = tp.getIsSelect();
        // "0" shows the unchosen icon and "1" the chosen one; any other value, empty or null,
        // leaves the icon from the holder's previous row.
        if(!TextUtils.isEmpty(isSelect) && isSelect.equals("0")){
            viewHolder.choiceIv.setImageResource(R.drawable.icon_pay_unchoiced);
        } else if(!TextUtils.isEmpty(isSelect) && isSelect.equals("1")){
            viewHolder.choiceIv.setImageResource(R.drawable.icon_pay_choiced);
        }

        // The checks run in order and the first match wins; any other name containing a capital C
        // is shown as "C套餐", and names matching none of the three are shown unchanged.
        if(name.contains("无痛肠/胃镜（普通）")){
            name = "普通检查套餐";
        } else if(name.contains("无痛肠/胃镜（VIP）")){
            name = "VIP检查套餐";
        } else if(name.contains("C")){
            name = "C套餐";
        }
        // Only prices containing a decimal point go through StringUtil.getFormatPrice;
        // whole-number strings are shown as given.
        if (pays.contains(".")) {
            pays = StringUtil.getFormatPrice(pays);
        }
        viewHolder.packageTimeTv.setText("检查时间:"+checkTimeInfo);
        viewHolder.packageNameTv.setText(name);
        viewHolder.priceTv.setText(pays);
        // The handler rereads datas at the captured position instead of using tp, so it acts on
        // whatever entry sits there when the row is tapped.
        viewHolder.packageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.i("TEST", "onClick");
                // The listener is called before the selection changes, and it must first be set
                // through setOnViewClickLitener.
                mOnViewClickLitener.onViewClick(position);
                TreatmentPackage tps = datas.get(position);
                // A tap on a package that is already selected changes nothing, and other packages
                // keep their own isSelect value while the list is cleared.
                if (tps.getIsSelect().equals("0")) {
                    mSelectedList.clear();
                    tps.setIsSelect("1");
                    mSelectedList.add(tps);
                    // Only this row's icon is updated directly; other rows change only when they
                    // are rebound.
                    viewHolder.choiceIv.setImageResource(R.drawable.icon_pay_choiced);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife fills these fields by id when the holder is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.package_name_tv)
        TextView packageNameTv;
        @BindView(R.id.package_time_tv)
        TextView packageTimeTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.choice_iv)
        ImageView choiceIv;
        @BindView(R.id.package_layout)
        RelativeLayout packageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * recyclerview监听
     */
    public interface OnViewClickLitener{
        /**
         * Called with the bind-time position on every row tap, whether or not the selection
         * changes.
         */
        void onViewClick(int position);
    }

}
