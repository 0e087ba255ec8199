// Stand-in for Realm (io.realm): marks a class whose objects the store keeps.
package io.realm;

public interface RealmModel {
}
