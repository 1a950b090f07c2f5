/*
 * Holds the selectable date range as [year, month, day] arrays in static fields, with months
 * numbered as Calendar.MONTH gives them (0 to 11). The private constructor runs once, through the
 * lazy getInstance. It sets the min date from the Calendar that DateUtil.getFiveDayNextDayOfWeek
 * returns for today, the max date to the day after min, and the continued-live date from the day
 * after max. The popup reads these arrays through the getters and may replace them with the static
 * setters. The position methods turn min into a month page index, and the last two methods walk
 * months to cover a span of days.
 */
package com.cydatra.freelyhealth.view.custom;

import com.cydatra.freelyhealth.utils.DateUtil;
import com.cydatra.medicallib.utils.LogUtil;

import java.util.Calendar;

public class RangeDate {
    private static String TAG = "RangeDate";
    /**
     * Span in days that the popup passes to calculateValidRangeCalendarMonthsCount when it sizes
     * its list of month pages.
     */
    public static final int VALIDDAYSRANGE=90;
    private RangeDate(){
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH);//获取月份
        int day = ca.get(Calendar.DATE);//获取日
        int hour=ca.get(Calendar.HOUR_OF_DAY);

        int minute = ca.get(Calendar.MINUTE);//分
        LogUtil.d(TAG,year+"-"+month+"-"+day+"-"+hour+"-"+minute);

        // Today's month goes in one-based (month+1), while the returned Calendar is read with
        // zero-based Calendar.MONTH, so min uses the same month numbering as the other arrays.
        Calendar fiveDayNextDayOfWeek = DateUtil.getFiveDayNextDayOfWeek(year, month+1, day);

        int year2 = fiveDayNextDayOfWeek.get(Calendar.YEAR);//获取年份
        int month2 = fiveDayNextDayOfWeek.get(Calendar.MONTH);//获取月份
        int day2 = fiveDayNextDayOfWeek.get(Calendar.DATE);//获取日

        LogUtil.d(TAG,year2+"-"+month2+"-"+day2+"-"+hour+"-"+minute);
        minYearMonthDay[0]=year2;
        minYearMonthDay[1]=month2;
        minYearMonthDay[2]=day2;
        // Max is the calendar day after min: the last day of December rolls to January 1 of the
        // next year, the last day of another month rolls to day 1 of the next month, and any other
        // day adds one, e.g. [y, 3, 12] gives [y, 3, 13].
        if (month2==11&&DateUtil.getMonthDays(year2, month2)==day2){
            maxYearMonthDay[0] = year2 + 1;
            maxYearMonthDay[1] = 0;
            maxYearMonthDay[2] =1;
        }else if (DateUtil.getMonthDays(year2, month2)==day2){
            maxYearMonthDay[0] = year2;
            maxYearMonthDay[1] = month2+1;
            maxYearMonthDay[2] =1;
        }else {
            maxYearMonthDay[0] = year2;
            maxYearMonthDay[1] = month2;
            maxYearMonthDay[2] =day2+1;
        }

        // The continued-live date is derived from max, not from min;
        // calculateContinuedLiveYearMonthDay repeats these two steps for any max array passed to
        // it.
        continuedLiveYearMonthDay=DateUtil.getOneDayNextDate(maxYearMonthDay[0], maxYearMonthDay[1], maxYearMonthDay[2]);
        continuedLiveYearMonthDay[1]=continuedLiveYearMonthDay[1]-1;
    }
    private static RangeDate mRangeDate=null;

    /**
     * Only the first call builds the instance and fills the arrays, so the range stays based on
     * the day of that call until the setters replace the arrays.
     */
    public static RangeDate getInstance() {
        if (mRangeDate==null){
            synchronized (RangeDate.class){
                if (mRangeDate==null)
                    mRangeDate=new RangeDate();
            }
        }
        return mRangeDate;
    }
    //最小时间
    private static int[] minYearMonthDay = new int[3];
    //最大时间
    private static int[] maxYearMonthDay = new int[3];
    //用于显示连住的最大时间
    private static int[] continuedLiveYearMonthDay=new int[3];

    /**
     * Stores the caller's arrays themselves rather than copies, so later writes to them show
     * through the getters; the continued-live date is left unchanged.
     */
    public static void setMinMaxYearMonthDay( int[] minYearMonthDate, int[] maxYearMonthDate) {
        minYearMonthDay = minYearMonthDate;
        maxYearMonthDay = maxYearMonthDate;
    }

    public static void setContinuedLiveYearMonthDay(int[] continuedLiveYearMonthDate) {
        RangeDate.continuedLiveYearMonthDay = continuedLiveYearMonthDate;
    }
    public static void calculateContinuedLiveYearMonthDay(int[] maxYearMonthDate) {
        continuedLiveYearMonthDay=DateUtil.getOneDayNextDate(maxYearMonthDate[0], maxYearMonthDate[1], maxYearMonthDate[2]);
        continuedLiveYearMonthDay[1]=continuedLiveYearMonthDay[1]-1;
        LogUtil.d(TAG,"calculateContinuedLiveYearMonthDay():continuedLiveYearMonthDate="+continuedLiveYearMonthDay[0]+"-"+continuedLiveYearMonthDay[1]+"-"+continuedLiveYearMonthDay[2]);

    }
    /**
     * The getters hand out the stored arrays, so a caller that writes into one changes the shared
     * range.
     */
    public int[] getMinYearMonthDay() {
        return minYearMonthDay;
    }

    public int[] getMaxYearMonthDay() {
        return maxYearMonthDay;
    }
    public int[] getContinuedLiveYearMonthDay() {
        return continuedLiveYearMonthDay;
    }
    /**
     * Number of month pages from the current month to the min month, counted across year ends. It
     * is zero when min is in the current month or earlier. Worked: today in month 3, with min in
     * month 5 of the same year, gives 2; today in December with min in January gives 1.
     */
    public static int  getPosition(){
        Calendar ca = Calendar.getInstance();
        int mCurYear=ca.get(Calendar.YEAR);//获取年份
        int mCurMonth=ca.get(Calendar.MONTH);//获取月份
        int mCurDate=ca.get(Calendar.DATE);//获取日
        int position = 0;
        int monthOffset=(minYearMonthDay[0]-mCurYear)*12+minYearMonthDay[1]-mCurMonth;
        if (monthOffset>0){
            position=monthOffset;
        }
        LogUtil.d(TAG,"11position="+position+"mCurYear=="+mCurYear+"   mCurMonth=="+mCurMonth+"  mCurDate=="+mCurDate);
        LogUtil.d(TAG,"11position="+position+"minYearMonthDay[0]=="+minYearMonthDay[0]+"   minYearMonthDay[1]=="+minYearMonthDay[1]+"  minYearMonthDay[2]=="+minYearMonthDay[2]);
        LogUtil.d(TAG,"11position="+position+"maxYearMonthDay[0]=="+maxYearMonthDay[0]+"   maxYearMonthDay[1]=="+maxYearMonthDay[1]+"  maxYearMonthDay[2]=="+maxYearMonthDay[2]);
        LogUtil.d(TAG,"position="+position);
        return position;
    }
    /**
     * Same page offset as getPosition, but measured from the Calendar that
     * DateUtil.getFiveDayNextDayOfWeek gives for today. Example: that Calendar in month 10 of year
     * y and min in month 1 of year y+1 give 12 + 1 - 10 = 3.
     */
    public static int  getPositionAfterFive(){
        Calendar ca = Calendar.getInstance();
        int mCurYear=ca.get(Calendar.YEAR);//获取年份
        int mCurMonth=ca.get(Calendar.MONTH);//获取月份
        int mCurDate=ca.get(Calendar.DATE);//获取日
        int position = 0;
        LogUtil.d(TAG,"00position=0mCurYear=="+mCurYear+"   mCurMonth=="+mCurMonth+"  mCurDate=="+mCurDate);
        Calendar fiveDayNextDayOfWeek = DateUtil.getFiveDayNextDayOfWeek(mCurYear, mCurMonth+1, mCurDate);
        mCurYear=fiveDayNextDayOfWeek.get(Calendar.YEAR);//获取年份
        mCurMonth=fiveDayNextDayOfWeek.get(Calendar.MONTH);//获取月份
        mCurDate=fiveDayNextDayOfWeek.get(Calendar.DATE);//获取日
        LogUtil.d(TAG,"position=0mCurYear=="+mCurYear+"   mCurMonth=="+mCurMonth+"  mCurDate=="+mCurDate);
        LogUtil.d(TAG,"position=0minYearMonthDay[0]=="+minYearMonthDay[0]+"   minYearMonthDay[1]=="+minYearMonthDay[1]+"  minYearMonthDay[2]=="+minYearMonthDay[2]);
        LogUtil.d(TAG,"position=0maxYearMonthDay[0]=="+maxYearMonthDay[0]+"   maxYearMonthDay[1]=="+maxYearMonthDay[1]+"  maxYearMonthDay[2]=="+maxYearMonthDay[2]);
        int monthOffset=(minYearMonthDay[0]-mCurYear)*12+minYearMonthDay[1]-mCurMonth;
        if (monthOffset>0){
            position=monthOffset;
        }

        LogUtil.d(TAG,"position="+position);
        return position;
    }

    /**
     * Counts the month pages needed to cover validRange days, starting with the rest of the
     * current month including its current day. index starts at 1 for the current month, and the
     * do-while always adds one more month, so the result is at least 2. Example: day 20 of a
     * 31-day month leaves 12 days; months of 28, 31 and 30 days raise this to 40, 71 and 101, so a
     * range of 90 returns 4.
     */
    public static int calculateValidRangeCalendarMonthsCount(int[] currentTime,int validRange){
        int maxMonth=currentTime[1];
        int maxYear=currentTime[0];
        int totalDate= DateUtil.getMonthDays(currentTime[0],currentTime[1])-currentTime[2]+1;
        int index=1;
        do {
            index++;
            int nextMonth = maxMonth + 1;
            // Months run 0 to 11, so stepping past 11 bumps the year, and the modulo wraps the
            // month to 0.
            if (nextMonth==12) {
                maxYear = maxYear+1;
            }
            maxMonth = nextMonth%12;
            totalDate=totalDate+ DateUtil.getMonthDays(maxYear,maxMonth);
        } while(totalDate < validRange);
        return index;
    }
    /**
     * Walks the same months as calculateValidRangeCalendarMonthsCount and returns, as [year,
     * month, day], the date on which day number validRange falls.
     */
    public static int[] calculateMaxValidRangeCalendarDay(int[] currentTime,int validRange){
        int totalDaysCount; //days of the last counted month
        int maxMonth=currentTime[1];
        int maxYear=currentTime[0];
        int[] maxRangeCalendarDay= new int[3];
        int totalDate= DateUtil.getMonthDays(currentTime[0],currentTime[1])-currentTime[2]+1;
        do {
            int nextMonth = maxMonth + 1;
            if (nextMonth==12) {
                maxYear = maxYear+1;
            }
            maxMonth = nextMonth % 12;
            totalDaysCount=DateUtil.getMonthDays(maxYear, maxMonth);
            totalDate=totalDate+totalDaysCount;

        } while(totalDate < validRange);
        maxRangeCalendarDay[0]=maxYear;
        maxRangeCalendarDay[1]=maxMonth;
        // validRange minus the days counted before the last month gives the day within it; in the
        // example, 71 days before a 30-day month make 90 fall on day 19.
        maxRangeCalendarDay[2]=validRange-(totalDate-totalDaysCount);

        return maxRangeCalendarDay;
    }
}
