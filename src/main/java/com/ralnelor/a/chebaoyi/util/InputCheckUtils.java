/*
 * Checks one input value by the kind of field its tag names. It returns a map whose single Boolean
 * key says pass or fail, and whose value holds the failure message or null.
 */
package com.ralnelor.a.chebaoyi.util;

import java.util.HashMap;

public class InputCheckUtils {
    //根据不同类型的数据格式相对于的验证
    private HashMap<Boolean, String> checkInfoAuto(String tag, String data){
        HashMap<Boolean, String> result = new HashMap<>();
        // Values containing an asterisk pass without any check.
        if (data.contains("*")) {
            result.put(true, null);
        } else {
            /**
             * 车牌号
             */
            if (tag.contains("licensePlateNo")) {
                if (CheckoutUtils.validateLicenseNo(data))
                    result.put(true, null);
                else
                    result.put(false,"车牌号有误");
                /**
                 * 身份证
                 */
            } else if (tag.contains("identity")) {
                if ("true".equals(CheckoutUtils.IDCardValidate(data))) {
                    result.put(true, null);
                } else {
                    // On failure the validator's return string is used as the message.
                    result.put(false, CheckoutUtils.IDCardValidate(data));
                }
                /**
                 * 车辆识别代码
                 */
            } else if (tag.contains("vinNo")) {
                // Only the length is checked, so any 17-character string passes and a 16-character
                // one fails.
                if (data.length() == 17) {
                    result.put(true, null);
                } else {
                    result.put(false, "车辆识别代码应为17位");
                }
            }
        }
        // A tag matching none of the kinds gives an empty map, with neither true nor false set.
        return result;
    }

}
