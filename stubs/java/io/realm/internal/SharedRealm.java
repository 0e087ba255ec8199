// Stand-in for Realm (io.realm.internal): the tables of one Realm file, by name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public final class SharedRealm {
    private final String path;
    private final Map<String, Table> tables = new HashMap<>();

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Creates the table when it is missing. */
    public Table getTable(String name) {
        return tables.computeIfAbsent(name, n -> new Table());
    }
}
