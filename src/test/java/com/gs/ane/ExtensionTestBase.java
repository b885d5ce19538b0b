/*
 * Stands in for the AIR runtime in the tests. Before each test a fresh AIRAppEntry is built, and
 * after it every context the test loaded is disposed. A subclass loads an extension, calls its
 * functions with boxed ActionScript values, and then inspects the status events the context
 * recorded. Screens that the extension starts for a result are picked up and answered as the
 * system would answer them.
 */
package com.gs.ane;

import android.app.Activity;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import air.com.gs.aqualife3d.android.AIRAppEntry;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the AIR runtime's part for the tests: starts AIRAppEntry, loads extensions and calls their
 * functions by name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ExtensionTestBase {
    protected ActivityController<AIRAppEntry> controller;
    protected AIRAppEntry activity;
    private final List<FREContext> contexts = new ArrayList<FREContext>();

    @Before
    public void startApp() {
        // setup drives the activity through creation to resume, so extensions see a running
        // activity.
        controller = Robolectric.buildActivity(AIRAppEntry.class).setup();
        activity = controller.get();
    }

    @After
    public void disposeContexts() {
        // JUnit builds a new instance for each test, so this list holds only that test's contexts,
        // and each is disposed once.
        for (FREContext context : contexts) {
            context.dispose();
        }
    }

    /**
     * The extension is initialised first, then its context is created with an empty type and
     * recorded for disposal.
     */
    protected FREContext load(FREExtension extension) {
        extension.initialize();
        FREContext context = extension.createContext("");
        contexts.add(context);
        return context;
    }

    /**
     * A name the context doesn't register gives a null function, and the NullPointerException
     * fails the test.
     */
    protected static FREObject call(FREContext context, String name, FREObject... args) {
        return context.getFunctions().get(name).call(context, args);
    }

    /**
     * The value is boxed by its runtime type. Anything that is not a String, Integer or Double is
     * cast to Boolean, so a Long fails with a ClassCastException.
     */
    protected static FREObject value(Object value) throws Exception {
        if (value instanceof String) return FREObject.newObject((String) value);
        if (value instanceof Integer) return FREObject.newObject((Integer) value);
        if (value instanceof Double) return FREObject.newObject((Double) value);
        return FREObject.newObject((Boolean) value);
    }

    /**
     * Elements that are already FREObjects go in as they are, and others go through value. For
     * example, array("a", 2) holds a string at 0 and an int at 1.
     */
    protected static FREArray array(Object... values) throws Exception {
        FREArray array = FREArray.newArray(values.length);
        for (int i = 0; i < values.length; i++) {
            array.setObjectAt(i, values[i] instanceof FREObject ? (FREObject) values[i] : value(values[i]));
        }
        return array;
    }

    /** The codes of the status events the context dispatched, in order. */
    protected static List<String> codes(FREContext context) {
        List<String> codes = new ArrayList<String>();
        for (String[] event : context.statusEvents) {
            codes.add(event[0]);
        }
        return codes;
    }

    /**
     * Returns null when no activity has been started for a result since the last such call, which
     * the tests use to assert that nothing started.
     */
    protected ShadowActivity.IntentForResult nextStartedForResult() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Hands an activity result to AIRAppEntry, as the system does. */
    protected void result(ShadowActivity.IntentForResult started, int resultCode, android.content.Intent data) {
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
    }

    /**
     * These let subclasses pass result codes to result without importing Activity.
     */
    protected static final int OK = Activity.RESULT_OK;
    protected static final int CANCELED = Activity.RESULT_CANCELED;
}
