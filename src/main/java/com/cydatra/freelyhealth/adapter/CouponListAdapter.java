/*
 * Shows a coupon list in a RecyclerView, one item_coupon_list row per Coupon in datas.
 * onBindViewHolder shortens the validity dates, marks the row as chosen or not against
 * selectCouponID, styles it by coupon type, shows the denomination through StringUtil.getPrice and
 * forwards row clicks with their position. The ViewHolder records the layout's default backgrounds
 * and text colours when built, so rows of other types can restore them after a recycled holder was
 * styled for type 1 or 2. type is fixed at construction and hides the status column when it is 0.
 */
package com.cydatra.freelyhealth.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor; it must not be null, and getItemCount and
     * onBindViewHolder read it directly, so the caller owns any change to its contents.
     */
    public List<Coupon> datas = null;
    private String TAG = "CouponListAdapter";
    Context mContext;
    private int type;  //0:不显示使用状态
    /**
     * A null or empty ID leaves the status text as the layout sets it; otherwise each row compares
     * its coupon ID against it.
     */
    private String selectCouponID = "";

    public CouponListAdapter(Context mContext, int type, List<Coupon> objects, String id) {
        this.mContext = mContext;
        this.datas = objects;
        this.type = type;
        this.selectCouponID = id;
    }

    public OnViewClickLitener getmOnViewClickLitener() {
        return mOnViewClickLitener;
    }

    public void setmOnViewClickLitener(OnViewClickLitener mOnViewClickLitener) {
        this.mOnViewClickLitener = mOnViewClickLitener;
    }

    private OnViewClickLitener mOnViewClickLitener;

    public interface OnViewClickLitener {
        public void onViewClick(View view, int pos);
    }

    @Override
    public CouponListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CouponListAdapter.ViewHolder holder, final int position) {
        // Only type 0 hides the status column, and no branch makes it visible again; this is
        // consistent only because type never changes after construction.
        if (type == 0) {

            holder.statusTv.setVisibility(View.GONE);

        }
        Coupon data = datas.get(position);
        String coupontype = data.getType();
        String starttime = data.getStarttime();
        String endtime = data.getEndtime();
        String name = data.getName();
        // Both dates must be present to be reformatted: values in yyyy-MM-dd HH:mm:ss form are cut
        // to yyyy-MM-dd. If a parse fails the exception is printed, and any value not yet replaced
        // stays as received.
        if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
            SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                starttime = sdf.format(sdff.parse(starttime));
                endtime = sdf.format(sdff.parse(endtime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        String id = data.getId();
        if (!TextUtils.isEmpty(selectCouponID)) {
            // id must be non-null whenever a selection ID is set, since equals is called on it.
            if (id.equals(selectCouponID)) {
                holder.statusTv.setText("已选");
            } else {
                holder.statusTv.setText("未选");
            }
        }
        // The name is set before the type branch, so types other than "1" and "2" still show it.
        // Those types get the layout's default colours and images and no condition text.
        holder.couponTypeTv.setText(name);

        // coupontype must not be null. Type 1 is always unconditional with the coupon1 images and
        // white text; type 2 takes its condition from the quota and uses the coupon2 images with
        // one colour for all four texts.
        if (coupontype.equals("1")) {
            holder.couponTypeTv.setText(name);

            holder.conditionTv.setText("无条件");

            holder.couponBgIv.setImageResource(R.drawable.coupon1a);

            holder.timeBgIv.setImageResource(R.drawable.coupon1b);

            holder.priceStr.setTextColor(Color.parseColor("#FFFFFF"));
            holder.priceTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.conditionTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.couponTypeTv.setTextColor(Color.parseColor("#FFFFFF"));

        } else if (coupontype.equals("2")) {
            holder.couponTypeTv.setText(name);
            String quota = data.getQuota();
            // A quota of "0" counts as unconditional; any other value, such as "100", gives
            // "满100可用". quota must not be null.
            if (quota.equals("0")) {
                holder.conditionTv.setText("无条件");

            } else {
                holder.conditionTv.setText("满" + data.getQuota() + "可用");

            }

            holder.couponBgIv.setImageResource(R.drawable.coupon2a);

            holder.timeBgIv.setImageResource(R.drawable.coupon2b);

            holder.priceStr.setTextColor(Color.parseColor("#5fc7da"));
            holder.priceTv.setTextColor(Color.parseColor("#5fc7da"));
            holder.conditionTv.setTextColor(Color.parseColor("#5fc7da"));
            holder.couponTypeTv.setTextColor(Color.parseColor("#5fc7da"));

        } else {
            // The reset values come from the holder's constructor, so a recycled holder styled for
            // type 1 or 2 shows the layout defaults again; indices 0 to 3 follow priceStr,
            // priceTv, conditionTv, couponTypeTv.
            holder.conditionTv.setText("");
            holder.couponBgIv.setImageDrawable(holder.couponBgDefault);
            holder.timeBgIv.setImageDrawable(holder.timeBgDefault);
            holder.priceStr.setTextColor(holder.textColorsDefault[0]);
            holder.priceTv.setTextColor(holder.textColorsDefault[1]);
            holder.conditionTv.setTextColor(holder.textColorsDefault[2]);
            holder.couponTypeTv.setTextColor(holder.textColorsDefault[3]);
        }
        String denominat = data.getDenominat();
        denominat = StringUtil.getPrice(denominat);
        holder.priceTv.setText(denominat);

        // When the dates were missing the raw values are joined as they are, so a null date
        // appears as the text "null".
        holder.timeTv.setText("使用期限:" + starttime + "~" + endtime);

        // Clicks report only the bound position, and the caller looks up the coupon itself; a
        // listener must be set before any row is tapped.
        holder.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnViewClickLitener.onViewClick(holder.couponLayout, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.couponBgIv)
        ImageView couponBgIv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.couponTypeTv)
        TextView couponTypeTv;
        @BindView(R.id.conditionTv)
        TextView conditionTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.statusTv)
        TextView statusTv;
        @BindView(R.id.couponLayout)
        LinearLayout couponLayout;
        @BindView(R.id.timeBgIv)
        ImageView timeBgIv;
        @BindView(R.id.priceStr)
        TextView priceStr;
        /**
         * Captured once in the constructor, right after binding and before any bind restyles the
         * views, so they hold what the inflated layout itself set.
         */
        Drawable couponBgDefault;
        Drawable timeBgDefault;
        ColorStateList[] textColorsDefault;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            couponBgDefault = couponBgIv.getDrawable();
            timeBgDefault = timeBgIv.getDrawable();
            textColorsDefault = new ColorStateList[]{priceStr.getTextColors(), priceTv.getTextColors(),
                    conditionTv.getTextColors(), couponTypeTv.getTextColors()};
        }
    }

    @OnClick({R.id.priceTv, R.id.couponLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.priceTv:
                break;
            case R.id.couponLayout:
                break;
        }
    }
}
