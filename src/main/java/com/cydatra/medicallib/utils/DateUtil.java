/*
 * Static helpers that read the current date and time, shift or compare calendar dates, turn second
 * counts into clock-style text, and reformat date strings from one SimpleDateFormat pattern to
 * another. Every method that takes a month as an int treats it as Calendar's 0-based index, where
 * 0 is January. getNormalMonth, getNormalYearMonthDate and getOneDayNextDate return 1-based
 * months, so callers must track which convention each result uses. Weekday names come from string
 * resources through a Context that is fetched once from CommonLibApplication when the class loads.
 * Methods that parse a string catch the parse failure and return an empty string or 0 instead of
 * throwing.
 */
package com.cydatra.medicallib.utils;

import android.content.Context;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.common.CommonLibApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Passed to LogUtil, which prepends "cydatra_", so these entries are logged under the tag
     * "cydatra_DateUtil".
     */
    private static final String TAG = DateUtil.class.getSimpleName();

    /**
     * Read once during static initialization, so CommonLibApplication must already have its
     * context by the time this class is first used; the weekday methods depend on it.
     */
    private static Context context = CommonLibApplication.getCommonLibApplicationContext();

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, so adding 1 gives the month number people use, from 1 to 12.
     */
    public static int getNormalMonth() {
        return (Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Same fields as getCurrentYearMonthDate, except the month is 1-based; for example, March
     * comes back as 3 here and as 2 there.
     */
    public static int[] getNormalYearMonthDate() {
        int[] res = new int[]{getYear(), getNormalMonth(), getDayOfMonth()};
        LogUtil.d(TAG, "year=" + res[0] + ",month=" + res[1] + ",date=" + res[2]);
        return res;
    }

    public static int[] getCurrentYearMonthDate() {
        int[] res = new int[]{getYear(), getMonth(), getDayOfMonth()};
        LogUtil.d(TAG, "year=" + res[0] + ",month=" + res[1] + ",date=" + res[2]);
        return res;
    }

    /**
     * 获取指定月份的最后一天:传入的月份=月份-1（由0开始),如1月,则月份传0
     * 这里假定月份从0开始
     * 设置月份 0 代表1月
     * 设置月份 1 代表2月
     *
     * @param month
     * @return
     */
    public static int getLastDayOfMonth(int month) {
        // Only the month is replaced, so the result is for that month in the current year, and
        // February gives 28 or 29 depending on the current year.
        Calendar calendar = Calendar.getInstance();
        // Moves to the following month, then steps back one day from its first day; month 11
        // becomes 12, which a lenient Calendar rolls into January of the next year, so December
        // still gives 31.
        calendar.set(Calendar.MONTH, month + 1);
        // Day 1 is set before any field is read, so a current day such as 31 cannot spill into the
        // month after the target when the fields are resolved.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Example: month 1 moves to the first of March, and one day back lands on 28 or 29, which
        // is the value returned.
        calendar.add(Calendar.DATE, -1);
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getLastDayOfMonth():" + dformat.format(calendar.getTime()) + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int[] getOneDayPreDate(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "getOneDayPreDate():oneDayY()=" + oneDayY + ",oneDayM=" + oneDayM + ",oneDayD=" + oneDayD);
        int res[] = new int[3];
        // getInstance keeps the current time of day; only the year, month and day are overwritten,
        // and adding a day by date makes the rollover correct across month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);
        calendar.set(Calendar.DAY_OF_MONTH, oneDayD);
        calendar.add(Calendar.DATE, -1);
        res[0] = calendar.get(Calendar.YEAR);
        // The returned month stays 0-based, like the input; for example, input month 2, day 1
        // gives month 1 and day 28 or 29.
        res[1] = calendar.get(Calendar.MONTH);
        res[2] = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayPreDate():" + dformat.format(calendar.getTime()) + ":::" + calendar.get(Calendar.YEAR) + ":::" + calendar.get(Calendar.MONTH) + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return res;
    }

    public static int[] getOneDayNextDate(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "oneDayY():" + oneDayY + "oneDayM==" + oneDayM + "oneDayD==" + oneDayD);
        int res[] = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);
        calendar.set(Calendar.DAY_OF_MONTH, oneDayD);
        calendar.add(Calendar.DATE, 1);
        res[0] = calendar.get(Calendar.YEAR);
        // Unlike getOneDayPreDate, the month is returned 1-based; for example, input year Y, month
        // 11, day 31 gives {Y+1, 1, 1}.
        res[1] = calendar.get(Calendar.MONTH) + 1;
        res[2] = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayNextDate():" + dformat.format(calendar.getTime()) + ":::" + calendar.get(Calendar.YEAR) + ":::" + (calendar.get(Calendar.MONTH) + 1) + ":::" + calendar.get(Calendar.DAY_OF_MONTH));
        return res;
    }

    /**
     * Performs the same one-day shift as getOneDayNextDate but returns the Calendar itself; the
     * 1-based year, month and day locals are used only in the log line.
     */
    public static Calendar getOneDayNextDayOfWeek(int oneDayY, int oneDayM, int oneDayD) {
        LogUtil.d(TAG, "oneDayY():" + oneDayY + "oneDayM==" + oneDayM + "oneDayD==" + oneDayD);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);
        calendar.set(Calendar.DAY_OF_MONTH, oneDayD);
        calendar.add(Calendar.DATE, 1);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayNextDate():" + dformat.format(calendar.getTime()) + ":::" + year +
                ":::" + month + ":::" + day);
        return calendar;
    }

    /**
     * Shifts the given date by plus days, so a negative value moves backward, and returns the
     * Calendar with the current time of day kept.
     */
    public static Calendar getSomeDayOfWeek(int oneDayY, int oneDayM, int oneDayD, int plus) {
        LogUtil.d(TAG, "oneDayY():" + oneDayY + "oneDayM==" + oneDayM + "oneDayD==" + oneDayD);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, oneDayY);
        calendar.set(Calendar.MONTH, oneDayM);
        calendar.set(Calendar.DAY_OF_MONTH, oneDayD);
        calendar.add(Calendar.DATE, plus);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        LogUtil.d(TAG, "getOneDayNextDate():" + dformat.format(calendar.getTime()) + ":::" + year +
                ":::" + month + ":::" + day);
        return calendar;
    }

    /**
     * 将秒数格式化为 HH:mm:ss
     *
     * @param intCountSecond
     * @return
     */
    public static String getCountdownStringBySecTime(int intCountSecond) {
        return calculatTime(intCountSecond);
    }

    /**
     * Splits seconds into hours, minutes and leftover seconds by integer division, then pads each
     * part to two digits. For example, 3725 gives a=1, b=125, c=2, d=5, so the result is
     * "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
     */
    private static String calculatTime(int seconds) {
        int a = seconds / 3600;
        int b = seconds - a * 60 * 60;
        int c = b / 60;
        int d = b - c * 60;
        if (d >= 60) {
            d = d % 60;
            c += d / 60;
        }
        if (c >= 60) {
            c = c % 60;
            a += c / 60;
        }
        String aa = a < 10 ? "0" + String.valueOf(a) : String.valueOf(a);
        String cc = c < 10 ? "0" + String.valueOf(c) : String.valueOf(c);
        String dd = d < 10 ? "0" + String.valueOf(d) : String.valueOf(d);
        return aa + ":" + cc + ":" + dd;
    }


    /**
     * 获取星期几
     *
     * @param weekDay
     * @return
     */
    public static String getWeekDay(int weekDay) {
        // The values 2 to 7 match Calendar.DAY_OF_WEEK for Monday through Saturday; any other
        // value, including Calendar's 1, falls through to Sunday.
        if (weekDay == 2) {
            return context.getString(R.string.weekday_monday);
        } else if (weekDay == 3) {
            return context.getString(R.string.weekday_tuesday);
        } else if (weekDay == 4) {
            return context.getString(R.string.weekday_wednesday);
        } else if (weekDay == 5) {
            return context.getString(R.string.weekday_thursday);
        } else if (weekDay == 6) {
            return context.getString(R.string.weekday_friday);
        } else if (weekDay == 7) {
            return context.getString(R.string.weekday_saturday);
        } else {
            return context.getString(R.string.weekday_sunday);
        }
    }

    /**
     * The month is 0-based; set(year, month, day) on a lenient Calendar rolls an out-of-range day
     * forward, so month 0, day 32 is read as the first of February.
     */
    public static String getWeekDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekDay == 2) {
            return context.getString(R.string.weekday_monday);
        } else if (weekDay == 3) {
            return context.getString(R.string.weekday_tuesday);
        } else if (weekDay == 4) {
            return context.getString(R.string.weekday_wednesday);
        } else if (weekDay == 5) {
            return context.getString(R.string.weekday_thursday);
        } else if (weekDay == 6) {
            return context.getString(R.string.weekday_friday);
        } else if (weekDay == 7) {
            return context.getString(R.string.weekday_saturday);
        } else {
            return context.getString(R.string.weekday_sunday);
        }
    }


    /**
     * Uses the default time zone, so the weekday is the one on the device's local clock for that
     * instant.
     */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekDay == 2) {
            return context.getString(R.string.weekday_monday);
        } else if (weekDay == 3) {
            return context.getString(R.string.weekday_tuesday);
        } else if (weekDay == 4) {
            return context.getString(R.string.weekday_wednesday);
        } else if (weekDay == 5) {
            return context.getString(R.string.weekday_thursday);
        } else if (weekDay == 6) {
            return context.getString(R.string.weekday_friday);
        } else if (weekDay == 7) {
            return context.getString(R.string.weekday_saturday);
        } else {
            return context.getString(R.string.weekday_sunday);
        }
    }


    /**
     * Both strings must match yyyy-MM-dd; on a parse failure the exception is printed and 0 is
     * returned.
     */
    public static int getGapCount(String startdateStr, String endDateStr) {
        int days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date2 = null;
            Date date1 = null;
            date1 = sdf.parse(startdateStr);
            date2 = sdf.parse(endDateStr);
            Calendar calCalendar = Calendar.getInstance();// 用来装日期的
            //需要将date数据转移到Calendar对象中操作
            calCalendar.setTime(date1);
            //  将小时至0
            calCalendar.set(Calendar.HOUR_OF_DAY, 0);
            // 将分钟至0
            calCalendar.set(Calendar.MINUTE, 0);
            // Seconds and milliseconds are cleared too, so both calendars sit exactly at local
            // midnight before subtracting.
            calCalendar.set(Calendar.SECOND, 0);
            calCalendar.set(Calendar.MILLISECOND, 0);

            Calendar calendar = Calendar.getInstance();// 用来装日期的
            //需要将date数据转移到Calendar对象中操作
            calendar.setTime(date2);
            //  将小时至0
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            // 将分钟至0
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            //得到两个日期相差的天数
            days = (int) Math.round((calendar.getTime().getTime() - calCalendar.getTime().getTime()) / 86400000d);
            LogUtil.i(TAG, "startdateStr=" + startdateStr + ",endDateStr=" + endDateStr + ",count==" + days);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }


    /**
     * Each array holds year, 0-based month and day; both dates reuse one Calendar, and only the
     * year and day of year are kept from each.
     */
    public static int getDateSpaceCount(int[] minYearMonthDate, int[] maxYearMonthDate) {
        LogUtil.d(TAG, "getDateSpaceCount():minYearMonthDate=" + minYearMonthDate[0] + "-" + minYearMonthDate[1] + "-" + minYearMonthDate[2] + ",maxYearMonthDate=" + maxYearMonthDate[0] + "-" + maxYearMonthDate[1] + "-" + maxYearMonthDate[2]);
        int days = 0;
        Calendar calendar = null;
        try {
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, minYearMonthDate[0]);
            calendar.set(Calendar.MONTH, minYearMonthDate[1]);
            calendar.set(Calendar.DATE, minYearMonthDate[2]);
            LogUtil.d(TAG, "getDateSpaceCount():start=" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE));
            int startYear = calendar.get(Calendar.YEAR);
            // DAY_OF_YEAR starts at 1 on the first of January, so dates in the same year subtract
            // directly.
            int startDay = calendar.get(Calendar.DAY_OF_YEAR);
            LogUtil.d(TAG, "getDateSpaceCount():startYear=" + startYear + ",startDay=" + startDay);
            calendar.set(Calendar.YEAR, maxYearMonthDate[0]);
            calendar.set(Calendar.MONTH, maxYearMonthDate[1]);
            calendar.set(Calendar.DATE, maxYearMonthDate[2]);
            LogUtil.d(TAG, "getDateSpaceCount():end=" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DATE));
            int endYear = calendar.get(Calendar.YEAR);
            int endDay = calendar.get(Calendar.DAY_OF_YEAR);
            LogUtil.d(TAG, "getDateSpaceCount():endYear=" + endYear + ",endDay=" + endDay);
            // A later end year adds the days remaining in the start year and every full year in
            // between to the end's day of year.
            // For a non-leap start year, start day 360 and end day 5 give 365 - 360 + 5 = 10.
            if (endYear > startYear) {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400; 2000 is
                // a leap year and 1900 is not.
                if (startYear % 4 == 0 && startYear % 100 != 0 || startYear % 400 == 0) {
                    //以下都是闰年的情况
                    days = 366 - startDay + endDay;
                } else {
                    days = 365 - startDay + endDay;
                }
                // Adds each whole year strictly between the two, so years two apart add exactly
                // one year's length.
                for (int y = startYear + 1; y < endYear; y++) {
                    days += (y % 4 == 0 && y % 100 != 0 || y % 400 == 0) ? 366 : 365;
                }
            } else {
                // Covers the same year and also an end year earlier than the start year, where
                // only the two day-of-year values are compared.
                days = endDay - startDay;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * @param oldTime       所有的时间都是指一天内时分秒
     * @param gapSencondsEd
     * @return
     */
    public static String getDateAfterMinute(String oldTime, int gapSencondsEd) {
        // Input must be full yyyy-MM-dd HH:mm:ss text; unparseable input returns an empty string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("HH:mm");
        Date d = null;
        try {
            d = dateFormat.parse(oldTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (d == null) {
            return "";
        }
        System.out.println("front:" + dateFormat.format(d)); // 显示输入的日期
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // gapSencondsEd is added as minutes. Only HH:mm is returned, so a day rollover is not
        // visible: 23:50:00 plus 20 gives "00:10".
        cal.add(Calendar.MINUTE, gapSencondsEd);// 24小时制
        d = cal.getTime();
        System.out.println("after:" + dateFormat.format(d)); // 显示更新后的日期
        String timeAfterResolve = dateFormat1.format(d);
        return timeAfterResolve;
    }


    /**
     * month is 0-based, so the switch on month + 1 matches ordinary month numbers; values outside
     * 0 to 11 return -1.
     */
    public static int getMonthDays(int year, int month) {
        int days = 1;
        switch (month + 1) {
            case 1:
                days = 31;
                break; //可选
            case 2:
                // February uses the same Gregorian leap rule as getDateSpaceCount: year 2000 gives
                // 29 and 1900 gives 28.
                if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                    days = 29;
                } else {
                    days = 28;
                }
                break;
            case 3:
                days = 31;
                break;
            case 4:
                days = 30;
                break;
            case 5:
                days = 31;
                break;
            case 6:
                days = 30;
                break;
            case 7:
                days = 31;
                break;
            case 8:
                days = 31;
                break;
            case 9:
                days = 30;
                break;
            case 10:
                days = 31;
                break;
            case 11:
                days = 30;
                break;
            case 12:
                days = 31;
                break;
            default: //可选
                days = -1;
                break;
        }
        return days;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday, for day 1 of the 0-based
     * month; this value fits directly into getWeekDay(int).
     */
    public static int getFirstDayWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * Returns the seconds from signedTime until now, which is negative if signedTime is in the
     * future; 0 is returned when parsing fails. The millisecond difference is divided before the
     * cast to int.
     */
    public static int getGapSecondCount(String signedTime) {
        int days = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date startTime = sdf.parse(signedTime);
            Date endTime = new Date();
            days = (int) ((endTime.getTime() - startTime.getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Uses the same split as calculatTime, but the hour count never reaches the text: 3725 gives
     * "2分5秒", and 45 gives "45秒" because the minutes part is then 0.
     */
    public static String calculatSecondTime(int intCount) {
        int a = intCount / 3600;
        int b = intCount - a * 60 * 60;
        int c = b / 60;
        int d = b - c * 60;
        if (d >= 60) {
            d = d % 60;
            c += d / 60;
        }
        if (c >= 60) {
            c = c % 60;
            a += c / 60;
        }
        String aa = String.valueOf(a);
        String cc = String.valueOf(c);
        String dd = String.valueOf(d);
        String timeResult = "";
        if (c > 0) {
            timeResult = cc + "分" + dd + "秒";
        } else {
            timeResult = dd + "秒";
        }
        return timeResult;
    }

    /**
     * 2018-01-05 --  2018年01月05日
     *
     * @param formatTime
     * @return
     */
    public static String getYmd(String formatTime) {
        String date = "";
        try {
            // Parsing and formatting use this pair of patterns; a string the first pattern cannot
            // parse yields an empty result.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-mm-dd"); //label的时间格式
            SimpleDateFormat splFormat = new SimpleDateFormat("yyyy年mm月dd日");//显示在lable中的时间格式
            Date currentDate = dateFormat.parse(formatTime);
            date = splFormat.format(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 由 date_format_1 格式转换为 date_format_2 格式
     *
     * @param formatTime
     * @return
     */
    public static String getYm(Context context, String formatTime) {
        String date = "";
        try {
            // Both patterns are read from string resources through the context argument, not the
            // static field, so the accepted input and the output shape depend on those resources.
            SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_1)); //label的时间格式
            SimpleDateFormat splFormat = new SimpleDateFormat(context.getString(R.string.date_format_2));//显示在lable中的时间格式
            Date currentDate = dateFormat.parse(formatTime);
            date = splFormat.format(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Counts how many calendar months the 90-day window from today through 89 days ahead touches.
     * For example, from the 15th of January, 89 days ahead falls in mid-April, so mMonth is 3 and
     * the method returns 4.
     */
    public static int getCalendarViewCount() {
        int count = 0;
        try {
            Calendar currentValue = Calendar.getInstance();
            Calendar futureValue = Calendar.getInstance();
            //这里取的是九十天
            futureValue.add(Calendar.DATE, 89);
            // Multiplying the year difference by 12 keeps the count right when the window crosses
            // a year end; November to February gives 12 + 1 - 10 = 3.
            int mMonth = 12 * (futureValue.get(Calendar.YEAR) - currentValue.get(Calendar.YEAR)) + futureValue.get(Calendar.MONTH) - currentValue.get(Calendar.MONTH);
            System.out.println(Math.abs(mMonth));
            count = Math.abs(mMonth);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return count + 1;
    }


    /**
     * Removes the time part from a yyyy-MM-dd HH:mm:ss string, keeping only yyyy-MM-dd; returns an
     * empty string when parsing fails.
     */
    public static String getFormatYmd(String formatTime) {
        String rightTime = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//label的时间格式
            SimpleDateFormat splFormat = new SimpleDateFormat("yyyy-MM-dd");//改为符合格式的日期
            Date date = dateFormat.parse(formatTime);
            rightTime = splFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return rightTime;
    }

    /**
     * getmd, getFormetMonthDay and getHm all parse the same yyyy-MM-dd HH:mm:ss input and differ
     * only in the output pattern; each returns an empty string when parsing fails.
     */
    public static String getmd(String formatTime) {
        String date = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//label的时间格式
            SimpleDateFormat splFormat = new SimpleDateFormat("MM月dd日");//改为符合格式的日期
            Date dateTime = dateFormat.parse(formatTime);
            date = splFormat.format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String getFormetMonthDay(String formetDate) {
        String date = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat splFormat = new SimpleDateFormat("MM/dd");//改为符合格式的日期
            Date dateTime = dateFormat.parse(formetDate);
            date = splFormat.format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String getHm(String formatTime) {
        String date = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat splFormat = new SimpleDateFormat("HH:mm");
            Date dateTime = format.parse(formatTime);
            date = splFormat.format(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * 得到当前周  星期几
     *
     * @param formatTime
     * @return
     */
    public static String getWeekDayStr(String formatTime) {
        // Expects yyyy-MM-dd HH:mm:ss text; an input that cannot be parsed returns an empty
        // string.
        String date = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //label的时间格式
            Date currentDate = dateFormat.parse(formatTime);
            // These Date getters are read only for the log line; the weekday name itself comes
            // from getWeekDay(Date).
            int year = currentDate.getYear();
            int month = currentDate.getMonth();
            int day = currentDate.getDay();
            LogUtil.i(TAG, "getWeekDayStr formatTime==" + formatTime);
            LogUtil.i(TAG, " getWeekDayStr  year==" + year + "   month==" + month + "   day==" + day);
            date = getWeekDay(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    public static String getToday() {
        String result = "";
        try {
            // Formats the current instant in the device's default time zone.
            result = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
