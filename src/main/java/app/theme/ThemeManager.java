/*
 * Static, process-wide holder of theme-change listeners and the current language code, which
 * starts as "en".
 */
package app.theme;

import java.util.LinkedHashSet;

public abstract class ThemeManager {
    /**
     * A set kept in insertion order, so adding one listener twice keeps a single entry.
     */
    public static final LinkedHashSet listeners = new LinkedHashSet();
    public static String language = "en";

    public static void addListener(ThemeChangeListener themeChangeListener) {
        listeners.add(themeChangeListener);
    }

    public static void removeListener(ThemeChangeListener themeChangeListener) {
        listeners.remove(themeChangeListener);
    }
}
