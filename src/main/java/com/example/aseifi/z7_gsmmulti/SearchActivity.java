/*
 * Lets the user pick one stored device from a searchable list and makes it the current device for
 * the screen that opened this one. On a pick, the device's row is reloaded from Devic.DB and
 * copied into Global. The "flag" extra then chooses which other activity's static views to refresh
 * before this screen closes. Typing filters the list through a like-search, and clearing the field
 * reloads every device.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SearchActivity extends Activity {
    /**
     * Shared by onCreate, main() and the text watcher; it is assigned before main() is first
     * called.
     */
    ListView Search_LIS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Search_LIS = (ListView) findViewById(R.id.Search_LIS);

        final EditText  search_Search_ETX=(EditText)findViewById(R.id.search_Search_ETX);
        final TextView noDevice_TXT=(TextView) findViewById(R.id.noDevice_TXT);
        // Fills the list with all stored devices before any query is typed; an empty database
        // leaves the list without an adapter.
        main();
        Typeface yekan = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        noDevice_TXT.setTypeface(yekan);
        search_Search_ETX.setTypeface(yekan);
        noDevice_TXT.setFocusableInTouchMode(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Search_LIS.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped item only supplies its installation place. An exact search then
                // fetches the stored row, and get(0) expects at least one match.
                MultiModel multiModel = (MultiModel) adapterView.getAdapter().getItem(i);
                DBHandler dbHandler = new DBHandler(SearchActivity.this, "Devic.DB", null, 1);
                List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(multiModel.getMahalNasb().toString());
                // Global carries the selected device to other screens; all five fields are set
                // together from the same row.
                Global.mahal = MultiModelList.get(0).getMahalNasb().toString();
                Global.phone = MultiModelList.get(0).getShomareSim().toString();
                Global.ramzDastgah = MultiModelList.get(0).getRamzDastgah().toString();
                Global.formoulSharge=MultiModelList.get(0).getFormoulSharge().toString();
                Global.pish=MultiModelList.get(0).getPishnamayesh().toString();
                // Flag values "1" to "7" each map to one caller screen, and a missing or other
                // flag leaves only Global updated. Each branch touches that screen's static views,
                // so they must have been set by that screen beforehand.
                String flag= getIntent().getStringExtra("flag");
                if (flag!=null) {
                    if (flag.equals("1")) {
                        MainActivity.baner_main.setText(multiModel.getMahalNasb().toString());
                    } else if (flag.equals("2")) {
                        MoresettingActivity.updateMoreSetting();
                        MoresettingActivity.banerMoreSetting_TXT.setText(multiModel.getMahalNasb().toString());
                    } else if (flag.equals("3")) {
                        PermitionActivity.updatePermision();
                        PermitionActivity.baner_permition.setText(multiModel.getMahalNasb().toString());
                    } else if (flag.equals("4")) {
                        RemoteActivity.updateRemote();
                        RemoteActivity.banerRemote_TXT.setText(multiModel.getMahalNasb().toString());

                    } else if (flag.equals("5")) {
                        // For the settings screen, the fields are filled directly from the Global
                        // values just set, rather than through an update method.
                        SettingActivity.MahalNasb.setText(Global.mahal);
                        SettingActivity.banerSetting_TXT.setText(multiModel.getMahalNasb().toString());
                        SettingActivity.Password.setText(Global.ramzDastgah);
                        SettingActivity.PhoneNumber.setText(Global.phone);
                    } else if (flag.equals("6")) {
                        ZoneActivity.updateZone();
                        ZoneActivity.banerZone_TXT.setText(multiModel.getMahalNasb().toString());
                    } else if (flag.equals("7")) {
                        ZoneeirelessActivity.updateZoneWireless();
                        ZoneeirelessActivity.banerWirelessZone_TXT.setText(multiModel.getMahalNasb().toString());
                    }
                }
                // Closes after every pick, whether or not a flag matched.
                finish();
            }
        });

        search_Search_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty query: reload the full list through main() and hide the message by setting
                // its text size to 0.
                if (search_Search_ETX.getText().toString().equals("")){
                    main();
                    noDevice_TXT.setText("");
                    noDevice_TXT.setTextSize(0);
                }
                else {
                    DBHandler dbHandler = new DBHandler(SearchActivity.this, "Devic.DB", null, 1);
                    List<MultiModel> multiModels;
                    // Non-empty query: like-search on the typed text. No result shows the message
                    // at size 18, and the list still gets a new adapter over the empty result.
                    multiModels = dbHandler.getModelFrom_Device_withsearch_like(search_Search_ETX.getText().toString());
                    if (multiModels.size()==0)
                    {
                        noDevice_TXT.setTextSize(18);
                        noDevice_TXT.setText("\n\n"+"دستگاهی پیدا نشد!");
                    }
                    else {
                        noDevice_TXT.setTextSize(0);
                        noDevice_TXT.setText("");
                    }
                    ListDeviceSearchAdapter listAdapter = new ListDeviceSearchAdapter(SearchActivity.this, multiModels);
                    Search_LIS.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Loads all devices into the list; when there are none, the current adapter is left unchanged.
     */
    public void main() {
        DBHandler dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        List<MultiModel> multiModels;
        multiModels = dbHandler.get_from_Device();
        if (multiModels.size() > 0) {
            ListDeviceSearchAdapter listAdapter = new ListDeviceSearchAdapter(this, multiModels);
            Search_LIS.setAdapter(listAdapter);
        }
    }
}
