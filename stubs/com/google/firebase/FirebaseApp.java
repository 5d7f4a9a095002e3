/*
 * Stand-in for Firebase's app object (com.google.firebase:firebase-common; the Firebase services it serves are not
 * reachable here): the default app and its application context. The real library creates the default app from a
 * manifest-declared content provider; this one creates it on first use from the process's Application (and again
 * when the host has made a new Application, as Robolectric does for each test).
 */
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null || defaultApp.applicationContext != ActivityThread.currentApplication()) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no Application yet.");
            }
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
