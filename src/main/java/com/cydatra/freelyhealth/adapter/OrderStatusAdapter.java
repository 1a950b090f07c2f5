/*
 * Draws a vertical list of service steps, each with a marker, a connector line and a name. Each
 * ServiceFlow's finish flag picks between a finished icon with grey text and an in-progress icon
 * showing the step's 1-based number. The last row hides its connector.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.ServiceFlow;

import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
    /**
     * Read on every bind and count, so it must not be null once the adapter is attached.
     */
    public List<ServiceFlow> datas = null;

    private Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public OrderStatusAdapter(Context context, List<ServiceFlow> datas) {
        // 初始化数据
        mContext = context;
        this.datas = datas;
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
        View view = inflater.inflate(R.layout.item_order_status, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ServiceFlow serviceFlow = datas.get(position);
        String finish = serviceFlow.getFinish();
        // finish must be non-null. Only "Y" and "N" restyle the row; any other value keeps
        // whatever a recycled holder showed before.
        if (finish.equals("Y")) {
            // Finished steps clear the number, so only the icon shows in the marker.
            viewHolder.pointIv.setText("");
            viewHolder.pointIv.setBackgroundResource(R.drawable.icon_finish);
            // This grey comes from the shared library's resources, not the app's own.
            viewHolder.lineIv.setBackgroundColor(mContext.getResources().getColor(com.cydatra.medicallib.R.color.color_c9));
            viewHolder.statusTv.setTextColor(Color.parseColor("#999999"));
        } else if (finish.equals("N")) {
            viewHolder.pointIv.setBackgroundResource(R.drawable.icon_underway);
            viewHolder.lineIv.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
            // Shows the step number counting from 1; position 2 displays "3".
            viewHolder.pointIv.setText(""+(position+1));
            viewHolder.statusTv.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.statusTv.setText(serviceFlow.getName());
        // The else branch matters because holders are reused: a former last row would otherwise
        // keep its line hidden. INVISIBLE keeps the line's space in the layout.
        if (position == datas.size() - 1) {
            viewHolder.lineIv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.lineIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pointIv)
        TextView pointIv;
        @BindView(R.id.lineIv)
        View lineIv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.statustimeTv)
        TextView statustimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(int position);
    }
}
