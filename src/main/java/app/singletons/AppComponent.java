package app.singletons;

/**
 * The singleton bindings a fragment component hands to the prompt tab (PromptFragment.inject).
 */
public interface AppComponent {
    /**
     * Holds the singleton providers the prompt tab reads, gathered in one object.
     */
    AppModule getModule();
}
