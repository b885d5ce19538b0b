// Stand-in for the AIR runtime (the host that loads native extensions): an extension context.
// Status events are printed and kept in order, where the host's side reads them.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    /** Each status event dispatched through this context: {code, level}. */
    public final List<String[]> statusEvents = new ArrayList<String[]>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }

    public void dispatchStatusEventAsync(String code, String level) {
        System.out.println("StatusEvent " + code + " " + level);
        statusEvents.add(new String[] {code, level});
    }
}
