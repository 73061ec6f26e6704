/*
 * Handles the login reply for LoginActivity. On status 200 it stores the token and user ID on the
 * activity and in Come2ParkApplication's static fields. It then broadcasts login success, notifies
 * the activity, returns result 666 and finishes. Any other status, an error or a cancel re-enables
 * the login button and restores its label; a wrong status or an error also shows a toast.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.entity.LoginResData;

import org.xutils.common.Callback;

/**
 * 登录结果回调函数
 *
 */
final class LoginCallback implements Callback.CommonCallback<String> {
    /**
     * 外界activity
     */
    final LoginActivity activity;

    /**
     * 构造器，确定外界
     *
     * @param outerActivity 外界activity
     */
    LoginCallback(LoginActivity outerActivity) {
        activity = outerActivity;
    }

    @Override
    public void onSuccess(String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.loginResult = gson.fromJson(result, new LoginResultType(this).getType());
        if (activity.loginResult.getStatusCode() == 200) {
            LoginResData data = activity.loginResult.getData();
            activity.token = data.getToken();
            activity.userId = data.getUserId();
            // The phone number is read from the edit field when the reply arrives, so it is
            // whatever the field holds at that moment.
            String userPhone = activity.phoneEdit.getText().toString();
            // The globals are set before the broadcast, so receivers that react to it can read the
            // new session values.
            Come2ParkApplication.phoneNo = userPhone;// 设置全局用户手机号
            Come2ParkApplication.token = activity.token;// 设置全局token
            Come2ParkApplication.userId = activity.userId;// 设置全局用户ID

            // MainLoginStateReceiver handles this action by clearing the title of the first
            // toolbar menu item.
            activity.sendBroadcast(new Intent("com.pelnetro.come2park.login.success"));// 发送登录成功广播，以便其他页面更新信息
            activity.showToast("登录成功");
            activity.onLoginSucceeded();

            // Result code 666 tells the activity that started login that it succeeded; finish
            // follows so that the result is delivered.
            activity.setResult(666);
            activity.finish();
        } else {
            // Every status other than 200 is reported as a wrong user name or password.
            activity.showToast("用户名或者密码错误");
            activity.loginButton.setEnabled(true);
            activity.loginButton.setText("登录");
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        activity.showToast("网络异常,请检查您的手机是否联网后重试");
        activity.loginButton.setEnabled(true);
        activity.loginButton.setText("登录");
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
        activity.loginButton.setEnabled(true);
        activity.loginButton.setText("登录");
    }

    @Override
    public void onFinished() {

    }
}
