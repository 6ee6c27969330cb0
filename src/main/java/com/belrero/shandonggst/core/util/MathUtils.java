/*
 * Rounds a double to a whole number away from zero.
 */
package com.belrero.shandonggst.core.util;

import java.math.BigDecimal;

/**
 * 数字转换
 */
public class MathUtils {
    /**
     * 取整，舍去的小数不为零时向远离零的方向进位
     */
    public static int RoundUpDivision(double value) {
        // 2.1 gives 3, -2.1 gives -3, and 2.0 stays 2.
        return (int) new BigDecimal(value).setScale(0,
                BigDecimal.ROUND_UP).doubleValue();
    }
}
