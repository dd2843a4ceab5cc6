// Stand-in for RadialPickerLayout of the Persian Material Date Time Picker
// (com.mohamadamin.persianmaterialdatetimepicker), which no reachable registry serves: the time picker
// view that TimePickerDialog shows and hands to its listener.
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.widget.TimePicker;

/**
 * A platform TimePicker, unlike the library's clock-face view.
 */
public class RadialPickerLayout extends TimePicker {

    public RadialPickerLayout(Context context) {
        super(context);
    }
}
