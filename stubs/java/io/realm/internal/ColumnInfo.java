// Stand-in for Realm (io.realm.internal): base of the column indices a proxy resolves in its table.
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class ColumnInfo {

    protected ColumnInfo(int mapSize) {
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /** The index of the named column in the table, -1 when it is missing. */
    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        return table.getColumnIndex(columnName);
    }

    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
