package com.ralnelor.a.chebaoyi.util;

/**
 * 日期
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentDate() {
        return TimeUtils.getCurrentDate();
    }
}
