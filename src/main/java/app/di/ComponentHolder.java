package app.di;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A screen that holds its own component (its generatedComponent()), as the Kotlin fragments name it.
 */
public interface ComponentHolder extends GeneratedComponentManager<Object> {
}
