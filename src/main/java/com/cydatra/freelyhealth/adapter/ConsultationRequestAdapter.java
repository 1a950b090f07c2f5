/*
 * Feeds a RecyclerView with consultation request rows, one per ConsultationRequestInfo in datas.
 * onCreateViewHolder inflates item_consultation_request_list, and the ViewHolder's ButterKnife
 * bind fills its view fields. onBindViewHolder then writes the topic, a time line, an expert line
 * and a status badge, and attaches a click handler that passes the row layout and its model to the
 * listener set through setOnViewClickLitener. The list is shared by reference with the caller and
 * swapped whole by addDataList.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.cydatra.freelyhealth.model.ConsultationMember;
import com.cydatra.freelyhealth.model.ConsultationRequestInfo;
import com.cydatra.medicallib.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultationRequestAdapter extends RecyclerView.Adapter<ConsultationRequestAdapter.ViewHolder> {
    /**
     * The empty list is only a starting value: the constructor and addDataList both replace the
     * reference with the caller's list, which must not be null because getItemCount reads it
     * directly.
     */
    List<ConsultationRequestInfo> datas = new ArrayList<ConsultationRequestInfo>();
    private Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public void setOnViewClickLitener(OnViewClickLitener onViewClickLitener) {
        mOnViewClickLitener = onViewClickLitener;
    }

    /**
     * Receives the clicked row's layout view and its ConsultationRequestInfo; only one listener is
     * held, and each setter call replaces the previous one.
     */
    public interface OnViewClickLitener {
        public void onViewClick(View view, ConsultationRequestInfo doctorModel);
    }

    public ConsultationRequestAdapter(Context context, List<ConsultationRequestInfo> list) {
        this.mContext = context;
        this.datas = list;
    }

    /**
     * Replaces the list rather than appending to it, then redraws every row through
     * notifyDataSetChanged.
     */
    public void addDataList(List<ConsultationRequestInfo> list) {
        this.datas = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Uses mContext's inflater rather than the parent's context; attachToRoot false leaves
        // adding the row to RecyclerView.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_consultation_request_list, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Any exception while binding is caught and printed. The row then
        // keeps whatever a recycled holder showed before.
        try {
            ConsultationRequestInfo model=datas.get(position);
            String name = model.getTopic();
            String id = model.getId();
            // A null status becomes an empty string so the equals checks below never throw; an
            // empty string matches no badge.
            String status = model.getStatus() == null ? "" : model.getStatus();
            String huizhentime = model.getHuizhentime();
            // A null or empty time shows a fixed placeholder; otherwise the text is
            // DateUtil.getmd, getWeekDayStr and getHm of the same value joined by single spaces.
            if(TextUtils.isEmpty(huizhentime)){
                viewHolder.timeTv.setText("时间沟通协调中");
            }else{
                String md = DateUtil.getmd(huizhentime);
                String weekDayStr = DateUtil.getWeekDayStr(huizhentime);
                String hm = DateUtil.getHm(huizhentime);
                String timeStr=md+" "+weekDayStr+" "+hm;
                viewHolder.timeTv.setText(timeStr);

            }
            List<ConsultationMember> members = model.getMembers();
            /**
             *【医生姓名-医院】
             */
            if(members!=null&&members.size()>0){
                ConsultationMember consultationMember = members.get(0);
                String memberName = consultationMember.getName();
                String hname = consultationMember.getHname();
                String memberTitle=memberName+"-"+hname+"等";
                viewHolder.expertIntroductionTv.setText(memberTitle);
            }else{
                String member = model.getMember();
                if(TextUtils.isEmpty(member)){
                    viewHolder.expertIntroductionTv.setText("参会成员沟通协调中");
                }else{
                    viewHolder.expertIntroductionTv.setText(member);
                }

            }



            viewHolder.nameTv.setText(name);

            // Each status is tested on its own. Any value other than 1, 2, 3, 4, 6 or 7 leaves
            // the badge text and icon empty.
            viewHolder.statusTv.setText("");
            // Clearing text and icon first keeps a recycled holder from showing the previous row's
            // badge.
            viewHolder.imageview.setImageDrawable(null);
            // Statuses 1 and 2 share the request1 icon and colour, 6 and 7 share request2 and one
            // colour, 3 uses request2 with its own colour, and 4 uses request3.
            if(status.equals("1")){
                viewHolder.statusTv.setText("待审核");
                viewHolder.statusTv.setTextColor(Color.parseColor("#dd4310"));
                viewHolder.imageview.setImageResource(R.drawable.request1);
            }
            if(status.equals("2")){
                viewHolder.statusTv.setText("待支付");
                viewHolder.statusTv.setTextColor(Color.parseColor("#dd4310"));
                viewHolder.imageview.setImageResource(R.drawable.request1);
            }
            if(status.equals("3")){
                viewHolder.statusTv.setText("待会诊");
                viewHolder.statusTv.setTextColor(Color.parseColor("#67e7ef"));
                viewHolder.imageview.setImageResource(R.drawable.request2);
            }
            if(status.equals("4")){
                viewHolder.statusTv.setText("已完成");
                viewHolder.statusTv.setTextColor(Color.parseColor("#999999"));
                viewHolder.imageview.setImageResource(R.drawable.request3);
            }
            if(status.equals("6")){
                viewHolder.statusTv.setText("会诊中");
                viewHolder.statusTv.setTextColor(Color.parseColor("#4bccbc"));
                viewHolder.imageview.setImageResource(R.drawable.request2);
            }
            if(status.equals("7")){
                viewHolder.statusTv.setText("待完善");
                viewHolder.statusTv.setTextColor(Color.parseColor("#4bccbc"));
                viewHolder.imageview.setImageResource(R.drawable.request2);
            }
            // The listener is rebuilt on each bind and reads datas.get(position) at click time
            // with the position captured here, so it passes whatever the list holds at that index
            // when tapped.
            viewHolder.consultationRequestLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnViewClickLitener.onViewClick(viewHolder.consultationRequestLayout, datas.get(position));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageview)
        ImageView imageview;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.expertIntroductionTv)
        TextView expertIntroductionTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.consultation_request_layout)
        RelativeLayout consultationRequestLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
