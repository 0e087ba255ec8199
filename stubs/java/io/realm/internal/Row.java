// Stand-in for Realm (io.realm.internal): one row of a Table, reading and writing its cells.
package io.realm.internal;

public class Row {
    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public void setString(long column, String value) {
        table.setString(column, index, value, false);
    }

    public void setNull(long column) {
        table.setNull(column, index, false);
    }
}
