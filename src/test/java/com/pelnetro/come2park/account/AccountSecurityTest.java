/*
 * Drives the account screens through the UI against the local server, checking both what the app
 * shows and what the server accepts afterwards. Helpers open MainActivity's Mine tab, follow a
 * click to the activity it started and start that activity, fill the three password fields and
 * submit, and post raw requests to read the server's statusCode. Each test logs the seeded user in
 * first, so every screen sees a session.
 */
package com.pelnetro.come2park.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.AccountSecurityActivity;
import com.pelnetro.come2park.activity.ChangePasswordActivity;
import com.pelnetro.come2park.activity.ChangePayPasswordActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.OrderPayActivity;
import com.pelnetro.come2park.activity.PayTypeConfigActivity;
import com.pelnetro.come2park.navigation.AppUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Logout from the Mine tab; change password, change pay password and pay type. */
public class AccountSecurityTest extends AppTestBase {

    /**
     * The body is posted to /zhjt/ plus the path and only statusCode is returned; the assertions
     * below expect 200 for an accepted login, 42002 for a rejected password, and -1 for an ended
     * token.
     */
    private static int status(String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("come2park.server")
                + "/zhjt/" + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("statusCode").getAsInt();
    }

    private static View mineTab(MainActivity main) {
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment at index 2 of the manager's list is taken to be the Mine tab's.
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    /**
     * The helper asserts that the click started exactly cls, then starts it with that same intent
     * so any extras carry over.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Main is kept so a test can inspect it after the password screen closes.
     */
    private MainActivity main;

    private AccountSecurityActivity openAccountSecurity() throws Exception {
        loginSeededUser();
        main = start(MainActivity.class);
        mineTab(main).findViewById(R.id.account_security_item).performClick();
        Intent intent = nextStarted();
        assertEquals(AccountSecurityActivity.class.getName(), intent.getComponent().getClassName());
        return start(AccountSecurityActivity.class, intent);
    }

    /**
     * The latest toast is returned even if this submit showed none, so after a submit that goes to
     * the server the value is stale and is ignored.
     */
    private static String submit(Activity screen, String old, String newPassword, String confirm) {
        int[] ids = {R.id.old_pwd, R.id.new_pwd, R.id.confirm_pwd};
        String[] texts = {old, newPassword, confirm};
        for (int i = 0; i < 3; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(texts[i]);
        }
        screen.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logoutFromMineTabEndsTheSessionEverywhere() throws Exception {
        loginSeededUser();
        String token = Come2ParkApplication.token;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // A saved password is stored so the test can check that logging out removes it.
        prefs.edit().putString("user", PHONE).putString("password", AppUtils.md5(PASSWORD)).commit();
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main);
        assertEquals(PHONE, text(mine, R.id.phone_text));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.logged_in_layout).getVisibility());

        mine.findViewById(R.id.logout_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout finishes asynchronously, so the test waits for the token to clear and then idles
        // to run the UI updates that follow.
        assertTrue(waitUntil(() -> Come2ParkApplication.token == null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mine.findViewById(R.id.logged_in_layout).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.logout_button).getVisibility());
        // The toolbar's first menu item reads "登录" (log in) once the user is logged out.
        assertEquals("登录", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0).getTitle()));
        assertNull(prefs.getString("password", null));
        // The server rejects the old token with -1, so the session has ended there as well.
        assertEquals(-1, status("appUserController.do?findUserRelateCarNo", "token=" + token));

        // a logout answered after Main is closed still ends the session
        loginSeededUser();
        prefs.edit().putString("password", AppUtils.md5(PASSWORD)).commit();
        // Main is kept behind a controller so it can be destroyed while the request is in flight.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        TextView logout = mineTab(closed.get()).findViewById(R.id.logout_button);
        logout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Main-looper tasks run one at a time until the button shows the in-progress text, meaning
        // the request has been sent but not yet answered; only then is Main destroyed.
        while (!"退出登录中...".contentEquals(logout.getText())) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        closed.pause().stop().destroy();
        assertTrue(waitUntil(() -> Come2ParkApplication.token == null));
        assertNull(prefs.getString("password", null));
    }

    @Test
    public void changePasswordChecksInputThenUpdatesServerAndSavedPassword() throws Exception {
        ChangePasswordActivity change = open(openAccountSecurity(), R.id.btn_pwd_change, ChangePasswordActivity.class);
        // These cases fail locally before any request: an empty old password, a mismatched
        // confirmation, lengths of 5 and 17 against the 6 to 16 rule, and Chinese characters.
        assertEquals("请先输入原密码！", submit(change, "", "654321", "654321"));
        assertEquals("两次输入的新密码不一致", submit(change, PASSWORD, "654321", "654322"));
        assertEquals("密码长度须为6至16位", submit(change, PASSWORD, "12345", "12345"));
        assertEquals("密码长度须为6至16位", submit(change, PASSWORD, "12345678901234567", "12345678901234567"));
        assertEquals("密码不能含有汉字", submit(change, PASSWORD, "密码abc123", "密码abc123"));
        // No request was sent, so the button is still enabled.
        assertTrue(change.findViewById(R.id.btn_submit).isEnabled());

        // A wrong old password reaches the server, and until the reply arrives the button shows
        // "操作中..." and is disabled.
        submit(change, "000000", "654321", "654321");
        assertEquals("操作中...", text(change, R.id.btn_submit));
        assertTrue(waitUntil(() -> change.findViewById(R.id.btn_submit).isEnabled()));
        assertEquals("原密码输入错误", ShadowToast.getTextOfLatestToast());
        assertEquals("确定", text(change, R.id.btn_submit));
        // A failed change leaves the session in place.
        assertNotNull(Come2ParkApplication.token);

        // A successful change closes the screen, ends the session (Main's Mine tab shows logged
        // out), and saves the md5 of the new password.
        submit(change, PASSWORD, "654321", "654321");
        assertTrue(waitUntil(change::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Come2ParkApplication.token);
        assertEquals(View.GONE, mineTab(main).findViewById(R.id.logged_in_layout).getVisibility());
        assertEquals("登录", String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0).getTitle()));
        assertEquals(AppUtils.md5("654321"),
                PreferenceManager.getDefaultSharedPreferences(change).getString("password", null));
        String login = "appUserController.do?login";
        // The server now rejects the old password with 42002 and accepts the new one.
        assertEquals(42002, status(login, "phoneNo=" + PHONE + "&password=" + AppUtils.md5(PASSWORD)));
        assertEquals(200, status(login, "phoneNo=" + PHONE + "&password=" + AppUtils.md5("654321")));
    }

    @Test
    public void changePayPasswordShowsServerReplyAndPayTypeIsKept() throws Exception {
        AccountSecurityActivity security = openAccountSecurity();
        ChangePayPasswordActivity pay = open(security, R.id.btn_pay_pwd_change, ChangePayPasswordActivity.class);
        // The pay password screen applies the same Chinese-character check.
        assertEquals("密码不能含有汉字", submit(pay, PASSWORD, "密码abc123", "密码abc123"));
        submit(pay, "000000", "654321", "654321");
        assertTrue(waitUntil(() -> pay.findViewById(R.id.btn_submit).isEnabled()));
        assertEquals("原密码输入错误", ShadowToast.getTextOfLatestToast());
        assertEquals("确定", text(pay, R.id.btn_submit));
        // After a failure the screen stays open.
        assertFalse(pay.isFinishing());
        submit(pay, PASSWORD, "654321", "654321");
        assertTrue(waitUntil(pay::isFinishing));
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        PayTypeConfigActivity config = open(security, R.id.btn_pay_config, PayTypeConfigActivity.class);
        RadioGroup group = config.findViewById(R.id.pay_type_group);
        // Alipay is checked by default; each check is saved at once without confirmation, wallet
        // as 1 and WeChat as 3, and reopening the screen restores the saved choice.
        assertEquals(R.id.pay_type_alipay, group.getCheckedRadioButtonId());
        group.check(R.id.pay_type_wallet);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(config).getInt("payType", 0));
        config = open(security, R.id.btn_pay_config, PayTypeConfigActivity.class);
        group = config.findViewById(R.id.pay_type_group);
        assertEquals(R.id.pay_type_wallet, group.getCheckedRadioButtonId());
        group.check(R.id.pay_type_wechat);
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(config).getInt("payType", 0));
        // the order pay screen starts with the saved pay type, and its pay button pays that way
        OrderPayActivity order = start(OrderPayActivity.class);
        assertEquals(R.id.activity_order_weixin_pay,
                ((RadioGroup) order.findViewById(R.id.purse_recharge_one)).getCheckedRadioButtonId());
        order.findViewById(R.id.active_order_btn_id).performClick();
        // Paying by WeChat ends in the toast that the local server's reply produces.
        assertTrue(waitUntil(() -> "返回错误未支付".equals(ShadowToast.getTextOfLatestToast())));
    }
}
