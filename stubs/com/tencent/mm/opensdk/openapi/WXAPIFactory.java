// Stand-in for the WeChat pay API's WXAPIFactory (a billing service): its API records each request and answers unpaid (false) unless a test says otherwise.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public final class WXAPIFactory {
    private static volatile PayReq lastRequest;
    private static volatile boolean answerForTests;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                lastRequest = req;
                return answerForTests;
            }
        };
    }

    /** The last pay request sent through any API made here (null if none). */
    public static PayReq lastRequest() {
        return lastRequest;
    }

    /** For tests only: what later sendReq calls answer (false, unpaid, by default). */
    public static void setAnswerForTests(boolean answer) {
        answerForTests = answer;
    }
}
