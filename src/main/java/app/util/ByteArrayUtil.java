/*
 * Bounds and comparison helpers for byte arrays, plus two builders of C7 values: until turns an
 * exclusive end into an inclusive one, and step re-signs a step from an existing C7.c_2.
 */
package app.util;

import z7.Intrinsics;

public abstract class ByteArrayUtil {

    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        Intrinsics.f(a, "a");
        Intrinsics.f(b, "b");
        // A count of zero or less counts as equal without reading either array; otherwise any
        // index past an end throws ArrayIndexOutOfBoundsException.
        if (byteCount <= 0) {
            return true;
        }
        int i4 = 0;
        while (true) {
            int i5 = i4 + 1;
            if (a[i4 + aOffset] == b[i4 + bOffset]) {
                if (i5 >= byteCount) {
                    return true;
                }
                i4 = i5;
            } else {
                return false;
            }
        }
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is, and size - offset < byteCount
        // avoids the overflow that offset + byteCount could hit. Example: size 10, offset 4, count
        // 7 throws because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static C7.a_2 step(C7.c_2 range, int step) {
        Intrinsics.f(range, "<this>");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + Integer.valueOf(step) + ".");
        }
        int rangeStep = range.l;
        if (rangeStep <= 0) {
            step = -step;
        }
        return new C7.a_2(range.j, range.k, step);
    }

    public static C7.c_2 until(int start, int end) {
        // end - 1 would overflow at Integer.MIN_VALUE, so the shared C7.c_2.m is returned instead;
        // until(0, 5) gives (0, 4, 1).
        return end <= Integer.MIN_VALUE ? C7.c_2.m : new C7.c_2(start, end - 1, 1);
    }
}
