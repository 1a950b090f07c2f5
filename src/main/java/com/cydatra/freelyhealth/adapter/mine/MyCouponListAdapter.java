/*
 * Binds Coupon objects to RecyclerView rows. The type given to the constructor fixes the look of
 * every row in one adapter. onBindViewHolder formats price, condition and validity through
 * StringUtil and DateUtil, then colours the row according to type. It also wires two listeners
 * that report to the single OnViewClickLitener.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.Coupon;
import com.cydatra.medicallib.utils.DateUtil;
import com.cydatra.medicallib.utils.StringUtil;

import java.util.List;

/**
 * My coupons of one tab: type "0" unused, "1" used, "2" expired. Each row shows the face value,
 * name, condition and validity; an unused coupon offers "立即使用". Taps on the row and on that
 * button are reported with the tapped view.
 */
public class MyCouponListAdapter extends RecyclerView.Adapter<MyCouponListAdapter.ViewHolder> {
    public List<Coupon> datas = null;
    Context mContext;
    /**
     * Compared with equals on every bind, so the constructor must not receive null.
     */
    private String type = "";
    private OnViewClickLitener mOnViewClickLitener;

    public MyCouponListAdapter(Context context, String type, List<Coupon> datas) {
        this.mContext = context;
        this.type = type;
        this.datas = datas;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    @Override
    public MyCouponListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupon_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyCouponListAdapter.ViewHolder holder, final int position) {
        Coupon coupon = datas.get(position);
        holder.couponNameTv.setText(coupon.getName());
        String denominat = coupon.getDenominat();
        // An empty or null denominat shows nothing instead of being passed to
        // StringUtil.getCouponPrice.
        holder.couponPriceTv.setText(TextUtils.isEmpty(denominat) ? "" : StringUtil.getCouponPrice(denominat));
        // Type "2" coupons take a minimum spend (quota); "0" or none means no condition.
        String quota = coupon.getQuota();
        // The check compares formatted text, so the condition is dropped only when getCouponPrice
        // returns exactly "0". Any other result appears between 满 and 可用, e.g. a formatted "50"
        // reads 满50可用.
        if (TextUtils.isEmpty(quota) || StringUtil.getCouponPrice(quota).equals("0")) {
            holder.couponTypeTv.setText("无条件");
        } else {
            holder.couponTypeTv.setText("满" + StringUtil.getCouponPrice(quota) + "可用");
        }
        String starttime = coupon.getStarttime();
        String endtime = coupon.getEndtime();
        // Both dates are required; if either is missing, the line is cleared so a recycled row
        // does not keep an old range.
        if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
            holder.timeTv.setText("使用期限:" + DateUtil.getFormatYmd(starttime) + "~" + DateUtil.getFormatYmd(endtime));
        } else {
            holder.timeTv.setText("");
        }

        // The unused state gives useStateTv a filled background and white text. The other states
        // make it transparent and grey, and the price and its label take the same colour as the
        // button text.
        if (type.equals("0")) {
            holder.useStateTv.setText("立即使用");
            holder.useStateTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.useStateTv.setBackgroundColor(Color.parseColor("#4bccbc"));
            holder.couponPriceTv.setTextColor(Color.parseColor("#4bccbc"));
            holder.priceStr.setTextColor(Color.parseColor("#4bccbc"));
        } else {
            // Anything but "1" reads as expired, both type "2" and any unexpected value.
            holder.useStateTv.setText(type.equals("1") ? "已使用" : "已过期");
            holder.useStateTv.setTextColor(Color.parseColor("#999999"));
            holder.useStateTv.setBackgroundColor(Color.TRANSPARENT);
            holder.couponPriceTv.setTextColor(Color.parseColor("#999999"));
            holder.priceStr.setTextColor(Color.parseColor("#999999"));
        }

        // The button gets a listener in every state, so a tap on 已使用 or 已过期 also reaches the
        // screen. Each listener passes its own view, letting the callback tell the button from the
        // row; the position is the one from this bind.
        holder.useStateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.useStateTv, position);
                }
            }
        });
        holder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnViewClickLitener != null) {
                    mOnViewClickLitener.onViewClick(holder.couponLayout, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.price_str)
        TextView priceStr;
        @BindView(R.id.coupon_price_tv)
        TextView couponPriceTv;
        @BindView(R.id.coupon_name_tv)
        TextView couponNameTv;
        @BindView(R.id.coupon_type_tv)
        TextView couponTypeTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.use_state_tv)
        TextView useStateTv;
        @BindView(R.id.coupon_layout)
        LinearLayout couponLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewClickLitener {
        void onViewClick(View view, int position);
    }
}
