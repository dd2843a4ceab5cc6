/*
 * Holds one set of string values as rows pass between the app's database handler and its screens.
 * It has no logic, only private fields with accessors, and it checks nothing, so any string is
 * accepted and a field the caller never set stays null. The one type serves several databases: the
 * tests read device settings from Devic.DB rows, remote names from Remot.DB, zone names from
 * Zone.DB, wireless zone names from WirelessZone.DB and the activation value from Setting.DB. A
 * caller must therefore know which database filled an instance before trusting a field.
 */
package com.example.aseifi.z7_gsmmulti;

// One row of the app's databases, as DBHandler fills it
public class MultiModel {

    /**
     * Device name typed as the install place, for example "خانه". The tests look up rows in every
     * database by this value, and Global.mahal carries it for the device that is open.
     */
    private String mahalNasb;
    /**
     * Number that every command goes to. It heads the captured message, as in "09120000001
     * *1234*01". Once it is cleared, the control panel refuses to send.
     */
    private String shomareSim;
    /**
     * Four-digit device password, placed between asterisks after the number in each command. A
     * password change sends the new value while the prefix still carries this old one, and the
     * field is only overwritten after that send.
     */
    private String ramzDastgah;
    /**
     * Control formula, for example "*141*1#". Confirming an empty one stores "" rather than null.
     */
    private String formoulSharge;
    /**
     * Ten digits, one per memory slot in slot order; each digit adds 1 when the slot's C switch is
     * on and 2 when its R switch is on. A new device gets "3200000000", so slot 1 shows C and R
     * and slot 2 shows R only. Leaving slot 1 at C, slot 2 at R, slot 3 at C and slot 10 at C and
     * R gives 1, 2, 1, six zeros and 3, which is "1210000003".
     */
    private String permision;
    private String textMessage;
    /**
     * Set to "1" when the switch on the new-device form is on; Global.pish reads "0" for a device
     * added without touching it.
     */
    private String pishnamayesh;
    private String nasabName;
    /**
     * Phone typed on the new-device form beside nasabName; the About screen shows both after two
     * leading newlines.
     */
    private String nasabTell;
    /**
     * Read from the Setting.DB row, where it is "0" after a device has been added.
     */
    private String activePass;
    private String passwordApp;
    private String nameRelay;
    private String timeRelay;
    /**
     * Remote names 1 to 10. Each is stored in the device's Remot.DB row when its name is sent.
     */
    private String remote1;
    private String remote2;
    private String remote3;
    private String remote4;
    private String remote5;
    private String remote6;
    private String remote7;
    private String remote8;
    private String remote9;
    private String remote10;
    /**
     * Wireless zone names 1 to 10, stored in the device's WirelessZone.DB row when each is sent.
     */
    private String wirelessZone1;
    private String wirelessZone2;
    private String wirelessZone3;
    private String wirelessZone4;
    private String wirelessZone5;
    private String wirelessZone6;
    private String wirelessZone7;
    private String wirelessZone8;
    private String wirelessZone9;
    private String wirelessZone10;
    /**
     * Zone names 1 to 7, stored in the device's Zone.DB row; zone5 is filled from the zone
     * screen's fire field.
     */
    private String zone1;
    private String zone2;
    private String zone3;
    private String zone4;
    private String zone5;
    private String zone6;
    private String zone7;
    private String flag;

    public String getMahalNasb() {
        return mahalNasb;
    }

    public void setMahalNasb(String mahalNasb) {
        this.mahalNasb = mahalNasb;
    }

    public String getShomareSim() {
        return shomareSim;
    }

    public void setShomareSim(String shomareSim) {
        this.shomareSim = shomareSim;
    }

    public String getRamzDastgah() {
        return ramzDastgah;
    }

    public void setRamzDastgah(String ramzDastgah) {
        this.ramzDastgah = ramzDastgah;
    }

    public String getFormoulSharge() {
        return formoulSharge;
    }

    public void setFormoulSharge(String formoulSharge) {
        this.formoulSharge = formoulSharge;
    }

    public String getPermision() {
        return permision;
    }

    public void setPermision(String permision) {
        this.permision = permision;
    }

    public String getTextMessage() {
        return textMessage;
    }

    public void setTextMessage(String textMessage) {
        this.textMessage = textMessage;
    }

    public String getPishnamayesh() {
        return pishnamayesh;
    }

    public void setPishnamayesh(String pishnamayesh) {
        this.pishnamayesh = pishnamayesh;
    }

    public String getNasabName() {
        return nasabName;
    }

    public void setNasabName(String nasabName) {
        this.nasabName = nasabName;
    }

    public String getNasabTell() {
        return nasabTell;
    }

    public void setNasabTell(String nasabTell) {
        this.nasabTell = nasabTell;
    }

    public String getActivePass() {
        return activePass;
    }

    public void setActivePass(String activePass) {
        this.activePass = activePass;
    }

    public String getPasswordApp() {
        return passwordApp;
    }

    public void setPasswordApp(String passwordApp) {
        this.passwordApp = passwordApp;
    }

    public String getNameRelay() {
        return nameRelay;
    }

    public void setNameRelay(String nameRelay) {
        this.nameRelay = nameRelay;
    }

    public String getTimeRelay() {
        return timeRelay;
    }

    public void setTimeRelay(String timeRelay) {
        this.timeRelay = timeRelay;
    }

    public String getRemote1() {
        return remote1;
    }

    public void setRemote1(String remote1) {
        this.remote1 = remote1;
    }

    public String getRemote2() {
        return remote2;
    }

    public void setRemote2(String remote2) {
        this.remote2 = remote2;
    }

    public String getRemote3() {
        return remote3;
    }

    public void setRemote3(String remote3) {
        this.remote3 = remote3;
    }

    public String getRemote4() {
        return remote4;
    }

    public void setRemote4(String remote4) {
        this.remote4 = remote4;
    }

    public String getRemote5() {
        return remote5;
    }

    public void setRemote5(String remote5) {
        this.remote5 = remote5;
    }

    public String getRemote6() {
        return remote6;
    }

    public void setRemote6(String remote6) {
        this.remote6 = remote6;
    }

    public String getRemote7() {
        return remote7;
    }

    public void setRemote7(String remote7) {
        this.remote7 = remote7;
    }

    public String getRemote8() {
        return remote8;
    }

    public void setRemote8(String remote8) {
        this.remote8 = remote8;
    }

    public String getRemote9() {
        return remote9;
    }

    public void setRemote9(String remote9) {
        this.remote9 = remote9;
    }

    public String getRemote10() {
        return remote10;
    }

    public void setRemote10(String remote10) {
        this.remote10 = remote10;
    }

    public String getWirelessZone1() {
        return wirelessZone1;
    }

    public void setWirelessZone1(String wirelessZone1) {
        this.wirelessZone1 = wirelessZone1;
    }

    public String getWirelessZone2() {
        return wirelessZone2;
    }

    public void setWirelessZone2(String wirelessZone2) {
        this.wirelessZone2 = wirelessZone2;
    }

    public String getWirelessZone3() {
        return wirelessZone3;
    }

    public void setWirelessZone3(String wirelessZone3) {
        this.wirelessZone3 = wirelessZone3;
    }

    public String getWirelessZone4() {
        return wirelessZone4;
    }

    public void setWirelessZone4(String wirelessZone4) {
        this.wirelessZone4 = wirelessZone4;
    }

    public String getWirelessZone5() {
        return wirelessZone5;
    }

    public void setWirelessZone5(String wirelessZone5) {
        this.wirelessZone5 = wirelessZone5;
    }

    public String getWirelessZone6() {
        return wirelessZone6;
    }

    public void setWirelessZone6(String wirelessZone6) {
        this.wirelessZone6 = wirelessZone6;
    }

    public String getWirelessZone7() {
        return wirelessZone7;
    }

    public void setWirelessZone7(String wirelessZone7) {
        this.wirelessZone7 = wirelessZone7;
    }

    public String getWirelessZone8() {
        return wirelessZone8;
    }

    public void setWirelessZone8(String wirelessZone8) {
        this.wirelessZone8 = wirelessZone8;
    }

    public String getWirelessZone9() {
        return wirelessZone9;
    }

    public void setWirelessZone9(String wirelessZone9) {
        this.wirelessZone9 = wirelessZone9;
    }

    public String getWirelessZone10() {
        return wirelessZone10;
    }

    public void setWirelessZone10(String wirelessZone10) {
        this.wirelessZone10 = wirelessZone10;
    }

    public String getZone1() {
        return zone1;
    }

    public void setZone1(String zone1) {
        this.zone1 = zone1;
    }

    public String getZone2() {
        return zone2;
    }

    public void setZone2(String zone2) {
        this.zone2 = zone2;
    }

    public String getZone3() {
        return zone3;
    }

    public void setZone3(String zone3) {
        this.zone3 = zone3;
    }

    public String getZone4() {
        return zone4;
    }

    public void setZone4(String zone4) {
        this.zone4 = zone4;
    }

    public String getZone5() {
        return zone5;
    }

    public void setZone5(String zone5) {
        this.zone5 = zone5;
    }

    public String getZone6() {
        return zone6;
    }

    public void setZone6(String zone6) {
        this.zone6 = zone6;
    }

    public String getZone7() {
        return zone7;
    }

    public void setZone7(String zone7) {
        this.zone7 = zone7;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
