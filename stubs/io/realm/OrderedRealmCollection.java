/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. The list shape shared by RealmResults and RealmList.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    /** False while an async query has not delivered its first result. */
    boolean isLoaded();

    /** False once the Realm instance the collection came from is closed. */
    boolean isValid();
}
