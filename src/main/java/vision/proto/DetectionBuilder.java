/*
 * Builder subclass of P0_2 that only hands the given S0_2 message to its parent constructor.
 */
package vision.proto;

import com.google.android.gms.internal.vision.P0_2;
import com.google.android.gms.internal.vision.S0_2;

public final class DetectionBuilder extends P0_2 {
    public DetectionBuilder(S0_2 message) {
        super(message);
    }
}
