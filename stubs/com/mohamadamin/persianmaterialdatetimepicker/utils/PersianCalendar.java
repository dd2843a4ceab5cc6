// Stand-in for PersianCalendar of the Persian Material Date Time Picker
// (com.mohamadamin.persianmaterialdatetimepicker), which no reachable registry serves: a
// GregorianCalendar that also gives the Solar Hijri (Persian) date of its day, worked out from the
// Gregorian date with the 33-year arithmetic rule (a year is leap when (25 * year + 11) mod 33 < 8).
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    // 1 Farvardin of the year 1, in days from 1 January 1970
    private static final long EPOCH_DAY = -492268;

    public int getPersianYear() {
        return persianDate()[0];
    }

    // 0 for Farvardin ... 11 for Esfand
    public int getPersianMonth() {
        return persianDate()[1];
    }

    public int getPersianDay() {
        return persianDate()[2];
    }

    private int[] persianDate() {
        long day = Math.floorDiv(getTimeInMillis() + get(ZONE_OFFSET) + get(DST_OFFSET), 86400000L) - EPOCH_DAY;
        int year = (int) (day / 365.2424) + 1;
        while (firstDay(year + 1) <= day) year++;
        while (firstDay(year) > day) year--;
        int dayOfYear = (int) (day - firstDay(year));
        if (dayOfYear < 186) // the first six months have 31 days, the next five 30, Esfand 29 or 30
            return new int[]{year, dayOfYear / 31, dayOfYear % 31 + 1};
        return new int[]{year, 6 + (dayOfYear - 186) / 30, (dayOfYear - 186) % 30 + 1};
    }

    // days from 1 Farvardin 1 to 1 Farvardin of the year; each 33 years hold 8 leap years
    private static long firstDay(int year) {
        int before = year - 1;
        long leapYears = 8L * (before / 33);
        for (int y = before - before % 33 + 1; y <= before; y++)
            if ((25 * y + 11) % 33 < 8) leapYears++;
        return 365L * before + leapYears;
    }
}
