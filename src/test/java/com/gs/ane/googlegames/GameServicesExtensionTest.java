/*
 * Tests the games extension through the sign-in screen Robolectric records, answering it with
 * intents whose id, displayName and photoUrl extras describe the account. Events and log lines are
 * read only after the main looper is idled, so that work queued there has run. The player JSON is
 * the level of the last event. The tests cover sign-in and sign-out, silent sign-in, reporting and
 * loading scores as seen in the log, the achievements and leaderboards screens, loading an avatar
 * as BitmapData, and calls made before sign-in or after a failed sign-in.
 */
package com.gs.ane.googlegames;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.gs.ane.ExtensionTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameServicesExtensionTest extends ExtensionTestBase {

    private FREContext init() throws Exception {
        FREContext context = load(new GameServicesExtension());
        call(context, "init", value("id"), value(true));
        // The helper is a singleton: each test starts signed out.
        call(context, "signOut");
        return context;
    }

    private static Intent account(String id, String name) {
        // These are the extras the sign-in result carries. Tests that need an avatar URI add
        // photoUrl themselves.
        return new Intent().putExtra("id", id).putExtra("displayName", name);
    }

    /** Signs in through the sign-in screen, which answers with the given result. */
    private JSONObject signIn(FREContext context, int resultCode, Intent data) throws Exception {
        call(context, "signIn");
        ShadowActivity.IntentForResult screen = nextStartedForResult();
        // The sign-in screen must be started with request code 9001 for its result to be accepted
        // by this helper's test.
        assertEquals(9001, screen.requestCode);
        result(screen, resultCode, data);
        return lastEvent(context);
    }

    private JSONObject lastEvent(FREContext context) throws Exception {
        shadowOf(getMainLooper()).idle();
        // Any level that doesn't start with a brace gives null instead of JSON.
        String level = context.statusEvents.get(context.statusEvents.size() - 1)[1];
        return level.startsWith("{") ? new JSONObject(level) : null;
    }

    private static boolean authenticated(FREContext context) throws Exception {
        return call(context, "isAuthenticated").getAsBool();
    }

    private static List<String> logs() {
        List<String> logs = new ArrayList<String>();
        // Scores are checked only through the lines ShadowLog collected under this tag during the
        // test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleGamesANE")) {
            logs.add(item.msg);
        }
        return logs;
    }

    /**
     * The channel values of the pixel at a byte offset, sorted: Robolectric's bitmaps don't keep a
     * device's byte order, which the conversion to AIR's pixels is written for.
     */
    private static List<Integer> channels(ByteBuffer bits, int at) {
        List<Integer> channels = new ArrayList<Integer>();
        // Each byte is masked to 0..255, so 0xFF reads as 255 rather than -1 and sorts above the
        // colour channels.
        for (int i = 0; i < 4; i++) {
            channels.add(bits.get(at + i) & 0xFF);
        }
        Collections.sort(channels);
        return channels;
    }

    @Test
    public void signsInThroughTheSignInScreenAndOut() throws Exception {
        FREContext context = init();
        assertTrue(call(context, "isSupported").getAsBool());
        // Only that some version text comes back is checked.
        assertFalse(call(context, "getSDKVersion").getAsString().isEmpty());

        JSONObject player = signIn(context, OK, account("p1", "Ann"));
        assertEquals(Arrays.asList("authSuccess"), codes(context));
        assertEquals("p1", player.getString("playerId"));
        assertEquals("Ann", player.getString("displayName"));
        // No photoUrl extra was given, so the player JSON has no iconImageUri key.
        assertFalse(player.has("iconImageUri"));
        assertTrue(authenticated(context));

        call(context, "signOut");
        assertFalse(authenticated(context));
        // A silent sign-in brings back the account that last signed in.
        call(context, "silentSignIn");
        // The silent sign-in's event carries the same player JSON as a screen sign-in.
        assertEquals("p1", lastEvent(context).getString("playerId"));
        assertTrue(authenticated(context));
    }

    @Test
    public void reportsAndLoadsScoresAndShowsTheScreens() throws Exception {
        FREContext context = init();
        signIn(context, OK, account("p2", "Bob"));
        // Reporting 42 to board and loading it back should log p.xp=42 and p.rank=1, while a board
        // with no score logs p.xp=null.
        call(context, "reportScore", value("board"), value(42));
        call(context, "loadScoreTest", value("board"));
        shadowOf(getMainLooper()).idle();
        assertTrue(logs().containsAll(Arrays.asList("p.xp=42", "p.rank=1")));
        call(context, "loadScoreTest", value("other"));
        shadowOf(getMainLooper()).idle();
        assertTrue(logs().contains("p.xp=null"));

        // Each screen starts only after the looper runs, with 9003 for achievements and 9004 for
        // leaderboards as the expected request codes.
        call(context, "showAchievementsUI");
        shadowOf(getMainLooper()).idle();
        assertEquals(9003, nextStartedForResult().requestCode);
        call(context, "showLeaderboardsUI", value("board"));
        shadowOf(getMainLooper()).idle();
        assertEquals(9004, nextStartedForResult().requestCode);
    }

    @Test
    public void loadsTheAvatarAsBitmapData() throws Exception {
        FREContext context = init();
        // A 2x1 opaque image with pixels 0x112233 and 0x445566 is written as PNG to the cache, so
        // it can be loaded through a file URI.
        Bitmap image = Bitmap.createBitmap(new int[] {0xFF112233, 0xFF445566}, 2, 1, Bitmap.Config.ARGB_8888);
        File file = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String uri = Uri.fromFile(file).toString();
        // The photoUrl extra appears unchanged as the player's iconImageUri.
        JSONObject player = signIn(context, OK, account("p3", "Cy").putExtra("photoUrl", uri));
        assertEquals(uri, player.getString("iconImageUri"));

        // The missing file must give loadAvatarError and the real one loadAvatarSuccess, in that
        // order.
        call(context, "loadAvatar", value(uri + ".missing"));
        call(context, "loadAvatar", value(uri));
        assertEquals(Arrays.asList("authSuccess", "loadAvatarError", "loadAvatarSuccess"), codes(context));
        // The loaded image comes back as BitmapData of the PNG's 2x1 size.
        FREBitmapData avatar = (FREBitmapData) call(context, "getAvatar");
        assertEquals(2, avatar.getWidth());
        assertEquals(1, avatar.getHeight());
        // AIR allows the bits to be read only between acquire and release.
        avatar.acquire();
        ByteBuffer bits = avatar.getBits();
        // Pixel 0's bytes sort to 0x11, 0x22, 0x33, 0xFF whatever the channel order; pixel 1
        // starts 4 bytes later.
        assertEquals(Arrays.asList(0x11, 0x22, 0x33, 0xFF), channels(bits, 0));
        assertEquals(Arrays.asList(0x44, 0x55, 0x66, 0xFF), channels(bits, 4));
        avatar.release();
        // The avatar is handed over once.
        assertNull(call(context, "getAvatar"));
    }

    @Test
    public void failedSignInsAndCallsBeforeSignInOnlyReport() throws Exception {
        FREContext context = init();
        // With no account here, silent sign-in ends in authError, the first code.
        call(context, "silentSignIn");
        shadowOf(getMainLooper()).idle();
        // Without a signed-in player, the two screens and the avatar load start nothing, and the
        // need-login warning is logged.
        call(context, "showAchievementsUI");
        call(context, "showLeaderboardsUI", value("board"));
        call(context, "loadAvatar", value("file:///avatar.png"));
        assertNull(nextStartedForResult());
        assertTrue(logs().contains("WARNING: need login"));
        // Of the two avatar loads before sign-in, only one loadAvatarError is reported.
        call(context, "loadAvatar", value(""));

        // A cancelled screen gives authCanceled. OK with an intent lacking any account extras
        // gives authError and leaves the player signed out.
        signIn(context, CANCELED, null);
        signIn(context, OK, new Intent());
        assertEquals(Arrays.asList("authError", "loadAvatarError", "authCanceled", "authError"), codes(context));
        assertFalse(authenticated(context));
    }
}
