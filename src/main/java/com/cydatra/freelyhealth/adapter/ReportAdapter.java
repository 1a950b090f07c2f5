/*
 * Lists ReportDetails entries in a RecyclerView, one item_history_report_list row each, showing
 * the tjjg text and the creation time. The constructor supplies the starting list and a Context
 * whose inflater builds each row, and addDataList swaps in a new list and refreshes every row.
 * Taps on the row and on the next icon both go to the OnViewClickLitener with the tapped view and
 * the item at that position.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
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
import com.cydatra.freelyhealth.model.ReportDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史报告适配器
 */

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder>{
  private Context mContext;

  private OnViewClickLitener mOnViewClickLitener;

  public void setOnViewClickLitener(OnViewClickLitener  onViewClickLitener) {
     this.mOnViewClickLitener = onViewClickLitener;
  }

  /**
   * Package-private and replaced wholesale by the constructor and addDataList; its size is what
   * getItemCount reports.
   */
  List<ReportDetails> datas = new ArrayList<ReportDetails>();

  public ReportAdapter(Context context,List<ReportDetails> datas) {
    mContext = context;
    this.datas = datas;
  }

  /**
   * Replaces the list rather than appending to it. notifyDataSetChanged then makes RecyclerView
   * rebind all visible rows against the new list.
   */
  public void addDataList(List<ReportDetails> datas) {
    this.datas = datas;
    notifyDataSetChanged();
  }


  @Override
  public int getItemCount() {
    return datas.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Inflation uses the constructor's Context rather than the parent's, so that Context must be
    // non-null before the first row is created.
    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View convertView = inflater.inflate(R.layout.item_history_report_list, viewGroup,false);
    ViewHolder viewHolder = new ViewHolder(convertView);

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
    // Any exception while binding is caught and printed, so a bad item skips the rest of that
    // row's binding instead of stopping the list.
    try {
      final ReportDetails item = datas.get(position);

      viewHolder.nameTv.setText(item.getTjjg());
      viewHolder.timeTv.setText(item.getCreatetime());


      viewHolder.historyReportLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The item is read from datas at click time, so after addDataList the click reports
          // whatever entry now sits at the captured position.
          mOnViewClickLitener.onViewClick(viewHolder.historyReportLayout, datas.get(position));
        }
      });

      viewHolder.nextIv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnViewClickLitener.onViewClick(viewHolder.nextIv, datas.get(position));
        }
      });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  public static class ViewHolder extends RecyclerView.ViewHolder { 

    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.report_layout)
    LinearLayout reportLayout;
    @BindView(R.id.nextIv)
    ImageView nextIv;
    @BindView(R.id.history_report_layout)
    RelativeLayout historyReportLayout;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this,view);
    }
  }


  public interface OnViewClickLitener {
    void onViewClick(View view, ReportDetails details);
  }
}
