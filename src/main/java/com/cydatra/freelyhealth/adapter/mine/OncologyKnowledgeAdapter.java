/*
 * Fills one RecyclerView row per CancerDetails entry with its name and routes taps to an optional
 * OnViewClickLitener. onBindViewHolder is overridable and reads the public datas list.
 * SearchDisenseAdapter relies on this: it calls this method first, then overwrites the name text.
 */
package com.cydatra.freelyhealth.adapter.mine;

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
import com.cydatra.freelyhealth.model.CancerDetails;

import java.util.List;

/**
 * The cancers of the oncology knowledge list by name. A tap and a long tap report the row and its
 * position.
 */
public class OncologyKnowledgeAdapter extends RecyclerView.Adapter<OncologyKnowledgeAdapter.ViewHolder> {
    /**
     * Public so that a subclass or the owner can read the entries. It must be non-null whenever
     * the RecyclerView asks for a count.
     */
    public List<CancerDetails> datas = null;
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public OncologyKnowledgeAdapter(Context context, List<CancerDetails> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public OncologyKnowledgeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so it keeps its layout
        // params; the RecyclerView adds it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oncology_knowledge, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final OncologyKnowledgeAdapter.ViewHolder holder, final int position) {
        holder.nameTv.setText(datas.get(position).getName());
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.layout, position);
                }
            }
        });
        // Once the long tap is reported, returning true consumes it, so the ordinary click does
        // not follow. With no listener, it returns false and the press stays unhandled.
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnViewClickLitener == null) {
                    return false;
                }
                mOnViewClickLitener.onViewLongClick(holder.layout, position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.oncology_layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row layout and the position captured by the bind that set the
     * listener.
     */
    public interface OnViewClickLitener {
        void onViewClick(View view, int position);

        void onViewLongClick(View view, int position);
    }
}
