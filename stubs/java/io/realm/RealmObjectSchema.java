// Stand-in for Realm (io.realm): the fields of one class, as columns of its table.
package io.realm;

import io.realm.internal.Table;

public class RealmObjectSchema {
    private final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** indexed is not kept; a field that is not required is nullable. */
    RealmObjectSchema add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        table.addColumn(type, name, !required, primary);
        return this;
    }
}
