package com.dorridex.baselib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额运算：用十进制计算，避免 double 的二进制误差（如 0.1 + 0.2）。
 */
public class DoubleUtils {

    public static double add(double... values) {
        BigDecimal sum = BigDecimal.ZERO;
        for (double v : values) {
            sum = sum.add(BigDecimal.valueOf(v));
        }
        return sum.doubleValue();
    }

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a / b，四舍五入保留 scale 位小数。
     */
    public static double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数，如 round(2.345, 2) = 2.35。
     */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
