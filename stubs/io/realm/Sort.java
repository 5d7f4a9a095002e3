/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. Sort is the order of a sorted query.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
