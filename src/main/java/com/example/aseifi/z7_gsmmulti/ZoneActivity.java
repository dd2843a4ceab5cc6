/*
 * Lets the user name the seven zones of the device chosen in Global, save each name locally, and
 * send each name to the device by SMS. onCreate calls globall to copy the place, phone number and
 * password from Global into static fields. It then loads the saved names for that place from the
 * Zone.DB handler into the seven fields and wires the buttons. Each zone button checks the phone
 * number and password, saves its field into the database row for the place, and passes a prefixed
 * command to sendSMSMessage. sendSMSMessage asks for confirmation before sending. The static
 * views, place and context let the static updateZone refresh the screen from outside, so onCreate
 * must have run before updateZone is called.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * The views and current place, phone and password are static, so every instance and every static
 * caller shares them, and the last onCreate to run owns them.
 */
public class ZoneActivity extends AppCompatActivity {

    /**
     * Used only for the first load in onCreate; each click handler and updateZone open their own
     * handler on the same Zone.DB file.
     */
    private DBHandler dbHandler;
    /**
     * Assigned in onCreate; updateZone does not change it, so the banner keeps the place that was
     * set when the screen was created.
     */
    public static TextView banerZone_TXT;
    public static EditText nameZONEWIRELESS_1_TXT;
    public static EditText nameZONEWIRELESS_2_TXT;
    public static EditText nameZONEWIRELESS_3_TXT;
    public static EditText nameZONEWIRELESS_4_TXT;
    public static EditText nameZONEWIRELESSFire_EXT;
    public static EditText nameZONEWIRELESS_6_TXT;
    public static EditText nameZONEWIRELESS_7_TXT;

    /**
     * Place key for the database: the initial query, updateZone and every Update_ZoneN call pass
     * it to choose the row to read or write.
     */
    public static String MahalNasb;
    public static String Password;
    public static String PhoneNumber;
    /**
     * Starts as "1" and is overwritten from Global.pish each time globall or updateZone runs.
     */
    public static String Pishnamayesh = "1";
    /**
     * Application context, set as the last step of onCreate so that static updateZone can open the
     * database without an activity instance.
     */
    public static Context context;
    /**
     * Kept as a field because the dialog's positive listener runs later and must send exactly the
     * text that the dialog showed.
     */
    String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone);
        //Lock صفحه چرخشی
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button ZONEWIRELESS_1_BTN;
        Button ZONEWIRELESS_2_BTN;
        Button ZONEWIRELESS_3_BTN;
        Button ZONEWIRELESS_4_BTN;
        Button ZONEWIRELESSFIRE_BTN;
        Button ZONEWIRELESS_6_BTN;
        Button estalamNameZonewireless_BTN;
        Button backZoneWireless_BTN;
        Button ZONEWIRELESS_7_BTN;


        //برقراری ارتباط با XML بخش نامگذاری اسامی و دکمه ها
        ZONEWIRELESS_1_BTN = (Button) findViewById(R.id.ZONEWIRELESS_1_BTN);
        ZONEWIRELESS_2_BTN = (Button) findViewById(R.id.ZONEWIRELESS_2_BTN);
        ZONEWIRELESS_3_BTN = (Button) findViewById(R.id.ZONEWIRELESS_3_BTN);
        ZONEWIRELESS_4_BTN = (Button) findViewById(R.id.ZONEWIRELESS_4_BTN);
        ZONEWIRELESSFIRE_BTN = (Button) findViewById(R.id.ZONEWIRELESSFIRE_BTN);
        ZONEWIRELESS_6_BTN = (Button) findViewById(R.id.ZONEWIRELESS_6_BTN);
        estalamNameZonewireless_BTN = (Button) findViewById(R.id.estalamNameZonewireless_BTN);
        backZoneWireless_BTN = (Button) findViewById(R.id.backZoneWireless_BTN);
        ZONEWIRELESS_7_BTN = (Button) findViewById(R.id.ZONEWIRELESS_7_BTN);

        //برقراری ارتباط با XML بخش نامگذاری اسامی و متن ها
        banerZone_TXT = (TextView) findViewById(R.id.banerZonewireless_TXT);
        TextView zone_1_TXT = (TextView) findViewById(R.id.zone_1_TXT);
        TextView zone_2_TXT = (TextView) findViewById(R.id.zone_2_TXT);
        TextView zone_3_TXT = (TextView) findViewById(R.id.zone_3_TXT);
        TextView zone_4_TXT = (TextView) findViewById(R.id.zone_4_TXT);
        TextView zone_5_TXT = (TextView) findViewById(R.id.zone_5_TXT);
        TextView zone_6_TXT = (TextView) findViewById(R.id.zone_6_TXT);
        TextView zone_7_TXT = (TextView) findViewById(R.id.zone_7_TXT);

        //برقراری ارتباط با XML بخش نامگذاری اسامی و ادیت تکس ها
        nameZONEWIRELESS_1_TXT = (EditText) findViewById(R.id.nameZONEWIRELESS_1_TXT);
        nameZONEWIRELESS_2_TXT = (EditText) findViewById(R.id.nameZONEWIRELESS_2_TXT);
        nameZONEWIRELESS_3_TXT = (EditText) findViewById(R.id.nameZONEWIRELESS_3_TXT);
        nameZONEWIRELESS_4_TXT = (EditText) findViewById(R.id.nameZONEWIRELESS_4_TXT);
        nameZONEWIRELESSFire_EXT = (EditText) findViewById(R.id.nameZONEWIRELESSFire_EXT);
        nameZONEWIRELESS_6_TXT = (EditText) findViewById(R.id.nameZONEWIRELESS_6_TXT);
        nameZONEWIRELESS_7_TXT = (EditText) findViewById(R.id.nameZONEWIRELESS_7_TXT);
        ImageView drop_Zone = (ImageView) findViewById(R.id.drop_Zone);

        //Font set yekan
        final Typeface Yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        nameZONEWIRELESS_1_TXT.setTypeface(Yekan);
        nameZONEWIRELESS_2_TXT.setTypeface(Yekan);
        nameZONEWIRELESS_3_TXT.setTypeface(Yekan);
        nameZONEWIRELESS_4_TXT.setTypeface(Yekan);
        nameZONEWIRELESSFire_EXT.setTypeface(Yekan);
        ZONEWIRELESS_6_BTN.setTypeface(Yekan);
        banerZone_TXT.setTypeface(Yekan);
        zone_1_TXT.setTypeface(Yekan);
        zone_2_TXT.setTypeface(Yekan);
        zone_3_TXT.setTypeface(Yekan);
        zone_4_TXT.setTypeface(Yekan);
        zone_5_TXT.setTypeface(Yekan);
        zone_6_TXT.setTypeface(Yekan);
        zone_7_TXT.setTypeface(Yekan);
        ZONEWIRELESS_7_BTN.setTypeface(Yekan);
        ZONEWIRELESS_1_BTN.setTypeface(Yekan);
        ZONEWIRELESS_2_BTN.setTypeface(Yekan);
        ZONEWIRELESS_3_BTN.setTypeface(Yekan);
        ZONEWIRELESS_4_BTN.setTypeface(Yekan);
        ZONEWIRELESSFIRE_BTN.setTypeface(Yekan);
        nameZONEWIRELESS_6_TXT.setTypeface(Yekan);
        nameZONEWIRELESS_7_TXT.setTypeface(Yekan);
        estalamNameZonewireless_BTN.setTypeface(Yekan);

        // Must run before the banner text and the database query, because MahalNasb is only filled
        // from Global here.
        globall();
        banerZone_TXT.setText(MahalNasb);


        //Create database to Zone
        dbHandler = new DBHandler(this, "Zone.DB", null, 1);

        //******** Load saved zone names **********//
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Zone_withsearch(MahalNasb);
        if (MultiModelList.size() > 0) {
            nameZONEWIRELESS_1_TXT.setText(MultiModelList.get(0).getZone1());
            nameZONEWIRELESS_2_TXT.setText(MultiModelList.get(0).getZone2());
            nameZONEWIRELESS_3_TXT.setText(MultiModelList.get(0).getZone3());
            nameZONEWIRELESS_4_TXT.setText(MultiModelList.get(0).getZone4());
            nameZONEWIRELESSFire_EXT.setText(MultiModelList.get(0).getZone5());
            nameZONEWIRELESS_6_TXT.setText(MultiModelList.get(0).getZone6());
            nameZONEWIRELESS_7_TXT.setText(MultiModelList.get(0).getZone7());
        }


        // The banner and the drop icon both open SearchActivity with the same "flag" extra of "6",
        // so that activity cannot tell which of the two views was tapped.
        banerZone_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ZoneActivity.this, SearchActivity.class);
                intent.putExtra("flag", "6");
                startActivity(intent);
            }
        });

        drop_Zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZoneActivity.this, SearchActivity.class);
                intent.putExtra("flag", "6");
                startActivity(intent);
            }
        });
        backZoneWireless_BTN.setFocusableInTouchMode(true);
        backZoneWireless_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches backButtonHandler: goes to SettingActivity and finishes this screen so
                // that it leaves the back stack.
                Intent intent = new Intent(ZoneActivity.this, SettingActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // SEND_SMS is a runtime permission only from API 23 on, so older versions skip the
        // request; if the user denies it, the failure appears later in the catch block of
        // sendSMSMessage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }


        //******** کلیک Button No. 7 **********
        ZONEWIRELESS_7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    // The name is saved before the confirmation dialog appears, so choosing "no"
                    // in the dialog still leaves the new name stored for this place.
                    dbHandler.Update_Zone7(nameZONEWIRELESS_7_TXT.getText().toString(), MahalNasb);
                    // With field "Door" and Password "1234", sendSMSMessage builds
                    // "*1234*47*Door".
                    sendSMSMessage("47*" + nameZONEWIRELESS_7_TXT.getText().toString());
                }

            }
        });

        //******** کلیک Button No. 1 **********
        ZONEWIRELESS_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    dbHandler.Update_Zone1(nameZONEWIRELESS_1_TXT.getText().toString(), MahalNasb);
                    sendSMSMessage("41*" + nameZONEWIRELESS_1_TXT.getText().toString());

                }
            }
        });

        //******** کلیک Button No. Estalam **********
        estalamNameZonewireless_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    // With Password "1234" the message becomes "*1234*05".
                    sendSMSMessage("05");
                }
            }
        });


        //******** کلیک Button No. 2 **********
        ZONEWIRELESS_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    dbHandler.Update_Zone2(nameZONEWIRELESS_2_TXT.getText().toString(), MahalNasb);
                    sendSMSMessage("42*" + nameZONEWIRELESS_2_TXT.getText().toString());
                }

            }
        });

        //******** کلیک Button No. 3 **********
        ZONEWIRELESS_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    dbHandler.Update_Zone3(nameZONEWIRELESS_3_TXT.getText().toString(), MahalNasb);
                    sendSMSMessage("43*" + nameZONEWIRELESS_3_TXT.getText().toString());
                }

            }
        });

        //******** کلیک Button No. 4 **********
        ZONEWIRELESS_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    dbHandler.Update_Zone4(nameZONEWIRELESS_4_TXT.getText().toString(), MahalNasb);
                    sendSMSMessage("44*" + nameZONEWIRELESS_4_TXT.getText().toString());
                }

            }
        });


        //******** کلیک Button No. 6 **********
        ZONEWIRELESS_6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    dbHandler.Update_Zone6(nameZONEWIRELESS_6_TXT.getText().toString(), MahalNasb);
                    sendSMSMessage("46*" + nameZONEWIRELESS_6_TXT.getText().toString());
                }

            }
        });

        //******** کلیک Button Fire **********
        ZONEWIRELESSFIRE_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check PhoneNumber
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                } else {
                    DBHandler dbHandler = new DBHandler(ZoneActivity.this, "Zone.DB", null, 1);
                    dbHandler.Update_Zone5(nameZONEWIRELESSFire_EXT.getText().toString(), MahalNasb);
                    sendSMSMessage("45*" + nameZONEWIRELESSFire_EXT.getText().toString());


                }

            }
        });

        // Until this line runs, context is null, so updateZone depends on onCreate having
        // finished.
        context = getApplicationContext();

    }

    /**
     * Static so that other screens can refresh this one without an instance. It takes the place,
     * phone, password and pish values from Global again and reloads the seven name fields from the
     * row for the new place. The banner text is left as it was.
     */
    public static void updateZone() {


        //مقداردهی متغیر های Global
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;

        //Create database to Zone
        DBHandler dbHandler = new DBHandler(context, "Zone.DB", null, 1);

        //******** Load saved zone names **********//
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Zone_withsearch(MahalNasb);
        // If the new place has no saved row, the seven fields keep the names of the place that was
        // shown before.
        if (MultiModelList.size() > 0) {
            nameZONEWIRELESS_1_TXT.setText(MultiModelList.get(0).getZone1());
            nameZONEWIRELESS_2_TXT.setText(MultiModelList.get(0).getZone2());
            nameZONEWIRELESS_3_TXT.setText(MultiModelList.get(0).getZone3());
            nameZONEWIRELESS_4_TXT.setText(MultiModelList.get(0).getZone4());
            nameZONEWIRELESSFire_EXT.setText(MultiModelList.get(0).getZone5());
            nameZONEWIRELESS_6_TXT.setText(MultiModelList.get(0).getZone6());
            nameZONEWIRELESS_7_TXT.setText(MultiModelList.get(0).getZone7());
        }


    }


    /**
     * passw is the command body, for example "41*Kitchen"; it is joined after the device password
     * to form the text to send.
     */
    public void sendSMSMessage(String passw) {

        // Reads Global again, so a phone number or password changed after onCreate is the one used
        // in the dialog and in the message.
        globall();
        // Password "1234" with passw "44*Hall" gives "*1234*44*Hall"; the dialog shows this text
        // and the target PhoneNumber before anything is sent.
        message = "*" + Password + "*" + passw;
        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message + "\n" + "To" + " : " + PhoneNumber)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            // No sent or delivery intents are passed, so the success toast means
                            // only that sendTextMessage returned without throwing, not that the
                            // device received the message.
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            // Any exception lands here, including a SecurityException when
                            // SEND_SMS is not granted; the user gets a toast and is then sent to
                            // the app's settings page.
                            Toast.makeText(getApplicationContext(),
                                    "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" URI built from this app's own package name makes the
                            // details screen open for this app.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }


                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Dismisses the dialog without sending; any name saved just before the dialog
                    // stays in the database.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    //Override Back Button
    @Override
    public void onBackPressed() {
        // The system back key takes the same route as the on-screen back button, to
        // SettingActivity, instead of returning to the previous activity.
        backButtonHandler();
    }

    //Handle Back Button
    public void backButtonHandler() {
        // SettingActivity is started before finish so that the user always lands on settings,
        // whatever opened this screen.
        Intent intent = new Intent(ZoneActivity.this, SettingActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Copies the four Global values into the static fields; onCreate and every sendSMSMessage call
     * run it, so the values in use are never older than the last send.
     */
    public void globall() {
        //مقداردهی متغیر های Global
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
    }
}
