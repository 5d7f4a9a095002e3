/*
 * Stand-in for Realm (io.realm:realm-android): Realm's native library only runs on Android devices, so this
 * package keeps the objects in memory instead. InMemoryStore holds the objects of one RealmConfiguration: one
 * table (a list in insertion order) per model class. A stored ("managed") object is the instance in its table,
 * so changes to its fields are seen by every later query. Tables are guarded by the store's monitor; write
 * transactions are serialized by writeLock.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class InMemoryStore {
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Map<Thread, Realm> instances = new HashMap<>();
    private final List<RealmResults<?>> observed = new CopyOnWriteArrayList<>();
    /** Grows with every insert, delete and commit; results re-run their query when it has moved. */
    private long version;

    /** The open instance of the calling thread (one per thread, counted like Realm's), or a new one. */
    Realm open(RealmConfiguration configuration) {
        synchronized (instances) {
            Realm realm = instances.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm(configuration, this);
                instances.put(Thread.currentThread(), realm);
            }
            realm.references++;
            return realm;
        }
    }

    /** Drops one reference; true when that was the last, so the instance is closed. */
    boolean release(Realm realm) {
        synchronized (instances) {
            if (realm.closed || --realm.references > 0) {
                return false;
            }
            realm.closed = true;
            instances.values().remove(realm);
        }
        observed.removeIf(results -> results.realm == realm);
        return true;
    }

    /** Results are kept by identity (their equals compares contents, as for any List). */
    synchronized void observe(RealmResults<?> results) {
        for (RealmResults<?> each : observed) {
            if (each == results) {
                return;
            }
        }
        observed.add(results);
    }

    void unobserve(RealmResults<?> results) {
        observed.removeIf(each -> each == results);
    }

    /** Called when a write transaction ends: results see its changes and their listeners are told. */
    void committed(boolean notify) {
        synchronized (this) {
            version++;
        }
        if (notify) {
            for (RealmResults<?> results : observed) {
                results.postNotification();
            }
        }
    }

    synchronized long version() {
        return version;
    }

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean isManaged(Object object) {
        return managed.contains(object);
    }

    /**
     * Stores object and the objects it links to (fields and RealmList elements) and returns the stored instance.
     * An object whose primary key is already stored updates that instance when update is set, else it is an
     * error; objects without a primary key are always added. Stored objects are linked as they are.
     */
    synchronized Object upsert(Object object, boolean update, Map<Object, Object> done) {
        if (object == null || managed.contains(object)) {
            return object;
        }
        Object target = done.get(object);
        if (target != null) {
            return target;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        if (key != null) {
            target = find(clazz, key, read(object, key));
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(object, key)
                        + " (" + clazz.getSimpleName() + ")");
            }
        }
        boolean added = target == null;
        if (added) {
            target = newInstance(clazz);
        }
        done.put(object, target);
        for (Field field : fields(clazz).values()) {
            Object value = read(object, field);
            if (value instanceof RealmModel) {
                value = upsert(value, update, done);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmModel ? upsert(item, update, done) : item);
                }
                Object current = read(target, field);
                value = current instanceof RealmList ? current : new RealmList<>();
                ((RealmList<Object>) value).setAll(items);
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            write(target, field, value);
        }
        if (added) {
            tables.computeIfAbsent(clazz, c -> new ArrayList<>()).add(target);
            managed.add(target);
        }
        version++;
        return target;
    }

    /** A detached copy of a stored object and of the objects it links to. */
    synchronized Object detach(Object object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass()).values()) {
            Object value = read(object, field);
            if (value instanceof RealmModel) {
                value = detach(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? detach(item, done) : item);
                }
                value = list;
            } else if (value instanceof byte[]) {
                value = ((byte[]) value).clone();
            }
            write(copy, field, value);
        }
        return copy;
    }

    /** Removes stored objects; links to them become null and lists drop them, as in Realm. */
    synchronized void delete(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object object : objects) {
            if (managed.remove(object)) {
                gone.add(object);
                List<Object> table = tables.get(object.getClass());
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
        for (Object object : managed) {
            for (Field field : fields(object.getClass()).values()) {
                Object value = read(object, field);
                if (value != null && gone.contains(value)) {
                    write(object, field, null);
                } else if (value instanceof RealmList) {
                    List<Object> kept = new ArrayList<>();
                    for (Object item : (RealmList<?>) value) {
                        if (!gone.contains(item)) {
                            kept.add(item);
                        }
                    }
                    if (kept.size() != ((RealmList<?>) value).size()) {
                        ((RealmList<Object>) value).setAll(kept);
                    }
                }
            }
        }
        version++;
    }

    private Object find(Class<?> clazz, Field key, Object value) {
        List<Object> table = tables.get(clazz);
        if (table != null) {
            for (Object row : table) {
                if (same(read(row, key), value)) {
                    return row;
                }
            }
        }
        return null;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The stored fields of a model class by name, its superclasses' included (not static, transient or synthetic). */
    static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields marked @Ignore are still stored here, though Realm skips them as it
                    // skips static and transient ones.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.putIfAbsent(field.getName(), field);
                }
            }
            return fields;
        });
    }

    /**
     * Checks a field path such as "parts.idStatus" against a model class as far as the field types tell (the
     * element type of a raw RealmList is unknown, so the path is checked up to it).
     */
    static void checkPath(Class<?> clazz, String path) {
        for (String name : path.split("\\.")) {
            if (clazz == null) {
                return;
            }
            Field field = fields(clazz).get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + clazz.getSimpleName() + "'.");
            }
            clazz = null;
            if (RealmModel.class.isAssignableFrom(field.getType())) {
                clazz = field.getType();
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                Type type = field.getGenericType();
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
                    clazz = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
    }

    /**
     * The values a field path reaches from row: one value through plain links (null past a null link), and one
     * per element through a RealmList, so a condition holds when it holds for any of them.
     */
    static List<Object> values(Object row, String path) {
        List<Object> current = Collections.singletonList(row);
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length; i++) {
            List<Object> next = new ArrayList<>();
            for (Object object : current) {
                Object value = object == null ? null : read(object, field(object.getClass(), names[i]));
                if (i < names.length - 1 && value instanceof RealmList) {
                    next.addAll((RealmList<?>) value);
                } else {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    private static Field field(Class<?> clazz, String name) {
        Field field = fields(clazz).get(name);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        return field;
    }

    /** Equality of stored values: numbers by value whatever their boxed type, others by equals. */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    /** Order of stored values: null first, numbers by value, then the values' natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName() + " (it needs a no-argument constructor)", e);
        }
    }

    private static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
