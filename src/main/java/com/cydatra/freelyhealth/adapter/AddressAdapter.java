/*
 * Feeds a list of Address records to a RecyclerView, with one item_address_list row for each
 * record. onCreateViewHolder inflates a row and binds its views through ButterKnife.
 * onBindViewHolder fills in the name and address text and sets the row's click handler, and
 * getItemCount reports the list size. Row taps go to the OnViewClickLitener set through
 * setmOnViewClickLitener, along with the row's position.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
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
import com.cydatra.freelyhealth.model.Address;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    /**
     * Public and held by reference, not copied. onBindViewHolder and getItemCount read it on every
     * call, so it must be non-null before the list lays out.
     */
    public List<Address> datas = null;
    private String TAG = "AddressAdapter";
    Context mContext;
    private OnViewClickLitener mOnViewClickLitener;

    public AddressAdapter(Context context, List<Address> data) {
        this.mContext = context;
        this.datas = data;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.choiceIv)
        ImageView choiceIv;
        @BindView(R.id.addressTv)
        TextView addressTv;
        @BindView(R.id.addressLayout)
        RelativeLayout addressLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds AddressAdapter$ViewHolder_ViewBinding by the holder's class
            // name and fills the four fields from it.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int postion);
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final AddressAdapter.ViewHolder holder, final int position) {
        Address address = datas.get(position);
        holder.addressTv.setText(address.getAddress());
        holder.nameTv.setText(address.getName());
        // Set a listener before any row can be tapped, because onClick calls it with no null
        // check. position is the value captured when this row was bound.
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.addressLayout, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
