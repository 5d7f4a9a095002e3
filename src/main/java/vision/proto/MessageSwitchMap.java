/*
 * Holds the same operation-to-case table as BuilderSwitchMap and is read by SignalItem.f. The
 * length comes from R0_2.b(); indices 0 to 6 are written, so any other entry stays 0 and makes f
 * throw UnsupportedOperationException.
 */
package vision.proto;

import com.google.android.gms.internal.vision.R0_2;

public abstract class MessageSwitchMap {
    public static final int[] indexMap = new int[R0_2.b().length];

    static {
        try {
            indexMap[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            indexMap[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            indexMap[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            indexMap[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            indexMap[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            indexMap[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            indexMap[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
