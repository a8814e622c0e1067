/*
 * Drives the merchant app's return, refund-payment and activity-application screens through the
 * UI, as a signed-in user does, and checks both what the screens show and what the test server's
 * rows hold afterwards. Each test starts from orderTab, which signs in, opens the 订单 tab and one
 * of its child lists. The later steps then act on rows, dialogs and followed activities until the
 * flow ends. The tests edit server rows under the server's lock to set up refusals or missing
 * data. The tall screen qualifier lets whole lists lay out as children, so row lookups and child
 * counts see every loaded row.
 */
package com.galvonex.merchant.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.JobTest;
import com.galvonex.merchant.R;
import com.galvonex.merchant.business.order.OrderListFragment;
import com.galvonex.merchant.business.order.PackResultUploadFragment;
import com.galvonex.merchant.ui.MainTabActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import me.goldze.mvvmhabit.base.ContainerActivity;

/** J19-J25 (returns, refunds, activity applications) through the 订单 tab's child tabs, and J35's unlinked page. */
@Config(qualifiers = "w400dp-h4000dp")
public class RefundJobsTest extends JobTest {
    /**
     * Reassigned by every orderTab call; follow(main) uses it to pick up activities started from
     * list rows.
     */
    private MainTabActivity main;
    /**
     * The 订单 tab's fragment, whose child fragment manager holds the pager's list pages; childList
     * needs orderTab to have set it first.
     */
    private Fragment ordersTab;
    /**
     * Root view of the 订单 tab, holding the child TabLayout and the shared search box.
     */
    private View orders;

    @Test
    public void returnRecordsTabListsAndSearches() {
        // Child tab 6 is 退货记录.
        RecyclerView list = orderTab(6);
        // Row RF202400002 shows four amounts, and 325 less 20 and 10 is 295.
        assertTrue(texts(row(list, "RF202400002")).containsAll(List.of("待付款", "¥325.00", "¥20.00", "¥10.00", "¥295.00")));
        assertTrue(texts(row(list, "RF202400003")).contains("退款成功"));
        // Six returns are seeded, and the tall screen lays them all out as children.
        assertEquals(6, list.getChildCount());
        search("RF202400004");
        // The search replaces the six rows with the one match, so the count drops to 1.
        waitFor("the search result", () -> list.getChildCount() == 1);
        assertTrue(texts(list).containsAll(List.of("RF202400004", "已拒绝")));
    }

    @Test
    public void orderAfterSalesLinkListsThatOrdersReturns() {
        RecyclerView list = orderTab(0);
        // The tv_sh link on an order row counts that order's returns.
        TextView link = row(list, "订单号: MO202400008").findViewById(R.id.tv_sh);
        assertEquals("2笔售后", link.getText().toString());
        link.performClick();
        RecyclerView records = follow(main).findViewById(R.id.recycleview);
        // The list for MO202400008 holds exactly two returns.
        waitFor("the order's returns", () -> records.getChildCount() == 2);
        assertTrue(texts(row(records, "RF202400002")).containsAll(List.of("退款中", "王先生", "13900000001")));
        assertTrue(texts(row(records, "RF202400006")).contains("待审核"));
    }

    @Test
    public void returnDetailShowsTheReturnAndSharesIt() {
        Activity detail = openReturn("RF202400002");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("待付款", "北京市朝阳区建国路88号SOHO现代城2号楼", "王先生",
                "泰山纸面石膏板", "¥325.00", "¥295.00", "去支付")));
        // A 待付款 return offers 去支付, not the approval button.
        assertFalse(shown.contains("同意"));
        detail.findViewById(R.id.btn_share).performClick();
        // The share button starts a chooser, and the real share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("退货订单号：RF202400002  https://shop.example/#/pages/orderDetail/index?orderNo=RF202400002&name="));

        // A return gone from the server: its detail fails to load, and a tap on the pickup address only says so.
        synchronized (server) {
            // Deletes return 2001 under the server's lock while RF202400001 is still listed, so
            // its row can be tapped but its detail load finds nothing.
            server.db().getAsJsonArray("refunds").remove(row("refunds", 2001));
        }
        // The 退货记录 list was not reloaded, so the removed return's row still shows.
        row(childList(6), "RF202400001").performClick();
        Activity gone = follow(main);
        // Lets the failed load finish before the tap, so the toast reflects the unloaded state.
        settle();
        gone.findViewById(R.id.tv_pick_address).performClick();
        assertEquals("数据未加载完成", ShadowToast.getTextOfLatestToast());
    }

    /** Back on the 退货记录 tab, or refreshed by an approval, the list shows page 1 again, not a later page twice. */
    @Test
    public void returnRecordsReloadPageOneOnReturnAndOnRefresh() {
        synchronized (server) {
            // Twenty copies of return 2003, ids 2101–2120 and numbers RF202400111–RF202400130,
            // give 26 returns. At 20 per page that is 20 on page 1 and 6 on page 2.
            for (int i = 1; i <= 20; i++) {
                JsonObject r = row("refunds", 2003).deepCopy();
                r.addProperty("id", 2100 + i);
                r.addProperty("refundNo", "RF2024001" + (10 + i));
                server.db().getAsJsonArray("refunds").add(r);
            }
        }
        RecyclerView list = orderTab(6);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        // 20 + 6 = 26 once the second page is appended.
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 26);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        tabs.getTabAt(7).select();
        // Waits until tab 7 has really shown its rows, so the switch back to tab 6 is a true
        // return to that tab.
        childList(7);
        tabs.getTabAt(6).select();
        settle();
        // A reload that appended page 2 again would give 32, and a reload of page 1 alone gives
        // 20.
        assertEquals(20, list.getAdapter().getItemCount());

        pullUp(list);
        waitFor("page 2 again", () -> list.getAdapter().getItemCount() == 26);
        // row only searches laid-out children, so the list is scrolled back to the top before
        // looking for RF202400006.
        list.scrollToPosition(0);
        Activity detail = openReturn(list, "RF202400006");
        detail.findViewById(R.id.btn_agree).performClick();
        // Confirms the fee dialog without entering fees; only the list's refresh after approval
        // matters here.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("the page to close", detail::isFinishing);
        settle();
        // The approval's refresh also restarts at page 1 rather than keeping 26.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void agreeReturnWithFeesFromReturnDetail() {
        Activity detail = openReturn("RF202400006");
        detail.findViewById(R.id.btn_agree).performClick();
        Dialog fees = ShadowDialog.getLatestDialog();
        ((EditText) fees.findViewById(R.id.et_freight)).setText("12");
        ((EditText) fees.findViewById(R.id.et_carry)).setText("8");
        fees.findViewById(R.id.tv_confirm).performClick();
        waitFor("the page to close", detail::isFinishing);
        assertTrue(ShadowToast.showedToast("已同意退货"));
        JsonObject r = row("refunds", 2006);
        // After approval the server row's state is 3, which the list shows as 待付款.
        assertEquals(3, r.get("state").getAsInt());
        // The refund amount the server stores after the 12 and 8 fees.
        assertEquals(142.5, r.get("refundPayAmount").getAsDouble(), 0);
        RecyclerView list = childList(6);
        // Waits because the list refreshes only after the detail page has closed and the reply has
        // arrived.
        waitFor("the list to refresh", () -> texts(row(list, "RF202400006")).containsAll(List.of("待付款", "¥12.00", "¥8.00", "¥142.50")));
    }

    @Test
    public void rejectReturnFromOrderDetail() {
        RecyclerView list = orderTab(0);
        row(list, "订单号: MO202400008").performClick();
        Activity detail = follow(main);
        TextView reject = detail.findViewById(R.id.btn_cancel);
        // The order detail labels btn_cancel 拒绝 only once the order with a pending return has
        // loaded.
        waitFor("the order to load", () -> reject.getText().toString().equals("拒绝"));
        reject.performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("货物已拆封");
        reason.findViewById(R.id.tv_confirm).performClick();
        waitFor("the page to close", detail::isFinishing);
        assertTrue(ShadowToast.showedToast("已拒绝退货"));
        JsonObject r = row("refunds", 2006);
        // Rejection sets state 2 and keeps the typed reason as refundRemark.
        assertEquals(2, r.get("state").getAsInt());
        assertEquals("货物已拆封", r.get("refundRemark").getAsString());
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(6).select();
        assertTrue(texts(row(childList(6), "RF202400006")).contains("已拒绝"));
    }

    @Test
    public void payRefundWithProofImages() throws Exception {
        Activity detail = openReturn("RF202400002");
        detail.findViewById(R.id.btn_pay).performClick();
        Activity pay = follow(detail);
        TextView card = pay.findViewById(R.id.tv_bank_card_no);
        // The payee's card number arrives asynchronously.
        waitFor("the payee", () -> card.getText().toString().equals("6222020200112233445"));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("姓名: 王建国"));
        pay.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        // tv_copy puts the card number on the clipboard as the first item of the primary clip.
        assertEquals("6222020200112233445", clip.getPrimaryClip().getItemAt(0).getText().toString());
        pay.findViewById(R.id.btn_upload).performClick();
        Activity upload = follow(pay);
        pictures(2);
        // Tapping the first proof slot opens the picker, and two images picked at once fill two
        // slots, so iv_delete2 becomes visible.
        upload.findViewById(R.id.fl_pay_img1).performClick();
        pick(upload, 2);
        waitFor("two proofs uploaded", () -> upload.findViewById(R.id.iv_delete2).getVisibility() == View.VISIBLE);
        ((EditText) upload.findViewById(R.id.et_remark)).setText("已转账");
        // Paid meanwhile elsewhere: the server refuses the proof, and the page shows its message and stays.
        state("refunds", 2002, 1);
        upload.findViewById(R.id.btn_upload).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("该退货不是待付款状态"));
        // On refusal neither the page closes nor the success toast shows.
        assertFalse(upload.isFinishing() || ShadowToast.showedToast("提交成功"));
        // Back to state 3 (待付款), so the same upload now succeeds.
        state("refunds", 2002, 3);
        upload.findViewById(R.id.btn_upload).performClick();
        // Success closes the upload page, the payee page and the return detail together.
        waitFor("the pages to close", () -> upload.isFinishing() && pay.isFinishing() && detail.isFinishing());
        assertTrue(ShadowToast.showedToast("提交成功"));
        JsonObject r = row("refunds", 2002);
        assertEquals(1, r.get("state").getAsInt());
        assertEquals("已转账", r.get("refundRemark").getAsString());
        // refundImg holds the uploaded proofs as one comma-separated string, so two picks give two
        // entries, each a URL under the server's files path.
        String[] proofs = r.get("refundImg").getAsString().split(",");
        assertEquals(2, proofs.length);
        assertTrue(proofs[1].startsWith(server.baseUrl() + "/files/"));
        RecyclerView list = childList(6);
        waitFor("the list to refresh", () -> texts(row(list, "RF202400002")).contains("退款成功"));
    }

    /** The payee page keeps its return when recreated after 上传凭证, and a page closed before its payee loads is left alone. */
    @Test
    public void payDetailKeepsItsReturnWhenRecreatedAndDropsItsLoadWhenClosed() {
        Activity detail = openReturn("RF202400002");
        detail.findViewById(R.id.btn_pay).performClick();
        // The started intent is taken without launching it, so the test can build the payee page
        // itself and recreate it.
        Intent payPage = shadowOf(detail).getNextStartedActivity();
        ActivityController<ContainerActivity> pay = Robolectric.buildActivity(ContainerActivity.class, payPage).setup();
        settle();
        // Leaves the payee page for the upload page, then rebuilds it as the system would. The
        // card number must come back from the intent's return, not from lost state.
        pay.get().findViewById(R.id.btn_upload).performClick();
        pay.recreate();
        settle();
        assertEquals("6222020200112233445", text(pay.get(), R.id.tv_bank_card_no));

        TextView name;
        // Holding the server's lock keeps the payee request of this second page unanswered until
        // the page is destroyed.
        synchronized (server) {
            // The payee request waits for the server until the page is gone.
            ActivityController<ContainerActivity> closed = Robolectric.buildActivity(ContainerActivity.class, payPage).setup();
            name = closed.get().findViewById(R.id.tv_shop_name);
            closed.pause().stop().destroy();
        }
        settle();
        // After the lock is released the late reply arrives, but the destroyed page's shop name
        // stays empty.
        assertEquals("", name.getText().toString());
    }

    @Test
    public void activityApplicationsTabListsAndSearches() {
        RecyclerView list = orderTab(7);
        // Child tab 7 lists three seeded applications.
        assertEquals(3, list.getChildCount());
        assertTrue(texts(row(list, "订单号: MO202400006")).containsAll(List.of("待审核", "会员: 王先生", "订单金额: 4034")));
        // The shared search box also filters applications by member name.
        search("李女士");
        waitFor("the search result", () -> list.getChildCount() == 1);
        assertTrue(texts(list).containsAll(List.of("已拒绝", "审核备注: 订单金额未达活动门槛")));
    }

    @Test
    public void activityApplicationsReloadPageOneOnReturn() {
        synchronized (server) {
            // Twenty copies of application 3001, ids 3101–3120, give 23: 20 on page 1 and 3 on
            // page 2.
            for (int i = 1; i <= 20; i++) {
                JsonObject a = row("activityApplies", 3001).deepCopy();
                a.addProperty("id", 3100 + i);
                server.db().getAsJsonArray("activityApplies").add(a);
            }
        }
        RecyclerView list = orderTab(7);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);
        pullUp(list);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 23);
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        tabs.getTabAt(6).select();
        // Waits for tab 6's rows so the switch back to tab 7 is a real return.
        childList(6);
        tabs.getTabAt(7).select();
        settle();
        // Page 1 again, not 23 and not 23 plus a second copy of page 2.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void approveActivityWithPayVoucher() throws Exception {
        RecyclerView list = orderTab(7);
        row(list, "订单号: MO202400006").performClick();
        Activity detail = follow(main);
        detail.findViewById(R.id.btn_approve).performClick();
        Dialog voucher = ShadowDialog.getLatestDialog();
        // Readies one picture before the voucher tap opens the picker.
        pictures(1);
        voucher.findViewById(R.id.iv_voucher).performClick();
        // The dialog's picker is started by the detail activity, so pick reads and answers that
        // activity.
        pick(detail, 1);
        waitFor("the voucher upload", () -> ShadowToast.showedToast("上传成功"));
        ((EditText) detail.findViewById(R.id.et_audit_remark)).setText("已返现");
        voucher.findViewById(R.id.tv_confirm).performClick();
        waitFor("the page to close", detail::isFinishing);
        assertTrue(ShadowToast.showedToast("审核成功"));
        JsonObject a = row("activityApplies", 3001);
        // Approval sets auditStatus 1 and stores the uploaded voucher as merchantPayImg.
        assertEquals(1, a.get("auditStatus").getAsInt());
        assertTrue(a.get("merchantPayImg").getAsString().startsWith(server.baseUrl() + "/files/"));
        waitFor("the list to refresh", () -> texts(row(list, "订单号: MO202400006")).containsAll(List.of("已通过", "审核备注: 已返现")));
    }

    /** An empty reason or remark and a missing proof image or voucher are refused, and nothing reaches the server. */
    @Test
    public void emptyReasonRemarkAndMissingImagesAreRefused() {
        RecyclerView returns = orderTab(6);
        Activity detail = openReturn(returns, "RF202400001");
        // btn_cancel on a pending return opens the reason dialog used for rejection.
        detail.findViewById(R.id.btn_cancel).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入原因", ((EditText) reason.findViewById(R.id.et_reason)).getError().toString());
        // The empty reason sets the field's error and keeps the dialog open.
        assertTrue(reason.isShowing());

        Activity paid = openReturn(returns, "RF202400002");
        paid.findViewById(R.id.btn_pay).performClick();
        Activity pay = follow(paid);
        pay.findViewById(R.id.btn_upload).performClick();
        Activity upload = follow(pay);
        upload.findViewById(R.id.btn_upload).performClick();
        // Submitting with no proof image only toasts, and the upload page stays open.
        assertTrue(ShadowToast.showedToast("请至少上传一张支付凭证图片"));

        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(7).select();
        row(childList(7), "订单号: MO202400006").performClick();
        Activity activity = follow(main);
        activity.findViewById(R.id.btn_approve).performClick();
        Dialog voucher = ShadowDialog.getLatestDialog();
        // With no voucher chosen, confirm toasts and the dialog stays.
        voucher.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.showedToast("请上传支付凭证"));
        assertTrue(voucher.isShowing());
        voucher.dismiss();
        // Rejecting with an empty remark is refused with a toast.
        activity.findViewById(R.id.btn_reject).performClick();
        assertTrue(ShadowToast.showedToast("请输入驳回原因"));
        // A condition that is already true, used so any reply the refusals might have caused gets
        // its turn before the rows are checked.
        waitFor("pending replies", () -> true);
        assertFalse(upload.isFinishing() || activity.isFinishing());
        // None of the refused actions changed the server: 2001 stays 0, 2002 stays 3 and 3001
        // stays 0.
        assertEquals(0, row("refunds", 2001).get("state").getAsInt());
        assertEquals(3, row("refunds", 2002).get("state").getAsInt());
        assertEquals(0, row("activityApplies", 3001).get("auditStatus").getAsInt());

        ((EditText) activity.findViewById(R.id.et_audit_remark)).setText("金额不符");
        // With a remark, the same reject goes through and sets auditStatus 2.
        activity.findViewById(R.id.btn_reject).performClick();
        waitFor("the page to close", activity::isFinishing);
        JsonObject a = row("activityApplies", 3001);
        assertEquals(2, a.get("auditStatus").getAsInt());
        assertEquals("金额不符", a.get("auditRemark").getAsString());
    }

    /** J35: nothing opens the stock-up page; opened as the other pages are, it uploads proofs and starts delivery. */
    @Test
    public void packResultUploadWorksWhenOpenedWithAnOrderId() throws Exception {
        signIn();
        Bundle args = new Bundle();
        // The page reads orderId from the bundle as a string.
        args.putString("orderId", "1004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("fragment", PackResultUploadFragment.class.getCanonicalName()).putExtra("bundle", args);
        Activity page = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        // No image yet, so the upload is refused with a toast.
        page.findViewById(R.id.btn_upload).performClick();
        assertTrue(ShadowToast.showedToast("请至少上传一张备货凭证图片"));
        RecyclerView images = page.findViewById(R.id.rv_images);
        // The image list starts with only the add tile.
        waitFor("the add tile", () -> images.getChildCount() == 1);
        pictures(1);
        images.getChildAt(0).performClick();
        pick(page, 1);
        // One uploaded image plus the add tile makes 2 items.
        waitFor("the image upload", () -> images.getAdapter().getItemCount() == 2);
        ((EditText) page.findViewById(R.id.et_remark)).setText("已备货");
        // Delivered meanwhile elsewhere: the server refuses, and the page shows its message and stays.
        state("orders", 1004, 3);
        page.findViewById(R.id.btn_upload).performClick();
        waitFor("the refusal", () -> ShadowToast.showedToast("订单不是备货中状态"));
        assertFalse(page.isFinishing() || ShadowToast.showedToast("提交成功"));
        // State 2 lets the retry succeed and move the order to 3.
        state("orders", 1004, 2);
        page.findViewById(R.id.btn_upload).performClick();
        waitFor("the page to close", page::isFinishing);
        JsonObject o = row("orders", 1004);
        assertEquals(3, o.get("state").getAsInt());
        assertEquals("已备货", o.get("deliverRemark").getAsString());
        assertTrue(o.get("deliverImg").getAsString().startsWith(server.baseUrl() + "/files/"));
    }

    /** Signs in, taps 订单 and then the child tab at index, as a user does, and returns that tab's list once it shows. */
    private RecyclerView orderTab(int index) {
        main = signIn();
        ordersTab = tab(main, 1, OrderListFragment.class);
        orders = ordersTab.getView();
        ((TabLayout) orders.findViewById(R.id.tabLayout)).getTabAt(index).select();
        return childList(index);
    }

    private RecyclerView childList(int index) {
        // The tag FragmentPagerAdapter gives the page at that index, so the lookup finds the
        // fragment the pager created for the tab.
        String tag = "android:switcher:" + R.id.viewPager + ":" + index;
        // The page may not exist, may have no view yet or may have no rows yet. Waiting for at
        // least one row also means an empty list never returns.
        waitFor("tab " + index + "'s rows", () -> {
            Fragment page = ordersTab.getChildFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.recycleview)).getChildCount() > 0;
        });
        return ordersTab.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycleview);
    }

    /** Opens the return with that number from the 退货记录 tab and waits until its detail shows. */
    private Activity openReturn(String refundNo) {
        return openReturn(orderTab(6), refundNo);
    }

    private Activity openReturn(RecyclerView list, String refundNo) {
        row(list, refundNo).performClick();
        Activity detail = follow(main);
        // The detail's order number equals refundNo only after its data has loaded.
        waitFor("the return to load", () -> ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString().equals(refundNo));
        return detail;
    }

    private void search(String text) {
        EditText box = orders.findViewById(R.id.et_search);
        box.setText(text);
        // Fires the keyboard's search action, as tapping search on the keyboard does; typing alone
        // does not search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Waits until some laid-out child shows a TextView whose text equals text exactly. If several
     * match, the last child scanned is returned.
     */
    private static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitFor("a row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Ticks the first n images in the picker the host opened, as a user does, and hands its answer back. */
    private static void pick(Activity host, int n) {
        // The picker is the next activity the host started; pictures must have been called before
        // the tap that opened it.
        Intent request = shadowOf(host).getNextStartedActivity();
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, request).setup().get();
        View root = picker.getWindow().getDecorView();
        GridView grid = find(root, GridView.class);
        // Ticks grid positions 0 to n−1.
        for (int i = 0; i < n; i++) grid.performItemClick(null, i, i);
        // A picker that has not closed itself after the ticks is confirmed with its button whose
        // text begins with 确定.
        if (!picker.isFinishing()) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("确定")).performClick();
        // Delivers the picker's result code and intent to the host, as the system would on return.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first and pre-order: the view itself is tested first, then each child subtree in
     * order. Returns the first hit, or null if none matches.
     */
    private static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), test);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
