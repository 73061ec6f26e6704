/*
 * Wraps a caller's xUtils callback for a GET request. Every event is first forwarded to that
 * callback, and then the request context is traced through TraceUtils. Error handling splits on
 * whether the failure is an HttpException, which offers a status code, or some other throwable.
 * The params held here are the ones XHttpHelper.get passed in, so their uri has already been
 * rewritten by serverUrl.
 */
package com.pelnetro.come2park.http;

import android.content.Context;

import com.pelnetro.come2park.navigation.TraceUtils;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;

final class GetRequestCallback implements Callback.CommonCallback<String>
{

    /**
     * This is the caller's raw CommonCallback; every override forwards to it before doing anything
     * else, so the caller has already been told of an event even if a later tracing step fails.
     */
    final Callback.CommonCallback callback;

    final Context context;

    final RequestParams params;

    GetRequestCallback(final Callback.CommonCallback callback, final Context context, final RequestParams params)
    {
        super();
        this.callback = callback;
        this.context = context;
        this.params = params;
    }

    // 日志消息只被构建，不传给TraceUtils，TraceUtils只接收Context
    @Override
    public final void onCancelled(final Callback.CancelledException cancelledException)
    {
        this.callback.onCancelled(cancelledException);
        new StringBuilder("GET--请求取消：").append(cancelledException.getMessage());
        TraceUtils.traceContextSimpleName(this.context);
    }

    @Override
    public final void onError(final Throwable throwable, final boolean isOnCallback)
    {
        // The error is forwarded first, unchanged, with the same isOnCallback flag.
        this.callback.onError(throwable, isOnCallback);
        new StringBuilder("GET--请求失败:url=").append(this.params.getUri());
        TraceUtils.logContextSimpleName(this.context);
        new StringBuilder("GET--Headers:").append(this.params.getHeaders());
        TraceUtils.logContextSimpleName(this.context);
        new StringBuilder("GET--Params:").append(this.params.getQueryStringParams());
        TraceUtils.logContextSimpleName(this.context);
        // Only an HttpException has getCode, so the cast happens inside this check; any other
        // throwable takes the else branch.
        if (throwable instanceof HttpException)
        {
            final HttpException ex = (HttpException) throwable;
            new StringBuilder("GET--请求失败:Message=").append(ex.getMessage()).append("--b:").append(isOnCallback);
            TraceUtils.logContextSimpleName(this.context);
            new StringBuilder("GET--请求失败:LocalizedMessage=").append(ex.getLocalizedMessage()).append("--b:").append(isOnCallback);
            TraceUtils.logContextSimpleName(this.context);
            new StringBuilder("GET--请求失败:Code=").append(ex.getCode()).append("--b:").append(isOnCallback);
            TraceUtils.logContextSimpleName(this.context);
        } else
        {
            new StringBuilder("Error: Message=").append(throwable.getMessage()).append("\nLocalizedMessage=").append(throwable.getLocalizedMessage());
            TraceUtils.logContextSimpleName(this.context);
        }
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
        // The caller receives the raw response string before any trace step runs.
        this.callback.onSuccess(result);
        new StringBuilder("GET--url:").append(this.params.getUri());
        TraceUtils.traceContextSimpleName(this.context);
        new StringBuilder("GET--Headers:").append(this.params.getHeaders());
        TraceUtils.traceContextSimpleName(this.context);
        new StringBuilder("GET--Params:").append(this.params.getQueryStringParams());
        TraceUtils.traceContextSimpleName(this.context);
        TraceUtils.traceContextSimpleName(this.context);
    }
}
