/*
 * Shows and edits settings for the device chosen by MahalNasb, which is copied from Global, and
 * turns most button taps into command strings sent by SMS. onCreate fills the screen from three
 * database files: Devic.DB, Setting.DB and Relay.DB. It then wires listeners that check the phone
 * number and device password, update the matching database row and call sendSMSMessage.
 * sendSMSMessage re-reads Global through globall, prefixes the command with the password and sends
 * only after the user confirms a dialog. Views and device values sit in static fields so the
 * static updateMoreSetting can refresh the screen, but only after onCreate has stored context and
 * the views.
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
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.mohamadamin.persianmaterialdatetimepicker.time.RadialPickerLayout;
import com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as the time picker's listener, so a picked time arrives in onTimeSet rather than in an
 * inner class.
 */
public class MoresettingActivity extends AppCompatActivity implements
        TimePickerDialog.OnTimeSetListener{

    /**
     * The time button's text is also its state. onTimeSet replaces it with "HH:MM", and
     * ersalTime_BTN compares it with its initial text to tell whether a time was picked.
     */
    Button time;
    /**
     * Reassigned inside onCreate from the Devic.DB handler to the Setting.DB handler; the click
     * listeners build their own local handlers instead of using this field.
     */
    private DBHandler dbHandler;
    /**
     * These views are static so the static updateMoreSetting can reach them; they point at the
     * views created by the latest onCreate.
     */
    public static EditText homeSecurity_ETX;
    public static EditText pass_ETX;
    public static ToggleButton faalPass_TGB;
    public  static ToggleButton pishnamayesh_TGB;
    public static Button savePass_BTN;
    /**
     * Holds "1" or "0" to match pishnamayesh_TGB; it is set from the stored device row, from the
     * toggle and from Global.pish via globall.
     */
    public static String Pishnamayesh="1";
    public static TextView banerMoreSetting_TXT;
    /**
     * PhoneNumber is the SMS destination, Password goes into every message prefix, and MahalNasb
     * selects the rows read and written in Devic.DB and Relay.DB; all three are copied from
     * Global.
     */
    public static String PhoneNumber;
    public static String Password;
    public static String MahalNasb;
    /**
     * message keeps the full text built by sendSMSMessage so the dialog's positive button can send
     * it. hor and mini hold the two-digit hour and minute from onTimeSet, and yeare, monthOfYearm
     * and dayOfMonthm hold the picked date; all stay null until the pickers are used.
     */
    String message,hor,mini,yeare,monthOfYearm,dayOfMonthm;

    /**
     * Application context stored at the end of onCreate; updateMoreSetting builds its DBHandler
     * with it, so it needs onCreate to have run first.
     */
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moresetting);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        banerMoreSetting_TXT = (TextView) findViewById(R.id.banerMoreSetting_TXT);

        TextView zamanVaTarikh_TXT = (TextView) findViewById(R.id.zamanVaTarikh_TXT);
        TextView noeTaghvim_TXT = (TextView) findViewById(R.id.noeTaghvim_TXT);
        TextView tanzimatBarname_TXT = (TextView) findViewById(R.id.tanzimatBarname_TXT);
        TextView faalPass_TXT = (TextView) findViewById(R.id.faalPass_TXT);
        TextView pishnamayeshSMS_TXT = (TextView) findViewById(R.id.pishnamayeshSMS_TXT);
        TextView zabanDastgah_TXT = (TextView) findViewById(R.id.zabanDastgah_TXT);
        TextView homeSecurity_TXT = (TextView) findViewById(R.id.homeSecurity_TXT);
        TextView tanzimatSMS_TXT = (TextView) findViewById(R.id.tanzimatSMS_TXT);
        TextView timeRelay_TXT = (TextView) findViewById(R.id.timeRelay_TXT);



        homeSecurity_ETX = (EditText) findViewById(R.id.homeSecurity_ETX);
        EditText nemaReleay_ETX = (EditText) findViewById(R.id.nemaReleay_ETX);
        EditText timeReleay_ETX = (EditText) findViewById(R.id.timeReleay_ETX);
        pass_ETX = (EditText) findViewById(R.id.pass_ETX);
        faalPass_TGB = (ToggleButton)findViewById(R.id.faalPass_TGB);
        pishnamayesh_TGB = (ToggleButton) findViewById(R.id.pishnamayesh_TGB);


        Button persion_BTN = (Button) findViewById(R.id.persion_BTN);
        Button english_BTN = (Button) findViewById(R.id.english_BTN);
        Button shamsiTarikh_BTN = (Button) findViewById(R.id.shamsiTarikh_BTN);
        Button miladiTarikh_BTN = (Button) findViewById(R.id.miladiTarikh_BTN);
        Button ersalTime_BTN = (Button) findViewById(R.id.ersalTime_BTN);
        Button homeSecurity_BTN = (Button) findViewById(R.id.homeSecurity_BTN);
        Button backMoreSetting_BTN = (Button) findViewById(R.id.backMoreSetting_BTN);

        time = (Button) findViewById(R.id.time_BTN);
        Button date = (Button) findViewById(R.id.date_BTN);
        savePass_BTN = (Button) findViewById(R.id.savePass_BTN);
        Button nameReleay_BTN = (Button) findViewById(R.id.nameReleay_BTN);
        Button timeReleay_BTN = (Button) findViewById(R.id.timeReleay_BTN);

        ImageView drop_moreSetting = (ImageView) findViewById(R.id.drop_moreSetting);

        // The typeface is loaded once from assets and applied to every label, button and input
        // found above.
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        zamanVaTarikh_TXT.setTypeface(yekan);
        noeTaghvim_TXT.setTypeface(yekan);
        tanzimatBarname_TXT.setTypeface(yekan);
        faalPass_TXT.setTypeface(yekan);
        pishnamayeshSMS_TXT.setTypeface(yekan);
        faalPass_TGB.setTypeface(yekan);
        pishnamayesh_TGB.setTypeface(yekan);
        persion_BTN.setTypeface(yekan);
        english_BTN.setTypeface(yekan);
        miladiTarikh_BTN.setTypeface(yekan);
        shamsiTarikh_BTN.setTypeface(yekan);
        ersalTime_BTN.setTypeface(yekan);
        zabanDastgah_TXT.setTypeface(yekan);
        time.setTypeface(yekan);
        date.setTypeface(yekan);
        banerMoreSetting_TXT.setTypeface(yekan);
        homeSecurity_TXT.setTypeface(yekan);
        homeSecurity_ETX.setTypeface(yekan);
        homeSecurity_BTN.setTypeface(yekan);
        pass_ETX.setTypeface(yekan);
        tanzimatSMS_TXT.setTypeface(yekan);
        savePass_BTN.setTypeface(yekan);
        timeRelay_TXT.setTypeface(yekan);
        nemaReleay_ETX.setTypeface(yekan);
        timeReleay_ETX.setTypeface(yekan);
        nameReleay_BTN.setTypeface(yekan);
        timeReleay_BTN.setTypeface(yekan);


        homeSecurity_TXT.setFocusableInTouchMode(true);
        // globall must run before MahalNasb is used, because the banner text and both per-device
        // database lookups below depend on it.
        globall();
        banerMoreSetting_TXT.setText(MahalNasb);

        dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        // Only the first matching row is used. With no row the text field and preview toggle keep
        // their layout defaults, and the Setting.DB block nested inside is skipped.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(MahalNasb);
        if (MultiModelList.size() > 0) {
            homeSecurity_ETX.setText(MultiModelList.get(0).getTextMessage());
            // The stored preview flag drives both the toggle and the static Pishnamayesh; any
            // value other than "1" counts as off.
            if (MultiModelList.get(0).getPishnamayesh().equals("1"))
            {
                Pishnamayesh="1";
                pishnamayesh_TGB.setChecked(true);

            }
            else {
                Pishnamayesh="0";
                pishnamayesh_TGB.setChecked(false);
            }
            // With the active-password flag "1", the password field and save button are shown and
            // filled with the stored app password; otherwise both are hidden.
            dbHandler = new DBHandler(this, "Setting.DB", null, 1);
            List<MultiModel> settingModels = dbHandler.getModelFrom_Setting();
            if (settingModels.get(0).getActivePass().equals("1")){
                pass_ETX.setVisibility(View.VISIBLE);
                savePass_BTN.setVisibility(View.VISIBLE);
                pass_ETX.setText(settingModels.get(0).getPasswordApp());
            }
            else {
                pass_ETX.setVisibility(View.GONE);
                savePass_BTN.setVisibility(View.GONE);
            }
        }
        final DBHandler relayDbHandler = new DBHandler(this, "Relay.DB", null, 1);
        // Relay name and time come from the first Relay.DB row for MahalNasb; with no row both
        // fields keep their layout text.
        List<MultiModel> relayModels = relayDbHandler.getModelFrom_Relay(MahalNasb);
        if (relayModels.size()>0){
            nemaReleay_ETX.setText(relayModels.get(0).getNameRelay());
            timeReleay_ETX.setText(relayModels.get(0).getTimeRelay());
        }
        // A second Setting.DB read, guarded by a size check, sets faalPass_TGB. It runs even when
        // no device row was found, so the toggle matches the stored flag whenever Setting.DB has a
        // row.
        DBHandler db = new DBHandler(this, "Setting.DB", null, 1);
        List<MultiModel> settingModelsCheck = db.getModelFrom_Setting();
        if (settingModelsCheck.size()>0) {
            if (settingModelsCheck.get(0).getActivePass().equals("1")) {
                pass_ETX.setText(settingModelsCheck.get(0).getPasswordApp());
                faalPass_TGB.setChecked(true);
            }else
                faalPass_TGB.setChecked(false);
        }
        /********************************************onCLick-->banerMoreSetting_TXT***********************/
        banerMoreSetting_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ad = new Intent(MoresettingActivity.this, SearchActivity.class);
                ad.putExtra("flag", "2");
                MoresettingActivity.this.startActivity(ad);
            }
        });

        /********************************************onCLick-->drop_moreSetting***********************/
        drop_moreSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ad = new Intent(MoresettingActivity.this, SearchActivity.class);
                ad.putExtra("flag", "2");
                MoresettingActivity.this.startActivity(ad);
            }
        });
        /********************************************onCLick-->savePass_BTN***********************/
        savePass_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores whatever pass_ETX holds. The length checks below keep the button disabled
                // until the text has at least 4 characters.
                DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Setting.DB", null, 1);
                dbHandler.Update_Devic_PassApp(pass_ETX.getText().toString());
                Toast.makeText(getApplicationContext(), "کلمه عبور ذخیره شد", Toast.LENGTH_LONG).show();

            }
        });
        // Sets the initial enabled state from the text loaded above, for example "123" leaves the
        // button disabled and "1234" enables it.
        if (pass_ETX.length() > 3) {
            savePass_BTN.setEnabled(true);
        } else if (pass_ETX.length() < 4) {
            savePass_BTN.setEnabled(false);
        }
        /********************************************pass_ETX***********************/
        pass_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same four-character rule is re-applied after every edit, so deleting back to
                // 3 characters disables saving again.
                if (pass_ETX.length() > 3) {
                    savePass_BTN.setEnabled(true);


                } else if (pass_ETX.length() < 4) {
                    savePass_BTN.setEnabled(false);
                }

            }
        });
        /********************************************date ***********************/
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker opens on today's date taken from PersianCalendar.
                PersianCalendar now = new PersianCalendar();
                com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog datePickerDialog = com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.newInstance(new com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        yeare = Integer.toString(year);
                        // The code adds 1 to the month before formatting, so a picker month index
                        // of 6 becomes "7" and then "07".
                        monthOfYearm = Integer.toString(monthOfYear + 1);
                        dayOfMonthm = Integer.toString(dayOfMonth);

                        // Pads single-digit months to two digits; "10" to "12" match no branch and
                        // pass through unchanged.
                        if (monthOfYearm.equals("1"))
                            monthOfYearm = "01";
                        else if (monthOfYearm.equals("2"))
                            monthOfYearm = "02";
                        else if (monthOfYearm.equals("3"))
                            monthOfYearm = "03";
                        else if (monthOfYearm.equals("4"))
                            monthOfYearm = "04";
                        else if (monthOfYearm.equals("5"))
                            monthOfYearm = "05";
                        else if (monthOfYearm.equals("6"))
                            monthOfYearm = "06";
                        else if (monthOfYearm.equals("7"))
                            monthOfYearm = "07";
                        else if (monthOfYearm.equals("8"))
                            monthOfYearm = "08";
                        else if (monthOfYearm.equals("9"))
                            monthOfYearm = "09";

                        // Pads days the same way: "5" becomes "05" and "23" stays as it is.
                        if (dayOfMonthm.equals("1"))
                            dayOfMonthm = "01";
                        else if (dayOfMonthm.equals("2"))
                            dayOfMonthm = "02";
                        else if (dayOfMonthm.equals("3"))
                            dayOfMonthm = "03";
                        else if (dayOfMonthm.equals("4"))
                            dayOfMonthm = "04";
                        else if (dayOfMonthm.equals("5"))
                            dayOfMonthm = "05";
                        else if (dayOfMonthm.equals("6"))
                            dayOfMonthm = "06";
                        else if (dayOfMonthm.equals("7"))
                            dayOfMonthm = "07";
                        else if (dayOfMonthm.equals("8"))
                            dayOfMonthm = "08";
                        else if (dayOfMonthm.equals("9"))
                            dayOfMonthm = "09";

                        // For month index 6 and day 9 the button shows the year followed by
                        // "/07/09". The separate fields keep the parts without slashes for
                        // ersalTime_BTN.
                        date.setText(yeare + "/" + monthOfYearm + "/" + dayOfMonthm);
                    }
                }, now.getPersianYear(), now.getPersianMonth(), now.getPersianDay());
                datePickerDialog.setThemeDark(true);
                datePickerDialog.show(MoresettingActivity.this.getFragmentManager(), "tpd");
            }
        });
        /********************************************time ***********************/
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersianCalendar now = new PersianCalendar();
                // The activity itself is passed as listener, so the chosen time is delivered to
                // onTimeSet, which writes hor, mini and the button text.
                com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog ttpd = com.mohamadamin.persianmaterialdatetimepicker.time.TimePickerDialog.newInstance(MoresettingActivity.this,
                        now.get(Calendar.HOUR_OF_DAY),
                        now.get(Calendar.MINUTE),false);
                ttpd.show(MoresettingActivity.this.getFragmentManager(), "tpd");



                // After the dialog is shown, its title is set and its start time is set again to
                // the current hour and minute from a plain Calendar.
                final Calendar cal = Calendar.getInstance();

                int hh=cal.get(Calendar.HOUR_OF_DAY);
                int mm=cal.get(Calendar.MINUTE);

                ttpd.setTitle("تنظیم ساعت");
                ttpd.setStartTime(hh,mm);

            }
        });
        /********************************************Permission ***********************/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On API 23 and above, SEND_SMS is requested at startup with request code 100. If
            // sending later throws, the catch block in sendSMSMessage opens the app's settings
            // screen.
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
        }
        /********************************************backMoreSetting_BTN***********************/
        backMoreSetting_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SettingActivity but, unlike backButtonHandler, leaves this activity on the
                // back stack.
                Intent ad = new Intent(MoresettingActivity.this, SettingActivity.class);
                MoresettingActivity.this.startActivity(ad);

            }
        });
        ersalTime_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: phone number, device password, a picked time (button text
                // no longer the initial text) and a picked date. Only the first failing check
                // shows its toast.
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (time.getText().toString().equals("تنظیم زمان"))
                    Toast.makeText(MoresettingActivity.this, "لطفاً زمان را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                else if (date.getText().toString().equals("تنظیم تاریخ"))
                    Toast.makeText(MoresettingActivity.this, "لطفاً تاریخ را تنظیم کنید!", Toast.LENGTH_SHORT).show();
                else {
                    // The command is "89*" followed by year, month, day, hour and minute with no
                    // separators. For example month "07", day "09", hour "05" and minute "30" give
                    // "89*", the year, then "07090530".
                    sendSMSMessage("89*" + yeare + monthOfYearm + dayOfMonthm + hor + mini);

                }
            }
        });

        /********************************************miladiTarikh_BTN***********************/
        miladiTarikh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After the phone and password checks this sends the fixed command "97!".
                // shamsiTarikh_BTN, persion_BTN and english_BTN follow the same pattern with
                // "96!", "94!" and "95!".
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else
                    sendSMSMessage("97!");

            }
        });
        /********************************************shamsiTarikh_BTN***********************/
        shamsiTarikh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else
                    sendSMSMessage("96!");
            }
        });
        /********************************************persion_BTN***********************/
        persion_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else
                    sendSMSMessage("94!");
            }
        });
        /********************************************timeReleay_BTN***********************/
        timeReleay_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Besides the phone and password checks, an empty relay time is rejected before
                // anything is stored or sent.
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (timeReleay_ETX.getText().toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً زمان رله را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else {
                    // The relay time is written to Relay.DB before the SMS dialog appears, so it
                    // stays stored even if the user then declines sending.
                    DBHandler relayDbHandler = new DBHandler(MoresettingActivity.this, "Relay.DB", null, 1);
                    relayDbHandler.Update_Devic_timeRelay(timeReleay_ETX.getText().toString(), MahalNasb);
                    // The command is "R1T" plus the field text, for example "R1T" and "10" give
                    // "R1T10".
                    sendSMSMessage("R1T" + timeReleay_ETX.getText().toString());
                }
            }
        });
        /********************************************nameReleay_BTN***********************/
        nameReleay_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No emptiness check is made on the relay name, so an empty field stores an empty
                // name and sends "R1N" alone.
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else {
                    DBHandler relayDbHandler = new DBHandler(MoresettingActivity.this, "Relay.DB", null, 1);
                        // As with the relay time, the name is stored in Relay.DB before the user
                        // confirms the SMS.
                        relayDbHandler.Update_Devic_nameRelay(nemaReleay_ETX.getText().toString(), MahalNasb);
                        sendSMSMessage("R1N" + nemaReleay_ETX.getText().toString());

                }
            }
        });
        /********************************************homeSecurity_BTN***********************/
        homeSecurity_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else {
                    // An empty text asks for confirmation first; "yes" sends "87" and clears the
                    // stored text. A non-empty text is stored and sent as "87*" plus the text
                    // without a prompt.
                    if (homeSecurity_ETX.getText().toString().equals("")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MoresettingActivity.this);
                        alertDialog.setTitle("Warning!");
                        alertDialog.setMessage("آیا از حذف متن پیامک اطمینان دارید؟");
                        alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // sendSMSMessage returns as soon as its dialog is shown, so the
                                // stored text is cleared here whether or not that second dialog is
                                // confirmed.
                                sendSMSMessage("87");
                                DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Devic.DB", null, 1);
                                dbHandler.Update_Devic_textMassage("", MahalNasb);
                            }
                        });
                        alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.show();
                    }else {
                        DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Devic.DB", null, 1);
                        dbHandler.Update_Devic_textMassage(homeSecurity_ETX.getText().toString(), MahalNasb);
                        sendSMSMessage("87*" + homeSecurity_ETX.getText().toString());
                    }
                }
            }
        });
        /********************************************english_BTN***********************/
        english_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PhoneNumber.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else if (Password.toString().equals(""))
                    Toast.makeText(MoresettingActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                else
                    sendSMSMessage("95!");
            }
        });

        /********************************************pishnamayesh------>Toggle***********************/
        pishnamayesh_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isChecked reads the state after this click has already flipped it. The same "1"
                // or "0" goes to Devic.DB for MahalNasb, to Global.pish so the next globall keeps
                // it, and to Pishnamayesh.
                if (pishnamayesh_TGB.isChecked())
                {
                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Devic.DB", null, 1);
                    dbHandler.Update_Pishnamayesh("1", MahalNasb);
                    Global.pish = "1";
                    Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک فعال شد!", Toast.LENGTH_SHORT).show();
                    Pishnamayesh="1";
                }
                else {
                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Devic.DB", null, 1);
                    dbHandler.Update_Pishnamayesh("0", MahalNasb);
                    Global.pish = "0";
                    Toast.makeText(MoresettingActivity.this, "پیش نمایش پیامک غیر فعال شد!", Toast.LENGTH_SHORT).show();
                    Pishnamayesh="0";
                }
            }
        });

        /********************************************faalPass***********************/
        faalPass_TGB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the toggle on shows the password field and save button, stores flag "1"
                // and reloads the stored app password into the field. Turning it off hides both
                // and stores "0" without touching the saved password.
                if (faalPass_TGB.isChecked()){
                    pass_ETX.setVisibility(View.VISIBLE);
                    savePass_BTN.setVisibility(View.VISIBLE);
                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Setting.DB", null, 1);
                    dbHandler.Update_activePass("1");
                    DBHandler db = new DBHandler(MoresettingActivity.this, "Setting.DB", null, 1);

                    List<MultiModel> settingModels = db.getModelFrom_Setting();
                    if (settingModels.size()>0){
                        pass_ETX.setText(settingModels.get(0).getPasswordApp());
                    }
                    Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه فعال شد!", Toast.LENGTH_SHORT).show();
                }
                else {
                    pass_ETX.setVisibility(View.GONE);
                    savePass_BTN.setVisibility(View.GONE);
                    DBHandler dbHandler = new DBHandler(MoresettingActivity.this, "Setting.DB", null, 1);
                    dbHandler.Update_activePass("0");
                    Toast.makeText(MoresettingActivity.this, "رمز ورود برنامه غیرفعال شد!", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Assigned last, so updateMoreSetting can only rely on context once this onCreate has
        // completed.
        context = getApplicationContext();
    }

    /**
     * Static refresh: copies the four Global values again, then reloads only the text message and
     * the preview toggle from Devic.DB for the new MahalNasb. The banner, relay fields and
     * password views are left unchanged.
     */
    public  static void updateMoreSetting(){
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh =Global.pish;
        DBHandler dbHandler = new DBHandler(context, "Devic.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(MahalNasb);
        if (MultiModelList.size() > 0) {
            homeSecurity_ETX.setText(MultiModelList.get(0).getTextMessage());
            if (MultiModelList.get(0).getPishnamayesh().equals("1"))
            {
                Pishnamayesh="1";
                pishnamayesh_TGB.setChecked(true);

            }
            else {
                Pishnamayesh="0";
                pishnamayesh_TGB.setChecked(false);
            }
        }
    }
    /********************************************sendSMS()***********************/
    public void sendSMSMessage(String message) {

        // Re-reading Global here means each command goes to the phone number and password current
        // at send time, not those seen in onCreate.
        globall();
        // The full text is "*", the password, "*", then the command; password "abcd" with "97!"
        // gives "*abcd*97!".
        this.message = "*"+Password+"*"+message;
        // The method only builds and shows the confirmation dialog and returns at once; the SMS is
        // sent from the positive button.
        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + this.message+"\nTo : "+PhoneNumber)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Any exception from SmsManager, such as a SecurityException when SEND_SMS
                        // is not granted, shows a toast and opens this app's details screen in
                        // system settings.
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            // No sent or delivery intents are passed, so the success toast only
                            // means the call returned without throwing.
                            smsManager.sendTextMessage(PhoneNumber, null, MoresettingActivity.this.message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),
                                    "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            Intent i = new Intent();
                            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            i.setData(uri);
                            startActivityForResult(i, 100);

                        }

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /********************************************OnBackPress()******************/
    @Override
    public void onBackPressed() {
        // Back always goes to SettingActivity and finishes this activity, unlike
        // backMoreSetting_BTN, which does not finish it.
        backButtonHandler();
    }

    public void backButtonHandler() {
        Intent ad = new Intent(this, SettingActivity.class);
        this.startActivity(ad);
        finish();
    }
    /********************************************time********************/
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Pads single-digit hours and minutes to two digits, so 7 and 5 become "07:05" while 14
        // and 30 stay "14:30"; these strings feed the "89*" command.
        hor = Integer.toString(hourOfDay);
        mini = Integer.toString(minute);
        if (hor.equals("0"))
            hor = "00";
        else if (hor.equals("1"))
            hor = "01";
        else if (hor.equals("2"))
            hor = "02";
        else if (hor.equals("3"))
            hor = "03";
        else if (hor.equals("4"))
            hor = "04";
        else if (hor.equals("5"))
            hor = "05";
        else if (hor.equals("6"))
            hor = "06";
        else if (hor.equals("7"))
            hor = "07";
        else if (hor.equals("8"))
            hor = "08";
        else if (hor.equals("9"))
            hor = "09";

        // Covers 0 to 9 like the hour block above, so every minute from 0 to 59 ends up as exactly
        // two characters.
        if (mini.equals("0"))
            mini = "00";
        else if (mini.equals("1"))
            mini = "01";
        else if (mini.equals("2"))
            mini = "02";
        else if (mini.equals("3"))
            mini = "03";
        else if (mini.equals("4"))
            mini = "04";
        else if (mini.equals("5"))
            mini = "05";
        else if (mini.equals("6"))
            mini = "06";
        else if (mini.equals("7"))
            mini = "07";
        else if (mini.equals("8"))
            mini = "08";
        else if (mini.equals("9"))
            mini = "09";


        time.setText(hor + ":" + mini);
    }
    /******************************************************************/

    public void globall(){
        // Called at the start of onCreate and on every sendSMSMessage, so all four static fields
        // always reflect Global at the moment of the call.
        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh =Global.pish;

    }
}
