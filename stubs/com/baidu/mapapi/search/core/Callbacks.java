// Part of the small working replacement for the Baidu search SDK: answers are posted to the main looper.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class Callbacks {
    private Callbacks() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
