/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. A RealmQuery filters the stored objects of one class by their
 * fields (read through reflection; a dotted path such as "parts.idStatus" goes through links and RealmLists and
 * holds when any element matches), then sorts and limits them.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String[] sortFields = new String[0];
    private Sort[] sortOrders = new Sort[0];
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> InMemoryStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> InMemoryStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> InMemoryStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> InMemoryStore.same(v, value));
    }

    /** Matches the objects whose field equals one of the values; no values match nothing. */
    public RealmQuery<E> in(String fieldName, Long[] values) {
        List<Long> list = Arrays.asList(values);
        return condition(fieldName, v -> {
            for (Long value : list) {
                if (InMemoryStore.same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, v -> v != null);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** Sorts by the first field, then by the next ones where it ties; a later sort replaces this one. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            InMemoryStore.checkPath(clazz, fieldName);
        }
        this.sortFields = fieldNames.clone();
        this.sortOrders = sortOrders.clone();
        return this;
    }

    /** At most this many objects, taken after sorting. */
    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    /** A live result: it runs the query again whenever the store has changed. */
    public RealmResults<E> findAll() {
        // No check for a closed Realm or another thread here; Realm throws IllegalStateException
        // for both.
        return new RealmResults<>(realm, this, true);
    }

    /** Like findAll, but on a Looper thread the result is empty and not loaded until a message posted now runs. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(realm, this, false);
        results.loadLater();
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of a numeric field among the matching objects (a Long, or a Double for decimals), or null. */
    public Number max(String fieldName) {
        InMemoryStore.checkPath(clazz, fieldName);
        Object max = null;
        for (Object row : filtered()) {
            for (Object value : InMemoryStore.values(row, fieldName)) {
                if (value != null && !(value instanceof Number)) {
                    throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
                }
                if (value != null && (max == null || InMemoryStore.compare(value, max) > 0)) {
                    max = value;
                }
            }
        }
        if (max == null) {
            return null;
        }
        return InMemoryStore.isIntegral(max) ? (Number) ((Number) max).longValue() : (Number) ((Number) max).doubleValue();
    }

    /** The matching objects, sorted and limited. */
    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<Object> rows = filtered();
        if (sortFields.length > 0) {
            Comparator<Object> order = (a, b) -> {
                for (int i = 0; i < sortFields.length; i++) {
                    int c = InMemoryStore.compare(first(a, sortFields[i]), first(b, sortFields[i]));
                    if (c != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            };
            rows.sort(order);
        }
        if (limit >= 0 && rows.size() > limit) {
            rows = new ArrayList<>(rows.subList(0, (int) limit));
        }
        return (List<E>) Collections.unmodifiableList(rows);
    }

    private List<Object> filtered() {
        List<Object> rows = realm.store.rows(clazz);
        rows.removeIf(row -> {
            for (Predicate<Object> condition : conditions) {
                if (!condition.test(row)) {
                    return true;
                }
            }
            return false;
        });
        return rows;
    }

    private static Object first(Object row, String fieldName) {
        List<Object> values = InMemoryStore.values(row, fieldName);
        return values.isEmpty() ? null : values.get(0);
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        InMemoryStore.checkPath(clazz, fieldName);
        conditions.add(row -> {
            for (Object value : InMemoryStore.values(row, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }
}
