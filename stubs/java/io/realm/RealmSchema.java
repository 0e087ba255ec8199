// Stand-in for Realm (io.realm): the classes of a Realm, one table "class_<name>" each.
package io.realm;

import io.realm.internal.SharedRealm;

public class RealmSchema {
    private final SharedRealm sharedRealm;

    public RealmSchema(SharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean contains(String className) {
        return sharedRealm.hasTable("class_" + className);
    }

    /**
     * Gives the existing table's schema when the class already exists, unlike Realm, which throws.
     */
    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema(sharedRealm.getTable("class_" + className));
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(sharedRealm.getTable("class_" + className)) : null;
    }
}
