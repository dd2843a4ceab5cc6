/*
 * Shows the ten remote names stored for the current MahalNasb and sends SMS commands to the device
 * at PhoneNumber. onCreate copies the shared values from Global into the static fields through
 * globall, loads the saved names from the "Remot.DB" database and wires every button. Each remote
 * button first checks that PhoneNumber and Password are not empty, then saves its name and calls
 * sendSMSMessage. sendSMSMessage builds "*Password*code" and sends it only after the user confirms
 * a dialog. The static updateRemote reloads the same fields from outside, so it depends on the
 * views and context that onCreate stores in static fields.
 */
package com.example.aseifi.z7_gsmmulti;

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

public class RemoteActivity extends AppCompatActivity {
    /**
     * Used only for the first load in onCreate; each button click and updateRemote opens its own
     * DBHandler on the same "Remot.DB", version 1.
     */
    private DBHandler dbHandler;
    public static TextView banerRemote_TXT;
    /**
     * Static so the static updateRemote can refill them; they point at the views of the most
     * recently created instance of this screen.
     */
    public static EditText nameRemot1_TXT, nameRemot2_TXT, nameRemot3_TXT, nameRemot4_TXT, nameRemot5_TXT;
    public static EditText nameRemot6_TXT, nameRemot7_TXT, nameRemot8_TXT, nameRemot9_TXT, nameRemot10_TXT;
    /**
     * Copies of Global's values, refreshed by globall or updateRemote; Pishnamayesh starts as "1"
     * until the first copy replaces it.
     */
    public static String MahalNasb,PhoneNumber,Password,Pishnamayesh="1";
    /**
     * An instance field rather than a local so the dialog's positive listener reads the text built
     * just before the dialog is shown.
     */
    String message;
    /**
     * Application context set at the end of onCreate, used by updateRemote to open the database;
     * it stays null until this screen has been created once.
     */
    public static Context context;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        // Locks this screen to portrait, so a rotation does not rebuild it.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        banerRemote_TXT= (TextView) findViewById(R.id.banerRemote_TXT);
        nameRemot1_TXT=(EditText) findViewById(R.id.nameRemot1_TXT);
        nameRemot2_TXT=(EditText) findViewById(R.id.nameRemot2_TXT);
        nameRemot3_TXT=(EditText) findViewById(R.id.nameRemot3_TXT);
        nameRemot4_TXT=(EditText) findViewById(R.id.nameRemot4_TXT);
        nameRemot5_TXT=(EditText) findViewById(R.id.nameRemot5_TXT);
        nameRemot6_TXT=(EditText) findViewById(R.id.nameRemot6_TXT);
        nameRemot7_TXT=(EditText) findViewById(R.id.nameRemot7_TXT);
        nameRemot8_TXT=(EditText) findViewById(R.id.nameRemot8_TXT);
        nameRemot9_TXT=(EditText) findViewById(R.id.nameRemot9_TXT);
        nameRemot10_TXT=(EditText) findViewById(R.id.nameRemot10_TXT);
        final Button remot1_BTN = (Button) findViewById(R.id.remot1_BTN);
        final Button remot2_BTN = (Button) findViewById(R.id.remot2_BTN);
        final Button remot3_BTN = (Button) findViewById(R.id.remot3_BTN);
        final Button remot4_BTN = (Button) findViewById(R.id.remot4_BTN);
        final Button remot5_BTN = (Button) findViewById(R.id.remot5_BTN);
        final Button remot6_BTN = (Button) findViewById(R.id.remot6_BTN);
        final Button remot7_BTN = (Button) findViewById(R.id.remot7_BTN);
        final Button remot8_BTN = (Button) findViewById(R.id.remot8_BTN);
        final Button remot9_BTN = (Button) findViewById(R.id.remot9_BTN);
        final Button remot10_BTN = (Button) findViewById(R.id.remot10_BTN);
        final Button estalamNameRemote_BTN = (Button) findViewById(R.id.estalamNameRemote_BTN);
        final Button backRemote_BTN = (Button) findViewById(R.id.backRemote_BTN);
        final ImageView drop_remote = (ImageView) findViewById(R.id.drop_remote);
        // Lets the banner take focus in touch mode, so a text field does not get focus when the
        // screen opens.
        banerRemote_TXT.setFocusableInTouchMode(true);
        // One Typeface is loaded from the assets and shared by every field, button and the banner
        // below.
        Typeface yekan= Typeface.createFromAsset(getAssets(),"BYekan+.ttf");
        nameRemot1_TXT.setTypeface(yekan);
        nameRemot2_TXT.setTypeface(yekan);
        nameRemot3_TXT.setTypeface(yekan);
        nameRemot4_TXT.setTypeface(yekan);
        nameRemot5_TXT.setTypeface(yekan);
        nameRemot6_TXT.setTypeface(yekan);
        nameRemot7_TXT.setTypeface(yekan);
        nameRemot8_TXT.setTypeface(yekan);
        nameRemot9_TXT.setTypeface(yekan);
        nameRemot10_TXT.setTypeface(yekan);
        remot1_BTN.setTypeface(yekan);
        remot2_BTN.setTypeface(yekan);
        remot3_BTN.setTypeface(yekan);
        remot4_BTN.setTypeface(yekan);
        remot5_BTN.setTypeface(yekan);
        remot6_BTN.setTypeface(yekan);
        remot7_BTN.setTypeface(yekan);
        remot8_BTN.setTypeface(yekan);
        remot9_BTN.setTypeface(yekan);
        remot10_BTN.setTypeface(yekan);
        estalamNameRemote_BTN.setTypeface(yekan);
        banerRemote_TXT.setTypeface(yekan);
        // Must run before the banner text and the database query, because both read MahalNasb,
        // which is only filled here from Global.
        globall();
        banerRemote_TXT.setText(MahalNasb);
        dbHandler= new DBHandler(this,"Remot.DB",null,1);
        // Only the first matching row is used; if the list is empty, the fields keep whatever text
        // the layout gives them.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Remote_withsearch(MahalNasb);
        if(MultiModelList.size()>0) {
            nameRemot1_TXT.setText(MultiModelList.get(0).getRemote1());
            nameRemot2_TXT.setText(MultiModelList.get(0).getRemote2());
            nameRemot3_TXT.setText(MultiModelList.get(0).getRemote3());
            nameRemot4_TXT.setText(MultiModelList.get(0).getRemote4());
            nameRemot5_TXT.setText(MultiModelList.get(0).getRemote5());
            nameRemot6_TXT.setText(MultiModelList.get(0).getRemote6());
            nameRemot7_TXT.setText(MultiModelList.get(0).getRemote7());
            nameRemot8_TXT.setText(MultiModelList.get(0).getRemote8());
            nameRemot9_TXT.setText(MultiModelList.get(0).getRemote9());
            nameRemot10_TXT.setText(MultiModelList.get(0).getRemote10());
        }
        // Same focus-in-touch-mode setting as the banner above.
        backRemote_BTN.setFocusableInTouchMode(true);
        //-----------------------Request Permission Needed----------------------------------------------
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RemoteActivity.this, new String[]{android.Manifest.permission.SEND_SMS}, 100);
            }
        }
        // Tapping the banner starts SearchActivity with extra "flag" = "4".
        banerRemote_TXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RemoteActivity.this,SearchActivity.class);
                intent.putExtra("flag","4");
                startActivity(intent);
            }
        });
        // The drop icon opens the same search screen as the banner, with the same extra.
        drop_remote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RemoteActivity.this,SearchActivity.class);
                intent.putExtra("flag","4");
                startActivity(intent);
            }
        });
        // Does the same as backButtonHandler: it starts SettingActivity and then finishes this
        // screen, so this screen is not left on the back stack.
        backRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(RemoteActivity.this, SettingActivity.class);
                startActivity(intent1);
                finish();
            }
        });
        //-----------------------Set Remote Name--------------------------------------------------------------------
        estalamNameRemote_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is checked before the password, so when both are empty only the
                // phone message is shown.
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }
                else{
                   // This button only sends code "04"; unlike the remote buttons, it saves nothing
                   // to the database. With Password "1234" the SMS text is "*1234*04".
                   sendSMSMessage("04");
                }
            }
        });
        //---------Remot Button 1--------------------------------------
        remot1_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    // The name is saved before the confirmation dialog appears, so it stays stored
                    // even if the user then taps No or the send fails.
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote1(nameRemot1_TXT.getText().toString(),MahalNasb);
                    // Button n sends code 49+n followed by "*" and the typed name. For example,
                    // Password "1234" and name "Gate" give the SMS "*1234*50*Gate".
                    sendSMSMessage("50*"+nameRemot1_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 2--------------------------------------
        remot2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    // Same steps as button 1, with Update_Remote2 and code "51".
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote2(nameRemot2_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("51*"+nameRemot2_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 3--------------------------------------
        remot3_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote3(nameRemot3_TXT.getText().toString(),MahalNasb);
                    // For example, Password "1234" and an empty name give "*1234*52*", because the
                    // name itself is never checked for emptiness.
                    sendSMSMessage("52*"+nameRemot3_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 4--------------------------------------
        remot4_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote4(nameRemot4_TXT.getText().toString(),MahalNasb);
                    sendSMSMessage("53*"+nameRemot4_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 5--------------------------------------
        remot5_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote5(nameRemot5_TXT.getText().toString(),MahalNasb);
                    // Code "54" for the fifth slot, following the 49+n pattern.
                    sendSMSMessage("54*"+nameRemot5_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 6--------------------------------------
        remot6_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote6(nameRemot6_TXT.getText().toString(),MahalNasb);
                    // Code "55", for the sixth slot.
                    sendSMSMessage("55*"+nameRemot6_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 7--------------------------------------
        remot7_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote7(nameRemot7_TXT.getText().toString(),MahalNasb);
                    // Code "56", for the seventh slot.
                    sendSMSMessage("56*"+nameRemot7_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 8--------------------------------------
        remot8_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote8(nameRemot8_TXT.getText().toString(),MahalNasb);
                    // Code "57", for the eighth slot.
                    sendSMSMessage("57*"+nameRemot8_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 9--------------------------------------
        remot9_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote9(nameRemot9_TXT.getText().toString(),MahalNasb);
                    // Code "58", for the ninth slot.
                    sendSMSMessage("58*"+nameRemot9_TXT.getText().toString());
                }
            }
        });
        //---------Remot Button 10--------------------------------------
        remot10_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PhoneNumber.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً شماره سیم کارت را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else if(Password.toString().equals("")){
                    Toast.makeText(RemoteActivity.this, "لطفاً کلمه عبور دستگاه را وارد نمایید!", Toast.LENGTH_SHORT).show();
                }else{
                    DBHandler dbHandler = new DBHandler(RemoteActivity.this,"Remot.DB",null,1);
                    dbHandler.Update_Remote10(nameRemot10_TXT.getText().toString(),MahalNasb);
                    // Code "59" for the tenth slot, the last value in the 50 to 59 range.
                    sendSMSMessage("59*"+nameRemot10_TXT.getText().toString());
                }
            }
        });
        // Stored last, after all views are bound. From then on, updateRemote can open the database
        // even though it has no instance of this screen.
        context = getApplicationContext();
    }
    /**
     * Called from outside without an instance; it copies the same four Global values as globall
     * and refills the ten fields for the new MahalNasb. It uses the static context and EditTexts,
     * so it works only after onCreate has run at least once. It does not change the banner text,
     * and an empty query result leaves the previous names in place.
     */
    public static void updateRemote() {
        MahalNasb=Global.mahal;
        PhoneNumber=Global.phone;
        Password=Global.ramzDastgah;
        Pishnamayesh=Global.pish;
        // Uses the stored application context, because a static method has no Activity to pass.
        DBHandler dbHandler= new DBHandler(context,"Remot.DB",null,1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Remote_withsearch(MahalNasb);
        if(MultiModelList.size()>0) {
            nameRemot1_TXT.setText(MultiModelList.get(0).getRemote1());
            nameRemot2_TXT.setText(MultiModelList.get(0).getRemote2());
            nameRemot3_TXT.setText(MultiModelList.get(0).getRemote3());
            nameRemot4_TXT.setText(MultiModelList.get(0).getRemote4());
            nameRemot5_TXT.setText(MultiModelList.get(0).getRemote5());
            nameRemot6_TXT.setText(MultiModelList.get(0).getRemote6());
            nameRemot7_TXT.setText(MultiModelList.get(0).getRemote7());
            nameRemot8_TXT.setText(MultiModelList.get(0).getRemote8());
            nameRemot9_TXT.setText(MultiModelList.get(0).getRemote9());
            nameRemot10_TXT.setText(MultiModelList.get(0).getRemote10());
        }
    }
    /**
     * Reloads Global first so the message uses the current password and number, even if they
     * changed after onCreate. The SMS goes out only from the dialog's Yes button; No closes the
     * dialog and sends nothing.
     */
    public void sendSMSMessage(String code) {
        globall();
        // The password and code are joined with "*" on both sides: Password "1234" and code
        // "53*Door" give "*1234*53*Door".
        message = "*"+ Password+"*"+code ;
        // The dialog shows the full text and the destination number, so the user can check them
        // before anything is sent.
        new AlertDialog.Builder(this)
                .setTitle("آیا پیامک ارسال شود؟")
                .setMessage("Send Message : " + message + "\n" + "To : " + PhoneNumber )
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // SmsManager.getDefault uses the default SMS subscription.
                            SmsManager smsManager = SmsManager.getDefault();
                            // Sent as a single part with the default service centre and no sent or
                            // delivered PendingIntents, so the toast below means only that the
                            // call returned without throwing.
                            smsManager.sendTextMessage(PhoneNumber, null , message, null, null);
                            Toast.makeText(getApplicationContext(), "پیام ارسال شد!",
                                    Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(),
                                    "لطفاً دسترسی های برنامه را بررسی نمایید!",
                                    Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            // open the app's settings page so the user can grant the permission
                            Intent intent = new Intent();
                            // The app-details settings screen is opened for this package, so the
                            // user can grant the permission there by hand.
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // Uses request code 100, the same as the permission request; this
                            // class reads the result of neither.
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

    /**
     * Replaces the default back behaviour with the same navigation as the on-screen back button.
     */
    @Override
    public void onBackPressed(){
        backButtonHandler();
    }


    /**
     * Starts SettingActivity and then finishes this screen, so pressing back from settings does
     * not return here.
     */
    public void backButtonHandler() {
        Intent intent1 = new Intent(RemoteActivity.this, SettingActivity.class);
        startActivity(intent1);
        finish();
    }
    /**
     * Copies the four shared values from Global into the static fields; onCreate and
     * sendSMSMessage both call it before reading them.
     */
    public  void globall(){
        MahalNasb=Global.mahal;
        PhoneNumber=Global.phone;
        Password=Global.ramzDastgah;
        Pishnamayesh=Global.pish;
    }
}
