/*
 * Both variants run the same steps: check that this.realm is in a transaction, then insert the
 * stored Message into it. The Realm passed to execute is ignored in favour of the one given at
 * construction. InsertEntityCoroutine and InsertIndexedEntityCoroutine call execute directly after
 * beginTransaction instead of going through executeTransaction.
 */
package app.chat;

import app.chat2.Message;

import io.realm.Realm;

import java.util.HashMap;

// Inserts the entity into the realm; must run inside a transaction.
public final class RealmTransaction implements Realm.Transaction {
    public final int variant;
    public final Realm realm;
    public final Message entity;

    public RealmTransaction(Realm realm, Message message, int variant) {
        this.variant = variant;
        this.realm = realm;
        this.entity = message;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        int i = this.variant;
        Realm realm = this.realm;
        Message entity = this.entity;
        switch (i) {
            case 0: {
                // Throws IllegalStateException, inserting nothing, when no transaction is open on
                // the stored realm.
                if (!realm.isInTransaction()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                realm.insert(entity);
                return;
            }
            default: {
                if (!realm.isInTransaction()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                realm.insert(entity);
                return;
            }
        }
    }
}
