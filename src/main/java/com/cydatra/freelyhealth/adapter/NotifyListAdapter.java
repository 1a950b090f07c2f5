package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.UserMsg;
import com.cydatra.freelyhealth.view.DragPointView;
import com.cydatra.medicallib.utils.DateFormatUtil;

import java.util.List;

/**
 * Shows one row per UserMsg. A row tap goes to the listener with the position the row was bound
 * at.
 */
public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.ViewHolder> {
    public List<UserMsg> datas = null;
    private String TAG = "NotifyListAdapter";

    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public NotifyListAdapter(Context context, List<UserMsg> datas) {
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
        View view = inflater.inflate(R.layout.item_notify_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        UserMsg userMsg = datas.get(position);
        String msg = userMsg.getMsg();
        viewHolder.notifyTv.setText(msg);

        String status = userMsg.getStatus();
        String createTime = userMsg.getCreatetime();
        String msgType = userMsg.getMsgtype();
        // A null type is turned into "" so the equals checks below simply find no match. Any type
        // other than "1", "2" or "3" leaves notifyStr as it already was.
        if (msgType == null) {
            msgType = "";
        }
        // Types "1" and "2" show the same label.
        if (!TextUtils.isEmpty(msgType) && msgType.equals("1")) {
            viewHolder.notifyStr.setText("会诊消息");
        } else if (!TextUtils.isEmpty(msgType) && msgType.equals("2")) {
            viewHolder.notifyStr.setText("会诊消息");
        } else if (!TextUtils.isEmpty(msgType) && msgType.equals("3")) {
            viewHolder.notifyStr.setText("服务消息");
        }
        // A null or empty create time leaves timeTv unchanged.
        if (!TextUtils.isEmpty(createTime)) {
            String formatTime = DateFormatUtil.getFormatTime(createTime);
            viewHolder.timeTv.setText(formatTime);
        }
        // Status must be non-null here. Only "1" hides the point; every other value shows it.
        if (status.equals("1")) {
            viewHolder.pointNumberTv.setVisibility(View.GONE);
        } else {
            viewHolder.pointNumberTv.setVisibility(View.VISIBLE);
        }
        viewHolder.notifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any row is tapped. The position is the one
                // captured at bind time.
                mOnViewClickLitener.onViewClick(viewHolder.notifyLayout,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // datas must be non-null. The constructor keeps the caller's list itself, so changes to it
        // show up here.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notifyIv)
        ImageView notifyIv;
        @BindView(R.id.pointNumberTv)
        DragPointView pointNumberTv;
        @BindView(R.id.notifyStr)
        TextView notifyStr;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.notifyTv)
        TextView notifyTv;
        @BindView(R.id.lineView)
        View lineView;
        @BindView(R.id.notifyLayout)
        RelativeLayout notifyLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {

        public void onViewClick(View v, int position);

    }
}
