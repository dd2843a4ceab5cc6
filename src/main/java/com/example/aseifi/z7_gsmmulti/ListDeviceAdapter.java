/*
 * Shows a list with one row per MultiModel: a 1-based number, the installation place and the SIM
 * number, plus edit and delete buttons. getView builds a new row on every call. Edit opens
 * EditActivity and passes it the row's mahalNasb value. Delete asks the user to confirm, then
 * deletes that mahalNasb from five database files. It then reloads the device list into a new
 * adapter, sets that adapter on SelectActivity's static list view and clears SelectActivity's
 * static search field.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ListDeviceAdapter extends  BaseAdapter {
    private Context mcontext ;
    /**
     * Position indexes straight into this list, so getCount, getItem and getView must all see the
     * same list.
     */
    private List<MultiModel> multiModel ;

    /**
     * This constructor leaves multiModel unset, so getCount and getView need the two-argument form
     * first.
     */
    public ListDeviceAdapter(Context applicationContext) {
        this.mcontext = applicationContext ;
    }

    public ListDeviceAdapter(Context applicationContext, List<MultiModel> MultiModelList) {
        this.mcontext = applicationContext ;
        this.multiModel = MultiModelList ;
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
        // The id is just the position, so ids shift when a row before this one is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The font is loaded from assets on every getView call and set on all five text views
        // below.
        Typeface face = Typeface.createFromAsset(mcontext.getAssets(), "BYekan+.ttf");

        LayoutInflater layoutInflater = LayoutInflater.from(mcontext);
        // The parent is passed only for layout params, with attachToRoot false because the list
        // attaches the row itself. The view argument is not reused, so every call inflates a new
        // row.
        final View rowView = layoutInflater.inflate(R.layout.activity_list__device__item, viewGroup, false);

        TextView mahalNasb_LIST_EXT     = (TextView) rowView.findViewById(R.id.mahalNasb_LIST_EXT);
        TextView number_LIST_EXT        = (TextView) rowView.findViewById(R.id.number_LIST_EXT);
        TextView shomaresim_LIST_TXT    = (TextView) rowView.findViewById(R.id.shomaresim_LIST_TXT);


        TextView delete_select_BTN    = (TextView) rowView.findViewById(R.id.delete_select_BTN);
        TextView edit_select_BTN    = (TextView) rowView.findViewById(R.id.edit_select_BTN);

        LinearLayout edit_BTN    = (LinearLayout) rowView.findViewById(R.id.edit_BTN);
        LinearLayout delete_BTN    = (LinearLayout) rowView.findViewById(R.id.delete_BTN);

        mahalNasb_LIST_EXT.setTypeface(face);
        number_LIST_EXT.setTypeface(face);
        shomaresim_LIST_TXT.setTypeface(face);
        delete_select_BTN.setTypeface(face);
        edit_select_BTN.setTypeface(face);


        // Numbering starts at 1, so position 0 shows " :1".
        number_LIST_EXT.setText(" :" + (position + 1));
        mahalNasb_LIST_EXT.setText(multiModel.get(position).getMahalNasb());
        // An empty SIM number shows a fixed message instead of blank text. getShomareSim must not
        // return null here.
        if (multiModel.get(position).getShomareSim().equals(""))
        {
            shomaresim_LIST_TXT.setText("شماره سیم کارت ثبت نشده است");
        }
        else
        {
            shomaresim_LIST_TXT.setText(multiModel.get(position).getShomareSim());
        }

        // position is final, so both click listeners keep the index of the row as it was bound.
        edit_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mcontext, EditActivity.class);
                // EditActivity gets only the mahalNasb string, under the key "mahalnasb".
                i.putExtra("mahalnasb", multiModel.get(position).getMahalNasb());
                mcontext.startActivity(i);
            }
        });


        delete_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mcontext);

                // The confirmation message quotes the device's mahalNasb so the user sees which
                // device will go.
                alertDialog.setMessage("آیا از حذف دستگاه '"+multiModel.get(position).getMahalNasb()+"' مطمعن هستید؟");

                alertDialog.setPositiveButton("بلی", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Each table lives in its own database file, opened at version 1. All five
                        // delete calls get the same mahalNasb string as their key.
                        DBHandler dbHandler = new DBHandler(mcontext, "Devic.DB",null, 1);
                        dbHandler.Delete_Device_Name(multiModel.get(position).getMahalNasb());

                        DBHandler dbHandler1 = new DBHandler(mcontext, "Remot.DB",null, 1);
                        dbHandler1.Delete_Device_Remote(multiModel.get(position).getMahalNasb());

                        DBHandler dbHandler2 = new DBHandler(mcontext, "WirelessZone.DB",null, 1);
                        dbHandler2.Delete_Device_WirelessZone(multiModel.get(position).getMahalNasb());

                        DBHandler dbHandler3 = new DBHandler(mcontext, "Zone.DB",null, 1);
                        dbHandler3.Delete_Device_Zone(multiModel.get(position).getMahalNasb());

                        DBHandler dbHandler4 = new DBHandler(mcontext, "Relay.DB",null, 1);
                        dbHandler4.Delete_Device_Relay(multiModel.get(position).getMahalNasb());


                        // The list is read from Devic.DB after the deletes, so it no longer
                        // includes the removed device. A new adapter then replaces this one on
                        // SelectActivity's static list view.
                        List<MultiModel> MultiModelList = dbHandler.get_from_Device();
                        ListDeviceAdapter listAdapter = new ListDeviceAdapter(mcontext, MultiModelList);
                        SelectActivity.Device_LST.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        // The search text is cleared after the list is rebuilt.
                        SelectActivity.search_ETX.setText("");
                    }
                });

                alertDialog.setNegativeButton("خیر", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog without touching any database.
                        dialog.cancel();
                    }
                });

                AlertDialog alert = alertDialog.create();
                alert.show();



            }
        });


        return rowView;
    }
}
