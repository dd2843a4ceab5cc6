/*
 * Displays the search-result row layout as a whole screen and does nothing else.
 */
package com.example.aseifi.z7_gsmmulti;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class List_Device_Search_ItemActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list__device__search__item);
    }
}
