// Stand-in for Realm (io.realm): what Realm shares with the proxies (thread, path, open state).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** What a proxy binds to when it is made; nothing in this stand-in makes proxies. */
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    private final String path;
    private boolean closed;

    BaseRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    void checkIfValid() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    @Override
    public void close() {
        closed = true;
    }

    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        List<String> getExcludeFields() {
            return excludeFields;
        }
    }
}
