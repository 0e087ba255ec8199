/*
 * Realm proxy for the Vehicle model, which has one nullable string column, vehicleType.
 * validateTable checks the stored table (existence, column count, no primary key, the column's
 * presence, string type and nullability) and returns a VehicleColumnInfo holding the column index.
 * A proxy takes its realm, row and column info from the thread-local object context in
 * realm$injectObjectContext, and its accessors read and write that row by the stored index.
 * copyOrUpdate and copy move an unmanaged Vehicle into a Realm, while createDetachedCopy builds an
 * unmanaged copy of a managed one. Both paths use an identity cache so an object reached twice is
 * copied once.
 */
package io.realm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.eltanix.medilog.client.models.Vehicle;

public class VehicleRealmProxy extends Vehicle
    implements RealmObjectProxy, VehicleRealmProxyInterface {

    /**
     * Holds the index of the vehicleType column in one table, so accessors can reach the column
     * without a name lookup on every call.
     */
    static final class VehicleColumnInfo extends ColumnInfo {
        long vehicleTypeIndex;

        VehicleColumnInfo(SharedRealm realm, Table table) {
            // The size passed to super is 1 because exactly one column detail is added below. The
            // two must stay in step if fields are added.
            super(1);

            // The index is looked up by name in the given table, so a different table layout gives
            // a different index for the same field.
            this.vehicleTypeIndex = addColumnDetails(table, "vehicleType", RealmFieldType.STRING);
        }

        /**
         * Builds a copy of another column info, passing the mutable flag to the base class and
         * then copying the index across through copy(src, this).
         */
        VehicleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VehicleColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to VehicleColumnInfo, so passing any other ColumnInfo subtype
         * throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleColumnInfo src = (VehicleColumnInfo) rawSrc;
            final VehicleColumnInfo dst = (VehicleColumnInfo) rawDst;
            dst.vehicleTypeIndex = src.vehicleTypeIndex;
        }
    }

    /**
     * columnInfo and proxyState are assigned only in realm$injectObjectContext. Until that runs
     * they are null, and any accessor would throw NullPointerException.
     */
    private VehicleColumnInfo columnInfo;
    private ProxyState<Vehicle> proxyState;
    /**
     * Unmodifiable list of the persisted field names, here only vehicleType. The wrapper stops
     * callers from adding or removing names.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("vehicleType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    VehicleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return makes injection happen once. A later call keeps the existing row and realm
     * instead of rebinding to whatever context is current. The values come from the
     * BaseRealm.objectContext thread-local, so this must run on the thread that set that context,
     * while it is still set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Vehicle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$vehicleType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vehicleTypeIndex);
    }

    /**
     * While the proxy is still under construction, a value is stored only if the context accepts
     * default values, and then through the table with the default flag set; otherwise the call is
     * ignored. After construction, the Realm is checked and the row is written directly. A null
     * value clears the column, which validateTable requires to be nullable.
     */
    public void realmSet$vehicleType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicleTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.vehicleTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicleTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.vehicleTypeIndex, value);
        }
    }

    /**
     * Reuses an existing "Vehicle" schema if there is one. Otherwise it creates one with a single
     * string field, vehicleType, with all three boolean options off.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Vehicle")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Vehicle");
            realmObjectSchema.add("vehicleType", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("Vehicle");
    }

    /**
     * The checks run in a fixed order: table present, column count, no primary key, then field
     * presence, type and nullability. The first failure throws RealmMigrationNeededException.
     * Fewer than one column always fails, while extra columns are only logged when
     * allowExtraColumns is true. For example, three columns with allowExtraColumns false fail with
     * "expected 1 but was 3".
     */
    public static VehicleColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Vehicle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Vehicle' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Vehicle");
        final long columnCount = table.getColumnCount();
        if (columnCount != 1) {
            if (columnCount < 1) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
            }
        }
        // Collecting name-to-type pairs lets the presence and type checks work by field name,
        // whatever position the column has.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the field checks because the nullability check needs the
        // column index it finds.
        final VehicleColumnInfo columnInfo = new VehicleColumnInfo(sharedRealm, table);

        // Any primary key on the table fails, since this model declares none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("vehicleType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vehicleType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicleType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vehicleType' in existing Realm file.");
        }
        // A non-nullable column is rejected because the setter writes null for a null value.
        if (!table.isColumnNullable(columnInfo.vehicleTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vehicleType' is required. Either set @Required to field 'vehicleType' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_Vehicle";
    }

    /**
     * There are three outcomes. An object managed by a Realm on another thread throws
     * IllegalArgumentException. An object already managed by a Realm with the same path is
     * returned unchanged. Anything else is served from the cache or copied through copy.
     */
    public static Vehicle copyOrUpdate(Realm realm, Vehicle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * A cached source returns its earlier copy. Otherwise a new managed row is created and
     * registered in the cache before its field is filled, so a reference that leads back to this
     * source reuses that row instead of creating another. The source must implement
     * VehicleRealmProxyInterface, or the cast below throws.
     */
    public static Vehicle copy(Realm realm, Vehicle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        } else {
            Vehicle realmObject = realm.createObjectInternal(Vehicle.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            VehicleRealmProxyInterface realmObjectSource = (VehicleRealmProxyInterface) newObject;
            VehicleRealmProxyInterface realmObjectCopy = (VehicleRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$vehicleType(realmObjectSource.realmGet$vehicleType());
            return realmObject;
        }
    }

    /**
     * Returns null for a null source or when currentDepth exceeds maxDepth. A source already
     * cached at the same or a shallower depth returns its cached copy as it is. One reached now at
     * a shallower depth reuses the same instance, lowers minDepth and refills it. For example,
     * with maxDepth 2, an object first met at depth 2 and later at depth 1 is refilled once and
     * ends with minDepth 1.
     */
    public static Vehicle createDetachedCopy(Vehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Vehicle unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Vehicle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Vehicle)cachedObject.object;
            } else {
                unmanagedObject = (Vehicle)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Both the new unmanaged Vehicle and the managed source are used through the accessor
        // interface to move the single field across.
        VehicleRealmProxyInterface unmanagedCopy = (VehicleRealmProxyInterface) unmanagedObject;
        VehicleRealmProxyInterface realmSource = (VehicleRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$vehicleType(realmSource.realmGet$vehicleType());
        return unmanagedObject;
    }

    /**
     * An object whose Realm or row is no longer valid prints "Invalid object". Otherwise the
     * output has the form "Vehicle = proxy[{vehicleType:null}]", with the text "null" standing in
     * for a missing value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Vehicle = proxy[");
        stringBuilder.append("{vehicleType:");
        stringBuilder.append(realmGet$vehicleType() != null ? realmGet$vehicleType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * copyOrUpdate reads this from other objects to find the Realm that owns them.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
