/*
 * Sets up each test against a fresh ShopServer and gives tests a user's moves plus the waits they
 * need. Before a test, RxJava's io scheduler is swapped for one that counts running tasks, and the
 * app's API base URL is pointed at the new server. After a test, both are undone and the EventBus
 * default is dropped. Every wait goes through waitFor, which drains the main looper between
 * checks, and settle combines the in-flight count with an idle looper. Helpers that touch server
 * data hold the server object's lock while they read or write its JSON.
 */
package com.galvonex.merchant;

import static android.Manifest.permission.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.merchant.business.login.LoginActivity;
import com.galvonex.merchant.common.AppData;
import com.galvonex.merchant.common.constant.ApiConsts;
import com.galvonex.merchant.ui.MainTabActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.ShopServer;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Base of the job tests: a fresh backend stand-in per test, the app pointed at it, and waits for its async work. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    /**
     * The credentials signIn types into the login screen.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    /** The app's API calls run on the io scheduler: this one counts those in flight, so a test can tell when loads are done. */
    private static final AtomicInteger CALLS = new AtomicInteger();
    /**
     * A cached pool gives each API task its own thread as needed, so tasks never queue behind one
     * another; the pool is static and shared by all tests.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    /**
     * The count goes up on the caller's thread before the task reaches the pool, so settle never
     * misses a call that was just scheduled. It goes down in finally, so a task that throws still
     * ends its count.
     */
    private static final Scheduler IO = Schedulers.from(task -> {
        CALLS.incrementAndGet();
        POOL.execute(() -> {
            try {
                task.run();
            } finally {
                CALLS.decrementAndGet();
            }
        });
    });
    protected ShopServer server;

    @Before
    public void startServer() {
        // Installed before any screen is built, so every Schedulers.io() the app asks for returns
        // IO.
        RxJavaPlugins.setIoSchedulerHandler(io -> IO);
        // Resets the token held by AppData so that a login from an earlier test does not carry
        // into this one.
        AppData.instance().setAccessToken("");
        server = ShopServer.start(0);
        // This line must follow start, because the URL comes from the running server, and it must
        // run before the app makes its first call.
        ApiConsts.BASE_API_URL = server.baseUrl();
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        // reset removes the io hook, so the next test installs its own in startServer.
        RxJavaPlugins.reset();
        // Robolectric destroys no page at the end of a test, so its pages would stay on the app's EventBus and
        // answer the next test's events: the next test gets a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (and real background threads) until the condition holds, or fails after 30 s (a busy machine is slow). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline uses the wall clock, because the main looper's clock is Robolectric's and
        // does not move while this thread sleeps.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // Runs every main-looper task that is due. The condition is checked only afterwards,
            // so even an immediately true condition drains the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                // The real sleep gives the pool's threads time to answer and post their results
                // back.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the screen's loads are done, as a user waits for a page to stop changing: no API call in flight
     * and every answer handled on the main thread (a call ends only after it has posted its answer there).
     */
    public static void settle() {
        // A call that is still counted keeps the wait going even while the looper is idle, for
        // example while the server is still answering.
        waitFor("the loads to be done", () -> CALLS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Logs in with the seeded account on the login screen, as a user does, and returns the main tabs it opens once their loads are done. */
    public static MainTabActivity signIn() {
        // setup takes the login screen through create, start and resume.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account)).setText(PHONE);
        ((EditText) login.findViewById(R.id.pwd)).setText(PASSWORD);
        login.findViewById(R.id.login_but).performClick();
        // The wait is on isFinishing, because the login screen finishes once it has started the
        // next screen, which follow then picks up.
        waitFor("the login to finish", login::isFinishing);
        MainTabActivity main = (MainTabActivity) follow(login);
        // The main tabs' first loads start during setup inside follow; settle waits until they are
        // done.
        settle();
        return main;
    }

    /** The fragment that a ContainerActivity (or any FragmentActivity) shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragmentOf(Activity activity) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Returns the last fragment in the manager's list. An activity with no fragment throws
        // IndexOutOfBoundsException, and a wrong T fails only at the caller's assignment.
        return (T) fragments.get(fragments.size() - 1);
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // activity is followed once; it returns null when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError("no activity started from " + from);
        try {
            // The class comes from the intent's component, so the intent must name its target
            // class.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent itself is passed so the new screen sees its extras.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the bottom bar's tab at the index and returns its page once it shows and its loads are done. */
    public static <T extends Fragment> T tab(MainTabActivity main, int index, Class<T> type) {
        ViewGroup bar = main.findViewById(R.id.pagerBottomTab);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(index).performClick();
        // The wait is for a visible instance of the type, because the manager can also hold
        // fragments of other tabs.
        waitFor("tab " + index, () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isVisible()));
        settle();
        // findFirst takes the first fragment of the type, which the wait above has shown exists.
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The row of the server's table with that id (the live object: hold the server's lock to change it). */
    protected JsonObject row(String table, int id) {
        // The lock is taken because the server's rows are shared with the threads that answer
        // requests.
        synchronized (server) {
            for (JsonElement e : server.db().getAsJsonArray(table)) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        // A missing id fails the test instead of returning null.
        throw new AssertionError("no " + table + " " + id);
    }

    /** Sets the state of the server's row with that id, as an action elsewhere does. */
    protected void state(String table, int id, int state) {
        // row takes the same lock again, which Java allows, so the lookup and the write form one
        // step as far as the server can see.
        synchronized (server) {
            row(table, id).addProperty("state", state);
        }
    }

    /** Sets the server's version row: its versionCode, forceUpdate and updateContent. */
    protected void version(int code, int force, String content) {
        synchronized (server) {
            // Only the first row of versions is changed, so the table must hold at least one row.
            JsonObject v = server.db().getAsJsonArray("versions").get(0).getAsJsonObject();
            v.addProperty("versionCode", code);
            v.addProperty("forceUpdate", force);
            v.addProperty("updateContent", content);
        }
    }

    /** Waits for the update dialog to show and returns it. */
    public static Dialog updateDialog() {
        // Checking for btn_update tells the update dialog apart from any other dialog shown last.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Puts n 40x30 pictures in Pictures and grants the camera and storage permissions the image picker asks for. */
    public static void pictures(int n) throws IOException {
        // The public Pictures directory; mkdirs creates it on a fresh run where it does not exist
        // yet.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Writes all-black 40x30 PNGs named picture0.png, picture1.png and so on; a later call
        // overwrites files with the same names.
        for (int i = 0; i < n; i++) ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "picture" + i + ".png"));
        // The permissions are granted in advance so the picker never stops on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /** Taps an image slot, picks a 40x30 picture in the picker and, for a cropped image, lets the crop run; then waits for the upload. */
    public static void pickImage(Activity page, int slot, boolean cropped) throws IOException {
        // Puts at least one picture in the folder for the picker to show.
        pictures(1);
        // Cleared so that the wait below cannot match a toast left by an earlier upload.
        ShadowToast.reset();
        page.findViewById(slot).performClick();
        // The slot's click must have started an activity for result; that intent carries the
        // request code receiveResult needs.
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ISListActivity.class, request).setup().get();
        // Tapping grid position 0 picks the first picture; the picker's result code and intent are
        // then read from its shadow.
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        shadowOf(page).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        if (cropped) {
            // A cropped pick makes the page start the crop screen as a second request for result.
            Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
            Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
            shadowOf(page).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        }
        // The upload counts as done when the latest toast is the success text.
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Scrolls the list to its last row and drags its refresh layout up past it, as a user asks for the next page. */
    public static void pullUp(RecyclerView list) {
        // The index of the last row; an empty adapter gives -1.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        // scrollToPosition only requests a layout, so the wait lets it run until the row is bound.
        waitFor("row " + last, () -> list.findViewHolderForAdapterPosition(last) != null);
        // The list's parent is taken to be the refresh layout that reads the drag.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // All four events are at x 100: down at y 400, a short move to 380, a move to 200 for a
        // 200 px pull upward in total, then the lift at 200.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 380}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}}) {
            // Each event uses t as both its down time and its event time.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        // Throws NullPointerException when the id is not found and ClassCastException when the
        // view is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The first view of the type under the view, depth first. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is tested first, so a matching root returns the root.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched in index order, each subtree in full before the next: a
                // pre-order walk.
                T hit = find(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The visible TextView under the view that shows exactly the text, or null. */
    public static TextView byText(View view, String text) {
        // Only the node's own visibility is checked, so a hidden view hides its whole subtree from
        // the search.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The shown text must match exactly. A Button is a TextView, so buttons are found by their
        // labels too.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView hit = byText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view is dropped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so the list holds only views that show words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A parent's own text comes before its children's texts, which gives layout order for
            // nested views.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
