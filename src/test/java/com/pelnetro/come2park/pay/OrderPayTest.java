package com.pelnetro.come2park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.OrderListActivity;
import com.pelnetro.come2park.activity.OrderPayActivity;
import com.pelnetro.come2park.entity.ParkOrderResult;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Order pay: from the unpaid tab, wallet balance, pay types, coupons, countdown. */
public class OrderPayTest extends AppTestBase {

    @Test
    public void unpaidOrderOpensPayScreenAndPaysByWalletOrAlipay() throws Exception {
        loginSeededUser();
        OrderListActivity orders = start(OrderListActivity.class);
        ListView unpaid = OrderListTest.list(orders, 1);
        assertTrue(waitUntil(() -> OrderListTest.rows(unpaid) == 4));
        unpaid.performItemClick(unpaid.getAdapter().getView(1, null, unpaid), 1, unpaid.getAdapter().getItemId(1));
        Intent intent = shadowOf(orders).getNextStartedActivityForResult().intent;
        OrderPayActivity pay = start(OrderPayActivity.class, intent);
        assertEquals("浙A12345", text(pay, R.id.active_order_park_no));
        assertEquals("20.0", text(pay, R.id.active_order_money_2));

        // the wallet radio shows the balance; opening the account panel shows it, choosing it pays by wallet
        RadioButton wallet = pay.findViewById(R.id.activity_order_payment_account);
        assertTrue(waitUntil(() -> "余额：100.0元".equals(wallet.getText().toString())));
        pay.findViewById(R.id.lauout_content).performClick();
        assertEquals(View.VISIBLE, wallet.getVisibility());
        wallet.performClick();
        ShadowToast.reset();
        pay.findViewById(R.id.active_order_btn_id).performClick();
        // wallet pay only shows its (hidden) notice: the balance covers the amount, so one toast
        assertEquals(1, ShadowToast.shownToastCount());

        // Alipay is blocked by a hidden string: its order number comes from new SimpleDateFormat(""),
        // so the 15-character cut fails before PayTask is called.
        pay.findViewById(R.id.activity_order_account_alipay).performClick();
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> pay.findViewById(R.id.active_order_btn_id).performClick());
    }

    @Test
    public void couponsReduceTheAmountToPay() throws Exception {
        loginSeededUser();
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent(20, 3));
        assertEquals("17.0", text(pay, R.id.active_order_money_4));
        // amount coupon 5: 20 - 5 - 3
        chooseCoupon(pay, 0);
        assertEquals("12.0元", text(pay, R.id.active_order_money_4));
        assertEquals("停车代金券 5.0元", text(pay, R.id.active_order_money_5));
        // discount coupon 0.8: 20 × 0.8 off, less the 3 prepaid
        chooseCoupon(pay, 1);
        assertEquals("1.0元", text(pay, R.id.active_order_money_4));
        assertEquals("停车折扣券 ", text(pay, R.id.active_order_money_5));

        // an amount coupon not below the amount to pay makes it 0
        OrderPayActivity small = start(OrderPayActivity.class, payIntent(6, 2));
        chooseCoupon(small, 0);
        assertEquals("0.0元", text(small, R.id.active_order_money_4));
    }

    @Test
    public void countdownShowsMinutesAndSecondsThenTimesOut() {
        OrderPayActivity pay = start(OrderPayActivity.class, payIntent(10, 0));
        // not logged in: the wallet lookup has no user id
        assertTrue(waitUntil(() -> "参数现金账户id为空".equals(ShadowToast.getTextOfLatestToast())));
        String first = text(pay, R.id.bar_tv_text);
        assertTrue(first, first.matches("1[45]:[0-5][0-9]"));
        int shown = Integer.parseInt(first.substring(0, 2)) * 60 + Integer.parseInt(first.substring(3));
        // one tick a second: 125 s left reads 02:05
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(shown - 125));
        assertEquals("02:05", text(pay, R.id.bar_tv_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(126));
        assertEquals("支付超时，请重新下单", text(pay, R.id.bar_tv_text));
        assertEquals("支付超时，请重新下单", ShadowToast.getTextOfLatestToast());
    }

    private static Intent payIntent(double consume, double prePay) {
        ParkOrderResult order = new ParkOrderResult();
        order.setConsume(consume);
        order.setPrePayMoney(prePay);
        order.setStatus(1);
        return new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("ParkOrderResult", order);
    }

    private static void chooseCoupon(OrderPayActivity pay, int index) {
        pay.findViewById(R.id.active_tr_2).performClick();
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(index, null, items), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
