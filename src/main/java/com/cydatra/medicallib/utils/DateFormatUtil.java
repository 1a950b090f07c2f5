package com.cydatra.medicallib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's "yyyy-MM-dd HH:mm:ss" times into short labels relative to now. A time that
 * does not parse is returned unchanged.
 */
public class DateFormatUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today: "今天 HH:mm"; yesterday: "昨天 HH:mm"; earlier this year: "MM-dd HH:mm"; otherwise
     * "yyyy-MM-dd".
     */
    public static String getTodayFormatTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        int days = daysAgo(date);
        if (days == 0) {
            return "今天 " + format("HH:mm", date);
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        } else if (format("yyyy", date).equals(format("yyyy", new Date()))) {
            return format("MM-dd HH:mm", date);
        }
        return format("yyyy-MM-dd", date);
    }

    /**
     * Under a minute ago: "刚刚"; under an hour: "N分钟前"; earlier today: "N小时前"; yesterday:
     * "昨天 HH:mm"; otherwise "yyyy-MM-dd HH:mm".
     */
    public static String getFormatTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        int days = daysAgo(date);
        if (days == 0 && minutes >= 0) {
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            }
            return minutes / 60 + "小时前";
        } else if (days == 1) {
            return "昨天 " + format("HH:mm", date);
        }
        return format("yyyy-MM-dd HH:mm", date);
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Calendar days from the date to today (0 for today, 1 for yesterday, negative for later).
     */
    private static int daysAgo(Date date) {
        long day = 86400000L;
        return (int) Math.round((startOfDay(new Date()) - startOfDay(date)) / (double) day);
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
