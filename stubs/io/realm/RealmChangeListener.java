/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. A RealmChangeListener is told after a commit that its results
 * may have changed.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
