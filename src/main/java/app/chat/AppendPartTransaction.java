/*
 * Appends one Conversation part to a detached message and writes the message back; the add actions
 * run it through Realm.executeTransaction. Each action passes in its own Realm instance, the
 * detached message, the new part and a kind number. The kind selects a switch branch, but every
 * branch, default included, performs the same steps.
 */
package app.chat;

import app.chat2.Conversation;
import app.chat2.SyncedEntity;

import io.realm.Realm;
import io.realm.RealmList;

public final class AppendPartTransaction implements Realm.Transaction {
    public final int kind;
    public final SyncedEntity message;
    public final Realm realm;
    public final Conversation part;

    public AppendPartTransaction(Realm realm, SyncedEntity message, Conversation part, int kind) {
        this.kind = kind;
        this.realm = realm;
        this.message = message;
        this.part = part;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        switch (this.kind) {
            case 0:
                // A new list is built with the old parts first and the new part last: parts [a, b]
                // become [a, b, part], and an empty list becomes [part].
                RealmList<Conversation> updatedParts = new RealmList<Conversation>();
                updatedParts.addAll(this.message.getParts());
                updatedParts.add(this.part);
                this.message.setParts(updatedParts);
                // insertOrUpdate writes the whole detached message, including its new parts list.
                this.realm.insertOrUpdate(this.message);
                return;
            case 1:
                RealmList<Conversation> updatedParts2 = new RealmList<Conversation>();
                updatedParts2.addAll(this.message.getParts());
                updatedParts2.add(this.part);
                this.message.setParts(updatedParts2);
                this.realm.insertOrUpdate(this.message);
                return;
            case 2:
                RealmList<Conversation> updatedParts3 = new RealmList<Conversation>();
                updatedParts3.addAll(this.message.getParts());
                updatedParts3.add(this.part);
                this.message.setParts(updatedParts3);
                this.realm.insertOrUpdate(this.message);
                return;
            case 3:
                RealmList<Conversation> updatedParts4 = new RealmList<Conversation>();
                updatedParts4.addAll(this.message.getParts());
                updatedParts4.add(this.part);
                this.message.setParts(updatedParts4);
                this.realm.insertOrUpdate(this.message);
                return;
            case 4:
                RealmList<Conversation> updatedParts5 = new RealmList<Conversation>();
                updatedParts5.addAll(this.message.getParts());
                updatedParts5.add(this.part);
                this.message.setParts(updatedParts5);
                this.realm.insertOrUpdate(this.message);
                return;
            default:
                RealmList<Conversation> updatedParts6 = new RealmList<Conversation>();
                updatedParts6.addAll(this.message.getParts());
                updatedParts6.add(this.part);
                this.message.setParts(updatedParts6);
                this.realm.insertOrUpdate(this.message);
                return;
        }
    }
}
