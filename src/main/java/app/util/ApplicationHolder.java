package app.util;

import android.app.Application;

/**
 * Holds the application for the singleton component, which hands it out as the app's Context.
 */
public final class ApplicationHolder {
    /**
     * Set once in the constructor and never replaced.
     */
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
