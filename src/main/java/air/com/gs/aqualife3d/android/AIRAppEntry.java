/*
 * Launcher entry class for the app, adding nothing to the inherited AppEntry behavior.
 */
package air.com.gs.aqualife3d.android;

import air.com.adobe.appentry.AppEntry;

public class AIRAppEntry extends AppEntry
{
}
