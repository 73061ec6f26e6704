/*
 * Loads one park news article into ParkInfoDetailActivity. The JSON reply is parsed into
 * activity.detailResult. With status 200, the topic and publish time fill the text views, the HTML
 * body is rendered in the WebView and the content view is shown. Otherwise a toast and the error
 * view are shown, and network failures take the same error path.
 */
package com.pelnetro.come2park.activity;

import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.pelnetro.come2park.entity.ParkInfomation;

import org.xutils.common.Callback;

final class ParkInfoDetailCallback implements Callback.CommonCallback<String> {
    final ParkInfoDetailActivity activity;

    ParkInfoDetailCallback(ParkInfoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String result) {
        Gson gson = new Gson();
        activity.detailResult = gson.fromJson(result, new ParkInfoDetailTypeToken(this).getType());
        if (activity.detailResult.getStatusCode() == 200) {
            ParkInfomation parkInfomation = activity.detailResult.getData();
            activity.titleText.setText(parkInfomation.getTopic());
            activity.timeText.setText(parkInfomation.getPublishTime());
            // These three settings fit the HTML body to the screen width: single-column layout,
            // wide viewport and overview mode.
            activity.contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            activity.contentWebView.getSettings().setUseWideViewPort(true);
            activity.contentWebView.getSettings().setLoadWithOverviewMode(true);
            // The body is passed as an HTML string rather than a URL, with an empty base URL and
            // UTF-8 encoding.
            activity.contentWebView.loadDataWithBaseURL("", parkInfomation.getContext(), "text/html", "UTF-8", null);

            activity.showContent();
        } else {
            // On a non-200 status the server message is shown and the error view replaces the
            // loading view.
            activity.showToast(activity.detailResult.getStatusMsg());
            activity.showError();
        }
    }

    @Override
    public final void onError(Throwable ex, boolean isOnCallback) {
        activity.showToast("网络异常,请检查您的手机是否联网后重试");
        activity.showError();
    }

    @Override
    public final void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public final void onFinished() {

    }
}
