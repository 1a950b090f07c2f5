package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;

import com.cydatra.freelyhealth.model.CancerDetails;

import java.util.List;

/**
 * The diseases a search found, as OncologyKnowledgeAdapter lists them, each shown by the name the
 * search gives it (tname).
 */
public class SearchDisenseAdapter extends OncologyKnowledgeAdapter {

    public SearchDisenseAdapter(Context context, List<CancerDetails> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(final OncologyKnowledgeAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.nameTv.setText(datas.get(position).getTname());
    }
}
