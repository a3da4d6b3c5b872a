/*
 * Holds eight push type constants set to the strings "0" through "7", so JPUSH_TYPE_n holds n
 * minus one.
 */
package com.ralnelor.a.chebaoyi.jpush;

public class JPushContract {
    public static final String JPUSH_TYPE_1 = "0";
    public static final String JPUSH_TYPE_2 = "1";
    public static final String JPUSH_TYPE_3 = "2";
    public static final String JPUSH_TYPE_4 = "3";
    public static final String JPUSH_TYPE_5 = "4";
    public static final String JPUSH_TYPE_6 = "5";
    public static final String JPUSH_TYPE_7 = "6";
    public static final String JPUSH_TYPE_8 = "7";
}
