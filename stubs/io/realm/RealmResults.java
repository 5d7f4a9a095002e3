/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. RealmResults is the live list of a query: it runs the query again
 * once the store has changed. Its change listeners are called after each commit, posted to the Looper of the
 * thread that added them (the main Looper for a thread without one), as Realm does.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<? super RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean loaded;
    private volatile Handler handler;
    private List<E> rows = Collections.emptyList();
    private long rowsVersion = -1;

    RealmResults(Realm realm, RealmQuery<E> query, boolean loaded) {
        this.realm = realm;
        this.query = query;
        this.loaded = loaded;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the objects as they are now; later changes do not disturb the loop. */
    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public boolean isValid() {
        return !realm.closed;
    }

    /** Deletes every object of the results from the store; true if there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> objects = rows();
        if (objects.isEmpty()) {
            return false;
        }
        realm.store.delete(objects);
        return true;
    }

    /**
     * The parameter takes any listener of a supertype of the results (Realm's takes RealmChangeListener of
     * RealmResults of E), so Kotlin callers can pass the app's listeners that implement the raw type.
     */
    public void addChangeListener(RealmChangeListener<? super RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (handler == null) {
            // A thread without a Looper falls back to the main Looper here; Realm throws
            // IllegalStateException when a listener is added on such a thread.
            Looper looper = Looper.myLooper();
            handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        realm.store.observe(this);
    }

    /** Removes the listener equal to the given one. */
    public void removeChangeListener(RealmChangeListener<? super RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            realm.store.unobserve(this);
        }
    }

    void postNotification() {
        Handler target = handler;
        if (target != null) {
            target.post(this::notifyListeners);
        }
    }

    /** For findAllAsync: on a Looper thread the results load, and their listeners are called, in a later message. */
    void loadLater() {
        Looper looper = Looper.myLooper();
        // Without a Looper the results load at once; Realm throws IllegalStateException for
        // findAllAsync on such a thread.
        if (looper == null) {
            loaded = true;
            return;
        }
        new Handler(looper).post(() -> {
            loaded = true;
            notifyListeners();
        });
    }

    private void notifyListeners() {
        if (!loaded || !isValid()) {
            return;
        }
        for (RealmChangeListener<? super RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }

    private synchronized List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        long version = realm.store.version();
        if (version != rowsVersion) {
            rows = query.evaluate();
            rowsVersion = version;
        }
        return rows;
    }
}
