/*
 * Lets the user pick one of seven zones and send an SMS command that enables or disables that zone
 * on a remote device. onCreate fills the zone spinner, applies a custom font, and copies the SIM
 * number, device password and other settings from Global into fields. The spinner listener keeps
 * flagzone in step with the choice. Both buttons check the same three inputs in the same order,
 * then call sendSMSMessage with an action digit plus the zone digit. sendSMSMessage builds the
 * text and asks for confirmation before handing it to SmsManager.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class ZonestatusActivity extends Activity {

    String Pishnamayesh = "1";
    String MahalNasb;
    String PhoneNumber;
    String Password;
    /**
     * Last SMS text built by sendSMSMessage; the dialog's confirm callback reads this field when
     * tapped rather than a captured copy.
     */
    String message;
    /**
     * Zone digit "1" to "7", or "0" while the placeholder is selected; it stays null until the
     * spinner's selection listener first runs.
     */
    String flagzone;
    private DBHandler dbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zonestatus);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Index 0 is a placeholder prompt and indexes 1 to 7 are the zones; onItemSelected maps by
        // label text, so editing a label here also needs the matching comparison changed.
        final String[] zoneName = {"انتخاب کنید...", "زون 1", "زون 2", "زون 3", "زون 4", "زون 5", "زون 6", "زون 7",};
        final Spinner zoneName_SPI = (Spinner) findViewById(R.id.zoneName_SPI);
        final TextView taghirRamz_TXT = (TextView) findViewById(R.id.taghirRamz_TXT);
        final TextView nokteh4_TXT = (TextView) findViewById(R.id.nokteh4_TXT);
        final Button enable_BTN = (Button) findViewById(R.id.enable_BTN);
        final Button disable_BTN = (Button) findViewById(R.id.disable_BTN);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, zoneName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        zoneName_SPI.setAdapter(adapter);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        taghirRamz_TXT.setTypeface(yekan);
        nokteh4_TXT.setTypeface(yekan);
        enable_BTN.setTypeface(yekan);
        disable_BTN.setTypeface(yekan);
        // Device settings held in Global
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
        // Fires on every layout pass, so the item view currently shown by the spinner is set back
        // to size 18 each time it is redrawn for a new selection.
        zoneName_SPI.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ((TextView) zoneName_SPI.getSelectedView()).setTextSize(18);
                    }
                }
        );
        zoneName_SPI.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label at the chosen position picks the digit; for example, position 3 gives
                // "زون 3" and so "3". The placeholder, or any unmatched label, gives "0", which
                // both buttons reject.
                if (zoneName[position].equals("زون 1"))
                    flagzone = "1";
                else if (zoneName[position].equals("زون 2"))
                    flagzone = "2";
                else if (zoneName[position].equals("زون 3"))
                    flagzone = "3";
                else if (zoneName[position].equals("زون 4"))
                    flagzone = "4";
                else if (zoneName[position].equals("زون 5"))
                    flagzone = "5";
                else if (zoneName[position].equals("زون 6"))
                    flagzone = "6";
                else if (zoneName[position].equals("زون 7"))
                    flagzone = "7";
                else flagzone = "0";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        enable_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first failing check shows a toast, and nothing is sent until all three
                // pass.
                if (PhoneNumber.toString().equals("")) { // Number of SIM card
                    Toast.makeText(ZonestatusActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) { // Password of Device for (set zone status)
                    Toast.makeText(ZonestatusActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (flagzone.toString().equals("0")) {
                    Toast.makeText(ZonestatusActivity.this, "لطفاً زون مورد نظر را انتخاب نماید!", Toast.LENGTH_SHORT).show();
                } else {
                    // Enable code is "2" followed by the zone digit, so zone 4 sends "24".
                    sendSMSMessage("2" + flagzone); // "2": Enable
                }
            }
        });
        disable_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) { // Number of SIM card
                    Toast.makeText(ZonestatusActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) { // Password of Device for (set zone status)
                    Toast.makeText(ZonestatusActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (flagzone.toString().equals("0")) {
                    Toast.makeText(ZonestatusActivity.this, "لطفاً زون مورد نظر را انتخاب نماید!", Toast.LENGTH_SHORT).show();
                } else {
                    // Disable code is "1" followed by the zone digit, so zone 6 sends "16".
                    sendSMSMessage("1" + flagzone); // "1": Disable
                }
            }
        });
    }

    public void sendSMSMessage(final String pishname) {
        // Builds the device command as star, password, star, code; for example, password 1234 with
        // zone 3 enabled gives "*1234*23".
        message = "*" + Password + "*" + pishname;
        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message + "\nTo : " + PhoneNumber)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The success toast means only that the text was handed to SmsManager,
                        // since no sent or delivery intents are passed. Any exception, such as a
                        // SecurityException when SMS permission is not granted, shows a permission
                        // hint instead and opens this app's system details screen.
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),
                                    "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Closing the dialog this way sends nothing and leaves message as it was
                    // built.
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
