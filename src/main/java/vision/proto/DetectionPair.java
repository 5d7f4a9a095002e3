/*
 * Message holding two DetectionPayload fields, zzio and zzip, read through getFirst and getSecond.
 * A single default instance is built and registered with S0_2.h when the class loads. f answers
 * operation requests by number, mapped through PayloadSwitchMap.indexMap, and returns a new
 * instance, a builder, the field descriptor, the default instance or the one shared parser.
 */
package vision.proto;

import com.google.android.gms.internal.vision.Q0_2;
import com.google.android.gms.internal.vision.S0_2;
import com.google.android.gms.internal.vision.t1_2;
import com.google.android.gms.internal.vision.x1_2;

import vision.builder.MessageBuilder;

public final class DetectionPair extends S0_2 {
    private static final DetectionPair defaultInstance;
    private static volatile t1_2 parser;
    private int bitField;
    // zzio and zzip are looked up by name through the message info below
    private DetectionPayload zzio;
    private DetectionPayload zzip;

    static {
        DetectionPair detectionPair = new DetectionPair();
        defaultInstance = detectionPair;
        S0_2.h(DetectionPair.class, detectionPair);
    }

    public static DetectionPair getDefaultInstance() {
        return defaultInstance;
    }

    @Override // com.google.android.gms.internal.vision.S0_2
    public final Object f(int operation) {
        // An operation of 0 indexes -1 and throws ArrayIndexOutOfBoundsException; a mapped value
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (PayloadSwitchMap.indexMap[operation - 1]) {
            case 1:
                return new DetectionPair();
            case 2:
                return new MessageBuilder(defaultInstance);
            case 3:
                return new x1_2(defaultInstance, "", new Object[]{"", "zzio", "zzip"});
            case 4:
                return defaultInstance;
            case 5: {
                // The field is volatile and is checked again under the class lock, so concurrent
                // first calls all get the same Q0_2.
                Object current = parser;
                if (current == null) {
                    synchronized (DetectionPair.class) {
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

    public final DetectionPayload getFirst() {
        DetectionPayload detectionPayload = this.zzio;
        // An unset field yields the payload's default instance, so callers never see null.
        return detectionPayload == null ? DetectionPayload.getDefaultInstance() : detectionPayload;
    }

    public final DetectionPayload getSecond() {
        DetectionPayload detectionPayload = this.zzip;
        return detectionPayload == null ? DetectionPayload.getDefaultInstance() : detectionPayload;
    }
}
