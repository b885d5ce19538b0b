/*
 * Exercises the rate-the-app extension. create sets launch, event, install-day and cooldown
 * thresholds; onLaunch and fireEvent count towards them; and shouldShowUI reports when all are
 * met. The dialog from showUI is driven through its buttons, whose choices come back as yes, later
 * and never events. Time moves only through Robolectric's clock, in minutes, so day thresholds can
 * be crossed one minute at a time. debugReset restarts counts and days and lifts the choices.
 */
package com.gs.ane.ratebox;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.adobe.fre.FREContext;
import com.gs.ane.ExtensionTestBase;
import com.gs.ane.ratebox.helper.RateHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Instrumented so that RateThisApp reads Robolectric's clock, which the tests move on.
@Config(instrumentedPackages = "com.gs.ane.ratebox.helper")
public class RateAppExtensionTest extends ExtensionTestBase {

    @Before
    public void forgetCreate() throws Exception {
        // RateHelper is made once per JVM and keeps its first config: each test starts before create.
        Field instance = RateHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private FREContext create(int launches, int events, int installDays, int cooldownDays) throws Exception {
        FREContext context = load(new RateAppExtension());
        // The fifth argument is 1 in every test.
        call(context, "create", value(launches), value(events), value(installDays), value(cooldownDays), value(1));
        return context;
    }

    private static boolean shouldShow(FREContext context) throws Exception {
        return call(context, "shouldShowUI").getAsBool();
    }

    private static void launches(FREContext context, int launches, int events) {
        // onLaunch is called the given number of times, then fireEvent; a count of zero skips that
        // call.
        for (int i = 0; i < launches; i++) call(context, "onLaunch");
        for (int i = 0; i < events; i++) call(context, "fireEvent");
    }

    private static AlertDialog showUI(FREContext context) throws Exception {
        call(context, "showUI", value("Rate us"), value("Enjoying it?"), value("Yes"), value("Later"), value("Never"));
        // Returns the latest dialog Robolectric saw, or null when none was shown.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets work posted by the click run before the test checks events and the store
        // intent.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * One day in minutes, 24 * 60 = 1440, the unit that minutes() advances by.
     */
    private static final int DAY = 24 * 60;

    private static void minutes(int minutes) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(minutes));
    }

    @Test
    public void showsTheDialogOnceTheCriteriaAreMetAndYesOpensTheStore() throws Exception {
        // Two launches and one event, with no day or cooldown threshold, make the dialog due.
        FREContext context = create(2, 1, 0, 0);
        assertTrue(call(context, "isSupported").getAsBool());
        assertFalse(shouldShow(context));
        launches(context, 2, 1);
        assertTrue(shouldShow(context));

        AlertDialog dialog = showUI(context);
        assertTrue(dialog.isShowing());
        // The positive, neutral and negative buttons carry the yes, later and never texts.
        assertEquals("Rate us", shadowOf(dialog).getTitle());
        assertEquals("Enjoying it?", shadowOf(dialog).getMessage());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Never", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList("yes"), codes(context));
        // Yes opens the market: details URI for this package and stops further prompts.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(shouldShow(context));
    }

    @Test
    public void eachCriterionHoldsTheDialogBackUntilMet() throws Exception {
        // One launch short, a full day passed is still not enough; the second launch makes it due.
        FREContext context = create(2, 1, 1, 0);
        // launches
        launches(context, 1, 1);
        minutes(DAY);
        assertFalse(shouldShow(context));
        launches(context, 1, 0);
        assertTrue(shouldShow(context));

        // whole days since install (debugReset starts them again, with the counts)
        call(context, "debugReset");
        assertFalse(shouldShow(context));
        launches(context, 2, 1);
        // After a reset, 1439 minutes is not a whole day even with counts met; the 1440th minute
        // makes it due.
        minutes(DAY - 1);
        assertFalse(shouldShow(context));
        minutes(1);
        assertTrue(shouldShow(context));

        // custom events
        call(context, "debugReset");
        // With day and launches met, the missing event alone holds the dialog back until
        // fireEvent.
        minutes(DAY);
        launches(context, 2, 0);
        assertFalse(shouldShow(context));
        launches(context, 0, 1);
        assertTrue(shouldShow(context));
    }

    @Test
    public void laterStartsTheCooldownAndNeverStopsTheDialogUntilDebugReset() throws Exception {
        // No thresholds except a two-day cooldown, so the dialog is due at once.
        FREContext context = create(0, 0, 0, 2);
        assertTrue(shouldShow(context));

        // Later blocks for exactly two days: 2 * 1440 - 1 = 2879 minutes still blocks, and minute
        // 2880 frees it.
        click(showUI(context), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(shouldShow(context));
        minutes(2 * DAY - 1);
        assertFalse(shouldShow(context));
        minutes(1);
        assertTrue(shouldShow(context));

        click(showUI(context), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(shouldShow(context));
        // debugReset ends a running cooldown at once.
        call(context, "debugReset");
        assertTrue(shouldShow(context));

        // Never still blocks after 30 days, and debugReset lifts it.
        click(showUI(context), AlertDialog.BUTTON_NEGATIVE);
        minutes(30 * DAY);
        assertFalse(shouldShow(context));
        call(context, "debugReset");
        assertTrue(shouldShow(context));
        assertEquals(Arrays.asList("later", "later", "never"), codes(context));
        // None of the later or never choices started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void functionsBeforeCreateOnlyLog() throws Exception {
        // These five calls before create leave four lines under RateHelper's tag, and no dialog
        // and no events.
        FREContext context = load(new RateAppExtension());
        launches(context, 1, 1);
        assertFalse(shouldShow(context));
        showUI(context);
        call(context, "debugReset");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Collections.emptyList(), codes(context));
        assertEquals(4, ShadowLog.getLogsForTag(RateHelper.TAG).size());

        // nothing was counted: the launch and the event before create are lost
        create(1, 1, 0, 0);
        assertFalse(shouldShow(context));
    }
}
