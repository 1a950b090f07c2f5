/*
 * Lists Coupon entries for the user to pick from, one item_choice_coupon_list row each. The
 * constructor's type string, kept as available, picks the row style: "1" styles each coupon by its
 * own type, while "0" draws every coupon in the used-ticket look. The couponID given at
 * construction marks the row with the same id with a check icon. A tap on a row's coupon_layout is
 * forwarded with its position to the OnViewClickLitener set through the setter.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.medicallib.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ChoiceCouponListAdapter extends RecyclerView.Adapter<ChoiceCouponListAdapter.ViewHolder> {
    public List<Coupon> datas = null;
    Context mContext;
    private String TAG = "ChoiceCouponListAdapter";
    /**
     * Empty means no row shows the check icon.
     */
    private String selectCouponID = "";
    /**
     * Compared with "1" and "0" on every bind, so it must not be null. Any other value skips both
     * styling branches.
     */
    private String available = "";
    /**
     * Defaults to 0. While it is 0, onBindViewHolder hides statusTv.
     */
    private int type;

    public ChoiceCouponListAdapter(Context mContext, String type, String couponID, List<Coupon> data) {
        selectCouponID = couponID;
        this.mContext = mContext;
        this.datas = data;
        available = type;
    }

    /**
     * Bound to clicks on priceTv and couponLayout by ChoiceCouponListAdapter_ViewBinding.
     */
    @OnClick({R.id.priceTv, R.id.couponLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.priceTv:
                break;
            case R.id.couponLayout:
                break;
        }
    }

    /**
     * Invoked from row clicks without a null check, so it must be set before rows can be tapped.
     */
    private OnViewClickLitener mOnViewClickLitener;

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_choice_coupon_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This type is still the int field. The String local of the same name declared below
        // shadows it for the rest of the method.
        if (type == 0) {
            holder.statusTv.setVisibility(View.GONE);
        }
        Coupon coupon = datas.get(position);
        String type = coupon.getType();
        String starttime = coupon.getStarttime();
        String endtime = coupon.getEndtime();
        String name = coupon.getName();

        // Both dates are reformatted only when both are present, dropping the time-of-day part. If
        // the start parses but the end fails, the start is already shortened while the end stays
        // raw.
        if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                starttime = sdf.format(dateFormat.parse(starttime));
                endtime = sdf.format(dateFormat.parse(endtime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String id = coupon.getId();
        // The check icon appears only when both ids are non-empty and equal. INVISIBLE keeps its
        // space so rows stay aligned.
        if (TextUtils.isEmpty(selectCouponID) || TextUtils.isEmpty(id)) {
            holder.choiceIv.setVisibility(View.INVISIBLE);
        } else {
            if (id.equals(selectCouponID)) {
                holder.choiceIv.setVisibility(View.VISIBLE);
                holder.choiceIv.setImageResource(R.drawable.icon_coupon_selected);
            } else {
                holder.choiceIv.setVisibility(View.INVISIBLE);
            }
        }

        holder.couponNameTv.setText(name);
        // Restores the default color captured when the holder was created, because the type "2"
        // branch recolors the name and a recycled row would otherwise keep that color.
        holder.couponNameTv.setTextColor(holder.nameTextColors);
        String denominat = "";
        //优惠券额度
        String price = coupon.getDenominat();
        // Reused below in the threshold text, so it is computed before the branches.
        denominat = StringUtil.getCouponPrice(price);
        holder.couponPriceTv.setText(denominat);

        // type must be non-null here, since equals is called on it. Values other than "1" or "2"
        // leave the previous styling of a recycled row in place.
        if (available.equals("1")) {
            //优惠券类型，1无门槛，2满减
            if (type.equals("1")) {
                holder.couponNameTv.setText(name);
                holder.couponTypeTv.setText("无条件");
                //优惠券背景
                holder.timeBgIv.setImageResource(R.drawable.ticket2);
                holder.priceStr.setTextColor(Color.parseColor("#FFFFFF"));
                holder.couponPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
                holder.useStateTv.setTextColor(Color.parseColor("#FFFFFF"));
                holder.couponTypeTv.setTextColor(Color.parseColor("#FFFFFF"));
                holder.couponBgIv.setImageResource(R.drawable.ticket);
            } else if (type.equals("2")) {
                holder.couponTypeTv.setText(name);
                //type为2时，此字段表满多少金额减去抵扣额（即denominat）
                String quota = coupon.getQuota();
                String quotaStr = StringUtil.getCouponPrice(quota);
                // A "0" threshold shows the no-condition label. Otherwise, for example, quotaStr
                // "100" and denominat "20" give "满100减20".
                if (quotaStr.equals("0")) {
                    holder.couponTypeTv.setText("无条件");
                } else {
                    holder.couponTypeTv.setText("满" + quotaStr + "减" + denominat);
                }
                //优惠券背景
                holder.timeBgIv.setImageResource(R.drawable.ticket2);
                //优惠券背景
                holder.couponBgIv.setImageResource(R.drawable.ticket_discount);
                // Threshold coupons use one fixed accent color for the price, type and name text
                // instead of the white used by the other branches.
                holder.priceStr.setTextColor(Color.parseColor("#4bccbc"));
                holder.couponPriceTv.setTextColor(Color.parseColor("#4bccbc"));
                holder.couponTypeTv.setTextColor(Color.parseColor("#4bccbc"));
                holder.couponNameTv.setTextColor(Color.parseColor("#4bccbc"));
            }
            holder.useStateTv.setText("立即使用");
            holder.useStateTv.setVisibility(View.GONE);
            holder.useStateTv.setBackgroundResource(R.drawable.immediate_use_bg);
            holder.statusIv.setVisibility(View.GONE);
            holder.timeTv.setText("使用期限:" + starttime + "~" + endtime);
        } else if (available.equals("0")) {
            holder.useStateTv.setText("");
            holder.statusIv.setImageResource(R.drawable.ticket_used_icon);
            holder.statusIv.setVisibility(View.INVISIBLE);
            holder.couponBgIv.setImageResource(R.drawable.ticket_used);
            holder.timeBgIv.setImageResource(R.drawable.ticket2);
            holder.priceStr.setTextColor(Color.parseColor("#FFFFFF"));
            holder.couponPriceTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.useStateTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.couponTypeTv.setTextColor(Color.parseColor("#FFFFFF"));
            String quota = coupon.getQuota();
            String quotaStr = StringUtil.getCouponPrice(quota);
            if (quotaStr.equals("0")) {
                holder.couponTypeTv.setText("无条件");
            } else {
                holder.couponTypeTv.setText("满" + quotaStr + "减" + denominat);
            }
            holder.choiceIv.setVisibility(View.INVISIBLE);
        }
        // Runs for every available value, so rows outside both branches also show the validity
        // period.
        holder.timeTv.setText("使用期限:" + starttime + "~" + endtime);
        // Reattached on each bind and capturing that bind's position, so a recycled row reports
        // its current position.
        holder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.couponLayout, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if datas is null, so the list must be supplied before the RecyclerView lays out.
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_bg_iv)
        ImageView couponBgIv;
        @BindView(R.id.choice_iv)
        ImageView choiceIv;
        @BindView(R.id.price_str)
        TextView priceStr;
        @BindView(R.id.coupon_price_tv)
        TextView couponPriceTv;
        @BindView(R.id.price_layout)
        LinearLayout priceLayout;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        @BindView(R.id.status_iv)
        ImageView statusIv;
        @BindView(R.id.coupon_type_tv)
        TextView couponTypeTv;
        @BindView(R.id.use_state_tv)
        TextView useStateTv;
        @BindView(R.id.timeBgIv)
        ImageView timeBgIv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.coupon_layout)
        LinearLayout couponLayout;
        /**
         * The name view's original colors, used to undo recoloring on each bind.
         */
        ColorStateList nameTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding, before any bind has changed the color, so it holds the
            // layout's default.
            nameTextColors = couponNameTv.getTextColors();
        }
    }

    /**
     * Receives the tapped coupon_layout view and the adapter position of its row.
     */
    public interface OnViewClickLitener {
        void onViewClick(View v, int position);
    }
}
