/*
 * Robolectric tests cover the settings screens that name parts of a device and send those names by
 * SMS: memory slots, remotes, wired zones, wireless zones and zone on/off. Each name test types
 * into fields in order and checks that the codes count up from a base, for example remotes 50 to
 * 59, zones 41 to 47 and wireless zones 60 to 69. Each test then reads the stored names back from
 * that screen's own database. The memory test reads the screen's static switches, so it can only
 * run after fromSettings() has created the screen.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.example.aseifi.z7_gsmmulti.User.*;
import static org.junit.Assert.assertEquals;

// Memory slots, remote names, zone names, wireless zone names and zone on/off
@RunWith(RobolectricTestRunner.class)
public class DeviceNamesTest {

    // types a name into each field and presses its button: each goes out with its own code, counted up
    private static void sendNames(Activity screen, int[] names, int[] buttons, int firstCode, String name) {
        for (int i = 0; i < names.length; i++) {
            type(screen, names[i], name + (i + 1));
            press(screen, buttons[i]);
            // For example, with a base of 50 the first remote sends "09120000001 *1234*50*ریموت1"
            // and the tenth sends code 59.
            assertEquals("09120000001 *1234*" + (firstCode + i) + "*" + name + (i + 1), confirmSms());
        }
    }

    /**
     * Reads the "خانه" row from Devic.DB, the device that fromSettings() opens in these tests.
     */
    private static MultiModel device() {
        return new DBHandler(app(), "Devic.DB", null, 1).getModelFrom_Device_withsearch("خانه").get(0);
    }

    /**
     * Gives one token per slot, "C" or "-" followed by "R" or "-", joined by spaces; trim drops
     * the space after the last slot.
     */
    private static String switches() {
        StringBuilder on = new StringBuilder();
        for (Switch[] slot : slots())
            on.append(slot[0].isChecked() ? "C" : "-").append(slot[1].isChecked() ? "R" : "-").append(" ");
        return on.toString().trim();
    }

    /**
     * Collects the static switch fields of PermitionActivity as slot 1 to 10, with the C switch at
     * index 0 and R at index 1. They are read only after the screen has set them.
     */
    private static Switch[][] slots() {
        return new Switch[][]{{PermitionActivity.hafeze_C_1_SW, PermitionActivity.hafeze_R_1_SW}, {PermitionActivity.hafeze_C_2_SW, PermitionActivity.hafeze_R_2_SW},
                {PermitionActivity.hafeze_C_3_SW, PermitionActivity.hafeze_R_3_SW}, {PermitionActivity.hafeze_C_4_SW, PermitionActivity.hafeze_R_4_SW},
                {PermitionActivity.hafeze_C_5_SW, PermitionActivity.hafeze_R_5_SW}, {PermitionActivity.hafeze_C_6_SW, PermitionActivity.hafeze_R_6_SW},
                {PermitionActivity.hafeze_C_7_SW, PermitionActivity.hafeze_R_7_SW}, {PermitionActivity.hafeze_C_8_SW, PermitionActivity.hafeze_R_8_SW},
                {PermitionActivity.hafeze_C_9_SW, PermitionActivity.hafeze_R_9_SW}, {PermitionActivity.hafeze_C_10_SW, PermitionActivity.hafeze_R_10_SW}};
    }

    @Test
    public void memorySlotsShowTheDevicesPermissionsAndSendTheSwitches() {
        PermitionActivity memory = fromSettings(R.id.permision_BTN, PermitionActivity.class);
        // Matches the stored "3200000000": 3 shows as CR, 2 as -R and 0 as --.
        assertEquals("CR -R -- -- -- -- -- -- -- --", switches());
        Switch[][] slots = slots();
        slots[0][1].setChecked(false);
        slots[2][0].setChecked(true);
        slots[9][0].setChecked(true);
        slots[9][1].setChecked(true);
        press(memory, R.id.hafezeh_BTN);
        // The switches now give slot digits 1, 2, 1, six zeros and 3. That string goes out after
        // code 98 and is stored as the new permission value.
        assertEquals("09120000001 *1234*98*1210000003", confirmSms());
        assertEquals("1210000003", device().getPermision());
        press(memory, R.id.estalamHafezeh_BTN);
        // Querying the memory slots sends code 99 with no argument.
        assertEquals("09120000001 *1234*99", confirmSms());
    }

    @Test
    public void remoteNamesAreSavedAndSent() {
        RemoteActivity remotes = fromSettings(R.id.remote_BTN, RemoteActivity.class);
        int[] names = {R.id.nameRemot1_TXT, R.id.nameRemot2_TXT, R.id.nameRemot3_TXT, R.id.nameRemot4_TXT, R.id.nameRemot5_TXT,
                R.id.nameRemot6_TXT, R.id.nameRemot7_TXT, R.id.nameRemot8_TXT, R.id.nameRemot9_TXT, R.id.nameRemot10_TXT};
        int[] buttons = {R.id.remot1_BTN, R.id.remot2_BTN, R.id.remot3_BTN, R.id.remot4_BTN, R.id.remot5_BTN,
                R.id.remot6_BTN, R.id.remot7_BTN, R.id.remot8_BTN, R.id.remot9_BTN, R.id.remot10_BTN};
        sendNames(remotes, names, buttons, 50, "ریموت");
        MultiModel saved = new DBHandler(app(), "Remot.DB", null, 1).getModelFrom_Remote_withsearch("خانه").get(0);
        assertEquals("ریموت1|ریموت5|ریموت10", saved.getRemote1() + "|" + saved.getRemote5() + "|" + saved.getRemote10());
        press(remotes, R.id.estalamNameRemote_BTN);
        assertEquals("09120000001 *1234*04", confirmSms());
    }

    @Test
    public void zoneNamesAreSavedAndSent() {
        ZoneActivity zones = fromSettings(R.id.Zone_BTN, ZoneActivity.class);
        int[] names = {R.id.nameZONEWIRELESS_1_TXT, R.id.nameZONEWIRELESS_2_TXT, R.id.nameZONEWIRELESS_3_TXT, R.id.nameZONEWIRELESS_4_TXT,
                R.id.nameZONEWIRELESSFire_EXT, R.id.nameZONEWIRELESS_6_TXT, R.id.nameZONEWIRELESS_7_TXT};
        int[] buttons = {R.id.ZONEWIRELESS_1_BTN, R.id.ZONEWIRELESS_2_BTN, R.id.ZONEWIRELESS_3_BTN, R.id.ZONEWIRELESS_4_BTN,
                R.id.ZONEWIRELESSFIRE_BTN, R.id.ZONEWIRELESS_6_BTN, R.id.ZONEWIRELESS_7_BTN};
        // The fifth field is the fire field, but it keeps its place in the sequence, so it is sent
        // with code 45.
        sendNames(zones, names, buttons, 41, "زون");
        MultiModel saved = new DBHandler(app(), "Zone.DB", null, 1).getModelFrom_Zone_withsearch("خانه").get(0);
        assertEquals("زون1|زون5|زون7", saved.getZone1() + "|" + saved.getZone5() + "|" + saved.getZone7());
        press(zones, R.id.estalamNameZonewireless_BTN);
        assertEquals("09120000001 *1234*05", confirmSms());
    }

    @Test
    public void wirelessZoneNamesAreSavedAndSent() {
        ZoneeirelessActivity zones = fromSettings(R.id.WirelessZone_BTN, ZoneeirelessActivity.class);
        int[] names = {R.id.nameZONE_1_TXT, R.id.nameZONE_2_TXT, R.id.nameZONE_3_TXT, R.id.nameZONE_4_TXT, R.id.nameZONE_5_TXT,
                R.id.nameZONE_6_TXT, R.id.nameZONE_7_TXT, R.id.nameZONE_8_TXT, R.id.nameZONE_9_TXT, R.id.nameZONE_10_TXT};
        int[] buttons = {R.id.ZONE_1_BTN, R.id.ZONE_2_BTN, R.id.ZONE_3_BTN, R.id.ZONE_4_BTN, R.id.ZONE_5_BTN,
                R.id.ZONE_6_BTN, R.id.ZONE_7_BTN, R.id.ZONE_8_BTN, R.id.ZONE_9_BTN, R.id.ZONE_10_BTN};
        sendNames(zones, names, buttons, 60, "بی سیم");
        MultiModel saved = new DBHandler(app(), "WirelessZone.DB", null, 1).getModelFrom_WirelessZone_withsearch("خانه").get(0);
        assertEquals("بی سیم1|بی سیم5|بی سیم10", saved.getWirelessZone1() + "|" + saved.getWirelessZone5() + "|" + saved.getWirelessZone10());
        press(zones, R.id.estalamNameZone_BTN);
        assertEquals("09120000001 *1234*06", confirmSms());
    }

    @Test
    public void zoneIsSwitchedOnAndOffOnceOneIsPicked() {
        ZonestatusActivity status = fromSettings(R.id.statuseZone_BTN, ZonestatusActivity.class);
        press(status, R.id.enable_BTN);
        assertEquals("لطفاً زون مورد نظر را انتخاب نماید!", toast());
        ((Spinner) status.findViewById(R.id.zoneName_SPI)).setSelection(3);
        idle();
        press(status, R.id.enable_BTN);
        // With position 3 selected, enable sends 23 and disable sends 13.
        assertEquals("09120000001 *1234*23", confirmSms());
        press(status, R.id.disable_BTN);
        assertEquals("09120000001 *1234*13", confirmSms());
    }
}
