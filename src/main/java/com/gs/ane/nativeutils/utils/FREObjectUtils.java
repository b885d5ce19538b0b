package com.gs.ane.nativeutils.utils;

import com.adobe.fre.FREObject;

/**
 * Reads ActionScript values; a value that can't be read gives null.
 */
public class FREObjectUtils {

    public static Integer getInt(FREObject object) {
        try {
            return object.getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
