/*
 * Validates form input: phone, e-mail, names, plate, VIN and engine numbers, ID card and other
 * identity numbers, and bank cards. It also looks up areas and image groups in lists. Most checks
 * trim and upper-case the value, then match a precompiled pattern, and the ID card and bank card
 * checks add a checksum. Results come in three styles that callers must keep apart: booleans;
 * "true" or an error message (IDCardValidate, luhmCheck); and "" or null for valid with "null" for
 * empty (checkIndentify, checkVehicleLicenseInfo).
 */
package com.ralnelor.a.chebaoyi.util;

import android.text.TextUtils;

import com.ralnelor.a.chebaoyi.model.GroupImagesBean;
import com.ralnelor.a.chebaoyi.model.OpenArea;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 输入校验：手机号、邮箱、姓名、身份证、银行卡、车牌、车架号、发动机号
 */
public final class CheckoutUtils {
    /** 居民身份证 in the identity-type dictionary. */
    private static final String ID_CARD_TYPE = "1";
    /** The custom image slot, where any number of photos may go. */
    private static final int CUSTOM_IMAGE_ID = 6001;
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /**
     * Chinese parts may be joined by · or •, and Latin words by a space, a dot or ·; the two
     * scripts cannot be mixed in one name.
     */
    private static final Pattern NAME = Pattern.compile("^([\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*|[A-Za-z]+([ .·][A-Za-z]+)*)$");
    private static final Pattern LICENSE_NO = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    /**
     * Exactly 17 characters, with the letters I, O and Q excluded.
     */
    private static final Pattern VIN_NO = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");
    private static final Pattern ENGINE_NO = Pattern.compile("^[A-Z0-9-]{4,20}$");
    private static final Pattern OTHER_ID = Pattern.compile("^[A-Z0-9()（）-]{4,30}$");
    /**
     * Two-digit region codes. contains on this comma-joined string works as a set test because the
     * tested prefix is always two digits and so never spans a comma.
     */
    private static final String PROVINCES = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,91";
    /**
     * Weights for the first 17 digits. The weighted sum mod 11 indexes ID_CHECK_CODES, so a
     * remainder of 0 needs the last character '1' and a remainder of 2 needs 'X'.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    private CheckoutUtils() {
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /** Whether the text holds Chinese characters (a page title rather than an address). */
    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** A Chinese name (with · between parts) or a Latin one. */
    public static boolean validateName(String name) {
        return name != null && name.trim().length() >= 2 && NAME.matcher(name.trim()).matches();
    }

    public static boolean validateLicenseNo(String licenseNo) {
        return licenseNo != null && LICENSE_NO.matcher(licenseNo.trim().toUpperCase(Locale.ROOT)).matches();
    }

    public static boolean validateVinNo(String vinNo) {
        return vinNo != null && VIN_NO.matcher(vinNo.trim().toUpperCase(Locale.ROOT)).matches();
    }

    public static boolean validateEngineNo(String engineNo) {
        return engineNo != null && ENGINE_NO.matcher(engineNo.trim().toUpperCase(Locale.ROOT)).matches();
    }

    /**
     * 身份证校验（15 位或 18 位）
     *
     * @return "true" when valid, else what is wrong with it
     */
    public static String IDCardValidate(String idCard) {
        String id = idCard == null ? "" : idCard.trim().toUpperCase(Locale.ROOT);
        // The checks run in this order, and the message of the first one that fails is returned.
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        String body = id.length() == 18 ? id.substring(0, 17) : id;
        if (!body.matches("\\d+") || (id.length() == 18 && !id.substring(17).matches("[0-9X]"))) {
            return "身份证号码除最后一位外都应为数字";
        }
        // A 15-digit number holds a six-digit birth date with a two-digit year, which is read as
        // 19yy.
        String birth = id.length() == 18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects dates such as a 30th of February instead of rolling them
        // into March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            // The string compare rejects years before 1900; the Date compare rejects birthdays in
            // the future.
            if (date.after(new Date()) || birth.compareTo("1900") < 0) {
                return "身份证生日不在有效范围内";
            }
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (!PROVINCES.contains(id.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        // Only 18-character numbers carry a check character.
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
            }
            if (ID_CHECK_CODES.charAt(sum % 11) != id.charAt(17)) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "true";
    }

    /**
     * 证件号校验
     *
     * @return "" when valid, "null" when empty, else what is wrong with it
     */
    public static String checkIndentify(String identityType, String identityNo) {
        // A null or empty number gives "null" before the type is looked at.
        if (TextUtils.isEmpty(identityNo)) {
            return "null";
        }
        if (ID_CARD_TYPE.equals(identityType)) {
            String result = IDCardValidate(identityNo);
            // Maps IDCardValidate's "true" to this method's "" for valid.
            return "true".equals(result) ? "" : result;
        }
        // Other identity types only need 4 to 30 capitals, digits, dashes or brackets, half- or
        // full-width.
        return OTHER_ID.matcher(identityNo.trim().toUpperCase(Locale.ROOT)).matches() ? "" : "证件号码格式不正确";
    }

    /**
     * 行驶证信息校验，按字段 key
     *
     * @return null when valid (or not checked), "null" when empty, else what is wrong with it
     */
    public static String checkVehicleLicenseInfo(String key, String value) {
        // A value made only of spaces also counts as empty.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(value.trim())) {
            return "null";
        }
        switch (key == null ? "" : key) {
            case "licensePlateNo":
                return validateLicenseNo(value) ? null : "车牌号格式不正确";
            case "owner":
                return validateName(value) ? null : "姓名格式不正确";
            case "vinNo":
                return validateVinNo(value) ? null : "车架号应为17位字母或数字";
            case "engineNo":
                return validateEngineNo(value) ? null : "发动机号格式不正确";
            case "ownerMobile":
                return isMobile(value) ? null : "手机号格式不正确";
            default:
                // Any other key ending in "Date" must parse as yyyy-MM-dd; keys not listed here
                // pass unchecked.
                if (key != null && key.endsWith("Date")) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                    format.setLenient(false);
                    try {
                        format.parse(value);
                        return null;
                    } catch (ParseException e) {
                        return "日期格式应为年-月-日";
                    }
                }
                return null;
        }
    }

    /**
     * 银行卡号校验（Luhn）
     *
     * @return "true" when valid, else what is wrong with it
     */
    public static String luhmCheck(String cardNo) {
        // Whitespace is removed first, so a number typed in groups is checked as one run of
        // digits.
        String no = cardNo == null ? "" : cardNo.replaceAll("\\s", "");
        if (no.isEmpty()) {
            return "银行卡号不能为空";
        }
        if (!no.matches("\\d+")) {
            return "银行卡号只能是数字";
        }
        if (no.length() < 15 || no.length() > 19) {
            return "银行卡号长度应为15到19位";
        }
        int sum = 0;
        // n counts positions from the right, starting at 0. Every odd position is doubled, and a
        // result over 9 loses 9, so 7 becomes 14 and then 5. The card is valid when the total ends
        // in 0.
        for (int i = no.length() - 1, n = 0; i >= 0; i--, n++) {
            int digit = no.charAt(i) - '0';
            if (n % 2 == 1) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
        }
        return sum % 10 == 0 ? "true" : "银行卡号校验失败，请核对";
    }

    /** Whether the photos are free-form (a custom slot), so one photo is enough. */
    public static boolean isChangchun(List<GroupImagesBean> groups) {
        if (groups != null) {
            for (GroupImagesBean group : groups) {
                // Groups without an image list are skipped; the first image found in the custom
                // slot decides the result.
                if (group.getImages() == null) continue;
                for (GroupImagesBean.ImagesBean image : group.getImages()) {
                    if (image.getId() == CUSTOM_IMAGE_ID) return true;
                }
            }
        }
        return false;
    }

    /** Whether the area is one of the listed (non-local) areas. */
    public static boolean notLocalAreaByList(OpenArea area, List<OpenArea> list) {
        // An area counts as listed when its id matches an entry in the list; a null area never
        // does.
        return area != null && areaIdByList(area.getId(), list) != null;
    }

    /**
     * Returns the first area with the same short code; a null code or list gives null.
     */
    public static OpenArea shortCodeByList(String shortCode, List<OpenArea> list) {
        if (shortCode != null && list != null) {
            for (OpenArea area : list) {
                if (shortCode.equals(area.getShortCode())) return area;
            }
        }
        return null;
    }

    public static OpenArea areaIdByList(Integer areaId, List<OpenArea> list) {
        if (areaId != null && list != null) {
            for (OpenArea area : list) {
                if (area.getId() == areaId) return area;
            }
        }
        return null;
    }
}
