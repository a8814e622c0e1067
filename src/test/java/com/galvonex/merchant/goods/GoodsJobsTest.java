/*
 * Drives the merchant app's Home tab end to end under Robolectric, against the test server
 * inherited from JobTest. Each test signs in through openHome, then acts on the screen with taps,
 * drags and pulls. It checks both what is shown and the rows the server stored. The main and home
 * fields are set again by every openHome call and are read by the helpers and lambdas that follow.
 * Server rows are read through rows, which copies them under the server's lock. Failures are
 * produced by stopping the server or by adding a path to server.failing.
 */
package com.galvonex.merchant.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.home.HomeFragment;
import com.galvonex.merchant.business.home.UpdateCheckFragment;
import com.galvonex.merchant.ui.MainTabActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** J4-J9 and J32 through the 首页 tab, then the rules they rest on: the brand order and the version comparison. */
@Config(qualifiers = "h1000dp") // tall enough to show every row of a list
public class GoodsJobsTest extends JobTest {
    /**
     * Set by openHome; a second openHome in one test replaces both this field and home, so later
     * lambdas see the newest sign-in.
     */
    private MainTabActivity main;
    private View home;

    @Test
    public void browsesOwnGoodsByCategorySubCategoryAndBrand() {
        openHome();
        List<String> shown = texts(home);
        // Both 石膏板 rows are listed, one showing 下架 and the other 上架, which is the pair that
        // putsGoodsOnAndOffTheShelf later toggles.
        assertTrue(shown.toString(), shown.containsAll(List.of("商品分类", "板材", "五金", "石膏板", "欧松板", "全部", "泰山", "可耐福",
                "泰山纸面石膏板", "品牌：泰山", "规格：1200*2400*9.5mm", "32.5", "下架", "可耐福石膏板", "35", "上架")));
        assertFalse(shown.contains("涂料")); // the merchant sells nothing of it
        assertFalse(shown.contains("泰山防水石膏板")); // platform goods without a SKU of the merchant
        tap(home, "可耐福");
        // The wait is for the other brand's goods to disappear, not for 可耐福石膏板 to appear, because
        // 可耐福石膏板 is already shown before the filter.
        waitFor("the 可耐福 goods only", () -> !texts(home).contains("泰山纸面石膏板"));
        assertTrue(texts(home).contains("可耐福石膏板"));
        tap(home, "欧松板");
        waitFor("the 欧松板 goods", () -> texts(home).contains("鲁班欧松板"));
        assertFalse(texts(home).contains("可耐福石膏板"));
        tap(home, "五金");
        waitFor("the 五金 goods", () -> texts(home).containsAll(List.of("螺丝", "自攻螺丝")));
        // contains matches whole texts, so this checks that the sub-category entry 石膏板 is no
        // longer listed; goods names that merely include it do not count.
        assertFalse(texts(home).contains("石膏板"));
    }

    @Test
    public void reordersBrandsByLongPressDragAndTheServerKeepsTheOrder() {
        openHome();
        RecyclerView brands = home.findViewById(R.id.rv_brand);
        // Moves the item at position 2 just past position 1, so the last two brands swap and 全部
        // stays at position 0.
        drag(brands, 2, 1);
        assertEquals(List.of("全部", "可耐福", "泰山"), texts(brands));
        // Exactly two rows are expected, one for each real brand of sub-category 11; 全部 gets no
        // row.
        waitFor("the order to be stored", () -> rows("brandSorts").size() == 2);
        for (JsonObject s : rows("brandSorts")) {
            assertEquals(11, s.get("subcategoryId").getAsInt());
            // The brand with id 22, now first after 全部, must get sort 1 and the other brand sort
            // 2.
            assertEquals(s.get("brandId").getAsInt() == 22 ? 1 : 2, s.get("sort").getAsInt());
        }
        tap(home, "欧松板");
        waitFor("the 欧松板 brands", () -> texts(brands).contains("鲁班"));
        // Leaving for 欧松板 and coming back makes the brands load again, so the order seen now comes
        // from the server and not from the adapter's memory.
        tap(home, "石膏板");
        waitFor("the 石膏板 brands again", () -> List.of("全部", "可耐福", "泰山").equals(texts(brands)));
    }

    @Test
    public void putsGoodsOnAndOffTheShelf() {
        openHome();
        // row narrows the search to one goods item's list row, so the tap hits that row's button
        // and not the other goods' one.
        tap(row(home, "可耐福石膏板"), "上架");
        waitFor("可耐福石膏板 on the shelf", () -> "已上架".equals(ShadowToast.getTextOfLatestToast()));
        // SKU 202 moves to state 1 here and SKU 201 to state 0 below, matching 上架 and 下架.
        assertEquals(1, row("skus", 202).get("state").getAsInt());
        waitFor("its button to read 下架", () -> texts(row(home, "可耐福石膏板")).contains("下架"));
        tap(row(home, "泰山纸面石膏板"), "下架");
        waitFor("泰山纸面石膏板 off the shelf", () -> "已下架".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, row("skus", 201).get("state").getAsInt());
        waitFor("its button to read 上架", () -> texts(row(home, "泰山纸面石膏板")).contains("上架"));
    }

    @Test
    public void showsGoodsDetailWithItsBannerOfImages() {
        // Edited under the server's lock before Home loads, so the detail page receives two
        // comma-separated cover URLs; the space after the comma must not stop the second URL from
        // becoming its own page.
        synchronized (server) {
            row("goods", 101).addProperty("coverImageUrl", server.baseUrl() + "/img/a.png, " + server.baseUrl() + "/img/b.png");
        }
        openHome();
        tap(home, "泰山纸面石膏板");
        Activity page = follow(main);
        assertTrue(texts(page.getWindow().getDecorView()).containsAll(List.of("商品详情", "¥32.5", "泰山纸面石膏板")));
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // Two pages show that the field was split at the comma.
        assertEquals(2, banner.getAdapter().getCount());
        // After three idle seconds the banner must have moved on its own from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivDetail1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ivDetail2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ivDetail3).getVisibility());
    }

    @Test
    public void browsesThePlatformGoodsLibrary() {
        openHome();
        View lib = openLibrary();
        assertTrue(texts(lib).containsAll(List.of("平台商品库", "板材", "五金", "涂料", "石膏板", "欧松板", "全部", "泰山", "可耐福",
                "泰山纸面石膏板", "可耐福石膏板")));
        // The item without a SKU of this merchant shows no price, and the library shows no shelf
        // buttons at all.
        assertFalse(texts(row(lib, "泰山防水石膏板")).contains("¥")); // not sold yet: no price
        assertFalse(texts(lib).contains("上架"));
        tap(lib, "泰山");
        waitFor("the 泰山 goods only", () -> !texts(lib).contains("可耐福石膏板"));
        assertTrue(texts(lib).containsAll(List.of("泰山纸面石膏板", "泰山防水石膏板")));
        tap(lib, "涂料");
        waitFor("the 涂料 goods", () -> texts(lib).containsAll(List.of("乳胶漆", "立邦乳胶漆")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setsPriceDescriptionSortAndImagesAndHomeAndTheLibraryShowThem() throws Exception {
        openHome();
        tap(row(home, "泰山纸面石膏板"), "编辑");
        Activity edit = follow(main);
        assertEquals("32.5", text(edit, R.id.et_price));
        // An emptied price is refused at once with 请输入价格, and the activity stays open for the
        // fields typed next.
        type(edit, R.id.et_price, "");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_price, "30");
        type(edit, R.id.et_desc, "新批次，防潮");
        type(edit, R.id.et_sort, "3");
        // pickImage is called with true for the main image and false for the second detail image;
        // afterwards the cover is checked for a square crop and the detail URL for the /files/
        // prefix.
        pickImage(edit, R.id.fl_main_img, true);
        pickImage(edit, R.id.fl_detail_img2, false);
        edit.findViewById(R.id.btn_save).performClick();
        // The edit page finishes once the save returns, so waiting on isFinishing puts the toast
        // and server checks after the request.
        waitFor("the save", edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject sku = row("skus", 201);
        assertEquals("30", sku.get("amount").getAsString());
        assertEquals("新批次，防潮", sku.get("description").getAsString());
        assertEquals(3, sku.get("sort").getAsInt());
        assertTrue(sku.get("detailImageUrl2").getAsString().startsWith(server.baseUrl() + "/files/"));
        // Downloads the stored cover over HTTP from the test server and decodes it with ImageIO to
        // measure it.
        BufferedImage cover = ImageIO.read(new URL(sku.get("coverImageUrl").getAsString()));
        assertEquals(cover.getWidth(), cover.getHeight()); // cropped 1:1 from a 40x30 picture
        // Home and the library must both show the new price 30 without a manual refresh.
        waitFor("Home to show the new price", () -> texts(row(home, "泰山纸面石膏板")).contains("30"));
        View lib = openLibrary();
        waitFor("the library to show it", () -> texts(row(lib, "泰山纸面石膏板")).contains("30"));
    }

    @Test
    public void showsTheUpdateDialogWhenTheServerHasAHigherVersion() {
        // The content holds a backslash followed by n, not a newline, and the dialog must split it
        // into numbered lines: 修复闪退\n新增报表 becomes 1. 修复闪退 and 2. 新增报表. Unlike the 1 in the
        // force-update test, the 0 here leaves the cancel button and hides the force tip.
        version(2, 0, "修复闪退\\n新增报表");
        openHome();
        Dialog dialog = updateDialog();
        assertEquals("新版本 2", text(dialog, R.id.tv_version_info));
        assertEquals("1. 修复闪退\n2. 新增报表", text(dialog, R.id.tv_update_content));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_force_tip).getVisibility());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeKeepsItsGoodsAndEndsARefreshWhenTheNetworkFails() {
        openHome();
        server.stop(); // the network is gone
        // The shelf change fails, yet the list must keep its rows and stay visible.
        tap(row(home, "泰山纸面石膏板"), "下架");
        // String.valueOf turns a missing toast into "null", so startsWith is never called on null.
        waitFor("the failed update", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("请求失败："));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rv_product).getVisibility());
        assertTrue(texts(home).containsAll(List.of("泰山纸面石膏板", "可耐福石膏板")));
        // pullDown itself asserts that the refresh started; once the load fails, 正在刷新... must be
        // gone.
        pullDown(home);
        waitFor("the failed load", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载商品失败："));
        assertFalse(texts(home).contains("正在刷新..."));
    }

    @Test
    public void theLibraryEndsARefreshWhenItsLoadsFail() {
        openHome();
        View lib = openLibrary();
        server.stop(); // the network is gone
        pullDown(lib);
        waitFor("the failed load", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载商品失败："));
        assertFalse(texts(lib).contains("正在刷新..."));
        tap(home, "平台商品库"); // opened again: no category comes, so none is selected
        // follow gives the newly started library activity, a fresh page rather than lib.
        View again = follow(main).getWindow().getDecorView();
        waitFor("the failed categories", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载主分类失败："));
        // Clearing the toasts means the next wait needs a new failure toast, which shows that the
        // pull really retried the category load.
        ShadowToast.reset();
        pullDown(again);
        waitFor("the failed categories again", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载主分类失败："));
        assertFalse(texts(again).contains("正在刷新..."));
    }

    @Test
    public void editRefusesASortOutOfRangeAndTellsOfAFailedUpload() throws Exception {
        openHome();
        tap(row(home, "泰山纸面石膏板"), "编辑");
        Activity edit = follow(main);
        // 99999999999 exceeds the int range (2147483647), so the sort is refused and the page
        // stays open.
        type(edit, R.id.et_sort, "99999999999");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的排序", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The upload path is set to fail before any picture is picked.
        server.failing.add("common/oss/upload");
        pictures(1);
        edit.findViewById(R.id.fl_detail_img2).performClick();
        // The picker is driven by hand: the request the edit page started is built into a real
        // ISListActivity, its first grid item is clicked, and its result code and intent are
        // handed back to the edit page as if the picker had returned.
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ISListActivity.class, request).setup().get();
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        shadowOf(edit).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("the upload to be refused", () -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the rules ----

    @Test
    public void theAllEntryStaysFirstAndUnmoved() {
        openHome();
        RecyclerView brands = home.findViewById(R.id.rv_brand);
        // Dragging a brand onto 全部 and dragging 全部 past the last brand must both leave the order
        // unchanged, store nothing, and still hold after the brands load again.
        drag(brands, 1, 0);
        drag(brands, 0, 2);
        assertEquals(List.of("全部", "泰山", "可耐福"), texts(brands));
        tap(home, "欧松板");
        waitFor("the 欧松板 brands", () -> texts(brands).contains("鲁班"));
        tap(home, "石膏板");
        waitFor("the 石膏板 brands again", () -> texts(brands).contains("泰山"));
        assertEquals(List.of("全部", "泰山", "可耐福"), texts(brands));
        assertTrue(rows("brandSorts").isEmpty());
    }

    @Test
    public void onlyAHigherVersionShowsTheDialogAndForceUpdateLeavesNoWayOut() throws Exception {
        openHome(); // the server's versionCode equals the app's
        // versionInfo is private, so it is read by reflection on the Home fragment; its arrival
        // gives the test something to wait on, since a dialog that never appears cannot itself be
        // waited for.
        Field answer = UpdateCheckFragment.class.getDeclaredField("versionInfo");
        answer.setAccessible(true);
        HomeFragment fragment = fragmentOf(main);
        waitFor("the version answer", () -> get(answer, fragment) != null);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes with no dialog at all or with one that has no update button; 登录成功 still being the
        // latest toast shows that no other message came.
        assertTrue(latest == null || latest.findViewById(R.id.btn_update) == null);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // version(3, 1, "") gives a forced update with empty content; the dialog must then show
        // the two default lines checked below.
        version(3, 1, "");
        // Signing in again replaces main and home, so the check runs against the new version
        // answer.
        openHome();
        Dialog dialog = updateDialog();
        // Forced: not cancelable, the tip visible, and both the cancel button and the close icon
        // hidden.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("1. 优化用户体验\n2. 修复已知问题", text(dialog, R.id.tv_update_content));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_force_tip).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_close).getVisibility());
    }

    // ---- helpers ----

    private void openHome() {
        // Each call signs in anew, points main and home at the new screens, then waits for 石膏板's
        // goods so callers start from a loaded list.
        main = signIn();
        home = fragmentOf(main).getView();
        waitFor("the goods of 石膏板", () -> texts(home).contains("泰山纸面石膏板"));
    }

    private View openLibrary() {
        tap(home, "平台商品库");
        // The library opens as its own activity; it counts as ready once goods without this
        // merchant's SKU appear, and settle is called before tests read it.
        View lib = follow(main).getWindow().getDecorView();
        waitFor("the library's 石膏板 goods", () -> texts(lib).contains("泰山防水石膏板"));
        settle();
        return lib;
    }

    /**
     * Rethrows the checked IllegalAccessException as an AssertionError so the read can run inside
     * a waitFor lambda.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes deep copies while holding the server's monitor, the same lock the tests hold when
     * editing a row, so later server changes cannot alter the returned list.
     */
    private List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray(table)) out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** Taps the text as a finger would: the nearest clickable view that holds it takes the click. */
    private static void tap(View root, String text) {
        View v = byText(root, text);
        // The failure lists every shown text, making a missing label easy to spot.
        if (v == null) throw new AssertionError(text + " is not shown in " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row that shows the text. */
    private static View row(View root, String text) {
        View v = byText(root, text);
        if (v == null) throw new AssertionError(text + " is not shown in " + texts(root));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Drags the refresh layout down past its trigger and lets go, as a finger pulls to refresh; checks that it refreshes. */
    private static void pullDown(View page) {
        View refresh = page.findViewById(R.id.refreshlayout);
        long t = SystemClock.uptimeMillis();
        // All four events reuse one timestamp t at x 100; y goes 20, 60, 520, a 500-pixel pull,
        // and the finger lifts at 520.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 520},
                {MotionEvent.ACTION_UP, 520}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        // The refresh text appearing shows that the pull crossed the trigger; callers then wait
        // for it to end.
        assertTrue(texts(refresh).contains("正在刷新..."));
    }

    /** Long-presses the item at one position, drags it just past the one at another and lets go. */
    private static void drag(RecyclerView list, int from, int to) {
        View a = list.getChildAt(from), b = list.getChildAt(to);
        // The drag starts from the centre of the item being moved.
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // dx carries the item's edge 2 pixels past the target's matching edge: left edges when
        // moving left, right edges when moving right. For example, a.left 200 and b.left 100 give
        // dx = 100 - 200 - 2 = -102. dy lines up the tops.
        float dx = to < from ? b.getLeft() - a.getLeft() - 2 : b.getRight() - a.getRight() + 2, dy = b.getTop() - a.getTop();
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for a second, longer than the long-press timeout, starts the drag before
        // any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The move is split into four quarter steps with 20 ms between them, so the drag sees
        // gradual motion rather than a jump.
        for (int step = 1; step <= 4; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * step / 4, y + dy * step / 4, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Idling after the finger lifts lets the drop and any reorder request finish before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
