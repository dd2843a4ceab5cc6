/*
 * Collects a new device's details from a form, checks them, and saves the device if no matching
 * one is stored yet. Saving writes the device to Devic.DB and seeds rows for it in five other
 * database files, keyed by its installation-place text. The checks run in order: the three
 * required fields must be filled, the device password must have at least four characters, and the
 * duplicate lookup must come back empty. After saving, it rebuilds SelectActivity's device list
 * through that activity's static views, so SelectActivity's onCreate must already have run.
 */
package com.example.aseifi.z7_gsmmulti;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class NewSelectActivity extends AppCompatActivity {
    public Context context;
    private DBHandler dbHandler;
    /**
     * Holds the object being saved; a fresh one is created on each successful save and is read
     * only inside that branch.
     */
    private MultiModel multiModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_select);
        TextView banerNewSelect_TXT = (TextView) findViewById(R.id.banerNewSelect_TXT);
        final TextView mahalNasb_TXT = (TextView) findViewById(R.id.mahalNasb_TXT);
        TextView shomaresimkart_TXT = (TextView) findViewById(R.id.shomaresim_TXT);
        TextView ramzObourDastgah_TXT = (TextView) findViewById(R.id.ramzObour_TXT);
        TextView formolControl_TXT = (TextView) findViewById(R.id.formolControl_TXT);
        TextView nameNasab_TXT = (TextView) findViewById(R.id.nameNasab_TXT);
        TextView telNasab_TXT = (TextView) findViewById(R.id.telNasab_TXT);
        TextView pishnamayesh_TXT = (TextView) findViewById(R.id.pishnamayesh_TXT);
        final EditText mahalNasb_EXT = (EditText) findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT = (EditText) findViewById(R.id.shomaresim_EXT);
        final EditText ramzDastgah_EXT = (EditText) findViewById(R.id.ramzDastgah_EXT);
        EditText formolControl_EXT = (EditText) findViewById(R.id.formolControl_EXT);
        EditText nameNasab_ETX = (EditText) findViewById(R.id.nameNasab_ETX);
        EditText telNasab_ETX = (EditText) findViewById(R.id.telNasab_ETX);
        Button continio_BTN = (Button) findViewById(R.id.continio_BTN);
        Button backNewSelect2_BTN = (Button) findViewById(R.id.backNewSelect2_BTN);
        Button back_BTN = (Button) findViewById(R.id.back_BTN);
        final Switch Pishnamayesh_SIW = (Switch) findViewById(R.id.Pishnamayesh_SIW);

        // Fixes the screen to portrait, then loads the BYekan+ font from assets once and applies
        // it to the labels, fields and buttons below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        banerNewSelect_TXT.setTypeface(yekan);
        mahalNasb_TXT.setTypeface(yekan);
        shomaresimkart_TXT.setTypeface(yekan);
        ramzObourDastgah_TXT.setTypeface(yekan);
        formolControl_TXT.setTypeface(yekan);
        nameNasab_TXT.setTypeface(yekan);
        telNasab_TXT.setTypeface(yekan);
        mahalNasb_EXT.setTypeface(yekan);
        shomaresim_EXT.setTypeface(yekan);
        ramzDastgah_EXT.setTypeface(yekan);
        formolControl_EXT.setTypeface(yekan);
        nameNasab_ETX.setTypeface(yekan);
        telNasab_ETX.setTypeface(yekan);
        continio_BTN.setTypeface(yekan);
        pishnamayesh_TXT.setTypeface(yekan);
        back_BTN.setTypeface(yekan);

        back_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Unlike back_BTN, this starts a new SelectActivity before closing, so the list screen
        // shown next loads its list in its own onCreate.
        backNewSelect2_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(NewSelectActivity.this, SelectActivity.class);
                startActivity(intent1);
                finish();
            }
        });

        continio_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only installation place, SIM number and device password are required; formula,
                // installer name, installer phone and the preview switch may stay empty. Each
                // value is compared with "", so whitespace-only input passes.
                if (!mahalNasb_EXT.getText().toString().equals("") && !shomaresim_EXT.getText().toString().equals("")
                        && !ramzDastgah_EXT.getText().toString().equals("")) {
                    // The check counts characters, not digits: "12a4" passes, while "123" is
                    // rejected with a long toast and nothing is saved.
                    if (ramzDastgah_EXT.getText().toString().length()<4)
                    {
                        Toast.makeText(getApplicationContext(), "رمز دستگاه 4 رقمی می باشد!", Toast.LENGTH_LONG).show();
                    }
                   else {

                        // The installation-place text is the duplicate key. If the like-search
                        // over Devic.DB returns any row, a short toast is shown and no database is
                        // written.
                        DBHandler dbHandler = new DBHandler(NewSelectActivity.this, "Devic.DB", null, 1);
                        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch_like(mahalNasb_EXT.getText().toString());
                        if (MultiModelList.size() > 0) {
                            Toast.makeText(NewSelectActivity.this, "این دستگاه قبلاً ثبت شده است", Toast.LENGTH_SHORT).show();

                        } else {
                            multiModel = new MultiModel();
                            multiModel.setMahalNasb(mahalNasb_EXT.getText().toString());
                            multiModel.setShomareSim(shomaresim_EXT.getText().toString());
                            multiModel.setRamzDastgah(ramzDastgah_EXT.getText().toString());
                            multiModel.setFormoulSharge(formolControl_EXT.getText().toString());
                            // New devices start with a fixed permission string and a fixed alarm
                            // message text, both stored exactly as given.
                            multiModel.setPermision("3200000000");
                            multiModel.setTextMessage("هشدار!\nدزدگیر فعال شد.");
                            // The preview switch is stored as the string "1" or "0", not as a
                            // boolean.
                            if (Pishnamayesh_SIW.isChecked())
                                multiModel.setPishnamayesh("1");
                            else
                                multiModel.setPishnamayesh("0");

                            multiModel.setNasabName(nameNasab_ETX.getText().toString());
                            multiModel.setNasabTell(telNasab_ETX.getText().toString());
                            // Opens one handler per database file, each at version 1. The Remote,
                            // WirelessZone, Zone and Relay inserts all receive the same
                            // installation-place string, while the Setting insert takes no
                            // argument.
                            dbHandler = new DBHandler(NewSelectActivity.this, "Devic.DB", null, 1);
                            DBHandler dbHandler1 =new DBHandler(NewSelectActivity.this, "Remot.DB", null, 1);
                            DBHandler dbHandler2 =new DBHandler(NewSelectActivity.this, "WirelessZone.DB", null, 1);
                            DBHandler dbHandler3=new DBHandler(NewSelectActivity.this,"Zone.DB",null,1);
                            DBHandler dbHandler4 = new DBHandler(NewSelectActivity.this,"Setting.DB",null,1);
                            DBHandler dbHandler5=new DBHandler(NewSelectActivity.this,"Relay.DB",null,1);
                            // The device row is written first and the other five inserts follow
                            // one by one, each on its own handler and file, so an exception
                            // part-way leaves the earlier rows written.
                            dbHandler.insert_to_Devic(multiModel);
                            dbHandler1.insert_to_Remote(mahalNasb_EXT.getText().toString());
                            dbHandler2.insert_to_WirelessZone(mahalNasb_EXT.getText().toString());
                            dbHandler3.insert_to_Zone(mahalNasb_EXT.getText().toString());
                            dbHandler4.insert_to_Setting();
                            dbHandler5.insert_to_Relay(mahalNasb_EXT.getText().toString());

                            // finish() only schedules the close; the rest of this click handler
                            // still runs before the activity goes away.
                            finish();
                            // Refresh the device list shown by SelectActivity
                            List<MultiModel> multiModels = dbHandler.get_from_Device();
                            // Builds a new adapter over every stored device and puts it on
                            // SelectActivity's static list view. It then clears that screen's
                            // static search field so the list is not shown under an old query.
                            ListDeviceAdapter listAdapter = new ListDeviceAdapter(NewSelectActivity.this, multiModels);
                            SelectActivity.Device_LST.setAdapter(listAdapter);
                            listAdapter.notifyDataSetChanged();
                            SelectActivity.search_ETX.setText("");
                            Toast.makeText(NewSelectActivity.this, "دستگاه جدید با موفقیعت ثبت شد" , Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Reached when any of the three required fields is empty; nothing is saved.
                    Toast.makeText(getApplicationContext(), "لطفاً محل نصب،شماره سیم کارت و رمز عبور دستگاه را وارد نمایید!", Toast.LENGTH_LONG).show();
                }

            }
        });


    }
}
