/*
 * Converts Chinese characters to toneless lowercase pinyin one character at a time through
 * pinyin4j, leaving all other characters as they are.
 */
package com.belrero.shandonggst.core.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（pinyin4j）
 */
public class PinyinUtils {

    /**
     * 汉字转为小写无声调拼音并连在一起，其他字符原样保留，如 "山东高速" 得到 "shandonggaosu"
     */
    public static String getPingYin(String text) {
        if (TextUtil.isEmpty(text)) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 becomes "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            // Only the range U+4E00 to U+9FA5 is converted; letters, digits, punctuation and
            // characters outside it are appended as they are.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    L.e("===== 拼音转换失败 ===== " + e);
                }
            }
            if (pinyin != null && pinyin.length > 0) {
                // A character with several readings keeps only the first reading pinyin4j returns;
                // after a conversion failure, pinyin stays null and the character itself is
                // appended.
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
