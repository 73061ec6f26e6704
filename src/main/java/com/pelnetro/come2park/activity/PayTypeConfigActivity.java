/*
 * Saves the chosen payment type as an int in the default SharedPreferences. onCreate checks the
 * radio button matching the stored value, using 2 when nothing is stored, and only then registers
 * the listener. onCheckedChanged maps the checked id back to 1, 2 or 3 and commits it.
 */
package com.pelnetro.come2park.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.AppUtils;

/**
 * 支付方式设置界面：钱包、支付宝、微信，选择保存在本地
 */
public class PayTypeConfigActivity extends android.support.v7.app.AppCompatActivity
    implements RadioGroup.OnCheckedChangeListener
{
    /**
     * 保存支付方式的键，值与订单支付页的payType相同：1钱包，2支付宝，3微信
     */
    static final String PAY_TYPE_KEY = "payType";
    
    private SharedPreferences prefs;
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        int payType;
        switch (checkedId)
        {
            case R.id.pay_type_wallet:
                payType = 1;
                break;
            case R.id.pay_type_wechat:
                payType = 3;
                break;
            // Any id other than wallet or WeChat, including the Alipay button, stores 2.
            default:
                payType = 2;
                break;
        }
        // commit writes synchronously, so the new value is saved before the method returns.
        prefs.edit().putInt(PAY_TYPE_KEY, payType).commit();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_type_config);
        AppUtils.setupToolbar(this, getString(R.string.pay_type_config_title));
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        RadioGroup payTypeGroup = (RadioGroup)findViewById(R.id.pay_type_group);
        // Any value other than 1 or 3 checks Alipay; for example, a stored 5 shows Alipay, but
        // nothing is written until the user changes the choice.
        switch (prefs.getInt(PAY_TYPE_KEY, 2))
        {
            case 1:
                payTypeGroup.check(R.id.pay_type_wallet);
                break;
            case 3:
                payTypeGroup.check(R.id.pay_type_wechat);
                break;
            default:
                payTypeGroup.check(R.id.pay_type_alipay);
                break;
        }
        // Registered after check(), so restoring the saved choice does not trigger a write.
        payTypeGroup.setOnCheckedChangeListener(this);
    }
}
