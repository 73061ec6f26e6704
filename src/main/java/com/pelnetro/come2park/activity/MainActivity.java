/*
 * Hosts three tab fragments: home, service and mine. All three are added once and switched by hide
 * and show, so each keeps its state. MainLoginStateReceiver handles the login, register, logout
 * and password-change broadcasts. It is also called directly at start with a made-up login or
 * logout intent that depends on the static token. onCreate then asks the server for the latest
 * version through AppVersionCallback, and showUpdateDialog shows appVersionInfo's update text with
 * dismiss and download buttons.
 */
package com.pelnetro.come2park.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.AppVersionInfo;
import com.pelnetro.come2park.entity.AppVersionInfoResult;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.fragment.HomeFragment;
import com.pelnetro.come2park.fragment.MineFragment;
import com.pelnetro.come2park.fragment.ServiceMenuFragment;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 主界面：首页、服务、我的三个标签
 */
public class MainActivity extends BaseActivity
    implements RadioGroup.OnCheckedChangeListener, Toolbar.OnMenuItemClickListener
{
    Toolbar toolbar;
    
    RootSingleResult<AppVersionInfoResult> appVersionResult;
    
    /**
     * Must be set before showUpdateDialog runs, because that method reads its update info without
     * a null check.
     */
    AppVersionInfo appVersionInfo;
    
    private MainLoginStateReceiver loginStateReceiver = new MainLoginStateReceiver(this);
    
    private Fragment[] fragments;
    
    private Fragment currentFragment;
    
    final void showUpdateDialog()
    {
        // Inflated with a null root because the view is handed to the dialog rather than to a
        // parent layout.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_update, null);
        ((TextView)dialogView.findViewById(R.id.update_info_text)).setText(appVersionInfo.getUpdateInfo());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        dialog.show();
        // Both listeners are attached after show and both get the dialog instance.
        dialogView.findViewById(R.id.dismiss_button).setOnClickListener(new MainDialogDismissListener(this, dialog));
        dialogView.findViewById(R.id.download_button).setOnClickListener(new MainDownloadClickListener(this, dialog));
    }
    
    private void checkAppVersion()
    {
        String versionCode = AppUtils.getVersionCode(this);
        // The check is skipped when the version code is empty or equals the not-found text from
        // getVersionCode.
        if (!TextUtils.isEmpty(versionCode) && !versionCode.equals("找不到版本号"))
        {
            RequestParams params =
                new RequestParams("http://203.0.113.5:8280/zhjt/appCommonController.do?findLatestAppVersion");
            params.addBodyParameter("versionNum", versionCode);
            XHttpHelper.post(this, params, new AppVersionCallback(this));
        }
    }
    
    private void showFragment(Fragment fragment)
    {
        // Tapping the current tab again does nothing; otherwise a single transaction hides the old
        // fragment and shows the new one.
        if (fragment != currentFragment)
        {
            // currentFragment must be the fragment that is visible now, or the wrong one is
            // hidden.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            currentFragment = fragment;
        }
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Tab ids map to fixed slots 0, 1 and 2, which match the order in which onCreate adds the
        // fragments.
        switch (checkedId)
        {
            case R.id.tab_home:
                showFragment(fragments[0]);
                break;
            case R.id.tab_service:
                showFragment(fragments[1]);
                break;
            case R.id.tab_mine:
                showFragment(fragments[2]);
                break;
        }
    }
    
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Opens login only when there is no token. Otherwise it returns false so the click is left
        // unhandled.
        if (item.getItemId() == R.id.action_login && TextUtils.isEmpty(Come2ParkApplication.token))
        {
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.inflateMenu(R.menu.menu_main);
        toolbar.setOnMenuItemClickListener(this);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelnetro.come2park.login.success");
        filter.addAction("com.pelnetro.come2park.register.success");
        filter.addAction("com.pelnetro.come2park.exit.login");
        filter.addAction("com.pelnetro.come2park.change.password.success");
        registerReceiver(loginStateReceiver, filter);
        // 启动时的登录状态（闪屏页的自动登录可能已先完成）
        loginStateReceiver.onReceive(this, new Intent(TextUtils.isEmpty(Come2ParkApplication.token)
            ? "com.pelnetro.come2park.exit.login" : "com.pelnetro.come2park.login.success"));
        
        // The array exists only from here on, so anything that runs earlier in onCreate, including
        // the receiver call above, sees it as null.
        fragments = new Fragment[] {new HomeFragment(), new ServiceMenuFragment(), new MineFragment()};
        getSupportFragmentManager().beginTransaction()
            .add(R.id.main_content, fragments[0])
            .add(R.id.main_content, fragments[1])
            .add(R.id.main_content, fragments[2])
            .hide(fragments[1])
            .hide(fragments[2])
            .commit();
        // Matches the only fragment left visible by the transaction above, which showFragment
        // relies on.
        currentFragment = fragments[0];
        ((RadioGroup)findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
        
        checkAppVersion();
    }
    
    @Override
    protected void onDestroy()
    {
        unregisterReceiver(loginStateReceiver);
        super.onDestroy();
    }
}
