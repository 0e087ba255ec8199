// Stand-in for Realm (io.realm): base of the models; knows its store, whether it was deleted, and its listeners.
package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject implements RealmModel {
    transient RealmStore realmStore;            // null while unmanaged
    transient boolean realmDeleted;
    private final transient List<RealmChangeListener<RealmObject>> realmListeners = new CopyOnWriteArrayList<>();

    /** False once deleted, or for a findFirstAsync result that found nothing. */
    public final boolean isValid() {
        return !realmDeleted;
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    public final void deleteFromRealm() {
        realmStore.delete(this);
    }

    /** Called on the main thread after each commit (and once after an async query has loaded). */
    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        realmListeners.add((RealmChangeListener<RealmObject>) listener);
        if (realmStore != null && isValid()) realmStore.watch(this, true);
    }

    public final void removeAllChangeListeners() {
        realmListeners.clear();
        if (realmStore != null) realmStore.watch(this, false);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmObject> listener : realmListeners) listener.onChange(this);
    }
}
