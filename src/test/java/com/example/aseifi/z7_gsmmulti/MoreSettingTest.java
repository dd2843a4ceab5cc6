/*
 * Tests the More Settings screen of a device named "خانه" with SIM 09120000001 and device password
 * 1234, reached from a fresh install through the device list, control panel and settings. Each
 * test presses buttons, types into fields or sets the two picker dialogs, then checks the text of
 * the confirmed SMS, a toast, or what DBHandler reads back from the SQLite files Relay.DB,
 * Devic.DB and Setting.DB. Every SMS checked has the form "SIM *password*command", so a change to
 * the device password in User.openedDevice changes every expected string here.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.example.aseifi.z7_gsmmulti.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// More settings: the device's date and time, calendar, language, relay, alarm text, SMS preview, app password
@RunWith(RobolectricTestRunner.class)
public class MoreSettingTest {

    /**
     * Each call builds a new chain of screens through User.fromSettings, so each test starts from
     * its own freshly added device.
     */
    private static MoresettingActivity moreSettings() {
        return fromSettings(R.id.MoreSetting_BTN, MoresettingActivity.class);
    }

    // the picker that the button opened, as the user sees it
    private static Dialog picker(MoresettingActivity screen, int button) {
        press(screen, button);
        // Both the date and the time picker are looked up under the tag "tpd". If the button shows
        // no fragment under that tag, the cast gives null and the next line throws.
        DialogFragment fragment = (DialogFragment) screen.getFragmentManager().findFragmentByTag("tpd");
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    private static void pickDate(MoresettingActivity screen, int year, int month, int day) {
        Dialog dialog = picker(screen, R.id.date_BTN);
        // User.find walks the dialog's views depth-first in layout order, so the three pickers
        // come back as year, month, day. The month picker counts from 1, so pickDate(1403, 1, 5)
        // reaches the listener as month 0, day 5.
        List<NumberPicker> fields = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        fields.get(0).setValue(year);
        fields.get(1).setValue(month);
        fields.get(2).setValue(day);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void pickTime(MoresettingActivity screen, int hour, int minute) {
        Dialog dialog = picker(screen, R.id.time_BTN);
        // Also checks the title that the screen gives the time dialog.
        assertEquals("تنظیم ساعت", shadowOf(dialog).getTitle().toString());
        TimePicker clock = find(dialog.getWindow().getDecorView(), TimePicker.class).get(0);
        clock.setHour(hour);
        clock.setMinute(minute);
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void dateAndTimeArePickedAndSent() {
        MoresettingActivity more = moreSettings();
        pickDate(more, 1403, 1, 5);
        assertEquals("1403/01/05", text(more, R.id.date_BTN));
        pickTime(more, 9, 7);
        assertEquals("09:07", text(more, R.id.time_BTN));
        press(more, R.id.ersalTime_BTN);
        // The command is 89 followed by year, month, day, hour and minute, each month, day, hour
        // and minute padded to two digits: 1403, 01, 05, 09, 07 gives 140301050907.
        assertEquals("09120000001 *1234*89*140301050907", confirmSms());
    }

    @Test
    public void dateAndTimeMustBothBeSetBeforeSending() {
        MoresettingActivity more = moreSettings();
        press(more, R.id.ersalTime_BTN);
        // The time is checked before the date. With neither set, only the time message shows; once
        // the time is set, the date message shows.
        assertEquals("لطفاً زمان را تنظیم کنید!", toast());
        pickTime(more, 21, 30);
        press(more, R.id.ersalTime_BTN);
        assertEquals("لطفاً تاریخ را تنظیم کنید!", toast());
    }

    @Test
    public void calendarAndLanguageCommands() {
        MoresettingActivity more = moreSettings();
        int[] buttons = {R.id.shamsiTarikh_BTN, R.id.miladiTarikh_BTN, R.id.persion_BTN, R.id.english_BTN};
        // codes[i] is the command that buttons[i] sends, so the two arrays must stay in the same
        // order and length.
        String[] codes = {"96!", "97!", "94!", "95!"};
        for (int i = 0; i < buttons.length; i++) {
            press(more, buttons[i]);
            assertEquals("09120000001 *1234*" + codes[i], confirmSms());
        }
    }

    @Test
    public void relayNameAndTimeAreSavedAndSent() {
        MoresettingActivity more = moreSettings();
        type(more, R.id.nemaReleay_ETX, "پارکینگ");
        press(more, R.id.nameReleay_BTN);
        assertEquals("09120000001 *1234*R1Nپارکینگ", confirmSms());
        press(more, R.id.timeReleay_BTN);
        // An empty relay time gives a toast instead of a send dialog.
        assertEquals("لطفاً زمان رله را وارد نمایید!", toast());
        type(more, R.id.timeReleay_ETX, "15");
        press(more, R.id.timeReleay_BTN);
        assertEquals("09120000001 *1234*R1T15", confirmSms());
        // The relay row is stored under the device name, and it keeps both the sent name and the
        // sent time.
        MultiModel relay = new DBHandler(app(), "Relay.DB", null, 1).getModelFrom_Relay("خانه").get(0);
        assertEquals("پارکینگ|15", relay.getNameRelay() + "|" + relay.getTimeRelay());
    }

    private static String alarmText() {
        // Reads the alarm text from the first Devic.DB row found for the device "خانه".
        return new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("خانه").get(0).getTextMessage();
    }

    @Test
    public void alarmTextIsSavedAndSentAndAnEmptyOneAsksFirst() {
        MoresettingActivity more = moreSettings();
        // A fresh device starts with this alarm text already in the field.
        assertEquals("هشدار!\nدزدگیر فعال شد.", text(more, R.id.homeSecurity_ETX));
        type(more, R.id.homeSecurity_ETX, "سارق!");
        press(more, R.id.homeSecurity_BTN);
        assertEquals("09120000001 *1234*87*سارق!", confirmSms());
        assertEquals("سارق!", alarmText());

        // An empty text asks a yes/no question first. No sends nothing and keeps the stored text.
        // Yes sends a bare 87 and stores the empty text.
        type(more, R.id.homeSecurity_ETX, "");
        press(more, R.id.homeSecurity_BTN);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("سارق!", alarmText());
        press(more, R.id.homeSecurity_BTN);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("09120000001 *1234*87", confirmSms());
        assertEquals("", alarmText());
    }

    @Test
    public void smsPreviewToggleIsSaved() {
        MoresettingActivity more = moreSettings();
        press(more, R.id.pishnamayesh_TGB);
        // The toggle starts off. The first press stores 1 in both the device row and Global.pish,
        // and the second press stores 0 in both.
        assertEquals("1|1", new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("خانه").get(0).getPishnamayesh() + "|" + Global.pish);
        press(more, R.id.pishnamayesh_TGB);
        assertEquals("0|0", new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("خانه").get(0).getPishnamayesh() + "|" + Global.pish);
    }

    @Test
    public void appPasswordSwitchedOnIsSavedAndTheStartScreenAsksForIt() {
        MoresettingActivity more = moreSettings();
        // The password field stays hidden until the switch is turned on.
        assertEquals(View.GONE, more.findViewById(R.id.pass_ETX).getVisibility());
        press(more, R.id.faalPass_TGB);
        assertEquals("رمز ورود برنامه فعال شد!", toast());
        assertEquals(View.VISIBLE, more.findViewById(R.id.savePass_BTN).getVisibility());
        type(more, R.id.pass_ETX, "987");
        // Three digits leave the save button disabled, and four enable it.
        assertTrue(!more.findViewById(R.id.savePass_BTN).isEnabled());
        type(more, R.id.pass_ETX, "9876");
        press(more, R.id.savePass_BTN);
        MultiModel setting = new DBHandler(app(), "Setting.DB", null, 1).getModelFrom_Setting().get(0);
        assertEquals("1|9876", setting.getActivePass() + "|" + setting.getPasswordApp());

        // Shows that the saved setting is read at start: after 8 seconds the splash opens
        // LoginActivity, and the saved password 9876 gets through to the device list.
        StartsplashscreenActivity splash = start(StartsplashscreenActivity.class);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        LoginActivity login = next(splash, LoginActivity.class);
        type(login, R.id.RamzVorod_ETX, "9876");
        press(login, R.id.login_BTN);
        next(login, SelectActivity.class);

        // Turning the switch off unchecks it and stores "0" as the active flag.
        press(more, R.id.faalPass_TGB);
        assertTrue(!((ToggleButton) more.findViewById(R.id.faalPass_TGB)).isChecked());
        assertEquals("0", new DBHandler(app(), "Setting.DB", null, 1).getModelFrom_Setting().get(0).getActivePass());
    }
}
