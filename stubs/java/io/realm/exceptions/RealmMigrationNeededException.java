// Stand-in for Realm (io.realm.exceptions): a stored table does not match its model class.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String detailMessage) {
        super(detailMessage + " (" + path + ")");
    }
}
