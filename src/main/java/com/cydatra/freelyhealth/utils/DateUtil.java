/*
 * Static helpers read the current date and time from a default-zone Calendar, shift dates by days
 * or minutes, count days or seconds between dates, and turn dates or second counts into display
 * strings. Month arguments and results use Calendar's zero-based numbering unless a method adds
 * one. Callers must check each method's convention before passing one method's result to another.
 * Each string input is parsed by a SimpleDateFormat built for that call. Parse failures are caught
 * and reported through a fallback value, an empty string or 0, rather than thrown. Two weekday
 * methods read their names from string resources through an application Context that is captured
 * once, when the class is loaded.
 */
package com.cydatra.freelyhealth.utils;

import android.content.Context;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.common.CommonApplication;
import com.cydatra.medicallib.utils.LogUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Tag passed to each LogUtil call in this class.
     */
    private static final String TAG = "DateUtil";
    /**
     * Read once, when the class is first initialised, so the application context must already be
     * available at that point. Both getWeekDay overloads resolve their weekday names through it.
     */
    private static Context context = CommonApplication.getCommonApplicationContext();

    /**
     * Each of these getters builds a fresh Calendar for the current instant in the default time
     * zone and reads one field from it.
     */
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        return year;
    }

    /**
     * For March this gives 3, whereas getMonth gives 2.
     */
    public static int getNormalMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;// 从0开始的，这里+1
        return month;
    }

    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);// 从0开始的
        return month;
    }

    public static int getDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * Uses the 24-hour field, so 3 PM reads as 15.
     */
    public static int getHourOfDay() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE);
        return minute;
    }

    public static int getSecond() {
        Calendar calendar = Calendar.getInstance();
        int second = calendar.get(Calendar.SECOND);
        return second;
    }

    /**
     * 获取当地年月天(从1开始)
     *
     * @return
     */
    public static int[] getNormalYearMonthDate() {
        // The three parts come from three separate Calendar reads, so a call that straddles
        // midnight can mix values from different days. Example result: [2024, 3, 5] for 5 March
        // 2024.
        int[] yearAndMonthAndData = {getYear(), getNormalMonth(), getDayOfMonth()};
        LogUtil.d(TAG, "year=" + yearAndMonthAndData[0] +
                ",month=" + yearAndMonthAndData[1] +
                ",date=" + yearAndMonthAndData[2]);
        return yearAndMonthAndData;
    }

    /**
     * 获取当前月（月份从0开始，显示需要＋1）
     *
     * @return
     */
    public static int[] getCurrentYearMonthDate() {
        // Same layout as getNormalYearMonthDate but with the zero-based month, so 5 March 2024
        // gives [2024, 2, 5]. That is the form getOneDayPreDate and getDateSpaceCount take.
        int[] yearAndMonthAndData = {getYear(), getMonth(), getDayOfMonth()};
        LogUtil.d(TAG, "111year=" + yearAndMonthAndData[0] +
                ",month=" + yearAndMonthAndData[1] +
                ",date=" + yearAndMonthAndData[2]);
        return yearAndMonthAndData;
    }

    /**
     * 获取下个月同一天往后五天的日期（月份从0开始，显示需要＋1）
     *
     * @return
     */
    public static int[] getCurrentYearMonthDateAfterFive() {
        int[] yearAndMonthAndData = new int[3];
        // getMonth() + 1 moves the base to the same day of the following month before five days
        // are added. On 10 March (month 2) the base is 10 April and the result is [year, 3, 15].
        // The lenient Calendar rolls impossible bases forward, so 31 January becomes a day in
        // early March before the shift.
        Calendar calendar = getFiveDayNextDayOfWeek(getYear(), getMonth() + 1, getDayOfMonth());
        int year = calendar.get(Calendar.YEAR);
        // The month stays zero-based here, unlike in getOneDayNextDate.
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);
        yearAndMonthAndData[0] = year;
        yearAndMonthAndData[1] = month;
        yearAndMonthAndData[2] = date;
        LogUtil.d(TAG, "22222year=" + yearAndMonthAndData[0] +
                ",month=" + yearAndMonthAndData[1] +
                ",date=" + yearAndMonthAndData[2]);
        return yearAndMonthAndData;
    }

    /**
     * @param month 从0开始月份
     * @return 月天天数
     */
    public static int getLastDayOfMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        // Only the month is set, so the year is the current one, and that decides February's
        // length. Month 11 becomes 12, which the lenient Calendar rolls into January of the next
        // year, so the step back still lands on 31 December.
        calendar.set(Calendar.MONTH, month + 1);
        // Day 1 of the following month is the anchor. Without this line the current day of month
        // would be kept, and the step back would not reach the month's end.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);//下个月1号往前退一天，就是这个月的最后一天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getLastDayOfMonth():" + sdf.format(calendar.getTime())
                + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        // Example: month 1 in 2024 resolves to 1 March 2024, and one day back is 29 February, so
        // 29 is returned.
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * ＯneDayPre＝getOneDayPreDate(currentYear, currentMonth, dayOfMonth);
     * 获取相对年月日的前一天日期
     *
     * @param oneDayY
     * @param oneDayM
     * @param oneDayD
     */
    public static int[] getOneDayPreDate(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "getOneDayPreDate():oneDayY()=" + oneDayY
                + ",oneDayM=" + oneDayM + ",oneDayD=" + oneDayD);
        int[] yearAndMonthAndData = new int[3];
        // Starts from now, so the hour, minute and second of the current time stay on the
        // calendar; only the date fields are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);//月份从0开始
        calendar.set(Calendar.DATE, oneDayD);
        // Month and year borrow as needed: (2024, 0, 1) becomes [2023, 11, 31], with the month
        // still zero-based in the result.
        calendar.add(Calendar.DATE, -1);//往前退一天，就是当天的前一天
        yearAndMonthAndData[0] = calendar.get(Calendar.YEAR);
        yearAndMonthAndData[1] = calendar.get(Calendar.MONTH);
        yearAndMonthAndData[2] = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayPreDate():" + sdf.format(calendar.getTime())
                + ":::" + calendar.get(Calendar.YEAR)
                + ":::" + calendar.get(Calendar.MONTH)
                + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return yearAndMonthAndData;
    }

    /**
     * 获取相对年月日的后一天日期（返回的月份从1开始）
     *
     * @param oneDayY
     * @param oneDayM
     * @param oneDayD
     * @return
     */
    public static int[] getOneDayNextDate(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "oneDayY():" + oneDayY
                + "oneDayM==" + oneDayM + "oneDayD==" + oneDayD);
        int[] yearAndMonthAndData = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);//月份从0开始
        calendar.set(Calendar.DATE, oneDayD);
        calendar.add(Calendar.DATE, 1);//当前日期往后加一天，就是当天的后一天
        yearAndMonthAndData[0] = calendar.get(Calendar.YEAR);
        // Unlike the input, the returned month is one-based: (2024, 11, 31) gives [2025, 1, 1].
        yearAndMonthAndData[1] = calendar.get(Calendar.MONTH) + 1;
        yearAndMonthAndData[2] = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayNextDate():" + sdf.format(calendar.getTime())
                + ":::" + calendar.get(Calendar.YEAR)
                + ":::" + (calendar.get(Calendar.MONTH) + 1)
                + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return yearAndMonthAndData;
    }


    /**
     * 获取相年月
     *
     * @param str      需要截取的日期：typeFlag为3、6时为yyyy-MM-dd，为4、5时为yyyy-MM-dd HH:mm:ss，其余为yyyy-MM格式
     * @param typeFlag 1-返回yyyy年=====2-返回yyyy年MM月===3-返回yyyy.MM.dd=======4-返回yyyy.MM.dd HH:mm===5-返回yyyy.MM.dd\n HH:mm===6-返回MM.dd
     * @return 返回需要展示的日期
     */
    public static String dateToYearAndMonthString(String str, int typeFlag) {
        SimpleDateFormat formatter = null;
        // typeFlag picks the input pattern; flags other than 3 to 6 expect only year and month.
        if (typeFlag == 3 || typeFlag == 6) {
            formatter = new SimpleDateFormat("yyyy-MM-dd");
        } else if (typeFlag == 4 || typeFlag == 5) {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            formatter = new SimpleDateFormat("yyyy-MM");
        }
        java.util.Date date = null;
        try {
            // DateFormat.parse(String) may stop before the end of the text, so characters after
            // the pattern do not cause a failure. Text whose start does not match throws and ends
            // up as the empty result below.
            date = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns an empty string instead of throwing.
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);//把解析出的时间赋给日历

        StringBuilder sbDate = new StringBuilder();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String years = year + "";
        String months = month + "";
        String days = day + "";
        String hours = hour + "";
        String minutes = minute + "";
        // Each part is padded to two digits, so 5 becomes "05".
        if (month < 10) {
            months = "0" + month;
        }
        if (day < 10) {
            days = "0" + day;
        }
        if (hour < 10) {
            hours = "0" + hour;
        }
        if (minute < 10) {
            minutes = "0" + minute;
        }

        // Worked example with "2024-03-05 08:07:00": flag 4 gives "2024.03.05 08:07", flag 5 puts
        // a line break where the space was, and flag 6 gives "03.05". A flag outside 1 to 6
        // matches no branch and yields an empty string even after a successful parse.
        if (typeFlag == 1) {
            sbDate.append(years + "年");
        } else if (typeFlag == 2) {
            sbDate.append(years + "年");
            sbDate.append(months + "月");
        } else if (typeFlag == 3) {
            sbDate.append(years + ".");
            sbDate.append(months + ".");
            sbDate.append(days);
        } else if (typeFlag == 4) {
            sbDate.append(years + ".");
            sbDate.append(months + ".");
            sbDate.append(days + " ");
            sbDate.append(hours + ":");
            sbDate.append(minutes);
        } else if (typeFlag == 5) {
            sbDate.append(years + ".");
            sbDate.append(months + ".");
            sbDate.append(days + "\n");
            sbDate.append(hours + ":");
            sbDate.append(minutes);
        } else if (typeFlag == 6) {
            sbDate.append(months + ".");
            sbDate.append(days);
        }
        return sbDate.toString();
    }

    /**
     * 获取相对年月日的后一天日期
     *
     * @param oneDayY
     * @param oneDayM
     * @param oneDayD
     * @return
     */
    public static Calendar getOneDayNextDayOfWeek(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "oneDayY():" + oneDayY
                + "oneDayM==" + oneDayM + "oneDayD==" + oneDayD);
        // Same shift as getOneDayNextDate, but the Calendar itself is returned, still holding the
        // current time of day and a zero-based month.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);//月份从0开始
        calendar.set(Calendar.DATE, oneDayD);
        calendar.add(Calendar.DATE, 1);//当前日期往后加一天，就是当天的后一天
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayNextDate():" + sdf.format(calendar.getTime())
                + ":::" + calendar.get(Calendar.YEAR)
                + ":::" + (calendar.get(Calendar.MONTH) + 1)
                + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }


    /**
     * 获取相对年月日的后第五天日期
     *
     * @param oneDayY
     * @param oneDayM
     * @param oneDayD
     * @return
     */
    public static Calendar getFiveDayNextDayOfWeek(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "oneDayY():" + oneDayY
                + "oneDayM==" + oneDayM + "oneDayD==" + oneDayD);
        // The month is zero-based. Lenient rollover lets the five added days cross month and year
        // ends, so (2024, 11, 29) ends on 3 January 2025.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);//月份从0开始
        calendar.set(Calendar.DATE, oneDayD);
        calendar.add(Calendar.DATE, 5);//当前日期往后加五天
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayNextDate():" + sdf.format(calendar.getTime())
                + ":::" + calendar.get(Calendar.YEAR)
                + ":::" + (calendar.get(Calendar.MONTH) + 1)
                + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /**
     * Delegates to calculatTime, which formats the count as hh:mm:ss.
     */
    public static String getCountdownStringBySecTime(int secTime) {
        String countDown;
        countDown = calculatTime(secTime);
        return countDown;
    }

    private static String calculatTime(int secondTime) {//计算hh：mm：ss
        // Whole hours are taken first, then whole minutes from the remainder. For 3725 that is 1 h
        // with 125 s left, then 2 min and 5 s, so the result is "01:02:05". Hours are not capped,
        // so 360000 gives "100:00:00".
        int hour = secondTime / 3600;   //时
        int remain = secondTime - hour * 60 * 60; //剩下秒数
        int minute = remain / 60;   //分
        int second = remain - minute * 60;  //秒
        if (second >= 60) {
            minute = minute + second / 60;
            second = second % 60;
        }

        if (minute >= 60) {
            hour = hour + minute / 60;
            minute = minute % 60;
        }

        String h;
        // Each part is padded to at least two digits.
        if (hour < 10) {  //小时为1显示为01
            h = "0" + String.valueOf(hour);
        } else {
            h = String.valueOf(hour);
        }
        String m;
        if (minute < 10) {
            m = "0" + String.valueOf(minute);
        } else {
            m = String.valueOf(minute);
        }

        String s;
        if (second < 10) { //秒为0显示00
            s = "0" + String.valueOf(second);
        } else {
            s = String.valueOf(second);
        }
        return h + ":" + m + ":" + s;
    }

    /**
     * Values follow Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. Anything outside 2
     * to 7, including 1, falls through to the Sunday string.
     */
    public static String getWeekDay(int week) {
        String nowadays = "";
        if (week == 2) {
            nowadays = context.getString(R.string.mon);
        } else if (week == 3) {
            nowadays = context.getString(R.string.tue);
        } else if (week == 4) {
            nowadays = context.getString(R.string.wed);
        } else if (week == 5) {
            nowadays = context.getString(R.string.thu);
        } else if (week == 6) {
            nowadays = context.getString(R.string.fri);
        } else if (week == 7) {
            nowadays = context.getString(R.string.sat);
        } else {
            nowadays = context.getString(R.string.sun);
        }
        return nowadays;
    }

    /**
     * The month is zero-based, as Calendar.set takes it. Out-of-range parts roll over leniently,
     * and the weekday lookup matches the single-argument overload.
     */
    public static String getWeekDay(int year, int month, int date) {
        String nowadays = "";
        Calendar c = Calendar.getInstance();
        // Only year, month and day are set; the time fields keep the current time, which does not
        // affect the weekday.
        c.set(year, month, date);
        int week = c.get(Calendar.DAY_OF_WEEK);
        if (week == 2) {
            nowadays = context.getString(R.string.mon);
        } else if (week == 3) {
            nowadays = context.getString(R.string.tue);
        } else if (week == 4) {
            nowadays = context.getString(R.string.wed);
        } else if (week == 5) {
            nowadays = context.getString(R.string.thu);
        } else if (week == 6) {
            nowadays = context.getString(R.string.fri);
        } else if (week == 7) {
            nowadays = context.getString(R.string.sat);
        } else {
            nowadays = context.getString(R.string.sun);
        }
        return nowadays;
    }

    //相差天数
    public static int getGapCount(String startdateStr, String endDateStr) {
        // Stays 0 when either string fails to parse as yyyy-MM-dd.
        int count = 0;
        try {
            SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
            Date begin = dfs.parse(startdateStr);
            Date end = dfs.parse(endDateStr);
            Calendar cbegin = Calendar.getInstance();
            cbegin.setTime(begin);
            cbegin.set(Calendar.HOUR_OF_DAY, 0);
            cbegin.set(Calendar.MINUTE, 0);
            cbegin.set(Calendar.SECOND, 0);
            cbegin.set(Calendar.MILLISECOND, 0);

            Calendar cend = Calendar.getInstance();
            cend.setTime(end);
            cend.set(Calendar.HOUR_OF_DAY, 0);
            cend.set(Calendar.MINUTE, 0);
            cend.set(Calendar.SECOND, 0);
            cend.set(Calendar.MILLISECOND, 0);

            // Both ends are clamped to midnight first, so time of day never affects the count. The
            // division rounds to whole days, so "2024-03-01" to "2024-03-04" gives 3, and the
            // reversed order gives -3. An unparseable string leaves 0.
            long between = (cend.getTime().getTime() - cbegin.getTime().getTime());
            // Rounding rather than truncating absorbs days that are 23 or 25 hours long around
            // daylight-saving changes in the default time zone. Plain division could come out one
            // day short.
            count = (int) Math.round(between / (double) (24 * 3600 * 1000));
            LogUtil.i(TAG, "startdateStr=" + startdateStr + ",endDateStr=" + endDateStr + ",count==" + count);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param minYearMonthDate 更小日期
     * @param maxYearMonthDate 更大日期
     * @return int 相差天数
     */
    public static int getDateSpaceCount(int[] minYearMonthDate, int[] maxYearMonthDate) {
        // Both arrays must hold at least three elements: year, zero-based month and day. This log
        // line reads them before the try block.
        LogUtil.d(TAG, "getDateSpaceCount():minYearMonthDate=" + minYearMonthDate[0] + "-" + minYearMonthDate[1] + "-" + minYearMonthDate[2]
                + ",maxYearMonthDate=" + maxYearMonthDate[0] + "-" + maxYearMonthDate[1] + "-" + maxYearMonthDate[2]);
        int dateSpaceCount = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            // set(year, month, day) leaves the time fields at their current values. The same
            // Calendar is reused for both dates, so those fields match and only YEAR and
            // DAY_OF_YEAR are read.
            calendar.set(minYearMonthDate[0], minYearMonthDate[1], minYearMonthDate[2]);
            LogUtil.d(TAG, "getDateSpaceCount():start=" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            int day1 = calendar.get(Calendar.DAY_OF_YEAR);
            int year1 = calendar.get(Calendar.YEAR);
            LogUtil.d(TAG, "getDateSpaceCount():startYear=" + year1 + ",startDay=" + day1);
            calendar.set(maxYearMonthDate[0], maxYearMonthDate[1], maxYearMonthDate[2]);
            LogUtil.d(TAG, "getDateSpaceCount():end=" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            int day2 = calendar.get(Calendar.DAY_OF_YEAR);
            int year2 = calendar.get(Calendar.YEAR);
            LogUtil.d(TAG, "getDateSpaceCount():endYear=" + year2 + ",endDay=" + day2);
            // The days left in the start year and the whole years between are added to the
            // day-of-year of the end date.
            // [2023,11,30] to [2024,0,2]: 365 - 364 + 2 = 3. The leap test uses year1 because
            // those remaining days belong to the start year.
            if (year2 > year1) {
                int timeDistance = 0;
                if ((year1 % 4 == 0 && year1 % 100 != 0) || (year1 % 400 == 0)) {
                    timeDistance = 366 - day1;
                } else {
                    timeDistance = 365 - day1;
                }
                dateSpaceCount = timeDistance + day2;
                // Adds each full year strictly between the two. [2022,11,31] to [2024,0,1] gives
                // 365 - 365 + 1 = 1, plus 365 for 2023, so 366.
                for (int y = year1 + 1; y < year2; y++) {
                    dateSpaceCount += ((y % 4 == 0 && y % 100 != 0) || (y % 400 == 0)) ? 366 : 365;
                }
            } else {
                // Years are counted only when year2 is greater. Otherwise just the day-of-year
                // values are subtracted, which is negative when the max date falls earlier in the
                // same year.
                dateSpaceCount = day2 - day1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateSpaceCount;
    }

    /**
     * 对传进来的入参加上（或减去）分钟数,返回HH:mm格式的时间
     */
    public static String getDateAfterMinute(String day, int x) {
        // The input must be yyyy-MM-dd HH:mm:ss; a parse failure returns an empty string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        Date date = null;
        try {
            date = format.parse(day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date == null)
            return "";
        System.out.println("front:" + format.format(date));    //显示输入的日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // A negative x moves back, and Calendar carries across hour and day boundaries.
        cal.add(Calendar.MINUTE, x);
        date = cal.getTime();
        System.out.println("after:" + format.format(date));    //显示更新后的日期
        // Only HH:mm is returned, so a change of date is not visible: "2024-03-01 23:50:00" with x
        // = 20 gives "00:10".
        return format2.format(date);

    }

    /**
     * @param year  日历的完整年份
     * @param month 日历的月份
     * @return int 当月的天数
     */
    public static int getMonthDays(int year, int month) {
        // month is zero-based, so adding one gives the calendar number for the switch. Any value
        // outside 0 to 11 matches no case and returns -1.
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400. So 2000
                // gives 29 and 1900 gives 28.
                if ((year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)) {
                    return 29;
                } else {
                    return 28;
                }
        }
        return -1;
    }

    /**
     * 根据年月，获取当月1号是星期几（星期日..星期一...星期二..星期六）
     *
     * @param year
     * @param month
     * @return
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based. The result uses Calendar.DAY_OF_WEEK numbering, 1 for Sunday
        // through 7 for Saturday, the same values getWeekDay(int) accepts.
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String getWeekTime(String pTime) {
        // Stays empty when pTime does not parse as yyyy-MM-dd. Otherwise it holds one fixed
        // Chinese short weekday name rather than a resource string.
        String Week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
            switch (c.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    Week += "周日";
                    break;
                case Calendar.MONDAY:
                    Week += "周一";
                    break;
                case Calendar.TUESDAY:
                    Week += "周二";
                    break;
                case Calendar.WEDNESDAY:
                    Week += "周三";
                    break;
                case Calendar.THURSDAY:
                    Week += "周四";
                    break;
                case Calendar.FRIDAY:
                    Week += "周五";
                    break;
                case Calendar.SATURDAY:
                    Week += "周六";
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Week;
    }

    /**
     * 功能：计算两个日期之间的天数
     *
     * @param time1
     * @param time2
     * @return
     */
    public static int daysBetween(String time1, String time2) {
        // Remains 0 if either string fails to parse as yyyy-MM-dd.
        int days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(time1);
            Date d2 = sdf.parse(time2);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d1);
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(d2);
            int year1 = cal.get(Calendar.YEAR);
            int year2 = cal1.get(Calendar.YEAR);
            // cal 指向较早的日期，从该年开始累加整年天数
            if (cal.before(cal1)) {
                // Starts from the day-of-year difference, which may be negative, then adds the
                // length of each year from the earlier date's year up to the later one. For
                // 2023-12-31 and 2024-01-01 this is 1 - 365 = -364, plus 365 for 2023, giving 1.
                days -= cal.get(Calendar.DAY_OF_YEAR);
                days += cal1.get(Calendar.DAY_OF_YEAR);
            } else {
                days -= cal1.get(Calendar.DAY_OF_YEAR);
                days += cal.get(Calendar.DAY_OF_YEAR);
                // Reassigning cal to the earlier date makes the result independent of argument
                // order; equal dates take this branch and give 0.
                cal = cal1;
            }
            for (int i = 0; i < Math.abs(year2 - year1); i++) {
                // getActualMaximum(DAY_OF_YEAR) is 366 in leap years. add(YEAR, 1) then moves to
                // the next year, so each year is measured in turn.
                days += cal.getActualMaximum(Calendar.DAY_OF_YEAR);
                cal.add(Calendar.YEAR, 1);
            }
            System.out.println("天数差：" + days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * 获取传入时间与当前时间相差的秒数
     *
     * @param startDateStr yyyy-MM-dd HH:mm:ss格式的时间
     * @return
     */
    public static int getGapSecondCount(String startDateStr) {
        int seconds = 0;
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date da = null;
            da = sd.parse(startDateStr);
            Date date = new Date();
            // Positive when the given time is in the past and negative for a future time. The
            // millisecond difference is truncated to whole seconds and cast to int. A parse
            // failure returns 0.
            seconds = (int) ((date.getTime() - da.getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return seconds;
    }

    /**
     * 将秒数转换为“x分x秒”形式（不足一分钟时只显示秒）
     *
     * @param secondTime
     * @return
     */
    public static String calculatSecondTime(int secondTime) {

        // Same split as calculatTime: 125 gives "2分5秒" and 45 gives "45秒". Hours are computed but
        // not shown, so 3725 gives "2分5秒" and 3605 gives "5秒".
        int hour = secondTime / 3600;   //时
        int remain = secondTime - hour * 60 * 60; //剩下秒数
        int minute = remain / 60;   //分
        int second = remain - minute * 60;  //秒

        if (second >= 60) {
            minute = minute + second / 60;
            second = second % 60;
        }
        if (minute >= 60) {
            hour = hour + minute / 60;
            minute = minute % 60;
        }
        String h = "";
        if (hour < 10) {

            h = String.valueOf(hour);
        } else {
            h = String.valueOf(hour);
        }
        String m = "";
        if (minute < 10) {
            m = String.valueOf(minute);
        } else {
            m = String.valueOf(minute);
        }
        String s = "";
        if (second < 10) {
            s = String.valueOf(second);
        } else {
            s = String.valueOf(second);
        }
        // Parts are not zero-padded, and the minute part is left out when it is 0.
        return minute > 0 ? m + "分" + s + "秒" : s + "秒";
    }

    /**
     * 截取年月日
     *
     * @param string 字符串
     * @return 年月日
     */
    public static String getYmd(String string) {
        SimpleDateFormat formatter = null;
        String fromat_year_month_day_hms = "yyyy-MM-dd HH:mm:ss";
        formatter = new SimpleDateFormat(fromat_year_month_day_hms);
        java.util.Date date = null;
        try {
            // A string whose start does not match yyyy-MM-dd HH:mm:ss returns an empty string. On
            // success, "2024-03-05 08:07:00" becomes "2024.03.05".
            date = formatter.parse(string);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);//把解析出的时间赋给日历
            int year = calendar.get(Calendar.YEAR);
            String months = calendar.get(Calendar.MONTH) + 1 + "";
            String days = calendar.get(Calendar.DAY_OF_MONTH) + "";
            months = Integer.parseInt(months) < 10 ? "0" + months : months;
            days = Integer.parseInt(days) < 10 ? "0" + days : days;
            return year + "." + months + "." + days;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 截取时分
     *
     * @param mContext
     * @param string   字符串
     * @return 时分
     */
    public static String gethmOfDay(Context mContext, String string) {
        SimpleDateFormat formatter = null;
        // The input pattern comes from a string resource, so the app's resources decide which
        // format is accepted. The output is HH:mm, and a parse failure returns an empty string.
        String formatter_year_myds = mContext.getString(R.string.formatter_year_myds);
        formatter = new SimpleDateFormat(formatter_year_myds);
        java.util.Date date = null;
        String formdate = "";
        try {
            date = formatter.parse(string);
            String formatter_hour_minute = "HH:mm";
            formdate = new SimpleDateFormat(formatter_hour_minute).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formdate;
    }

    /**
     * 截取年月
     *
     * @param mContext
     * @param string   字符串
     * @return 年月
     */
    public static String getYm(Context mContext, String string) {
        SimpleDateFormat formatter = null;
        String formatter_year_myds = mContext.getString(R.string.formatter_year_myds);
        formatter = new SimpleDateFormat(formatter_year_myds);
        java.util.Date date = null;
        String formdate = "";
        try {
            date = formatter.parse(string);
            // The output pattern is also a resource, read only after a successful parse; a failed
            // parse leaves the empty string.
            String format = mContext.getString(R.string.formatter_year_month);
            formdate = new SimpleDateFormat(format).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formdate;
    }

    /**
     * 截取年月日时分
     *
     * @param mContext
     * @param string   字符串
     * @return 年月日时分
     */
    public static String getYmdHM(Context mContext, String string) {
        SimpleDateFormat formatter = null;
        String fromat_year_month_day_hms = "yyyy-MM-dd HH:mm:ss";
        formatter = new SimpleDateFormat(fromat_year_month_day_hms);
        java.util.Date date = null;
        String formdate = "";
        try {
            date = formatter.parse(string);
            // Reformats to minute precision, dropping seconds: "2024-03-01 08:07:09" gives
            // "2024-03-01 08:07".
            return formdate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取日历数量
     */
    public static int getCalendarViewCount() {
        try {
            Calendar now = Calendar.getInstance(); // 当前日期
            Calendar calendar = Calendar.getInstance();
            // Counts the calendar months touched from today to 89 days ahead, both ends included.
            // On 15 November 2024 the end is 12 February 2025: the month difference is 1 - 10 = -9
            // and the year difference is 1, so -9 + 12 = 3 and the result is 4.
            calendar.add(Calendar.DAY_OF_MONTH, 89);//增加天数
            int month = calendar.get(Calendar.MONTH) - now.get(Calendar.MONTH);// 相差月份
            int year = calendar.get(Calendar.YEAR) - now.get(Calendar.YEAR);// 相差年份
            System.out.println(Math.abs(month + year * 12));
            return Math.abs(month + year * 12) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Current instant in the default time zone as yyyy-MM-dd HH:mm:ss, the format that
     * getGapSecondCount, getDateAfterMinute and compare_date parse.
     */
    public static String getCurrentTime() {
        Date day = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(day);
    }

    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            // Returns 1 when DATE1 is later, -1 when it is earlier, and 0 when the two are equal
            // or either string fails to parse.
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }


}
