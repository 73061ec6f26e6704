/*
 * Drives the register and password-recovery screens through their SMS-code flows against the stub
 * server, which the test reaches at the address in the come2park.server system property. Helpers
 * read the server's private SMS code table by reflection, post form requests straight to its user
 * endpoint to check account state, open each screen from its entry on the login screen, and
 * advance the main looper's clock to step the countdowns. The register test walks the agreement
 * check, phone validation, the already-registered reply and the countdown, then shows that the
 * register request is not sent. The recovery test resets the password and confirms, through login
 * status codes, which password the server now accepts.
 */
package com.pelnetro.come2park.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.GetbackPasswordActivity;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.RegisterActivity;
import com.pelnetro.come2park.navigation.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import server.Come2ParkServer;

/** Register (up to where a hidden label stops it) and get back password, with their countdowns. */
public class RegisterGetbackTest extends AppTestBase {
    /**
     * A phone distinct from the seeded PHONE; the recovery test expects the server to answer that
     * it is not registered.
     */
    private static final String NEW_PHONE = "13900000001";

    /** The stub server prints SMS codes instead of sending them: read its code table. */
    @SuppressWarnings("unchecked")
    private static String smsCode(String phone) throws Exception {
        // smsCodes is a static field, so it is read with field.get(null) and no server instance is
        // needed.
        Field field = Come2ParkServer.class.getDeclaredField("smsCodes");
        field.setAccessible(true);
        // The read holds the Come2ParkServer class monitor, so it is serialised with any server
        // code that synchronises on that class.
        synchronized (Come2ParkServer.class) {
            // Yields null when no code was recorded for the phone, which is what the assertNotNull
            // calls in the tests rely on.
            return ((Map<String, String>) field.get(null)).get(phone);
        }
    }

    /**
     * Posts body as a form to the user controller with action as the query string, and returns the
     * reply's statusCode; a reply that is not JSON or lacks that field throws.
     */
    private static int userStatus(String action, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("come2park.server")
                + "/zhjt/appUserController.do?" + action).openConnection();
        // With output enabled the connection sends a POST carrying the written body.
        connection.setDoOutput(true);
        connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Reading the input stream completes the request; the whole reply is decoded as UTF-8
        // before parsing.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().get("statusCode").getAsInt();
    }

    /**
     * Goes through the real login screen: clicks the entry view, asserts that the next started
     * intent targets cls, then starts cls with that same intent so its extras are kept.
     */
    private static <T extends android.app.Activity> T openFromLogin(int entry, Class<T> cls) {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(entry).performClick();
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    private static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Advances the main looper's virtual clock, so delayed posts such as countdown ticks run
     * without real waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void registerChecksPhoneSendsCodeAndCountsDownThenStopsAtHiddenLabel() throws Exception {
        RegisterActivity register = openFromLogin(R.id.register_entry, RegisterActivity.class);
        EditText input = register.findViewById(R.id.plainEdit_registerActivity_getcodeinput);
        View getCode = register.findViewById(R.id.bt_registerActivity_getcode);
        View resend = register.findViewById(R.id.bt_registerActivity_register);

        input.setText(NEW_PHONE);
        getCode.performClick();
        // The agreement box is not ticked yet, so the click is refused before the phone number is
        // looked at.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.checkBox_registerActivity_agree)).setChecked(true);
        // Ten digits starting with 2 must be refused as an invalid phone number.
        input.setText("2390000000");
        getCode.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        // PHONE is already registered on the server, so the button is re-enabled with its original
        // label and no countdown starts.
        input.setText(PHONE);
        getCode.performClick();
        assertTrue(waitUntil(getCode::isEnabled));
        assertEquals("该手机号码已经注册过,请直接登录", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(register, R.id.bt_registerActivity_getcode));

        input.setText(NEW_PHONE);
        getCode.performClick();
        // Once the code is sent the phone field is cleared for code entry, the password field
        // appears, and the resend button is shown but disabled.
        assertTrue(waitUntil(() -> resend.getVisibility() == View.VISIBLE));
        assertEquals("验证码已发送至您的手机", ShadowToast.getTextOfLatestToast());
        assertNotNull(smsCode(NEW_PHONE));
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, register.findViewById(R.id.plainEdit_registerActivity_passwordinput).getVisibility());
        assertFalse(resend.isEnabled());
        idleFor(1);
        // The seconds part of the countdown label is formatted with a hidden ("") pattern.
        assertEquals("秒后重新获取", text(register, R.id.bt_registerActivity_register));
        // 1 + 60 seconds is past the 60-second countdown, so resend becomes usable again.
        idleFor(60);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // After the resend click the get-code label turns empty; the wait covers the asynchronous
        // reply.
        assertTrue(waitUntil(() -> text(register, R.id.bt_registerActivity_getcode).isEmpty()));

        // Blocked by hidden strings: after the code is sent the get-code button's label is set to a
        // hidden "" text, which the click listener matches against neither of its two labels, so
        // the register request is never sent (and its password check matches a hidden "" pattern).
        input.setText(smsCode(NEW_PHONE));
        type(register, R.id.plainEdit_registerActivity_passwordinput, PASSWORD);
        type(register, R.id.plainEdit_registerActivity_confirmpasswordinput, PASSWORD);
        assertEquals("", text(register, R.id.bt_registerActivity_getcode));
        getCode.performClick();
        assertTrue(getCode.isEnabled());
        assertEquals("", text(register, R.id.bt_registerActivity_getcode));
        assertFalse(register.isFinishing());
        // A server-side cross-check: the existence query for NEW_PHONE must still answer status
        // 200 after the blocked register click.
        assertEquals(200, userStatus("checkUserExistByPhoneNo", "phoneNo=" + NEW_PHONE));
    }

    @Test
    public void getbackPasswordChecksPhoneCountsDownAndResetsWithTheSmsCode() throws Exception {
        // Step: an unregistered phone is refused, then PHONE gets a code and a 60-second
        // countdown, then a wrong code and finally the right one are submitted.
        GetbackPasswordActivity getback = openFromLogin(R.id.getback_password_entry, GetbackPasswordActivity.class);
        View getCode = getback.findViewById(R.id.get_code_button);
        View submit = getback.findViewById(R.id.submit_button);
        EditText phone = getback.findViewById(R.id.phone_edit);

        // NEW_PHONE is unknown to the server, so the button comes back enabled with its first
        // label and no countdown.
        phone.setText(NEW_PHONE);
        getCode.performClick();
        assertTrue(waitUntil(getCode::isEnabled));
        assertEquals("该手机号码没有注册过", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(getback, R.id.get_code_button));

        phone.setText(PHONE);
        getCode.performClick();
        // The wait is on the toast rather than the button, because the button stays disabled for
        // the whole countdown.
        assertTrue(waitUntil(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(smsCode(PHONE));
        assertFalse(getCode.isEnabled());
        // Countdown trace: after 1 s the label shows 60 - 1 = 59; after 51 s it shows 9,
        // zero-padded as "09"; after 61 s it has ended, so the label becomes the retry text and
        // the button is enabled.
        idleFor(1);
        assertEquals("59秒后重新获取", text(getback, R.id.get_code_button));
        idleFor(50);
        assertEquals("09秒后重新获取", text(getback, R.id.get_code_button));
        idleFor(10);
        assertEquals("重新获取", text(getback, R.id.get_code_button));
        assertTrue(getCode.isEnabled());

        type(getback, R.id.code_edit, "wrong");
        type(getback, R.id.password_edit, "654321");
        // The submit button is disabled while the request is in flight and re-enabled on the error
        // reply; the screen stays open.
        submit.performClick();
        assertFalse(submit.isEnabled());
        assertTrue(waitUntil(submit::isEnabled));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(getback.isFinishing());

        // The real code, read from the server's table, makes the reset succeed and the screen
        // finish.
        type(getback, R.id.code_edit, smsCode(PHONE));
        submit.performClick();
        assertTrue(waitUntil(getback::isFinishing));
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // Passwords go to the server as md5 hashes: after the reset the old hash gets status 42002
        // and the new one gets 200.
        assertEquals(42002, userStatus("login", "phoneNo=" + PHONE + "&password=" + AppUtils.md5(PASSWORD)));
        assertEquals(200, userStatus("login", "phoneNo=" + PHONE + "&password=" + AppUtils.md5("654321")));
    }
}
