package app.collection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers of the prompt lists.
 */
public final class ListUtils {

    private ListUtils() {
    }

    // A new mutable list with the elements of the given one.
    public static List copyList(Iterable list) {
        // Always a new list: changing it leaves the given one as it was.
        return CollectionsKt.toMutableList(list);
    }
}
