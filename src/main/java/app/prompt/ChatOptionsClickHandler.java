package app.prompt;

/**
 * Injector of the prompt tab: the fragment component that PromptFragment reads its bindings from.
 */
public interface ChatOptionsClickHandler {
}
