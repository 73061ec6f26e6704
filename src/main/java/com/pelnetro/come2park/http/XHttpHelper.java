/*
 * Sends GET and POST calls through xUtils. Both first rewrite the request uri with serverUrl and
 * then hand the params to x.http() inside a logging wrapper, and POST also attaches a tracker
 * whose timing array the wrapper reads on error.
 */
package com.pelnetro.come2park.http;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public final class XHttpHelper
{

    public static String serverUrl(String url)
    {
        String server = System.getProperty("come2park.server");
        if (server == null || server.isEmpty() || url == null)
        {
            return url;
        }
        // If the come2park.server property is set, the first matching prefix is replaced by its
        // value and the rest of the url is kept. For example, with server S and a url made of the
        // first prefix followed by /pay, the result is S/pay.
        for (String prefix : new String[]{"http://203.0.113.5:8280", "http://203.0.113.10:8280", "http://wxpay.weixin.qq.com"})
        {
            if (url.startsWith(prefix))
            {
                return server + url.substring(prefix.length());
            }
        }
        return url;
    }

    public static void get(Context context, RequestParams params, Callback.CommonCallback<String> callback)
    {
        params.setUri(serverUrl(params.getUri()));
        x.http().get(params, new GetRequestCallback(callback, context, params));
    }

    public static void post(Context context, RequestParams params, Callback.CommonCallback<String> callback)
    {
        params.setUri(serverUrl(params.getUri()));
        final String[] timings = {"", "", "", "", "", "", "", ""};
        params.setRequestTracker(new RequestTimeTracker(timings));
        x.http().post(params, new PostRequestCallback(callback, context, params, timings));
    }
}
