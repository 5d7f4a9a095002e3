/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. RealmList is the list type of model fields. Each change swaps in
 * a new backing list, so a thread reading or iterating it never sees a change half made.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E>, RandomAccess {
    private volatile List<E> items = Collections.emptyList();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public synchronized E set(int location, E object) {
        List<E> copy = new ArrayList<>(items);
        E old = copy.set(location, object);
        items = copy;
        return old;
    }

    @Override
    public synchronized void add(int location, E object) {
        List<E> copy = new ArrayList<>(items);
        copy.add(location, object);
        items = copy;
        modCount++;
    }

    @Override
    public synchronized boolean addAll(Collection<? extends E> objects) {
        List<E> copy = new ArrayList<>(items);
        copy.addAll(objects);
        items = copy;
        modCount++;
        return !objects.isEmpty();
    }

    @Override
    public synchronized E remove(int location) {
        List<E> copy = new ArrayList<>(items);
        E old = copy.remove(location);
        items = copy;
        modCount++;
        return old;
    }

    @Override
    public synchronized void clear() {
        items = Collections.emptyList();
        modCount++;
    }

    /** Iterates over the elements as they are now (read-only). */
    @Override
    public Iterator<E> iterator() {
        // Unlike Realm's RealmList, whose iterator supports remove and throws
        // ConcurrentModificationException after a change, this one walks a fixed snapshot and
        // rejects remove.
        return Collections.unmodifiableList(items).iterator();
    }

    /** Always true: a list is ready as soon as it exists. */
    @Override
    public boolean isLoaded() {
        return true;
    }

    /** Always true: lists are plain objects, bound to no Realm instance. */
    @Override
    public boolean isValid() {
        return true;
    }

    /** Replaces all elements at once (the store's updates of a stored list). */
    synchronized void setAll(List<E> objects) {
        items = new ArrayList<>(objects);
        modCount++;
    }
}
