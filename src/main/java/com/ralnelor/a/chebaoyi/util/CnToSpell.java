/*
 * Converts Chinese text to pinyin with pinyin4j, in five forms: lowercase initials, uppercase
 * initials, full pinyin, full pinyin with only the first syllable capitalized, and full pinyin
 * with each syllable capitalized. Every method builds the same lowercase, toneless output format
 * and walks the input one char at a time. Characters whose code is 128 or less pass through
 * unchanged. When the whole input appears inside POLYPHONE_DB, every character with more than one
 * reading uses its second reading instead of its first. Characters with no reading are dropped,
 * except in converterToFirst2CapitalSpell, which keeps them.
 */
package com.ralnelor.a.chebaoyi.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 中文转拼音
 */
public class CnToSpell {
    /**
     * Matched with String.contains against the whole input, so a fragment such as "长沙" or one that
     * crosses a ';' also counts as a match.
     */
    private static final String POLYPHONE_DB = "长春市;长沙市;重庆市;成都市;长治市;蚌埠市";   //需要设置多音字的就在这里加，以；分隔

	/*** 转换成拼音首字母
     * @param chinese
     */
    public static String converterToFirstSpell(String chinese){
        String pinyinName = "";
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : nameChar) {
            // Only codes above 128 are looked up; digits, Latin letters and ASCII punctuation are
            // copied as they are.
            if (c > 128) {
                try {
                    String[] _pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    // A null array means the character has no reading; it is skipped and adds
                    // nothing to the result.
                    if (_pinyin == null) continue;
                    if (_pinyin.length > 1 && POLYPHONE_DB.contains(chinese)){
                        // The first char of the lowercase reading is its initial letter.
                        pinyinName += _pinyin[1].charAt(0);
                    }  else{
                        pinyinName += _pinyin[0].charAt(0);
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += c;
            }
        }

        return pinyinName;
    }

    /*** 返回大写字母
     * @param chinese汉字
     */
    public static String converterToFirstCapitalSpell(String chinese){
        StringBuilder pinyinName = new StringBuilder();

        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (char c : nameChar) {
            if (c > 128) {
                try {
                    String[] _pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    if (_pinyin == null) continue;

                    if (_pinyin.length > 1 && POLYPHONE_DB.contains(chinese)){
                        pinyinName.append(_pinyin[1].charAt(0));
                    } else{
                        pinyinName.append(_pinyin[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName.append(c);
            }
        }

        // \W removes every character outside letters, digits and underscore; for example, a loop
        // result of "a-b c" becomes "abc" and then "ABC".
        String prepare = pinyinName.toString().replaceAll("\\W", "").trim();
        prepare = prepare.toUpperCase();
        return prepare;

    }

    /*** 转换成中文全拼
     * @param chinese
     */
    public static String converterToSpell(String chinese) {
        String pinyinName = "";
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : nameChar) {
            if (c > 128) {
                try {
                    String[] _pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    if (_pinyin == null) continue;
                    if (_pinyin.length > 1 && POLYPHONE_DB.contains(chinese)){
                        // Whole readings are appended with no separator between syllables.
                        pinyinName += _pinyin[1];
                    }  else{
                        pinyinName += _pinyin[0];
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += c;
            }
        }

        return pinyinName;
    }

    /*** 汉字转换为汉语全拼，首字母大写
     * @param chinese
     * @return
     * @throws BadHanyuPinyinOutputFormatCombination
     */
    public static String converterToFirst2CapitalSpell(String chinese) throws BadHanyuPinyinOutputFormatCombination{
        String headSpell = "";
        String tailSpell = "";

        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Expects a non-empty input whose first character has a reading; this first lookup has no
        // null check and no code-range test.
        String[] _pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[0], defaultFormat);
        if (_pinyin.length > 1 && POLYPHONE_DB.contains(chinese)){
            headSpell = _pinyin[1];
        }  else{
            headSpell = _pinyin[0];
        }
        // Uppercases only the first letter of the first syllable; for example, the reading "ling"
        // becomes "Ling".
        headSpell = headSpell.replaceFirst(headSpell.substring(0, 1), headSpell.substring(0, 1).toUpperCase());
        // The remaining characters are looked up whatever their code; those with no reading are
        // kept as typed (306), and their syllables stay lowercase.
        for(int i=1;i<nameChar.length;i++){
            _pinyin = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
            if (_pinyin == null) { headSpell += nameChar[i]; continue; }
            if (_pinyin.length > 1 && POLYPHONE_DB.contains(chinese)){
                tailSpell = _pinyin[1];
            }  else{
                tailSpell = _pinyin[0];
            }
            headSpell += tailSpell;
        }

        return headSpell;
    }

    /*** 返回中文全拼，每个字的拼音首字母大写
     * @param chinese汉字
     */
    public static String converterToCapitalSpell(String chinese){
        String headSpell = "";
        String headPinyin = "";
        char[] nameChar = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char c : nameChar) {
            if (c > 128) {
                try {
                    String[] _pinyin = PinyinHelper.toHanyuPinyinStringArray(c, defaultFormat);
                    if (_pinyin == null) continue;
                    if (_pinyin.length > 1 && POLYPHONE_DB.contains(chinese)){
                        headPinyin = _pinyin[1];
                    }  else{
                        headPinyin = _pinyin[0];
                    }
                    // Each syllable gets its own capital, so readings "xi" and "an" become "XiAn".
                    headPinyin = headPinyin.replaceFirst(headPinyin.substring(0, 1), headPinyin.substring(0, 1).toUpperCase());
                    headSpell += headPinyin;
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                headSpell += c;
            }
        }

        return headSpell;
    }
}
