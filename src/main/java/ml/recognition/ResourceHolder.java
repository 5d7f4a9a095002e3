/*
 * Wraps a delegate so it can be closed through Closeable, for example in try-with-resources; close
 * forwards to the delegate and does nothing when it is null. The static cache map is shared by
 * every instance.
 */
package ml.recognition;

import com.google.android.gms.internal.firebase_ml.N1_2;
import com.google.android.gms.internal.firebase_ml.R1_2;

import java.io.Closeable;
import java.util.HashMap;

public final class ResourceHolder implements Closeable {
    public static final HashMap cache = new HashMap<>();
    public final R1_2 delegate;

    static {
        new HashMap<>();
        new HashMap<>();
    }

    public ResourceHolder(R1_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() {
        N1_2 delegate = this.delegate;
        if (delegate != null) {
            delegate.close();
        }
    }
}
