package app.database;

import io.realm.Realm;

/**
 * Initial data of the default Realm, run once when its store is first opened. The app starts with
 * no conversations, so the transaction adds nothing.
 */
public final class RealmSetup implements Realm.Transaction {
    /**
     * Held only; execute does not read it.
     */
    public final int kind;

    public RealmSetup(int kind) {
        this.kind = kind;
    }

    /**
     * Empty on purpose: the first store starts with no conversations.
     */
    @Override
    public final void execute(Realm realm) {
    }
}
