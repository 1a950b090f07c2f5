/*
 * Draws one month as a 7-column by 6-row grid of day numbers, colours each day against a selected
 * start/end range and a continued-stay checkout date, and turns taps into range selections. init
 * seeds the lower-bound date and the shown month from DateUtil, and takes the min, max and
 * checkout arrays from RangeDate. Those arrays and the two mode flags are static, so every
 * CalendarView instance shares them. onDraw recomputes cell sizes, fills mDays and fires listener
 * callbacks as it paints marked cells. onClick depends on the mDays, mWeekNumber and cell sizes
 * left by the latest onDraw, then calls setSelYMD, invalidate and the listener, in that order.
 */
package com.cydatra.freelyhealth.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.Calendar;

/**
 * 日历控件。
 */
public class CalendarView extends View {
    private static final String TAG = "CalendarView";
    /**
     * Columns are indexed 0..6. A day's column is (mWeekNumber + dayIndex - 1) % 7, so the first
     * column holds whatever weekday mWeekNumber == 1 maps to.
     */
    private static final int NUM_COLUMNS = 7;       // 7列，一星期
    /**
     * Six rows cover the worst case: 31 days with mWeekNumber = 7 gives (7 + 30 - 1) / 7 = 5 for
     * the last day, which is the sixth row.
     */
    private static final int NUM_ROWS = 6;          // 6行，最多6周

    private Context mContext;

    /**
     * Callbacks fire from two places: from onDraw while particular cells are painted, and from
     * onClick after a tap. A null listener simply skips them.
     */
    private OnClickListener mListener;

    /**
     * Set by initSize at the start of every onDraw from the view's current width and height. Until
     * the first draw they are 0.
     */
    private int mColumnSize, mRowSize;      // 单元格宽高
    /**
     * The month is 0-based, like Calendar.MONTH. mSelYear and mSelMonth pick the month that is
     * shown; mSelDate is only carried through the month steps.
     */
    private int mSelYear, mSelMonth, mSelDate;

    private int mBgColor = Color.parseColor("#ffffff");
    private int mDayNormalBgColor = Color.parseColor("#000000");
    private Bitmap mBgOptBitmap, mBgNotOptBitmap;
    private Paint mPaint;
    /**
     * Its scaledDensity scales mDayTextSize, so the day text follows the system font-size setting.
     */
    private DisplayMetrics mMetrics;
    private int mDayTextSize = 14;      // sp
    /**
     * Only the override of setClickable below writes this. When it is false, a finished tap is
     * consumed but selects nothing.
     */
    private boolean mClickable = true;
    /**
     * The touch-down position, compared against the touch-up position to tell a tap from a drag.
     */
    private int downX = 0, downY = 0;

    /**
     * The selection start as {year, 0-based month, day}. Because the field is static, all
     * instances read it, and init, setMinMaxYearMonthDay and setSelYMD all change it for every
     * view at once.
     */
    private static int[] minYearMonthDay = new int[3];
    /**
     * The selection end, in the same {year, 0-based month, day} layout. setSelYMD writes into this
     * array in place, so any holder of the same array reference sees the change.
     */
    private static int[] maxYearMonthDay = new int[3];
    /**
     * 续住的退房日期
     */
    private static int[] continuedLiveYearMonthDay = new int[3];
    /**
     * Continued-live mode. While it is set, taps change only continuedLiveYearMonthDay, and
     * onClick rejects days up to and including the max day.
     */
    private static boolean sContinuedLive = false;
    /**
     * setContinuedLive sets this together with sContinuedLive. Many colour and label choices in
     * onDraw and drawBackgroundColor take a separate path while it is true.
     */
    private static boolean isFirstDraw;
    /**
     * The upper limit as {year, 0-based month, day}. In that exact month, later days are drawn in
     * #33000000 and onClick refuses them.
     */
    private int[] maxValidrangeCalendarDay;
    /**
     * The day number held in each cell, or 0 for a cell with no day. It is rebuilt on every draw,
     * and onClick uses it to turn a touched cell into a date.
     */
    private int[][] mDays;
    /**
     * mCurYear, mCurMonth and mCurDate form the lower bound. In that exact month, earlier days are
     * drawn in #33000000 and onClick refuses them.
     */
    private int mCurYear;
    private int mCurMonth;
    private int mCurDate;
    /**
     * The offset DateUtil.getFirstDayWeek gives for the shown month. A value of 1 puts day 1 in
     * column 0, and 3 puts it in column 2.
     */
    private int mWeekNumber;
    private int mMonthDays;

    /**
     * All three constructors store the context and run init, so the view starts in the same state
     * however it is created.
     */
    public CalendarView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Builds the paint and sets the lower bound and the shown month to one date. It then replaces
     * the shared range arrays with RangeDate's, which also resets them for every other live
     * instance.
     */
    private void init() {
        mMetrics = getResources().getDisplayMetrics();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);//获取年
        int month = instance.get(Calendar.MONTH);//获取月份
        int date = instance.get(Calendar.DATE);//获取日
        // The hour and minute are only logged. The date arithmetic below uses the year, month and
        // day alone.
        int hour = instance.get(Calendar.HOUR_OF_DAY);//小时
        int minute = instance.get(Calendar.MINUTE);//分
        LogUtil.d(TAG, year + "-" + month + "-" + date + "-" + hour + "-" + minute);
        // The returned Calendar, not today's date, becomes both mCur* and the initially shown
        // mSel*.
        Calendar firstDayOfWeek = DateUtil.getFiveDayNextDayOfWeek(year, month, date);
        int year1 = firstDayOfWeek.get(Calendar.YEAR);
        int month1 = firstDayOfWeek.get(Calendar.MONTH);
        int date1 = firstDayOfWeek.get(Calendar.DATE);
        LogUtil.d(TAG, "2222222====" + year1 + "-" + month1 + "-" + date1 + "-" + hour + "-" + minute);
        mCurYear = year1;
        mSelYear = year1;
        mCurMonth = month1;
        mSelMonth = month1;
        mCurDate = date1;
        mSelDate = date1;
        // The arrays come from the RangeDate singleton by reference, so RangeDate and this view
        // then work on the same arrays.
        RangeDate rangeDate = RangeDate.getInstance();
        minYearMonthDay = rangeDate.getMinYearMonthDay();
        maxYearMonthDay = rangeDate.getMaxYearMonthDay();
        continuedLiveYearMonthDay = rangeDate.getContinuedLiveYearMonthDay();
        // The upper limit is worked out from the DateUtil date and the argument 90. onDraw and
        // onClick both compare against it.
        maxValidrangeCalendarDay = RangeDate.calculateMaxValidRangeCalendarDay(DateUtil.getCurrentYearMonthDateAfterFive(), 90);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell sizes are recomputed on every pass, so a resize takes effect on the next draw
        // without needing onSizeChanged.
        initSize();
        LogUtil.d(TAG, "22222220000000====" + mSelYear + "-" + mSelMonth + "-" + mSelDate);
        // 绘制日历背景
        mPaint.setColor(mBgColor);
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), mPaint);

        // 初始化日历显示的数字
        mDays = new int[NUM_ROWS][NUM_COLUMNS];
        // 绘制日历具体日期
        mPaint.setTextSize(mDayTextSize * mMetrics.scaledDensity);          // 文字大小随系统字体大小变化
        mMonthDays = DateUtil.getMonthDays(mSelYear, mSelMonth);
        mWeekNumber = DateUtil.getFirstDayWeek(mSelYear, mSelMonth);
        String day = "";
        for (int i = 0; i < mMonthDays; i++) {
            day = String.valueOf(i + 1);

            LogUtil.d(TAG, "day:====> " + day);
            // With mWeekNumber = 3, day 1 (i = 0) lands in row 0, column 2, and day 6 (i = 5)
            // gives 7, so it wraps to row 1, column 0.
            int weekColumn = (mWeekNumber + i - 1) % 7;
            int row = (mWeekNumber + i - 1) / 7;
            mDays[row][weekColumn] = i + 1;
            int columnSize = mColumnSize * weekColumn;
            // Centres the text horizontally in its cell. With a 100 px cell and 20 px of text, the
            // text starts 40 px into the cell.
            int columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText(day)) / 2f);
            int rowSize = mRowSize * row;
            // Subtracting half of ascent + descent (ascent is negative) centres the glyphs on the
            // cell's middle. The result is then raised 36 px, and labels are later drawn 72 px
            // below this baseline.
            int rowLenOfDay = (int) (rowSize + mRowSize / 2 - (mPaint.ascent() + mPaint.descent()) / 2f - 36);
            // Three layouts follow: start and end in the same year and month; same year with the
            // start month earlier; or start year earlier (or, on a first continued-live draw, the
            // checkout year later). When none applies, only the later today and first-draw passes
            // can draw the number.
            if (minYearMonthDay[0] == maxYearMonthDay[0] && minYearMonthDay[1] == maxYearMonthDay[1]) {
                // Only the month is matched against the shown month here; the year is not
                // compared.
                if (maxYearMonthDay[1] == mSelMonth) {
                    // This accepts day d from the min day up to an end. On a first continued-live
                    // draw the end is the checkout day when it falls in the same month, or the
                    // month's length when it is later. Otherwise the end is the max day. With min
                    // 3, max 5 and a same-month checkout on 8, days 3..8 pass.
                    if (mDays[row][weekColumn] >= minYearMonthDay[2] && (mDays[row][weekColumn] <= (isFirstDraw &&
                            continuedLiveYearMonthDay[0] == maxYearMonthDay[0] && continuedLiveYearMonthDay[1] == maxYearMonthDay[1] ?
                            continuedLiveYearMonthDay[2] : maxYearMonthDay[2])) || (mDays[row][weekColumn] >= minYearMonthDay[2]
                            && (mDays[row][weekColumn] <= (isFirstDraw && continuedLiveYearMonthDay[0] == maxYearMonthDay[0] && continuedLiveYearMonthDay[1] > maxYearMonthDay[1] ?
                            mMonthDays : maxYearMonthDay[2]))) || (isFirstDraw && maxYearMonthDay[1] == mSelMonth && maxYearMonthDay[1] == continuedLiveYearMonthDay[1] && (mDays[row][weekColumn] >= maxYearMonthDay[2] && mDays[row][weekColumn] <= continuedLiveYearMonthDay[2])) || (isFirstDraw &&
                            maxYearMonthDay[1] == mSelMonth && maxYearMonthDay[1] != continuedLiveYearMonthDay[1] && maxYearMonthDay[2] <= mDays[row][weekColumn]) || (maxYearMonthDay[1] == minYearMonthDay[1] && (mDays[row][weekColumn] >= minYearMonthDay[2] && mDays[row][weekColumn] <= maxYearMonthDay[2]))) {
                        // The status argument 1 selects the drawBackgroundColor rules for filling
                        // an in-range cell. The month argument is 1-based.
                        drawBackgroundColor(canvas, columnSize, rowSize, columnSize + mColumnSize, rowSize + mRowSize, mPaint, mDays[row][weekColumn], mSelMonth + 1, 1);
                        mPaint.setColor(Color.parseColor("#ffffff"));
                        // A single-day range puts 预约 under the number and calls onClickCheckTime.
                        // This happens on every redraw of this cell, not only after a tap.
                        if (mDays[row][weekColumn] == minYearMonthDay[2] && mDays[row][weekColumn] == maxYearMonthDay[2]) {
                            canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                            columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("预约")) / 2f);
                            if (mListener != null) {
                                mListener.onClickCheckTime();
                            }
                            canvas.drawText("预约", columnLenOfDay, rowLenOfDay + 72, mPaint);
                        } else if (mDays[row][weekColumn] == minYearMonthDay[2]) {
                            int currnetColor = mPaint.getColor();
                            if (isFirstDraw) {
                                mPaint.setColor(Color.parseColor("#33000000"));
                            } else {
                                mPaint.setColor(Color.parseColor("#33000000"));
                                mPaint.setColor(currnetColor);
                            }
                            canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                            if (!isFirstDraw) {
                                columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("预约")) / 2f);
                                mPaint.setColor(mBgColor);
                                canvas.drawText("预约", columnLenOfDay, rowLenOfDay + 72, mPaint);
                            }
                            mPaint.setColor(currnetColor);
                        } else {
                            // Checks whether this cell is the range end. In continued-live mode
                            // that is the checkout day if it is in the max day's year and month,
                            // otherwise the max day. Outside that mode it is always the max day.
                            boolean mCalendar = sContinuedLive ? mDays[row][weekColumn] == (continuedLiveYearMonthDay[0] == maxYearMonthDay[0] && continuedLiveYearMonthDay[1] == maxYearMonthDay[1] ? continuedLiveYearMonthDay[2] : maxYearMonthDay[2])
                                    : mDays[row][weekColumn] == maxYearMonthDay[2];
                            if (mCalendar) {
                                // When the checkout lies in a later month of the same year, the
                                // max day gets only its number, drawn in #000000.
                                if (sContinuedLive && (continuedLiveYearMonthDay[0] == maxYearMonthDay[0] && continuedLiveYearMonthDay[1] > maxYearMonthDay[1])) {
                                    mPaint.setColor(Color.parseColor("#000000"));
                                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                                } else {
                                    mPaint.setColor(Color.parseColor("#000000"));
                                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                                    // On a first continued-live draw the max day reports
                                    // onClickContinueOutTime. Any other end day reports
                                    // onClickCheckOutTime.
                                    if (isFirstDraw && mDays[row][weekColumn] == maxYearMonthDay[2]) {
                                        int columnLenOfDay2 = (int) (columnSize + (mColumnSize - mPaint.measureText("续住")) / 2f);
                                        if (mListener != null) {
                                            mListener.onClickContinueOutTime();
                                        }
                                    } else {
                                        columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("退房")) / 2f);
                                        if (mListener != null) {
                                            mListener.onClickCheckOutTime();
                                        }
                                    }
                                }
                            } else {
                                if (mDays[row][weekColumn] == maxYearMonthDay[2]) {
                                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                                    int columnLenOfDay2 = (int) (columnSize + (mColumnSize - mPaint.measureText("续住")) / 2f);
                                    if (mListener != null) {
                                        mListener.onClickContinueOutTime();
                                    }
                                }
                                canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                            }
                        }
                        // On a first continued-live draw, the max-day cell's number is drawn once
                        // more and onClickContinueOutTime fires again.
                        if (isFirstDraw && mDays[row][weekColumn] == maxYearMonthDay[2]) {
                            canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                            int columnLenOfDay2 = (int) (columnSize + (mColumnSize - mPaint.measureText("续住")) / 2f);
                            if (mListener != null) {
                                mListener.onClickContinueOutTime();
                            }
                        }
                    } else {
                        // Days before the lower bound in its month are drawn in #33000000, and so
                        // are days after maxValidrangeCalendarDay in its month. Every other
                        // out-of-range day uses mDayNormalBgColor. With the lower bound on day 10
                        // of the shown month, day 9 is drawn in #33000000 and day 10 in
                        // mDayNormalBgColor.
                        if (mSelYear != mCurYear || mSelMonth != mCurMonth || mDays[row][weekColumn] >= mCurDate) {
                            if (mSelYear != maxValidrangeCalendarDay[0] || mSelMonth != maxValidrangeCalendarDay[1] || mDays[row][weekColumn] <= maxValidrangeCalendarDay[2]) {
                                mPaint.setColor(mDayNormalBgColor);
                            } else {
                                mPaint.setColor(Color.parseColor("#33000000"));
                            }
                        } else {
                            mPaint.setColor(Color.parseColor("#33000000"));
                        }
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                    }
                } else {
                    // 续住退房日：记下日期数字及其位置，下面按原位置绘制
                    mDayStr2 = "";
                    // mStartX2 and mDayStr2 are cleared for every day so that a checkout cell's
                    // saved position never carries over to the next day.
                    mStartX2 = 0;
                    // Because of its trailing terms, the inner test holds only when the shown
                    // month is the checkout month and the day is the checkout day.
                    if (sContinuedLive && mSelMonth > maxYearMonthDay[1]) {
                        if (((mSelMonth == continuedLiveYearMonthDay[1] && mDays[row][weekColumn] <= continuedLiveYearMonthDay[2]) || (mSelMonth < continuedLiveYearMonthDay[1] && mDays[row][weekColumn] <= mMonthDays))
                                && mSelMonth == continuedLiveYearMonthDay[1] && mDays[row][weekColumn] == continuedLiveYearMonthDay[2]) {
                            // This uses whatever paint colour earlier steps left. day then becomes
                            // 退房 only as a marker: the draw at the end of this block repeats the
                            // saved number at mStartX2 and does not draw the label.
                            canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                            mStartX2 = columnLenOfDay;
                            columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("退房")) / 2f);
                            if (mListener != null) {
                                mListener.onClickCheckOutTime();
                            }
                            mDayStr2 = day;
                            day = "退房";
                        }
                    }
                    // The same checkout-cell marking applies on a first continued-live draw when
                    // the checkout year is after the start year.
                    if (isFirstDraw && minYearMonthDay[0] < continuedLiveYearMonthDay[0] && (mSelYear != continuedLiveYearMonthDay[0] || mSelMonth >= continuedLiveYearMonthDay[1])
                            && (mSelMonth <= maxYearMonthDay[1] || minYearMonthDay[0] >= continuedLiveYearMonthDay[0]) && mSelMonth == continuedLiveYearMonthDay[1]
                            && mDays[row][weekColumn] <= continuedLiveYearMonthDay[2] && mDays[row][weekColumn] == continuedLiveYearMonthDay[2]) {
                        mStartX2 = columnLenOfDay;
                        columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("退房")) / 2f);
                        if (mListener != null) {
                            mListener.onClickCheckOutTime();
                        }
                        mDayStr2 = day;
                        day = "退房";
                    }
                    if (mSelYear != mCurYear || mSelMonth != mCurMonth || mDays[row][weekColumn] >= mCurDate) {
                        if (mSelYear != maxValidrangeCalendarDay[0] || mSelMonth != maxValidrangeCalendarDay[1] || mDays[row][weekColumn] <= maxValidrangeCalendarDay[2]) {
                            // In continued-live mode, the days after the max month up to the
                            // checkout day take mBgColor.
                            if (sContinuedLive && mSelMonth > maxYearMonthDay[1] && ((mSelMonth == continuedLiveYearMonthDay[1] && mDays[row][weekColumn] <= continuedLiveYearMonthDay[2]) || (mSelMonth < continuedLiveYearMonthDay[1] && mDays[row][weekColumn] <= mMonthDays))) {
                                mPaint.setColor(mBgColor);
                            } else if (isFirstDraw && minYearMonthDay[0] < continuedLiveYearMonthDay[0]) {
                                if ((mSelYear != continuedLiveYearMonthDay[0] || mSelMonth >= continuedLiveYearMonthDay[1])
                                        && (mSelMonth <= maxYearMonthDay[1] || minYearMonthDay[0] >= continuedLiveYearMonthDay[0])
                                        && (mSelMonth != continuedLiveYearMonthDay[1] || mDays[row][weekColumn] > continuedLiveYearMonthDay[2])) {
                                    mPaint.setColor(mDayNormalBgColor);
                                }
                            } else {
                                mPaint.setColor(mDayNormalBgColor);
                            }
                        } else {
                            mPaint.setColor(Color.parseColor("#33000000"));
                        }
                    } else {
                        mPaint.setColor(Color.parseColor("#33000000"));
                    }
                    // A marked checkout cell redraws its original number at its original x, saved
                    // before columnLenOfDay was re-centred for the label width.
                    if (day.equals("退房")) {
                        canvas.drawText(mDayStr2, mStartX2, rowLenOfDay, mPaint);
                    } else {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                    }
                }
            } else if (minYearMonthDay[0] == maxYearMonthDay[0] && (minYearMonthDay[1] < maxYearMonthDay[1])) {
                // In the start month, days from the min day onward get a status-1 fill and #333333
                // text, with 预约 under the min day.
                if (mSelMonth < maxYearMonthDay[1] && mSelMonth == minYearMonthDay[1] && mDays[row][weekColumn] >= minYearMonthDay[2]) {
                    drawBackgroundColor(canvas, columnSize, rowSize, columnSize + mColumnSize, rowSize + mRowSize, mPaint, mDays[row][weekColumn], mSelMonth + 1, 1);
                    mPaint.setColor(Color.parseColor("#333333"));
                    if (mDays[row][weekColumn] == minYearMonthDay[2]) {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                        mStartX2 = columnLenOfDay;
                        int columnLenOfDay2 = (int) (columnSize + (mColumnSize - mPaint.measureText("预约")) / 2f);
                        canvas.drawText("预约", columnLenOfDay2, rowLenOfDay + 72, mPaint);
                    } else {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                    }
                } else if (mSelMonth > minYearMonthDay[1] && mSelMonth < maxYearMonthDay[1]) {
                    mPaint.setColor(Color.parseColor("#333333"));
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                } else if (mSelMonth == maxYearMonthDay[1] && mDays[row][weekColumn] <= (sContinuedLive ? continuedLiveYearMonthDay[2] : maxYearMonthDay[2])) {
                    mPaint.setColor(Color.parseColor("#333333"));
                    boolean mCalendar = mDays[row][weekColumn] == (sContinuedLive ? continuedLiveYearMonthDay[2] : maxYearMonthDay[2]);
                    if (mCalendar) {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                        columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("退房")) / 2f);
                        if (mListener != null) {
                            mListener.onClickCheckOutTime();
                        }
                    } else {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                    }
                } else if (mSelYear != mCurYear || mSelMonth != mCurMonth || mDays[row][weekColumn] >= mCurDate) {
                    if (mSelYear != maxValidrangeCalendarDay[0] || mSelMonth != maxValidrangeCalendarDay[1] || mDays[row][weekColumn] <= maxValidrangeCalendarDay[2]) {
                        mPaint.setColor(mDayNormalBgColor);
                    } else {
                        mPaint.setColor(Color.parseColor("#33000000"));
                    }
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                } else {
                    mPaint.setColor(Color.parseColor("#33000000"));
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                }
            } else if (minYearMonthDay[0] < maxYearMonthDay[0] || (isFirstDraw && (minYearMonthDay[0] < continuedLiveYearMonthDay[0]))) {
                // This matches the start month in the earlier year. For example, with the start at
                // month index 10 and the end at month index 1 of the next year, shown month 10
                // draws from the min day on, and puts 预约 under the min day.
                if (mSelMonth > maxYearMonthDay[1] && mSelMonth == minYearMonthDay[1] && mSelYear < maxYearMonthDay[0] && mDays[row][weekColumn] >= minYearMonthDay[2]) {
                    mPaint.setColor(Color.parseColor("#333333"));
                    if (mSelMonth == minYearMonthDay[1] && mDays[row][weekColumn] == minYearMonthDay[2]) {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                        mStartX2 = columnLenOfDay;
                        int columnLenOfDay2 = (int) (columnSize + (mColumnSize - mPaint.measureText("预约")) / 2f);
                        canvas.drawText("预约", columnLenOfDay2, rowLenOfDay + 72, mPaint);
                    } else {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                    }
                } else if ((mSelMonth > maxYearMonthDay[1] && (mSelMonth > minYearMonthDay[1] && mSelYear < maxYearMonthDay[0])) || (mSelMonth >= 0 &&
                        (mSelMonth < maxYearMonthDay[1] && (minYearMonthDay[1] <= 11 && (maxYearMonthDay[1] >= 0))))) {
                    mPaint.setColor(Color.parseColor("#333333"));
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                } else if ((mSelMonth == maxYearMonthDay[1] && mDays[row][weekColumn] <= maxYearMonthDay[2]) || (isFirstDraw && (mSelMonth <= continuedLiveYearMonthDay[1] && mSelMonth >= maxYearMonthDay[1]) && ((mSelMonth == continuedLiveYearMonthDay[1] && mDays[row][weekColumn] <= continuedLiveYearMonthDay[2]) || (mSelMonth == maxYearMonthDay[1] && mDays[row][weekColumn] >= maxYearMonthDay[2] && maxYearMonthDay[1] != continuedLiveYearMonthDay[1]) || (mSelMonth == maxYearMonthDay[1] && maxYearMonthDay[1] == continuedLiveYearMonthDay[1] && mDays[row][weekColumn] >= maxYearMonthDay[2] && mDays[row][weekColumn] <= continuedLiveYearMonthDay[2]) || (mSelMonth > maxYearMonthDay[1] && mSelMonth < continuedLiveYearMonthDay[1])))) {
                    Log.d(TAG, "onDraw: " + mDays[row][weekColumn]);
                    mPaint.setColor(Color.parseColor("#333333"));
                    // Both the max day and the checkout day report onClickCheckOutTime here. Their
                    // number is drawn in #333333.
                    if (mDays[row][weekColumn] == maxYearMonthDay[2] && mSelMonth == maxYearMonthDay[1]) {
                        canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                        columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("续住")) / 2f);
                        if (mListener != null) {
                            mListener.onClickCheckOutTime();
                        }
                    } else {
                        if (mDays[row][weekColumn] == continuedLiveYearMonthDay[2] && mSelMonth == continuedLiveYearMonthDay[1]) {
                            canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                            columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("退房")) / 2f);
                            if (mListener != null) {
                                mListener.onClickCheckOutTime();
                            }
                        } else {
                            canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                        }
                    }
                } else if (mSelYear != mCurYear || mSelMonth != mCurMonth || mDays[row][weekColumn] >= mCurDate) {
                    if (mSelYear != maxValidrangeCalendarDay[0] || mSelMonth != maxValidrangeCalendarDay[1] || mDays[row][weekColumn] <= maxValidrangeCalendarDay[2]) {
                        mPaint.setColor(mDayNormalBgColor);
                    } else {
                        mPaint.setColor(Color.parseColor("#33000000"));
                    }
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                } else {
                    mPaint.setColor(Color.parseColor("#33000000"));
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                }
            }
            // Outside a first continued-live draw, today's cell (by the real clock, not mCur*) is
            // redrawn in R.color.color_main_bg with 今天 below. When today is also the min day, only
            // the colour and position change.
            if (!isFirstDraw) {
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int date = cal.get(Calendar.DATE);
                if ((mSelYear == year && mSelMonth == month) && mDays[row][weekColumn] == date) {
                    if (date == minYearMonthDay[2] && year == minYearMonthDay[0] && month == minYearMonthDay[1]) {
                        mPaint.setColor(Color.parseColor("#333333"));
                        columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("预约")) / 2f);
                    } else {
                        mPaint.setColor(getResources().getColor(R.color.color_main_bg));
                        mStartX2 = columnLenOfDay;
                        canvas.drawText(day, (int) (columnSize + (mColumnSize - mPaint.measureText(day)) / 2f), rowLenOfDay, mPaint);
                        columnLenOfDay = (int) (columnSize + (mColumnSize - mPaint.measureText("今天")) / 2f);
                        canvas.drawText("今天", columnLenOfDay, rowLenOfDay + 72, mPaint);
                    }
                }
            }
            LogUtil.d(TAG, "onDraw--->: mSelMonth===" + mSelMonth + "--->minYearMonthDay[1]===" + minYearMonthDay[1] + "--->maxYearMonthDay[1]===" + maxYearMonthDay[1] + "--->continuedLiveYearMonthDay[1]===" + continuedLiveYearMonthDay[1] + "--->mDays[row][column]===" + mDays[row][weekColumn] + "--->minYearMonthDay[2]===" + minYearMonthDay[2] + "--->maxYearMonthDay[2]===" + maxYearMonthDay[2] + "--->continuedLiveYearMonthDay[2]===" + continuedLiveYearMonthDay[2]);
            // On a first continued-live draw of the start month, when the checkout year is after
            // the start year, each number is drawn over again. Days up to the min day use
            // #33000000, and later days use #ffffff.
            if (isFirstDraw && (mSelMonth == minYearMonthDay[1]) && ((minYearMonthDay[0] < continuedLiveYearMonthDay[0]) && mSelMonth == minYearMonthDay[1])) {
                if (mDays[row][weekColumn] <= minYearMonthDay[2]) {
                    mPaint.setColor(Color.parseColor("#33000000"));
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                } else if (mDays[row][weekColumn] > minYearMonthDay[2]) {
                    mPaint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawText(day, columnLenOfDay, rowLenOfDay, mPaint);
                }
            }
        }
    }

    /**
     * Scratch values that carry a checkout cell's number and x position from where it is marked to
     * the final draw of that cell. Being static, they are shared by all instances.
     */
    private static String mDayStr2 = "";
    private static int mStartX2 = 0;

    /**
     * Fills one cell rectangle. The colour depends on status, on isFirstDraw and on where day sits
     * relative to the min, max and checkout days. month is 1-based, so each stored 0-based month
     * is shifted by one before comparing. Years are not compared. onDraw passes status 1 only.
     * When no rule matches, the paint keeps the colour it already had.
     */
    private void drawBackgroundColor(Canvas canvas, float left, float top, float right, float bottom, Paint paint, int day, int month, int status) {
        int mMinYearMonthDay = minYearMonthDay[1] + 1;
        int mMaxYearMonthDay = maxYearMonthDay[1] + 1;
        int continuedLiveYearMonth = continuedLiveYearMonthDay[1] + 1;
        LogUtil.d(TAG, "drawBackgroundColor: max--" + mMaxYearMonthDay + "---min--" + mMinYearMonthDay + "---maxYearMonthDay[2]--" + maxYearMonthDay[2] + "---minYearMonthDay[2]--" + minYearMonthDay[2] + "---index--" + day + "---selMonth--" + month + "---continuedLiveYearMonthDay[2]--" + continuedLiveYearMonthDay[2] + "---con--" + continuedLiveYearMonth + "---endMonth--" + endMonth + "---type--" + status + "---isFirstDraw--" + isFirstDraw);
        // In status 0, days strictly between the ends are filled with #884ba7ef and the end days
        // with #4ba7ef.
        if (status == 0) {
            if (isFirstDraw) {
                if (month == mMaxYearMonthDay && mMaxYearMonthDay == mMinYearMonthDay && mMaxYearMonthDay == continuedLiveYearMonth) {
                    if (day == minYearMonthDay[2]) {
                        paint.setColor(mBgColor);
                    } else if (day < maxYearMonthDay[2] && day > minYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    } else if (day == maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    } else if (day > maxYearMonthDay[2] && day < continuedLiveYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    } else if (day == continuedLiveYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    }
                } else if (mMaxYearMonthDay != continuedLiveYearMonth) {
                    if (day == minYearMonthDay[2]) {
                        paint.setColor(mBgColor);
                    } else if (day < maxYearMonthDay[2] && day > minYearMonthDay[2] && mMinYearMonthDay == mMaxYearMonthDay) {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    } else if (day == maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    } else if (month == mMaxYearMonthDay && day > maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    } else if (month == continuedLiveYearMonth && day < continuedLiveYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    } else if (month == continuedLiveYearMonth && day == continuedLiveYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    }
                }
            } else {
                if (mMinYearMonthDay == mMaxYearMonthDay) {
                    if (mMinYearMonthDay == month && day == minYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    } else if (mMinYearMonthDay == month && (day > minYearMonthDay[2] && day < maxYearMonthDay[2])) {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    } else if (mMinYearMonthDay == month && day == maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    }
                } else if (mMinYearMonthDay != mMaxYearMonthDay) {
                    if (mMinYearMonthDay == month) {
                        if (day == minYearMonthDay[2]) {
                            paint.setColor(Color.parseColor("#4ba7ef"));
                        } else if (day > minYearMonthDay[2]) {
                            paint.setColor(Color.parseColor("#884ba7ef"));
                        }
                    } else if (month == mMaxYearMonthDay) {
                        if (day == maxYearMonthDay[2]) {
                            paint.setColor(Color.parseColor("#4ba7ef"));
                        } else if (day < maxYearMonthDay[2]) {
                            paint.setColor(Color.parseColor("#884ba7ef"));
                        }
                    } else {
                        paint.setColor(Color.parseColor("#884ba7ef"));
                    }
                }
            }
        } else if (status == 1) {
            // In status 1, the end days get #4ba7ef, and days inside the range, or other matched
            // months, get #FFFFFF. On a first continued-live draw, days up to the min day take
            // mBgColor.
            if (isFirstDraw) {
                if (month == mMinYearMonthDay) {
                    if (day <= minYearMonthDay[2]) {
                        paint.setColor(mBgColor);
                    } else if (day > minYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    }
                } else if (month == mMaxYearMonthDay) {
                    if (day <= minYearMonthDay[2] && mMaxYearMonthDay == mMinYearMonthDay) {
                        paint.setColor(mBgColor);
                    } else if (day == maxYearMonthDay[2] || (day == continuedLiveYearMonthDay[2] && month == continuedLiveYearMonth)) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    } else if (day > maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    } else if (day < maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    }
                } else if (month == continuedLiveYearMonth) {
                    if (day == continuedLiveYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    } else if (day < continuedLiveYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    paint.setColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                // Outside continued-live mode, with the start at month index 3 day 5 and the end
                // at index 4 day 9: month 4 day 5 and month 5 day 9 get #4ba7ef, and the other
                // days of those months get #FFFFFF.
                if (month == mMinYearMonthDay) {
                    if (day == minYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    } else if (day > minYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    }
                } else if (month == mMaxYearMonthDay) {
                    if (day < maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#FFFFFF"));
                    } else if (day == maxYearMonthDay[2]) {
                        paint.setColor(Color.parseColor("#4ba7ef"));
                    }
                } else {
                    paint.setColor(Color.parseColor("#FFFFFF"));
                }
            }
        }
        // FILL stays set on the shared paint after this call, so later text drawing uses the same
        // style.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * The last tapped day, and its 1-based month in endMonth, written by setSelYMD. endMonth is
     * otherwise only logged.
     */
    public static int endDay;
    private static int endMonth;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!mClickable) return true;
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // Movement under 10 px on both axes counts as a tap. The midpoint of the down and
                // up positions picks the cell.
                if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                    // performClick lets the standard View click handling and accessibility see the
                    // tap before the date logic runs.
                    performClick();
                    onClick((upX + downX) / 2, (upY + downY) / 2);
                }
                break;
        }
        return true;
    }

    /**
     * 处理点击事件
     */
    private void onClick(int x, int y) {
        // Converts pixels to a cell by integer division. With 100 px rows, y = 250 gives row 2.
        int row = y / mRowSize;
        int columnNumber = x / mColumnSize;
        /** 不能点击的位置：1. 第一行位置前   2. 最后一行位置后  3. 之前日期（包括今天以前）    4. 超过有效范围之后的日期 */
        int monthDay = DateUtil.getMonthDays(mSelYear, mSelMonth);
        // With 30 days and mWeekNumber = 3, endLine is 32 % 7 - 1 = 3 and lastRow is 32 / 7 = 4,
        // matching day 30's cell. With 28 days and mWeekNumber = 1, endLine is -1, so row 4 is
        // rejected completely.
        int endLine = (monthDay + mWeekNumber - 1) % 7 - 1;
        int lastRow = (monthDay + mWeekNumber - 1) / 7;
        // On row 0, columns before day 1 are rejected. With mWeekNumber = 3 that means columns 0
        // and 1.
        if ((row == 0 && columnNumber + 1 < mWeekNumber) || (row == lastRow && columnNumber > endLine) || row > lastRow) {
            return;
        }
        // The leftover width from integer division can yield column 7. For example, a 703 px width
        // gives 100 px columns, and x = 702 gives 7.
        if (columnNumber > 6) {
            return;
        }
        if (mSelYear == mCurYear && mSelMonth == mCurMonth && mDays[row][columnNumber] < mCurDate) {
            return;
        }
        if (mSelYear == maxValidrangeCalendarDay[0] && mSelMonth == maxValidrangeCalendarDay[1] && mDays[row][columnNumber] > maxValidrangeCalendarDay[2]) {
            return;
        }
        // 续住时不能选择原退房日及之前的日期
        if (sContinuedLive && (mSelYear < maxYearMonthDay[0] || (mSelYear == maxYearMonthDay[0] && mSelMonth < maxYearMonthDay[1])
                || (mSelYear == maxYearMonthDay[0] && mSelMonth == maxYearMonthDay[1] && mDays[row][columnNumber] <= maxYearMonthDay[2]))) {
            return;
        }
        // The date is stored, a redraw is scheduled, and the listener then receives the shared
        // arrays themselves. Later taps keep mutating those same arrays.
        setSelYMD(mSelYear, mSelMonth, mDays[row][columnNumber]);
        invalidate();
        if (mListener != null) {
            mListener.onClickDateListener(minYearMonthDay, maxYearMonthDay, continuedLiveYearMonthDay);
        }
    }

    /**
     * 初始化单元格尺寸
     */
    private void initSize() {
        // Integer division leaves width % 7 and height % 6 pixels unused at the right and bottom
        // edges.
        mColumnSize = this.getWidth() / NUM_COLUMNS;
        mRowSize = this.getHeight() / NUM_ROWS;
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    /**
     * 设置选中日期
     */
    private void setSelYMD(int y, int m, int d) {
        // The displayed year, month and date also become the tapped date. compareToMax is computed
        // but only logged.
        mSelYear = y;
        mSelMonth = m;
        mSelDate = d;
        int compareMinToMax = compareSelectDate(minYearMonthDay, maxYearMonthDay[0], maxYearMonthDay[1], maxYearMonthDay[2]);
        // compareSelectDate returns the sign of (y, m, d) against the array. Here -1 means the tap
        // is before the current start.
        int compareToMin = compareSelectDate(minYearMonthDay, y, m, d);
        int compareToMax = compareSelectDate(maxYearMonthDay, y, m, d);
        endMonth = mSelMonth + 1;
        endDay = d;
        Log.d(TAG, "onTouchEvent: "+endMonth);
        // While the range is a single day (outside continued-live mode), an earlier tap moves both
        // ends and a later tap extends max. A tap on the same day changes nothing.
        if (compareMinToMax == 0 && !sContinuedLive) { // 起止日期相同
            if (compareToMin == -1) {   // 小于，重设起止日期
                minYearMonthDay[0] = y;
                minYearMonthDay[1] = m;
                minYearMonthDay[2] = d;
                maxYearMonthDay[0] = y;
                maxYearMonthDay[1] = m;
                maxYearMonthDay[2] = d;
            } else if (compareToMin == 1) {  // 大于，设置max
                maxYearMonthDay[0] = y;
                maxYearMonthDay[1] = m;
                maxYearMonthDay[2] = d;
            }
        } else {
            if(!sContinuedLive) {
                minYearMonthDay[0] = y;
                minYearMonthDay[1] = m;
                minYearMonthDay[2] = d;
                maxYearMonthDay[0] = y;
                maxYearMonthDay[1] = m;
                maxYearMonthDay[2] = d;
            }
            continuedLiveYearMonthDay[0] = y;
            continuedLiveYearMonthDay[1] = m;
            continuedLiveYearMonthDay[2] = d;
        }
        Log.d(TAG, "compareMinToMax=" + compareMinToMax + "，compareToMin=" + compareToMin + "," +
                "compareToMax=" + compareToMax);
        Log.d(TAG, "minYearMonthDay=" + minYearMonthDay[0] + "-" +
                minYearMonthDay[1] + "-" + minYearMonthDay[2] + "," +
                "maxYearMonthDay=" + maxYearMonthDay[0] + "-" +
                +maxYearMonthDay[1] + "-" + maxYearMonthDay[2]);
    }

    /**
     * 切换到上一月
     */
    public void setLastMonth() {
        // Both month steps change only the month shown; the chosen min, max and continued-live
        // days stay as they were. The day is held to the new month's length.
        int year = mSelYear;
        int month = mSelMonth;
        int date = mSelDate;
        if (month == 0) {
            --year;
            month = 11;
        } else if (DateUtil.getMonthDays(year, month) == date) {
            month--;
            date = DateUtil.getMonthDays(year, month);
        } else {
            --month;
        }
        mSelYear = year;
        mSelMonth = month;
        mSelDate = Math.min(date, DateUtil.getMonthDays(year, month));
        invalidate();
    }

    /**
     * 切换到下一月
     */
    public void setNextMonth() {
        int year = mSelYear;
        int month = mSelMonth;
        int date = mSelDate;
        if (month == 11) {
            ++year;
            month = 0;
        } else if (DateUtil.getMonthDays(year, month) == date) {
            month++;
            date = DateUtil.getMonthDays(year, month);
        } else {
            ++month;
        }
        mSelYear = year;
        mSelMonth = month;
        mSelDate = Math.min(date, DateUtil.getMonthDays(year, month));
        invalidate();
    }

    /**
     * 显示从起始月份往后第 position 个月
     */
    public void setNextMonth(int position) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);//获取年
        int month = cal.get(Calendar.MONTH);//获取月份
        int day = cal.get(Calendar.DATE);//获取日
        int hour = cal.get(Calendar.HOUR_OF_DAY);//小时
        int minute = cal.get(Calendar.MINUTE);//分
        LogUtil.d(TAG, year + "-" + month + "-" + day + "-" + hour + "-" + minute);
        Calendar firstDayOfWeek = DateUtil.getFiveDayNextDayOfWeek(year, month, day);
        int year1 = firstDayOfWeek.get(Calendar.YEAR);
        int month1 = firstDayOfWeek.get(Calendar.MONTH);
        int date1 = firstDayOfWeek.get(Calendar.DATE);
        mCurYear = year1;
        mSelYear = year1;
        mCurMonth = month1;
        mSelMonth = month1;
        mCurDate = date1;
        mSelDate = date1;
        mSelMonth += position;
        if (mSelMonth > 11) {
            mSelYear += mSelMonth / 12;
            mSelMonth %= 12;
        }
        Log.d(TAG, "mSelYear=" + mSelYear + ",mSelMonth=" + mSelMonth + ",mSelDate=" + mSelDate);
        invalidate();
    }


    /**
     * 返回选择日期
     */
    public String getDate() {
        return mSelMonth + 1 < 10 ? mSelYear + "-0" + (mSelMonth + 1) : mSelYear + "-" + (mSelMonth + 1);
    }

    /**
     * 转化为yyyyMMdd格式的字符串
     */
    private String getSelData(int year, int month, int day) {
        int m = month + 1;
        int d = day;
        StringBuilder data = new StringBuilder();
        data.append(year);
        if (m < 10) {
            data.append("0").append(m);
        } else {
            data.append(m);
        }
        if (d < 10) {
            data.append("0").append(d);
        } else {
            data.append(d);
        }
        return data.toString();
    }

    /**
     * 设置日历点击回调事件
     */
    public void setOnClickDate(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * The first three methods are called from onDraw while certain cells are painted, so they can
     * fire on every redraw. onClickDateListener is called once per accepted tap.
     */
    public interface OnClickListener {
        void onClickCheckOutTime();

        void onClickCheckTime();

        void onClickContinueOutTime();

        /**
         * @param startDate2,endDate2 开始，结束时间
         */
        void onClickDateListener(int[] startDate2, int[] endDate2, int[] currentYearMonthDay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recyclerBitmap(mBgOptBitmap);
        recyclerBitmap(mBgNotOptBitmap);
    }

    private void recyclerBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 比较日期大小，返回 -1、0 或 1
     */
    private int compareSelectDate(int[] start, Integer y, Integer m, Integer d) {
        int result = y.compareTo(start[0]);
        if (result == 0) {      // 年相同，再比较月份
            result = m.compareTo(start[1]);
            if (result == 0) {      // 月相同，再比较日期
                result = d.compareTo(start[2]);
            }
        }
        return result;
    }

    /**
     * Stores the caller's arrays themselves, for every instance. Taps later write into them in
     * place. No redraw is requested here.
     */
    public static void setMinMaxYearMonthDay(int[] startDate, int[] endDate) {
        LogUtil.d(TAG, "setMinMaxYearMonthDay():minYearMonthDay=" + startDate[0] + "-" + startDate[1] + "-" + startDate[2] +
                ",maxYearMonthDay=" + endDate[0] + "-" + endDate[1] + "-" + endDate[2]);
        minYearMonthDay = startDate;
        maxYearMonthDay = endDate;
    }

    /**
     * Both static flags change for every instance. No redraw is requested here, so the change
     * appears on the next invalidate.
     */
    public void setContinuedLive(boolean continuedLive) {
        sContinuedLive = continuedLive;
        isFirstDraw = continuedLive;
        Log.d(TAG, "setContinuedLive: 初次进入");
    }

    public static boolean getContinuedLive() {
        return sContinuedLive;
    }
}
