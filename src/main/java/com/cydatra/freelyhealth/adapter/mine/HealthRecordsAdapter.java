/*
 * Builds one ViewPager page per patient record. Each page is a card with name, age and sex, a
 * default-patient label, a medical-card count and a health-information completion percentage.
 * instantiateItem inflates the page, uses the record's string flags to choose which views show,
 * adds the page to the container and returns the view itself as the page key; destroyItem removes
 * it again. Every tappable view on the card reports itself and the record to the one listener the
 * caller sets, so the caller tells actions apart by which view it receives.
 */
package com.cydatra.freelyhealth.adapter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.model.mine.HealthRecordUser;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * 我的-就诊人
 * */
public class HealthRecordsAdapter extends PagerAdapter {

    /**
     * Replaced by the constructor and by both refresh methods; the list is held by reference, and
     * getCount needs it non-null.
     */
    private List<HealthRecordUser> data = new ArrayList<>();
    private OnViewClickLitener mOnViewClickLitener;
    private Context mContext;

    public HealthRecordsAdapter(Context mContext, List<HealthRecordUser> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * 给BANNER添加点击事件
     *
     * @param listener
     */
    public void setOnViewClickLitener(OnViewClickLitener listener) {
        this.mOnViewClickLitener = listener;
    }

    public void setDataSource(List<HealthRecordUser> data) {
        this.data = data;
        super.notifyDataSetChanged();
    }

    /**
     * Same effect as setDataSource: swaps the list, then calls the pager's own
     * notifyDataSetChanged.
     */
    public void notifyDataSetChanged(List<HealthRecordUser> data) {
        this.data = data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the inflated view, so a page matches its key
        // only by identity.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup parent, final int position) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_records, null);
        TextView infoTv = v.findViewById(R.id.info_tv);
        TextView defaultTv = v.findViewById(R.id.default_tv);
        TextView medicalRecordNumTv = v.findViewById(R.id.medical_record_num_tv);
        final FrameLayout noDataLayout = v.findViewById(R.id.noDataLayout);
        TextView tipsTv = v.findViewById(R.id.tipsTv);
        final Button addBtn = v.findViewById(R.id.addBtn);
        TextView healthInfoNumTv = v.findViewById(R.id.health_info_num_tv);
        FrameLayout healthRecordsLayout = v.findViewById(R.id.health_records_layout);
        LinearLayout infoLayout = v.findViewById(R.id.info_layout);
        TextView medicalRecordStrTv = v.findViewById(R.id.medical_record_str_tv);
        TextView healthInfoStrTv = v.findViewById(R.id.health_info_str_tv);
        TextView addMedicalRecordTv = v.findViewById(R.id.add_medical_record_tv);
        TextView perfectHealthInfoTv = v.findViewById(R.id.perfect_health_info_tv);


        final HealthRecordUser healthRecordUser = data.get(position);
        String isAdd = healthRecordUser.getIsAdd();
        String isdefault = healthRecordUser.getIsdefault();//默认 1是 0否
        String blcounts = healthRecordUser.getBlcounts();//就诊卡数量

        // A count such as "3" is shown and the add-card link hidden; null, empty or "0" hides the
        // count and offers the add-card link instead.
        if (!TextUtils.isEmpty(blcounts) && !blcounts.equals("0")) {
            medicalRecordNumTv.setText(blcounts);
            addMedicalRecordTv.setVisibility(View.GONE);
            medicalRecordNumTv.setVisibility(View.VISIBLE);
        } else {
            medicalRecordNumTv.setVisibility(View.GONE);
            addMedicalRecordTv.setVisibility(View.VISIBLE);
        }

        //是否有默认就诊人
        if (!TextUtils.isEmpty(isdefault)) {
            // Only "0" and "1" change the label; any other value, including null or empty, leaves
            // the visibility the inflated layout gives it.
            if (isdefault.equals("0")) {//0否
                defaultTv.setVisibility(View.INVISIBLE);
            } else if (isdefault.equals("1")) {//1是
                defaultTv.setVisibility(View.VISIBLE);
            }
        }

        LogUtil.d("cydatra_MainBanner", "position===" + position + "  healthRecordUser.toString()==" + healthRecordUser.toString());
        // A record whose isAdd is "Y" shows the empty card with the add button in place of the
        // patient details.
        if (!TextUtils.isEmpty(isAdd) && isAdd.equals("Y")) {//没有就诊卡
            infoLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            infoLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }

        String name = healthRecordUser.getName();
        String sex = healthRecordUser.getSex();
        String inforate = healthRecordUser.getInforate();//信息完整率0-1

        infoTv.setText(name + "    " + healthRecordUser.getAge() + "    " + sex);

        try {

            // The rate is a fraction from 0 to 1, and only the exact string "0.0" is treated as
            // having no information.
            if (!TextUtils.isEmpty(inforate) && !inforate.equals("0.0")) {

                float f = Float.valueOf(inforate);// 浮点数
                NumberFormat num = NumberFormat.getPercentInstance();
                // The percent formatter multiplies by 100 and, with no fraction digits, rounds, so
                // "0.856" is shown as 86 percent in the locale's percent style.
                num.setMaximumFractionDigits(0);// 设置取整

                healthInfoNumTv.setText(num.format(f));

                perfectHealthInfoTv.setVisibility(View.GONE);
                healthInfoNumTv.setVisibility(View.VISIBLE);
            } else {
                healthInfoNumTv.setVisibility(View.GONE);
                perfectHealthInfoTv.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A rate that does not parse as a float is logged here and leaves both rate views as
            // the layout had them.
            e.printStackTrace();
        }


        //点击添加
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler on this card calls the listener without a check, so
                // setOnViewClickLitener must be called before any page is tapped.
                mOnViewClickLitener.onItemClick(addBtn, healthRecordUser);
            }
        });

        //点击添加就诊卡
        addMedicalRecordTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                mOnViewClickLitener.onItemClick(addMedicalRecordTv, healthRecordUser);
            }
        });

        //点击完善个人健康信息
        perfectHealthInfoTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                mOnViewClickLitener.onItemClick(perfectHealthInfoTv, healthRecordUser);
            }
        });

        //点击查看就诊卡
        medicalRecordNumTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View v) {
                mOnViewClickLitener.onItemClick(medicalRecordNumTv, healthRecordUser);
            }
        });
        medicalRecordStrTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View v) {
                mOnViewClickLitener.onItemClick(medicalRecordStrTv, healthRecordUser);
            }
        });
        healthInfoStrTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View v) {
                mOnViewClickLitener.onItemClick(healthInfoStrTv, healthRecordUser);
            }
        });
        healthInfoNumTv.setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onDelayClickListener(View v) {
                mOnViewClickLitener.onItemClick(healthInfoNumTv, healthRecordUser);
            }
        });

        // The page must be added to the container here, because the pager relies on
        // instantiateItem to do so.
        parent.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, using the view that was returned as
        // its key.
        container.removeView((View) object);
    }

    public interface OnViewClickLitener {
        /**
         * Receives the tapped view and the page's record; callers branch on which view it is.
         */
        void onItemClick(View v, HealthRecordUser healthRecordUser);
    }
}
