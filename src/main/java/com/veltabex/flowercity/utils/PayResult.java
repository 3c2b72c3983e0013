/*
 * Copies resultStatus and result from the raw map. A null map leaves both null, so compare with
 * "9000".equals(getResultStatus()) to avoid a NullPointerException.
 */
package com.veltabex.flowercity.utils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2返回的Map）：resultStatus为"9000"表示支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
