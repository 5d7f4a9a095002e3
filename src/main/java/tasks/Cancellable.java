package tasks;

/**
 * A task that can be stopped; PromptLongClickHandler kind 5 stops it (b).
 */
public interface Cancellable {
    /**
     * Stops the task; takes nothing and hands nothing back to the caller.
     */
    void b();
}
