package app.component;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * A screen that holds its own component (its generatedComponent()), as the search fragment names it.
 */
public interface ColorAware extends GeneratedComponentManager<Object> {
}
