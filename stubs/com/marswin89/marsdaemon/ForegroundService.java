/*
 * Stand-in for the keep-alive library's com.marswin89.marsdaemon.ForegroundService (not served by any
 * registry). Plain stand-in: startForeground(service) would keep the service in the foreground so
 * that the system does not stop it; here the service is left as the system runs it.
 */
package com.marswin89.marsdaemon;

import android.app.Service;
import android.util.Log;

public class ForegroundService {
    public static void startForeground(Service service) {
        Log.d("ForegroundService", "keep-alive not used for " + service.getClass().getName());
    }
}
