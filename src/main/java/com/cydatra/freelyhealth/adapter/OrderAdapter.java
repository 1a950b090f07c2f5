/*
 * Shows a list of orders in a RecyclerView, one inflated row per Order. The adapter keeps the list
 * by reference, and addDataList swaps in a new one and redraws every row. onBindViewHolder fills
 * the texts and picks the status label, colour and button caption from the order's type and status
 * codes. Taps on the row or its button go to a single listener, together with the view that was
 * tapped and the order at that position.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Order;
import com.cydatra.medicallib.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

  /**
   * The click handlers call this without checking it first, so it has to be set before any row can
   * be tapped.
   */
  private OnViewClickLitener mOnViewClickLitener;

  public void setOnViewClickLitener(OnViewClickLitener ml){
    mOnViewClickLitener = ml;
  }

  List<Order> datas = new ArrayList<>();
  private Context mContext;

  public OrderAdapter(Context context, List<Order> datas) {
    mContext = context;
    this.datas = datas;
  }

  /**
   * Replaces the list reference rather than copying it, then rebinds every visible row.
   */
  public void addDataList(List<Order> datas) {
    this.datas = datas;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return datas.size();
  }

  @Override
  public OrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // Inflates with the adapter's own context, not the parent's. Passing false for attach lets
    // RecyclerView add the row itself.
    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.item_order_list, viewGroup, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
    // Any exception while binding is only printed. The row then
    // keeps whatever was set before it was thrown.
    try {
      final Order order = datas.get(position);
      String orderType = order.getType();
      // This caption is set before the status switch, so for a named order the switch can
      // overwrite it: type "2" with status "1" ends up showing 立即支付.
      if ("2".equals(orderType)) {
        viewHolder.leftBtn.setText("查看详情");
      }
      // When the name is empty, the whole status block is skipped, and a recycled row keeps its
      // previous title, price and status.
      if (!TextUtils.isEmpty(order.getName())) {
        viewHolder.serverTypeNameTv.setText(order.getName());

        viewHolder.serverObjectTv.setText("服务对象:" + order.getPatientname() + "（" + StringUtil.getEncryptPhoneNumber(order.getPatientphone()) + ")");
        viewHolder.priceTv.setText("¥" + order.getSumprice());
        String status = order.getStatus();
        String orderStatus = "";
        // A null status is mapped to "" so the switch cannot throw. An unknown code leaves the
        // label empty and keeps the colour and caption from an earlier bind.
        switch(status == null ? "" : status) {
          case "1": {
            orderStatus = "待支付";
            viewHolder.orderStatusTv.setTextColor(Color.parseColor("#dd4310"));
            viewHolder.leftBtn.setText("立即支付");
            // This is the only case that sets the button's visibility. The other codes leave it as
            // it was.
            viewHolder.leftBtn.setVisibility(View.VISIBLE);
            break;
          }
          case "2": {
            viewHolder.orderStatusTv.setTextColor(Color.parseColor("#4bccbc"));
            orderStatus = "进行中";
            viewHolder.leftBtn.setText("查看进度");
            break;
          }
          case "3": {
            viewHolder.orderStatusTv.setTextColor(Color.parseColor("#999999"));
            orderStatus = "已完成";
            viewHolder.leftBtn.setText("查看详情");
            break;
          }
          case "4": {
            viewHolder.orderStatusTv.setTextColor(Color.parseColor("#999999"));
            orderStatus = "已取消";
            viewHolder.leftBtn.setText("查看详情");
            break;
          }
          case "5": {
            viewHolder.orderStatusTv.setTextColor(Color.parseColor("#4bccbc"));
            orderStatus = "退款中";
            viewHolder.leftBtn.setText("查看详情");
            break;
          }
          case "6": {
            orderStatus = "待补缴";
            viewHolder.orderStatusTv.setTextColor(Color.parseColor("#dd4310"));
            viewHolder.leftBtn.setText("立即补缴");
            break;
          }
        }
        viewHolder.orderStatusTv.setText(orderStatus);
      }
      // Type "3" replaces the patient-and-masked-phone text with getHzname, whatever the name
      // check above did.
      if ("3".equals(orderType)) {
        viewHolder.serverObjectTv.setText("服务对象:" + order.getHzname());
      }

      viewHolder.orderLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The order is read from datas when the tap happens, using the position captured at bind
          // time.
          mOnViewClickLitener.onViewClick(viewHolder.orderLayout, datas.get(position));
        }
      });
      viewHolder.leftBtn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mOnViewClickLitener.onViewClick(viewHolder.leftBtn, datas.get(position));
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Its fields are filled by ButterKnife.bind, which uses the generated _ViewBinding class for
   * this holder.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.serverTypeNameTv)
    TextView serverTypeNameTv;
    @BindView(R.id.serverObjectTv)
    TextView serverObjectTv;
    @BindView(R.id.dateTv)
    TextView dateTv;
    @BindView(R.id.priceTv)
    TextView priceTv;
    @BindView(R.id.leftBtn)
    Button leftBtn;
    @BindView(R.id.orderlineView)
    View orderlineView;
    @BindView(R.id.orderLayout)
    RelativeLayout orderLayout;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * One callback serves both the row and the button. The view argument tells the listener which
   * one was tapped.
   */
  public interface OnViewClickLitener{
    void onViewClick(View view, final Order order);
  }
}
