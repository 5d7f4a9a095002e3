package app.chat;

import app.chat2.Message;

import io.realm.w_2;

import java.util.HashMap;

// Inserts the entity into the realm; must run inside a transaction.
public final class RealmTransaction implements io.realm.v_2 {
    public final int variant;
    public final w_2 realm;
    public final Message entity;

    public RealmTransaction(w_2 realm, Message message, int variant) {
        this.variant = variant;
        this.realm = realm;
        this.entity = message;
    }

    @Override
    public final void execute_2() {
        // Both variants run the same insert; the variant only distinguishes the two call sites.
        int i = this.variant;
        w_2 realm = this.realm;
        Message entity = this.entity;
        switch (i) {
            case 0: {
                // The insert is refused outside an open write transaction instead of silently
                // writing.
                if (!realm.n()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                // A fresh map per call, so no state is carried between inserts.
                HashMap map = new HashMap<>();
                realm.l.f.k(realm, entity, map);
                return;
            }
            default: {
                if (!realm.n()) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                HashMap map = new HashMap<>();
                realm.l.f.k(realm, entity, map);
                return;
            }
        }
    }
}
