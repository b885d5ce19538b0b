/*
 * Drives the share extension with arrays of objects that carry a data text. It then checks the
 * chooser intent that share starts and the single status event produced by the chooser's result.
 * The tests cover joining non-empty texts, a dismissed chooser, and a share whose texts are all
 * blank.
 */
package com.gs.ane.airshare;

import android.content.Intent;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ExtensionTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ShareExtensionTest extends ExtensionTestBase {

    /**
     * Each item is a generic ActionScript Object whose data property holds one text.
     */
    private static FREArray items(String... texts) throws Exception {
        Object[] items = new Object[texts.length];
        for (int i = 0; i < texts.length; i++) {
            FREObject item = FREObject.newObject("Object", null);
            item.setProperty("data", value(texts[i]));
            items[i] = item;
        }
        return array(items);
    }

    private FREContext share(String... texts) throws Exception {
        FREContext context = load(new ShareExtension());
        call(context, "init", value(false));
        call(context, "share", items(texts));
        return context;
    }

    @Test
    public void sharesTheItemsTextThroughTheChooserAndCompletes() throws Exception {
        // The empty middle item is dropped and the rest are joined by a newline, so "a", "", "b"
        // gives "a\nb".
        FREContext context = share("a", "", "b");
        ShadowActivity.IntentForResult chooser = nextStartedForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("a\nb", send.getStringExtra(Intent.EXTRA_TEXT));

        // OK with no data intent must give exactly one complete event.
        result(chooser, OK, null);
        assertEquals(Collections.singletonList("ShareEvent::complete"), codes(context));
    }

    @Test
    public void aDismissedChooserCancels() throws Exception {
        FREContext context = share("a");
        result(nextStartedForResult(), CANCELED, null);
        assertEquals(Collections.singletonList("ShareEvent::cancel"), codes(context));
    }

    @Test
    public void emptyTextIsAnErrorAndSharesNothing() throws Exception {
        // A blank and an empty text leave nothing to share, so no chooser starts and an error is
        // the only event.
        FREContext context = share(" ", "");
        assertNull(nextStartedForResult());
        assertEquals(Collections.singletonList("ShareEvent::error"), codes(context));
    }
}
