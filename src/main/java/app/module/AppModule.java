package app.module;

/**
 * Module of the singleton bindings. The switching provider builds each binding itself and only
 * null-checks the module, so it holds no state.
 */
public final class AppModule {
}
