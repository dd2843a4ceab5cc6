/*
 * Sends two kinds of SMS commands to the selected device: a formula with its charge code, and a
 * charge-control formula. The charge-control formula can also be deleted. Connection values come
 * from Global, and the stored control formula is loaded from the "Devic.DB" row whose location
 * matches Global.mahal. Each button checks its inputs in a fixed order and builds a command body.
 * sendSMSMessage then prefixes "*", the device password and "*" to that body. It asks for
 * confirmation before sending through SmsManager to the stored SIM number. Saving or deleting the
 * control formula also updates Global.formoulSharge and the database row.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class SharzhActivity extends Activity {
 /**
  * Copied from Global in onCreate and not refreshed afterwards. message keeps the last composed
  * text so the confirm dialog's listener sends exactly what the dialog displayed.
  */
 String MahalNasb,PhoneNumber,Password,message;
  String Pishnamayesh = "1";
  private DBHandler dbHandler;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharzh);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
         final EditText formolVaRamz_ETX = findViewById(R.id.formolVaRamz_ETX);
        TextView formolVaRamz_TXT = findViewById(R.id.formolVaRamz_TXT);
        TextView nokteteh_TXT = findViewById(R.id.nokteteh_TXT);
        final EditText formolControlSharzh_ETX = findViewById(R.id.formolControlSharzh_ETX);
        TextView formolControlSharzh_TXT = findViewById(R.id.formolControlSharzh_TXT);
        Button formolControlSharzh_BTN = findViewById(R.id.formolControlSharzh_BTN);
        Button formolVaRamzSharzh_BTN = findViewById(R.id.formolVaRamzSharzh_BTN);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf"); //set font
        
        formolVaRamz_TXT.setTypeface(yekan);
        formolVaRamz_ETX.setTypeface(yekan);
        formolControlSharzh_ETX.setTypeface(yekan);
        formolControlSharzh_TXT.setTypeface(yekan);
        nokteteh_TXT.setTypeface(yekan);
        formolControlSharzh_BTN.setTypeface(yekan);
        formolVaRamzSharzh_BTN.setTypeface(yekan);
        nokteteh_TXT.setFocusableInTouchMode(true);



        MahalNasb = Global.mahal;
        PhoneNumber = Global.phone;
        Password = Global.ramzDastgah;
        Pishnamayesh = Global.pish;
        dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        // Only the first matching row is used. With no match the control formula field stays
        // empty, and Pishnamayesh keeps the value copied from Global.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(MahalNasb);
        if (MultiModelList.size() > 0) {
            formolControlSharzh_ETX.setText(MultiModelList.get(0).getFormoulSharge());
            Pishnamayesh = MultiModelList.get(0).getPishnamayesh();
        }

        formolVaRamzSharzh_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Checks run in order (SIM number, formula field, device password), and only the
                // first failing one shows a toast. For example, an empty field and an empty
                // password report only the field.
                if (PhoneNumber.toString().equals(""))
                {
                    Toast.makeText(SharzhActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }

                else if (formolVaRamz_ETX.getText().toString().equals(""))
                {
                    Toast.makeText(SharzhActivity.this, "لطفاً فرمول و رمز شارژ را وارد نمایید!", Toast.LENGTH_SHORT).show();

                }else if (Password.toString().equals(""))
                {
                    Toast.makeText(SharzhActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The command body is "93" followed by the field text. With the field "ABC"
                    // and password "1234", the sent text is "*1234*93ABC".
                    sendSMSMessage("93"+formolVaRamz_ETX.getText().toString());
                }
            }

        });
    // Here the password is checked before the field. An empty control field is not an input error
    // but a request to delete the formula, confirmed by its own dialog first.
    formolControlSharzh_BTN.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (PhoneNumber.toString().equals(""))
            {
                Toast.makeText(SharzhActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
            }
            else if (Password.toString().equals(""))
            {
                Toast.makeText(SharzhActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
            }
            else if (formolControlSharzh_ETX.getText().toString().equals("")) {


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(SharzhActivity.this);

                alertDialog.setTitle("Warning");

                alertDialog.setMessage("آیا از حذف فرمول کنترل شارژ اطمینان دارید؟");

                alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(getApplicationContext(),
                                "درخواست حذف فرمول کنترل شارژ",
                                Toast.LENGTH_LONG).show();
                        // sendSMSMessage only shows a second dialog and returns. The global and
                        // database updates below therefore run whether or not that SMS is then
                        // confirmed.
                        sendSMSMessage("92");
                        Global.formoulSharge = "";
                        DBHandler dbHandler = new DBHandler(SharzhActivity.this, "Devic.DB", null, 1);
                        dbHandler.Update_Devic_FormulSharge("", MahalNasb);
                    }
                });

                alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }

                });

                alertDialog.show();
            }
            else
            {        Global.formoulSharge=formolControlSharzh_ETX.getText().toString();
                DBHandler dbHandler = new DBHandler(SharzhActivity.this, "Devic.DB", null, 1);
                dbHandler.Update_Devic_FormulSharge(formolControlSharzh_ETX.getText().toString(), MahalNasb);
                sendSMSMessage("92"+formolControlSharzh_ETX.getText().toString());
            }
        }
    });
    }

    public void sendSMSMessage(String txt) {
        // Builds the full text as "*" + password + "*" + body. For example, password "1234" and
        // body "92" give "*1234*92".
        message = "*"+Password+"*"+txt;
        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message
                        + "\n" + "To : " + PhoneNumber)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            final SmsManager smsManager = SmsManager.getDefault();
                            // No sent or delivery intents are passed, so the success toast only
                            // means the message was handed to the system.
                            smsManager.sendTextMessage(PhoneNumber, null, message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            final Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, 100);
                            finish();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Declining leaves the fields and message as they are, so the same command can
                    // be confirmed again.
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

}
