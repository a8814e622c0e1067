/*
 * Drives the address book and feedback screens the way a user does, starting from the 我的 tab after
 * signing in. Each test checks both what the screens show and what reached the server's tables.
 * Server data is read through address, which copies rows under the server's lock, or directly from
 * the server's JSON while holding that lock. Waits use each screen's own signals: a toast text, a
 * row count, or the page finishing. A location fix and pictures are fed to the system shadows so
 * the picker screens have something to show.
 */
package com.galvonex.merchant.address;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.mine.MineFragment;
import com.galvonex.merchant.ui.MainTabActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


/** J30 addresses (list, paging, add with a POI pick, edit, default, delete, the checks) and J31 feedback. */
public class AddressJobsTest extends JobTest {

    @Test
    public void addsAnAddressPickedNearTheFixAndPagesTheList() {
        // The controller is kept so that pause and resume can later take the list away and bring
        // it back.
        ActivityController<?> list = openFromMine(R.id.layout_address);
        RecyclerView rows = list.get().findViewById(R.id.rv_address_list);
        // Page 1 of this account's addresses holds 10 rows.
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10);
        list.get().findViewById(R.id.btn_add_address).performClick();
        // The add button opens the edit screen in its add mode, which shows the add title.
        Activity edit = follow(list.get());
        assertTrue(texts(edit.getWindow().getDecorView()).contains("添加地址"));

        Application app = RuntimeEnvironment.getApplication();
        // Granted before the location tap so the screen can read the simulated fix without asking.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304); // 人民广场
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix becomes the GPS location the app reads.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        edit.findViewById(R.id.tv_location).performClick();
        Activity poi = follow(edit);
        RecyclerView pois = poi.findViewById(R.id.rv_poi);
        // Reading texts from child 0 needs both a row in the adapter and a laid-out child.
        waitFor("POIs around the fix", () -> pois.getAdapter().getItemCount() > 0 && pois.getChildCount() > 0);
        // The first row shows the POI at the fix itself, 0 m away, followed by its address.
        assertEquals("[人民广场, 0m, 黄浦区人民大道]", texts(pois.getChildAt(0)).toString());
        ((EditText) poi.findViewById(R.id.et_search)).setText("建材");
        // Typing the keyword starts a search with no button press; the answer has three rows.
        waitFor("the keyword search", () -> pois.getAdapter().getItemCount() == 3 && pois.getChildCount() == 3);
        assertEquals("真北路建材市场", texts(pois.getChildAt(0)).get(0));
        // Picking a POI closes the picker and writes its region and detail address back into the
        // edit screen.
        pois.getChildAt(0).performClick();
        assertTrue(poi.isFinishing());
        assertEquals("位置选择成功", ShadowToast.getTextOfLatestToast());
        assertEquals("上海市上海市普陀区", ((TextView) edit.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("普陀区真北路1000号真北路建材市场", ((EditText) edit.findViewById(R.id.et_detail_address)).getText().toString());

        ((EditText) edit.findViewById(R.id.et_name)).setText("刘主管");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13912345678");
        ((Switch) edit.findViewById(R.id.sw_default)).setChecked(true);
        edit.findViewById(R.id.btn_save).performClick();
        waitFor("the add", edit::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // 10001 is the id under which the server stored the added address.
        JsonObject added = address(10001);
        for (String kv : new String[]{"name=刘主管", "phone=13912345678", "province=上海市", "provinceCode=310000", "city=上海市",
                "cityCode=021", "area=普陀区", "areaCode=310107", "latitude=31.242", "longitude=121.393", "isDefault=1"}) {
            // Both sides carry the key, so a failing field names itself in the message.
            assertEquals(kv, kv.split("=")[0] + "=" + added.get(kv.split("=")[0]).getAsString());
        }

        list.pause().resume(); // back on the list: page 1 again, then the next page on scrolling to the end
        waitFor("page 1 again", () -> rows.getAdapter().getItemCount() == 10);
        synchronized (server) { // back on the list while the next page is still loading: that page is dropped
            // A large scroll reaches the end of the list and requests page 2.
            rows.scrollBy(0, 100_000);
            list.pause().resume();
        }
        // The resume's page 1 replaces the list, and the page-2 answer must not be appended to it.
        waitFor("page 1 once more", () -> rows.getAdapter().getItemCount() == 10);
        // settle lets any late page-2 answer be handled, and the count must still be 10
        // afterwards.
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // Scrolling back to the top and down again makes a new end-of-list scroll, which requests
        // page 2 again.
        rows.scrollBy(0, -100_000);
        rows.scrollBy(0, 100_000);
        // Page 2 adds 2 rows to the 10.
        waitFor("page 2", () -> rows.getAdapter().getItemCount() == 12);
        rows.scrollBy(0, 100_000);
        // The last row is the new address, showing the default mark and its edit and delete
        // actions.
        assertEquals("[收货人:刘主管, 13912345678, 上海市上海市普陀区普陀区真北路1000号真北路建材市场, 默认地址, 编辑, 删除]",
                texts(rows.getChildAt(rows.getChildCount() - 1)).toString());
    }

    @Test
    public void editKeepsTheDefaultThenSetsAnotherDefaultAndDeletes() {
        ActivityController<?> list = openFromMine(R.id.layout_address);
        RecyclerView rows = list.get().findViewById(R.id.rv_address_list);
        // At least two children must be laid out, because child 1 is used later.
        waitFor("page 1", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 1);
        assertEquals("[收货人:张经理, 13800000000, 北京市北京市朝阳区建国路88号1号库房, 默认地址, 编辑, 删除]", texts(rows.getChildAt(0)).toString());
        // byText finds the edit action by its label inside the row.
        byText(rows.getChildAt(0), "编辑").performClick();
        Activity edit = follow(list.get());
        // The edit screen opens filled with the row's data.
        assertEquals("张经理", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("张总");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor("the update", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张总", address(5001).get("name").getAsString());
        assertEquals(1, address(5001).get("isDefault").getAsInt()); // the edit keeps the default

        list.pause().resume();
        // The resumed list reloads, and the wait holds until row 0 shows the new name.
        waitFor("the edited row", () -> rows.getChildCount() > 1 && texts(rows.getChildAt(0)).get(0).equals("收货人:张总"));
        ((ViewGroup) ((ViewGroup) rows.getChildAt(1)).getChildAt(2)).getChildAt(0).performClick(); // 设默认 of 李库管
        // The toast alone is not enough; the list must also show the default mark on row 1.
        waitFor("the new default", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getChildCount() > 1
                && texts(rows.getChildAt(1)).contains("默认地址"));
        assertFalse(texts(rows.getChildAt(0)).contains("默认地址"));
        // Setting a new default also clears the old one on the server.
        assertEquals(0, address(5001).get("isDefault").getAsInt());
        assertEquals(1, address(5002).get("isDefault").getAsInt());

        byText(rows.getChildAt(0), "删除").performClick();
        // Delete asks for confirmation in a dialog first.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("确定要删除该地址吗？", shadowOf(confirm).getMessage().toString());
        // Only the positive button sends the delete.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor("the delete", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows.getChildCount() > 0
                && texts(rows.getChildAt(0)).get(0).equals("收货人:李库管"));
        // address returns null once the row is gone.
        assertNull(address(5001));
    }

    @Test
    public void addressChecksStopTheSaveInOrder() {
        synchronized (server) { // 李库管 has no region stored
            // Index 1 of the addresses array is the second stored row; its region fields are
            // blanked before the list loads.
            JsonObject a = server.db().getAsJsonArray("addresses").get(1).getAsJsonObject();
            for (String k : new String[]{"province", "city", "area"}) a.addProperty(k, "");
        }
        ActivityController<?> list = openFromMine(R.id.layout_address);
        RecyclerView rows = list.get().findViewById(R.id.rv_address_list);
        waitFor("page 1", () -> rows.getChildCount() > 1);
        byText(rows.getChildAt(0), "编辑").performClick();
        Activity edit = follow(list.get());
        // Each case gives name, phone, detail address and the expected toast. Every case is valid
        // up to the field it breaks, so it also checks that the checks run in this order.
        String[][] cases = {{"", "13800000000", "x", "请输入收货人姓名"}, {"张经理", "", "x", "请输入手机号"},
                {"张经理", "1380000000", "x", "手机号格式不正确"}, {"张经理", "12800000000", "x", "手机号格式不正确"},
                {"张经理", "138 0000 0000", "x", "手机号格式不正确"}, {"张经理", "13800000000", " ", "请输入详细地址"}};
        // The phone cases fail on 10 digits, on a 12 prefix and on spaces; a detail of a single
        // space counts as empty.
        for (String[] c : cases) {
            ((EditText) edit.findViewById(R.id.et_name)).setText(c[0]);
            ((EditText) edit.findViewById(R.id.et_phone)).setText(c[1]);
            ((EditText) edit.findViewById(R.id.et_detail_address)).setText(c[2]);
            // Reset for each case so the assert reads this click's toast; if no toast is shown,
            // the latest text reads as null.
            ShadowToast.reset();
            edit.findViewById(R.id.btn_save).performClick();
            // The joined case serves as the failure message.
            assertEquals(String.join("|", c), c[3], ShadowToast.getTextOfLatestToast());
        }
        // Finishing the edit screen goes back to the list without saving.
        edit.finish();
        byText(rows.getChildAt(1), "编辑").performClick();
        Activity noRegion = follow(list.get());
        // The stored name, phone and detail pass, so the missing region is what stops this save.
        noRegion.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        // The first address is unchanged on the server, so none of the failed saves reached it.
        assertEquals("张经理", address(5001).get("name").getAsString());
        assertEquals("建国路88号1号库房", address(5001).get("detailAddress").getAsString());
    }

    @Test
    public void sendsFeedbackWithPickedImages() throws Exception {
        // Two pictures for the multi-pick below.
        pictures(2);
        Activity feedback = openFromMine(R.id.layout_feed_back).get();
        EditText text = feedback.findViewById(R.id.et_remark);
        text.setText("太慢了，请改进");
        feedback.findViewById(R.id.btn_upload).performClick();
        // Seven characters fall short of the 10-character minimum.
        assertEquals("请输入至少10字内容", ShadowToast.getTextOfLatestToast());

        feedback.findViewById(R.id.fl_pay_img1).performClick();
        // peek leaves the intent queued so follow can still start the picker; the peeked intent is
        // what receiveResult answers.
        Intent request = shadowOf(feedback).peekNextStartedActivityForResult().intent;
        Activity picker = follow(feedback);
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        // Positions 0 and 1 pick both pictures, and the confirm label then shows the count.
        grid.performItemClick(null, 1, 1);
        byText(picker.getWindow().getDecorView(), "确定(2/3)").performClick();
        shadowOf(feedback).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The second image shows once both uploads have come back.
        waitFor("two uploads", () -> feedback.findViewById(R.id.iv_pay_img2).getVisibility() == View.VISIBLE);
        // The next free slot's frame is shown with no image in it.
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.fl_pay_img3).getVisibility());
        assertEquals(View.GONE, feedback.findViewById(R.id.iv_pay_img3).getVisibility());

        // Fourteen characters pass the length check.
        text.setText("送货很快，包装也很结实，好评");
        feedback.findViewById(R.id.btn_upload).performClick();
        waitFor("the submit", feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent;
        synchronized (server) {
            // Read under the server's lock because the thread that handled the submit wrote it.
            sent = server.db().getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        }
        assertEquals("送货很快，包装也很结实，好评", sent.get("content").getAsString());
        // img holds the URLs joined by commas, one per picked picture.
        String[] urls = sent.get("img").getAsString().split(",");
        assertEquals(2, urls.length);
        // Each URL starts at the server's /files/ path, so both uploads went to it.
        for (String url : urls) assertTrue(url, url.startsWith(server.baseUrl() + "/files/"));
    }

    /** Signs in, taps the 我的 tab, then the given row, and starts what it opens. */
    private static ActivityController<?> openFromMine(int row) {
        // Signs in fresh on each call; each test calls this once.
        MainTabActivity main = signIn();
        // Tab index 4 holds MineFragment.
        tab(main, 4, MineFragment.class);
        // isShown requires the row and all of its parents to be visible.
        waitFor("the 我的 tab", () -> main.findViewById(row) != null && main.findViewById(row).isShown());
        main.findViewById(row).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        try {
            // Works like follow but returns the controller after setup, so a test can pause and
            // resume the screen.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject address(int id) {
        synchronized (server) {
            for (var a : server.db().getAsJsonArray("addresses")) {
                // deepCopy gives a snapshot, so asserts made after the lock is released cannot see
                // later server writes; unlike row, a missing id returns null.
                if (a.getAsJsonObject().get("id").getAsInt() == id) return a.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }
}
