/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. Each configuration owns one in-memory store, made on first use
 * (when its initial data transaction runs); nothing is written to a file, so there is nothing to migrate.
 */
package io.realm;

public class RealmConfiguration {
    private final Realm.Transaction initialDataTransaction;
    private InMemoryStore store;

    RealmConfiguration(Builder builder) {
        this.initialDataTransaction = builder.initialDataTransaction;
    }

    synchronized InMemoryStore store() {
        if (store == null) {
            // Two configurations built alike get separate stores here, unlike Realm, where
            // configurations naming the same file share its data.
            store = new InMemoryStore();
            if (initialDataTransaction != null) {
                Realm realm = store.open(this);
                try {
                    realm.executeTransaction(initialDataTransaction);
                } finally {
                    realm.close();
                }
            }
        }
        return store;
    }

    public static class Builder {
        private Realm.Transaction initialDataTransaction;

        public Builder() {
            if (!Realm.isInitialized()) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
        }

        /** Runs once, in a write transaction, when the store of this configuration is first opened. */
        public Builder initialData(Realm.Transaction transaction) {
            this.initialDataTransaction = transaction;
            return this;
        }

        /** No effect here: an in-memory store is never opened with an older schema. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** No effect here: the stand-in allows writes on every thread. */
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
