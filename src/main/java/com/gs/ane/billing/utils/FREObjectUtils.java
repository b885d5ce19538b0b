/*
 * Converts ActionScript values and arrays into Java strings, Booleans and string lists. Any
 * exception is caught and printed instead of rethrown.
 */
package com.gs.ane.billing.utils;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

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

    public static Boolean getBoolean(FREObject object) {
        try {
            return object.getAsBool();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each element goes through getString, so an unreadable element becomes a null entry and the
     * list keeps its length. Only a failure of the array itself makes the whole result null.
     * Example: a three-item array whose second item isn't a string gives [a, null, c].
     */
    public static List<String> getListOfString(FREArray array) {
        try {
            List<String> list = new ArrayList<String>();
            // getLength is queried again on every pass.
            for (long i = 0; i < array.getLength(); i++) {
                list.add(getString(array.getObjectAt(i)));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
