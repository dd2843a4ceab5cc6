/*
 * Lets the user name ten zones of an SMS-driven device for the current MahalNasb. It loads the
 * stored names into ten text fields, and each zone button saves its field's text and sends it as
 * an SMS command. MahalNasb, PhoneNumber, Password and Pishnamayesh are copied from Global by
 * globall() and updateZoneWireless(). The views and the application context sit in static fields
 * so the static updateZoneWireless() can refill the fields without an instance. Every send goes
 * through sendSMSMessage, which builds the text, asks for confirmation and opens the app's system
 * settings page if sending throws.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class ZoneeirelessActivity extends AppCompatActivity {
    /**
     * Static and assigned in onCreate. It shows MahalNasb and doubles as the tap target that opens
     * SearchActivity.
     */
    public static TextView banerWirelessZone_TXT;
    /**
     * The ten zone-name fields are static so updateZoneWireless() can write to them. They stay
     * null until onCreate has run once.
     */
    public static EditText nameZONE_1_TXT,nameZONE_2_TXT,nameZONE_3_TXT,nameZONE_4_TXT,nameZONE_5_TXT,nameZONE_6_TXT,
            nameZONE_7_TXT,nameZONE_8_TXT,nameZONE_9_TXT,nameZONE_10_TXT;
    /**
     * Used only for the first load in onCreate. Each click handler and updateZoneWireless() open
     * their own DBHandler on the same "WirelessZone.DB", version 1.
     */
    private DBHandler dbHandler;
    /**
     * Copies of Global values, refreshed by globall(). The name MahalNasb is the search key for
     * the stored zone names.
     */
    public static String MahalNasb;
    public static String PhoneNumber,Password ;
    /**
     * Starts as "1" and is overwritten from Global.pish each time globall() or
     * updateZoneWireless() runs.
     */
    public static String Pishnamayesh = "1";
    /**
     * The last SMS text built by sendSMSMessage. The dialog's positive listener reads this field
     * at the moment the user confirms.
     */
    public static String message;
    /**
     * Application context, assigned at the end of onCreate. updateZoneWireless() needs it to open
     * the database.
     */
    public static Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoneeireless);
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button ZONE_1_BTN = (Button) findViewById(R.id.ZONE_1_BTN);
        Button ZONE_2_BTN = (Button) findViewById(R.id.ZONE_2_BTN);
        Button ZONE_3_BTN = (Button) findViewById(R.id.ZONE_3_BTN);
        Button ZONE_4_BTN = (Button) findViewById(R.id.ZONE_4_BTN);
        Button ZONE_5_BTN = (Button) findViewById(R.id.ZONE_5_BTN);
        Button ZONE_6_BTN = (Button) findViewById(R.id.ZONE_6_BTN);
        Button ZONE_7_BTN = (Button) findViewById(R.id.ZONE_7_BTN);
        Button ZONE_8_BTN = (Button) findViewById(R.id.ZONE_8_BTN);
        Button ZONE_9_BTN = (Button) findViewById(R.id.ZONE_9_BTN);
        Button ZONE_10_BTN = (Button) findViewById(R.id.ZONE_10_BTN);
        Button estalamNameZone_BTN = (Button)findViewById(R.id.estalamNameZone_BTN);
        Button backZone_BTN = (Button) findViewById(R.id.backZone_BTN);
        banerWirelessZone_TXT = (TextView)findViewById(R.id.banerZone_TXT);
        nameZONE_1_TXT = (EditText)findViewById(R.id.nameZONE_1_TXT);
        nameZONE_2_TXT = (EditText)findViewById(R.id.nameZONE_2_TXT);
        nameZONE_3_TXT = (EditText)findViewById(R.id.nameZONE_3_TXT);
        nameZONE_4_TXT = (EditText)findViewById(R.id.nameZONE_4_TXT);
        nameZONE_5_TXT = (EditText)findViewById(R.id.nameZONE_5_TXT);
        nameZONE_6_TXT = (EditText)findViewById(R.id.nameZONE_6_TXT);
        nameZONE_7_TXT = (EditText)findViewById(R.id.nameZONE_7_TXT);
        nameZONE_8_TXT = (EditText)findViewById(R.id.nameZONE_8_TXT);
        nameZONE_9_TXT = (EditText)findViewById(R.id.nameZONE_9_TXT);
        nameZONE_10_TXT = (EditText)findViewById(R.id.nameZONE_10_TXT);
        ImageView drop_WirelessZone      = (ImageView) findViewById(R.id.drop_WirelessZone);

        // One Typeface is loaded from the asset once and shared by the ten fields, the banner, the
        // ten zone buttons and the query button. The back button keeps the default font.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        nameZONE_1_TXT.setTypeface(yekan);
        nameZONE_2_TXT.setTypeface(yekan);
        nameZONE_3_TXT.setTypeface(yekan);
        nameZONE_4_TXT.setTypeface(yekan);
        nameZONE_5_TXT.setTypeface(yekan);
        nameZONE_6_TXT.setTypeface(yekan);
        nameZONE_7_TXT.setTypeface(yekan);
        nameZONE_8_TXT.setTypeface(yekan);
        nameZONE_9_TXT.setTypeface(yekan);
        nameZONE_10_TXT.setTypeface(yekan);
        banerWirelessZone_TXT.setTypeface(yekan);

        ZONE_1_BTN.setTypeface(yekan);
        ZONE_2_BTN.setTypeface(yekan);
        ZONE_3_BTN.setTypeface(yekan);
        ZONE_4_BTN.setTypeface(yekan);
        ZONE_5_BTN.setTypeface(yekan);
        ZONE_6_BTN.setTypeface(yekan);
        ZONE_7_BTN.setTypeface(yekan);
        ZONE_8_BTN.setTypeface(yekan);
        ZONE_9_BTN.setTypeface(yekan);
        ZONE_10_BTN.setTypeface(yekan);
        estalamNameZone_BTN.setTypeface(yekan);

        // Must run before the banner text and the query below, because both read MahalNasb.
        // Without it they would see whatever value the static field last held, or null.
        globall();
        banerWirelessZone_TXT.setText(MahalNasb);

        dbHandler = new DBHandler(this,"WirelessZone.DB",null,1);
        // Only the first row of the returned list is used, even if the search matches several.
        List<MultiModel> MultiModelList =dbHandler.getModelFrom_WirelessZone_withsearch(MahalNasb);
        // With an empty result the fields keep the text the layout gives them.
        if (MultiModelList.size() > 0) {
            nameZONE_1_TXT.setText(MultiModelList.get(0).getWirelessZone1());
            nameZONE_2_TXT.setText(MultiModelList.get(0).getWirelessZone2());
            nameZONE_3_TXT.setText(MultiModelList.get(0).getWirelessZone3());
            nameZONE_4_TXT.setText(MultiModelList.get(0).getWirelessZone4());
            nameZONE_5_TXT.setText(MultiModelList.get(0).getWirelessZone5());
            nameZONE_6_TXT.setText(MultiModelList.get(0).getWirelessZone6());
            nameZONE_7_TXT.setText(MultiModelList.get(0).getWirelessZone7());
            nameZONE_8_TXT.setText(MultiModelList.get(0).getWirelessZone8());
            nameZONE_9_TXT.setText(MultiModelList.get(0).getWirelessZone9());
            nameZONE_10_TXT.setText(MultiModelList.get(0).getWirelessZone10());
        }

        backZone_BTN.setFocusableInTouchMode(true);

        // The banner and the drop icon do the same thing: they start SearchActivity with extra
        // "flag" = "7". This activity is not finished, so it stays underneath.
        banerWirelessZone_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(ZoneeirelessActivity.this,SearchActivity.class);
                searchIntent.putExtra("flag","7");
                startActivity(searchIntent);
            }
        });

        drop_WirelessZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(ZoneeirelessActivity.this,SearchActivity.class);
                searchIntent.putExtra("flag","7");
                startActivity(searchIntent);
            }
        });

        // Same path as onBackPressed. SettingActivity is started and this activity finishes, so
        // going back from settings does not return here.
        backZone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZoneeirelessActivity.this, SettingActivity.class);
                startActivity(intent);
                ZoneeirelessActivity.this.finish();
            }
        });

        // Every zone button follows this pattern: check the phone, then the password, then save
        // the field and send "<code>*<name>". For example, zone 1 with the name Hall saves Hall
        // and sends "60*Hall". An empty field is still saved and sent as "60*".
        ZONE_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The password is checked only when the phone is non-empty, so at most one toast
                // shows per tap.
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    // The name is written to the database before the dialog appears. It stays
                    // stored even if the user then declines the SMS or sending fails.
                    dbHandler.Update_ZoneWireless1(nameZONE_1_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("60*"+nameZONE_1_TXT.getText().toString());

                }
            }

        });
        ZONE_2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless2(nameZONE_2_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("61*" +nameZONE_2_TXT.getText().toString());
                }
            }
        });
        ZONE_3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless3(nameZONE_3_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("62*"+nameZONE_3_TXT.getText().toString());
                }
            }
        });
        ZONE_4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless4(nameZONE_4_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("63*"+nameZONE_4_TXT.getText().toString());
                }
            }
        });
        ZONE_5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless5(nameZONE_5_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("64*"+nameZONE_5_TXT.getText().toString());
                }
            }
        });
        ZONE_6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless6(nameZONE_6_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("65*"+nameZONE_6_TXT.getText().toString());
                }
            }
        });
        ZONE_7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless7(nameZONE_7_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("66*"+nameZONE_7_TXT.getText().toString());
                }
            }
        });
        ZONE_8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless8(nameZONE_8_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("67*"+nameZONE_8_TXT.getText().toString());
                }
            }
        });
        ZONE_9_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless9(nameZONE_9_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("68*"+nameZONE_9_TXT.getText().toString());
                }
            }
        });
        // The codes run from 60 for zone 1 up to 69 for zone 10, so zone n uses 59 + n.
        ZONE_10_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    DBHandler dbHandler = new DBHandler(ZoneeirelessActivity.this,"WirelessZone.DB",null,1);
                    dbHandler.Update_ZoneWireless10(nameZONE_10_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("69*"+nameZONE_10_TXT.getText().toString());
                }
            }
        });
        // Sends the fixed command "06" with no zone text and writes nothing to the database. It
        // uses the same phone and password checks as the zone buttons.
        estalamNameZone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(ZoneeirelessActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    sendSMSMessage("06");
                }
            }
        });

        // Assigned last. A call to updateZoneWireless() before the first onCreate finishes would
        // get a null context and null fields.
        context = getApplicationContext();
    }
    /**
     * Static refresh of the ten fields. It repeats globall()'s copying, because a static method
     * cannot call that instance method, then reruns the same first-row load as onCreate. The
     * banner text is not updated here. It needs onCreate to have run so that context and the
     * fields are set.
     */
    public static void updateZoneWireless(){
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
        DBHandler dbHandler = new DBHandler(context,"WirelessZone.DB",null,1);
        List<MultiModel> MultiModelList =dbHandler.getModelFrom_WirelessZone_withsearch(MahalNasb);
        if (MultiModelList.size() > 0) {
            nameZONE_1_TXT.setText(MultiModelList.get(0).getWirelessZone1());
            nameZONE_2_TXT.setText(MultiModelList.get(0).getWirelessZone2());
            nameZONE_3_TXT.setText(MultiModelList.get(0).getWirelessZone3());
            nameZONE_4_TXT.setText(MultiModelList.get(0).getWirelessZone4());
            nameZONE_5_TXT.setText(MultiModelList.get(0).getWirelessZone5());
            nameZONE_6_TXT.setText(MultiModelList.get(0).getWirelessZone6());
            nameZONE_7_TXT.setText(MultiModelList.get(0).getWirelessZone7());
            nameZONE_8_TXT.setText(MultiModelList.get(0).getWirelessZone8());
            nameZONE_9_TXT.setText(MultiModelList.get(0).getWirelessZone9());
            nameZONE_10_TXT.setText(MultiModelList.get(0).getWirelessZone10());
        }
    }
    /**
     * Prepends the device password to the command and shows a confirmation dialog. Only the
     * positive button actually sends.
     */
    public void sendSMSMessage(String Message) {
        // Rereads Global so the phone and password used are the current ones, not those copied in
        // onCreate.
        globall();
        // Device command format: *password*command
        message ="*" +Password + "*" + Message ;
        // The dialog shows the exact text and recipient. Building and showing it returns at once,
        // and sending happens later in the listener.
        new AlertDialog.Builder(this).setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message + "\nTo : " + PhoneNumber )
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        // Both the sent and delivery PendingIntents are null. The success toast
                        // therefore means only that sendTextMessage returned without throwing, not
                        // that the message was delivered.
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                            Toast.makeText(getApplicationContext(),
                                    "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),
                                    "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            Intent intent=new Intent();
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", ZoneeirelessActivity.this.getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent,100);
                        }
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

            // Declining only closes the dialog. Any database write done by the zone button has
            // already happened.
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
    /**
     * Copies the four values from Global into the static fields. onCreate calls it and so does
     * every sendSMSMessage call.
     */
    public void globall() {
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
    }

    /**
     * Back is routed to backButtonHandler, so the system's default back behaviour never runs on
     * this screen.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;
    }
    /**
     * Starts SettingActivity explicitly, then finishes this activity, the same as the back button.
     */
    public void backButtonHandler() {
        Intent intent1 = new Intent(this, SettingActivity.class);
        startActivity(intent1);
        this.finish();
    }
}
