/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. RealmModel marks the classes that can be stored.
 */
package io.realm;

public interface RealmModel {
}
