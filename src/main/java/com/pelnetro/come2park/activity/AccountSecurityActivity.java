/*
 * Account security menu: the four items are looked up in onCreate and each uses this activity as
 * its click listener. onClick routes by view id and starts the screens for changing the login
 * password, changing the pay password and configuring the payment type.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;

/**
 * 账户安全设置界面
 */
public class AccountSecurityActivity extends android.support.v7.app.AppCompatActivity
    implements View.OnClickListener
{
    /**
     * 修改登录密码
     */
    private View changePasswordItem;
    
    /**
     * 修改支付密码
     */
    private View changePayPasswordItem;
    
    /**
     * 银行卡绑定
     */
    private View cardBindingItem;
    
    /**
     * 支付方法配置
     */
    private View payTypeItem;
    
    @Override
    public void onClick(View v)
    {
        // Routing is by view id; an id without a case passes through the switch and nothing
        // happens.
        switch (v.getId())
        {
            case R.id.btn_pwd_change:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.btn_pay_pwd_change:
                startActivity(new Intent(this, ChangePayPasswordActivity.class));
                break;
            case R.id.btn_pay_config:
                startActivity(new Intent(this, PayTypeConfigActivity.class));
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        AppUtils.setupToolbar(this, "");
        changePasswordItem = findViewById(R.id.btn_pwd_change);
        changePayPasswordItem = findViewById(R.id.btn_pay_pwd_change);
        cardBindingItem = findViewById(R.id.btn_card_binding);
        payTypeItem = findViewById(R.id.btn_pay_config);
        // All items share one listener, so adding an item means adding both a registration here
        // and a case in onClick.
        changePasswordItem.setOnClickListener(this);
        changePayPasswordItem.setOnClickListener(this);
        cardBindingItem.setOnClickListener(this);
        payTypeItem.setOnClickListener(this);
    }
}
