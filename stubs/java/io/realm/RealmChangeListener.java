// Stand-in for Realm (io.realm): called on the main thread when a result or object has changed.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T element);
}
