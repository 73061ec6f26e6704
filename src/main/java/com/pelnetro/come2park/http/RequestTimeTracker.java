/*
 * Records when each xUtils request event happens by writing a labelled DateUtils.now() stamp into
 * a fixed slot of the array it shares with PostRequestCallback.
 */
package com.pelnetro.come2park.http;

import com.pelnetro.come2park.navigation.DateUtils;

import org.xutils.http.RequestParams;
import org.xutils.http.app.RequestTracker;
import org.xutils.http.request.UriRequest;

final class RequestTimeTracker implements RequestTracker
{
    /**
     * The array needs at least eight slots: 0 for waiting, 1 for start, 2 for request created, 3
     * for cache, 4 for success, 5 for cancelled, 6 for error and 7 for finished. With a shorter
     * array, the first event whose slot is past the end throws ArrayIndexOutOfBoundsException.
     */
    final String[] timings;

    RequestTimeTracker(final String[] timings)
    {
        super();
        this.timings = timings;
    }

    @Override
    public final void onCache(final UriRequest uriRequest, final Object o)
    {
        // Each slot is overwritten rather than appended to, so if an event fires twice only its
        // last time is kept.
        this.timings[3] = "onCacheTime = " + DateUtils.now();
    }

    @Override
    public final void onCancelled(final UriRequest uriRequest)
    {
        this.timings[5] = "onCancelledTime = " + DateUtils.now();
    }

    @Override
    public final void onError(final UriRequest uriRequest, final Throwable throwable, final boolean isOnCallback)
    {
        this.timings[6] = "onErrorTime = " + DateUtils.now();
    }

    @Override
    public final void onFinished(final UriRequest uriRequest)
    {
        this.timings[7] = "onFinishedTime = " + DateUtils.now();
    }

    @Override
    public final void onRequestCreated(final UriRequest uriRequest)
    {
        this.timings[2] = "onRequestCreatedTime = " + DateUtils.now();
    }

    @Override
    public final void onStart(final RequestParams requestParams)
    {
        this.timings[1] = "onStartTime = " + DateUtils.now();
    }

    @Override
    public final void onSuccess(final UriRequest uriRequest, final Object o)
    {
        this.timings[4] = "onSuccessTime = " + DateUtils.now();
    }

    @Override
    public final void onWaiting(final RequestParams requestParams)
    {
        this.timings[0] = "onWaitingTime = " + DateUtils.now();
    }
}
