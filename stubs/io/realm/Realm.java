/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead, one store per RealmConfiguration. Like Realm, an instance is
 * shared by the calls on one thread and counted: close() ends it when every getDefaultInstance() has been
 * matched. Write transactions of all threads are serialized; change listeners are told after each commit.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.IdentityHashMap;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final RealmConfiguration configuration;
    final InMemoryStore store;
    int references;
    volatile boolean closed;
    private boolean inTransaction;

    Realm(RealmConfiguration configuration, InMemoryStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** A unit of work run inside a write transaction by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Must run before any other call; it also sets a default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return configuration.store().open(configuration);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** A detached copy of a stored object, with copies of the objects it links to. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        if (!store.isManaged(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) store.detach(realmObject, new IdentityHashMap<>());
    }

    /** Stores the object (or updates the stored one with its primary key) and returns the stored instance. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (InMemoryStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) store.upsert(object, true, new IdentityHashMap<>());
    }

    /** Stores the object; a primary key that is stored already is an error. */
    public void insert(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.upsert(object, false, new IdentityHashMap<>());
    }

    /** Stores the object, or updates the stored one with the same primary key. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        store.upsert(object, true, new IdentityHashMap<>());
    }

    /**
     * Runs the transaction and commits it. If it throws, the transaction ends without notifying listeners (the
     * in-memory store has no rollback: what the transaction changed before it threw stays).
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                endTransaction(false);
            }
            throw e;
        }
        commitTransaction();
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        endTransaction(true);
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    @Override
    public void close() {
        if (store.release(this) && inTransaction) {
            endTransaction(false);
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void endTransaction(boolean notify) {
        inTransaction = false;
        try {
            store.committed(notify);
        } finally {
            store.writeLock.unlock();
        }
    }
}
