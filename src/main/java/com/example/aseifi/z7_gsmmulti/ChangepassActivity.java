/*
 * Lets the user choose a new device password, checks it, and after a yes/no dialog sends it by SMS
 * to the number from Global.phone in the form "*old*88*new". Values are copied from Global once in
 * onCreate. The two watchers only recolour the new-password fields, while the button handler runs
 * the checks in order and passes the command to sendSMSMessage. Only after the send call returns
 * does the dialog save the password to Devic.DB for the device in Global.mahal, update
 * Global.ramzDastgah and the SettingActivity fields, and then close.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class ChangepassActivity extends Activity {
    /**
     * Created only in the dialog's yes handler, so it stays null until the user confirms a send.
     */
    private DBHandler dbHandler;
    String MahalNasb;
    String PhoneNumber;
    String Password;
    /**
     * The default is replaced by Global.pish in onCreate.
     */
    String Pishnamayesh = "1";
    /**
     * Kept as a field rather than a local so that the yes handler in sendSMSMessage can read the
     * confirmed password.
     */
    EditText confirmAfterPaa_EDT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final EditText afterPaa_EDT = (EditText) findViewById(R.id.afterPaa_EDT);
        confirmAfterPaa_EDT = (EditText) findViewById(R.id.confirmAfterPaa_EDT);
        TextView taghirRamz_TXT = (TextView) findViewById(R.id.taghirRamz_TXT);
        TextView nokteh4_TXT = (TextView) findViewById(R.id.nokteh4_TXT);
        TextView backChange_BTN = (TextView) findViewById(R.id.backChange_BTN);
        Button changePass_BTN = (Button) findViewById(R.id.changePass_BTN);

        Typeface  myfont =Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        afterPaa_EDT.setTypeface(myfont);
        confirmAfterPaa_EDT.setTypeface(myfont);
        changePass_BTN.setTypeface(myfont);
        taghirRamz_TXT.setTypeface(myfont);
        nokteh4_TXT.setTypeface(myfont);
        backChange_BTN.setTypeface(myfont);

        // These are snapshots taken when the screen opens; a later change to Global is not seen
        // here until the activity is created again.
        MahalNasb=Global.mahal;

        PhoneNumber=Global.phone;
        Password=Global.ramzDastgah;
        Pishnamayesh=Global.pish;

        backChange_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        afterPaa_EDT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // This only changes the colour: a short entry turns red, but nothing blocks typing
                // or the button.
                if (afterPaa_EDT.length()< 4) {
                    afterPaa_EDT.setTextColor(Color.RED);
                }
                else
                    {
                    afterPaa_EDT.setTextColor(Color.BLACK);
                }

            }
        });

        confirmAfterPaa_EDT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Red while shorter than four characters or different from the first field, e.g.
                // "1234" against "1235". Later edits to the first field do not recolour this one
                // until this field changes too.
                if (confirmAfterPaa_EDT.length() < 4 || !afterPaa_EDT.getText().toString().equals(confirmAfterPaa_EDT.getText().toString()))
                {
                    confirmAfterPaa_EDT.setTextColor(Color.RED);
                }
                else
                {
                    confirmAfterPaa_EDT.setTextColor(Color.BLACK);
                }

            }
        });

        changePass_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: SIM number, current password, both new fields filled,
                // then match, length, and difference from the old password. The first failing
                // check shows its toast and stops the handler.
                if (PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(ChangepassActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if (Password.toString().equals(""))
                {
                    Toast.makeText(ChangepassActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }
                else {
                    String beforPaa=Password;
                    if(afterPaa_EDT.getText().toString().equals("") || confirmAfterPaa_EDT.getText().toString().equals(""))
                    {
                        Toast.makeText(getApplicationContext(), "لطفاً رمز جدید را وارد نمایید!", Toast.LENGTH_LONG).show();
                    }
                    else if (afterPaa_EDT.getText().toString().equals(confirmAfterPaa_EDT.getText().toString()))
                    {
                        // Both fields are equal at this point, so their lengths match. For
                        // example, "12" is rejected, while "12345" passes because no upper limit
                        // is checked.
                        if (afterPaa_EDT.length() < 4 && confirmAfterPaa_EDT.length() < 4)
                        {
                            Toast.makeText(getApplicationContext(), "رمز جدید باید 4 رقمی باشد!", Toast.LENGTH_LONG).show();
                        }
                        else if (beforPaa.toString().equals(confirmAfterPaa_EDT.getText().toString()))
                        {
                            Toast.makeText(getApplicationContext(), "رمز جدید با رمز قبلی یکسان است!", Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            // With Password "1234" and a new value of "5678", sendSMSMessage
                            // builds "*1234*88*5678".
                            sendSMSMessage("88*" + confirmAfterPaa_EDT.getText().toString());
                        }
                    }
                    else
                    {
                        Toast.makeText(getApplicationContext(), "رمز جدید با تکرار آن متفاوت است!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Written by sendSMSMessage and read later by the dialog's yes handler, after the method has
     * already returned.
     */
    String message;

    /**
     * Builds the command from the current Password and the given suffix, then shows a confirmation
     * dialog with the text and the target number. Nothing is sent or saved unless the user taps
     * yes.
     */
    public void sendSMSMessage(String type) {
        message="*" + Password + "*" + type;

        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message + "\n" + "To : " + PhoneNumber)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            SmsManager smsManager = SmsManager.getDefault();
                            smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                            // the new password is kept only once the device has been sent it
                            dbHandler = new DBHandler(ChangepassActivity.this, "Devic.DB", null, 1);
                            // The row is selected by the value in Global.mahal, and only the new
                            // password is passed for it.
                            dbHandler.Update_Pass_Device(confirmAfterPaa_EDT.getText().toString(), Global.mahal);
                            // Global and the static views on SettingActivity are updated so that
                            // other screens show the new password without reading the database
                            // again.
                            Global.ramzDastgah=confirmAfterPaa_EDT.getText().toString();
                            SettingActivity.MahalNasb.setText(Global.mahal);
                            SettingActivity.Password.setText(confirmAfterPaa_EDT.getText().toString());
                            Toast.makeText(getApplicationContext(), "رمز جدید با موفقیت ذخیره گردید!", Toast.LENGTH_LONG).show();
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!", Toast.LENGTH_LONG).show();
                            finish();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!", Toast.LENGTH_LONG).show();
                            e.printStackTrace();

                            // Opens this app's page in the system settings so that its permissions
                            // can be granted there.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }
}
