/*
 * Lets the user send short command SMS messages to a remote device, with the target phone number
 * and password copied from `Global` into this class's static fields. `onCreate` wires each button
 * to a fixed two-character code. Most command handlers first check that `PhoneNumber` and
 * `Password` are non-empty, then call `sendSMSMessage`. That method refreshes the static copies
 * through `globall`, builds the text into the `message` field and sends it only after the user
 * confirms in a dialog. Press-and-release buttons swap their background image on touch down and
 * touch up, and send only on release.
 */
package com.example.aseifi.z7_gsmmulti;

import android.Manifest;
import android.app.AlertDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {


    private DBHandler dbHandler;

    /**
     * Public static, so the values are shared with any other code that reads them. Only
     * `Pishnamayesh` has an initial value here. The other three stay null until `globall` copies
     * them from `Global`.
     */
    public static String PhoneNumber, MahalNasb, Password, Pishnamayesh = "1";

    /**
     * Held statically so the banner can be reached without an instance of this activity. It is
     * reassigned on every `onCreate`.
     */
    public static TextView baner_main;

    /**
     * Written by `sendSMSMessage` before the dialog opens and read later by the dialog's positive
     * callback. The send therefore uses the text built by the latest `sendSMSMessage` call.
     */
    String message;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fixes the screen to portrait whatever the device orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        baner_main = (TextView) findViewById(R.id.baner_main);

        //btn
        final Button setting_BTN = (Button) findViewById(R.id.setting_BTN);
        final Button homeSecurityStatus_BTN = (Button) findViewById(R.id.homeSecurityStatus_BTN);
        final ImageButton lock_BTN = (ImageButton) findViewById(R.id.lock_BTN);
        final ImageButton unlock_BTN = (ImageButton) findViewById(R.id.unlock_BTN);
        final Button barasiSharzh_BTN = (Button) findViewById(R.id.barasiSharzh_BTN);
        Button backMain_BTN = (Button) findViewById(R.id.backMain_BTN);
        final ImageButton tavaghofHoshdar_BTB = (ImageButton) findViewById(R.id.tavaghofHoshdar_BTB);


        final ImageButton rele_OFF_1_BTN = (ImageButton) findViewById(R.id.rele_OFF_1_BTN);
        final ImageButton rele_ON_1_BTN = (ImageButton) findViewById(R.id.rele_ON_1_BTN);

        final ImageButton stay_BTB = (ImageButton) findViewById(R.id.stay_BTB);

        final ImageView drop_main = (ImageView) findViewById(R.id.drop_main);

        final TextView relay_OFF_1_TXT = (TextView) findViewById(R.id.relay_OFF_1_TXT);
        final TextView relay_ON_1_TXT = (TextView) findViewById(R.id.relay_ON_1_TXT);



        TextView rele_TITLE_1_TXT = (TextView) findViewById(R.id.rele_TITLE_1_TXT);

        //Set font on all textViews - button :
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        setting_BTN.setTypeface(yekan);
        barasiSharzh_BTN.setTypeface(yekan);
        homeSecurityStatus_BTN.setTypeface(yekan);
        baner_main.setTypeface(yekan);
        relay_OFF_1_TXT.setTypeface(yekan);
        relay_ON_1_TXT.setTypeface(yekan);
        relay_ON_1_TXT.setTypeface(yekan);
        rele_TITLE_1_TXT.setTypeface(yekan);

        // Must run before the banner text is set and before any handler fires. The handlers call
        // `PhoneNumber.toString()` and `Password.toString()`, so they rely on `Global.phone` and
        // `Global.ramzDastgah` being non-null.
        globall();
        //request permission :
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission checks apply only from API 23 onward. If the user denies
            // `SEND_SMS`, a later send throws, and the catch block in `sendSMSMessage` opens the
            // app's settings page instead.
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }


        // Shows the value copied from `Global.mahal`.
        baner_main.setText(MahalNasb);


        // The banner and the `drop_main` image both open `SearchActivity` with the same `"flag"`
        // extra of `"1"`, so tapping either behaves identically.
        baner_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, SearchActivity.class);
                i.putExtra("flag", "1");
                startActivity(i);

            }
        });

        drop_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, SearchActivity.class);
                i.putExtra("flag", "1");
                startActivity(i);

            }
        });

        backMain_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        // Returning true on `ACTION_DOWN` keeps the gesture's later events coming to this
        // listener, so the `ACTION_UP` branch is reached. The pressed image is set on down and
        // restored on up. Any other action, such as a move, falls through to `return false`.
        stay_BTB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stay_BTB.setBackgroundResource(R.drawable.stay);
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    stay_BTB.setBackgroundResource(R.drawable.stay_2);

                    // Validation order matters. A missing phone number is reported first, and the
                    // password is checked only when a number exists. At most one toast appears,
                    // and nothing is sent unless both are non-empty.
                    if (PhoneNumber.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Password.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {

                        // Sends code `"03"`. Each button passes its own fixed code, and
                        // `sendSMSMessage` adds the password prefix.
                        sendSMSMessage("03");
                    }
                }
                return false;
            }
        });


        // Same press-and-release pattern as `stay_BTB`, with its own pair of images and code
        // `"00"`.
        tavaghofHoshdar_BTB.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tavaghofHoshdar_BTB.setBackgroundResource(R.drawable.sound_on_2);
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    tavaghofHoshdar_BTB.setBackgroundResource(R.drawable.sound_on);


                    if (PhoneNumber.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Password.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {

                        sendSMSMessage("00");
                    }
                }
                return false;
            }
        });

        // A plain click listener, so there is no image swap. The same two checks guard the send of
        // `"91"`.
        barasiSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {

                    sendSMSMessage("91");
                }

            }
        });

        // Lock and unlock follow the touch pattern with codes `"01"` and `"02"`. Each keeps its
        // own pressed and released drawables.
        lock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lock_BTN.setBackgroundResource(R.drawable.lock_2);
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lock_BTN.setBackgroundResource(R.drawable.lock);


                    if (PhoneNumber.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Password.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("01");

                    }
                }
                return false;
            }
        });

        unlock_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    unlock_BTN.setBackgroundResource(R.drawable.un_lock_2);
                    return true;

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    unlock_BTN.setBackgroundResource(R.drawable.un_lock);

                    if (PhoneNumber.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else if (Password.toString().equals("")) {
                        Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSMSMessage("02");
                    }
                }
                return false;
            }
        });


        // The relay off and on buttons use click listeners and send `"30"` and `"31"`
        // respectively.
        rele_OFF_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    sendSMSMessage("30");
                }
            }
        });

        rele_ON_1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {
                    sendSMSMessage("31");
                }
            }
        });



        // Passes the current banner text as the `"mahalnasb"` extra, then finishes this activity
        // so that going back does not return to this screen.
        setting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent j = new Intent(MainActivity.this, SettingActivity.class);
                j.putExtra("mahalnasb", baner_main.getText().toString());
                startActivity(j);
                finish();
            }
        });

        // Sends `"07"` after the same phone-then-password checks.
        homeSecurityStatus_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PhoneNumber.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else if (Password.toString().equals("")) {
                    Toast.makeText(MainActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                } else {

                    sendSMSMessage("07");
                }


            }
        });



    }


    //send sms **********************************************
    public void sendSMSMessage(String a) {
        // Re-reads `Global` on every send, so changes made there after `onCreate` are used here.
        // For example, with `Password` `"1234"` and code `"01"`, `message` becomes `"*1234*01"`.
        globall();
        message = "*" + Password + "*" + a;


        // ایجاد یک پنجره دیالوگ

        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message + "\n" + "To : " + PhoneNumber)

                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    // Runs only when the user confirms. The message goes to whatever `PhoneNumber`
                    // holds at that moment.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // The sent and delivery `PendingIntent`s are null, so the app gets no
                            // report back. The success toast only means the call returned without
                            // throwing.
                            smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!",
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

                    // Declining does nothing further, and the dialog closes without sending.
                    public void onClick(DialogInterface dialog, int which) {

                        return;
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }



    // مقدار دهی اولیه public var ها
    public void globall() {
        // Copies four values from `Global` with no null or empty checks. The empty-string checks
        // happen in the button handlers instead.
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
    }


}
