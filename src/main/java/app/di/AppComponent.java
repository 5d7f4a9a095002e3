package app.di;

/**
 * Injector of the App class. App sets its own fields from the singleton component, so this
 * declares nothing.
 */
public interface AppComponent {
}
