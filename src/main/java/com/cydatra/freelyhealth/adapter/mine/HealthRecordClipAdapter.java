/*
 * Lists MedicalRecordClip entries by label with a selection mark and an edit action, and forwards
 * taps and long presses to one listener. The list is given in the constructor, and
 * onCreateViewHolder inflates item_health_record_clip. The ViewHolder binds its views through
 * ButterKnife. onBindViewHolder sets the mark and the label and attaches three handlers that pass
 * the touched view and the row position.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.MedicalRecordClip;

import java.util.List;

/**病历夹
 *
 */

public class HealthRecordClipAdapter extends RecyclerView.Adapter<HealthRecordClipAdapter.ViewHolder> {

    public List<MedicalRecordClip> datas = null;
    private String TAG = "HealthRecordClipAdapter";

    Context mContext;

    public HealthRecordClipAdapter(Context context, List<MedicalRecordClip> datas) {
        mContext = context;
        this.datas = datas;
    }


    /**
     * All three handlers use this without a null check, so it must be set, with both interface
     * methods implemented, before rows can be touched.
     */
    private OnViewClickLitener mOnViewClickLitener;
    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }
    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_health_record_clip, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {


        MedicalRecordClip clip = datas.get(position);
        // Any non-empty isSelect string shows the mark. INVISIBLE rather than GONE keeps the
        // mark's space, so labels stay aligned between marked and unmarked rows.
        if (TextUtils.isEmpty(clip.getIsSelect())) {
            viewHolder.choiceIv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.choiceIv.setVisibility(View.VISIBLE);
        }
        viewHolder.nameTv.setText(clip.getLable());
        // The handlers are set again on every bind, so a recycled holder reports the position it
        // now shows.
        viewHolder.EditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.EditTv,position);
            }
        });

        viewHolder.healthRecordClipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(viewHolder.healthRecordClipLayout,position);
            }
        });
        viewHolder.healthRecordClipLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mOnViewClickLitener.onViewLongClick(viewHolder.healthRecordClipLayout,position);
                // Returning true consumes the long press, so the row's click handler does not also
                // fire when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.choiceIv)
        ImageView choiceIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.EditTv)
        TextView EditTv;
        @BindView(R.id.health_record_clip_layout)
        LinearLayout healthRecordClipLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onViewClick receives either the edit text or the row layout, so the caller can tell the two
     * apart by the view.
     */
    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
        void onViewLongClick(View view, int position);
    }
}
