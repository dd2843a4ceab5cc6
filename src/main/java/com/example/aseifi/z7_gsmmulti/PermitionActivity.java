/*
 * Lets the user set and query per-slot C and R permissions on an SMS-controlled device, using two
 * switches for each of ten memory slots. onCreate copies the device settings from Global into
 * static fields, loads a ten-digit permission string from the "Devic.DB" row matching MahalNasb,
 * and sets the switches from it. The save button turns the switches back into ten digits, writes
 * them to the database, then sends them by SMS. The query button sends a fixed command instead.
 * Both send through sendSMSMessage, which prefixes the password and asks for confirmation first.
 * updatePermision lets other code reload the switches; it relies on the static context and
 * switches that onCreate sets.
 */
package com.example.aseifi.z7_gsmmulti;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Screen that edits and sends the ten-slot permission code; most state is static so the static
 * updatePermision can reach it without an instance.
 */
public class PermitionActivity extends AppCompatActivity {
    /**
     * Key of the device row in the database and the banner text; refreshed from Global.mahal by
     * globall and updatePermision.
     */
    public static String MahalNasb;
    /**
     * SMS destination; the two buttons refuse to send while it equals "".
     */
    public static String PhoneNumber;
    /**
     * Device password, placed between asterisks at the front of every outgoing SMS.
     */
    public static String Password;
    /**
     * Kept so the permission row can be read in onCreate; the save handler opens its own local
     * DBHandler.
     */
    private DBHandler dbHandler;
    /**
     * Starts as "1" and is overwritten from Global.pish whenever globall or updatePermision runs.
     */
    public static String Pishnamayesh = "1";
    /**
     * Ten-digit permission string read in onCreate; if no row matches, it keeps whatever value it
     * already had.
     */
    String permision;
    /**
     * Static so the activity shows MahalNasb here; tapping it opens the device search screen.
     */
    public static TextView baner_permition;
    /**
     * Full SMS text built by sendSMSMessage and read later when the dialog's positive button is
     * clicked.
     */
    String message;
    /**
     * Separate static copy of the permission string, used by the static updatePermision.
     */
    public static String permisio;
    /**
     * Application context stored at the end of onCreate, so updatePermision can open the database
     * without an activity instance.
     */
    public static Context context;
    /**
     * Two switches per slot, C and R for slots 1 to 10; static so updatePermision can set them,
     * which means they point at the views of the most recently created instance.
     */
    public static Switch
            hafeze_C_1_SW, hafeze_C_2_SW, hafeze_C_3_SW, hafeze_C_4_SW, hafeze_C_5_SW, hafeze_C_6_SW, hafeze_C_7_SW, hafeze_C_8_SW, hafeze_C_9_SW, hafeze_C_10_SW,
            hafeze_R_1_SW, hafeze_R_2_SW, hafeze_R_3_SW, hafeze_R_4_SW, hafeze_R_5_SW, hafeze_R_6_SW, hafeze_R_7_SW, hafeze_R_8_SW, hafeze_R_9_SW, hafeze_R_10_SW;
    /**
     * One digit per slot, built from the switch pair when the save button is pressed and joined in
     * slot order.
     */
    String hafeze_1, hafeze_2, hafeze_3, hafeze_4, hafeze_5, hafeze_6, hafeze_7, hafeze_8, hafeze_9, hafeze_10;

    /**
     * Order matters here: views are bound first, then globall fills the static settings before the
     * banner and database lookup use MahalNasb, and the switches are set before any listener can
     * read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout being inflated first.
        setContentView(R.layout.activity_permition);

        TextView daryaftGozaresh_TXT = (TextView) findViewById(R.id.daryaftGozaresh_TXT);
        TextView controlSystem_TXT = (TextView) findViewById(R.id.controlSystem_TXT);
        TextView hafeze1_TXT = (TextView) findViewById(R.id.hafeze1_TXT);
        TextView hafeze2_TXT = (TextView) findViewById(R.id.hafeze2_TXT);
        TextView hafeze3_TXT = (TextView) findViewById(R.id.hafeze3_TXT);
        TextView hafeze4_TXT = (TextView) findViewById(R.id.hafeze4_TXT);
        TextView hafeze5_TXT = (TextView) findViewById(R.id.hafeze5_TXT);
        TextView hafeze6_TXT = (TextView) findViewById(R.id.hafeze6_TXT);
        TextView hafeze7_TXT = (TextView) findViewById(R.id.hafeze7_TXT);
        TextView hafeze8_TXT = (TextView) findViewById(R.id.hafeze8_TXT);
        TextView hafeze9_TXT = (TextView) findViewById(R.id.hafeze9_TXT);
        TextView hafeze10_TXT = (TextView) findViewById(R.id.hafeze10_TXT);
        // Assigned to the static field, not a local, so other code can change the banner text.
        baner_permition = (TextView) findViewById(R.id.baner_permition);

        ImageView drop_permision = (ImageView) findViewById(R.id.drop_permision);

        Button hafezeh_BTN = (Button) findViewById(R.id.hafezeh_BTN);
        Button estalamHafezeh_BTN = (Button) findViewById(R.id.estalamHafezeh_BTN);
        Button backPremision_BTN = (Button) findViewById(R.id.backPermision_BTN);

        // The C switches are bound first and then the R switches; each pair shares a slot number
        // with the hafezeN_TXT label.
        hafeze_C_1_SW = (Switch) findViewById(R.id.hafeze_C_1_SW);
        hafeze_C_2_SW = (Switch) findViewById(R.id.hafeze_C_2_SW);
        hafeze_C_3_SW = (Switch) findViewById(R.id.hafeze_C_3_SW);
        hafeze_C_4_SW = (Switch) findViewById(R.id.hafeze_C_4_SW);
        hafeze_C_5_SW = (Switch) findViewById(R.id.hafeze_C_5_SW);
        hafeze_C_6_SW = (Switch) findViewById(R.id.hafeze_C_6_SW);
        hafeze_C_7_SW = (Switch) findViewById(R.id.hafeze_C_7_SW);
        hafeze_C_8_SW = (Switch) findViewById(R.id.hafeze_C_8_SW);
        hafeze_C_9_SW = (Switch) findViewById(R.id.hafeze_C_9_SW);
        hafeze_C_10_SW = (Switch) findViewById(R.id.hafeze_C_10_SW);
        hafeze_R_1_SW = (Switch) findViewById(R.id.hafeze_R_1_SW);
        hafeze_R_2_SW = (Switch) findViewById(R.id.hafeze_R_2_SW);
        hafeze_R_3_SW = (Switch) findViewById(R.id.hafeze_R_3_SW);
        hafeze_R_4_SW = (Switch) findViewById(R.id.hafeze_R_4_SW);
        hafeze_R_5_SW = (Switch) findViewById(R.id.hafeze_R_5_SW);
        hafeze_R_6_SW = (Switch) findViewById(R.id.hafeze_R_6_SW);
        hafeze_R_7_SW = (Switch) findViewById(R.id.hafeze_R_7_SW);
        hafeze_R_8_SW = (Switch) findViewById(R.id.hafeze_R_8_SW);
        hafeze_R_9_SW = (Switch) findViewById(R.id.hafeze_R_9_SW);
        hafeze_R_10_SW = (Switch) findViewById(R.id.hafeze_R_10_SW);

        //Lock the layout to portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Loads a font from the app's assets and applies it to the labels, the banner and the save
        // and query buttons; the back button and the switches keep the default font.
        Typeface Yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        daryaftGozaresh_TXT.setTypeface(Yekan);
        controlSystem_TXT.setTypeface(Yekan);
        hafeze1_TXT.setTypeface(Yekan);
        hafeze2_TXT.setTypeface(Yekan);
        hafeze3_TXT.setTypeface(Yekan);
        hafeze4_TXT.setTypeface(Yekan);
        hafeze5_TXT.setTypeface(Yekan);
        hafeze6_TXT.setTypeface(Yekan);
        hafeze7_TXT.setTypeface(Yekan);
        hafeze8_TXT.setTypeface(Yekan);
        hafeze9_TXT.setTypeface(Yekan);
        hafeze10_TXT.setTypeface(Yekan);
        hafezeh_BTN.setTypeface(Yekan);
        estalamHafezeh_BTN.setTypeface(Yekan);
        baner_permition.setTypeface(Yekan);

        // Must run before the banner text and the database search, both of which read MahalNasb.
        globall();
        baner_permition.setText(MahalNasb);
        // Opens the database named "Devic.DB" at schema version 1, the same arguments every
        // DBHandler in this class uses.
        dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        // Only the first matching row is used; further matches for the same MahalNasb are ignored.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(MahalNasb);
        if (MultiModelList.size() > 0) {
            permision = MultiModelList.get(0).getPermision();
        }

        //Each digit is one memory slot: 0 = none, 1 = C, 2 = R, 3 = C and R
        String p1=permision.substring(0, 1).toString();
        // Each substring call takes one character; substring(9, 10) requires the stored string to
        // be at least ten characters long, or it throws StringIndexOutOfBoundsException.
        String p2=permision.substring(1, 2).toString();
        String p3=permision.substring(2, 3).toString();
        String p4=permision.substring(3, 4).toString();
        String p5=permision.substring(4, 5).toString();
        String p6=permision.substring(5, 6).toString();
        String p7=permision.substring(6, 7).toString();
        String p8=permision.substring(7, 8).toString();
        String p9=permision.substring(8, 9).toString();
        String p10=permision.substring(9, 10).toString();

        // Same four-way mapping for each slot; for example "2" sets C off and R on. A digit
        // outside 0 to 3 matches no branch and leaves both switches as the layout set them.
        if (p1.equals("0")){
            hafeze_C_1_SW.setChecked(false);
            hafeze_R_1_SW.setChecked(false);
        }else if (p1.equals("1")){
            hafeze_C_1_SW.setChecked(true);
            hafeze_R_1_SW.setChecked(false);
        }else if (p1.equals("2")){
            hafeze_C_1_SW.setChecked(false);
            hafeze_R_1_SW.setChecked(true);
        }else if (p1.equals("3")){
            hafeze_C_1_SW.setChecked(true);
            hafeze_R_1_SW.setChecked(true);
        }
        if (p2.equals("0")){
            hafeze_C_2_SW.setChecked(false);
            hafeze_R_2_SW.setChecked(false);
        }else if (p2.equals("1")){
            hafeze_C_2_SW.setChecked(true);
            hafeze_R_2_SW.setChecked(false);
        }else if (p2.equals("2")){
            hafeze_C_2_SW.setChecked(false);
            hafeze_R_2_SW.setChecked(true);
        }else if (p2.equals("3")){
            hafeze_C_2_SW.setChecked(true);
            hafeze_R_2_SW.setChecked(true);
        }
        if (p3.equals("0")){
            hafeze_C_3_SW.setChecked(false);
            hafeze_R_3_SW.setChecked(false);
        }else if (p3.equals("1")){
            hafeze_C_3_SW.setChecked(true);
            hafeze_R_3_SW.setChecked(false);
        }else if (p3.equals("2")){
            hafeze_C_3_SW.setChecked(false);
            hafeze_R_3_SW.setChecked(true);
        }else if (p3.equals("3")){
            hafeze_C_3_SW.setChecked(true);
            hafeze_R_3_SW.setChecked(true);
        }
        if (p4.equals("0")){
            hafeze_C_4_SW.setChecked(false);
            hafeze_R_4_SW.setChecked(false);
        }else if (p4.equals("1")){
            hafeze_C_4_SW.setChecked(true);
            hafeze_R_4_SW.setChecked(false);
        }else if (p4.equals("2")){
            hafeze_C_4_SW.setChecked(false);
            hafeze_R_4_SW.setChecked(true);
        }else if (p4.equals("3")){
            hafeze_C_4_SW.setChecked(true);
            hafeze_R_4_SW.setChecked(true);
        }
        if (p5.equals("0")){
            hafeze_C_5_SW.setChecked(false);
            hafeze_R_5_SW.setChecked(false);
        }else if (p5.equals("1")){
            hafeze_C_5_SW.setChecked(true);
            hafeze_R_5_SW.setChecked(false);
        }else if (p5.equals("2")){
            hafeze_C_5_SW.setChecked(false);
            hafeze_R_5_SW.setChecked(true);
        }else if (p5.equals("3")){
            hafeze_C_5_SW.setChecked(true);
            hafeze_R_5_SW.setChecked(true);
        }
        if (p6.equals("0")){
            hafeze_C_6_SW.setChecked(false);
            hafeze_R_6_SW.setChecked(false);
        }else if (p6.equals("1")){
            hafeze_C_6_SW.setChecked(true);
            hafeze_R_6_SW.setChecked(false);
        }else if (p6.equals("2")){
            hafeze_C_6_SW.setChecked(false);
            hafeze_R_6_SW.setChecked(true);
        }else if (p6.equals("3")){
            hafeze_C_6_SW.setChecked(true);
            hafeze_R_6_SW.setChecked(true);
        }
        if (p7.equals("0")){
            hafeze_C_7_SW.setChecked(false);
            hafeze_R_7_SW.setChecked(false);
        }else if (p7.equals("1")){
            hafeze_C_7_SW.setChecked(true);
            hafeze_R_7_SW.setChecked(false);
        }else if (p7.equals("2")){
            hafeze_C_7_SW.setChecked(false);
            hafeze_R_7_SW.setChecked(true);
        }else if (p7.equals("3")){
            hafeze_C_7_SW.setChecked(true);
            hafeze_R_7_SW.setChecked(true);
        }
        if (p8.equals("0")){
            hafeze_C_8_SW.setChecked(false);
            hafeze_R_8_SW.setChecked(false);
        }else if (p8.equals("1")){
            hafeze_C_8_SW.setChecked(true);
            hafeze_R_8_SW.setChecked(false);
        }else if (p8.equals("2")){
            hafeze_C_8_SW.setChecked(false);
            hafeze_R_8_SW.setChecked(true);
        }else if (p8.equals("3")){
            hafeze_C_8_SW.setChecked(true);
            hafeze_R_8_SW.setChecked(true);
        }
        if (p9.equals("0")){
            hafeze_C_9_SW.setChecked(false);
            hafeze_R_9_SW.setChecked(false);
        }else if (p9.equals("1")){
            hafeze_C_9_SW.setChecked(true);
            hafeze_R_9_SW.setChecked(false);
        }else if (p9.equals("2")){
            hafeze_C_9_SW.setChecked(false);
            hafeze_R_9_SW.setChecked(true);
        }else if (p9.equals("3")){
            hafeze_C_9_SW.setChecked(true);
            hafeze_R_9_SW.setChecked(true);
        }
        if (p10.equals("0")){
            hafeze_C_10_SW.setChecked(false);
            hafeze_R_10_SW.setChecked(false);
        }else if (p10.equals("1")){
            hafeze_C_10_SW.setChecked(true);
            hafeze_R_10_SW.setChecked(false);
        }else if (p10.equals("2")){
            hafeze_C_10_SW.setChecked(false);
            hafeze_R_10_SW.setChecked(true);
        }else if (p10.equals("3")){
            hafeze_C_10_SW.setChecked(true);
            hafeze_R_10_SW.setChecked(true);
        }

        // Runtime permission checks only apply from Android 6.0; on older versions SEND_SMS is
        // granted at install time. The request shows a system dialog and onCreate carries on
        // without waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Check the SDK version and whether the permission is already granted or not.
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED){
                // Request code 100 is the same code used for the app-settings screen opened in
                // sendSMSMessage.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }


        // Opens SearchActivity with extra flag "3"; the banner and the drop icon start the same
        // intent, and this activity stays on the back stack.
        baner_permition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PermitionActivity.this, SearchActivity.class);
                intent.putExtra("flag", "3");
                startActivity(intent);
            }
        });

        drop_permision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PermitionActivity.this, SearchActivity.class);
                intent.putExtra("flag", "3");
                startActivity(intent);
            }
        });

        // Goes to SettingActivity and finishes this screen, the same as the system back key
        // through backButtonHandler.
        backPremision_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PermitionActivity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // Checks the phone number and then the password, showing a toast and stopping at the first
        // one that is empty; otherwise it builds the digits, saves them and sends them.
        hafezeh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if PhoneNumber is null, for example when
                // Global.phone was never set.
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(PermitionActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(PermitionActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    // Turns each switch pair back into a digit, the reverse of the mapping in
                    // onCreate: C only gives 1, R only gives 2, both give 3, neither gives 0. For
                    // example, if only slot 1 has C on and slot 3 has both, the result is
                    // "1030000000".
                    if ( hafeze_C_1_SW.isChecked() == false && hafeze_R_1_SW.isChecked() == false) {
                        hafeze_1 = "0";
                    }else if (hafeze_C_1_SW.isChecked() == false && hafeze_R_1_SW.isChecked() == true){
                        hafeze_1 = "2";
                    }else if (hafeze_C_1_SW.isChecked() == true && hafeze_R_1_SW.isChecked() == false){
                        hafeze_1 = "1";
                    }else {
                        hafeze_1 = "3";
                    }
                    if ( hafeze_C_2_SW.isChecked() == false && hafeze_R_2_SW.isChecked() == false) {
                        hafeze_2 = "0";
                    }else if (hafeze_C_2_SW.isChecked() == false && hafeze_R_2_SW.isChecked() == true){
                        hafeze_2 = "2";
                    }else if (hafeze_C_2_SW.isChecked() == true && hafeze_R_2_SW.isChecked() == false){
                        hafeze_2 = "1";
                    }else {
                        hafeze_2 = "3";
                    }
                    if ( hafeze_C_3_SW.isChecked() == false && hafeze_R_3_SW.isChecked() == false) {
                        hafeze_3 = "0";
                    }else if (hafeze_C_3_SW.isChecked() == false && hafeze_R_3_SW.isChecked() == true){
                        hafeze_3 = "2";
                    }else if (hafeze_C_3_SW.isChecked() == true && hafeze_R_3_SW.isChecked() == false){
                        hafeze_3 = "1";
                    }else {
                        hafeze_3 = "3";
                    }
                    if ( hafeze_C_4_SW.isChecked() == false && hafeze_R_4_SW.isChecked() == false) {
                        hafeze_4 = "0";
                    }else if (hafeze_C_4_SW.isChecked() == false && hafeze_R_4_SW.isChecked() == true){
                        hafeze_4 = "2";
                    }else if (hafeze_C_4_SW.isChecked() == true && hafeze_R_4_SW.isChecked() == false){
                        hafeze_4 = "1";
                    }else {
                        hafeze_4 = "3";
                    }
                    if ( hafeze_C_5_SW.isChecked() == false && hafeze_R_5_SW.isChecked() == false) {
                        hafeze_5 = "0";
                    }else if (hafeze_C_5_SW.isChecked() == false && hafeze_R_5_SW.isChecked() == true){
                        hafeze_5 = "2";
                    }else if (hafeze_C_5_SW.isChecked() == true && hafeze_R_5_SW.isChecked() == false){
                        hafeze_5 = "1";
                    }else {
                        hafeze_5 = "3";
                    }
                    if ( hafeze_C_6_SW.isChecked() == false && hafeze_R_6_SW.isChecked() == false) {
                        hafeze_6 = "0";
                    }else if (hafeze_C_6_SW.isChecked() == false && hafeze_R_6_SW.isChecked() == true){
                        hafeze_6 = "2";
                    }else if (hafeze_C_6_SW.isChecked() == true && hafeze_R_6_SW.isChecked() == false){
                        hafeze_6 = "1";
                    }else {
                        hafeze_6 = "3";
                    }
                    if ( hafeze_C_7_SW.isChecked() == false && hafeze_R_7_SW.isChecked() == false) {
                        hafeze_7 = "0";
                    }else if (hafeze_C_7_SW.isChecked() == false && hafeze_R_7_SW.isChecked() == true){
                        hafeze_7 = "2";
                    }else if (hafeze_C_7_SW.isChecked() == true && hafeze_R_7_SW.isChecked() == false){
                        hafeze_7 = "1";
                    }else {
                        hafeze_7 = "3";
                    }
                    if ( hafeze_C_8_SW.isChecked() == false && hafeze_R_8_SW.isChecked() == false) {
                        hafeze_8 = "0";
                    }else if (hafeze_C_8_SW.isChecked() == false && hafeze_R_8_SW.isChecked() == true){
                        hafeze_8 = "2";
                    }else if (hafeze_C_8_SW.isChecked() == true && hafeze_R_8_SW.isChecked() == false){
                        hafeze_8 = "1";
                    }else {
                        hafeze_8 = "3";
                    }
                    if ( hafeze_C_9_SW.isChecked() == false && hafeze_R_9_SW.isChecked() == false) {
                        hafeze_9 = "0";
                    }else if (hafeze_C_9_SW.isChecked() == false && hafeze_R_9_SW.isChecked() == true){
                        hafeze_9 = "2";
                    }else if (hafeze_C_9_SW.isChecked() == true && hafeze_R_9_SW.isChecked() == false) {
                        hafeze_9 = "1";
                    }else {
                        hafeze_9 = "3";
                    }
                    if ( hafeze_C_10_SW.isChecked() == false && hafeze_R_10_SW.isChecked() == false) {
                        hafeze_10 = "0";
                    }else if (hafeze_C_10_SW.isChecked() == false && hafeze_R_10_SW.isChecked() == true){
                        hafeze_10 = "2";
                    }else if (hafeze_C_10_SW.isChecked() == true && hafeze_R_10_SW.isChecked() == false) {
                        hafeze_10 = "1";
                    }else {
                        hafeze_10 = "3";
                    }
                    // Local DBHandler that shadows the field, opened with the same name and
                    // version.
                    DBHandler dbHandler = new DBHandler(PermitionActivity.this, "Devic.DB", null, 1);
                    // The database is written before the confirmation dialog appears, so the
                    // stored code changes even if the user then declines to send the SMS.
                    dbHandler.Update_Devic_Permision(hafeze_1+hafeze_2+hafeze_3+hafeze_4+hafeze_5+hafeze_6+hafeze_7+hafeze_8+hafeze_9+hafeze_10, MahalNasb);
                    // Command prefix 98 followed by the ten digits; with the example above and
                    // Password 1234, the text sent is "*1234*98*1030000000".
                    sendSMSMessage("98*"+hafeze_1+hafeze_2+hafeze_3+hafeze_4+hafeze_5+hafeze_6+hafeze_7+hafeze_8+hafeze_9+hafeze_10);
                }
            }
        });

        // Same empty checks as the save button, then sends command "99" with no slot digits and
        // without touching the database.
        estalamHafezeh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(PermitionActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(PermitionActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    // With Password 1234, the SMS body becomes "*1234*99".
                    sendSMSMessage("99");
                }
            }
        });

        // Set last, so updatePermision cannot work until onCreate has fully finished at least
        // once.
        context = getApplicationContext();
    }

    /**
     * Static reload: copies the settings from Global, the same as globall, looks up the row for
     * the new MahalNasb, and sets all twenty static switches. If it runs before any onCreate,
     * context and the switches are still null.
     */
    public static void updatePermision() {
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
        // Uses the stored application context because a static method has no activity of its own.
        DBHandler dbHandler = new DBHandler(context, "Devic.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(MahalNasb);
        // When no row matches, permisio keeps the string from the previous call, so the switches
        // show the old device's code.
        if (MultiModelList.size() > 0) {
            permisio = MultiModelList.get(0).getPermision();
        }
        // Same one-character split as onCreate, so the string needs at least ten characters here
        // too.
        String p1=permisio.substring(0, 1).toString();
        String p2=permisio.substring(1, 2).toString();
        String p3=permisio.substring(2, 3).toString();
        String p4=permisio.substring(3, 4).toString();
        String p5=permisio.substring(4, 5).toString();
        String p6=permisio.substring(5, 6).toString();
        String p7=permisio.substring(6, 7).toString();
        String p8=permisio.substring(7, 8).toString();
        String p9=permisio.substring(8, 9).toString();
        String p10=permisio.substring(9, 10).toString();

        // Same digit-to-switch mapping as onCreate; digits outside 0 to 3 leave that slot's
        // switches as they are.
        if (p1.equals("0")){
            hafeze_C_1_SW.setChecked(false);
            hafeze_R_1_SW.setChecked(false);
        }else if (p1.equals("1")){
            hafeze_C_1_SW.setChecked(true);
            hafeze_R_1_SW.setChecked(false);
        }else if (p1.equals("2")){
            hafeze_C_1_SW.setChecked(false);
            hafeze_R_1_SW.setChecked(true);
        }else if (p1.equals("3")){
            hafeze_C_1_SW.setChecked(true);
            hafeze_R_1_SW.setChecked(true);
        }
        if (p2.equals("0")){
            hafeze_C_2_SW.setChecked(false);
            hafeze_R_2_SW.setChecked(false);
        }else if (p2.equals("1")){
            hafeze_C_2_SW.setChecked(true);
            hafeze_R_2_SW.setChecked(false);
        }else if (p2.equals("2")){
            hafeze_C_2_SW.setChecked(false);
            hafeze_R_2_SW.setChecked(true);
        }else if (p2.equals("3")){
            hafeze_C_2_SW.setChecked(true);
            hafeze_R_2_SW.setChecked(true);
        }
        if (p3.equals("0")){
            hafeze_C_3_SW.setChecked(false);
            hafeze_R_3_SW.setChecked(false);
        }else if (p3.equals("1")){
            hafeze_C_3_SW.setChecked(true);
            hafeze_R_3_SW.setChecked(false);
        }else if (p3.equals("2")){
            hafeze_C_3_SW.setChecked(false);
            hafeze_R_3_SW.setChecked(true);
        }else if (p3.equals("3")){
            hafeze_C_3_SW.setChecked(true);
            hafeze_R_3_SW.setChecked(true);
        }
        if (p4.equals("0")){
            hafeze_C_4_SW.setChecked(false);
            hafeze_R_4_SW.setChecked(false);
        }else if (p4.equals("1")){
            hafeze_C_4_SW.setChecked(true);
            hafeze_R_4_SW.setChecked(false);
        }else if (p4.equals("2")){
            hafeze_C_4_SW.setChecked(false);
            hafeze_R_4_SW.setChecked(true);
        }else if (p4.equals("3")){
            hafeze_C_4_SW.setChecked(true);
            hafeze_R_4_SW.setChecked(true);
        }
        if (p5.equals("0")){
            hafeze_C_5_SW.setChecked(false);
            hafeze_R_5_SW.setChecked(false);
        }else if (p5.equals("1")){
            hafeze_C_5_SW.setChecked(true);
            hafeze_R_5_SW.setChecked(false);
        }else if (p5.equals("2")){
            hafeze_C_5_SW.setChecked(false);
            hafeze_R_5_SW.setChecked(true);
        }else if (p5.equals("3")){
            hafeze_C_5_SW.setChecked(true);
            hafeze_R_5_SW.setChecked(true);
        }
        if (p6.equals("0")){
            hafeze_C_6_SW.setChecked(false);
            hafeze_R_6_SW.setChecked(false);
        }else if (p6.equals("1")){
            hafeze_C_6_SW.setChecked(true);
            hafeze_R_6_SW.setChecked(false);
        }else if (p6.equals("2")){
            hafeze_C_6_SW.setChecked(false);
            hafeze_R_6_SW.setChecked(true);
        }else if (p6.equals("3")){
            hafeze_C_6_SW.setChecked(true);
            hafeze_R_6_SW.setChecked(true);
        }
        if (p7.equals("0")){
            hafeze_C_7_SW.setChecked(false);
            hafeze_R_7_SW.setChecked(false);
        }else if (p7.equals("1")){
            hafeze_C_7_SW.setChecked(true);
            hafeze_R_7_SW.setChecked(false);
        }else if (p7.equals("2")){
            hafeze_C_7_SW.setChecked(false);
            hafeze_R_7_SW.setChecked(true);
        }else if (p7.equals("3")){
            hafeze_C_7_SW.setChecked(true);
            hafeze_R_7_SW.setChecked(true);
        }
        if (p8.equals("0")){
            hafeze_C_8_SW.setChecked(false);
            hafeze_R_8_SW.setChecked(false);
        }else if (p8.equals("1")){
            hafeze_C_8_SW.setChecked(true);
            hafeze_R_8_SW.setChecked(false);
        }else if (p8.equals("2")){
            hafeze_C_8_SW.setChecked(false);
            hafeze_R_8_SW.setChecked(true);
        }else if (p8.equals("3")){
            hafeze_C_8_SW.setChecked(true);
            hafeze_R_8_SW.setChecked(true);
        }
        if (p9.equals("0")){
            hafeze_C_9_SW.setChecked(false);
            hafeze_R_9_SW.setChecked(false);
        }else if (p9.equals("1")){
            hafeze_C_9_SW.setChecked(true);
            hafeze_R_9_SW.setChecked(false);
        }else if (p9.equals("2")){
            hafeze_C_9_SW.setChecked(false);
            hafeze_R_9_SW.setChecked(true);
        }else if (p9.equals("3")){
            hafeze_C_9_SW.setChecked(true);
            hafeze_R_9_SW.setChecked(true);
        }
        if (p10.equals("0")){
            hafeze_C_10_SW.setChecked(false);
            hafeze_R_10_SW.setChecked(false);
        }else if (p10.equals("1")){
            hafeze_C_10_SW.setChecked(true);
            hafeze_R_10_SW.setChecked(false);
        }else if (p10.equals("2")){
            hafeze_C_10_SW.setChecked(false);
            hafeze_R_10_SW.setChecked(true);
        }else if (p10.equals("3")){
            hafeze_C_10_SW.setChecked(true);
            hafeze_R_10_SW.setChecked(true);
        }
    }


    /**
     * Builds the full text as "*" + Password + "*" + message, then asks for confirmation in a
     * dialog that shows the text and the recipient. Sending happens only when the positive button
     * is pressed.
     */
    public void sendSMSMessage(String message) {
        // Refreshes the password and phone number from Global, so changes made elsewhere since
        // onCreate are used.
        globall();
        // Stored in a field instead of a local because the dialog's click listener reads it later;
        // another call before that click would replace it.
        this.message = "*"+Password+"*"+message;
        // The dialog title is fixed Persian text and the body shows the exact SMS text and phone
        // number; only the two buttons close it.
        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + this.message + "\nTo : " + PhoneNumber)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // Sends a single text with no sent or delivery PendingIntents, so the success
                    // toast only means the handoff to SmsManager did not throw, not that the
                    // message was delivered.
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // The SMS center argument is null, so the device's default service
                            // center is used.
                            smsManager.sendTextMessage(PhoneNumber, null, PermitionActivity.this.message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                    Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            // A thrown exception, such as a SecurityException when SEND_SMS is
                            // denied, is reported in a toast and then the app's system settings
                            // page is opened so the user can grant permissions.
                            Toast.makeText(getApplicationContext(),
                                    "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" URI with this app's package name tells the settings
                            // screen which app's details to show.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            i.setData(uri);
                            // No onActivityResult is involved here; returning from settings just
                            // resumes this screen without resending the message.
                            startActivityForResult(i, 100);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog; nothing is sent, and on the save path the
                    // database has already been updated.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    /**
     * The back key opens a new SettingActivity instead of popping the back stack.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }
    /**
     * Starts SettingActivity and then finishes this activity, so this screen does not stay under
     * it.
     */
    public void backButtonHandler() {
        Intent intent = new Intent(PermitionActivity.this, SettingActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Copies the four shared settings from Global into this class's static fields; onCreate and
     * sendSMSMessage call it before they read them.
     */
    public void globall() {
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
    }
}
