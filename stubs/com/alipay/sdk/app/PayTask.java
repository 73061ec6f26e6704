// Stand-in for Alipay's PayTask (a billing service): every payment answers unpaid (resultStatus 6001) unless a test sets the answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String UNPAID = "resultStatus={6001};memo={payment stand-in: not paid};result={}";

    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String result = testResult;
        return result != null ? result : UNPAID;
    }

    /** For tests only: the result text every later pay(...) returns; null restores the unpaid answer. */
    public static void setResultForTests(String result) {
        testResult = result;
    }
}
