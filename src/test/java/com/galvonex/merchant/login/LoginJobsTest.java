/*
 * Drives the app's start screen, login, forgotten-password reset, bottom tabs and form checks
 * under Robolectric against the shared test server. Each test builds activities, types into fields
 * and clicks. It then checks what the user sees (texts, toasts, started activities) and what the
 * server stored. Timed behaviour, such as the splash countdown and the SMS resend countdown, is
 * stepped through by advancing the main looper's clock with idle. Tests that need a session call
 * signIn first. The password helper reads the stored password under the lock on server, so tests
 * can tell whether a reset reached the server.
 */
package com.galvonex.merchant.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.bean.LoginBean;
import com.galvonex.merchant.business.home.DataReportFragment;
import com.galvonex.merchant.business.home.GoodsAuditListFragment;
import com.galvonex.merchant.business.home.HomeFragment;
import com.galvonex.merchant.business.login.ForgetPwdActivity;
import com.galvonex.merchant.business.login.LoginActivity;
import com.galvonex.merchant.business.mine.MineFragment;
import com.galvonex.merchant.business.order.OrderListFragment;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.ui.MainTabActivity;
import com.galvonex.merchant.ui.activity.SplashActivity;
import com.galvonex.merchant.utils.SharePreferenceHelper;
import com.galvonex.merchant.utils.TokenSharesPrefUtils;
import com.galvonex.merchant.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J1 start, J2 log in, J3 reset a forgotten password, the main tabs, and the input checks of login and reset. */
public class LoginJobsTest extends JobTest {

    /**
     * The splash counts down from 3 one second at a time and starts nothing early; once 3 s have
     * passed in all, it finishes and starts LoginActivity. The second half checks that a stored
     * token skips login.
     */
    @Test
    public void startCountsDownToLoginOrSkipsToTabsWithToken() {
        // Built with the launcher intent so the splash is started as on a cold start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TextView skip = splash.findViewById(R.id.launch_start);
        assertEquals("3 跳过", skip.getText().toString());
        idle(1);
        assertEquals("2 跳过", skip.getText().toString());
        // getNextStartedActivity consumes the intent it returns, so the check after the countdown
        // sees only the intent started when the countdown ends.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(2);
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        signIn();
        AppData.instance().setAccessToken(""); // a new process: only the stored token is left
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A tap on the label ends the wait at once instead of after 3 s.
        again.findViewById(R.id.launch_start).performClick();
        assertTrue(again.isFinishing());
        assertEquals(MainTabActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A wrong password first: the toast carries the server's message and the page stays. The right
     * password then finishes the page and saves the session.
     */
    @Test
    public void logInShowsServerMessageThenOpensTabs() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.account, PHONE);
        type(login, R.id.pwd, "654321");
        login.findViewById(R.id.login_but).performClick();
        // The login answer arrives asynchronously, so the toast is polled for rather than read
        // right after the click.
        waitFor("the server's message", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.pwd, PASSWORD);
        login.findViewById(R.id.login_but).performClick();
        waitFor("the login", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token is read from the same preference file and key the app writes to, and it must
        // match the token inside the saved LoginBean.
        String token = TokenSharesPrefUtils.getToken(RuntimeEnvironment.getApplication(), "access_token_mode1", "access_token1");
        LoginBean saved = UserUtils.getLoginVo();
        assertFalse(token.isEmpty());
        assertEquals(token, saved.getAccessToken());
        assertEquals(PHONE, saved.getMerchantInfoDTO().getPhone());
        assertEquals("1", saved.getMerchantInfoDTO().getMerchantId());
        // The remembered phone is what a later LoginActivity fills into its account field, as
        // checked at the end of this test.
        assertEquals(PHONE, SharePreferenceHelper.getInstance().getRememberPhone());

        MainTabActivity main = (MainTabActivity) follow(login);
        // The home tab can only load goods if the server accepts the token saved by the login.
        waitFor("the home tab's goods (the token works)", () -> texts(main.findViewById(R.id.frameLayout)).contains("泰山纸面石膏板"));
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PHONE, ((EditText) next.findViewById(R.id.account)).getText().toString());
    }

    /**
     * The SMS code is never shown in the app, so the test reads it from what the server prints to
     * standard output.
     */
    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        ForgetPwdActivity reset = (ForgetPwdActivity) follow(login);
        assertTrue(texts(reset.getWindow().getDecorView()).contains("忘记密码"));
        type(reset, R.id.et_phone, PHONE);
        TextView getCode = reset.findViewById(R.id.tv_get_code);
        // System.out is swapped for a buffer only while the code is sent; the finally block
        // restores it even if the wait fails, so later output is not swallowed.
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        System.setOut(new PrintStream(console, true));
        try {
            getCode.performClick();
            waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // Runs main-thread work still pending after the toast, so the countdown label and the
        // disabled state are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        Matcher sms = Pattern.compile("SMS code for " + PHONE + ": (\\d{6})").matcher(console.toString());
        assertTrue(sms.find());
        // 59 or 60, because one tick may already have run by the time the label is read.
        assertTrue(getCode.getText().toString().matches("(59|60)秒"));
        assertFalse(getCode.isEnabled());
        // Idling 30 s must lower the count by exactly 30. The next 31 s overshoot the end from any
        // start of at most 60 (60 - 30 - 31 < 0), so the button returns to "获取验证码" and is enabled
        // again.
        int left = seconds(getCode);
        idle(30);
        assertEquals(left - 30, seconds(getCode));
        idle(31);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(reset, R.id.et_code, sms.group(1));
        type(reset, R.id.et_new_pwd, "6543210");
        type(reset, R.id.et_confirm_new_pwd, "6543210");
        reset.findViewById(R.id.btn_reset_pwd).performClick();
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6543210", password());
        Intent back = shadowOf(reset).peekNextStartedActivity();
        // CLEAR_TASK together with NEW_TASK opens login as a fresh task, so back cannot return to
        // the reset page.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());

        LoginActivity again = (LoginActivity) follow(reset);
        type(again, R.id.account, PHONE);
        type(again, R.id.pwd, "6543210");
        again.findViewById(R.id.login_but).performClick();
        waitFor("the login", again::isFinishing);
        assertTrue(follow(again) instanceof MainTabActivity);
    }

    /**
     * Tab switching must leave exactly one tab visible, and back must be pressed twice within a
     * short window to leave.
     */
    @Test
    public void mainTabsSwitchAndBackTwiceLeaves() {
        signIn();
        // made again as after a rotation: only the tab just picked shows
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().recreate().get();
        settle();
        // Child 0 of the bottom bar holds the five tab items in order, so index i here matches
        // tabs.get(i).
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(R.id.pagerBottomTab)).getChildAt(0);
        assertEquals(Arrays.asList("首页", "订单", "报表", "审核", "我的"), texts(bar));
        List<Class<?>> tabs = Arrays.asList(HomeFragment.class, OrderListFragment.class, DataReportFragment.class,
                GoodsAuditListFragment.class, MineFragment.class);
        // Visits every other tab and ends on home (index 0), so switching back to the first tab is
        // checked too.
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            bar.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<Class<?>> shown = new ArrayList<>();
            // Only visible fragments are counted, because hidden tabs can stay added to the
            // manager.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown.add(f.getClass());
            assertEquals(Arrays.asList(tabs.get(i)), shown);
        }

        main.onBackPressed();
        // This toast shows its text in a custom view, so the text is read from getView and not
        // from getTextOfLatestToast.
        assertEquals("再按一次退出程序", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        idle(3);
        main.onBackPressed(); // the first press's 2 s window has passed: this one only warns again
        assertFalse(main.isFinishing());
        // Pressed right after the previous warning, inside its window, this press finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The login and reset forms reject bad input with a toast and never send it; the server
     * password stays unchanged.
     */
    @Test
    public void loginAndResetInputChecks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds account, password and the expected toast. The rows cover an empty phone,
        // 10 digits, a first digit other than 1, a letter, a password of two spaces (treated as
        // empty), and lengths 5 and 9 outside 6 to 8.
        String[][] loginCases = {
                {"", PASSWORD, "请输入手机号码"},
                {"1380000000", PASSWORD, "请输入正确的11位手机号码"},
                {"23800000000", PASSWORD, "请输入正确的11位手机号码"},
                {"1380000000a", PASSWORD, "请输入正确的11位手机号码"},
                {PHONE, "  ", "请输入登录密码"},
                {PHONE, "12345", "密码长度必须为6-8位"},
                {PHONE, "123456789", "密码长度必须为6-8位"}};
        for (String[] c : loginCases) {
            type(login, R.id.account, c[0]);
            type(login, R.id.pwd, c[1]);
            login.findViewById(R.id.login_but).performClick();
            // The assertion message names the row, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }

        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // The get-code button checks the phone format on its own, before any send.
        type(reset, R.id.et_phone, "1380000000");
        reset.findViewById(R.id.tv_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Each row holds phone, code, new password, confirmation and the expected toast. The
        // checks run in this order, so every row keeps the fields before its failing one valid;
        // for example, "65432" has 5 characters and fails the minimum before the 6 to 8 length
        // check.
        String[][] resetCases = {
                {"", "", "", "", "请输入手机号"},
                {"1380000000", "123456", "654321", "654321", "手机号格式不正确"},
                {PHONE, "", "654321", "654321", "请输入验证码"},
                {PHONE, "123456", "65432", "65432", "新密码至少6位"},
                {PHONE, "123456", "654321987", "654321987", "密码长度必须为6-8位"},
                {PHONE, "123456", "654321", "", "请确认新密码"},
                {PHONE, "123456", "654321", "654322", "两次输入的密码不一致"}};
        for (String[] c : resetCases) {
            type(reset, R.id.et_phone, c[0]);
            type(reset, R.id.et_code, c[1]);
            type(reset, R.id.et_new_pwd, c[2]);
            type(reset, R.id.et_confirm_new_pwd, c[3]);
            reset.findViewById(R.id.btn_reset_pwd).performClick();
            assertEquals(String.join("/", c), c[4], ShadowToast.getTextOfLatestToast());
        }
        // Each eye toggle switches its field to a visible-password input type, checked for both
        // fields below.
        reset.findViewById(R.id.iv_new_pwd_eye).performClick();
        reset.findViewById(R.id.iv_confirm_pwd_eye).performClick();
        for (int field : new int[]{R.id.et_new_pwd, R.id.et_confirm_new_pwd}) {
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                    ((EditText) reset.findViewById(field)).getInputType());
        }
        // After pending work is flushed, neither page has finished and the server password is
        // still PASSWORD, so no invalid case reached the server.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing() || reset.isFinishing());
        assertEquals(PASSWORD, password());
    }

    /**
     * Turns a countdown label such as "45秒" into 45; a label without a number, such as "获取验证码",
     * throws NumberFormatException.
     */
    private static int seconds(TextView countdown) {
        return Integer.parseInt(countdown.getText().toString().replace("秒", ""));
    }

    /**
     * Advances the main looper's clock, running every delayed task that falls due within that many
     * seconds.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads the first merchant's stored password under the same lock on server that the tests take
     * when they edit the store.
     */
    private String password() {
        synchronized (server) {
            return server.db().getAsJsonArray("merchants").get(0).getAsJsonObject().get("password").getAsString();
        }
    }
}
