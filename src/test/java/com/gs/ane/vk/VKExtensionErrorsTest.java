/*
 * Covers the VK extension's failure paths. These are a login activity answered with cancel,
 * answered with OK but only a user_id, or closed by the back key, plus auth without permissions
 * and a request with an unknown name. Each test starts from a logged-out helper with its status
 * events cleared. Logins are opened and answered through VKExtensionTest's startLogin and
 * loginScreen.
 */
package com.gs.ane.vk;

import android.content.Intent;
import android.view.KeyEvent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.gs.ane.ExtensionTestBase;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import static com.gs.ane.vk.VKExtensionTest.loginScreen;
import static com.gs.ane.vk.VKExtensionTest.startLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VKExtensionErrorsTest extends ExtensionTestBase {

    /** A context on a started helper, logged out (the helper outlives tests), with no events yet. */
    private FREContext start() throws Exception {
        FREContext context = load(new VKExtension());
        call(context, "init", value("123"), value(false));
        call(context, "logout");
        // Clearing drops whatever init and logout dispatched, so the indices below count from the
        // test's own first event.
        context.statusEvents.clear();
        return context;
    }

    @Test
    public void aCanceledOrFailedLoginOrTheBackKeyLogsNobodyIn() throws Exception {
        FREContext context = start();
        // The result goes to the login activity itself, which must be finishing after a cancel,
        // whose level is "user denied".
        ActivityController<AirVKLoginActivity> login = startLogin(activity, context, "FRIENDS", "PHOTOS");
        shadowOf(login.get()).receiveResult(loginScreen(login).intent, CANCELED, null);
        assertTrue(login.get().isFinishing());

        login = startLogin(activity, context, "FRIENDS");
        // OK carrying only a user_id extra gives vkAuthError.
        shadowOf(login.get()).receiveResult(loginScreen(login).intent, OK, new Intent().putExtra("user_id", "42"));

        login = startLogin(activity, context, "FRIENDS");
        // A full back press, key down then up, finishes the login and reports vkAuthCanceled with
        // an empty level.
        login.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        login.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(login.get().isFinishing());

        assertEquals(Arrays.asList("vkAuthCanceled", "vkAuthError", "vkAuthCanceled"), codes(context));
        assertEquals("user denied", context.statusEvents.get(0)[1]);
        assertEquals("", context.statusEvents.get(2)[1]);
        // None of the three attempts leaves anyone logged in.
        assertEquals(false, call(context, "isLoggedIn").getAsBool());
    }

    @Test
    public void noPermissionsOrAnUnknownRequestOnlyLog() throws Exception {
        FREContext context = start();
        // A null permissions argument starts no login activity.
        call(context, "auth", (FREObject) null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // getGroups is unknown and only logs. getFriends dispatches cb2:ERROR under its callback
        // id, which is the single event.
        call(context, "request", value("getGroups"), value("cb"));
        call(context, "request", value("getFriends"), value("cb2"));
        assertEquals(Collections.singletonList("cb2:ERROR"), codes(context));
    }
}
