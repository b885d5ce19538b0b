/*
 * Runs the VK extension end to end: init, login through AirVKLoginActivity, API requests and
 * logout. Each step is checked through the status events the context keeps in order, so every
 * asserted index depends on the events before it; the list is cleared before the requests so they
 * count from zero. VK's login screen is never shown: the test answers the Intent the login
 * activity started for result with a token of its own.
 */
package com.gs.ane.vk;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.gs.ane.ExtensionTestBase;
import com.vk.api.sdk.VK;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// AirVKHelper starts once per class loader: this @Config gives the test a sandbox of its own, so
// that its init is the first one, whatever else ran before.
@Config(instrumentedPackages = "com.vk.api.sdk")
public class VKExtensionTest extends ExtensionTestBase {

    /** auth(permissions), then AirVKLoginActivity as the system starts it. */
    static ActivityController<AirVKLoginActivity> startLogin(Activity app, FREContext context, String... perms)
            throws Exception {
        call(context, "auth", array((Object[]) perms));
        // auth has to start AirVKLoginActivity from the app's activity; the assertion checks that
        // before the activity is built from that same Intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AirVKLoginActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the activity through create, start and resume as the system would, and
        // loginScreen expects VK's screen to have been started by then.
        return Robolectric.buildActivity(AirVKLoginActivity.class, started).setup();
    }

    /** VK's login screen that the login activity started for result. */
    static ShadowActivity.IntentForResult loginScreen(ActivityController<AirVKLoginActivity> login) {
        return shadowOf(login.get()).getNextStartedActivityForResult();
    }

    @Test
    public void logsInAndAnswersRequests() throws Exception {
        FREContext context = load(new VKExtension());
        call(context, "init", value("123"), value(true));
        // No token is stored yet, so init reports an empty one as event 0 and the login's event
        // lands at index 1.
        assertArrayEquals(new String[] {"vkTokenUpdate", "{}"}, context.statusEvents.get(0));

        ActivityController<AirVKLoginActivity> login = startLogin(activity, context, "FRIENDS");
        ShadowActivity.IntentForResult screen = loginScreen(login);
        assertEquals(VK.ACTION_LOGIN, screen.intent.getAction());
        // The login contract lowercases scope names and joins them with commas, so FRIENDS alone
        // gives friends.
        assertEquals("friends", screen.intent.getStringExtra("scope"));
        Intent token = new Intent().putExtra("access_token", "t0k").putExtra("user_id", "42")
                .putExtra("expires_in", "3600");
        shadowOf(login.get()).receiveResult(screen.intent, OK, token);
        assertTrue(login.get().isFinishing());
        assertEquals("vkAuthSuccess", context.statusEvents.get(1)[0]);
        JSONObject json = new JSONObject(context.statusEvents.get(1)[1]);
        assertEquals("t0k", json.getString("access_token"));
        assertEquals(42, json.getLong("user_id"));
        assertEquals(3600, json.getInt("expires_in"));
        assertTrue(json.getLong("created") > 0);
        assertEquals(true, call(context, "isLoggedIn").getAsBool());

        context.statusEvents.clear();
        call(context, "request", value("getMe"), value("cb"));
        VK.addFriend(7);
        VK.addFriend(8);
        call(context, "request", value("getFriends"), value("cb2"));
        // getMe is answered from the token's user, 42. getFriends yields two events under cb2:
        // first the ids of the app-using friends, 7 and 8, then those users. They come in call
        // order because VK.execute calls back before returning.
        assertEquals(Arrays.asList("cb", "cb2", "cb2"), codes(context));
        assertEquals("{\"response\":[{\"id\":42}]}", context.statusEvents.get(0)[1]);
        assertEquals("{\"response\":[7,8]}", context.statusEvents.get(1)[1]);
        assertEquals("{\"response\":[{\"id\":7},{\"id\":8}]}", context.statusEvents.get(2)[1]);

        call(context, "logout");
        assertEquals(false, call(context, "isLoggedIn").getAsBool());
        call(context, "request", value("getMe"), value("cb"));
        // With the token removed, the request fails, and its event is the fourth since the clear.
        assertEquals("cb:ERROR", codes(context).get(3));
        assertEquals("5.131", call(context, "sdkVersion").getAsString());
    }
}
