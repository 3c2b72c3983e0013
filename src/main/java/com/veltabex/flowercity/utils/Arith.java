/*
 * Static double arithmetic done through BigDecimal, so that binary rounding does not build up in
 * the intermediate step. Each result is converted back to double at the end.
 */
package com.veltabex.flowercity.utils;

import java.math.BigDecimal;

public class Arith {
    //默认除法运算精度
    private static final int DEF_DIV_SCALE = 10;

    //这个类不能实例化
    private Arith() {
    }

    //提供精确的加法运算。
    public static double add(double value1, double value2) {
        // BigDecimal.valueOf uses the double's shortest decimal form. So add(0.1, 0.2) returns
        // 0.3, where plain 0.1 + 0.2 gives 0.30000000000000004.
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.add(b2).doubleValue();
    }

    //提供精确的减法运算。
    public static double sub(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.subtract(b2).doubleValue();
    }

    //提供精确的乘法运算。
    public static double mul(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        return b1.multiply(b2).doubleValue();
    }

    //提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点以后10位，以后的数字四舍五入。
    public static double div(double value1, double value2) {
        BigDecimal b1 = BigDecimal.valueOf(value1);
        BigDecimal b2 = BigDecimal.valueOf(value2);
        // Uses scale 10 with half-up rounding, so div(1, 3) gives 0.3333333333. A zero divisor
        // throws ArithmeticException.
        return b1.divide(b2, DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //四舍五入到整数。
    public static String getFormatPrice(double v) {
        // new BigDecimal(double) takes the exact binary value of v. Half-up rounds away from zero,
        // so 2.5 gives "3" and -2.5 gives "-3", with no decimal point.
        BigDecimal b = new BigDecimal(v);
        return String.valueOf(b.setScale(0, BigDecimal.ROUND_HALF_UP));

    }
}
