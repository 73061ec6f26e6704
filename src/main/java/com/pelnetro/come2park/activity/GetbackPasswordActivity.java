/*
 * Resets a forgotten password through three server calls. The get-code button first checks that
 * the phone number exists (GetbackPasswordCheckCallback), then requestCode asks the server to send
 * a code (GetbackPasswordCallback), and startCountdown starts a 60-second timer. Submit posts the
 * phone number, the code and an MD5 of the new password to ValideCodeRequestCallback. phoneNo is
 * captured at the check step and reused by every later request, and the non-private members are
 * there for the callback classes that hold the activity.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 找回密码界面
 */
public class GetbackPasswordActivity extends BaseActivity implements View.OnClickListener
{
    EditText phoneEdit;
    
    EditText codeEdit;
    
    EditText passwordEdit;
    
    Button getCodeButton;
    
    Button submitButton;
    
    /**
     * Set only in checkPhoneNo, so editing the phone field after asking for a code does not change
     * what resetPassword sends. It is null if submit is pressed before any check.
     */
    String phoneNo;
    
    RootSingleResult<ValideCode> checkResult;
    
    RootSingleResult<ValideCode> validCodeResult;
    
    /**
     * Kept so that onDestroy can cancel a running countdown.
     */
    CountDownTimer countDownTimer;
    
    /**
     * 手机号已注册，请求发送验证码
     */
    final void requestCode()
    {
        // The button label changes to show progress while the code request is out.
        getCodeButton.setText(R.string.getting_code);
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?getCode");
        params.addBodyParameter("phoneNo", phoneNo);
        XHttpHelper.post(this, params, new GetbackPasswordCallback(this));
    }
    
    /**
     * 验证码已发送，开始倒计时
     */
    static void startCountdown(GetbackPasswordActivity activity)
    {
        activity.showToast("验证码已发送至您的手机");
        // 60000 ms is 60 seconds. The started timer is stored so that it can be cancelled later.
        activity.countDownTimer = new GetbackPasswordCountdownTimer(activity, 60000).start();
    }
    
    private void checkPhoneNo()
    {
        // The number is trimmed before it is stored and sent, so surrounding spaces never reach
        // the server.
        phoneNo = phoneEdit.getText().toString().trim();
        // The button is disabled to block repeat taps while the check runs, and nothing in this
        // class turns it back on.
        getCodeButton.setEnabled(false);
        RequestParams params =
            new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?checkUserExistByPhoneNo");
        params.addBodyParameter("phoneNo", phoneNo);
        XHttpHelper.post(this, params, new GetbackPasswordCheckCallback(this));
    }
    
    private void resetPassword()
    {
        // Disabled for the same reason; this class does not re-enable it.
        submitButton.setEnabled(false);
        RequestParams params = new RequestParams("http://203.0.113.5:8280/zhjt/appUserController.do?resetPassword");
        params.addBodyParameter("phoneNo", phoneNo);
        params.addBodyParameter("code", codeEdit.getText().toString().trim());
        // Only the MD5 digest of the new password is sent. The code is trimmed, but the password
        // is hashed exactly as typed.
        params.addBodyParameter("password", AppUtils.md5(passwordEdit.getText().toString()));
        XHttpHelper.post(this, params, new ValideCodeRequestCallback(this));
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.get_code_button:
                checkPhoneNo();
                break;
            case R.id.submit_button:
                resetPassword();
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getback_password);
        AppUtils.setupToolbar(this, getString(R.string.getback_password_title));
        phoneEdit = (EditText)findViewById(R.id.phone_edit);
        codeEdit = (EditText)findViewById(R.id.code_edit);
        passwordEdit = (EditText)findViewById(R.id.password_edit);
        getCodeButton = (Button)findViewById(R.id.get_code_button);
        submitButton = (Button)findViewById(R.id.submit_button);
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }
    
    @Override
    protected void onDestroy()
    {
        // The timer is null when no code was ever sent.
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
