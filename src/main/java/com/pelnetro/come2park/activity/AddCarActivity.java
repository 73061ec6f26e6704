/*
 * Builds a licence plate from a province chosen on a wheel picker plus characters tapped in a
 * grid. The text is kept in plateBuilder and copied to plateText after each change. The province
 * must come first: grid taps are refused while the builder is empty, and the wheel only replaces
 * the province while at most one character is present. Confirm requires at least seven characters
 * before posting the plate with the stored phone number and token, and AddCarCallback receives the
 * plate. Delete removes the last character, and cancel closes the screen.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aigestudio.wheelpicker.view.WheelStraightPicker;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.adapter.PlateCharAdapter;
import com.pelnetro.come2park.http.XHttpHelper;
import com.pelnetro.come2park.navigation.AppUtils;

import org.xutils.http.RequestParams;

/**
 * 添加车辆
 */
public class AddCarActivity extends BaseActivity
    implements View.OnClickListener, AdapterView.OnItemClickListener, com.aigestudio.wheelpicker.core.AbstractWheelPicker.OnWheelChangeListener
{
    /**
     * 显示车牌的TextView
     */
    private TextView plateText;
    
    /**
     * 删除按钮
     */
    private ImageView deleteButton;
    
    /**
     * 省、自治区、直辖市选择器
     */
    private WheelStraightPicker provincePicker;
    
    /**
     * 牌照字符
     */
    private GridView charGrid;
    
    /**
     * 取消按钮
     */
    private Button cancelButton;
    
    /**
     * 确定按钮
     */
    private Button confirmButton;
    
    /**
     * 存储车牌号的StringBuilder
     */
    private StringBuilder plateBuilder;
    
    /**
     * 牌照字符集
     */
    private static final String[] plateChars = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "", "", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    
    /**
     * 关键字集合适配器
     */
    private PlateCharAdapter charAdapter;
    
    /**
     * 选择的省份
     */
    private String selectedProvince;
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.delete_btn:
                if (plateBuilder.length() > 0)
                {
                    // Shortening the length by one drops the last character; the length check
                    // skips an empty builder, so setLength never receives -1.
                    plateBuilder.setLength(plateBuilder.length() - 1);
                    plateText.setText(plateBuilder.toString());
                }
                break;
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // Seven characters is the minimum; since onItemClick stops appending at exactly 7,
                // a plate built by taps reaches the else branch at length 7.
                if (plateBuilder.length() < 7)
                {
                    showToast("车牌号长度不够");
                }
                else
                {
                    if (!plateBuilder.toString().matches(""))
                    {
                        showToast("");
                    }
                    else
                    {
                        // The plate is copied once into a final local so the same value is sent in
                        // the body and handed to the callback.
                        final String plateNumber = plateBuilder.toString();
                        RequestParams params =
                            new RequestParams("http://203.0.113.10:8280/zhjt/appUserController.do?addUserCar");
                        // Connect timeout in milliseconds, so a connection that takes more than 8
                        // seconds fails.
                        params.setConnectTimeout(8000);
                        params.addBodyParameter("", plateNumber);
                        // Phone number and token are read from Come2ParkApplication's static
                        // fields at the moment of the tap.
                        params.addBodyParameter("phoneNo", Come2ParkApplication.phoneNo);
                        params.addBodyParameter("token", Come2ParkApplication.token);
                        XHttpHelper.post(this, params, new AddCarCallback(this, plateNumber));
                    }
                }
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_car);
        AppUtils.setupToolbar(this, "");
        plateText = (TextView)findViewById(R.id.plate_text);
        deleteButton = (ImageView)findViewById(R.id.delete_btn);
        provincePicker = (WheelStraightPicker)findViewById(R.id.province_picker);
        charGrid = (GridView)findViewById(R.id.key_word_grid);
        cancelButton = (Button)findViewById(R.id.cancel_btn);
        confirmButton = (Button)findViewById(R.id.confirm_btn);
        deleteButton.setOnClickListener(this);
        plateBuilder = new StringBuilder();
        provincePicker.setOrientation(0);
        provincePicker.setOnWheelChangeListener(this);
        // The adapter is built from plateChars, so a grid position indexes that same array in
        // onItemClick.
        charAdapter = new PlateCharAdapter(this, plateChars);
        charGrid.setAdapter(charAdapter);
        charGrid.setOnItemClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
    
    @Override
    public final void onWheelSelected(String province)
    {
        // Once more than one character is present the province is locked. Example: with one
        // character in the builder, a new pick replaces it; with two, only the toast is shown.
        if (plateBuilder.length() > 1)
        {
            showToast("");
        }
        else
        {
            // Clearing first makes the wheel replace rather than append: picking twice in a row
            // leaves only the second choice.
            plateBuilder.setLength(0);
            selectedProvince = province;
            plateBuilder.append(province);
            plateText.setText(plateBuilder.toString());
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A character can't come before the province, so taps on an empty plate only show a hint.
        if (plateBuilder.length() == 0)
        {
            showToast("请先输入车牌所在省市");
        }
        else if (plateBuilder.length() == 7)
        {
            // Length 7 is the cap for taps; delete must be used before another character can be
            // added.
            showToast("已达最长车牌");
        }
        else
        {
            // The tapped grid position maps straight into plateChars because the adapter was built
            // from that array.
            plateBuilder.append(plateChars[position]);
            plateText.setText(plateBuilder.toString());
        }
    }
    
}
