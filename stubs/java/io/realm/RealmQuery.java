// Stand-in for Realm (io.realm): a query on a model class's field names over the store.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final RealmStore store;
    private final Class<E> clazz;
    // A group is a list of alternatives joined by or(), each a list of conditions that all hold.
    private final List<List<Predicate<Object>>> root = group();
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>(Collections.singleton(root));

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return where(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return where(field, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> isNull(String field) {
        return where(field, Objects::isNull);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return where(field, v -> v != null && ((Date) v).compareTo(value) >= 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(group());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = groups.pop();
        return add(o -> matches(group, o));
    }

    public RealmResults<E> findAll() {
        return store.live(new RealmResults<>(this, null, null));
    }

    /** Loaded at once; the listeners are called on the main thread once, as after an async load. */
    public RealmResults<E> findAllSortedAsync(String field, Sort sort) {
        RealmResults<E> results = store.live(new RealmResults<>(this, field, sort));
        RealmStore.post(results::notifyListeners);
        return results;
    }

    public E findFirst() {
        List<E> rows = evaluate(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The stored object, or when nothing matches an object that is not valid. */
    public E findFirstAsync() {
        E found = findFirst();
        RealmObject object = (RealmObject) found;
        if (object == null) {
            object = RealmStore.newInstance(clazz);
            object.realmStore = store;
            object.realmDeleted = true;
        }
        RealmStore.post(object::notifyListeners);
        return clazz.cast(object);
    }

    public long count() {
        return evaluate(null, null).size();
    }

    /** Nulls sort first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate(String sortField, Sort sort) {
        List<E> rows = new ArrayList<>();
        // Any thread may evaluate the query here, unlike Realm, which throws IllegalStateException
        // when a query is used on a thread other than the one that opened its Realm.
        synchronized (store) {
            for (RealmObject o : store.table(clazz)) if (matches(root, o)) rows.add(clazz.cast(o));
        }
        if (sortField != null) {
            Comparator<E> order = Comparator.comparing(o -> (Comparable) RealmStore.get(o, sortField),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(sort == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    private RealmQuery<E> where(String field, Predicate<Object> test) {
        // A misspelt field name throws only when a stored object is tested, so on an empty table
        // it goes unnoticed, unlike Realm, which rejects an invalid field name as soon as the
        // condition is added.
        return add(o -> test.test(RealmStore.get(o, field)));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> group() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> all : group) {
            boolean ok = true;
            for (Predicate<Object> condition : all) ok &= condition.test(o);
            if (ok) return true;
        }
        return false;
    }
}
