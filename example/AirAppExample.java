/*
 * Drives the share and native-utils extensions through a Robolectric-built activity, whose shadow
 * records activities started for a result and can feed a result back. Each extension gets its
 * context through load. Each function is looked up and its result printed through call. items
 * builds the array of data-carrying objects passed to share.
 */
import android.app.Activity;
import android.view.WindowManager;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.gs.ane.airshare.ShareExtension;
import com.gs.ane.nativeutils.NativeUtilsExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import air.com.gs.aqualife3d.android.AIRAppEntry;

import static org.robolectric.Shadows.shadowOf;

/**
 * The AIR runtime's part, and no more: starts the app's entry activity, loads two extensions,
 * calls their functions by name and prints what comes back. Run: mvn test -Dtest=AirAppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirAppExample {

    /**
     * initialize is called before createContext, so the extension is set up before its context
     * exists.
     */
    static FREContext load(FREExtension extension) {
        extension.initialize();
        return extension.createContext("");
    }

    static FREObject call(FREContext context, String name, FREObject... args) {
        // Map.get returns null for a name missing from the table, so a misspelt function name
        // throws NullPointerException here.
        FREObject result = context.getFunctions().get(name).call(context, args);
        System.out.println(name + " returned " + result);
        return result;
    }

    static FREArray items(String... texts) throws Exception {
        // Each element is a plain Object whose data property holds one string, so items("Hello",
        // "world") gives a two-element array.
        FREArray array = FREArray.newArray(texts.length);
        for (int i = 0; i < texts.length; i++) {
            FREObject item = FREObject.newObject("Object", null);
            item.setProperty("data", FREObject.newObject(texts[i]));
            array.setObjectAt(i, item);
        }
        return array;
    }

    @Test
    public void run() throws Exception {
        // setup() moves the activity through create, start and resume, so its window exists before
        // setWindowFlags and the flag checks below.
        AIRAppEntry activity = Robolectric.buildActivity(AIRAppEntry.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        FREContext share = load(new ShareExtension());
        call(share, "init", FREObject.newObject(true));
        call(share, "share", items("Hello", "world"));
        // Takes the activity the share call started for a result, then hands RESULT_OK back to the
        // entry activity with the same intent. If nothing was started, chooser is null and the
        // next line throws.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        System.out.println("started " + chooser.intent.getAction() + " for request " + chooser.requestCode);
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, null);
        call(share, "share", items("", ""));

        FREContext nativeUtils = load(new NativeUtilsExtension());
        call(nativeUtils, "isSupported");
        // Tries 1, then 0, and reads the keep-screen-on bit after each call to show what
        // setWindowFlags changed.
        for (int flags : new int[] {1, 0}) {
            call(nativeUtils, "setWindowFlags", FREObject.newObject(flags));
            // A nonzero masked value means the bit is set in the window's current layout flags.
            boolean on = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
            System.out.println("FLAG_KEEP_SCREEN_ON " + on);
        }
    }
}
