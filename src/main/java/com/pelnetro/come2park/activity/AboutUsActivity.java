/*
 * Shows an about page: on create it binds the content, loading and error layouts, fills the
 * version label from AppUtils and posts a request whose reply goes to AboutUsCallback.
 * setViewStates switches the three layouts together, and showLoadResult lets code outside the
 * instance hide the loading layout while choosing content and error visibility. The retry button
 * shows the loading state again and repeats the same load.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.AboutUs;
import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends android.support.v7.app.AppCompatActivity
    implements View.OnClickListener
{
    /**
     * 加载状态布局
     */
    private LinearLayout loadingLayout;
    
    /**
     * 错误提示布局
     */
    private LinearLayout errorLayout;
    
    /**
     * 内容布局
     */
    private RelativeLayout contentLayout;
    
    /**
     * 重试按钮
     */
    private Button retryButton;
    
    /**
     * 关于我们内容
     */
    TextView aboutText;
    
    /**
     * 显示版本的TextView
     */
    private TextView versionText;
    
    /**
     * 根实体类
     */
    RootSingleResult<AboutUs> aboutUsResult;
    
    /**
     * Sets all three layouts in one call, so no stale state is left from an earlier load; callers
     * pass View constants such as VISIBLE or GONE.
     */
    final void setViewStates(int contentVisibility, int loadingVisibility, int errorVisibility)
    {
        contentLayout.setVisibility(contentVisibility);
        loadingLayout.setVisibility(loadingVisibility);
        errorLayout.setVisibility(errorVisibility);
    }
    
    /**
     * 隐藏加载布局，只设置内容布局和错误布局的可见性
     */
    static void showLoadResult(AboutUsActivity activity, int contentVisibility, int errorVisibility)
    {
        // Loading is always passed as GONE because a result, success or failure, has arrived; only
        // content and error are left for the caller to choose.
        activity.setViewStates(contentVisibility, View.GONE, errorVisibility);
    }
    
    private void loadAboutUs()
    {
        // The version label is filled before the request is posted, so it is shown whether or not
        // the load succeeds.
        versionText.setText("" + AppUtils.getVersionName(this));
        // The request carries no body parameters; AboutUsCallback is given this activity so the
        // reply can reach its views.
        XHttpHelper.post(this, new RequestParams("http://203.0.113.10:8280/zhjt/appCommonController.do?getAbout"),
            new AboutUsCallback(this));
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.error_retry:
                // Content and error are hidden and loading shown before the new request, so the
                // user sees progress until the reply arrives.
                setViewStates(View.GONE, View.VISIBLE, View.GONE);
                loadAboutUs();
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        AppUtils.setupToolbar(this, "");
        contentLayout = (RelativeLayout)findViewById(R.id.loading_layout);
        loadingLayout = (LinearLayout)findViewById(R.id.content_layout);
        errorLayout = (LinearLayout)findViewById(R.id.error_layout);
        retryButton = (Button)findViewById(R.id.error_retry);
        aboutText = (TextView)findViewById(R.id.about_us);
        versionText = (TextView)findViewById(R.id.version_name);
        retryButton.setOnClickListener(this);
        // The first load must follow the view lookups, because loadAboutUs writes to versionText.
        loadAboutUs();
    }
}
