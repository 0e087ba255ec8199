// Stand-in for Realm (io.realm.internal): a table of named, typed columns and rows of cells.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {
    private final List<String> names = new ArrayList<>();
    private final List<RealmFieldType> types = new ArrayList<>();
    private final List<Boolean> nullable = new ArrayList<>();
    private final List<Map<Long, Object>> rows = new ArrayList<>();
    private long primaryKey = -1;

    public long addColumn(RealmFieldType type, String name, boolean isNullable, boolean isPrimaryKey) {
        names.add(name);
        types.add(type);
        nullable.add(isNullable);
        if (isPrimaryKey) primaryKey = names.size() - 1;
        return names.size() - 1;
    }

    public long addEmptyRow() {
        rows.add(new HashMap<>());
        return rows.size() - 1;
    }

    /** -1 when there is no such column. */
    public long getColumnIndex(String name) {
        return names.indexOf(name);
    }

    public long getColumnCount() {
        return names.size();
    }

    public String getColumnName(long column) {
        return names.get((int) column);
    }

    public RealmFieldType getColumnType(long column) {
        return types.get((int) column);
    }

    public boolean isColumnNullable(long column) {
        return nullable.get((int) column);
    }

    public boolean hasPrimaryKey() {
        return primaryKey >= 0;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    /**
     * Neither setter checks the column's type or nullability or uses isDefault, unlike Realm's
     * Table, which rejects a null in a column that is not nullable.
     */
    public void setString(long column, long row, String value, boolean isDefault) {
        rows.get((int) row).put(column, value);
    }

    public void setNull(long column, long row, boolean isDefault) {
        rows.get((int) row).put(column, null);
    }

    Object get(long column, long row) {
        return rows.get((int) row).get(column);
    }
}
