// Stand-in for Realm (io.realm): the type of a table column.
package io.realm;

public enum RealmFieldType {
    STRING
}
