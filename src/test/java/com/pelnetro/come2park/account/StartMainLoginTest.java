/*
 * Exercises app start-up, the main screen and login against the stub server, using the default
 * shared preferences as the saved-login store and the static fields of Come2ParkApplication as the
 * session. The splash test seeds saved credentials, waits for the automatic login to set the
 * token, and checks that the next screen opens only after two seconds of virtual time: the guide
 * on the first run, and Main once the guide's start button has stored hasLogin. The Main test
 * covers the version dialog, the three tab fragments, a failed then a successful login, and how
 * Main's toolbar and mine tab reflect the session. The last test covers login-gated navigation
 * through result code 666 and the register-success broadcast that closes the login screen.
 */
package com.pelnetro.come2park.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnetro.come2park.AppTestBase;
import com.pelnetro.come2park.Come2ParkApplication;
import com.pelnetro.come2park.R;
import com.pelnetro.come2park.activity.GuideActivity;
import com.pelnetro.come2park.activity.LoginActivity;
import com.pelnetro.come2park.activity.MainActivity;
import com.pelnetro.come2park.activity.MyWalletActivity;
import com.pelnetro.come2park.activity.StartupActivity;
import com.pelnetro.come2park.navigation.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Splash with auto-login, guide once, Main (tabs, login item, version check), login. */
public class StartMainLoginTest extends AppTestBase {

    /**
     * Asserts that the intent targets cls and hands it back, so the check and the start fit in one
     * expression.
     */
    private static Intent is(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Taken from the package manager, so starting with it also proves that StartupActivity is the
     * launch entry.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void splashLogsInThenGuideOnFirstRunAndMainAfterwards() {
        // commit writes synchronously, so the credentials are in place before the splash reads
        // them; the password is stored in its md5 form, as the login screen saves it.
        prefs().edit().putString("user", PHONE).putString("password", AppUtils.md5(PASSWORD)).commit();
        StartupActivity splash = start(StartupActivity.class, is(StartupActivity.class, launcher()));
        assertTrue(waitUntil(() -> Come2ParkApplication.token != null));
        assertEquals(PHONE, Come2ParkApplication.phoneNo);
        assertEquals("U0001", Come2ParkApplication.userId);
        // Nothing has been started yet, because the next screen is posted with a two-second delay.
        assertNull("nothing opens before 2 s", nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guideIntent = is(GuideActivity.class, nextStarted());
        assertTrue(splash.isFinishing());

        GuideActivity guide = start(GuideActivity.class, guideIntent);
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        View startButton = guide.findViewById(R.id.guide_start_button);
        // Three pages; the start button stays GONE until the last page (index 2) is current, and
        // idle lets the page-change callback run.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, startButton.getVisibility());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, startButton.getVisibility());
        startButton.performClick();
        // The start button stores hasLogin, so the second launch below skips the guide and goes to
        // Main.
        assertTrue(prefs().getBoolean("hasLogin", false));
        is(MainActivity.class, nextStarted());
        assertTrue(guide.isFinishing());

        start(StartupActivity.class, launcher());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        is(MainActivity.class, nextStarted());
    }


    /**
     * The first toolbar item's title: "登录" while logged out and empty once logged in, as the later
     * assertions show.
     */
    private static String loginItemTitle(MainActivity main) {
        return String.valueOf(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(0).getTitle());
    }

    /**
     * The version check answers asynchronously, so this waits for any dialog and casts the latest
     * one.
     */
    private static AlertDialog updateDialog() {
        assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * performIdentifierAction returns true only when the menu item was handled.
     */
    private static LoginActivity openLogin(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_login, 0));
        return start(LoginActivity.class, is(LoginActivity.class, nextStarted()));
    }

    @Test
    public void mainShowsTabsVersionDialogAndLogsInFromItsToolbar() {
        MainActivity main = start(MainActivity.class);
        assertEquals("登录", loginItemTitle(main));

        AlertDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        View dialogView = dialog.getWindow().getDecorView();
        assertEquals("1. 新增停车场关注\n2. 修复已知问题", text(dialogView, R.id.update_info_text));
        dialogView.findViewById(R.id.dismiss_button).performClick();
        assertFalse(dialog.isShowing());
        // Dismissing the dialog must not start any service.
        assertNull(shadowOf(main).getNextStartedService());

        // Fragment indexes 0, 1 and 2 are the home, service and mine tabs; isShown tells which one
        // is visible.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        View mine = main.getSupportFragmentManager().getFragments().get(2).getView();
        assertTrue(home.isShown());
        assertFalse(mine.isShown());
        // Home's banner shows the two asset pictures of BannerConfig through xUtils' image loader.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.zsb_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        ImageView picture = (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        // The picture loads asynchronously, so the test waits for a drawable to be set.
        assertTrue(waitUntil(() -> picture.getDrawable() != null));
        main.findViewById(R.id.tab_service).performClick();
        // Idling lets the tab switch's fragment transaction commit before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().get(1).getView().isShown());
        main.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mine.isShown());
        assertFalse(home.isShown());

        LoginActivity login = openLogin(main);
        EditText phone = login.findViewById(R.id.phone_edit);
        EditText password = login.findViewById(R.id.password_edit);
        phone.setText(PHONE);
        password.setText("654321");
        // A wrong password leaves no session: the button is re-enabled with its label restored,
        // the token stays null and the screen stays open.
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitUntil(() -> login.findViewById(R.id.login_button).isEnabled()));
        assertEquals("用户名或者密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("登录", text(login, R.id.login_button));
        assertNull(Come2ParkApplication.token);
        assertFalse(login.isFinishing());

        password.setText(PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitUntil(login::isFinishing));
        // Success finishes login with result 666, fills the session fields and saves the phone and
        // md5 password under the keys the splash reads.
        assertEquals(666, shadowOf(login).getResultCode());
        assertEquals(PHONE, Come2ParkApplication.phoneNo);
        assertEquals("U0001", Come2ParkApplication.userId);
        assertNotNull(Come2ParkApplication.token);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(login);
        assertEquals(PHONE, prefs.getString("user", null));
        assertEquals(AppUtils.md5(PASSWORD), prefs.getString("password", null));
        // Idling lets Main react to the login: the toolbar title empties and the mine tab shows
        // the phone and a logout button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", loginItemTitle(main));
        assertEquals(PHONE, text(mine, R.id.phone_text));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.logout_button).getVisibility());
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_login, 0);
        assertNull("logged in: the item opens no login", nextStarted());
    }

    @Test
    public void loginResultOpensTheGatedScreenAndRegisterSuccessClosesLogin() {
        MainActivity main = start(MainActivity.class);
        View mine = main.getSupportFragmentManager().getFragments().get(2).getView();
        // While logged out the wallet item shows a toast and starts login for a result; replaying
        // result 666 opens the wallet screen.
        mine.findViewById(R.id.wallet_item).performClick();
        assertEquals("您还没有登录，请先登录!", ShadowToast.getTextOfLatestToast());
        Intent forResult = is(LoginActivity.class, shadowOf(main).getNextStartedActivityForResult().intent);
        shadowOf(main).receiveResult(forResult, 666, null);
        is(MyWalletActivity.class, nextStarted());

        LoginActivity login = openLogin(main);
        // Idling delivers the broadcast to the open login screen, which must finish on it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.pelnetro.come2park.register.success"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
    }
}
