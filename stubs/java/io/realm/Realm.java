// Stand-in for Realm (io.realm): an in-memory object store, one per configuration name, for the life of the process.
package io.realm;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class Realm extends BaseRealm {
    static final String DEFAULT_NAME = "default.realm";
    private static RealmConfiguration defaultConfiguration;
    private final RealmStore store;

    private Realm(RealmStore store) {
        super(store.name);
        this.store = store;
    }

    /** Makes "default.realm" the default configuration; the store needs nothing from the context. */
    public static synchronized void init(Context context) {
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** Without a default configuration, the store named "default.realm". */
    public static synchronized Realm getDefaultInstance() {
        return new Realm(RealmStore.named(defaultConfiguration == null ? DEFAULT_NAME : defaultConfiguration.name));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /**
     * Runs the transaction holding the store's lock; once it returns, live results are evaluated
     * again and change listeners called on the main thread. A throw changes nothing back.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
        store.committed();
    }

    /** Same as copyToRealmOrUpdate: an object with a taken primary key updates the stored one. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return copyToRealmOrUpdate(object);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copyAll(Collections.singletonList(object), true).get(0);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return store.copyAll(objects, true);
    }

    /** Detached deep copies. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return store.copyAll(objects, false);
    }

    public void deleteAll() {
        store.deleteAll();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return clazz.cast(store.create(clazz));
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
