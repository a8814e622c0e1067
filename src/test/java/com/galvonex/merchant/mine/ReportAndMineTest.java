/*
 * Tests the 报表 and 我的 tabs end to end. Each test signs in, picks a tab with JobTest's tab helper
 * and waits for texts loaded over the network. It compares them with the test server's JSON store,
 * which some tests edit first under a lock on server. The helpers at the end build on each other.
 * mine waits until the profile has loaded. open taps a row, follows the started page and waits
 * until its fragment has a view. submitPassword fills and confirms the password form. Toasts are
 * polled through waitForToast because answers arrive asynchronously.
 */
package com.galvonex.merchant.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.home.DataReportFragment;
import com.galvonex.merchant.business.login.LoginActivity;
import com.galvonex.merchant.business.mine.AboutUsFragment;
import com.galvonex.merchant.business.mine.MineFragment;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.ui.MainTabActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.ContainerActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The 报表 and 我的 tabs: the data report, the shop profile and its edit, password, service, About and logout. */
public class ReportAndMineTest extends JobTest {

    /**
     * Today's figures come from the test data. 2 orders, 1 paid, ¥1150 paid in all. The ranking
     * shares are each item's amount over that total: 1050 / 1150 = 91.3% and 100 / 1150 = 8.7%.
     */
    @Test
    public void reportShowsTodaysStatsAndHotGoods() {
        Fragment report = tab(signIn(), 2, DataReportFragment.class);
        waitFor("today's pay amount", () -> "¥1150".equals(text(report, R.id.tv_pay_amount)));
        assertEquals("2", text(report, R.id.tv_order_count));
        assertEquals("1", text(report, R.id.tv_pay_order_count));
        RecyclerView rank = report.getView().findViewById(R.id.rv_goods_rank);
        waitFor("the ranking", () -> rank.getChildCount() == 2);
        assertEquals(Arrays.asList("1", "可耐福石膏板", "1050", "91.3%"), texts(rank.getChildAt(0)));
        assertEquals(Arrays.asList("2", "自攻螺丝", "100", "8.7%"), texts(rank.getChildAt(1)));
    }

    /** Orders pinned to each quarter's first and last day: every tab counts its own two, and the chart covers the year. */
    @Test
    public void reportQuartersAndYearChart() {
        // The year comes from the clock, so the pinned dates fall in the year the report shows.
        int y = LocalDate.now().getYear();
        // Pairs of order id and month-day. Each quarter gets one order on its first day and one on
        // its last, so both bounds must be counted as inside the quarter.
        String[] pins = {"1002", "01-01", "1004", "03-31", "1005", "04-01", "1003", "06-30",
                "1006", "07-01", "1007", "09-30", "1008", "10-01", "1009", "12-31"};
        // The store is edited under the lock on server before signing in, so the report loads the
        // pinned dates.
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                for (int i = 0; i < pins.length; i += 2) {
                    if (o.get("id").getAsString().equals(pins[i])) o.addProperty("createTime", y + "-" + pins[i + 1] + " 12:00:00");
                }
            }
        }
        Fragment report = tab(signIn(), 2, DataReportFragment.class);
        int[] tabs = {R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4, R.id.tv_tab5};
        // The expected paid amounts for quarters 1 to 4, kept exactly as each tab formats them.
        String[] paid = {"¥1150", "¥980", "¥4034.0", "¥2000.0"};
        for (int q = 0; q < 4; q++) {
            report.getView().findViewById(tabs[q]).performClick();
            String amount = paid[q];
            waitFor("quarter " + (q + 1), () -> amount.equals(text(report, R.id.tv_pay_amount)));
            // Every quarter must count exactly its two pinned orders, neither more nor fewer.
            assertEquals("2", text(report, R.id.tv_order_count));
        }
        // The year's total is the sum of the four quarters: 1150 + 980 + 4034 + 2000 = 8164.
        waitFor("the year's total", () -> "¥8,164.00".equals(text(report, R.id.total)));
        LineChart chart = report.getView().findViewById(R.id.line_chart);
        // X values 0 and 11 are the first and last month on the year chart's axis.
        assertEquals("一月", chart.getXAxis().formatter.getFormattedValue(0));
        assertEquals("十二月", chart.getXAxis().formatter.getFormattedValue(11));
    }

    @Test
    public void mineShowsTheShopProfile() {
        Fragment mine = mine(signIn());
        assertEquals("鑫达建材旗舰店", text(mine, R.id.tv_nickname));
        assertEquals(PHONE, text(mine, R.id.tv_phone));
    }

    /**
     * Picking a door image uploads it, and saving writes both the new name and the uploaded
     * image's URL to the merchant.
     */
    @Test
    public void editShopNameAndDoorImage() throws Exception {
        pictures(1);
        Activity page = open(mine(signIn()), R.id.layout_user_info);
        View form = fragmentOf(page).getView();
        form.findViewById(R.id.iv_avatar).performClick();
        // The request intent is kept because Robolectric does not deliver the picker's result by
        // itself; receiveResult hands it back below.
        Intent request = shadowOf(page).peekNextStartedActivity();
        ISListActivity picker = (ISListActivity) follow(page);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Clicks the first picture in the picker's grid, which sets the picker's result code and
        // intent.
        grid.performItemClick(grid, 0, 0);
        shadowOf(page).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast("上传成功");
        ((EditText) form.findViewById(R.id.et_nickname)).setText("鑫达建材新店");
        form.findViewById(R.id.btn_submit).performClick();
        waitForToast("保存成功");
        assertTrue(page.isFinishing());
        JsonObject me = merchant();
        assertEquals("鑫达建材新店", me.get("merchantName").getAsString());
        // The saved image URL must point under the server's /files/ path, which shows the uploaded
        // address was stored.
        assertTrue(me.get("doorImg").getAsString().startsWith(server.baseUrl() + "/files/"));
    }

    /**
     * With the door image emptied, a blank name fails first. A valid name then fails on the
     * missing image, and the stored name stays the original.
     */
    @Test
    public void editShopChecksNameThenImage() {
        synchronized (server) {
            merchant().addProperty("doorImg", "");
        }
        View form = fragmentOf(open(mine(signIn()), R.id.layout_user_info)).getView();
        EditText name = form.findViewById(R.id.et_nickname);
        // A single space counts as empty, so the name is trimmed before the check.
        name.setText(" ");
        form.findViewById(R.id.btn_submit).performClick();
        waitForToast("请输入昵称");
        name.setText("鑫达建材新店");
        form.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择头像");
        assertEquals("鑫达建材旗舰店", merchant().get("merchantName").getAsString());
    }

    /**
     * A successful change clears the in-memory token and leads to LoginActivity, where only the
     * new password works.
     */
    @Test
    public void changePasswordThenLoginWithTheNewOne() {
        Activity page = open(mine(signIn()), R.id.layout_pwd);
        View form = fragmentOf(page).getView();
        assertEquals(PHONE, text(form, R.id.et_phone));
        submitPassword(form, PASSWORD, "654321");
        waitForToast("密码修改成功");
        // An empty token means the app ended the session after the change.
        assertEquals("", AppData.instance().getAccessToken());
        assertEquals("654321", merchant().get("password").getAsString());
        LoginActivity login = (LoginActivity) follow(page);
        ((EditText) login.findViewById(R.id.account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.pwd)).setText("654321");
        login.findViewById(R.id.login_but).performClick();
        waitFor("the login with the new password", login::isFinishing);
        assertTrue(follow(login) instanceof MainTabActivity);
    }

    /** The checks run in their order (old first, then length 6 to 8, then sameness); then the server compares the old one. */
    @Test
    public void changePasswordChecks() {
        Activity page = open(mine(signIn()), R.id.layout_pwd);
        View form = fragmentOf(page).getView();
        submitPassword(form, "", "123");
        waitForToast("请输入原密码");
        // " 12345 " is trimmed to 5 characters, so it fails the minimum; the old password stays
        // valid in every later step, so only the next check can fail.
        submitPassword(form, PASSWORD, " 12345 ");
        waitForToast("新密码至少6位");
        submitPassword(form, PASSWORD, "654321987");
        waitForToast("密码长度必须为6-8位");
        // Spaces around the old password are trimmed, so the new one equals the old.
        submitPassword(form, PASSWORD, " " + PASSWORD + " ");
        waitForToast("新密码不能与原密码相同");
        // "654321" passes every local check, so the refusal comes from the server's comparison
        // with the stored password.
        submitPassword(form, "654321", "abcdef");
        waitForToast("原密码错误");
        // After all refusals the page stays open and the stored password is still PASSWORD.
        assertFalse(page.isFinishing());
        assertEquals(PASSWORD, merchant().get("password").getAsString());
    }

    @Test
    public void serviceDialogDialsTheNumber() {
        MainTabActivity main = signIn();
        mine(main).getView().findViewById(R.id.layout_service).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否拨打客服电话：\n13800000000", shadowOf(dialog).getMessage().toString());
        // Idling after the positive click runs the work it posts, so the dial intent has been
        // started before it is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    /** J32 from About: 检查更新 offers a higher version, whose package the app's check refuses, and says when there is none. */
    @Test
    public void aboutShowsTitleAndVersionAndChecksForAnUpdate() {
        Activity page = open(mine(signIn()), R.id.layout_about_us);
        assertTrue(fragmentOf(page) instanceof AboutUsFragment);
        List<String> shown = texts(fragmentOf(page).getView());
        // The whole list is compared as a string, so any extra or missing text on the page fails
        // the test.
        assertEquals("[关于我们, 版本号 V1.0.0, 检查更新]", shown.toString());
        version(2, 0, "");
        page.findViewById(R.id.layout_check_update).performClick();
        updateDialog().findViewById(R.id.btn_update).performClick();
        waitForToast("安装包校验失败");
        version(1, 0, "");
        page.findViewById(R.id.layout_check_update).performClick();
        waitForToast("已是最新版本");
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MainTabActivity main = signIn();
        String token = AppData.instance().getAccessToken();
        mine(main).getView().findViewById(R.id.btn_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sure).performClick();
        waitForToast("退出成功");
        assertTrue(main.isFinishing());
        assertTrue(follow(main) instanceof LoginActivity);
        assertEquals("", AppData.instance().getAccessToken());
        // The old token is replayed with a fresh OkHttp client straight to the server. The 401 in
        // the answer shows that the server rejected the token, not only that the app dropped it.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/merchant/merchantInfo/getInfo")
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
        assertTrue(answer, answer.contains("\"code\":401"));
    }

    /** Leaving the password page or the tabs while its request still runs: its answer shows nothing. */
    @Test
    public void leavingWhilePasswordChangeOrLogoutRunsShowsNothing() {
        signIn();
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        MineFragment mine = mine(main.get());
        mine.getView().findViewById(R.id.layout_pwd).performClick();
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        // The toast count before each action is the baseline; an unchanged count afterwards means
        // the late answer showed nothing.
        int toasts = ShadowToast.shownToastCount();
        // The submit and the teardown run in one block synchronized on server, so the page is
        // destroyed before the lock is released; settle then lets the answer arrive.
        synchronized (server) {
            submitPassword(fragmentOf(page.get()).getView(), PASSWORD, "654321");
            page.pause().stop().destroy();
        }
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The same happens with logout: the confirm click and the destruction of the tabs run
        // inside one lock.
        synchronized (server) {
            mine.getView().findViewById(R.id.btn_logout).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
            main.pause().stop().destroy();
        }
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Tab index 4 is 我的. The nickname is filled only once the profile request answers, so an empty
     * label means not yet loaded.
     */
    private static MineFragment mine(MainTabActivity main) {
        MineFragment mine = tab(main, 4, MineFragment.class);
        waitFor("the shop profile", () -> !text(mine, R.id.tv_nickname).isEmpty());
        return mine;
    }

    /**
     * The tapped row starts a page hosting a fragment. The page is followed and returned only once
     * that fragment has a view, so callers can search it right away.
     */
    private static Activity open(Fragment mine, int row) {
        mine.getView().findViewById(row).performClick();
        Activity page = follow(mine.getActivity());
        waitFor("the page", () -> fragmentOf(page).getView() != null);
        return page;
    }

    /**
     * Fills the old and new password fields and confirms. Fields keep their text between calls, so
     * each call sets both.
     */
    private static void submitPassword(View form, String old, String renewed) {
        ((EditText) form.findViewById(R.id.et_old_pwd)).setText(old);
        ((EditText) form.findViewById(R.id.et_new_pwd)).setText(renewed);
        form.findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Returns the live object in the store, not a copy, so edits to it change the server's data;
     * callers that edit it also hold the lock on server.
     */
    private JsonObject merchant() {
        synchronized (server) {
            return server.db().getAsJsonArray("merchants").get(0).getAsJsonObject();
        }
    }

    private static String text(Fragment fragment, int id) {
        return text(fragment.getView(), id);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String expected) {
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }
}
