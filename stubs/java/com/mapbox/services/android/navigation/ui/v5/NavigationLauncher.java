// Stand-in for com.mapbox.services.android.navigation.ui.v5.NavigationLauncher of the Mapbox
// Navigation UI SDK (not served by any registry). The navigation screen is a host program: it
// takes the route it is handed. Here startNavigation keeps the options it was handed, readable
// through getLastOptions(), and shows no screen.
package com.mapbox.services.android.navigation.ui.v5;

import android.app.Activity;

public class NavigationLauncher {
    private static NavigationLauncherOptions lastOptions;

    private NavigationLauncher() {
    }

    /**
     * The activity is ignored; the real launcher starts the navigation activity from it.
     */
    public static void startNavigation(Activity activity, NavigationLauncherOptions options) {
        lastOptions = options;
    }

    public static NavigationLauncherOptions getLastOptions() {
        return lastOptions;
    }
}
