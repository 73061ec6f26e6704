/*
 * Starts a WeChat payment for OrderPayActivity. In the background it fetches the payment
 * parameters with a blocking OkHttp request to the server path given as the first argument. On the
 * main thread it parses the JSON reply. It then either builds a PayReq and sends it through
 * activity.payApi or shows a toast with the error.
 */
package com.pelnetro.come2park.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.pelnetro.come2park.http.XHttpHelper;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** 微信支付异步任务 */
final class WechatPayTask extends AsyncTask<String, Void, String> {

    final OrderPayActivity activity;

    WechatPayTask(OrderPayActivity activity) {
        this.activity = activity;
    }

    /** 请求服务器获取支付参数 */
    private String fetchPayParams(String... urls){
        // Stays empty when the request fails, and onPostExecute treats an empty result as a server
        // error.
        String result = "";
        OkHttpClient okHttpClient = new OkHttpClient();
        try {
            Request request = new Request.Builder().url(XHttpHelper.serverUrl(urls[0])).build();
            Call call = okHttpClient.newCall(request);
            // execute() blocks the calling thread, which is why it is called only from
            // doInBackground.
            ResponseBody response = call.execute().body();
            result = response.string();
        } catch (Exception e) {
            final String message = "异常：" + e.getMessage();
            // 后台线程不能直接弹出Toast
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return result;
    }

    @Override
    protected final String doInBackground(String... params) {
        return fetchPayParams(params);
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            JSONObject json = null;

            if(result != null && result.length() > 0){
                json = new JSONObject(result);

                // A "retcode" key marks an error reply that carries "retmsg". Without that key,
                // every field read below must be present.
                if(!json.has("retcode") ){
                    com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
                    req.appId = json.getString("appid");//appId
                    req.partnerId = json.getString("partnerid");//partnerId
                    req.prepayId = json.getString("prepayid");//prepayId
                    req.nonceStr = json.getString("noncestr");//nonceStr
                    req.timeStamp = json.getString("timestamp");//timeStamp
                    req.packageValue = json.getString("package");//packageValue
                    req.sign = json.getString("sign");//sign

                    req.extData = "app data";
                    activity.payApi.sendReq(req);
                }else{
                    Toast.makeText(activity, "返回错误"+json.getString("retmsg"), Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(activity, "服务器请求错误", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){
            // Also reached when the body is not valid JSON or a required key is missing, since
            // getString throws JSONException in that case.
            Toast.makeText(activity, "请求超时，请重试。", Toast.LENGTH_SHORT).show();
        }
    }
}
