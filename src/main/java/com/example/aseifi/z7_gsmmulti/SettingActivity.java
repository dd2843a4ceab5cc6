/*
 * Edits the connection settings of the currently selected device and links to the other setting
 * screens. On creation it copies the location, SIM number and device password from Global into its
 * fields. It colours each field by length and shows or hides the clear and eye icons. After that
 * it attaches text watchers. On every keystroke these write the new value back to the "Devic.DB"
 * row matched by the location text and to Global. The phone watcher also rebuilds the device list
 * shown by SelectActivity. Buttons start other activities. Some call finish() and some keep this
 * screen on the back stack.
 */
package com.example.aseifi.z7_gsmmulti;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class SettingActivity extends AppCompatActivity {
    ////////////////////////////////////////////////////////////////عمومی
    public static String Pishnamayesh = "1";
    /**
     * Static, so it holds the view from the most recent onCreate and is reassigned each time the
     * activity is recreated.
     */
    public static TextView banerSetting_TXT;

    /**
     * Static references to the three input fields, reassigned in each onCreate. The text watchers
     * read them directly instead of using the Editable they are passed.
     */
    public static EditText PhoneNumber, MahalNasb, Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // rabet be ID mokhtalef BTN va TXT va ETX
        PhoneNumber = (EditText) findViewById(R.id.shomaresimkart_ETX);
        MahalNasb = (EditText) findViewById(R.id.mahalNasb_EXT);
        Password = (EditText) findViewById(R.id.etxtPass_ETX);
        banerSetting_TXT = (TextView) findViewById(R.id.banerSetting_TXT);
        TextView shomaresimkart_TXT = (TextView) findViewById(R.id.shomaresimkart_TXT);
        TextView ramzVorodBarname_TXT = (TextView) findViewById(R.id.ramzVorodBarname_TXT);
        TextView ramzObourDastgah_TXT = (TextView) findViewById(R.id.ramzObourDastgah_TXT);
        Button remote_BTN = (Button) findViewById(R.id.remote_BTN);
        Button abouit_BTN = (Button) findViewById(R.id.abouit_BTN);
        Button help_BTN = (Button) findViewById(R.id.help_BTN);
        Button sharzh_BTN = (Button) findViewById(R.id.sharzh_BTN);
        Button permision_BTN = (Button) findViewById(R.id.permision_BTN);
        Button Zone_BTN = (Button) findViewById(R.id.Zone_BTN);
        Button WirelessZone_BTN = (Button) findViewById(R.id.WirelessZone_BTN);
        Button taghirramz_BTN = (Button) findViewById(R.id.taghirramz_BTN);
        Button MoreSetting_BTN = (Button) findViewById(R.id.MoreSetting_BTN);
        Button statuseZone_BTN = (Button) findViewById(R.id.statuseZone_BTN);
        Button backSetting_BTN = (Button) findViewById(R.id.backSetting_BTN);

        final ImageView eye_BTN = (ImageView) findViewById(R.id.eye_BTN);
        final ImageView closeSim_BTN = (ImageView) findViewById(R.id.closeSim_BTN);
        ImageView drop_setting = (ImageView) findViewById(R.id.drop_setting);
        // One Typeface loaded from assets is shared by every labelled view here and is reapplied
        // later whenever the password input type changes.
        final Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");// set font
        shomaresimkart_TXT.setTypeface(yekan);
        ramzVorodBarname_TXT.setTypeface(yekan);
        ramzObourDastgah_TXT.setTypeface(yekan);
        PhoneNumber.setTypeface(yekan);
        Password.setTypeface(yekan);
        MahalNasb.setTypeface(yekan);
        abouit_BTN.setTypeface(yekan);
        help_BTN.setTypeface(yekan);
        MoreSetting_BTN.setTypeface(yekan);
        taghirramz_BTN.setTypeface(yekan);
        remote_BTN.setTypeface(yekan);
        Zone_BTN.setTypeface(yekan);
        WirelessZone_BTN.setTypeface(yekan);
        sharzh_BTN.setTypeface(yekan);
        banerSetting_TXT.setTypeface(yekan);
        permision_BTN.setTypeface(yekan);
        statuseZone_BTN.setTypeface(yekan);
        // These setText calls run before the text watchers are attached further down. That order
        // is needed: with the watchers already in place, opening the screen would immediately
        // write the loaded values back to the database and rebuild SelectActivity's list.
        MahalNasb.setText(Global.mahal);
        PhoneNumber.setText(Global.phone);
        Password.setText(Global.ramzDastgah);
        Pishnamayesh = Global.pish;
        banerSetting_TXT.setText(Global.mahal);
        // The banner and the drop arrow next to it do the same thing: both open SearchActivity
        // with flag "5" and leave this screen on the back stack.
        banerSetting_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, SearchActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
            }
        });
        drop_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, SearchActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);

            }
        });


        //////////////////////////////////////////////////////دکمه هااا

        backSetting_BTN.setFocusableInTouchMode(true);
        // On API 23 and later SEND_SMS is a runtime permission, so it is requested here with
        // request code 100 if not yet granted. The rest of onCreate continues without waiting for
        // the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }
        closeSim_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PhoneNumber.setText("");
            }
        });
        statuseZone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, ZonestatusActivity.class);
                startActivity(i);
            }
        });

        // show the password while the eye is pressed
        eye_BTN.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // TYPE_NULL drops the password variation so the digits become readable while the
                // finger is down. Changing the input type can replace the typeface, so the font is
                // set again after each change.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Password.setInputType(InputType.TYPE_NULL);
                    Password.setTypeface(yekan);
                    // Returning true consumes ACTION_DOWN, which is what makes the matching
                    // ACTION_UP reach this listener. Any other action returns false and leaves the
                    // input type as it is.
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    Password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    Password.setTypeface(yekan);
                    return true;
                }
                return false;
            }
        });

        // Initial colouring uses the same thresholds as the watchers. For example, a 10-character
        // SIM number shows red and an 11-character one shows black. A 3-digit password shows red
        // and a 4-digit one shows black.
        if (PhoneNumber.length() < 11) {
            PhoneNumber.setTextColor(Color.RED);
        } else {
            PhoneNumber.setTextColor(Color.BLACK);
        }
        if (Password.length() < 4) {
            Password.setTextColor(Color.RED);
        } else {
            Password.setTextColor(Color.BLACK);
        }
        // Background resource 0 removes the drawable, so the eye and clear icons are hidden while
        // their fields are empty. The watchers below show them again once text appears.
        if (Password.getText().toString().equals("")) {
            eye_BTN.setBackgroundResource(0);
        }
        if (PhoneNumber.getText().toString().equals("")) {
            closeSim_BTN.setBackgroundResource(0);
        }
        // Opens RemoteActivity and finishes this screen, so back from there does not return here.
        remote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, RemoteActivity.class);
                startActivity(i);
                finish();
            }
        });
        backSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });
        // Each change to the SIM number, including the clear icon's setText(""), runs
        // afterTextChanged once. That call updates the icon and colour, persists the value and
        // refreshes the device list.
        PhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!(PhoneNumber.getText().toString().equals(""))) {
                    PhoneNumber.setTypeface(yekan);
                    closeSim_BTN.setBackgroundResource(R.drawable.close);
                } else {
                    PhoneNumber.setTypeface(yekan);
                    closeSim_BTN.setBackgroundResource(0);
                }
                if (PhoneNumber.length() < 11) {
                    PhoneNumber.setTextColor(Color.RED);
                } else {
                    PhoneNumber.setTextColor(Color.BLACK);
                }
                // A new DBHandler is built on every keystroke with the same name and version as in
                // SharzhActivity, so both screens read and write one database.
                DBHandler dbHandler = new DBHandler(SettingActivity.this, "Devic.DB", null, 1);
                // The row to update is chosen by the current location text, not by a stored id, so
                // the location field must still hold the selected device's location.
                dbHandler.Update_Devic_Phone(PhoneNumber.getText().toString(), MahalNasb.getText().toString());
                Global.phone = PhoneNumber.getText().toString();
                List<MultiModel> GSM = dbHandler.get_from_Device();
                ListDeviceAdapter adapter = new ListDeviceAdapter(SettingActivity.this, GSM);
                // Reloads every device from the database into SelectActivity's static list view
                // and clears its static search field. Both static views must already have been
                // assigned by SelectActivity before the phone number is edited here.
                SelectActivity.Device_LST.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                SelectActivity.search_ETX.setText("");
            }
        });
        // Same per-keystroke pattern as the phone watcher: icon, colour, database row by location,
        // then Global. The device list is not rebuilt here.
        Password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (!(Password.getText().toString().equals(""))) {
                    eye_BTN.setBackgroundResource(R.drawable.eye);
                } else {
                    eye_BTN.setBackgroundResource(0);
                }


                if (Password.length() < 4) {
                    Password.setTextColor(Color.RED);
                } else {
                    Password.setTextColor(Color.BLACK);
                }
                DBHandler dbHandler = new DBHandler(SettingActivity.this, "Devic.DB", null, 1);
                dbHandler.Update_Devic_Password(Password.getText().toString(), MahalNasb.getText().toString());
                Global.ramzDastgah = Password.getText().toString();

            }
        });

        // MoreSettingActivity is the one destination given flag "2" instead of "5". This screen
        // finishes after starting it.
        MoreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, MoresettingActivity.class);
                i.putExtra("flag", "2");
                startActivity(i);
                finish();
            }
        });
        // The password-change screen is started without finishing this one, so back returns here.
        taghirramz_BTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, ChangepassActivity.class);
                startActivity(i);
            }

        });

        // The wireless zone, zone and permission screens each get flag "5" and replace this
        // activity, which finishes.
        WirelessZone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SettingActivity.this, ZoneeirelessActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
                finish();
            }
        });
        Zone_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, ZoneActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
                finish();
            }
        });
        permision_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SettingActivity.this, PermitionActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
                finish();
            }
        });
        // The charge, help and about screens are opened on top of this one without finishing it.
        sharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(SettingActivity.this, SharzhActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
            }
        });
        help_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, HelpActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
            }
        });
        abouit_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(SettingActivity.this, AboutActivity.class);
                i.putExtra("flag", "5");
                startActivity(i);
            }
        });

    }

    /**
     * Does not call super, so the default back behaviour never runs. Back always routes through
     * backButtonHandler.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
        return;
    }

    /**
     * Starts MainActivity with flag "5" and finishes. The on-screen back button also opens
     * MainActivity and finishes, but it adds no flag extra.
     */
    public void backButtonHandler() {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("flag", "5");
        startActivity(i);
        finish();

    }
}
