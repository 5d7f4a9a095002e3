/*
 * Listener for theme changes: onChanged does nothing unless overridden, onUpdated must be
 * implemented.
 */
package app.theme;

public interface ThemeChangeListener {
    default void onChanged() {
    }

    void onUpdated();
}
