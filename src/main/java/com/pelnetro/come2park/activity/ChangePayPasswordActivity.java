/*
 * Changes the pay password in the same way as the login screen. ChangePayPasswordClickListener on
 * submit drives the flow. requestPasswordUpdate posts the stored phone number with MD5 hashes of
 * the old and new input to ChangePayPasswordCallback, and saveNewPassword stores the new hash in
 * default shared preferences under "password". The static helpers take the activity so the
 * listener and callback can read its fields.
 */
package com.pelnetro.come2park.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 修改支付密码
 */
public class ChangePayPasswordActivity extends BaseActivity
{
    
    /**
     * 旧支付密码输入框
     */
    EditText oldPayPasswordInput;
    
    /**
     * 新支付密码输入框
     */
    EditText newPayPasswordInput;
    
    /**
     * 确定支付密码输入框
     */
    EditText confirmPayPasswordInput;
    
    /**
     * 提交按钮
     */
    Button submitButton;
    
    RootSingleResult response;
    
    /**
     * 提交修改密码请求
     */
    static void requestPasswordUpdate(ChangePayPasswordActivity activity)
    {
        RequestParams params =
            new RequestParams("http://203.0.113.10:8280/zhjt/appUserController.do?updatePassword");
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        // The old and new values are hashed with AppUtils.md5 before they go into the body.
        params.addBodyParameter("password",
            AppUtils.md5(activity.oldPayPasswordInput.getText().toString()));
        params.addBodyParameter("newPassword",
            AppUtils.md5(activity.newPayPasswordInput.getText().toString()));
        XHttpHelper.post(activity, params, new ChangePayPasswordCallback(activity));
    }
    
    /**
     * 保存新密码到本地
     */
    static void saveNewPassword(ChangePayPasswordActivity activity)
    {
        // commit blocks until the preference is written, so the value is stored when the method
        // returns.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // Writes under the same "password" key as ChangePasswordActivity.saveNewPassword, so
        // whichever screen saves last decides the stored value.
        editor.putString("password", AppUtils.md5(activity.newPayPasswordInput.getText().toString()));
        editor.commit();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_pwd);
        AppUtils.setupToolbar(this, "");
        oldPayPasswordInput = (EditText)findViewById(R.id.old_pwd);
        newPayPasswordInput = (EditText)findViewById(R.id.new_pwd);
        confirmPayPasswordInput = (EditText)findViewById(R.id.confirm_pwd);
        submitButton = (Button)findViewById(R.id.btn_submit);
        // The listener gets the activity so it can call the static request and save helpers.
        submitButton.setOnClickListener(new ChangePayPasswordClickListener(this));
    }
}
