// Stand-in for Realm (io.realm): the store behind Realm: stored objects by class, kept as managed copies.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Queries hand out the stored objects themselves, so changing one inside a transaction changes
 * the store. Every method that touches the tables holds this store's lock.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final String name;
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private final List<WeakReference<RealmResults<?>>> liveResults = new ArrayList<>();
    private final Set<RealmObject> watched = Collections.newSetFromMap(new IdentityHashMap<>());

    private RealmStore(String name) {
        this.name = name;
    }

    static synchronized RealmStore named(String name) {
        return STORES.computeIfAbsent(name, RealmStore::new);
    }

    synchronized List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    synchronized RealmObject create(Class<?> clazz) {
        RealmObject object = newInstance(clazz);
        object.realmStore = this;
        table(clazz).add(object);
        return object;
    }

    /**
     * In: managed copies, an object whose primary key is stored updating that object in place;
     * linked objects and lists are stored too. Out: detached copies.
     */
    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean in) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add((E) copy((RealmObject) object, done, in));
        return copies;
    }

    private RealmObject copy(RealmObject src, Map<Object, Object> done, boolean in) {
        if (in && src.realmStore == this && src.isValid()) return src;
        RealmObject dst = (RealmObject) done.get(src);
        if (dst != null) return dst;
        Class<?> clazz = src.getClass();
        if (in) {
            for (Field key : fields(clazz)) {
                if (!key.isAnnotationPresent(PrimaryKey.class)) continue;
                for (RealmObject stored : table(clazz))
                    if (Objects.equals(read(key, stored), read(key, src))) dst = stored;
            }
            if (dst == null) dst = create(clazz);
        } else {
            dst = newInstance(clazz);
        }
        done.put(src, dst);
        for (Field f : fields(clazz)) write(f, dst, copyValue(read(f, src), done, in));
        return dst;
    }

    private Object copyValue(Object value, Map<Object, Object> done, boolean in) {
        if (value instanceof RealmObject) return copy((RealmObject) value, done, in);
        if (value instanceof Date) return new Date(((Date) value).getTime());
        // A byte[] value is shared, not copied, so changing the array of a detached copy changes
        // the stored one too, unlike Realm, which hands out arrays copied from its file.
        if (!(value instanceof RealmList)) return value;
        RealmList<RealmModel> list = new RealmList<>();
        for (Object item : (RealmList<?>) value) list.add((RealmModel) copyValue(item, done, in));
        return list;
    }

    /** Also unlinks the object from every stored object that links to it. */
    synchronized void delete(RealmObject object) {
        table(object.getClass()).removeIf(o -> o == object);
        object.realmDeleted = true;
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject holder : table) {
                for (Field f : fields(holder.getClass())) {
                    Object value = read(f, holder);
                    if (value == object) write(f, holder, null);
                    else if (value instanceof RealmList) ((RealmList<?>) value).removeIf(o -> o == object);
                }
            }
        }
    }

    synchronized void deleteAll() {
        for (List<RealmObject> table : tables.values())
            for (RealmObject object : table) object.realmDeleted = true;
        tables.clear();
    }

    synchronized <R extends RealmResults<?>> R live(R results) {
        liveResults.add(new WeakReference<>(results));
        return results;
    }

    synchronized void watch(RealmObject object, boolean on) {
        if (on) watched.add(object);
        else watched.remove(object);
    }

    /**
     * After a commit, on the main thread: the results and watched objects that exist now are
     * evaluated again, then their listeners called.
     */
    void committed() {
        List<RealmResults<?>> results = new ArrayList<>();
        List<RealmObject> objects;
        synchronized (this) {
            liveResults.removeIf(ref -> ref.get() == null);
            for (WeakReference<RealmResults<?>> ref : liveResults) results.add(ref.get());
            objects = new ArrayList<>(watched);
            watched.removeIf(o -> !o.isValid());
        }
        // Listeners always run on the main thread here, unlike Realm, which calls them on the
        // looper thread that owns the Realm instance they were added through.
        post(() -> {
            for (RealmResults<?> r : results) {
                if (r == null) continue;
                r.evaluate();
                r.notifyListeners();
            }
            for (RealmObject o : objects) o.notifyListeners();
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            // A private no-argument constructor works here, unlike Realm, which requires model
            // classes to declare a public one.
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored fields of a model class: not static, transient, synthetic nor @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) continue;
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            return fields;
        });
    }

    static Object get(Object object, String fieldName) {
        for (Field f : fields(object.getClass())) if (f.getName().equals(fieldName)) return read(f, object);
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    private static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
