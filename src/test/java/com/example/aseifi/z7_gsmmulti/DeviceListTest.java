/*
 * Robolectric tests exercise the device list through the User helpers, reading rows from
 * SelectActivity.Device_LST and from SearchActivity.Search_LIS. Adding, editing and deleting are
 * checked in two places: on screen, through row names and the total label, and in storage, by
 * counting matching rows in each of the five per-device databases with a fresh DBHandler. Opening
 * a device is checked through the static Global fields, and switching devices from a screen banner
 * goes through a SearchActivity whose "flag" extra names the screen it came from. Commands sent
 * after a switch prove that the new device's number and password are used.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.example.aseifi.z7_gsmmulti.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// The device list: show, search, add, edit, delete, open, and switch device from a screen's banner
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    /**
     * Joins the shown name of each row with a trailing ";", so two rows give "خانه;مغازه;" and an
     * empty list gives "".
     */
    private static String names(List<View> rows) {
        StringBuilder names = new StringBuilder();
        for (View row : rows)
            names.append(rowName(row)).append(";");
        return names.toString();
    }

    /**
     * Counts the rows for a name by choosing each database's own query. Relay.DB uses
     * getModelFrom_Relay, and any other file name falls through to the Devic.DB device query.
     */
    private static int rowsIn(String database, String name) {
        DBHandler db = new DBHandler(app(), database, null, 1);
        switch (database) {
            case "Remot.DB": return db.getModelFrom_Remote_withsearch(name).size();
            case "WirelessZone.DB": return db.getModelFrom_WirelessZone_withsearch(name).size();
            case "Zone.DB": return db.getModelFrom_Zone_withsearch(name).size();
            case "Relay.DB": return db.getModelFrom_Relay(name).size();
            default: return db.getModelFrom_Device_withsearch(name).size();
        }
    }

    /**
     * The five databases in which adding a device creates one row, editing renames it and deleting
     * removes it.
     */
    private static final String[] DEVICE_DATABASES = {"Devic.DB", "Remot.DB", "WirelessZone.DB", "Zone.DB", "Relay.DB"};

    @Test
    public void listShowsTheSavedDevicesAndSearchFiltersThem() {
        SelectActivity list = start(SelectActivity.class);
        // With nothing stored, the total label reads 0 and the empty label carries a "none
        // registered" message.
        assertEquals("تعداد کل: 0", text(list, R.id.totalDevice_TXT));
        assertEquals("\n\n\nدستگاهی ثبت نشده است!", text(list, R.id.noDevice_TXT));

        addDevice(list, "خانه", "09120000001", "1234");
        addDevice(list, "مغازه", "09120000002", "1234");
        assertEquals("تعداد کل: 2", text(list, R.id.totalDevice_TXT));
        assertEquals("خانه;مغازه;", names(rows(SelectActivity.Device_LST)));
        assertEquals("", text(list, R.id.noDevice_TXT));

        // Matching is by substring: "غازه" finds "مغازه" and the total drops to 1.
        type(list, R.id.search_ETX, "غازه");
        assertEquals("تعداد کل: 1", text(list, R.id.totalDevice_TXT));
        assertEquals("مغازه;", names(rows(SelectActivity.Device_LST)));
        // A search with no match shows a different message from the empty list, and clearing the
        // search brings back both rows.
        type(list, R.id.search_ETX, "ویلا");
        assertEquals("\n\n\nدستگاهی پیدا نشد!", text(list, R.id.noDevice_TXT));
        assertEquals("", names(rows(SelectActivity.Device_LST)));
        type(list, R.id.search_ETX, "");
        assertEquals("خانه;مغازه;", names(rows(SelectActivity.Device_LST)));
    }

    @Test
    public void backAsksBeforeLeavingTheApp() {
        SelectActivity list = start(SelectActivity.class);
        // Back raises a dialog; cancelling keeps the list open, and confirming finishes it.
        list.onBackPressed();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(!list.isFinishing());
        list.onBackPressed();
        assertEquals("آیا مایل به خروج از برنامه هستید؟", shadowOf(dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(list.isFinishing());
    }

    @Test
    public void addedDeviceIsSavedInEveryDatabaseAndListed() {
        SelectActivity list = start(SelectActivity.class);
        NewSelectActivity form = newDeviceForm(list, "خانه", "09120000001", "1234");
        type(form, R.id.formolControl_EXT, "*141*");
        type(form, R.id.nameNasab_ETX, "رضایی");
        type(form, R.id.telNasab_ETX, "02188888888");
        ((Switch) form.findViewById(R.id.Pishnamayesh_SIW)).setChecked(true);
        press(form, R.id.continio_BTN);

        assertEquals("دستگاه جدید با موفقیعت ثبت شد", toast());
        assertTrue(form.isFinishing());
        assertEquals("خانه;", names(rows(SelectActivity.Device_LST)));
        MultiModel saved = new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("خانه").get(0);
        // A new device gets the permission string "3200000000" without any input for it.
        assertEquals("09120000001|1234|*141*|3200000000|1|رضایی|02188888888", saved.getShomareSim() + "|" + saved.getRamzDastgah() + "|"
                + saved.getFormoulSharge() + "|" + saved.getPermision() + "|" + saved.getPishnamayesh() + "|" + saved.getNasabName() + "|" + saved.getNasabTell());
        for (String database : DEVICE_DATABASES)
            assertEquals(database, 1, rowsIn(database, "خانه"));
        // The priority query returns nothing for a new device, while Setting.DB holds "0" for the
        // activation value.
        assertEquals(0, new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Priority_with_search("خانه").size());
        assertEquals("0", new DBHandler(app(), "Setting.DB", null, 1).getModelFrom_Setting().get(0).getActivePass());
    }

    @Test
    public void addRefusesMissingFieldsAShortPasswordAndANameAlreadyListed() {
        SelectActivity list = start(SelectActivity.class);
        addDevice(list, "خانه", "09120000001", "1234");

        // Checks run in this order: missing fields, then a password that is not four digits, then
        // a name already listed. Each refusal leaves the form open and the list unchanged.
        NewSelectActivity form = newDeviceForm(list, "ویلا", "", "1234");
        press(form, R.id.continio_BTN);
        assertEquals("لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", toast());
        type(form, R.id.shomaresim_EXT, "09120000002");
        type(form, R.id.ramzDastgah_EXT, "123");
        press(form, R.id.continio_BTN);
        assertEquals("رمز دستگاه 4 رقمی می باشد!", toast());
        type(form, R.id.mahalNasb_EXT, "خانه");
        type(form, R.id.ramzDastgah_EXT, "1234");
        press(form, R.id.continio_BTN);
        assertEquals("این دستگاه قبلاً ثبت شده است", toast());
        assertTrue(!form.isFinishing());
        assertEquals("خانه;", names(rows(SelectActivity.Device_LST)));
    }

    @Test
    public void editLoadsTheDeviceAndSavesItUnderItsNewName() {
        SelectActivity list = start(SelectActivity.class);
        addDevice(list, "خانه", "09120000001", "1234");
        rows(SelectActivity.Device_LST).get(0).findViewById(R.id.edit_BTN).performClick();
        EditActivity edit = next(list, EditActivity.class);
        assertEquals("خانه", text(edit, R.id.mahalNasb_EXT));
        assertEquals("09120000001", text(edit, R.id.shomaresim_EXT));
        assertEquals("1234", text(edit, R.id.ramzDastgah_EXT));

        // Renaming moves the device in every database: no row is left under the old name in
        // Devic.DB, and each of the five databases holds exactly one row under the new name.
        type(edit, R.id.mahalNasb_EXT, "ویلا");
        type(edit, R.id.shomaresim_EXT, "09120000009");
        press(edit, R.id.Save_EDIT_BTN);
        assertTrue(edit.isFinishing());
        assertEquals("ویلا;", names(rows(SelectActivity.Device_LST)));
        assertEquals("09120000009", new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("ویلا").get(0).getShomareSim());
        assertEquals(0, rowsIn("Devic.DB", "خانه"));
        for (String database : DEVICE_DATABASES)
            assertEquals(database, 1, rowsIn(database, "ویلا"));
    }

    @Test
    public void deleteAsksThenRemovesTheDeviceFromEveryDatabase() {
        SelectActivity list = start(SelectActivity.class);
        addDevice(list, "خانه", "09120000001", "1234");
        addDevice(list, "مغازه", "09120000002", "1234");
        rows(SelectActivity.Device_LST).get(0).findViewById(R.id.delete_BTN).performClick();
        // The delete dialog quotes the device name; cancelling keeps both rows.
        assertEquals("آیا از حذف دستگاه 'خانه' مطمعن هستید؟", shadowOf(dialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("خانه;مغازه;", names(rows(SelectActivity.Device_LST)));

        rows(SelectActivity.Device_LST).get(0).findViewById(R.id.delete_BTN).performClick();
        // Confirming removes only the first device from all five databases; the other keeps one
        // row in each.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("مغازه;", names(rows(SelectActivity.Device_LST)));
        assertEquals("تعداد کل: 1", text(list, R.id.totalDevice_TXT));
        for (String database : DEVICE_DATABASES) {
            assertEquals(database, 0, rowsIn(database, "خانه"));
            assertEquals(database, 1, rowsIn(database, "مغازه"));
        }
    }

    /**
     * The two devices get different passwords so that tests can tell which device's values are
     * active.
     */
    private static SelectActivity twoDevices() {
        SelectActivity list = start(SelectActivity.class);
        addDevice(list, "خانه", "09120000001", "1234");
        addDevice(list, "مغازه", "09120000002", "5678");
        return list;
    }

    @Test
    public void openingADeviceHoldsItInGlobalAndShowsItsControlPanel() {
        SelectActivity list = twoDevices();
        pick(SelectActivity.Device_LST, 1);
        MainActivity panel = next(list, MainActivity.class);
        // Picking row 1 loads the second device into Global; the control formula is "" and pish is
        // "0" because the add form left them unset.
        assertEquals("مغازه|09120000002|5678||0", Global.mahal + "|" + Global.phone + "|" + Global.ramzDastgah + "|" + Global.formoulSharge + "|" + Global.pish);
        assertEquals("مغازه", text(panel, R.id.baner_main));
    }

    /**
     * Presses the banner, checks the "flag" extra the search screen received ("1" from the panel,
     * "5" from settings) and returns that screen.
     */
    private SearchActivity searchFrom(android.app.Activity screen, int banner, String flag) {
        press(screen, banner);
        SearchActivity search = next(screen, SearchActivity.class);
        assertEquals(flag, search.getIntent().getStringExtra("flag"));
        return search;
    }

    @Test
    public void switchingDeviceFromTheControlPanelBanner() {
        SelectActivity list = twoDevices();
        pick(SelectActivity.Device_LST, 0);
        MainActivity panel = next(list, MainActivity.class);

        SearchActivity search = searchFrom(panel, R.id.baner_main, "1");
        assertEquals("خانه;مغازه;", names(rows(search.Search_LIS)));
        type(search, R.id.search_Search_ETX, "ویلا");
        // The search screen's no-match text has two leading newlines, one fewer than the list's.
        assertEquals("\n\nدستگاهی پیدا نشد!", text(search, R.id.noDevice_TXT));
        type(search, R.id.search_Search_ETX, "مغ");
        assertEquals("مغازه;", names(rows(search.Search_LIS)));
        // Picking a result finishes the search screen and updates the panel's banner and Global.
        // The next lock command then goes to the second device with its own password.
        pick(search.Search_LIS, 0);
        assertTrue(search.isFinishing());
        assertEquals("مغازه", text(panel, R.id.baner_main));
        assertEquals("مغازه|09120000002|5678", Global.mahal + "|" + Global.phone + "|" + Global.ramzDastgah);
        touch(panel, R.id.lock_BTN);
        assertEquals("09120000002 *5678*01", confirmSms());
    }

    @Test
    public void switchingDeviceFromTheSettingsBanner() {
        SelectActivity list = twoDevices();
        pick(SelectActivity.Device_LST, 0);
        MainActivity panel = next(list, MainActivity.class);
        press(panel, R.id.setting_BTN);
        SettingActivity settings = next(panel, SettingActivity.class);
        SearchActivity search = searchFrom(settings, R.id.banerSetting_TXT, "5");
        pick(search.Search_LIS, 1);
        assertEquals("مغازه", text(settings, R.id.banerSetting_TXT));
        assertEquals("09120000002", text(settings, R.id.shomaresimkart_ETX));
        assertEquals("5678", text(settings, R.id.etxtPass_ETX));
        // Switching only changes what settings shows; the first device's stored password is still
        // 1234.
        assertEquals("1234", new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("خانه").get(0).getRamzDastgah());
    }
}
