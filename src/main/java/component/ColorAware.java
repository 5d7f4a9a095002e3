package component;

/**
 * A view that reads its bindings through its own view component (DynamicTextView).
 */
public interface ColorAware {
    /**
     * This is the component the view reads its bindings from, typed as Object.
     */
    Object getComponentInstance();
}
