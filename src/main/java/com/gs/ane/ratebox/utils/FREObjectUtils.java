package com.gs.ane.ratebox.utils;

import com.adobe.fre.FREObject;

/**
 * Reads ActionScript values; a value that can't be read gives null.
 */
public class FREObjectUtils {

    public static String getString(FREObject object) {
        try {
            return object.getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Integer getInt(FREObject object) {
        try {
            return object.getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
