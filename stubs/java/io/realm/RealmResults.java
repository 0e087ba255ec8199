// Stand-in for Realm (io.realm): the live result list of a query, evaluated again after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sort;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows;              // replaced, never changed, so readers on other threads are safe

    RealmResults(RealmQuery<E> query, String sortField, Sort sort) {
        this.query = query;
        this.sortField = sortField;
        this.sort = sort;
        evaluate();
    }

    void evaluate() {
        rows = query.evaluate(sortField, sort);
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows.iterator();
    }

    public void deleteAllFromRealm() {
        for (E object : rows) ((RealmObject) object).deleteFromRealm();
        rows = new ArrayList<>();
    }

    /** Called on the main thread after each commit (and once after an async query has loaded). */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) listener.onChange(this);
    }
}
