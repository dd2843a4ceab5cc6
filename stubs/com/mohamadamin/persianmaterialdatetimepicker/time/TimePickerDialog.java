// Stand-in for TimePickerDialog of the Persian Material Date Time Picker
// (com.mohamadamin.persianmaterialdatetimepicker), which no reachable registry serves: a dialog with a
// time picker; OK hands the picked hour and minute to the listener.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener callback;
    private int hourOfDay, minute;
    private boolean is24HourMode;
    private String title;
    private RadialPickerLayout picker;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.hourOfDay = hourOfDay;
        dialog.minute = minute;
        dialog.is24HourMode = is24HourMode;
        return dialog;
    }

    // the caller may set the title and the time after show(): they reach a dialog already made, too
    public void setTitle(String title) {
        this.title = title;
        if (getDialog() != null)
            getDialog().setTitle(title);
    }

    public void setStartTime(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        if (picker != null) {
            picker.setCurrentHour(hourOfDay);
            picker.setCurrentMinute(minute);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A platform TimePicker takes the place of the library's radial clock face.
        picker = new RadialPickerLayout(getActivity());
        picker.setIs24HourView(is24HourMode);
        setStartTime(hourOfDay, minute);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onTimeSet(picker, picker.getCurrentHour(), picker.getCurrentMinute());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
