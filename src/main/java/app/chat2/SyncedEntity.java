/*
 * A message row links to its topic through idTopic and owns an ordered list of Conversation parts.
 * The typed getters wrap the realmGet$ accessors that Realm proxies override. A new instance
 * starts with an empty parts list and both timestamps set to the current time.
 */
package app.chat2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm message record: one row of a topic's chat, from the user (isMe) or the reply, holding its parts.
 */
public class SyncedEntity extends RealmObject {
    public long createdAt;
    public boolean isMe;
    /**
     * Id of the topic this message belongs to; nothing here checks that the topic exists.
     */
    public long idTopic;
    public RealmList parts;
    /**
     * The constructor does not set it, so it stays 0 until assigned; as the primary key it must
     * differ between stored messages.
     */
    @PrimaryKey
    public long id;
    public long updatedAt;

    public SyncedEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starting with an empty list lets parts be appended without a null check.
        realmSet$parts(new RealmList());
        realmSet$createdAt(System.currentTimeMillis());
        realmSet$updatedAt(System.currentTimeMillis());
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }

    public long realmGet$id() {
        return this.id;
    }

    public long realmGet$idTopic() {
        return this.idTopic;
    }

    public boolean realmGet$isMe() {
        return this.isMe;
    }

    public RealmList realmGet$parts() {
        return this.parts;
    }

    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    public void realmSet$id(long value) {
        this.id = value;
    }

    public void realmSet$idTopic(long value) {
        this.idTopic = value;
    }

    public void realmSet$isMe(boolean value) {
        this.isMe = value;
    }

    public void realmSet$parts(RealmList value) {
        this.parts = value;
    }

    public void realmSet$updatedAt(long value) {
        this.updatedAt = value;
    }

    /** The message id. */
    public long getId() {
        return realmGet$id();
    }

    /** Whether the user wrote this message. */
    public boolean isMe() {
        return realmGet$isMe();
    }

    /** The message's parts (Conversation rows). */
    public RealmList<Conversation> getParts() {
        // The list is stored untyped, and its elements are taken to be Conversation objects
        // without a check.
        return realmGet$parts();
    }

    /**
     * Replaces the whole list and leaves updatedAt unchanged.
     */
    public void setParts(RealmList parts) {
        realmSet$parts(parts);
    }
}
