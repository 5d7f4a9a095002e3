/*
 * Message carrying a repeated list of SignalItem entries, decoded from bytes by parseFrom and read
 * through getItemCount and getFirstItem. Operations reach f through BuilderSwitchMap.indexMap. The
 * default instance is built and registered with S0_2.h during class initialization, which runs
 * before parseFrom can hand it to S0_2.e.
 */
package vision.proto;

import com.google.android.gms.internal.vision.Q0_2;
import com.google.android.gms.internal.vision.S0_2;
import com.google.android.gms.internal.vision.Y0_2;
import com.google.android.gms.internal.vision.b1_2;
import com.google.android.gms.internal.vision.t1_2;
import com.google.android.gms.internal.vision.x1_2;
import com.google.android.gms.internal.vision.y1;

import vision.builder.MessageBuilder;

public final class SignalBatch extends S0_2 {
    private static final SignalBatch defaultInstance;
    private static volatile t1_2 parser;
    private Y0_2 items = y1.m;

    static {
        SignalBatch signalBatch = new SignalBatch();
        defaultInstance = signalBatch;
        S0_2.h(SignalBatch.class, signalBatch);
    }

    /**
     * A decoding failure surfaces as the checked b1_2 declared here.
     */
    public static SignalBatch parseFrom(byte[] bytes) throws b1_2 {
        return (SignalBatch) S0_2.e(defaultInstance, bytes);
    }

    @Override // com.google.android.gms.internal.vision.S0_2
    public final Object f(int operation) {
        // Example: operation 4 reads indexMap[3] = 1 and returns a new SignalBatch, while
        // operation 1 reads indexMap[0] = 6 and returns the byte 1; an unset entry is 0 and
        // reaches the default throw.
        switch (BuilderSwitchMap.indexMap[operation - 1]) {
            case 1:
                return new SignalBatch();
            case 2:
                return new MessageBuilder(defaultInstance);
            case 3:
                return new x1_2(defaultInstance, "", new Object[]{"", SignalItem.class});
            case 4:
                return defaultInstance;
            case 5: {
                Object current = parser;
                if (current == null) {
                    synchronized (SignalBatch.class) {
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

    public final int getItemCount() {
        return this.items.size();
    }

    public final SignalItem getFirstItem() {
        // Index 0 is read without a size check, so callers should check getItemCount first.
        return (SignalItem) this.items.get(0);
    }
}
