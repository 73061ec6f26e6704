/*
 * Shows the update tip layout and hands its confirm and cancel buttons to UpdateTipConfirmListener
 * and UpdateTipCancelListener, each built with this activity; the activity itself has no other
 * behaviour.
 */
package com.pelnetro.come2park.activity;

import android.os.Bundle;

import com.pelnetro.come2park.R;

/**
 * 点击下载通知后打开的提示：继续下载或取消下载
 */
public class NoticeficationUpdateTipActivity extends android.support.v7.app.AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_tip);
        findViewById(R.id.update_tip_confirm).setOnClickListener(new UpdateTipConfirmListener(this));
        findViewById(R.id.update_tip_cancel).setOnClickListener(new UpdateTipCancelListener(this));
    }
}
