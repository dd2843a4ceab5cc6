/*
 * Shows every device stored in Devic.DB with a total count, filters the list as the user types,
 * and opens MainActivity for a tapped device after copying it into Global. The list, search field
 * and two labels are static so NewSelectActivity can refresh them after adding a device; each
 * onCreate points them at the newest instance's views. On Android 6.0 and later it asks for the
 * SEND_SMS permission at start. The back key asks for confirmation before closing the app.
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
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SelectActivity extends AppCompatActivity {
    public Context context;
    private DBHandler dbHandler;
    /**
     * Reassigned in each onCreate and written directly by other activities, so they refer to the
     * most recently created SelectActivity's views.
     */
    public static TextView totalDevice_TXT, noDevice_TXT;
    public static ListView Device_LST;
    public static EditText search_ETX;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        totalDevice_TXT = (TextView) findViewById(R.id.totalDevice_TXT);
        TextView banerSelect_TXT = (TextView) findViewById(R.id.banerSelect_TXT);
        noDevice_TXT = (TextView) findViewById(R.id.noDevice_TXT);
        Device_LST = (ListView) findViewById(R.id.Device_LST);
        Button addDevice_BTN = (Button) findViewById(R.id.addDevice_BTN);
        search_ETX = (EditText) findViewById(R.id.search_ETX);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerSelect_TXT.setTypeface(yekan);
        addDevice_BTN.setTypeface(yekan);
        search_ETX.setTypeface(yekan);
        totalDevice_TXT.setTypeface(yekan);
        noDevice_TXT.setTypeface(yekan);

        // Requests SEND_SMS with request code 100, only on API 23 and later and only while it is
        // not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!(ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED)) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }

        Device_LST.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Same selection path as in SearchActivity. The item gives the installation place,
                // an exact search reloads the row, and get(0) expects a match. Global is filled
                // before MainActivity starts on top of this screen, which stays in the back stack.
                MultiModel multiModel = (MultiModel) adapterView.getAdapter().getItem(i);
                dbHandler = new DBHandler(SelectActivity.this, "Devic.DB", null, 1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(multiModel.getMahalNasb().toString());
                Global.mahal = MultiModelList.get(0).getMahalNasb().toString();
                Global.phone = MultiModelList.get(0).getShomareSim().toString();
                Global.ramzDastgah = MultiModelList.get(0).getRamzDastgah().toString();
                Global.formoulSharge=MultiModelList.get(0).getFormoulSharge().toString();
                Global.pish=MultiModelList.get(0).getPishnamayesh().toString();
                Intent intent = new Intent(SelectActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });


        search_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text reloads all devices through main(), which also resets the count and
                // the empty-list message.
                if (search_ETX.getText().toString().equals("")) {
                    main();
                } else {
                    DBHandler dbHandler = new DBHandler(SelectActivity.this, "Devic.DB", null, 1);
                    List<MultiModel> multiModels;
                    // The count shows filtered matches only; for example, three hits make the
                    // label end in "3". The message text size switches between 18 (shown) and 0
                    // (hidden).
                    multiModels = dbHandler.getModelFrom_Device_withsearch_like(search_ETX.getText().toString());
                    totalDevice_TXT.setText("تعداد کل: "+Integer.toString(multiModels.size()));
                    if (multiModels.size()==0)
                    {
                        noDevice_TXT.setTextSize(18);
                        noDevice_TXT.setText("\n\n\n"+"دستگاهی پیدا نشد!");
                    }
                    else {
                        noDevice_TXT.setTextSize(0);
                        noDevice_TXT.setText("");
                    }
                    ListDeviceAdapter listAdapter = new ListDeviceAdapter(SelectActivity.this, multiModels);
                    Device_LST.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
        // Opens the add form without finishing this screen, so this screen's static views still
        // belong to a live activity when NewSelectActivity updates them.
        addDevice_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectActivity.this, NewSelectActivity.class);
                startActivity(intent);

            }
        });
        // Runs after all listeners are attached and loads the initial list and count.
        main();
    }

    /**
     * Counts all devices and shows either the empty message or the list. The adapter is replaced
     * only when there is at least one device.
     */
    public void main() {
        dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        List<MultiModel> multiModels;
        multiModels = dbHandler.get_from_Device();
        totalDevice_TXT.setText("تعداد کل: "+Integer.toString(multiModels.size()));
        if (multiModels.size()==0)
        {
            noDevice_TXT.setTextSize(18);
            noDevice_TXT.setText("\n\n\n"+"دستگاهی ثبت نشده است!");
        }
        else {
            noDevice_TXT.setTextSize(0);
            noDevice_TXT.setText("");
        }
        if (multiModels.size() > 0) {
            ListDeviceAdapter listAdapter = new ListDeviceAdapter(this, multiModels);
            Device_LST.setAdapter(listAdapter);
        }
    }


    /**
     * The back key does not close this screen directly; it goes through the confirmation dialog.
     */
    @Override
    public void onBackPressed() {
        backButtonHandler();
    }

    public void backButtonHandler() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SelectActivity.this);
        alertDialog.setTitle("خروج از برنامه");
        alertDialog.setMessage("آیا مایل به خروج از برنامه هستید؟");
        // The positive button finishes this activity and, through finishAffinity, the activities
        // below it in the task that share its affinity. The negative button only dismisses the
        // dialog.
        alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
                finishAffinity();
            }
        });
        alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

}
