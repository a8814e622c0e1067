/*
 * Exercises the 订单 tab: paging by state, the order detail's actions, accepting, delivering and
 * cancelling, Excel export, and the rules on badges, fees and export rows. Tests first edit the
 * server's JSON orders under the lock on server, then sign in and open the tab and its child tabs
 * through the helpers at the end. They act on rows found by position or on buttons found by their
 * visible text. row scrolls to a position before returning its view, because the RecyclerView only
 * binds rows that are in view. The export tests register an output stream for the first Downloads
 * entry, so the workbook the app writes can be read back with jxl.
 */
package com.galvonex.merchant.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.order.OrderListFragment;
import com.galvonex.merchant.ui.MainTabActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** Orders through the 订单 tab (J13-J18) and the rules they rest on. */
public class OrderJobsTest extends JobTest {
    /**
     * The uri the tests expect for the export's first insert into MediaStore Downloads under
     * Robolectric; the share assertion in the export test relies on it.
     */
    private static final Uri FIRST_DOWNLOAD = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1);

    @Test
    public void j13ListsOrdersByStateTabAndSearchWithPaging() {
        // Adds 20 copies of order 1002, so 待接单 holds 21 orders and the full list 29 (9 + 20). With
        // 20 rows a page, both need a second page.
        twentyMoreOrders();
        OrderListFragment orders = openOrders(signIn());
        RecyclerView all = list(orders);
        waitFor("page 1 of all orders", () -> all.getAdapter().getItemCount() == 20);
        // Row 1 is order MO202400002, with both of its goods, 60 pieces and ¥1875.00.
        assertTrue(texts(row(all, 1)).containsAll(Arrays.asList("订单号: MO202400002", "待接单", "共60件", "泰山纸面石膏板", "自攻螺丝", "¥1875.00")));

        RecyclerView waiting = tab(orders, 1);
        waitFor("page 1 of the 待接单 orders", () -> waiting.getAdapter().getItemCount() == 20);
        assertEquals("订单号: MO202400002", texts(row(waiting, 0)).get(0));
        // Pulling up loads page 2 and appends it, so the count goes from 20 to 21.
        pullUp(waiting);
        waitFor("page 2 appended", () -> waiting.getAdapter().getItemCount() == 21);
        // The last row is copy 20, whose orderNo is "MO2024001" + (10 + 20) = MO202400130.
        assertEquals("订单号: MO202400130", texts(row(waiting, 20)).get(0));

        tab(orders, 0);
        EditText search = orders.getView().findViewById(R.id.et_search);
        // The spaces around the name must be trimmed, or the search finds nothing.
        search.setText(" 李女士 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Count and order number are checked together, so the unsearched first page cannot pass by
        // accident.
        waitFor("the search result on screen", () -> all.getAdapter().getItemCount() == 1
                && texts(row(all, 0)).get(0).equals("订单号: MO202400009"));
    }

    /** Back from a detail the list shows page 1 again, not page 2 twice. */
    @Test
    public void listReloadsPageOneOnReturn() {
        twentyMoreOrders();
        signIn();
        // The main tabs as the launcher opens them once signed in, held to pause and resume them.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        RecyclerView all = list(openOrders(main.get()));
        waitFor("page 1", () -> all.getAdapter().getItemCount() == 20);
        pullUp(all);
        // Page 2 of all orders holds the remaining 9 rows, so the count grows from 20 to 29.
        waitFor("page 2", () -> all.getAdapter().getItemCount() == 29);
        Activity page = openDetail(main.get(), all, 0);
        // Pause, finish the detail, then resume, as when the user comes back from it. On resume
        // the list must reload from page 1, so the count returns to 20 instead of 29 or more.
        main.pause();
        page.finish();
        main.resume();
        settle();
        assertEquals(20, all.getAdapter().getItemCount());
    }

    @Test
    public void j14OrderDetailDialsMapsAndShares() throws Exception {
        MainTabActivity main = signIn();
        RecyclerView all = list(openOrders(main));
        // Row 3 of all orders is order 1004 (MO202400004), in state 已支付.
        Activity page = openDetail(main, all, 3);
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("MO202400004", "已支付", "王先生", "13900000001", "下水管处开孔", "¥1150.00",
                "备注：已转账", "备注：可耐福石膏板缺2张，明日补齐", "可耐福石膏板【可耐福】1200*2400*9.5mm", "总价：¥1050.00", "配送", "分享")));

        page.findViewById(R.id.tv_contact_call).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        page.findViewById(R.id.tv_delivery_address).performClick();
        // With no map app installed, a tap only toasts. Installing the package name the app looks
        // for makes the next tap open the app chooser sheet.
        assertEquals("未安装高德/百度/腾讯地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(page.getPackageManager()).installPackage(amap);
        page.findViewById(R.id.tv_delivery_address).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.getWindow().getDecorView(), "高德地图");
        Intent nav = shadowOf(page).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The route target uses the order's coordinates to six decimals and the URL-encoded
        // address, checked here only as far as its district.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan/?dlat=39.908700&dlon=116.460500&dname=" + Uri.encode("北京市朝阳区")));
        assertFalse(sheet.isShowing());

        click(page.getWindow().getDecorView(), "分享");
        // The share goes through a chooser, and the real send intent is carried in EXTRA_INTENT.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("订单详情（订单号：1004）  https://h5.example/#/pages/orderDetail/index?orderNo=1004", share.getStringExtra(Intent.EXTRA_TEXT));

        // An order gone from the server: its detail fails to load, and a tap on the address only says so.
        synchronized (server) {
            // Order 1005 is row 4 of the list still on screen. With the order removed from the
            // server, its detail fails to load, and the address handler finds no data.
            server.db().getAsJsonArray("orders").remove(row("orders", 1005));
        }
        row(all, 4).performClick();
        Activity gone = follow(main);
        settle();
        gone.findViewById(R.id.tv_delivery_address).performClick();
        assertEquals("订单数据未加载", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The fee dialog opens at 0 for both fees. After confirm, order 1002 moves to state 1 with the
     * entered fees stored exactly, 30.5 included.
     */
    @Test
    public void j15AcceptsAnOrderWithFreightAndCarryFromTheList() {
        RecyclerView waiting = tab(openOrders(signIn()), 1);
        waitFor("the 待接单 order", () -> waiting.getAdapter().getItemCount() == 1);
        click(row(waiting, 0), "接单");
        Dialog fees = ShadowDialog.getLatestDialog();
        assertEquals("0", text(fees, R.id.et_freight));
        assertEquals("0", text(fees, R.id.et_carry));
        ((EditText) fees.findViewById(R.id.et_freight)).setText("50");
        ((EditText) fees.findViewById(R.id.et_carry)).setText("30.5");
        fees.findViewById(R.id.tv_confirm).performClick();
        waitFor("the accept", () -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the list to refresh", () -> waiting.getAdapter().getItemCount() == 0);
        JsonObject o = row("orders", 1002);
        assertEquals(1, o.get("state").getAsInt());
        assertEquals(50, o.get("freightAmount").getAsDouble(), 0);
        assertEquals(30.5, o.get("carryAmount").getAsDouble(), 0);
    }

    @Test
    public void j16StartsDeliveryFromTheDetail() {
        MainTabActivity main = signIn();
        RecyclerView all = list(openOrders(main));
        // Delivered meanwhile elsewhere: the server refuses, and the list and the detail show its message.
        state("orders", 1004, 3);
        click(row(all, 3), "配送中");
        waitFor("the list's refusal", () -> "订单不是备货中状态".equals(ShadowToast.getTextOfLatestToast()));
        state("orders", 1004, 2);
        // The order goes back to 2 so the detail loads with its 配送 button. It is then set to 3
        // again, so this button is refused too.
        Activity page = openDetail(main, all, 3);
        state("orders", 1004, 3);
        // Clears the toasts shown so far, so the wait below cannot pass on the list's earlier
        // toast of the same text.
        ShadowToast.reset(); // the list's refusal said the same
        click(page.getWindow().getDecorView(), "配送");
        waitFor("the detail's refusal", () -> "订单不是备货中状态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(ShadowToast.showedToast("配送成功"));
        state("orders", 1004, 2);
        click(page.getWindow().getDecorView(), "配送");
        waitFor("the detail to close", page::isFinishing);
        assertEquals("配送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, row("orders", 1004).get("state").getAsInt());
        // The list must reload row 3 with its new state and lose the old one.
        waitFor("the list to refresh", () -> texts(row(all, 3)).contains("配送中") && !texts(row(all, 3)).contains("已支付"));
    }

    @Test
    public void j17CancelsAnOrderFromTheList() {
        MainTabActivity main = signIn();
        OrderListFragment orders = openOrders(main);
        RecyclerView unpaid = tab(orders, 2);
        waitFor("the 待付款 order", () -> unpaid.getAdapter().getItemCount() == 1);
        // Order 1003 is the only order in 待付款; a successful cancel moves it to state 5 and empties
        // that tab.
        click(row(unpaid, 0), "取消订单");
        waitFor("the cancel", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the list to reload", () -> unpaid.getAdapter().getItemCount() == 0);
        assertEquals(5, row("orders", 1003).get("state").getAsInt());

        // 退货申请 on an order in state 7 opens its return records and cancels nothing.
        click(row(tab(orders, 0), 8), "退货申请");
        RecyclerView records = follow(main).findViewById(R.id.recycleview);
        waitFor("the order's return records", () -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertTrue(texts(records).contains("RF202400001"));
        assertEquals(7, row("orders", 1009).get("state").getAsInt());
    }

    @Test
    public void j18ExportsAnOrderToExcelAndSharesIt() throws Exception {
        MainTabActivity main = signIn();
        Activity page = openDetail(main, list(openOrders(main)), 3);
        // Registered before the click, so the bytes the export writes are caught.
        ByteArrayOutputStream xls = downloads();
        click(page.getWindow().getDecorView(), "导出订单");
        assertEquals("导出成功！已保存到 Download 目录", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(page.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Downloads.DISPLAY_NAME).matches("销货单_MO202400004_\\d{14}\\.xls"));
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The file is shared by the uri of the insert just made, typed as an Excel sheet.
        assertEquals(FIRST_DOWNLOAD, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("application/vnd.ms-excel", share.getType());

        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet("销货单");
        String created = row("orders", 1004).get("createTime").getAsString();
        assertEquals(Arrays.asList("销货单"), cells(sheet, 0, 0));
        // cells takes a row and then columns, while jxl's getCell takes the column first.
        assertEquals(Arrays.asList("日期：" + created, "订单编号：MO202400004", "制单人：王先生"), cells(sheet, 1, 0, 2, 4));
        assertEquals(Arrays.asList("客户：北京市朝阳区建国路88号SOHO现代城2号楼", "电话：13900000001", "联系人：王先生"), cells(sheet, 2, 0, 2, 4));
        // Each goods row holds quantity and unit price, and their product: 30 × 35.00 = 1050.00, 4
        // × 25.00 = 100.00.
        assertEquals(Arrays.asList("1", "可耐福石膏板", "可耐福", "2400*1200*9.5", "张", "30.00", "35.00", "1050.00"), cells(sheet, 4, 0, 1, 3, 4, 5, 6, 7, 8));
        assertEquals(Arrays.asList("2", "自攻螺丝", "鲁班", "M4*25", "盒", "4.00", "25.00", "100.00"), cells(sheet, 5, 0, 1, 3, 4, 5, 6, 7, 8));
        // Fees are written as goods rows with quantity 1, and the total adds goods and fees: 1050
        // + 100 + 80 + 60 = 1290.00.
        assertEquals(Arrays.asList("运费", "1.00", "80.00", "80.00"), cells(sheet, 6, 1, 6, 7, 8));
        assertEquals(Arrays.asList("搬运费", "1.00", "60.00", "60.00"), cells(sheet, 7, 1, 6, 7, 8));
        assertEquals(Arrays.asList("合计", "1290.00"), cells(sheet, 8, 0, 8));
        // Nine rows: title, two header rows, row 3, which is not checked here, two goods, two fees
        // and the total.
        assertEquals(9, sheet.getRows());
    }

    /**
     * Row i of all orders holds state i - 1, from -1 to 7. The list and the detail must both show
     * the same badge text, with the buttons visible for that state.
     */
    @Test
    public void orderStateDecidesBadgeAndButtonsInListAndDetail() {
        String[][] expected = {
                {"待选品", ""}, {"待接单", "接单 取消订单"}, {"待付款", "取消订单"}, {"已支付", "配送中"}, {"配送中", ""},
                {"已完成", ""}, {"已取消", ""}, {"同意退货", ""}, {"退货申请中", "退货申请"}};
        // The expected visible buttons of the detail page by the same index, joined by spaces; ""
        // means none.
        String[] detail = {"", "接单 取消订单", "取消订单", "配送 分享", "分享", "", "", "同意退货 拒绝", ""};
        int[] badges = {R.drawable.bg_blue, R.drawable.bg_order_djd, R.drawable.bg_order_dfk, R.drawable.bg_order_yzf,
                R.drawable.bg_order_psz, R.drawable.bg_order_ywc, R.drawable.bg_order_yqx, R.drawable.bg_order_tyth, R.drawable.bg_order_thsqz};
        MainTabActivity main = signIn();
        RecyclerView all = list(openOrders(main));
        waitFor("all orders", () -> all.getAdapter().getItemCount() == 9);
        for (int i = 0; i < 9; i++) {
            View row = row(all, i);
            TextView badge = row.findViewById(R.id.tv_order_status);
            assertEquals(expected[i][0], badge.getText().toString());
            // Drawables are compared by constant state, because every getDrawable call returns a
            // new instance.
            assertEquals("badge of state " + (i - 1), main.getDrawable(badges[i]).getConstantState(), badge.getBackground().getConstantState());
            assertEquals("list buttons of state " + (i - 1), expected[i][1], buttons(row, R.id.btn_pay, R.id.btn_cancel));
            Activity page = openDetail(main, all, i);
            assertEquals(expected[i][0], ((TextView) page.findViewById(R.id.tv_order_status)).getText().toString());
            assertEquals("detail buttons of state " + (i - 1), detail[i], buttons(page.getWindow().getDecorView(), R.id.btn_pay, R.id.btn_cancel, R.id.btn_share));
            // Finishing the detail before the next row returns to the list, so the next row can be
            // opened from it.
            page.finish();
        }
    }

    @Test
    public void feeDialogRefusesNegativeAndMalformedFeesAndTakesBlankAsZero() {
        synchronized (server) {
            // Freight 20 on the order makes the dialog start from the stored value instead of 0.
            row("orders", 1002).addProperty("freightAmount", 20);
        }
        MainTabActivity main = signIn();
        Activity page = openDetail(main, list(openOrders(main)), 1);
        click(page.getWindow().getDecorView(), "接单");
        Dialog fees = ShadowDialog.getLatestDialog();
        assertEquals("20", text(fees, R.id.et_freight));
        EditText freight = fees.findViewById(R.id.et_freight), carry = fees.findViewById(R.id.et_carry);
        // Negative values, even -0.01, a lone dot and two dots are all refused, and the dialog
        // stays open.
        for (String[] bad : new String[][]{{"-5", "0"}, {"0", "-0.01"}, {".", "0"}, {"1", "1.2.3"}}) {
            freight.setText(bad[0]);
            carry.setText(bad[1]);
            fees.findViewById(R.id.tv_confirm).performClick();
            assertTrue(Arrays.toString(bad), fees.isShowing());
        }
        // A blank freight is taken as 0, and " 12.5 " is trimmed to 12.5.
        freight.setText("");
        carry.setText(" 12.5 ");
        fees.findViewById(R.id.tv_confirm).performClick();
        assertFalse(fees.isShowing());
        waitFor("the detail to close", page::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        JsonObject o = row("orders", 1002);
        assertEquals(1, o.get("state").getAsInt());
        assertEquals(0, o.get("freightAmount").getAsDouble(), 0);
        assertEquals(12.5, o.get("carryAmount").getAsDouble(), 0);
    }

    @Test
    public void excelRowsCleanNamesSkipZeroFeesAndTotalAmountsAndFees() throws Exception {
        synchronized (server) {
            JsonObject o = row("orders", 1002);
            // Without contactPerson, the 制单人 cell falls back to the phone 13900000001.
            o.remove("contactPerson");
            o.addProperty("carryAmount", 15);
            // Export drops spaces, slashes and '#' from goods names and keeps the parentheses, as
            // the row-4 check shows.
            o.getAsJsonArray("memberOrderDetailDTOS").get(0).getAsJsonObject().addProperty("goodsName", "泰山(防火) 石膏板/A级#");
            // Order 1007 loses its goods entry; row 6 is later opened to export an order without
            // goods.
            row("orders", 1007).getAsJsonArray("memberOrderDetailDTOS").remove(0);
        }
        MainTabActivity main = signIn();
        RecyclerView all = list(openOrders(main));
        Activity page = openDetail(main, all, 1);
        ByteArrayOutputStream xls = downloads();
        click(page.getWindow().getDecorView(), "导出订单");
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet("销货单");
        assertEquals("制单人：13900000001", sheet.getCell(4, 1).getContents());
        assertEquals(Arrays.asList("1", "泰山(防火)石膏板A级", "1625.00"), cells(sheet, 4, 0, 1, 8));
        assertEquals(Arrays.asList("2", "自攻螺丝", "250.00"), cells(sheet, 5, 0, 1, 8));
        assertEquals(Arrays.asList("搬运费", "15.00"), cells(sheet, 6, 1, 8));
        // With freight 0 only the 搬运费 row is written, so the total is 1625 + 250 + 15 = 1890.00
        // over 8 rows.
        assertEquals(Arrays.asList("合计", "1890.00"), cells(sheet, 7, 0, 8));
        assertEquals(8, sheet.getRows());
        page.finish();

        Activity empty = openDetail(main, all, 6);
        click(empty.getWindow().getDecorView(), "导出订单");
        assertEquals("订单没有商品数据", ShadowToast.getTextOfLatestToast());
        // The insert count is still 1, from the first export, so an order without goods creates no
        // file.
        assertEquals(1, shadowOf(empty.getContentResolver()).getInsertStatements().size());
    }

    /**
     * Copies with ids 1101 to 1120 and orderNo MO202400111 to MO202400130; deepCopy keeps edits
     * off order 1002.
     */
    private void twentyMoreOrders() {
        synchronized (server) {
            for (int i = 1; i <= 20; i++) {
                JsonObject o = row("orders", 1002).deepCopy();
                o.addProperty("id", 1100 + i);
                o.addProperty("orderNo", "MO2024001" + (10 + i));
                server.db().getAsJsonArray("orders").add(o);
            }
        }
    }

    /** Taps the 订单 tab of the bottom bar. */
    private static OrderListFragment openOrders(MainTabActivity main) {
        return tab(main, 1, OrderListFragment.class);
    }

    /** Taps the child tab at the index and returns its list once its loads are done. */
    private static RecyclerView tab(OrderListFragment orders, int index) {
        // Clicks the tab's own view, as a user would, instead of selecting the tab in code.
        TabLayout tabs = orders.getView().findViewById(R.id.tabLayout);
        tabs.getTabAt(index).view.performClick();
        RecyclerView list = list(orders);
        settle();
        return list;
    }

    /** The list of the child page shown now. */
    private static RecyclerView list(OrderListFragment orders) {
        // Waits until a child page is resumed with a view, since after a tab change the new child
        // may not exist yet.
        waitFor("the child page", () -> current(orders) != null);
        return current(orders).getView().findViewById(R.id.recycleview);
    }

    private static Fragment current(OrderListFragment orders) {
        // Other child fragments the manager keeps are not resumed or have no view, so the first
        // match is the page on screen; null if none.
        for (Fragment f : orders.getChildFragmentManager().getFragments()) if (f.isResumed() && f.getView() != null) return f;
        return null;
    }

    /** Waits for the list to hold the row, scrolls it into view, as a user would, and returns it. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only lays the row out later, so its view holder is waited for before it
        // is returned.
        waitFor("the list to hold row " + position, () -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Activity openDetail(MainTabActivity main, RecyclerView list, int position) {
        row(list, position).performClick();
        Activity page = follow(main);
        // The order number is filled only when the detail has loaded, so non-empty text marks the
        // page as ready.
        waitFor("the order detail", () -> ((TextView) page.findViewById(R.id.tv_order_no)).length() > 0);
        return page;
    }

    /**
     * Catches what is written to the first file of Robolectric's media store (whose own file streams can't be
     * closed on this JDK without opening java.io to it).
     */
    private static ByteArrayOutputStream downloads() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(FIRST_DOWNLOAD, out);
        return out;
    }

    /**
     * Fails with the visible texts listed, so a missing button can be diagnosed from the message
     * alone.
     */
    private static void click(View root, String text) {
        View v = byText(root, text);
        if (v == null) throw new AssertionError("no visible \"" + text + "\" in " + texts(root));
        v.performClick();
    }

    /**
     * Joins the texts of the visible buttons among the ids, in id order, with spaces; "" when none
     * is visible.
     */
    private static String buttons(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            TextView b = root.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) out.add(b.getText().toString());
        }
        return String.join(" ", out);
    }

    private static List<String> cells(Sheet sheet, int row, int... columns) {
        List<String> out = new ArrayList<>();
        for (int c : columns) out.add(sheet.getCell(c, row).getContents());
        return out;
    }
}
