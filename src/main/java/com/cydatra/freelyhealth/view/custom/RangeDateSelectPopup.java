/*
 * Shows a bottom popup with a vertical list of calendar month pages for picking a date range,
 * using [year, month, day] arrays shared with the RangeDate singleton. Each show reloads the min,
 * max and continued-live arrays from RangeDate, builds the view, and scrolls to the page given by
 * RangeDate.getPositionAfterFive. The list length comes from
 * RangeDate.calculateValidRangeCalendarMonthsCount over RangeDate.VALIDDAYSRANGE days. A date
 * click on a page replaces the three arrays with the ones the CalendarView reports and then calls
 * dismissPopu, as the close and OK buttons do. dismissPopu widens a one-day range, reports it
 * through onSelectDate, plays the exit animation, and dismisses 100 ms later through mHandler.
 */
package com.cydatra.freelyhealth.view.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;

public class RangeDateSelectPopup extends CommonPopup implements View.OnClickListener{
    private TextView mRangeDateTitle;
    /**
     * 最小时间
     */
    private int[] minYearMonthDate = new int[3];
    /**
     * 最大时间
     */
    private int[] maxYearMonthDate = new int[3];
    /**
     * 用于显示连住的最大时间
     */
    private int[] continuedLiveYearMonthDate=new int[3];
    /**
     *是否连住
     */
    private boolean mContinuedLive=false;
    private View mContentView;
    private LinearLayout mRootView;
    /**
     * Every message, whatever its content, dismisses the popup; because dismissPopupDelay posts it
     * 100 ms late, the exit animation started by outAnim gets to play first.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        };
    };
    private Button mOk;
    private Context mContext;
    private static final String TAG = "RangeDateSelectPopup";

    public RangeDateSelectPopup(Context context) {
        // initTime runs before mContext is set, which works because it only reads RangeDate; show
        // calls it again.
        initTime();
        mContext=context;
    }
    private void initTime() {
        // These are RangeDate's own arrays, not copies, so while the fields hold them, writes such
        // as the widening of max in dismissPopu change the shared range directly.
        minYearMonthDate = RangeDate.getInstance().getMinYearMonthDay();
        maxYearMonthDate = RangeDate.getInstance().getMaxYearMonthDay();
        continuedLiveYearMonthDate=RangeDate.getInstance().getContinuedLiveYearMonthDay();
        LogUtil.d(TAG,"initTime():continuedLiveYearMonthDate="+continuedLiveYearMonthDate[0]+"-"+continuedLiveYearMonthDate[1]+"-"+continuedLiveYearMonthDate[2]);
    }

    @Override
    public void dismissPopupDelay() {
        // Pending messages are dropped first, so only one dismiss stays queued even when
        // dismissPopu and onSelectDate both call this.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendEmptyMessageDelayed(0,100);
    }

    public void show(){
        initTime();
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.range_date_selected, null);
        mRootView = mContentView.findViewById(R.id.rootLayout);
        inAnim();
        ImageView imageView=mContentView.findViewById(R.id.dismiss);
        mOk=mContentView.findViewById(R.id.range_date_ok);
        // The OK button starts hidden; onClickCheckTime and onClickCheckOutTime only restyle it
        // and toggle whether it is enabled.
        mOk.setVisibility(View.GONE);
        mOk.setOnClickListener(this);
        imageView.setOnClickListener(this);
        RecyclerView recyclerView=mContentView.findViewById(R.id.calendarview_rec);
        mRangeDateTitle=mContentView.findViewById(R.id.rangeDateTitle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new MyAdapter());
        recyclerView.scrollToPosition(RangeDate.getPositionAfterFive());
        // The root must be able to take focus for its key listener to get the back key, which then
        // ends in dismissPopu like the buttons.
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        //点击back键
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isShowing() ) {
                    dismissPopu();
                    return true;
                }
                return false;
            }
        });
        show(mContentView, true);
        int minMonth=minYearMonthDate[1];
        int continuedLiveMonth=continuedLiveYearMonthDate[1];
        int maxMonth=maxYearMonthDate[1];
        int minYear,maxYear;
        int minDay,maxDay,continuedLiveDay,continuedLiveYear;
        if (mContinuedLive){
            maxYear=maxYearMonthDate[0];
            maxDay=maxYearMonthDate[2];
            continuedLiveYear=continuedLiveYearMonthDate[0];
            continuedLiveDay=continuedLiveYearMonthDate[2];
        }else {
            minYear=minYearMonthDate[0];
            minDay=minYearMonthDate[2];
            maxYear=maxYearMonthDate[0];
            maxDay=maxYearMonthDate[2];
        }
        String minDate,maxDate;
        // In continued-live mode the span runs from the max date to the continued-live date,
        // otherwise from min to max; each date is joined as year-month-day, with the month as
        // stored.
        if (mContinuedLive){
            minDate=maxYearMonthDate[0]+"-"+maxYearMonthDate[1]+"-"+maxYearMonthDate[2];
            maxDate=continuedLiveYearMonthDate[0]+"-"+continuedLiveYearMonthDate[1]+"-"+continuedLiveYearMonthDate[2];
        }else {
            minDate=minYearMonthDate[0]+"-"+minYearMonthDate[1]+"-"+minYearMonthDate[2];
            maxDate=maxYearMonthDate[0]+"-"+maxYearMonthDate[1]+"-"+maxYearMonthDate[2];
        }

        DateUtil.daysBetween(minDate,maxDate);
    }

    private void inAnim() {

        mRootView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottom_to_top_in));
    }

    public void outAnim() {
        mRootView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bottom_to_top_out));
    }

    @Override
    public final void onClick(View v) {
        // Close and OK both end in dismissPopu, so both report the current arrays.
        switch (v.getId()) {
            case R.id.dismiss:
                //取消
                dismissPopu();
                break;
            case R.id.range_date_ok:
                //确定
                dismissPopu();
                break;
        }
    }

    public void dismissPopu() {
        // When min and max are the same day, max moves one day forward. The last day of December
        // goes to January 1 of the next year, the last day of another month goes to day 1 of the
        // next month, and any other day gains one, e.g. [y, 4, 9] becomes [y, 4, 10]. Only this
        // case writes the arrays back to RangeDate.
        if (minYearMonthDate[0]==maxYearMonthDate[0]&&minYearMonthDate[1]==maxYearMonthDate[1]&&minYearMonthDate[2]==maxYearMonthDate[2]){
            if (minYearMonthDate[1]==11&&DateUtil.getMonthDays(minYearMonthDate[0],minYearMonthDate[1])==minYearMonthDate[2]){
                maxYearMonthDate[0]=maxYearMonthDate[0]+1;
                maxYearMonthDate[1]=0;
                maxYearMonthDate[2]=1;
            }else if (DateUtil.getMonthDays(minYearMonthDate[0],minYearMonthDate[1])==minYearMonthDate[2]){
                maxYearMonthDate[1]=maxYearMonthDate[1]+1;
                maxYearMonthDate[2]=1;
            }else {
                maxYearMonthDate[2]=maxYearMonthDate[2]+1;
            }
            RangeDate.setMinMaxYearMonthDay(minYearMonthDate,maxYearMonthDate);
        }
        onSelectDate(minYearMonthDate, maxYearMonthDate, continuedLiveYearMonthDate);
        outAnim();
        dismissPopupDelay();
    }

    public void onSelectDate(int[] minYearMonthDate, int[] maxYearMonthDate, int[] continuedLiveYearMonthDate) {
        LogUtil.d(TAG,"onSelectDate():minYearMonthDate="+minYearMonthDate[0]+"-"+minYearMonthDate[1]+"-"+minYearMonthDate[2]
                                                        +",maxYearMonthDate="+maxYearMonthDate[0]+"-"+maxYearMonthDate[1]+"-"+maxYearMonthDate[2]);
        // Equal dates only switch the title to the check-out prompt; a range of two or more days
        // also starts the exit animation and the delayed dismiss.
        if (minYearMonthDate[0]==maxYearMonthDate[0]&&minYearMonthDate[1]==maxYearMonthDate[1]&&minYearMonthDate[2]==maxYearMonthDate[2]){
            mRangeDateTitle.setText(R.string.check_out_time);
        }else {
            outAnim();
            dismissPopupDelay();
        }

    }

    /**
     * The flag is read by show and by each page bind, so a change takes effect at the next show or
     * rebind.
     */
    public void setContinuedLive(boolean continuedLive) {
        mContinuedLive = continuedLive;
    }

    public boolean isShow(){
        return mPopup.isShowing();
    }
    public void setTitle(int checkOutTime) {
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated with no parent, so the inflater does not apply the root layout
            // parameters from the item layout.
            View mContentView= LayoutInflater.from(mContext).inflate(R.layout.item_calendarview, null);
            MyViewHolder holder = new MyViewHolder(mContentView);
            holder.calendarView=mContentView.findViewById(R.id.calendarView);
            holder.textview=mContentView.findViewById(R.id.textView);
            return holder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The adapter position doubles as the month offset given to each CalendarView page.
            holder.calendarView.setNextMonth(position);
            holder.calendarView.setContinuedLive(mContinuedLive);
            // CalendarView.endDay is static, so all pages share the value from the latest bind:
            // the continued-live day in continued-live mode, otherwise the max day.
            if (mContinuedLive)
                CalendarView.endDay= continuedLiveYearMonthDate[2];
            else
                CalendarView.endDay= maxYearMonthDate[2];
            holder.textview.setText(holder.calendarView.getDate());
            holder.calendarView.setOnClickDate(new CalendarView.OnClickListener() {
                @Override
                public void onClickDateListener(int[] minYearMonthDate,int[] maxYearMonthDate, int[] continuedLiveYearMonthDate) {
                    // Requests a rebind of every page so the new selection shows on all months,
                    // then takes the arrays the page reported as this popup's range.
                    MyAdapter.this.notifyDataSetChanged();
                    RangeDateSelectPopup.this.minYearMonthDate=minYearMonthDate;
                    RangeDateSelectPopup.this.maxYearMonthDate=maxYearMonthDate;
                    RangeDateSelectPopup.this.continuedLiveYearMonthDate=continuedLiveYearMonthDate;
                    int minMonth=minYearMonthDate[1];
                    int maxMonth=maxYearMonthDate[1];
                    int minYear,maxYear;
                    int minDay,maxDay,continuedLiveYear,continuedLiveDay;
                    if (mContinuedLive){
                        maxYear=maxYearMonthDate[0];
                        maxDay=maxYearMonthDate[2];
                        continuedLiveYear=continuedLiveYearMonthDate[0];
                        continuedLiveDay=continuedLiveYearMonthDate[2];
                    }else {
                        minYear=minYearMonthDate[0];
                        minDay=minYearMonthDate[2];
                        maxYear=maxYearMonthDate[0];
                        maxDay=maxYearMonthDate[2];
                    }
                    String minDate,maxDate;
                    if (mContinuedLive){
                        minDate=maxYearMonthDate[0]+"-"+maxYearMonthDate[1]+"-"+maxYearMonthDate[2];
                        maxDate=continuedLiveYearMonthDate[0]+"-"+continuedLiveYearMonthDate[1]+"-"+continuedLiveYearMonthDate[2];
                    }else {
                        minDate=minYearMonthDate[0]+"-"+minYearMonthDate[1]+"-"+minYearMonthDate[2];
                        maxDate=maxYearMonthDate[0]+"-"+maxYearMonthDate[1]+"-"+maxYearMonthDate[2];
                    }

                    DateUtil.daysBetween(minDate,maxDate);
                    // A single date click ends the selection at once; dismissPopu widens a one-day
                    // range before reporting it.
                    dismissPopu();
                }

                @Override
                public void onClickCheckTime() {
                    // Check-in state: OK is disabled and shows the check-out prompt as black text
                    // on a white shape.
                    mOk.setEnabled(false);
                    mOk.setText(mContext.getResources().getString(R.string.check_out_time));
                    mOk.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_white));
                    mOk.setTextColor(mContext.getResources().getColor(android.R.color.black));

                }

                @Override
                public void onClickCheckOutTime() {
                    // Check-out state: OK is enabled as the confirm button, with white text on the
                    // regular button shape.
                    mOk.setEnabled(true);
                    mOk.setText(mContext.getResources().getString(R.string.determine));
                    mOk.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape));
                    mOk.setTextColor(mContext.getResources().getColor(R.color.common_white));
                }

                @Override
                public void onClickContinueOutTime() {
                }
            });
        }

        @Override
        public int getItemCount() {
                // The page count is worked out again on every call from
                // DateUtil.getCurrentYearMonthDateAfterFive and the 90-day span; with the example
                // in RangeDate, day 20 of a 31-day month, it is 4 pages.
                return RangeDate.calculateValidRangeCalendarMonthsCount(DateUtil.getCurrentYearMonthDateAfterFive(),RangeDate.VALIDDAYSRANGE);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            CalendarView calendarView;
            TextView textview;

            public MyViewHolder(View itemView) {
                super(itemView);
            }
        }


    }

}
