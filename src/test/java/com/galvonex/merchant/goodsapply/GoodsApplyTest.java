/*
 * Exercises the goods application flow from the 审核 tab: opening the form through 新增商品, picking
 * options from list dialogs, adding missing options through their add dialogs, saving, and reading
 * back the stored goodsApplies rows. The form's private option lists are read by reflection so
 * that picks are only made once their data has arrived. Screens are laid out at phone size by
 * shown before texts are read or rows clicked, so the lists have laid out their rows. The audit
 * helpers find each tab's page fragment by its pager tag and wait for its refresh to end.
 */
package com.galvonex.merchant.goodsapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.home.GoodsAuditListFragment;
import com.galvonex.merchant.business.home.HomeFragment;
import com.galvonex.merchant.ui.MainTabActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10-J12: the goods application form (审核 tab → 新增商品), its add dialogs, and the audit list. */
public class GoodsApplyTest extends JobTest {
    /**
     * Set by auditTab on each sign-in; follow and tab use it to reach the started screens.
     */
    private MainTabActivity main;

    @Test
    public void appliesForANewGoodsItem() throws Exception {
        Activity form = openForm();
        assertTrue(texts(form.getWindow().getDecorView()).contains("新增商品"));
        type(form, R.id.et_goods_name, "北新轻钢龙骨");
        type(form, R.id.et_amount, "15.50");
        type(form, R.id.et_elevator_fee, "2");
        type(form, R.id.et_stairs_fee, "4.5");
        // The main category is chosen first because the sub-category and spec lists depend on it,
        // so the test waits for those lists before choosing from them.
        choose(form, R.id.ll_main_category, null, "板材");
        waitForLists(form, "subCategoryList", "specList");
        choose(form, R.id.ll_sub_category, null, "石膏板");
        // Typing 9.5MM in the spec search must narrow the list to exactly one entry,
        // 1200*2400*9.5mm.
        choose(form, R.id.ll_spec, "9.5MM", "1200*2400*9.5mm");
        choose(form, R.id.ll_brand, null, "可耐福");
        choose(form, R.id.ll_unit, null, "张");
        choose(form, R.id.ll_accessory, null, "是");
        pickImage(form, R.id.fl_main_img, true);
        form.findViewById(R.id.btn_save).performClick();
        waitFor("the form to close", form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject a = row("goodsApplies", "goodsName", "北新轻钢龙骨");
        // values reads each field as text, so ids, amounts and flags compare as strings; the
        // expected 15.50 keeps the amount exactly as typed.
        assertEquals(Arrays.asList("1", "11", "31", "22", "41", "15.50", "2", "4.5", "1", "0"), values(a, "categoryId",
                "subcategoryId", "specId", "brandId", "unitId", "amount", "elevatorTransportationFee", "staircaseTransportationFee",
                "linkageState", "state"));
        assertTrue(a.get("coverImageUrl").getAsString().startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void formChecksItsRequiredFieldsBeforeSaving() {
        Activity form = openForm();
        // Opening the sub-category picker before any main category is refused with a toast, since
        // sub-categories depend on it.
        form.findViewById(R.id.ll_sub_category).performClick();
        assertEquals("请先选择商品大类", ShadowToast.getTextOfLatestToast());
        // Each save attempt reports only the first missing field, in the order name, main
        // category, sub-category, amount, image; filling one field reveals the next message.
        assertSaveSays(form, "请输入商品名称");
        type(form, R.id.et_goods_name, "北新轻钢龙骨");
        assertSaveSays(form, "请选择商品大类");
        choose(form, R.id.ll_main_category, null, "板材");
        waitForLists(form, "subCategoryList", "specList");
        assertSaveSays(form, "请选择商品小类");
        choose(form, R.id.ll_sub_category, null, "石膏板");
        assertSaveSays(form, "请输入金额");
        type(form, R.id.et_amount, "15");
        assertSaveSays(form, "请至少上传一张图片");
        assertFalse(form.isFinishing());
        // Still only the three seeded applications, so no refused save reached the server.
        synchronized (server) {
            assertEquals(3, server.db().getAsJsonArray("goodsApplies").size());
        }
    }

    @Test
    public void addsAMissingSubCategorySpecBrandAndUnitFromTheForm() {
        Activity form = openForm();
        choose(form, R.id.ll_main_category, null, "板材");
        waitForLists(form, "subCategoryList", "specList");
        // Each add goes through its picker's add button and must both toast success and show the
        // new name on the form.
        addVia(form, R.id.ll_sub_category, R.id.tv_add_subcategory, "硅酸钙板", "新增小类成功", R.id.tv_sub_category);
        addVia(form, R.id.ll_spec, R.id.tv_add_spec, "600*600mm", "新增规格成功", R.id.tv_spec);
        addVia(form, R.id.ll_brand, R.id.tv_add_brand, "北新", "新增品牌成功", R.id.tv_brand);
        addVia(form, R.id.ll_unit, R.id.tv_add_unit, "捆", "新增单位成功", R.id.tv_unit);
        // The new sub-category and spec are stored under categoryId 1, the 板材 chosen above.
        assertEquals("1", row("subcategories", "subcategoryName", "硅酸钙板").get("categoryId").getAsString());
        assertEquals("1", row("specs", "specName", "600*600mm").get("categoryId").getAsString());
        // row throws when nothing matches, so these calls alone check that the brand and the unit
        // were stored.
        row("brands", "brandName", "北新");
        row("units", "unitName", "捆");
        // the new one is offered first next time, and Home (板材) lists the new sub-category too
        form.findViewById(R.id.ll_brand).performClick();
        // The brand picker must now offer the new brand at position 0.
        assertEquals("北新", find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getItemAtPosition(0));
        tab(main, 0, HomeFragment.class);
        waitFor("Home to list the new sub-category", () -> shown(main).contains("硅酸钙板"));
    }

    @Test
    public void auditListPagesSearchesAndReopensAnApplication() {
        // Adds 22 pending applications to the 3 seeded ones, 25 in all: the first page holds 20,
        // and the pull-up must load the remaining 5.
        synchronized (server) {
            JsonArray applies = server.db().getAsJsonArray("goodsApplies");
            for (int i = 1; i <= 22; i++) {
                JsonObject a = new JsonObject();
                a.addProperty("id", 9000 + i);
                a.addProperty("goodsName", "石膏线条" + i);
                a.addProperty("state", 0);
                a.addProperty("status", 0);
                applies.add(a);
            }
        }
        GoodsAuditListFragment audit = auditTab();
        RecyclerView list = page(audit, 0).requireView().findViewById(R.id.recycleview);
        assertEquals(20, list.getAdapter().getItemCount());
        pullUp(page(audit, 0).requireView());
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 25);

        EditText search = audit.requireView().findViewById(R.id.et_search);
        // The surrounding spaces must not stop the single 立邦 match.
        search.setText(" 立邦 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1);
        List<String> row = shown(main);
        assertTrue(row.containsAll(Arrays.asList("商品名称: 立邦墙面漆", "审核拒绝", "拒绝原因:图片不清晰")));

        click(list, "商品名称: 立邦墙面漆");
        Activity form = follow(main);
        // The form fills its pickers after separate loads, so the wait covers the unit and every
        // dependent name.
        waitFor("the form to fill in", () -> text(form, R.id.tv_unit).equals("桶") && !text(form, R.id.tv_sub_category).isEmpty()
                && !text(form, R.id.tv_spec).isEmpty() && !text(form, R.id.tv_brand).isEmpty());
        assertEquals(Arrays.asList("编辑商品", "立邦墙面漆", "260", "涂料", "乳胶漆", "5L", "立邦", "是"), Arrays.asList(
                shown(form).get(0), text(form, R.id.et_goods_name), text(form, R.id.et_amount), text(form, R.id.tv_main_category),
                text(form, R.id.tv_sub_category), text(form, R.id.tv_spec), text(form, R.id.tv_brand), text(form, R.id.tv_accessory)));
        type(form, R.id.et_amount, "255");
        form.findViewById(R.id.btn_save).performClick();
        waitFor("the form to close", form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Resubmitting 303 resets state and status to 0 and clears remark, while untouched fields
        // such as staircase fee 3 and brand 24 are kept.
        assertEquals(Arrays.asList("255", "0", "0", "", "3", "24"), values(row("goodsApplies", "id", "303"), "amount", "state",
                "status", "remark", "staircaseTransportationFee", "brandId"));
    }

    @Test
    public void resubmitsAnApplicationWithBlankFieldsUnderAnotherCategory() {
        synchronized (server) {
            // Strips four fields from application 303 before it is opened, so the form must show
            // them empty.
            for (String k : new String[]{"amount", "length", "weight", "elevatorTransportationFee"}) row("goodsApplies", 303).remove(k);
        }
        GoodsAuditListFragment audit = auditTab();
        click(page(audit, 0).requireView(), "商品名称: 立邦墙面漆");
        Activity form = follow(main);
        settle(); // the form's loads (its sub-category and spec) are done
        assertEquals("5L", text(form, R.id.tv_spec));
        // Blank fields read as empty strings, while width 1200 and stairs fee 3 are still filled
        // in.
        assertEquals(Arrays.asList("", "", "1200", "", "3"), Arrays.asList(text(form, R.id.et_amount), text(form, R.id.et_length),
                text(form, R.id.et_width), text(form, R.id.et_elevator_fee), text(form, R.id.et_stairs_fee)));
        // A lone dot as amount and an 11-digit sort beyond the int range both give the same
        // combined message.
        type(form, R.id.et_amount, ".");
        assertSaveSays(form, "请输入正确的金额和排序");
        type(form, R.id.et_amount, "255");
        type(form, R.id.et_sort, "99999999999");
        assertSaveSays(form, "请输入正确的金额和排序");
        type(form, R.id.et_sort, "2");
        // The save request fails on the server side; the message appears and the form stays open
        // for a retry.
        server.failing.add("merchantGoodsApply/addOrUpdate");
        form.findViewById(R.id.btn_save).performClick();
        waitFor("the refusal", () -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        server.failing.clear();
        choose(form, R.id.ll_main_category, null, "板材"); // its spec is not chosen again
        settle();
        choose(form, R.id.ll_sub_category, null, "石膏板");
        form.findViewById(R.id.btn_save).performClick();
        waitFor("the form to close", form::isFinishing);
        // specId and length come back null because values returns null for absent keys: the spec
        // was not chosen after the category changed, and length stayed blank, while width 1200 is
        // sent back unchanged.
        assertEquals(Arrays.asList("1", "11", null, "255", "2", null, "1200"), values(row("goodsApplies", "id", "303"), "categoryId",
                "subcategoryId", "specId", "amount", "sort", "length", "width"));
    }

    @Test
    public void auditTabsShowTheApplicationsOfTheirStatus() {
        GoodsAuditListFragment audit = auditTab();
        // The tab strip is the first child of the tab layout, and its children are the tab views
        // tapped in order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) audit.requireView().findViewById(R.id.tabLayout)).getChildAt(0);
        List<List<String>> seen = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).performClick();
            Fragment page = page(audit, i);
            List<String> rows = new ArrayList<>();
            // Only name lines and status lines are kept, so each page compares as name and status
            // pairs.
            for (String t : shown(page.requireView())) if (t.startsWith("商品名称: ") || t.contains("审核")) rows.add(t);
            seen.add(rows);
        }
        // Tab 0 lists all three seeded applications; the next tabs list the pending, the rejected
        // and the approved one each.
        assertEquals(Arrays.asList(
                Arrays.asList("商品名称: 立邦墙面漆", "审核拒绝", "商品名称: 鲁班细木工板", "审核通过", "商品名称: 龙牌轻钢龙骨", "待审核"),
                Arrays.asList("商品名称: 龙牌轻钢龙骨", "待审核"),
                Arrays.asList("商品名称: 立邦墙面漆", "审核拒绝"),
                Arrays.asList("商品名称: 鲁班细木工板", "审核通过")), seen);
    }

    /** Signs in and taps the 审核 tab of the bottom bar. */
    private GoodsAuditListFragment auditTab() {
        // Signs in anew and selects bottom tab 3; the audit page counts as ready once its first
        // pager page exists and has loaded.
        main = signIn();
        GoodsAuditListFragment audit = tab(main, 3, GoodsAuditListFragment.class);
        waitFor("the audit list", () -> page(audit, 0) != null);
        return audit;
    }

    /** The sub list of the given tab once it has loaded. */
    private static Fragment page(GoodsAuditListFragment audit, int tab) {
        // Uses the tag FragmentPagerAdapter gives its pages, android:switcher:<pager
        // id>:<position>. Null means the page is not created yet, and auditTab waits on that.
        Fragment page = audit.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        if (page != null) waitFor("tab " + tab, () -> page.getView() != null && !texts(page.getView()).contains("正在刷新..."));
        return page;
    }

    /** The form from 新增商品, once its category, brand and unit options have come. */
    private Activity openForm() {
        click(auditTab().requireView(), "新增商品");
        Activity form = follow(main);
        waitForLists(form, "mainCategoryList", "brandList", "unitList");
        return form;
    }

    /**
     * Checks the form fragment's private fields by name until none is null, taking a set field to
     * mean that option list has loaded; a wrong field name fails at once through AssertionError
     * instead of waiting forever.
     */
    private static void waitForLists(Activity form, String... fields) {
        Fragment f = fragmentOf(form);
        waitFor("the form's options", () -> Arrays.stream(fields).allMatch(n -> {
            try {
                java.lang.reflect.Field field = f.getClass().getDeclaredField(n);
                field.setAccessible(true);
                return field.get(f) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }));
    }

    /** Opens a picker row, optionally types into its search box, and taps the named entry. */
    private static void choose(Activity form, int row, String search, String name) {
        form.findViewById(row).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = find(dialog, ListView.class);
        if (search != null) {
            find(dialog, EditText.class).setText(search);
            // A search must narrow the list to one entry, catching a filter that matches too much.
            assertEquals(1, list.getCount());
        }
        for (int i = 0; i < list.getCount(); i++) {
            // Items are matched by their string form, whatever type the adapter holds.
            if (name.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    /**
     * Opens the picker, taps its add button, and types into the add dialog, which is now the
     * latest dialog; after the success toast the form's shownIn view must hold the new name.
     */
    private static void addVia(Activity form, int row, int addButton, String name, String toast, int shownIn) {
        form.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(addButton).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        find(add.getWindow().getDecorView(), EditText.class).setText(name);
        add.findViewById(R.id.tv_confirm).performClick();
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(name, text(form, shownIn));
    }

    /**
     * The toast is read right after the click without waiting, so the message must appear during
     * the click itself, before any request.
     */
    private static void assertSaveSays(Activity form, String toast) {
        form.findViewById(R.id.btn_save).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Lays the screen out as a phone would and returns its visible texts. */
    private static List<String> shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static List<String> shown(View view) {
        // Measures and lays out the whole window at exactly 1080×2400 so that lists create their
        // rows; texts are then read only from the given view.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        return texts(view);
    }

    /** Taps the view showing the text, or the list row holding it. */
    private static void click(View in, String text) {
        shown(in);
        View v = byText(in, text);
        if (v == null) throw new AssertionError("no " + text);
        while (!(v.getParent() instanceof RecyclerView) && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** Scrolls the list to its end and drags it up past the load-more trigger. */
    private static void pullUp(View page) {
        RecyclerView list = page.findViewById(R.id.recycleview);
        // Scrolling to the last item and laying the page out puts the list at its end, which the
        // load-more pull needs.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shown(page);
        View refresh = page.findViewById(R.id.refreshlayout);
        long t = SystemClock.uptimeMillis();
        // The drag starts 50 pixels above the bottom of the refresh layout and moves up 40, then
        // 500 pixels, at x 200, all with one timestamp.
        float y = refresh.getHeight() - 50f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y - 40}, {MotionEvent.ACTION_MOVE, y - 500},
                {MotionEvent.ACTION_UP, y - 500}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 200, e[1], 0));
        }
    }

    private JsonObject row(String table, String key, String value) {
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray(table)) {
                JsonObject o = e.getAsJsonObject();
                // The field is compared as text, so a numeric id matches the string given; the
                // returned copy cannot change the stored row.
                if (o.has(key) && value.equals(o.get(key).getAsString())) return o.deepCopy();
            }
        }
        throw new AssertionError("no " + table + " row with " + key + " " + value);
    }

    private static List<String> values(JsonObject o, String... keys) {
        List<String> out = new ArrayList<>();
        // Absent keys give null, which the tests use to check that a field was not sent.
        for (String k : keys) out.add(o.has(k) ? o.get(k).getAsString() : null);
        return out;
    }
}
