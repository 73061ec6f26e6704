/*
 * Shows the first-launch guide as swipeable full-screen images, one ImageView for each id from
 * BannerConfig. The start button is visible only on the last page. Tapping it calls
 * GuideFinishListener, and markGuideShown stores the boolean under the key hasLogin in the default
 * preferences.
 */
package com.pelnetro.come2park.activity;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.navigation.BannerConfig;
import com.pelnetro.come2park.widget.OnGuideFinishedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页
 */
public class GuideActivity extends BaseActivity
    implements ViewPager.OnPageChangeListener, View.OnClickListener
{
    /**
     * Set to this in onCreate, so markGuideShown must not run before onCreate.
     */
    Context context;
    
    private ViewPager viewPager;
    
    private Button startButton;
    
    private List<ImageView> pages = new ArrayList<>();
    
    private OnGuideFinishedListener guideFinishedListener = new GuideFinishListener(this);
    
    /**
     * 记录引导页已看过，闪屏页据此直接进入主界面
     */
    final void markGuideShown()
    {
        // commit writes synchronously, so the flag is saved before the method returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("hasLogin", true).commit();
    }
    
    @Override
    public void onClick(View v)
    {
        guideFinishedListener.onGuideFinished();
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }
    
    @Override
    public void onPageSelected(int position)
    {
        // With 3 images the button appears only at position 2. With no images the last index is
        // -1, which never matches, so the button stays hidden.
        startButton.setVisibility(position == pages.size() - 1 ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        context = this;
        for (Integer imageId : BannerConfig.getGuideImageIds())
        {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(imageId);
            pages.add(imageView);
        }
        viewPager = (ViewPager)findViewById(R.id.guide_pager);
        startButton = (Button)findViewById(R.id.guide_start_button);
        viewPager.setAdapter(new GuidePagerAdapter(pages));
        viewPager.addOnPageChangeListener(this);
        startButton.setOnClickListener(this);
        // Applies the button rule to the first page, because attaching the listener does not
        // report the page already shown.
        onPageSelected(0);
    }
}
