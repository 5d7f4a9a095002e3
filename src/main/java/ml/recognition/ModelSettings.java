/*
 * Builds an m0_2 value from a fresh builder, and treats every ModelSettings instance as equal,
 * with a hash fixed by the constant 0.7f.
 */
package ml.recognition;

import com.google.android.gms.internal.firebase_ml.m0_2;
import com.google.android.gms.internal.firebase_ml.o2_2;

import java.util.Arrays;

public final class ModelSettings {
    public final m0_2 build() {
        o2_2 builder = m0_2.k();
        // When the builder's l flag is set, b runs and the flag is cleared before j and e are
        // called.
        if (builder.l) {
            builder.b();
            builder.l = false;
        }
        m0_2.j((m0_2) builder.k);
        return (m0_2) builder.e();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelSettings)) {
            return false;
        }
        ((ModelSettings) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(0.7f)});
    }
}
