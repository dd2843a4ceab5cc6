/*
 * Shows the help screen in portrait and applies one font, loaded from the app's assets, to its
 * twenty text views, txt_1 to txt_20.
 */
package com.example.aseifi.z7_gsmmulti;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // تنظیم صفحه در حالت عمودی (پیش فرض برنامه)

        // The name must match a file under assets. A single Typeface is shared by all twenty views
        // instead of being loaded once per view.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");

        // Each id must exist in activity_help, since findViewById returns null for an id the
        // layout lacks and the matching setTypeface call would then throw.
        TextView txt_1=(TextView)findViewById(R.id.txt_1);
        TextView txt_2=(TextView)findViewById(R.id.txt_2);
        TextView txt_3=(TextView)findViewById(R.id.txt_3);
        TextView txt_4=(TextView)findViewById(R.id.txt_4);
        TextView txt_5=(TextView)findViewById(R.id.txt_5);
        TextView txt_6=(TextView)findViewById(R.id.txt_6);
        TextView txt_7=(TextView)findViewById(R.id.txt_7);
        TextView txt_8=(TextView)findViewById(R.id.txt_8);
        TextView txt_9=(TextView)findViewById(R.id.txt_9);
        TextView txt_10=(TextView)findViewById(R.id.txt_10);
        TextView txt_11=(TextView)findViewById(R.id.txt_11);
        TextView txt_12=(TextView)findViewById(R.id.txt_12);
        TextView txt_13=(TextView)findViewById(R.id.txt_13);
        TextView txt_14=(TextView)findViewById(R.id.txt_14);
        TextView txt_15=(TextView)findViewById(R.id.txt_15);
        TextView txt_16=(TextView)findViewById(R.id.txt_16);
        TextView txt_17=(TextView)findViewById(R.id.txt_17);
        TextView txt_18=(TextView)findViewById(R.id.txt_18);
        TextView txt_19=(TextView)findViewById(R.id.txt_19);
        TextView txt_20=(TextView)findViewById(R.id.txt_20);

        // No text is set in code, so the help text shown is whatever the layout holds.
        txt_1.setTypeface(myfont);
        txt_2.setTypeface(myfont);
        txt_3.setTypeface(myfont);
        txt_4.setTypeface(myfont);
        txt_5.setTypeface(myfont);
        txt_6.setTypeface(myfont);
        txt_7.setTypeface(myfont);
        txt_8.setTypeface(myfont);
        txt_9.setTypeface(myfont);
        txt_10.setTypeface(myfont);
        txt_11.setTypeface(myfont);
        txt_12.setTypeface(myfont);
        txt_13.setTypeface(myfont);
        txt_14.setTypeface(myfont);
        txt_15.setTypeface(myfont);
        txt_16.setTypeface(myfont);
        txt_17.setTypeface(myfont);
        txt_18.setTypeface(myfont);
        txt_19.setTypeface(myfont);
        txt_20.setTypeface(myfont);

    }


}
