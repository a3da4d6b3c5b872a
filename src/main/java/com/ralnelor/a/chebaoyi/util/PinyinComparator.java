/*
 * Orders areas by upper-cased pinyin, taken from the area or converted from its name. Every area
 * whose pinyin starts with A to Z comes before all others, and empty pinyin counts among the
 * others.
 */
package com.ralnelor.a.chebaoyi.util;

import com.ralnelor.a.chebaoyi.model.OpenArea;

import java.util.Comparator;
import java.util.Locale;

/**
 * 城市按拼音排序，非字母开头（"#"）排在最后
 */
public class PinyinComparator implements Comparator<OpenArea> {

    @Override
    public int compare(OpenArea o1, OpenArea o2) {
        String p1 = pinyin(o1);
        String p2 = pinyin(o2);
        boolean letter1 = !p1.isEmpty() && p1.charAt(0) >= 'A' && p1.charAt(0) <= 'Z';
        boolean letter2 = !p2.isEmpty() && p2.charAt(0) >= 'A' && p2.charAt(0) <= 'Z';
        // Example: "#HK" against "BEIJING" gives 1, so the "#" entry sorts last, while two letter
        // entries fall through to plain string order.
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        return p1.compareTo(p2);
    }

    /** The area's pinyin, worked out from its name (pinyin4j) when it has none. */
    private static String pinyin(OpenArea area) {
        String pinyin = area.getPinyin();
        if (pinyin == null || pinyin.isEmpty()) {
            pinyin = area.getName() == null ? "" : CnToSpell.converterToSpell(area.getName());
        }
        return pinyin.toUpperCase(Locale.ROOT);
    }
}
