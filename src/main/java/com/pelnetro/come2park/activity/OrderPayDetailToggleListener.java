/*
 * Toggles the account-payment section of OrderPayActivity on each click. It shows or hides the two
 * payment radios, swaps the arrow icon on balanceText, and flips accountPayExpanded. When the
 * section opens, it posts a scroll to the bottom.
 */
package com.pelnetro.come2park.activity;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * 隐藏账户支付列表项的点击事件
 *
 */
final class OrderPayDetailToggleListener implements View.OnClickListener {
    /**
     * 外界activity
     */
    final OrderPayActivity parent;

    /**
     * 用来设置账户支付这条的下拉界面的隐藏和显示
     *
     * @param parent 父界面
     */
    OrderPayDetailToggleListener(final OrderPayActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View view) {
        // 展开和收起时的右侧图标
        Drawable expand = ContextCompat.getDrawable(parent, 2130903140);
        // setCompoundDrawables draws using the bounds that are set, so each icon gets bounds from
        // its minimum size first, or it would not show.
        expand.setBounds(0, 0, expand.getMinimumWidth(), expand.getMinimumHeight());
        Drawable colse = ContextCompat.getDrawable(parent, 2130903049);
        colse.setBounds(0, 0, colse.getMinimumWidth(), colse.getMinimumHeight());

        // The accountPayExpanded flag is the only record of the state, so it must be changed
        // together with the views.
        if (parent.accountPayExpanded) {
            parent.accountPayRadio.setVisibility(View.GONE);
            parent.alipayRadio.setVisibility(View.GONE);
            parent.balanceText.setCompoundDrawables(null, null, colse, null);// 依次为左、上、右、下的图片
            parent.accountPayExpanded = false;
        } else {
            parent.accountPayRadio.setVisibility(View.VISIBLE);
            parent.alipayRadio.setVisibility(View.VISIBLE);
            parent.balanceText.setCompoundDrawables(null, null, expand, null);// 依次为左、上、右、下的图片
            // The scroll is posted rather than run now, so it happens after layout has measured
            // the newly visible radios.
            parent.accountPayExpanded = true;
            // 滚动到底部
            parent.contentScroll.post(new OrderPayScrollRunnable(this));
        }
    }


}
