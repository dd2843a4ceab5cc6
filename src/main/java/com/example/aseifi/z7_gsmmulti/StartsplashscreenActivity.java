package com.example.aseifi.z7_gsmmulti;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.List;

public class StartsplashscreenActivity extends AppCompatActivity {

    /**
     * Created on the main thread, so the posted tasks run there and may update views; onDestroy
     * drops them all.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startsplashscreen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //region Initiate each view
        final TextView load_TXT = (TextView) findViewById(R.id.load_TXT);
        final TextView securitybeta_TXT = (TextView) findViewById(R.id.securitybeta_TXT);
        //endregion
        //region Apply Font
        Typeface Font = Typeface.createFromAsset(getAssets(),"BYekan+.ttf");

        load_TXT.setTypeface(Font);
        securitybeta_TXT.setTypeface(Font);
        //endregion
        //region Check whether the Security system is active
        String loginPass;
        DBHandler dbHandler = new DBHandler(this, "Setting.DB", null, 1);
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();
        if (MultiModelList.size() > 0)
        {
            loginPass = MultiModelList.get(0).getActivePass();
        }
        else
        {
            // With no settings row the security system counts as off, so the select screen opens.
            loginPass = "0";
        }
        //endregion
        //region First Step : the delay is 6 seconds and update the text of Security system
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shown at 6 seconds, two seconds before the next screen opens at 8.
                securitybeta_TXT.setText("سیستم حفاظتی بتا");
            }
        },6000);
        //endregion
        //region Second Step : the delay is 8 seconds and open the login or select screen
        final String pass = loginPass;

        // Only an active pass of exactly "1" opens the login screen; any other value opens the
        // select screen. Both branches call finish(), so Back does not return to this splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(pass.equals("1"))
                {
                    Intent intent = new Intent(StartsplashscreenActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                else
                {
                    Intent intent = new Intent(StartsplashscreenActivity.this,SelectActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        },8000);
        //endregion
    }

    @Override
    protected void onDestroy() {
        // the screen is left before its 8 seconds: it opens nothing after that
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
