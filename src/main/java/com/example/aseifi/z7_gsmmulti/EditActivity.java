/*
 * Edits one saved device. The "mahalnasb" extra selects a Devic.DB row whose values fill the form,
 * and saving writes the form back along with the name the row had when loaded. The Pishnamayesh
 * switch becomes "1" when checked and "0" otherwise, matching how the stored value is read. After
 * a save, the same old-to-new name change is passed to the four other databases, and
 * SelectActivity's static list and search field are refreshed as the screen closes.
 */
package com.example.aseifi.z7_gsmmulti;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

public class EditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        TextView  banerNewSelect_TXT=(TextView)findViewById(R.id.banerNewSelect_TXT);
        TextView  mahalNasb_TXT=(TextView)findViewById(R.id.mahalNasb_TXT);
        TextView  shomaresimkart_TXT=(TextView)findViewById(R.id.shomaresim_TXT);
        final   TextView  ramzObourDastgah_TXT=(TextView)findViewById(R.id.ramzObour_TXT);
        TextView  formolControl_TXT=(TextView)findViewById(R.id.formolControl_TXT);
        TextView  nameNasab_TXT=(TextView)findViewById(R.id.nameNasab_TXT);
        TextView   telNasab_TXT=(TextView)findViewById(R.id.telNasab_TXT);
        TextView  pishnamayesh_TXT=(TextView)findViewById(R.id.pishnamayesh_TXT);

        // The edit fields are final so that the save handler can read them when the button is
        // pressed.
        final EditText  mahalNasb_EXT=(EditText)findViewById(R.id.mahalNasb_EXT);
        final EditText shomaresim_EXT=(EditText)findViewById(R.id.shomaresim_EXT);
        final EditText  ramzDastgah_EXT=(EditText)findViewById(R.id.ramzDastgah_EXT);
        final EditText  formolControl_EXT=(EditText)findViewById(R.id.formolControl_EXT);
        final EditText  nameNasab_ETX=(EditText)findViewById(R.id.nameNasab_ETX);
        final EditText   telNasab_ETX=(EditText)findViewById(R.id.telNasab_ETX);

        Button  delete_EDIT_BTN=(Button)findViewById(R.id.delete_EDIT_BTN);
        Button Save_EDIT_BTN=(Button)findViewById(R.id.Save_EDIT_BTN);
        Button  back_EDIT_BTN=(Button)findViewById(R.id.back_EDIT_BTN);

        final Switch Pishnamayesh_SIW=(Switch)findViewById(R.id.Pishnamayesh_SIW);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Typeface myfont = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        banerNewSelect_TXT.setTypeface(myfont);
        mahalNasb_TXT.setTypeface(myfont);
        shomaresimkart_TXT.setTypeface(myfont);
        ramzObourDastgah_TXT.setTypeface(myfont);
        formolControl_TXT.setTypeface(myfont);
        nameNasab_TXT.setTypeface(myfont);
        telNasab_TXT.setTypeface(myfont);
        mahalNasb_EXT.setTypeface(myfont);
        shomaresim_EXT.setTypeface(myfont);
        ramzDastgah_EXT.setTypeface(myfont);
        formolControl_EXT.setTypeface(myfont);
        nameNasab_ETX.setTypeface(myfont);
        telNasab_ETX.setTypeface(myfont);
        Save_EDIT_BTN.setTypeface(myfont);
        delete_EDIT_BTN.setTypeface(myfont);
        pishnamayesh_TXT.setTypeface(myfont);

        // getStringExtra returns null when the caller sets no such extra. This value is the key
        // for the lookup below.
        final String mahalnasb=getIntent().getStringExtra("mahalnasb");

        final DBHandler dbHandler=new DBHandler(this,"Devic.DB",null,1);
        // Kept final so that the save handler can still use the loaded row's name as a key after
        // the name field has been edited.
        final List<MultiModel> MultiModelList=dbHandler.getModelFrom_Device_withsearch(mahalnasb);

        if(MultiModelList.size()>0) {
            mahalNasb_EXT.setText(MultiModelList.get(0).getMahalNasb());
            shomaresim_EXT.setText(MultiModelList.get(0).getShomareSim());
            ramzDastgah_EXT.setText(MultiModelList.get(0).getRamzDastgah());
            formolControl_EXT.setText(MultiModelList.get(0).getFormoulSharge());
            // Any stored value other than "1", such as "0", leaves the switch off.
            if (MultiModelList.get(0).getPishnamayesh().equals("1")) {
                Pishnamayesh_SIW.setChecked(true);
            } else {
                Pishnamayesh_SIW.setChecked(false);
            }
            nameNasab_ETX.setText(MultiModelList.get(0).getNasabName());
            telNasab_ETX.setText(MultiModelList.get(0).getNasabTell());
        }

        delete_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                SelectActivity.search_ETX.setText(" ");
            }
        });

        back_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Save_EDIT_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DBHandler dbHandler=new DBHandler(EditActivity.this,"Devic.DB",null,1);

                String mahalNasb_s = mahalNasb_EXT.getText().toString();
                String shomaresim_s = shomaresim_EXT.getText().toString();
                String ramzDastgah_s = ramzDastgah_EXT.getText().toString();
                String formolControl_s = formolControl_EXT.getText().toString();
                String Pishnamayesh_s;
                if(Pishnamayesh_SIW.isChecked())
                {
                    Pishnamayesh_s="1";
                }
                else
                {
                    Pishnamayesh_s="0";
                }
                String nameNasab_ETX_s=nameNasab_ETX.getText().toString();
                String telNasab_ETX_s=telNasab_ETX.getText().toString();

                // The edited values go first, and the name the row had when loaded goes last. When
                // renaming "Home" to "Shop", "Shop" is the first argument and "Home" the last.
                dbHandler.Update_Devic(mahalNasb_s,shomaresim_s,ramzDastgah_s,formolControl_s,Pishnamayesh_s, nameNasab_ETX_s, telNasab_ETX_s, MultiModelList.get(0).getMahalNasb());
                // the device's remotes, zones and relay are kept under its name too
                new DBHandler(EditActivity.this,"Remot.DB",null,1).Update_Device_Name("Remot", mahalNasb_s, MultiModelList.get(0).getMahalNasb());
                new DBHandler(EditActivity.this,"WirelessZone.DB",null,1).Update_Device_Name("WirelessZone", mahalNasb_s, MultiModelList.get(0).getMahalNasb());
                new DBHandler(EditActivity.this,"Zone.DB",null,1).Update_Device_Name("Zone", mahalNasb_s, MultiModelList.get(0).getMahalNasb());
                new DBHandler(EditActivity.this,"Relay.DB",null,1).Update_Device_Name("Relay", mahalNasb_s, MultiModelList.get(0).getMahalNasb());
                // finish only marks the activity for closing; the lines after it still run.
                finish();
                // This local hides the loaded list, so from here on the name refers to every
                // device returned by get_from_Device, not just the edited row.
                final List<MultiModel> MultiModelList=dbHandler.get_from_Device();
                ListDeviceAdapter listDeviceAdapter=new ListDeviceAdapter(EditActivity.this,MultiModelList);
                // Device_LST and search_ETX are static fields on SelectActivity, so the list shown
                // there gets this new adapter directly.
                SelectActivity.Device_LST.setAdapter(listDeviceAdapter);
                listDeviceAdapter.notifyDataSetChanged();

                SelectActivity.search_ETX.setText("");
            }
        });
    }
}
