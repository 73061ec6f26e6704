/*
 * Logs in by posting the phone number, an MD5 of the password, the app version, device info and a
 * note string, and LoginCallback handles the reply. onLoginSucceeded saves the phone number and
 * the hashed password in the default preferences. The screen also opens registration and password
 * recovery, and it listens for the register success broadcast from onCreate until onDestroy.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.LoginResData;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener
{
    EditText phoneEdit;
    
    EditText passwordEdit;
    
    Button loginButton;
    
    RootSingleResult<LoginResData> loginResult;
    
    String token;
    
    String userId;
    
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    private LoginRegisterSuccessReceiver registerSuccessReceiver = new LoginRegisterSuccessReceiver(this);
    
    /**
     * 保存登录账号和密码，闪屏页用它自动登录
     */
    final void onLoginSucceeded()
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // The fields are read at call time, so they must still hold what login sent. The password
        // is hashed the same way as in the request.
        editor.putString("user", phoneEdit.getText().toString());
        editor.putString("password", AppUtils.md5(passwordEdit.getText().toString()));
        editor.commit();
    }
    
    private void login()
    {
        // The button is disabled and relabelled while the request is out, and this class does not
        // restore it.
        loginButton.setEnabled(false);
        loginButton.setText("登录中...");
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?login");
        params.addBodyParameter("phoneNo", phoneEdit.getText().toString());
        params.addBodyParameter("password", AppUtils.md5(passwordEdit.getText().toString()));
        // The parameter named broswer carries the app version name.
        params.addBodyParameter("broswer", AppUtils.getVersionName(this));
        params.addBodyParameter("deviceType", AppUtils.getDeviceInfo());
        params.addBodyParameter("note", getString(R.string.login_note));
        XHttpHelper.post(this, params, new LoginCallback(this));
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.login_button:
                login();
                break;
            case R.id.register_entry:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.getback_password_entry:
                startActivity(new Intent(this, GetbackPasswordActivity.class));
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppUtils.setupToolbar(this, getString(R.string.login_title));
        phoneEdit = (EditText)findViewById(R.id.phone_edit);
        passwordEdit = (EditText)findViewById(R.id.password_edit);
        loginButton = (Button)findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);
        findViewById(R.id.register_entry).setOnClickListener(this);
        findViewById(R.id.getback_password_entry).setOnClickListener(this);
        // Registered for one action only: com.pelnetro.come2park.register.success.
        registerReceiver(registerSuccessReceiver, new IntentFilter("com.pelnetro.come2park.register.success"));
    }
    
    @Override
    protected void onDestroy()
    {
        unregisterReceiver(registerSuccessReceiver);
        super.onDestroy();
    }
}
