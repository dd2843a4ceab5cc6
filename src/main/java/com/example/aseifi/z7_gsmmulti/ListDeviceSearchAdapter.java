/*
 * Read-only version of the device list: each MultiModel row shows a 1-based number, the
 * installation place and the SIM number, with no edit or delete controls. getView reads the list
 * by position and inflates a new row on each call.
 */
package com.example.aseifi.z7_gsmmulti;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ListDeviceSearchAdapter extends  BaseAdapter {
    private Context mcontext ;
    private List<MultiModel> multiModel ;

    public ListDeviceSearchAdapter(Context applicationContext, List<MultiModel> MultiModelList) {
        this.mcontext = applicationContext ;
        this.multiModel = MultiModelList ;
    }

    /**
     * This constructor leaves context and list unset. Any adapter shown in a list must be built
     * with the two-argument constructor.
     */
    public ListDeviceSearchAdapter() {

    }


    @Override
    public int getCount() {
        return multiModel.size();
    }

    @Override
    public Object getItem(int i) {
        return multiModel.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so it follows the order of the list it was given.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The font is reloaded from assets each time a row is built.
        Typeface face = Typeface.createFromAsset(mcontext.getAssets(), "BYekan+.ttf");

        LayoutInflater layoutInflater = LayoutInflater.from(mcontext);
        // The search-item layout is inflated fresh for every row. The view argument is not reused.
        final View rowView = layoutInflater.inflate(R.layout.activity_list__device__search__item, viewGroup, false);


        TextView number_LIST_EXT        = (TextView) rowView.findViewById(R.id.number_LIST_EXT);



        TextView mahalNasb_LIST_EXT     = (TextView) rowView.findViewById(R.id.mahalNasb_LIST_EXT);
        TextView shomaresim_LIST_TXT    = (TextView) rowView.findViewById(R.id.shomaresim_LIST_TXT);

        mahalNasb_LIST_EXT.setTypeface(face);
        number_LIST_EXT.setTypeface(face);
        shomaresim_LIST_TXT.setTypeface(face);

        // Position 0 shows " :1", matching the main device list.
        number_LIST_EXT.setText(" :" + (position + 1));
        mahalNasb_LIST_EXT.setText(multiModel.get(position).getMahalNasb());
        // An empty SIM number gets a placeholder message, as in the main list. A null value would
        // throw here.
        if (multiModel.get(position).getShomareSim().equals(""))
        {
            shomaresim_LIST_TXT.setText("شماره سیم کارت ثبت نشده است");
        }
        else
        {
            shomaresim_LIST_TXT.setText(multiModel.get(position).getShomareSim());
        }






        return rowView;
    }
}
