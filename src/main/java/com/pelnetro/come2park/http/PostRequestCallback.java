/*
 * Wraps a caller's xUtils callback for a POST request and forwards every event to it. On error it
 * also builds a text report that names the exception kind, the uri, the headers and the string
 * params. It then adds the throwable and the lifecycle times that RequestTimeTracker wrote into
 * the shared timings array, and sends the report to MobclickAgent.reportError. Success and cancel
 * are forwarded and the context is traced.
 */
package com.pelnetro.come2park.http;

import android.content.Context;

import com.pelnetro.come2park.navigation.DateUtils;
import com.pelnetro.come2park.navigation.TraceUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

final class PostRequestCallback implements Callback.CommonCallback<String>
{
    final Callback.CommonCallback callback;

    final Context context;

    final RequestParams params;

    /**
     * Filled by the RequestTimeTracker that XHttpHelper.post registers on the same params.
     */
    final String[] timings;

    PostRequestCallback(final Callback.CommonCallback callback, final Context context, final RequestParams params, final String[] timings)
    {
        super();
        this.callback = callback;
        this.context = context;
        this.params = params;
        this.timings = timings;
    }

    // 日志消息只被构建，不传给TraceUtils，TraceUtils只接收Context
    @Override
    public final void onCancelled(final Callback.CancelledException cancelledException)
    {
        this.callback.onCancelled(cancelledException);
        new StringBuilder("POST--请求取消：").append(cancelledException.getMessage());
        TraceUtils.traceContextSimpleName(this.context);
    }

    @Override
    public final void onError(final Throwable throwable, final boolean isOnCallback)
    {
        // The report is stamped before the error is forwarded, so its time comes before anything
        // the caller's onError does.
        String s = DateUtils.now() + " xPostErrorMsg : ";
        this.callback.onError(throwable, isOnCallback);
        // The checks run in order and the first match wins: SocketTimeoutException, then
        // HttpException, then ConnectException, then any other throwable. Every branch writes its
        // kind name followed by the same uri, headers and params lines, and the final branch also
        // adds the generic message pair.
        if (throwable instanceof SocketTimeoutException)
        {
            s += "SocketTimeoutException ";
            s = s + "\nPOST--请求失败:url=" + this.params.getUri();
            s = s + "\nPOST--Headers:" + this.params.getHeaders();
            s = s + "\nPOST--Params:" + this.params.getStringParams();
        } else if (throwable instanceof HttpException)
        {
            s += "HttpException ";
            s = s + "\nPOST--请求失败:url=" + this.params.getUri();
            s = s + "\nPOST--Headers:" + this.params.getHeaders();
            s = s + "\nPOST--Params:" + this.params.getStringParams();
            // Only this branch adds message, localized message and status code.
            final HttpException ex = (HttpException) throwable;
            s = s + "\nPOST--请求失败:Message=" + ex.getMessage() + "--isOnCallback:" + isOnCallback;
            s = s + "\nPOST--请求失败:LocalizedMessage=" + ex.getLocalizedMessage() + "--isOnCallback:" + isOnCallback;
            s = s + "\nPOST--请求失败:Code=" + ex.getCode() + "--isOnCallback:" + isOnCallback;
        } else if (throwable instanceof ConnectException)
        {
            s += "ConnectException ";
            s = s + "\nPOST--请求失败:url=" + this.params.getUri();
            s = s + "\nPOST--Headers:" + this.params.getHeaders();
            s = s + "\nPOST--Params:" + this.params.getStringParams();
        } else
        {
            s += "Exception ";
            s = s + "\nPOST--请求失败:url=" + this.params.getUri();
            s = s + "\nPOST--Headers:" + this.params.getHeaders();
            s = s + "\nPOST--Params:" + this.params.getStringParams();
            s = s + "\nError: Message=" + throwable.getMessage() + "\nLocalizedMessage=" + throwable.getLocalizedMessage();
        }
        // Arrays.toString lists all eight slots in index order, separated by commas; any event
        // that has not fired yet shows as an empty entry, so the report shows how far the request
        // got.
        final String report = s + "\n" + throwable.toString() + "\n" + Arrays.toString(this.timings);
        TraceUtils.logContextSimpleName(this.context);
        // The finished report is sent to MobclickAgent.reportError along with the context.
        MobclickAgent.reportError(this.context, report);
    }

    @Override
    public final void onFinished()
    {
        // Finish is passed straight through, with no tracing.
        this.callback.onFinished();
    }

    @Override
    public final void onSuccess(final String result)
    {
        // The response reaches the caller first, and the trace steps after it use the same params
        // the request was sent with.
        this.callback.onSuccess(result);
        new StringBuilder("POST--url:").append(this.params.getUri());
        TraceUtils.traceContextSimpleName(this.context);
        new StringBuilder("POST--Headers:").append(this.params.getHeaders());
        TraceUtils.traceContextSimpleName(this.context);
        new StringBuilder("POST--Params:").append(this.params.getStringParams());
        TraceUtils.traceContextSimpleName(this.context);
        TraceUtils.traceContextSimpleName(this.context);
    }
}
