/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. RealmObject is the base class of the stored model classes.
 */
package io.realm;

/**
 * Unlike Realm's, this base class has no methods such as isValid or deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
