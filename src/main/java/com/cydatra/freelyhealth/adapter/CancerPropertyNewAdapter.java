/*
 * Lists CancerProperty entries, each a type heading above content text that collapses to six lines
 * with a load-more control. onBindViewHolder sets the text and then waits for a pre-draw pass to
 * read the laid-out line count, which it stores in lineCountMap by position. Rows listed in
 * selectList, or whose text fits in six lines, show in full. Longer rows are cut to six lines and
 * show loadMore; tapping it records the position in selectList and expands the text.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.CancerProperty;
import com.cydatra.freelyhealth.view.CramWholeLineTextView;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancerPropertyNewAdapter extends RecyclerView.Adapter<CancerPropertyNewAdapter.ViewHolder> {
    public List<CancerProperty> datas = null;
    private String TAG = "CancerPropertyNewAdapter";
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;
    /**
     * Laid-out line count for each position. It is written on the pre-draw pass and read by the
     * loadMore click to restore the full height.
     */
    Map<Integer, Integer> lineCountMap = new HashMap<>();
    /**
     * Positions already expanded, stored as strings such as "3". This class only adds to it, so an
     * expanded row stays expanded when it is bound again.
     */
    List<String> selectList = new ArrayList<>();

    public CancerPropertyNewAdapter(Context context, List<CancerProperty> data) {
        this.mContext = context;
        this.datas = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemIv)
        View itemIv;
        @BindView(R.id.typeTv)
        TextView typeTv;
        @BindView(R.id.contentTv)
        CramWholeLineTextView contentTv;
        @BindView(R.id.loadMore)
        LinearLayout loadMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int postion);

        void onClickItemView(View view, int position, int index);
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public CancerPropertyNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancer_property_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final CancerPropertyNewAdapter.ViewHolder viewHolder, final int position) {
        CancerProperty cancerProperty = datas.get(position);
        final String name = cancerProperty.getType();
        String content = cancerProperty.getContent();
        viewHolder.typeTv.setText(name);
        viewHolder.contentTv.setText(content);

        // getLineCount is meaningful only after the text has been laid out, so the count is read
        // in a pre-draw callback instead of straight after setText.
        viewHolder.contentTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the callback run once; the next bind of this holder
                // registers a new one.
                viewHolder.contentTv.getViewTreeObserver().removeOnPreDrawListener(this);
                Log.i(TAG, "typeTv==" + name + "viewHolder.contentTv.lineCount()==" + viewHolder.contentTv.getLineCount());
                int lineCount = viewHolder.contentTv.getLineCount();
                lineCountMap.put(position, lineCount);
                //如果已经点了 查看更多
                if (selectList.contains("" + position)) {
                    viewHolder.contentTv.setLines(lineCount);
                    viewHolder.loadMore.setVisibility(View.GONE);
                } else {
                    // For example, 9 laid-out lines give setLines(6) and a visible loadMore, and 4
                    // lines give setLines(4) with loadMore hidden. Visibility is set in every
                    // branch because the holder may come from a row in the other state.
                    if (lineCount > 6) {
                        viewHolder.contentTv.setLines(6);
                        viewHolder.loadMore.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.contentTv.setLines(lineCount);
                        viewHolder.loadMore.setVisibility(View.GONE);
                    }
                }
                // Returning false cancels this drawing pass, so the row is first drawn with the
                // line limit just set.
                return false;
            }
        });
        viewHolder.loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map has an entry only after the pre-draw pass has run for this position.
                int lineCount = lineCountMap.get(position);
                // The position is recorded before the conditional expand below, so later binds of
                // this position show the full text.
                selectList.add("" + position);
                if (viewHolder.contentTv.getLineCount() > 6) {
                    viewHolder.contentTv.setLines(lineCount);
                    viewHolder.loadMore.setVisibility(View.GONE);
                }
            }
        });

        LogUtil.i(TAG, "cancerDetails.getName()==" + name + "position==" + viewHolder.contentTv.getLineCount());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
