/*
 * Lists CityInfo entries by city name and shows a location badge on entries flagged as located.
 * Taps on each row's cityLayout go to one OnViewClickLitener with the row position. The datas list
 * is held by reference and read directly by getItemCount and onBindViewHolder.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.CityInfo;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    Context mContext;
    public List<CityInfo> datas = null;
    private String TAG = "CityAdapter";

    private OnViewClickLitener mOnViewClickLitener;
    private int selectItem = -1;// 选择的item
    public CityAdapter(Context context, List<CityInfo> datas) {
        // The list is kept by reference, so changes the caller makes need a notify call on this
        // adapter before they show.
        this.mContext = context;
        this.datas = datas;
    }

    public void setSelectItem(int selectItem)
    {
        this.selectItem = selectItem;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_province_city_list, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        CityInfo cityInfo = datas.get(position);
        LogUtil.d(TAG, "cityInfo==" + cityInfo.toString());
        viewHolder.nameTv.setText(cityInfo.getCity());
        String isLocation = cityInfo.getIslocation();
        // Only an islocation value of exactly "1" shows the badge; null, empty or any other value
        // hides it. GONE removes the badge from the layout so the name takes its place.
        if (!TextUtils.isEmpty(isLocation) && isLocation.equals("1")) {
            viewHolder.locationTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.locationTv.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row reports its current position. The
        // listener must be set before the first tap.
        viewHolder.cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickLitener.onViewClick(viewHolder.cityLayout, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.nameTv)
        TextView nameTv;

        @BindView(R.id.cityLayout)
        FrameLayout cityLayout;
        @BindView(R.id.location_tv)
        TextView locationTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public interface OnViewClickLitener {
        void onViewClick(View view, int position);

    }
}
