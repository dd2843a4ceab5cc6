/*
 * Robolectric tests drive the control panel and settings screens through the User helpers. They
 * check three results: the message returned by confirmSms(), the toast shown, and what is stored
 * in Devic.DB and in Global. Each test starts from the device that openedDevice() leaves open,
 * whose number 09120000001 and password 1234 appear in every expected message as "<number>
 * *<password>*<code>", sometimes followed by "*<argument>". Screens started by a button are
 * fetched with next(), and dialogs are answered with answer() before results are read, so the
 * assertions follow the order in which the app reacts.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.aseifi.z7_gsmmulti.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The control panel, its settings screen, password change, charge, about and help
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTest {

    /**
     * Reads the open device's row back from Devic.DB through a fresh handler, so assertions see
     * what was persisted and not what a screen holds. get(0) throws if no row matches
     * Global.mahal.
     */
    private static MultiModel saved() {
        return new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch(Global.mahal).get(0);
    }

    /**
     * Opens settings from the panel's settings button and returns the screen that press started.
     */
    private static SettingActivity settings(MainActivity panel) {
        press(panel, R.id.setting_BTN);
        return next(panel, SettingActivity.class);
    }

    @Test
    public void everyCommandOfTheControlPanelIsSentBySms() {
        MainActivity panel = openedDevice();
        int[] touched = {R.id.lock_BTN, R.id.unlock_BTN, R.id.stay_BTB, R.id.tavaghofHoshdar_BTB};
        // Codes pair with the buttons by index, for example lock_BTN with "01" and
        // tavaghofHoshdar_BTN with "00"; these first four are driven with touch(), the rest with
        // press().
        String[] touchCodes = {"01", "02", "03", "00"};
        for (int i = 0; i < touched.length; i++) {
            touch(panel, touched[i]);
            assertEquals("09120000001 *1234*" + touchCodes[i], confirmSms());
        }
        int[] pressed = {R.id.homeSecurityStatus_BTN, R.id.barasiSharzh_BTN, R.id.rele_ON_1_BTN, R.id.rele_OFF_1_BTN};
        String[] pressCodes = {"07", "91", "31", "30"};
        for (int i = 0; i < pressed.length; i++) {
            press(panel, pressed[i]);
            assertEquals("09120000001 *1234*" + pressCodes[i], confirmSms());
        }
        // Checks only the toast left after the last send.
        assertEquals("پیام ارسال شد!", toast());
    }

    @Test
    public void aCommandIsSentOnlyWhenConfirmedAndNeedsASimNumber() {
        MainActivity panel = openedDevice();
        touch(panel, R.id.lock_BTN);
        // Clears the record of the last send so that the null check reflects only the cancelled
        // dialog.
        smsManager().clearLastSentTextMessageParams();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(smsManager().getLastSentTextMessageParams());

        SettingActivity settings = settings(panel);
        // Empties the stored number; the new panel reached through the back button then answers
        // both a touched and a pressed command with NO_SIM instead of sending.
        press(settings, R.id.closeSim_BTN);
        press(settings, R.id.backSetting_BTN);
        panel = next(settings, MainActivity.class);
        touch(panel, R.id.lock_BTN);
        assertEquals(NO_SIM, toast());
        press(panel, R.id.barasiSharzh_BTN);
        assertEquals(NO_SIM, toast());
    }

    @Test
    public void settingsSaveSimAndPasswordAsTypedAndOpenEachScreen() {
        SettingActivity settings = settings(openedDevice());
        assertEquals("09120000001", text(settings, R.id.shomaresimkart_ETX));
        // Typing alone saves: with no save button pressed, the new number and password are already
        // in Devic.DB and in Global.
        type(settings, R.id.shomaresimkart_ETX, "09350000000");
        type(settings, R.id.etxtPass_ETX, "4321");
        assertEquals("09350000000|4321", saved().getShomareSim() + "|" + saved().getRamzDastgah());
        assertEquals("09350000000|4321", Global.phone + "|" + Global.ramzDastgah);

        // Buttons and screens pair by index. The last pair returns to the panel, after which the
        // settings screen is finishing.
        int[] buttons = {R.id.remote_BTN, R.id.Zone_BTN, R.id.WirelessZone_BTN, R.id.permision_BTN, R.id.sharzh_BTN,
                R.id.help_BTN, R.id.abouit_BTN, R.id.taghirramz_BTN, R.id.MoreSetting_BTN, R.id.statuseZone_BTN, R.id.backSetting_BTN};
        Class<?>[] screens = {RemoteActivity.class, ZoneActivity.class, ZoneeirelessActivity.class, PermitionActivity.class, SharzhActivity.class,
                HelpActivity.class, AboutActivity.class, ChangepassActivity.class, MoresettingActivity.class, ZonestatusActivity.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            press(settings, buttons[i]);
            next(settings, screens[i].asSubclass(Activity.class));
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changingTheDevicePasswordSendsItAndSavesIt() {
        ChangepassActivity change = fromSettings(R.id.taghirramz_BTN, ChangepassActivity.class);
        type(change, R.id.afterPaa_EDT, "5678");
        type(change, R.id.confirmAfterPaa_EDT, "5678");
        press(change, R.id.changePass_BTN);
        // Cancelling the confirmation leaves the password at 1234 in both the database and Global.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1234|1234", saved().getRamzDastgah() + "|" + Global.ramzDastgah);
        press(change, R.id.changePass_BTN);
        // The new password goes out after code 88, while the prefix still uses the old 1234.
        assertEquals("09120000001 *1234*88*5678", confirmSms());
        assertTrue(change.isFinishing());
        // After the send, the database, Global and the settings screen's static Password field all
        // hold 5678.
        assertEquals("5678|5678|5678", saved().getRamzDastgah() + "|" + Global.ramzDastgah + "|" + SettingActivity.Password.getText());
    }

    @Test
    public void passwordChangeRefusesEmptyShortMismatchedAndUnchanged() {
        ChangepassActivity change = fromSettings(R.id.taghirramz_BTN, ChangepassActivity.class);
        // Each case gives a new value, its repeat and the expected toast, in this order: empty,
        // three digits, mismatched repeat, and the same as the current password. The final check
        // shows that none of them saved anything.
        String[][] cases = {{"", "", "لطفاً رمز جدید را وارد نمایید!"}, {"567", "567", "رمز جدید باید 4 رقمی باشد!"},
                {"5678", "5679", "رمز جدید با تکرار آن متفاوت است!"}, {"1234", "1234", "رمز جدید با رمز قبلی یکسان است!"}};
        for (String[] c : cases) {
            type(change, R.id.afterPaa_EDT, c[0]);
            type(change, R.id.confirmAfterPaa_EDT, c[1]);
            press(change, R.id.changePass_BTN);
            assertEquals(c[2], toast());
        }
        assertEquals("1234", saved().getRamzDastgah());
    }

    @Test
    public void chargeSendsTheFormulaAndKeepsTheControlFormula() {
        SharzhActivity charge = fromSettings(R.id.sharzh_BTN, SharzhActivity.class);
        // The charge formula goes out after code 93 and is not stored; the control formula goes
        // out after code 92 and is stored in Devic.DB and Global.
        type(charge, R.id.formolVaRamz_ETX, "*140*#1234");
        press(charge, R.id.formolVaRamzSharzh_BTN);
        assertEquals("09120000001 *1234*93*140*#1234", confirmSms());

        type(charge, R.id.formolControlSharzh_ETX, "*141*1#");
        press(charge, R.id.formolControlSharzh_BTN);
        assertEquals("09120000001 *1234*92*141*1#", confirmSms());
        assertEquals("*141*1#|*141*1#", saved().getFormoulSharge() + "|" + Global.formoulSharge);
    }

    @Test
    public void emptyControlFormulaAsksThenSendsTheRemovalAndClearsIt() {
        SharzhActivity charge = fromSettings(R.id.sharzh_BTN, SharzhActivity.class);
        // Pressing with an empty formula only raises a toast, and no message is sent.
        press(charge, R.id.formolVaRamzSharzh_BTN);
        assertEquals("لطفاً فرمول و رمز شارژ را وارد نمایید!", toast());
        type(charge, R.id.formolControlSharzh_ETX, "*141*1#");
        press(charge, R.id.formolControlSharzh_BTN);
        // Consumes the send so that the stored formula is "*141*1#" before removal is tried.
        confirmSms();

        type(charge, R.id.formolControlSharzh_ETX, "");
        press(charge, R.id.formolControlSharzh_BTN);
        // With the control field empty a dialog is raised first; cancelling it keeps the stored
        // formula.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("*141*1#", saved().getFormoulSharge());
        press(charge, R.id.formolControlSharzh_BTN);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Confirming sends the bare code 92 and then stores "" in both the database and Global.
        assertEquals("09120000001 *1234*92", confirmSms());
        assertEquals("|", saved().getFormoulSharge() + "|" + Global.formoulSharge);
    }

    @Test
    public void aboutShowsTheInstallerAndHelpItsLines() {
        SelectActivity list = start(SelectActivity.class);
        // Builds the device by hand rather than with openedDevice() so the installer name and
        // phone can be typed before continuing.
        NewSelectActivity form = newDeviceForm(list, "خانه", "09120000001", "1234");
        type(form, R.id.nameNasab_ETX, "رضایی");
        type(form, R.id.telNasab_ETX, "02188888888");
        press(form, R.id.continio_BTN);
        pick(SelectActivity.Device_LST, 0);
        SettingActivity settings = settings(next(list, MainActivity.class));
        press(settings, R.id.abouit_BTN);
        // The About text starts with two newlines before the installer lines.
        assertEquals("\n\nنام نصاب: رضایی\nتلفن نصاب: 02188888888", text(next(settings, AboutActivity.class), R.id.nasab_TXT));
        press(settings, R.id.help_BTN);
        HelpActivity help = next(settings, HelpActivity.class);
        // Only the first and twentieth Help lines are checked, and only for being non-empty.
        assertTrue(text(help, R.id.txt_1).length() > 0 && text(help, R.id.txt_20).length() > 0);
    }
}
