/*
 * Handles the reply to the app-version request for MainActivity. On success it parses the text
 * with AppVersionResultType into the activity's appVersionResult, and shows the update dialog only
 * when status is 200 and newer version info is present. Error, cancel and finish do nothing.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.AppVersionInfoResult;

import org.xutils.common.Callback;

/**
 * app版本信息获取后的回调
 *
 */
final class AppVersionCallback implements Callback.CommonCallback<String> {
    /**
     * 外界的activity
     */
    final MainActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param mainActivity 外界MainActivity
     */
    AppVersionCallback(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSuccess(final String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // The parsed envelope is stored on the activity, not kept locally, so other MainActivity
        // code can read it.
        activity.appVersionResult = gson.fromJson(result, new AppVersionResultType(this).getType());
        if (activity.appVersionResult.getStatusCode() == 200) {
            AppVersionInfoResult data = activity.appVersionResult.getData();
            if (data.getAppVersionInfo() != null) {// 有最新版信息
                // Stored before showUpdateDialog, because the download listener later sends
                // activity.appVersionInfo to the service.
                activity.appVersionInfo = data.getAppVersionInfo();
                activity.showUpdateDialog();// 显示更新窗口
            }
        }
    }

    @Override
    public void onError(final Throwable throwable, final boolean isOnCallback) {

    }

    @Override
    public void onCancelled(final Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
