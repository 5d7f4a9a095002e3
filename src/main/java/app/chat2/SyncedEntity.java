package app.chat2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Base Realm object holding timestamps, a remote id and a deleted flag shared by synced records.
 */
public class SyncedEntity extends RealmObject {
    public long createdAt;
    public boolean deleted;
    public long remoteId;
    public RealmList tags;
    public long syncedAt;
    public long updatedAt;

    public SyncedEntity() {
        // Managed proxies must have their Realm context injected before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through the setters so a managed proxy stores them too.
        realmSet$tags(new RealmList());
        realmSet$createdAt(System.currentTimeMillis());
        // createdAt and updatedAt come from two clock reads and may differ by a millisecond.
        realmSet$updatedAt(System.currentTimeMillis());
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }

    public long realmGet$syncedAt() {
        return this.syncedAt;
    }

    public long realmGet$remoteId() {
        return this.remoteId;
    }

    public boolean realmGet$deleted() {
        return this.deleted;
    }

    public RealmList realmGet$tags() {
        return this.tags;
    }

    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    public void realmSet$syncedAt(long value) {
        this.syncedAt = value;
    }

    public void realmSet$remoteId(long value) {
        this.remoteId = value;
    }

    public void realmSet$deleted(boolean value) {
        this.deleted = value;
    }

    public void realmSet$tags(RealmList value) {
        this.tags = value;
    }

    public void realmSet$updatedAt(long value) {
        this.updatedAt = value;
    }
}
