/*
 * Message with one value slot, zzim, whose kind is tagged by zzil: 1 holds a String, 2 holds a
 * D0_2, and the initial 0 holds neither. Accessors check the tag before casting, so reading the
 * wrong kind returns a fallback instead of failing. Class loading builds and registers a default
 * instance, and f dispatches operations through PayloadSwitchMap.indexMap the same way as the
 * other message classes.
 */
package vision.proto;

import com.google.android.gms.internal.vision.D0_2;
import com.google.android.gms.internal.vision.Q0_2;
import com.google.android.gms.internal.vision.S0_2;
import com.google.android.gms.internal.vision.t1_2;
import com.google.android.gms.internal.vision.x1_2;

import vision.builder.MessageBuilder;

public final class DetectionPayload extends S0_2 {
    private static final DetectionPayload defaultInstance;
    private static volatile t1_2 parser;
    private int bitField;
    // zzim and zzil are looked up by name through the message info below
    private Object zzim;
    /**
     * 0 means unset: both has methods return false and both getters return their fallbacks.
     */
    private int zzil = 0;

    static {
        DetectionPayload detectionPayload = new DetectionPayload();
        defaultInstance = detectionPayload;
        S0_2.h(DetectionPayload.class, detectionPayload);
    }

    public static DetectionPayload getDefaultInstance() {
        return defaultInstance;
    }

    @Override // com.google.android.gms.internal.vision.S0_2
    public final Object f(int operation) {
        switch (PayloadSwitchMap.indexMap[operation - 1]) {
            case 1:
                return new DetectionPayload();
            case 2:
                return new MessageBuilder(defaultInstance);
            case 3:
                return new x1_2(defaultInstance, "", new Object[]{"zzim", "zzil", ""});
            case 4:
                return defaultInstance;
            case 5: {
                // A volatile read plus a second check under the class lock creates the shared Q0_2
                // at most once.
                Object current = parser;
                if (current == null) {
                    synchronized (DetectionPayload.class) {
                        current = parser;
                        if (current == null) {
                            current = new Q0_2();
                            parser = (t1_2) current;
                        }
                    }
                }
                return current;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getStringPayload() {
        // When zzil is 2, this returns "" rather than casting the D0_2.
        return this.zzil == 1 ? (String) this.zzim : "";
    }

    public final boolean hasStringPayload() {
        return this.zzil == 1;
    }

    public final boolean hasBytesPayload() {
        return this.zzil == 2;
    }

    public final D0_2 getBytesPayload() {
        if (this.zzil == 2) {
            return (D0_2) this.zzim;
        }
        // D0_2.l is returned whenever the slot does not hold bytes.
        return D0_2.l;
    }
}
