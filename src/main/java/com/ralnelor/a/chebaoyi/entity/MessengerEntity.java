/*
 * Holds three shared string constants, each value being its field name in lower case.
 */
package com.ralnelor.a.chebaoyi.entity;

public class MessengerEntity {
    public final static String ORDER_LIST_POSITION = "order_list_position";

    public final static String SAVE_QR_IMAGE = "save_qr_image";

    public final static String SHOW_RED_DOT = "show_red_dot";
}
