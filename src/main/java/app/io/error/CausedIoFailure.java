/*
 * Final variant of CausedIoException whose constructors pass the message and optional cause
 * straight up.
 */
package app.io.error;

final public class CausedIoFailure extends CausedIoException {
    public CausedIoFailure(String errString) {
        super (errString, null);
    }

    public CausedIoFailure(String errString, Exception err) {
        super (errString, err);
    }
}
