/*
 * Holds static values shared between activities, which read and overwrite them to pass the current
 * device's settings along.
 */
package com.example.aseifi.z7_gsmmulti;

import android.app.Application;

public class Global extends Application
{
    public static  String mahal="";
    public static String phone="";
    public static  String ramzDastgah="1234";
    public static  String pish="1";
    public static String formoulSharge="";
}
