package history;

/**
 * Injector of the history tab: its fragment component fills the fields that Hilt's code generator
 * would fill (it isn't run here).
 */
public interface HistoryFragmentInjector {
    /**
     * Fills the fragment's injected fields. Call it before any of them is read.
     */
    void inject(HistoryFragment fragment);
}
