/*
 * When the user has paged through the guide, records that it has been shown, opens MainActivity
 * and closes the guide.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.pelnetro.come2park.widget.OnGuideFinishedListener;

/**
 * 用户浏览完毕后的回调
 */
final class GuideFinishListener implements OnGuideFinishedListener {
    /**
     * 外界activity
     */
    final GuideActivity activity;

    /**
     * 构造器，确定外界activity
     *
     * @param activity 外界activity
     */
    GuideFinishListener(final GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuideFinished() {
        // Marked before leaving, so a later launch can skip the guide.
        activity.markGuideShown();
        Intent intent = new Intent(activity.context, MainActivity.class);
        activity.startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish();
    }
}
