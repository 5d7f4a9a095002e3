/*
 * Final IOException whose instances carry just the message text passed to the constructor.
 */
package app.io.error;

import java.io.IOException;

final public class SerializationException extends IOException {
    public SerializationException(String errString) {
        super (errString);
    }

    public SerializationException(String errString, int code) {
        super (errString);
    }
}
