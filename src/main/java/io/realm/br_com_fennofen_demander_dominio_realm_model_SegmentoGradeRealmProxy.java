/*
 * Maps SegmentoGrade objects onto rows of the Realm table "SegmentoGrade", which has a nullable
 * string primary key uid, a required int column idSegmentoGrade and two nullable string columns. A
 * proxy instance reads and writes its own row through a ProxyState and a SegmentoGradeColumnInfo
 * of column keys, both taken from the thread's BaseRealm object context, so the factory code sets
 * that context before constructing a proxy and clears it afterward. The static entry points import
 * from a JSONObject or a JsonReader, copy or update unmanaged objects into a Realm, insert rows
 * directly through native table calls, and build unmanaged detached copies. Every import path
 * finds an existing row by uid, and a null uid matches the row whose uid is null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.SegmentoGrade;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one SegmentoGrade row. Every getter and setter goes to the row in proxyState
 * instead of to Java fields, and the getters check the owning Realm's validity first.
 */
public class br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy extends SegmentoGrade
        implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface {

    /**
     * Holds the native column key for each of the four persisted fields, resolved by name against
     * the "SegmentoGrade" object schema. The setters, getters and import methods use these keys to
     * address cells.
     */
    static final class SegmentoGradeColumnInfo extends ColumnInfo {
        long uidColKey;
        long idSegmentoGradeColKey;
        long codSegmentoGradeColKey;
        long descSegmentoGradeColKey;

        /**
         * Looks up each column by its field name. Here the Java field name and the internal column
         * name are identical for all four columns.
         */
        SegmentoGradeColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity of four, matching the four addColumnDetails calls below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SegmentoGrade");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idSegmentoGradeColKey = addColumnDetails("idSegmentoGrade", "idSegmentoGrade", objectSchemaInfo);
            this.codSegmentoGradeColKey = addColumnDetails("codSegmentoGrade", "codSegmentoGrade", objectSchemaInfo);
            this.descSegmentoGradeColKey = addColumnDetails("descSegmentoGrade", "descSegmentoGrade", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info object, with the requested mutability, by copying
         * every key field through copy(src, dst).
         */
        SegmentoGradeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SegmentoGradeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            SegmentoGradeColumnInfo src = (SegmentoGradeColumnInfo) rawSrc;
            SegmentoGradeColumnInfo dst = (SegmentoGradeColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idSegmentoGradeColKey = src.idSegmentoGradeColKey;
            dst.codSegmentoGradeColKey = src.codSegmentoGradeColKey;
            dst.descSegmentoGradeColKey = src.descSegmentoGradeColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo returns the same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. It is then shared by every accessor on this
     * proxy.
     */
    private SegmentoGradeColumnInfo columnInfo;
    /**
     * Carries the Realm, Row, accept-default flag and exclude list for this proxy. While its
     * construction flag is still unset, the setters follow their under-construction branch.
     */
    private ProxyState<SegmentoGrade> proxyState;

    /**
     * Requires proxyState to be populated already, or this line throws NullPointerException. The
     * factory methods in this class set the thread's object context before calling new, and
     * realm$injectObjectContext copies that context into proxyState. Marking construction finished
     * switches the setters from their initial-value branch to direct row writes and makes the uid
     * setter reject changes.
     */
    br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Idempotent: a second call keeps the first Realm and Row instead of reading the context
        // again.
        if (proxyState != null) {
            return;
        }
        // The context is thread-local, so it must have been set on this same thread immediately
        // before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SegmentoGradeColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<SegmentoGrade>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$uid() {
        // Throws if the Realm is closed or otherwise invalid, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // The primary key is only set while the object is being constructed
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked before the primary-key error, so a closed Realm raises its own
            // error first. While under construction the call is silently ignored, because the row
            // was already created with its key.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$idSegmentoGrade() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. Values only enter it from int setters and JSON ints, so
        // narrowing back to int keeps them.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idSegmentoGradeColKey);
    }

    @Override
    public void realmSet$idSegmentoGrade(int value) {

        // After construction, the value is written straight to the row.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idSegmentoGradeColKey, value);
            return;
        }
        // During construction, an initial value is written only when the context allowed default
        // values. Otherwise the call has no effect.
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return; // nothing to do
        }
        final Row row = proxyState.getRow$realm();
        final Table table = row.getTable();
        // Writes through the table by object key, passing true as the last argument. The direct
        // native writes in insert and insertOrUpdate pass false there.
        table.setLong(columnInfo.idSegmentoGradeColKey, row.getObjectKey(), value, true);
    }

    @Override
    public String realmGet$codSegmentoGrade() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codSegmentoGradeColKey);
    }

    @Override
    public void realmSet$codSegmentoGrade(String value) {

        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // A null string is stored by clearing the cell with setNull rather than by passing
            // null to setString. The column is declared non-required, so null is allowed.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codSegmentoGradeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codSegmentoGradeColKey, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return; // nothing to do
        }
        final Row row = proxyState.getRow$realm();
        final Table table = row.getTable();
        // Same null handling as the post-construction branch, but through the table and object
        // key, as in realmSet$idSegmentoGrade.
        if (value == null) {
            table.setNull(columnInfo.codSegmentoGradeColKey, row.getObjectKey(), true);
            return;
        }
        table.setString(columnInfo.codSegmentoGradeColKey, row.getObjectKey(), value, true);
    }

    @Override
    public String realmGet$descSegmentoGrade() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descSegmentoGradeColKey);
    }

    @Override
    public void realmSet$descSegmentoGrade(String value) {

        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Mirrors realmSet$codSegmentoGrade: null clears the cell, and anything else is stored
            // as a string.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descSegmentoGradeColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.descSegmentoGradeColKey, value);
            return;
        }
        if (!proxyState.getAcceptDefaultValue$realm()) {
            return; // nothing to do
        }
        final Row row = proxyState.getRow$realm();
        final Table table = row.getTable();
        if (value == null) {
            table.setNull(columnInfo.descSegmentoGradeColKey, row.getObjectKey(), true);
            return;
        }
        table.setString(columnInfo.descSegmentoGradeColKey, row.getObjectKey(), value, true);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares four persisted properties and no computed ones, which matches the four calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SegmentoGrade", false, 4, 0);
        // Arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // Required integer, so it can never hold null. Both JSON importers reject a null
        // idSegmentoGrade for this reason.
        builder.addPersistedProperty("", "idSegmentoGrade", RealmFieldType.INTEGER, false, false, true);
        // Non-required string columns. Null here is a real stored value, not a missing one.
        builder.addPersistedProperty("", "codSegmentoGrade", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "descSegmentoGrade", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys from the given schema. The result is what the proxy constructor
     * and the static methods later cast back to SegmentoGradeColumnInfo.
     */
    public static SegmentoGradeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SegmentoGradeColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "SegmentoGrade";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SegmentoGrade";
    }

    /**
     * With update true, an existing row with the same uid is wrapped and its fields are
     * overwritten. Otherwise a new object is created with that uid. Only keys present in the JSON
     * are applied, so absent fields keep their current or default values. For example,
     * {"uid":"a","codSegmentoGrade":null} clears codSegmentoGrade on row "a" and leaves
     * idSegmentoGrade untouched.
     */
    public static SegmentoGrade createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        SegmentoGrade obj = null;
        if (update) {
            Table table = realm.getTable(SegmentoGrade.class);
            SegmentoGradeColumnInfo columnInfo = (SegmentoGradeColumnInfo) realm.getSchema().getColumnInfo(SegmentoGrade.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent. In update mode, a JSON object
            // without uid therefore searches for the row whose uid is null and updates it if one
            // exists, without reaching the missing-key check below.
            if (json.isNull("uid")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowKey != Table.NO_MATCH) {
                // The proxy constructor reads this thread-local context. The finally block clears
                // it even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(SegmentoGrade.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was wrapped, either because update is false or
            // because the lookup found nothing.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // Creates the row with the given key, passing true so default values are accepted
                // while the proxy is built.
                obj = realm.createObjectInternal(SegmentoGrade.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(SegmentoGrade.class, json.getString("uid"), true, excludeFields);
            }
        }
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) obj;
        // The object is now a constructed proxy, so each setter below writes directly to the row.
        if (json.has("idSegmentoGrade")) {
            if (json.isNull("idSegmentoGrade")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idSegmentoGrade' to null.");
            } else {
                // JSONObject.getInt throws JSONException if the value cannot be read as a number,
                // leaving earlier field writes in place.
                objProxy.realmSet$idSegmentoGrade((int) json.getInt("idSegmentoGrade"));
            }
        }
        if (json.has("codSegmentoGrade")) {
            if (json.isNull("codSegmentoGrade")) {
                objProxy.realmSet$codSegmentoGrade(null);
            } else {
                objProxy.realmSet$codSegmentoGrade((String) json.getString("codSegmentoGrade"));
            }
        }
        if (json.has("descSegmentoGrade")) {
            if (json.isNull("descSegmentoGrade")) {
                objProxy.realmSet$descSegmentoGrade(null);
            } else {
                objProxy.realmSet$descSegmentoGrade((String) json.getString("descSegmentoGrade"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static SegmentoGrade createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Parses into a plain unmanaged SegmentoGrade. Nothing touches the Realm until the final
        // copyToRealmOrUpdate call, so a parse error or a thrown exception leaves the Realm
        // unchanged.
        SegmentoGrade obj = new SegmentoGrade();
        final br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) obj;
        // Set even when uid is JSON null, because a null key is valid. Only an absent uid is an
        // error.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek tells apart a JSON null, which must be consumed with skipValue, from a
                // string value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("idSegmentoGrade")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned
                    // after this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idSegmentoGrade' to null.");
                } else {
                    objProxy.realmSet$idSegmentoGrade((int) reader.nextInt());
                }
            } else if (name.equals("codSegmentoGrade")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codSegmentoGrade((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codSegmentoGrade(null);
                }
            } else if (name.equals("descSegmentoGrade")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descSegmentoGrade((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descSegmentoGrade(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so uid may appear in any position.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Inserts a new row or overwrites the row with the same uid, and returns the managed
        // result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing Row in a new proxy. The context must be set before the constructor runs
     * and is cleared after, so it does not leak into the next proxy built on this thread.
     */
    static br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SegmentoGrade.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SegmentoGrade for object. An object already managed by a Realm at the same
     * path is returned unchanged. Otherwise the object goes to update, when update is set and a
     * row with its uid exists, or to copy. Cache entries make repeated references to one source
     * object resolve to a single managed object.
     */
    public static SegmentoGrade copyOrUpdate(Realm realm, SegmentoGradeColumnInfo columnInfo, SegmentoGrade object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or updated by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from another thread are rejected before any lookup or write.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same Realm path means the object is already in this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already handled earlier in the same import.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SegmentoGrade) cachedRealmObject;
        }

        SegmentoGrade realmObject = null;
        // Becomes false when no row has the object's uid, so a missing row falls back to creating
        // one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SegmentoGrade.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) object).realmGet$uid();
            long rowKey = Table.NO_MATCH;
            if (value == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, value);
            }
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row as a proxy, using the same set, construct and clear
                    // sequence as newProxyInstance but with clearing in a finally block.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy();
                    // Cached before update runs, so a later lookup of the same source during this
                    // import gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's four field values and returns a proxy for it. A cache hit
     * returns the earlier copy instead of creating a duplicate row.
     */
    public static SegmentoGrade copy(Realm realm, SegmentoGradeColumnInfo columnInfo, SegmentoGrade newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SegmentoGrade) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) newObject;

        Table table = realm.getTable(SegmentoGrade.class);
        // The builder collects values keyed by column and writes them together when the object is
        // created. flags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idSegmentoGradeColKey, ((int) realmObjectSource.realmGet$idSegmentoGrade()));
        builder.addString(columnInfo.codSegmentoGradeColKey, realmObjectSource.realmGet$codSegmentoGrade());
        builder.addString(columnInfo.descSegmentoGradeColKey, realmObjectSource.realmGet$descSegmentoGrade());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object so later references to it reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table and returns its object key. An object already
     * managed by this Realm returns its existing key and writes nothing. A uid that is already
     * present throws through throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, SegmentoGrade object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, this path does not compare thread IDs.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SegmentoGrade.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoGradeColumnInfo columnInfo = (SegmentoGradeColumnInfo) realm.getSchema().getColumnInfo(SegmentoGrade.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) object).realmGet$uid();
        // A null key is searched with findFirstNull, because the uid column allows null.
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // In this branch rowKey still holds the existing row's key, so the method relies on
            // this call throwing.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, so the map reflects the new row as soon as it exists.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoGradeColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$idSegmentoGrade(), false);
        String realmGet$codSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$codSegmentoGrade();
        // Null strings are skipped rather than written. Since the row was just created, its
        // columns keep their initial state.
        if (realmGet$codSegmentoGrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoGradeColKey, rowKey, realmGet$codSegmentoGrade, false);
        }
        String realmGet$descSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$descSegmentoGrade();
        if (realmGet$descSegmentoGrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descSegmentoGradeColKey, rowKey, realmGet$descSegmentoGrade, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insert. Objects already in the cache are skipped, so a source that appears
     * twice in the iterator is written once. Managed objects from this Realm only record their
     * existing key. The first duplicate uid throws, and rows written before it stay written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SegmentoGrade.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoGradeColumnInfo columnInfo = (SegmentoGradeColumnInfo) realm.getSchema().getColumnInfo(SegmentoGrade.class);
        long pkColumnKey = columnInfo.uidColKey;
        SegmentoGrade object = null;
        while (objects.hasNext()) {
            object = (SegmentoGrade) objects.next();
            // Also skips objects that a caller recorded in the shared cache before this call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // The existing key is cached so later lookups resolve without another write.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoGradeColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$idSegmentoGrade(), false);
            String realmGet$codSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$codSegmentoGrade();
            if (realmGet$codSegmentoGrade != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoGradeColKey, rowKey, realmGet$codSegmentoGrade, false);
            }
            String realmGet$descSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$descSegmentoGrade();
            if (realmGet$descSegmentoGrade != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descSegmentoGradeColKey, rowKey, realmGet$descSegmentoGrade, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is reused and overwritten instead of
     * raising a duplicate-key error. For example, inserting uid "a" twice, first with
     * codSegmentoGrade "x" and then with null, leaves one row whose codSegmentoGrade is null.
     */
    public static long insertOrUpdate(Realm realm, SegmentoGrade object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SegmentoGrade.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoGradeColumnInfo columnInfo = (SegmentoGradeColumnInfo) realm.getSchema().getColumnInfo(SegmentoGrade.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowKey = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // No else branch: an existing row is written over in place.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoGradeColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$idSegmentoGrade(), false);
        String realmGet$codSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$codSegmentoGrade();
        if (realmGet$codSegmentoGrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoGradeColKey, rowKey, realmGet$codSegmentoGrade, false);
        } else {
            // Nulls are written explicitly, unlike in insert, so a value left over from an earlier
            // version of the row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoGradeColKey, rowKey, false);
        }
        String realmGet$descSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$descSegmentoGrade();
        if (realmGet$descSegmentoGrade != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descSegmentoGradeColKey, rowKey, realmGet$descSegmentoGrade, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descSegmentoGradeColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert. A uid
     * repeated among different source objects updates the same row, and the later object's values
     * are the ones left.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SegmentoGrade.class);
        long tableNativePtr = table.getNativePtr();
        SegmentoGradeColumnInfo columnInfo = (SegmentoGradeColumnInfo) realm.getSchema().getColumnInfo(SegmentoGrade.class);
        long pkColumnKey = columnInfo.uidColKey;
        SegmentoGrade object = null;
        while (objects.hasNext()) {
            object = (SegmentoGrade) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Creates a row only when none exists for this uid. Otherwise the loop updates the
            // found row.
            if (rowKey == Table.NO_MATCH) {
                rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.idSegmentoGradeColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$idSegmentoGrade(), false);
            String realmGet$codSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$codSegmentoGrade();
            if (realmGet$codSegmentoGrade != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codSegmentoGradeColKey, rowKey, realmGet$codSegmentoGrade, false);
            } else {
                // Explicit nulls overwrite any previous value, as in the single-object
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.codSegmentoGradeColKey, rowKey, false);
            }
            String realmGet$descSegmentoGrade = ((br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface)object).realmGet$descSegmentoGrade();
            if (realmGet$descSegmentoGrade != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descSegmentoGradeColKey, rowKey, realmGet$descSegmentoGrade, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descSegmentoGradeColKey, rowKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged SegmentoGrade holding realmObject's current values. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0, depth 0
     * yields a copy and depth 1 yields null. The cache maps each managed source to its copy and to
     * the smallest depth at which it was seen.
     */
    public static SegmentoGrade createDetachedCopy(SegmentoGrade realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // realmObject must be a managed proxy: the cast below to RealmObjectProxy fails otherwise.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SegmentoGrade unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SegmentoGrade();
            // Registered before the fields are filled, so a reference back to this source during
            // the copy would find the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is already complete enough. For
                // example, cached at minDepth 1 and met again at depth 3, it is returned as is.
                return (SegmentoGrade) cachedObject.object;
            }
            unmanagedObject = (SegmentoGrade) cachedObject.object;
            // Met at a shallower depth than before, say depth 1 after depth 2, so the same copy
            // object is refilled and the depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) realmObject;
        // Read but not used by the field copies below, since the four fields are all plain values.
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());

        // Deep copy of idSegmentoGrade
        unmanagedCopy.realmSet$idSegmentoGrade(realmSource.realmGet$idSegmentoGrade());

        // Deep copy of codSegmentoGrade
        unmanagedCopy.realmSet$codSegmentoGrade(realmSource.realmGet$codSegmentoGrade());

        // Deep copy of descSegmentoGrade
        unmanagedCopy.realmSet$descSegmentoGrade(realmSource.realmGet$descSegmentoGrade());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with newObject's values and returns realmObject
     * itself. copyOrUpdate calls it only after finding a row whose uid equals newObject's uid.
     */
    static SegmentoGrade update(Realm realm, SegmentoGradeColumnInfo columnInfo, SegmentoGrade realmObject, SegmentoGrade newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxyInterface) newObject;
        Table table = realm.getTable(SegmentoGrade.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is included even though it matches the existing row's key, because it was the value
        // used to find that row.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idSegmentoGradeColKey, ((int) realmObjectSource.realmGet$idSegmentoGrade()));
        builder.addString(columnInfo.codSegmentoGradeColKey, realmObjectSource.realmGet$codSegmentoGrade());
        builder.addString(columnInfo.descSegmentoGradeColKey, realmObjectSource.realmGet$descSegmentoGrade());
        // Writes the collected values onto the existing object with the same primary key instead
        // of creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid or deleted object is never read. Only the fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a row with uid "a", id 7 and two null strings, the result is SegmentoGrade =
        // proxy[{uid:a},{idSegmentoGrade:7},{codSegmentoGrade:null},{descSegmentoGrade:null}].
        StringBuilder stringBuilder = new StringBuilder("SegmentoGrade = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idSegmentoGrade:");
        stringBuilder.append(realmGet$idSegmentoGrade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codSegmentoGrade:");
        stringBuilder.append(realmGet$codSegmentoGrade() != null ? realmGet$codSegmentoGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descSegmentoGrade:");
        stringBuilder.append(realmGet$descSegmentoGrade() != null ? realmGet$descSegmentoGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key. These are all also compared in
        // equals, so equal proxies get equal hash codes. The Realm version is not part of the
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, a key of 2^32 + 3 gives 1 XOR 3, which is
        // 2, and a key of 5 stays 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact same proxy class can be equal, so an unmanaged SegmentoGrade never equals
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy aSegmentoGrade = (br_com_fennofen_demander_dominio_realm_model_SegmentoGradeRealmProxy)o;

        BaseRealm otherRealm = aSegmentoGrade.proxyState.getRealm$realm();
        BaseRealm realm = proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Compares Realm paths, treating two null paths as equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live view of the same row are never equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row seen at different Realm versions are unequal, although they
        // share a hash code.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSegmentoGrade.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same table and object key within the same Realm and version identifies the same row.
        if (proxyState.getRow$realm().getObjectKey() != aSegmentoGrade.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
