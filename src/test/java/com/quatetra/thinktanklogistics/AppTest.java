/*
 * Base for Robolectric tests that drive the app's screens against a StubServer. Each test starts
 * the server and grants the permissions the app asks for, then stops it and resets the channel
 * property afterwards. The helpers run the main looper until a condition holds, open the screen an
 * activity started, type and click, and read list rows, dialogs and toasts, so subclasses can
 * script a user's steps in order.
 */
package com.quatetra.thinktanklogistics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the replacement server, as a user would drive it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Started before every test on port 18080 and stopped after it.
        server = StubServer.start(18080);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        server.stop();
        // Reset to "consignor" after each test, so a subclass that switches channel in its @Before
        // does not leave that channel set for later tests.
        System.setProperty("app.channel", "consignor");
    }

    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds with a 50 ms sleep each, about ten seconds plus looper time. Each
        // round first runs the main looper's due tasks, so callbacks posted by replies get
        // handled.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        // A last check after the loop, so a timeout fails with "waited for" and the description.
        assertTrue("waited for " + what, condition.getAsBoolean());
    }

    protected static void waitToast(String text) throws InterruptedException {
        // Only the latest toast counts; a matching toast followed by another one does not satisfy
        // it.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the activity starts another one, opens that one and returns it. */
    protected static Activity next(Activity from) throws Exception {
        // A one-slot array lets the lambda hand out the polled intent. getNextStartedActivity
        // removes the intent it returns, so the intent is kept from the first non-null poll.
        Intent[] started = new Intent[1];
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The class comes from the intent's component, and the same intent is passed on, so its
        // extras reach the new activity.
        return open(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]);
    }

    /**
     * Like next, but returns the intent without opening the screen, for checking where a tap
     * leads.
     */
    protected static Intent started(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor("a screen started", () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the list to hold at least count items, lays it out and returns the item's view. */
    protected static View item(RecyclerView list, int position) throws InterruptedException {
        waitFor("list item " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // An exact 720-pixel width and at most 4000 pixels of height make the list lay out and
        // bind its rows, which findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The title (or given) text of the list's item, or "" while the list doesn't hold it. */
    protected static String titleAt(RecyclerView list, int position) {
        return textAt(list, position, R.id.tv_title);
    }

    protected static String textAt(RecyclerView list, int position, int id) {
        // Returns "" rather than waiting, so it can sit inside waitFor conditions that poll while
        // the list is still empty or short.
        if (list.getAdapter() == null || position < 0 || list.getAdapter().getItemCount() <= position) return "";
        try {
            return text(item(list, position), id);
        } catch (InterruptedException e) {
            return "";
        }
    }

    /** Fills the screen's form inputs in order, from the first, with the values given. */
    protected static void fillForm(Activity activity, String... values) {
        ViewGroup form = activity.findViewById(R.id.ll_form);
        // i walks every child of ll_form while filled counts only EditTexts. For example, children
        // label, input, label, input with two values put values[0] and values[1] into the two
        // inputs.
        for (int i = 0, filled = 0; filled < values.length; i++) {
            if (form.getChildAt(i) instanceof EditText) ((EditText) form.getChildAt(i)).setText(values[filled++]);
        }
    }

    /** Waits for the latest dialog to show and returns it. */
    protected static AlertDialog dialog() throws InterruptedException {
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Cast to the support AlertDialog, so the latest dialog must be one.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void collectWheels(View view, List<NumberPicker> wheels) {
        // Depth-first, so the wheels are listed in layout order.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWheels(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    /** Asserts that no dialog (the loading dialog among them) is left up over the screen. */
    protected static void noDialogUp() {
        assertTrue("a dialog is left up", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Logs in from the login screen (with the seeded password unless given) and returns the home screen. */
    protected static Activity login(String phone) throws Exception {
        return login(phone, "123456");
    }

    protected static Activity login(String phone, String password) throws Exception {
        Activity login = open(com.quatetra.thinktanklogistics.ui.LoginActivity.class, null);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pw, password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
        // The home screen is whichever activity the login screen starts next.
        return next(login);
    }
}
