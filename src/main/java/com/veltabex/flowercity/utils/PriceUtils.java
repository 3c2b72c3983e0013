package com.veltabex.flowercity.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceUtils {
    public static double getMultiply(double v1, double v2) {
        // The decimal product of Arith.mul: 19.9 x 3 gives 59.7, not 59.699999999999996.
        return Arith.mul(v1, v2);
    }

    public static String getPriceText(double price) {
        if (price == 0) {
            return "0";
        }
        // Rounds half up to no decimals, so 2.5 gives "3" and 2.4 gives "2".
        return String.valueOf(new BigDecimal(price).setScale(0, BigDecimal.ROUND_HALF_UP));
    }

    public static String getPriceTextTwoDecimals(double price) {
        if (price == 0) {
            return "0.00";
        }
        // 格式化设置(保留两位小数)
        return new DecimalFormat("#0.00").format(price);
    }
}
