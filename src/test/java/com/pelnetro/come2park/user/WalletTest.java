/*
 * Walks the wallet for the seeded user: opening it from main, then a recharge through the server
 * that shows in the balance and in the detail list. The second test covers the amount checks and
 * the second payment radio. Recharge screens are started for a result, which the test hands back
 * to the waiting activity itself with receiveResult. Both tests expect a starting balance of
 * 100.0.
 */
package com.pelnetro.come2park.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.MyWalletActivity;
import com.pelnetro.come2park.activity.WalletDetailActivity;
import com.pelnetro.come2park.activity.WalletRechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestBase {

    /** Mine -> wallet: balance, recharge through the server raises it, the detail lists the recharge. */
    @Test
    public void balanceRechargeAndDetail() throws Exception {
        // Logged in before main starts; the other test takes the not-logged-in path.
        loginSeededUser();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.wallet_item).performClick();
        Intent walletIntent = nextStarted();
        assertEquals(MyWalletActivity.class.getName(), walletIntent.getComponent().getClassName());
        MyWalletActivity wallet = start(MyWalletActivity.class, walletIntent);
        assertTrue(waitUntil(() -> text(wallet, R.id.wallet_balance_text).equals("100.0")));

        wallet.findViewById(R.id.wallet_recharge_btn).performClick();
        // The recharge opens for a result, so its intent is read from the for-result record rather
        // than from nextStarted.
        ShadowActivity.IntentForResult forResult = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(WalletRechargeActivity.class.getName(), forResult.intent.getComponent().getClassName());
        WalletRechargeActivity recharge = start(WalletRechargeActivity.class, forResult.intent);
        ((EditText) recharge.findViewById(R.id.amounts)).setText("50");
        // opened_id is the submit button. With the default payment choice the server recharge
        // succeeds and the screen finishes.
        recharge.findViewById(R.id.opened_id).performClick();
        assertTrue(waitUntil(recharge::isFinishing));
        // 902 is the result code the recharge screen sets on success.
        assertEquals(902, shadowOf(recharge).getResultCode());

        // Delivered by hand: the wallet reloads on 902, and 100.0 + 50 gives 150.0.
        shadowOf(wallet).receiveResult(forResult.intent, 902, null);
        assertTrue(waitUntil(() -> text(wallet, R.id.wallet_balance_text).equals("150.0")));

        wallet.findViewById(R.id.wallet_detail_btn).performClick();
        Intent detailIntent = nextStarted();
        assertEquals(WalletDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        WalletDetailActivity detail = start(WalletDetailActivity.class, detailIntent);
        ListView list = detail.findViewById(R.id.listView);
        assertTrue(waitUntil(() -> list.getAdapter().getCount() > 0));
        // Row 0 must be this recharge, shown as 50.0.
        assertEquals("50.0", text(list.getAdapter().getView(0, null, list), R.id.tv_amount_money));
    }

    /** Amount checks; the other radio takes the WeChat billing path, which answers unpaid and leaves the balance. */
    @Test
    public void rechargeRulesAndBillingPath() throws Exception {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.item_wallet).performClick();
        // Without a login the wallet item opens login first. Its for-result record supplies the
        // intent to answer.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;

        loginSeededUser();
        // Result code 666 from login makes main go straight on to the recharge screen.
        shadowOf(main).receiveResult(login, 666, null);
        Intent intent = nextStarted();
        assertEquals(WalletRechargeActivity.class.getName(), intent.getComponent().getClassName());
        WalletRechargeActivity recharge = start(WalletRechargeActivity.class, intent);
        EditText amount = recharge.findViewById(R.id.amounts);
        // An empty, a zero and an over-large amount all get the same toast. It is checked without
        // waiting, so validation happens on the click itself.
        for (String bad : new String[] {"", "0", "99999999999"}) {
            amount.setText(bad);
            recharge.findViewById(R.id.opened_id).performClick();
            assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        }

        amount.setText("30");
        // The union_pay radio sends the payment through the billing path, which answers unpaid, so
        // the screen shows an error toast and stays open.
        recharge.findViewById(R.id.union_pay).performClick();
        recharge.findViewById(R.id.opened_id).performClick();
        assertTrue(waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("返回错误")));
        assertTrue(!recharge.isFinishing());

        // A fresh wallet still reads 100.0, so the unpaid attempt left the balance unchanged.
        MyWalletActivity wallet = start(MyWalletActivity.class);
        assertTrue(waitUntil(() -> text(wallet, R.id.wallet_balance_text).equals("100.0")));
    }
}
