/*
 * Stores device records in an Android SQLite database, using the text column mahalNasb to link
 * rows across the Devic, Remot, WirelessZone, Zone, Relay and Priority tables, with app-wide
 * values in a Setting table. The insert helpers create one row per device, with every slot blank,
 * so that the single-column update methods have a row to rewrite. The read methods copy matching
 * rows into MultiModel objects, and the delete methods each clear one table. No constraint keeps
 * mahalNasb unique or keeps the tables in step, so callers must insert, rename and delete a device
 * in every table themselves.
 */
package com.example.aseifi.z7_gsmmulti;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Android calls onCreate the first time getReadableDatabase or getWritableDatabase opens a
 * database file that does not exist yet. Every public method here opens the database through one
 * of those two calls, so tables are created lazily on first use rather than in the constructor.
 */
public class DBHandler extends SQLiteOpenHelper {

    private MultiModel multiModel;

    /**
     * Schema for the main device table: nine TEXT columns plus an AUTOINCREMENT _id that no method
     * here ever reads. Every lookup, update and delete goes by mahalNasb instead, and since
     * nothing enforces uniqueness, two rows with the same mahalNasb are both matched by every
     * statement.
     */
    String create_table_Devic = "CREATE TABLE Devic (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , shomareSim TEXT , ramzDastgah TEXT , formoulSharge TEXT , " +
            "permision TEXT , textMessage TEXT , pishnamayesh TEXT , nasabName TEXT , nasabTell TEXT " +  " )";

    /**
     * The table is named Remot, without a trailing e, and every SQL string in this class must use
     * that exact spelling. The ten remoteN slots are read back by column position in
     * getModelFrom_Remote_withsearch.
     */
    String create_table_Remote = "CREATE TABLE Remot (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , remote1 TEXT , remote2 TEXT , remote3 TEXT , remote4 TEXT , " +
            "remote5 TEXT , remote6 TEXT , remote7 TEXT , remote8 TEXT , remote9 TEXT , remote10 TEXT " + " )";

    /**
     * Ten wireless zone slots per device, mirroring the Remot layout;
     * getModelFrom_WirelessZone_withsearch reads them back by position 1 to 10 after mahalNasb at
     * position 0.
     */
    String create_table_wirelessZone = "CREATE TABLE WirelessZone (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , wirelessZone1 TEXT , wirelessZone2 TEXT , wirelessZone3 TEXT , wirelessZone4 TEXT , " +
            "wirelessZone5 TEXT , wirelessZone6 TEXT , wirelessZone7 TEXT , wirelessZone8 TEXT , wirelessZone9 TEXT , wirelessZone10 TEXT " + " )";

    /**
     * Only seven zone slots, unlike the ten in Remot and WirelessZone, so the Update_ZoneN methods
     * and the Zone insert stop at zone7.
     */
    String create_table_zone = "CREATE TABLE Zone (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , zone1 TEXT , zone2 TEXT , zone3 TEXT , zone4 TEXT , " +
            "zone5 TEXT , zone6 TEXT , zone7 TEXT " + " )";

    /**
     * Setting has no mahalNasb column, so its rows are not tied to a device and its update
     * statements carry no WHERE clause.
     */
    String create_table_setting = "CREATE TABLE Setting (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " activePass TEXT , passwordApp TEXT " + " )";

    /**
     * Priority holds a flag per mahalNasb; in this class it is only created and read, through
     * getModelFrom_Priority_with_search.
     */
    String create_table_priority = "CREATE TABLE Priority (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , flag TEXT " + " )";

    /**
     * Relay stores a name and a time per mahalNasb and is filled by insert_to_Relay, then edited
     * column by column.
     */
    String create_table_relay = "CREATE TABLE Relay (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            " mahalNasb TEXT , nameRelay TEXT , timeRelay TEXT " + " )";


    /**
     * Only records the file name and version; no database is opened until a read or write method
     * runs.
     */
    public DBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    /**
     * Writes the Relay table, not Devic, despite the method name. Every Relay row whose mahalNasb
     * equals the argument gets the new timeRelay. If no such row exists, SQLite changes nothing
     * and raises no error, so insert_to_Relay must have run for that device first.
     */
    public void Update_Devic_timeRelay(String text, String mahalNasb) {
        String insert_query = "UPDATE Relay SET timeRelay=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // String.valueOf on a null String argument yields the four-letter text "null", so a null
        // argument is stored as that text rather than as SQL NULL; the same holds for every write
        // in this class.
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(text), String.valueOf(mahalNasb)});
    }

    /**
     * Same matching rule as the timeRelay update, applied to the nameRelay column of Relay.
     */
    public void Update_Devic_nameRelay(String text, String mahalNasb ) {
        String insert_query = "UPDATE Relay SET nameRelay=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(text), String.valueOf(mahalNasb)});
    }


    /**
     * Rewrites permision on every Devic row with this mahalNasb; the other device columns are left
     * as they were.
     */
    public void Update_Devic_Permision(String text, String mahalNasb ) {
        String insert_query = "UPDATE Devic SET permision=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(text), String.valueOf(mahalNasb)});
    }

    /**
     * With no WHERE clause, this sets passwordApp on every Setting row, so it only affects
     * anything after insert_to_Setting has created a row.
     */
    public void Update_Devic_PassApp(String text) {
        String insert_query = "UPDATE Setting SET passwordApp=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(text)});
    }


    /**
     * Writes ramzDastgah for every matching Devic row.
     */
    public void Update_Pass_Device(String pass,String mahalNasb) {
        String insert_query = "UPDATE Devic SET ramzDastgah=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(pass), String.valueOf(mahalNasb)});
    }

    /**
     * Writes formoulSharge for every matching Devic row.
     */
    public void Update_Devic_FormulSharge(String formul, String mahalNasb) {
        String insert_query = "UPDATE Devic SET formoulSharge=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(formul), String.valueOf(mahalNasb)});
    }

    /**
     * The second argument is matched against mahalNasb; the first becomes the new shomareSim.
     */
    public void Update_Devic_Phone(String shomareSim, String mahal) {
        String insert_query = "UPDATE Devic SET shomareSim=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(shomareSim), String.valueOf(mahal)});
    }

    /**
     * Issues the same UPDATE on ramzDastgah as Update_Pass_Device, with the new value first and
     * the device name second.
     */
    public void Update_Devic_Password(String ramzDastgah, String mahal) {
        String insert_query = "UPDATE Devic SET ramzDastgah=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(ramzDastgah), String.valueOf(mahal)});
    }

    /**
     * Edits a device in place, including its name. Rows are found by nameGhabl, the current name,
     * and receive mahalNasb as their new name. For example, with nameGhabl "Shop" and mahalNasb
     * "Office", the row stored under "Shop" ends up under "Office". permision and textMessage are
     * not touched. Only Devic is renamed; the other tables keep the old name until
     * Update_Device_Name is called for each of them.
     */
    public void Update_Devic( String mahalNasb, String shomareSim,String ramzDastgah, String formoulSharge, String pishnamayesh, String nasabName, String nasabTell, String nameGhabl) {
        String insert_query = "UPDATE Devic SET mahalNasb=?, shomareSim=?, ramzDastgah=?, formoulSharge=?, pishnamayesh=?, nasabName=?, nasabTell=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Binding is positional, so the order of this array must follow the placeholders: seven
        // new values first, then nameGhabl for the WHERE clause.
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahalNasb), String.valueOf(shomareSim),
                String.valueOf(ramzDastgah), String.valueOf(formoulSharge), String.valueOf(pishnamayesh),
                String.valueOf(nasabName), String.valueOf(nasabTell), String.valueOf(nameGhabl)});
    }


    /**
     * Renames a device's rows in whichever table is passed, letting one method cover Remot, Zone,
     * WirelessZone, Relay and Priority after Update_Devic has renamed the Devic row.
     */
    public void Update_Device_Name(String table, String mahalNasb, String nameGhabl) {
        // SQLite cannot bind a table name as a ? parameter, so the name is spliced into the SQL
        // text, and it must exactly match one of the table names created in onCreate or execSQL
        // throws.
        String insert_query = "UPDATE " + table + " SET mahalNasb=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahalNasb), String.valueOf(nameGhabl)});
    }

    /**
     * Writes textMessage for every matching Devic row.
     */
    public void Update_Devic_textMassage(String text,   String mahalNasb) {
        String insert_query = "UPDATE Devic SET textMessage=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(text), String.valueOf(mahalNasb)});
    }

    /**
     * Writes pishnamayesh for every matching Devic row.
     */
    public void Update_Pishnamayesh(String text,   String mahalNasb ) {
        String insert_query = "UPDATE Devic SET pishnamayesh=? WHERE mahalNasb=? " ;
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(text), String.valueOf(mahalNasb)});
    }

    /**
     * The SQL names the column Remote1 while the schema declares remote1; SQLite matches column
     * names case-insensitively, so both refer to the same column.
     */
    public void Update_Remote1(String Remote1 , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote1=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote1), String.valueOf(mahalnasb)});
    }

    /**
     * Same single-slot pattern as Update_Remote1, with the slot number fixed by the method rather
     * than passed as an argument.
     */
    public void Update_Remote2(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote2=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }
    public void Update_Remote3(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote3=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    public void Update_Remote4(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote4=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    public void Update_Remote5(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote5=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    public void Update_Remote6(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote6=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    public void Update_Remote7(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote7=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    public void Update_Remote8(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote8=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    public void Update_Remote9(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote9=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    /**
     * Remote10 is the last slot the Remot schema declares, so these methods cover every remote
     * slot.
     */
    public void Update_Remote10(String Remote , String mahalnasb) {
        String insert_query = "UPDATE Remot SET Remote10=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(Remote), String.valueOf(mahalnasb)});
    }

    /**
     * Sets one wireless zone slot for the rows matching mahalnasb; like the other updates, it
     * silently does nothing until insert_to_WirelessZone has created the device's row.
     */
    public void Update_ZoneWireless1(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone1=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless2(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone2=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless3(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone3=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless4(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone4=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless5(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone5=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless6(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone6=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless7(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone7=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless8(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone8=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_ZoneWireless9(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone9=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    /**
     * wirelessZone10 is the last slot in the WirelessZone schema.
     */
    public void Update_ZoneWireless10(String zone , String mahalnasb) {
        String insert_query = "UPDATE WirelessZone SET wirelessZone10=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }

    /**
     * Writes zone1 of the Zone row for this device.
     */
    public void Update_Zone1(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone1=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_Zone2(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone2=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_Zone3(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone3=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_Zone4(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone4=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_Zone5(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone5=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    public void Update_Zone6(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone6=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }
    /**
     * zone7 is the highest slot the Zone table declares.
     */
    public void Update_Zone7(String zone , String mahalnasb) {
        String insert_query = "UPDATE Zone SET zone7=? WHERE mahalNasb=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(zone), String.valueOf(mahalnasb)});
    }


    /**
     * Applies to all Setting rows; insert_to_Setting seeds this column with the text '0'.
     */
    public void Update_activePass(String status ) {
        String insert_query = "UPDATE Setting SET activePass=?";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(status)});
    }

    /**
     * Removes only the Devic rows with this name. Clearing a device fully also needs the Remote,
     * Zone, WirelessZone and Relay deletes, and rows in other tables are not touched by this call.
     */
    public void Delete_Device_Name(String name){
        String insert2_query = ("delete from Devic where mahalNasb=? ");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert2_query, new Object[]{String.valueOf(name)});
    }

    /**
     * Deletes the device's Remot rows; deleting a name that is not present affects no rows and
     * raises no error.
     */
    public void Delete_Device_Remote( String name){
        String insert2_query = ("delete from Remot where mahalNasb=? ");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert2_query, new Object[]{String.valueOf(name)});
    }

    /**
     * Deletes the device's Zone rows by exact mahalNasb match.
     */
    public void Delete_Device_Zone(String name){
        String insert2_query = ("delete from Zone where mahalNasb=? ");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert2_query, new Object[]{String.valueOf(name)});
    }

    /**
     * Deletes the device's WirelessZone rows by exact mahalNasb match.
     */
    public void Delete_Device_WirelessZone( String name){
        String insert2_query = ("delete from WirelessZone where mahalNasb=? ");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert2_query, new Object[]{String.valueOf(name)});
    }
    /**
     * Deletes the device's Relay rows by exact mahalNasb match.
     */
    public void Delete_Device_Relay( String name){
        String insert2_query = ("delete from Relay where mahalNasb=? ");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert2_query, new Object[]{String.valueOf(name)});


    }

    /**
     * Returns every Relay row for one device as a list, with a MultiModel per row holding only the
     * name, relay name and relay time.
     */
    public List<MultiModel> getModelFrom_Relay(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        // The device name is bound as a parameter and compared with =, so only exact,
        // case-sensitive matches are returned.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,nameRelay,timeRelay from Relay where mahalNasb " +
                "= ?", new String[]{String.valueOf(search)});
        // A new cursor sits before the first row, so moveToNext both advances and tests. A device
        // with no rows yields an empty list, never null.
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            // getString indices follow the column order of the SELECT above, not the table schema,
            // so adding or reordering selected columns means shifting these indices.
            modele.setMahalNasb(cursor.getString(0));
            modele.setNameRelay(cursor.getString(1));
            modele.setTimeRelay(cursor.getString(2));

            model.add(modele);
        }
        // The cursor is closed before the database because it reads through that connection. After
        // db.close, the next getReadableDatabase or getWritableDatabase call reopens the file.
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Substring search over device names, returning only the name and SIM number for each hit.
     */
    public List<MultiModel> getModelFrom_Device_withsearch_like(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        // The search text is wrapped in % on both sides, so "kit" matches "Kitchen", because
        // SQLite LIKE ignores ASCII case by default. Any % or _ typed by the user also acts as a
        // wildcard, and a null search becomes the pattern %null%.
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim from Devic where mahalNasb " +
                "LIKE ?", new String[]{"%" + search + "%"});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));


            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Loads all nine Devic columns for an exact name match. Duplicated names come back as several
     * list entries, so callers that read only index 0 see just the first of them.
     */
    public List<MultiModel> getModelFrom_Device_withsearch(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim,ramzDastgah,formoulSharge,permision," +
                "textMessage,pishnamayesh,nasabName,nasabTell from Devic where mahalNasb " +
                "= ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setShomareSim(cursor.getString(1));
            modele.setRamzDastgah(cursor.getString(2));
            modele.setFormoulSharge(cursor.getString(3));
            modele.setPermision(cursor.getString(4));
            modele.setTextMessage(cursor.getString(5));
            modele.setPishnamayesh(cursor.getString(6));
            modele.setNasabName(cursor.getString(7));
            modele.setNasabTell(cursor.getString(8));

            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Reads every Setting row. The list holds one entry per insert_to_Setting call that has run,
     * so it is empty before the first call.
     */
    public List<MultiModel> getModelFrom_Setting() {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        // The query has no ? placeholders, so null is passed as the argument array.
        Cursor cursor = db.rawQuery("SELECT activePass,passwordApp from Setting ", null);
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setActivePass(cursor.getString(0));
            modele.setPasswordApp(cursor.getString(1));

            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Loads one device's ten remote slots by exact name; the slots hold '' until their
     * Update_RemoteN method has written them.
     */
    public List<MultiModel> getModelFrom_Remote_withsearch(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT mahalNasb,remote1,remote2,remote3,remote4" +
                ",remote5,remote6,remote7,remote8,remote9,remote10 from Remot where mahalNasb " +
                "= ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setRemote1(cursor.getString(1));
            modele.setRemote2(cursor.getString(2));
            modele.setRemote3(cursor.getString(3));
            modele.setRemote4(cursor.getString(4));
            modele.setRemote5(cursor.getString(5));
            modele.setRemote6(cursor.getString(6));
            modele.setRemote7(cursor.getString(7));
            modele.setRemote8(cursor.getString(8));
            modele.setRemote9(cursor.getString(9));
            modele.setRemote10(cursor.getString(10));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Loads one device's ten wireless zone slots, mapping column position n to setWirelessZone n.
     */
    public List<MultiModel> getModelFrom_WirelessZone_withsearch(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT mahalNasb,wirelessZone1,wirelessZone2,wirelessZone3,wirelessZone4" +
                ",wirelessZone5,wirelessZone6,wirelessZone7,wirelessZone8,wirelessZone9,wirelessZone10 from WirelessZone where mahalNasb " +
                "= ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setWirelessZone1(cursor.getString(1));
            modele.setWirelessZone2(cursor.getString(2));
            modele.setWirelessZone3(cursor.getString(3));
            modele.setWirelessZone4(cursor.getString(4));
            modele.setWirelessZone5(cursor.getString(5));
            modele.setWirelessZone6(cursor.getString(6));
            modele.setWirelessZone7(cursor.getString(7));
            modele.setWirelessZone8(cursor.getString(8));
            modele.setWirelessZone9(cursor.getString(9));
            modele.setWirelessZone10(cursor.getString(10));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }

    /**
     * Loads one device's seven zone slots, mapping column position n to setZone n.
     */
    public List<MultiModel> getModelFrom_Zone_withsearch(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT mahalNasb,zone1,zone2,zone3,zone4" +
                ",zone5,zone6,zone7 from Zone where mahalNasb " +
                "= ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setZone1(cursor.getString(1));
            modele.setZone2(cursor.getString(2));
            modele.setZone3(cursor.getString(3));
            modele.setZone4(cursor.getString(4));
            modele.setZone5(cursor.getString(5));
            modele.setZone6(cursor.getString(6));
            modele.setZone7(cursor.getString(7));
            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }



    /**
     * Lists every device with all nine columns. The query has no ORDER BY, so the order of the
     * list is whatever SQLite returns.
     */
    public List<MultiModel> get_from_Device() {
        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT mahalNasb,shomareSim,ramzDastgah,formoulSharge,permision,textMessage," +
                "pishnamayesh,nasabName,nasabTell from Devic", null);
        while (cursor.moveToNext()) {
            MultiModel m = new MultiModel();
            m.setMahalNasb(cursor.getString(0));
            m.setShomareSim(cursor.getString(1));
            m.setRamzDastgah(cursor.getString(2));
            m.setFormoulSharge(cursor.getString(3));
            m.setPermision(cursor.getString(4));
            m.setTextMessage(cursor.getString(5));
            m.setPishnamayesh(cursor.getString(6));
            m.setNasabName(cursor.getString(7));
            m.setNasabTell(cursor.getString(8));
            model.add(m);
        }
        cursor.close();
        db.close();

        return model;
    }

    /**
     * Reads the flag for one device by exact name match, returning one entry per Priority row
     * stored under that name.
     */
    public List<MultiModel> getModelFrom_Priority_with_search(String search) {

        List<MultiModel> model = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT mahalNasb,flag from Priority where mahalNasb " +
                "= ?", new String[]{String.valueOf(search)});
        while (cursor.moveToNext()) {
            MultiModel modele = new MultiModel();
            modele.setMahalNasb(cursor.getString(0));
            modele.setFlag(cursor.getString(1));

            model.add(modele);
        }
        cursor.close();
        db.close();
        return model;
    }


    /**
     * Creates a device's Relay row with its name bound and both relay fields set to empty text.
     * The update methods then find and rewrite this row; calling it twice for one name creates two
     * rows, and later updates change both.
     */
    public void insert_to_Relay( String mahal) {
        String insert_query = "INSERT INTO Relay( mahalNasb,nameRelay,timeRelay ) " +
                "VALUES (?" +
                ",'','')";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahal)});
    }

    /**
     * Seeds seven empty zone slots, so the Zone read returns '' rather than NULL for slots never
     * written.
     */
    public void insert_to_Zone( String mahal) {
        String insert_query = "INSERT INTO Zone( mahalNasb,zone1,zone2,zone3,zone4,zone5,zone6,zone7 ) " +
                "VALUES (?" +
                ",'','','','','','','')";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahal)});
    }

    /**
     * Seeds all ten wireless zone slots with empty text; the literal list must stay at ten values
     * to match the ten named columns.
     */
    public void insert_to_WirelessZone( String mahal) {
        String insert_query = "INSERT INTO WirelessZone( mahalNasb,wirelessZone1,wirelessZone2" +
                ",wirelessZone3,wirelessZone4,wirelessZone5,wirelessZone6,wirelessZone7,wirelessZone8" +
                ",wirelessZone9,wirelessZone10 ) " +
                "VALUES (?" +
                ",'','','','','','','','','','')";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahal)});
    }

    /**
     * The column names are written capitalised here as in Update_RemoteN; because SQLite ignores
     * case in identifiers, they fill the remote1 to remote10 columns declared in the schema.
     */
    public void insert_to_Remote(String mahal) {
        String insert_query = "INSERT INTO Remot( mahalNasb,Remote1,Remote2,Remote3" +
                ",Remote4,Remote5,Remote6,Remote7,Remote8,Remote9,Remote10 ) " +
                "VALUES (?" +
                ",'','','','','','','','','','')";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(mahal)});
    }

    /**
     * Adds one app-wide row with activePass '0' and an empty passwordApp. Each call adds another
     * row, and the Setting updates rewrite every such row.
     */
    public void insert_to_Setting() {
        String insert_query = "INSERT INTO Setting( activePass,passwordApp ) " +
                "VALUES ('0','')";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // This overload of execSQL is used because the statement has only literals and no
        // placeholders.
        sqLiteDatabase.execSQL(insert_query);

    }

    /**
     * Adds one device row from the model's nine fields. Nothing checks whether the name already
     * exists, so repeating a name creates a second row that later name-based queries also match.
     */
    public void insert_to_Devic(MultiModel multiModel) {
        String insert_query = "INSERT INTO Devic( mahalNasb,shomareSim,ramzDastgah,formoulSharge,permision,textMessage,pishnamayesh,nasabName,nasabTell) VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? )";
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Each getter's result passes through String.valueOf, so an unset field stored as null in
        // the model is written as the text "null".
        sqLiteDatabase.execSQL(insert_query, new Object[]{String.valueOf(multiModel.getMahalNasb()),
                String.valueOf(multiModel.getShomareSim()), String.valueOf(multiModel.getRamzDastgah()),
                String.valueOf(multiModel.getFormoulSharge()), String.valueOf(multiModel.getPermision()),
                String.valueOf(multiModel.getTextMessage()), String.valueOf(multiModel.getPishnamayesh()),
                String.valueOf(multiModel.getNasabName()), String.valueOf(multiModel.getNasabTell())});
    }





    /**
     * Runs once, when the database file is first created. The seven CREATE statements are
     * independent, since no table references another, so their order does not matter; an error in
     * any one aborts the creation.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {


        sqLiteDatabase.execSQL(create_table_Devic);
        sqLiteDatabase.execSQL(create_table_Remote);
        sqLiteDatabase.execSQL(create_table_wirelessZone);
        sqLiteDatabase.execSQL(create_table_zone);
        sqLiteDatabase.execSQL(create_table_setting);
        sqLiteDatabase.execSQL(create_table_relay);
        sqLiteDatabase.execSQL(create_table_priority);


    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {


    }
}
