/*
 * Stateless value type: every NullPair equals every other, since equals compares only fixed nulls,
 * and hashCode always returns the hash of two nulls, 961. DEFAULT is a shared instance.
 */
package util.state;

import java.util.Arrays;
import java.util.Objects;

public final class NullPair {
    public static final NullPair DEFAULT = new NullPair();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullPair)) {
            return false;
        }
        ((NullPair) obj).getClass();
        return Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, null});
    }
}
