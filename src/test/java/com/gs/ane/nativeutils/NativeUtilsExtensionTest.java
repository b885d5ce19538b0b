/*
 * Checks that setWindowFlags with 1 sets, and with 0 clears, FLAG_KEEP_SCREEN_ON in the activity
 * window's layout flags.
 */
package com.gs.ane.nativeutils;

import android.view.WindowManager;

import com.adobe.fre.FREContext;
import com.gs.ane.ExtensionTestBase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NativeUtilsExtensionTest extends ExtensionTestBase {

    private boolean keepScreenOn() {
        // Only the one flag is masked out, so other window flags don't affect the result.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void setWindowFlagsSetsAndClearsKeepScreenOn() throws Exception {
        FREContext context = load(new NativeUtilsExtension());
        assertTrue(call(context, "isSupported").getAsBool());

        call(context, "setWindowFlags", value(1));
        assertTrue(keepScreenOn());
        call(context, "setWindowFlags", value(0));
        assertFalse(keepScreenOn());
    }
}
