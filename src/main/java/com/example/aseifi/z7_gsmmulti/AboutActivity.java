/*
 * Shows the about screen in portrait, with a font loaded from the app's assets. When the Devic.DB
 * row stored under the name in Global.mahal has a non-empty getNasabName or getNasabTell value, it
 * appends both values to nasab_TXT. Only the first matching row is read.
 */
package com.example.aseifi.z7_gsmmulti;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

public class AboutActivity extends AppCompatActivity {
    String MahalNasb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // تنظیم صفحه در حالت عمودی (پیش فرض برنامه)

        Typeface myfont = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");
        TextView systemInfo_TXT=(TextView)findViewById(R.id.systemInfo_TXT);
        TextView nasab_TXT=(TextView)findViewById(R.id.nasab_TXT);
        systemInfo_TXT.setTypeface(myfont);
        nasab_TXT.setTypeface(myfont);

        // get Global Variable
        MahalNasb = Global.mahal;
        DBHandler dbHandler = new DBHandler(this, "Devic.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Device_withsearch(MahalNasb);
        if(MultiModelList.size()>0) {
            // Either value being non-empty is enough. For example, a name with an empty phone
            // still shows both labels, and the second label is followed by nothing.
            if(!MultiModelList.get(0).getNasabName().equals("")||!MultiModelList.get(0).getNasabTell().equals("")) {
                nasab_TXT.setText("\n\nنام نصاب: " + MultiModelList.get(0).getNasabName() + "\n" + "تلفن نصاب: " + MultiModelList.get(0).getNasabTell());
                nasab_TXT.setTextSize(16);
                nasab_TXT.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }

    }
}
