/*
 * Shows the user's car, querying it by posting phone number and token to CarManageQueryCallback.
 * setViewStates and showLoadResult switch among the list, loading and error layouts. Add opens
 * AddCarActivity for a result, and a returned resultCode of 2 hides the add hint and shows the
 * returned plate. The edit toggle shows or hides the delete button, and delete posts the same
 * credentials to CarManageDeleteCallback. Retry shows loading again and repeats the query.
 */
package com.pelnetro.come2park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.http.XHttpHelper;

import org.xutils.http.RequestParams;

/**
 * 车辆管理界面
 */
public class CarManageActivity extends BaseActivity
    implements View.OnClickListener
{
    /**
     * 布局-车辆信息
     */
    private LinearLayout carListLayout;
    
    /**
     * 布局-加载状态
     */
    private LinearLayout loadingLayout;
    
    /**
     * 错误提示布局
     */
    private LinearLayout errorLayout;
    
    /**
     * 添加车辆提示
     */
    LinearLayout addCarHintLayout;

    /**
     * 车辆信息
     */
    LinearLayout carInfoLayout;

    /**
     * 显示车牌号的TextView
     */
    TextView plateText;
    
    /**
     * “编辑”开关
     */
    TextView editToggleText;
    
    /**
     * 添加车辆按钮
     */
    private Button addCarButton;
    
    /**
     * 重试按钮
     */
    private Button retryButton;
    
    /**
     * 删除按钮
     */
    private Button deleteCarButton;
    
    /**
     * 返回按钮
     */
    private ImageView backButton;
    
    final void setViewStates(int carListVisibility, int loadingVisibility, int errorVisibility)
    {
        // All three layouts are set together so each call fully defines which of them shows.
        carListLayout.setVisibility(carListVisibility);
        loadingLayout.setVisibility(loadingVisibility);
        errorLayout.setVisibility(errorVisibility);
    }
    
    /**
     * 隐藏加载布局，只设置车辆信息布局和错误布局的可见性
     */
    static void showLoadResult(CarManageActivity activity, int carListVisibility, int errorVisibility)
    {
        // Loading is always GONE here because a reply, good or bad, has come back.
        activity.setViewStates(carListVisibility, View.GONE, errorVisibility);
    }
    
    /**
     * 加载用户车辆信息
     */
    private void loadUserCars()
    {
        RequestParams params =
            new RequestParams("http://203.0.113.10:8280/zhjt/appUserController.do?findUserRelateCarNo");
        // Connect timeout in milliseconds: 8 seconds.
        params.setConnectTimeout(8000);
        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
        params.addBodyParameter("token", Come2ParkApplication.token);
        XHttpHelper.post(this, params, new CarManageQueryCallback(this));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only resultCode 2 updates the screen; requestCode is not checked, and the plate comes
        // from the "plateNum" extra of the returned intent.
        if (resultCode == 2)
        {
            addCarHintLayout.setVisibility(View.GONE);
            carInfoLayout.setVisibility(View.VISIBLE);
            editToggleText.setVisibility(View.VISIBLE);
            plateText.setText(data.getStringExtra("plateNum"));
        }
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_btn:
                finish();
                break;
            case R.id.add_car_btn:
                // Request code 1; the reply arrives in onActivityResult.
                startActivityForResult(new Intent(this, AddCarActivity.class), 1);
                break;
            case R.id.error_retry:
                // Loading is shown and the other layouts hidden before the repeated query.
                setViewStates(View.GONE, View.VISIBLE, View.GONE);
                loadUserCars();
                break;
            case R.id.delete_car_btn:
                // The delete request carries only the phone number and token; no plate is sent in
                // the body.
                RequestParams params =
                    new RequestParams("http://203.0.113.10:8280/zhjt/appUserController.do?delUserCar");
                params.setConnectTimeout(8000);
                params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
                params.addBodyParameter("token", Come2ParkApplication.token);
                XHttpHelper.post(this, params, new CarManageDeleteCallback(this));
                break;
            case R.id.edit_toggle_text:
                // The toggle keeps no field of its own: the label's current text decides the
                // branch, which shows or hides the delete button and then rewrites the label.
                if ("".equals(editToggleText.getText()))
                {
                    deleteCarButton.setVisibility(View.VISIBLE);
                    editToggleText.setText("");
                }
                else
                {
                    deleteCarButton.setVisibility(View.GONE);
                    editToggleText.setText("");
                }
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_manage);
        loadingLayout = (LinearLayout)findViewById(R.id.content_layout);
        errorLayout = (LinearLayout)findViewById(R.id.error_layout);
        carListLayout = (LinearLayout)findViewById(R.id.loading_layout);
        addCarHintLayout = (LinearLayout)findViewById(R.id.add_car_hint_layout);
        carInfoLayout = (LinearLayout)findViewById(R.id.car_info_layout);
        plateText = (TextView)findViewById(R.id.plate_text);
        editToggleText = (TextView)findViewById(R.id.edit_toggle_text);
        addCarButton = (Button)findViewById(R.id.add_car_btn);
        retryButton = (Button)findViewById(R.id.error_retry);
        backButton = (ImageView)findViewById(R.id.back_btn);
        deleteCarButton = (Button)findViewById(R.id.delete_car_btn);
        addCarButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        deleteCarButton.setOnClickListener(this);
        editToggleText.setOnClickListener(this);
        // The first query runs after every listener is set.
        loadUserCars();
    }
}
