/*
 * Single-method callback that hands a ListenerResult to its implementer.
 */
package callback;

public interface ResultListener {
    void onResult(ListenerResult result);
}
