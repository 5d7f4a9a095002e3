package app.collection;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array helpers of the prompt lists.
 */
public final class ArrayUtils {

    /**
     * Static helpers only; never instantiated.
     */
    private ArrayUtils() {
    }

    // A list with the elements of the array.
    public static List toList(Object[] array) {
        // A new read-only list; an empty array gives an empty list.
        return ArraysKt.toList(array);
    }
}
