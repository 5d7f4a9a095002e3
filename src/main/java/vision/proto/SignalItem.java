/*
 * Message with an int count and a repeated values list whose element type is given as s_2.class in
 * the field descriptor. Operations reach f through MessageSwitchMap.indexMap. The default instance
 * is created and registered with S0_2.h at class load, so f can return it and new builders start
 * from it.
 */
package vision.proto;

import com.google.android.gms.internal.vision.Q0_2;
import com.google.android.gms.internal.vision.S0_2;
import com.google.android.gms.internal.vision.Y0_2;
import com.google.android.gms.internal.vision.s_2;
import com.google.android.gms.internal.vision.t1_2;
import com.google.android.gms.internal.vision.x1_2;
import com.google.android.gms.internal.vision.y1;

import vision.builder.MessageBuilder;

public final class SignalItem extends S0_2 {
    private static final SignalItem defaultInstance;
    private static volatile t1_2 parser;
    private int bitField;
    private int count;
    private Y0_2 values = y1.m;

    static {
        SignalItem signalItem = new SignalItem();
        defaultInstance = signalItem;
        S0_2.h(SignalItem.class, signalItem);
    }

    @Override // com.google.android.gms.internal.vision.S0_2
    public final Object f(int operation) {
        // Example: operation 3 reads indexMap[2] = 3 and builds the descriptor, and operation 7
        // reads indexMap[6] = 5 and returns the shared parser.
        switch (MessageSwitchMap.indexMap[operation - 1]) {
            case 1:
                return new SignalItem();
            case 2:
                return new MessageBuilder(defaultInstance);
            case 3: {
                Object[] fieldInfo = {"", "", s_2.class, ""};
                SignalItem signalItem = defaultInstance;
                return new x1_2(signalItem, "", fieldInfo);
            }
            case 4:
                return defaultInstance;
            case 5: {
                Object current = parser;
                if (current == null) {
                    // Because the class lock is taken after the volatile read, only the first
                    // caller creates the Q0_2.
                    synchronized (SignalItem.class) {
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

    public final Y0_2 getValues() {
        // Returns the field itself, not a copy.
        return this.values;
    }

    public final int getCount() {
        return this.count;
    }
}
