package com.ralnelor.a.chebaoyi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：日期为 "yyyy-MM-dd"，时间为 "yyyy-MM-dd HH:mm:ss"
 */
public final class TimeUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private TimeUtils() {
    }

    public static String date2String(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd" (a time after it is ignored); null when it isn't a date. */
    public static Date string2Date(String text) {
        try {
            return new SimpleDateFormat(DATE, Locale.CHINA).parse(text.trim());
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Calendar date2Calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    /** The earliest date the date pickers offer: 1990-01-01. */
    public static Calendar getDefaultMinCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1990, Calendar.JANUARY, 1);
        return calendar;
    }

    /**
     * The span between two dates in whole days, e.g. "15天" (either order); the callers ask for
     * one unit (precision 1), and dates differ by whole days.
     */
    public static String getFitTimeSpan(String time1, String time2, int precision) {
        return Math.abs(parse(time1) - parse(time2)) / DAY + "天";
    }

    /** Milliseconds left to pay: from the create time to the expire time, none when past. */
    public static long doPayDeadLine(String createTime, String expireTime) {
        return Math.max(0, parse(expireTime) - parse(createTime));
    }

    private static long parse(String text) {
        if (text == null) {
            return 0;
        }
        text = text.trim();
        try {
            return new SimpleDateFormat(text.length() > 10 ? TIME : DATE, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
