/*
 * Lists City objects from datas as rows that show only the city name. onCreateViewHolder inflates
 * the row layout, and onBindViewHolder writes the name, logs the city and attaches a click
 * handler. Each tap on a row forwards the row layout and its bind-time position to the
 * OnViewClickLitener set through setmOnViewClickLitener.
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
import com.cydatra.freelyhealth.model.City;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    Context mContext;
    /**
     * Shared with the caller and read on every bind and count, so it must be non-null before the
     * RecyclerView asks for items.
     */
    public List<City> datas = null;
    private String TAG = "CityAdapter";

    public CityAdapter(Context context, List<City> cityList) {
        this.mContext = context;
        this.datas = cityList;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    private OnViewClickLitener mOnViewClickLitener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        City city = datas.get(i);
        // Logs on every bind, so scrolling repeats an entry for each row that comes into view.
        LogUtil.d(TAG,"City=="+city.toString());

        viewHolder.nameTv.setText(city.getName());

       //点击事件
        viewHolder.cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reports the position captured at bind time, and
                // setmOnViewClickLitener must have been called before a row is tapped.
                mOnViewClickLitener.onViewClick(viewHolder.cityLayout,i);
            }
        });



    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.cityLayout)
        LinearLayout cityLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }


    /**
     * RecyclerView的点击监听接口
     */
    public interface OnViewClickLitener {
        /**
         * Receives the row layout and its position.
         */
        void onViewClick(View view, int position);
    }
}
