package util;

/**
 * Whether the soft keyboard is open and how high it is, as the chat screen last measured them
 * (ComposeStateUpdater).
 */
public final class KeyboardState {
    /**
     * Both start at 0 and false until the chat screen first measures.
     */
    public static int height;
    public static boolean visible;

    private KeyboardState() {
    }
}
