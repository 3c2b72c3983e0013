package com.veltabex.flowercity.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceUtils {
    public static double getMultiply(double v1, double v2) {
        // BigDecimal.valueOf(double) uses each double's Double.toString text. Only the product is
        // rounded back to a double.
        BigDecimal b1 = BigDecimal.valueOf(v1);
        BigDecimal b2 = BigDecimal.valueOf(v2);
        return b1.multiply(b2).doubleValue();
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
