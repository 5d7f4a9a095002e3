/*
 * Abstract read-only List whose subclasses supply only count(). Size, emptiness, equality,
 * hashing, searching and text rendering are built on that and on the iterator types created here.
 * Every mutator declared here, including add, remove, set and clear, throws
 * UnsupportedOperationException, while subList and the list iterators are handed this list. equals
 * and hashCode follow the java.util.List contract, so an instance equals any other List with the
 * same elements in the same order.
 */
package collections.readonly;

import app.callback.PromptLongClickHandler;
import iterators.ArrayIterator;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import runtime.Checks;

public abstract class ReadOnlyList implements List, Collection {
    // Number of elements; backs size() and isEmpty()
    public abstract int count();

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean contains(Object element) {
        if (isEmpty()) {
            return false;
        }
        Iterator it = iterator();
        while (it.hasNext()) {
            if (Checks.equal(it.next(), element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Checks.notNullParam(elements, "elements");
        Iterable iterable = (Iterable) elements;
        // An empty argument yields true; otherwise each element needs a contains hit, so with the
        // default contains the cost grows with the product of both sizes.
        if (!((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        Collection collection = (Collection) other;
        Checks.notNullParam(collection, "other");
        // Sizes are compared first, which guarantees it2 cannot run out while this list's iterator
        // still has elements.
        if (size() != collection.size()) {
            return false;
        }
        Iterator it2 = collection.iterator();
        Iterator it = iterator();
        while (it.hasNext()) {
            if (!Checks.equal(it.next(), it2.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same formula as java.util.List: for elements 1 and 2, i goes 1, then 31*1+1 = 32, then
        // 32*31+2 = 994; null elements contribute 0.
        Iterator it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override
    public int indexOf(Object element) {
        Iterator it = iterator();
        // Scans from the front and returns the first matching position, or -1 when there is none.
        int i = 0;
        while (it.hasNext()) {
            if (Checks.equal(it.next(), element)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public boolean isEmpty() {
        return count() == 0;
    }

    @Override
    public final Iterator iterator() {
        // A new iterator is created on each call, so equals, hashCode and the searches each start
        // from the beginning.
        return new ArrayIterator(this);
    }

    @Override
    public int lastIndexOf(Object element) {
        // Starts the iterator past the last element and walks backwards. After previous() returns
        // a match, nextIndex() is that element's index, so the last occurrence wins.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Checks.equal(listIterator.previous(), element)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ListReverseIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListReverseIterator(this, index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        // Delegates straight to count(), so size and isEmpty always agree.
        return count();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // No bounds are checked here; fromIndex and toIndex are passed to ReadOnlySubList as
        // given.
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return Checks.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Checks.notNullParam(array, "array");
        return Checks.toArrayInto(this, array);
    }

    // Renders the elements as "[a, b, c]"
    @Override
    public final String toString() {
        return ListUtils.join(this, ", ", "[", "]", new PromptLongClickHandler(16, this), 24);
    }
}
