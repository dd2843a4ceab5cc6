/*
 * Gives the tests the actions of a user on the phone, all as static helpers on Robolectric
 * activities. Each action that can post work (press, touch, answer, pick) runs the main looper
 * afterwards, so handlers and dialogs have run before the test checks the result. Started screens
 * are read from the starting activity's or the application's shadow and then built with the same
 * intent. openedDevice and fromSettings chain these steps into the paths from a fresh install to a
 * device's control panel and settings screens.
 */
package com.example.aseifi.z7_gsmmulti;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// What a user does on the phone: start screens, type, press, answer dialogs, read what comes back
final class User {

    /**
     * The title that confirmSms requires on the send dialog.
     */
    static final String SEND_SMS = "آیا پیامک ارسال شود؟";
    static final String NO_SIM = "لطفاً شماره سیم کارت را وارد نمایید!";

    // SMS permission is granted, as the user does when the app first asks
    static <T extends Activity> T start(Class<T> screen) {
        // The permission is granted before the activity is built, so a permission check during
        // creation already sees it.
        shadowOf(app()).grantPermissions(Manifest.permission.SEND_SMS);
        return Robolectric.buildActivity(screen).setup().get();
    }

    // the screen that `from` (an activity or the application) started last, brought up as the phone does
    static <T extends Activity> T next(Object from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // following start or null. Calling next twice for one start fails.
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built with the started intent, so its extras reach the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static boolean startedNothing(Activity from) {
        // Also removes the intent it reads, so a later next() no longer sees it.
        return shadowOf(from).getNextStartedActivity() == null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        screen.findViewById(id).requestFocus();
        shadowOf(screen).setCurrentFocus(screen.findViewById(id)); // Robolectric's Activity keeps its own
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    // image buttons act when the finger is lifted
    static void touch(Activity screen, int id) {
        View button = screen.findViewById(id);
        // The down and the up use the same time and land at (1, 1), inside the button, so the view
        // takes them as a tap.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the latest dialog is checked; if it has already been dismissed, the assertion
        // fails.
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    static void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    // says yes to "send the SMS?" and gives what was sent: "number text"
    static String confirmSms() {
        assertEquals(SEND_SMS, shadowOf(dialog()).getTitle().toString());
        // Cleared first, so that if the answer sends nothing the params read below are null and
        // the method throws instead of returning an earlier SMS.
        smsManager().clearLastSentTextMessageParams();
        answer(AlertDialog.BUTTON_POSITIVE);
        ShadowSmsManager.TextSmsParams sms = smsManager().getLastSentTextMessageParams();
        return sms.getDestinationAddress() + " " + sms.getText();
    }

    static ShadowSmsManager smsManager() {
        return shadowOf(SmsManager.getDefault());
    }

    static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        // With no adapter the list is empty. Each row is made fresh with no view to reuse.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            rows.add(list.getAdapter().getView(i, null, list));
        return rows;
    }

    static String rowName(View row) {
        return ((TextView) row.findViewById(R.id.mahalNasb_LIST_EXT)).getText().toString();
    }

    static void pick(ListView list, int position) {
        // The position also serves as the row id.
        list.performItemClick(rows(list).get(position), position, position);
        idle();
    }

    /**
     * Depth-first, each view before its children and the children in order, so the views come back
     * in layout order.
     */
    static <T extends View> List<T> find(View root, Class<T> kind) {
        List<T> found = new ArrayList<>();
        if (kind.isInstance(root))
            found.add(kind.cast(root));
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
            found.addAll(find(((ViewGroup) root).getChildAt(i), kind));
        return found;
    }

    // the "add device" form, opened from the list screen, with the three fields it needs filled in
    static NewSelectActivity newDeviceForm(SelectActivity list, String name, String sim, String password) {
        press(list, R.id.addDevice_BTN);
        NewSelectActivity form = next(list, NewSelectActivity.class);
        type(form, R.id.mahalNasb_EXT, name);
        type(form, R.id.shomaresim_EXT, sim);
        type(form, R.id.ramzDastgah_EXT, password);
        return form;
    }

    static void addDevice(SelectActivity list, String name, String sim, String password) {
        press(newDeviceForm(list, name, sim, password), R.id.continio_BTN);
    }

    // a fresh install, one device added and opened from the list: its control panel
    static MainActivity openedDevice() {
        SelectActivity list = start(SelectActivity.class);
        addDevice(list, "خانه", "09120000001", "1234");
        // Row 0 is the only device on a fresh install.
        pick(SelectActivity.Device_LST, 0);
        return next(list, MainActivity.class);
    }

    // a screen that a button of the opened device's settings opens
    static <T extends Activity> T fromSettings(int button, Class<T> screen) {
        // Every call starts a new install path, so two calls give two separate chains of screens.
        MainActivity panel = openedDevice();
        press(panel, R.id.setting_BTN);
        SettingActivity settings = next(panel, SettingActivity.class);
        press(settings, button);
        return next(settings, screen);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
