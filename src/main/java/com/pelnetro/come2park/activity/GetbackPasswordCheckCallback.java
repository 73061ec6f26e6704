package com.pelnetro.come2park.activity;


import org.xutils.common.Callback;

/**
 * 手机号检查结果回调函数
 *
 */
final class GetbackPasswordCheckCallback implements Callback.CommonCallback<String> {
    /**
     * 外界activity
     */
    final GetbackPasswordActivity activity;

    /**
     * 构造器，确定外界activity
     *
     * @param activity 外界activity
     */
    GetbackPasswordCheckCallback(
            final GetbackPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String result) {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        activity.checkResult = gson.fromJson(result, new ValideCodeResultType(this).getType());
        // Only status 201 goes on to request the code. Every other code is shown as an unregistered
        // number, and the send button is restored so the user can try again.
        if (activity.checkResult.getStatusCode() == 201) {
            activity.requestCode();// 请求发送验证码
        } else {
            activity.showToast("该手机号码没有注册过");
            activity.getCodeButton.setEnabled(true);
            activity.getCodeButton.setText(2131165217);
        }

    }

    @Override
    public void onError(final Throwable throwable, final boolean isOnCallback) {
        // On a network error or a cancel, the send button is re-enabled without a message so the
        // user can retry.
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onCancelled(final Callback.CancelledException e) {
        activity.getCodeButton.setEnabled(true);
    }

    @Override
    public void onFinished() {

    }
}
