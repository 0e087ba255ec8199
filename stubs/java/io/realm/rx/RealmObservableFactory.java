// Stand-in for Realm (io.realm.rx): accepted by RealmConfiguration.Builder; nothing here makes observables.
package io.realm.rx;

public class RealmObservableFactory {
}
