/*
 * Maps a ProdutoBloqueioVendedorFilial onto a row of a Realm table with five nullable columns,
 * keyed by the string primary key uid. Instance accessors read and write that row through column
 * keys held in a ColumnInfo. Each accessor first checks that the owning Realm is still valid. The
 * static helpers describe the expected schema and build managed objects from a JSONObject or a
 * streaming JsonReader. They also copy or update unmanaged objects into the Realm, bulk-insert or
 * upsert through native table calls, and produce detached unmanaged copies. Every proxy is built
 * the same way: the caller fills the thread-local BaseRealm.objectContext, constructs the proxy so
 * it copies that context into its proxyState, then clears the context. Proxy identity for equals
 * and hashCode comes from the Realm path, the table name and the row's object key, not from field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ProdutoBloqueioVendedorFilial;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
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
 * For a managed instance, every accessor below bypasses the inherited model fields and goes
 * through proxyState's row, so a value is only as current as the row it points to.
 */
public class br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy extends ProdutoBloqueioVendedorFilial
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface {

    /**
     * Resolves each persisted property to its native column key by name at runtime, so the keys
     * are read from an instance rather than treated as constants.
     */
    static final class ProdutoBloqueioVendedorFilialColumnInfo extends ColumnInfo {
        /**
         * Each key is passed to every getter, setter and native insert call for its property; a
         * wrong key here would silently read or write another column.
         */
        long uidColKey;
        long idProdutoBloqueioVendedorFilialColKey;
        long codProdutoColKey;
        long codVendedorColKey;
        long codFilialColKey;

        ProdutoBloqueioVendedorFilialColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 is the column count and matches the five addColumnDetails calls below and the
            // five persisted properties declared in createExpectedObjectSchemaInfo.
            super(5);
            // The lookup name must match the internal class name used by ClassNameHelper and
            // getSimpleClassName, or no schema is found for this table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProdutoBloqueioVendedorFilial");
            // The Java field name and the internal column name are identical for every property of
            // this class, so no renaming happens between model and table.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idProdutoBloqueioVendedorFilialColKey = addColumnDetails("idProdutoBloqueioVendedorFilial", "idProdutoBloqueioVendedorFilial", objectSchemaInfo);
            this.codProdutoColKey = addColumnDetails("codProduto", "codProduto", objectSchemaInfo);
            this.codVendedorColKey = addColumnDetails("codVendedor", "codVendedor", objectSchemaInfo);
            this.codFilialColKey = addColumnDetails("codFilial", "codFilial", objectSchemaInfo);
        }

        /**
         * The super call records the mutability flag; copy then fills in the five keys, which the
         * super constructor does not know about.
         */
        ProdutoBloqueioVendedorFilialColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProdutoBloqueioVendedorFilialColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProdutoBloqueioVendedorFilialColumnInfo src = (ProdutoBloqueioVendedorFilialColumnInfo) rawSrc;
            final ProdutoBloqueioVendedorFilialColumnInfo dst = (ProdutoBloqueioVendedorFilialColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idProdutoBloqueioVendedorFilialColKey = src.idProdutoBloqueioVendedorFilialColKey;
            dst.codProdutoColKey = src.codProdutoColKey;
            dst.codVendedorColKey = src.codVendedorColKey;
            dst.codFilialColKey = src.codFilialColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; all accessors dereference them
     * without a null check.
     */
    private ProdutoBloqueioVendedorFilialColumnInfo columnInfo;
    private ProxyState<ProdutoBloqueioVendedorFilial> proxyState;

    /**
     * The body dereferences proxyState, so the object context must already have been injected from
     * the thread-local before this runs; callers therefore set BaseRealm.objectContext before
     * calling new and clear it afterwards.
     */
    br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once, so a later call cannot replace the realm, row or
        // column info of a proxy that is already bound.
        if (this.proxyState != null) {
            return;
        }

        // Values are copied out of the thread-local context into this proxy's own state, which is
        // what lets callers clear the context right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProdutoBloqueioVendedorFilialColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProdutoBloqueioVendedorFilial>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$uid() {
        // Every getter and the post-construction path of every setter run this check first, so a
        // closed or otherwise invalid Realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the moment when
            // RealmObject.create... the constructor is called, any set call here should skip the default value
            // even if the accepted default value is false, we need to jump out here
            return;
        }

        // The object is managed and there is no point in update the primary key with a different value. So we
        // might as well throw an exception early.
        proxyState.getRealm$realm().checkIfValid();
        // No comparison with the stored uid is made, so even setting the same value that is
        // already stored throws once construction has finished.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    public Integer realmGet$idProdutoBloqueioVendedorFilial() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so an empty cell is reported as Java null rather than being read
        // as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.idProdutoBloqueioVendedorFilialColKey)) {
            return null;
        }
        // The column stores a long and is narrowed to int here; values written through this class
        // always start out as an Integer, so the cast round-trips them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idProdutoBloqueioVendedorFilialColKey);
    }

    @Override
    public void realmSet$idProdutoBloqueioVendedorFilial(Integer value) {
        // Setter calls made while the proxy is still being constructed come from field
        // initializers in the model's constructor, not from user code.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and the update paths pass false for acceptDefaultValue, so building
            // a proxy over an existing row never overwrites stored data with the model's initial
            // field values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the object key
            // instead of the row setters used after construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idProdutoBloqueioVendedorFilialColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idProdutoBloqueioVendedorFilialColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction this is an ordinary write to the managed row and is subject to the
        // same validity check as the getters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idProdutoBloqueioVendedorFilialColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idProdutoBloqueioVendedorFilialColKey, value);
        }
    }

    @Override
    public String realmGet$codProduto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codProdutoColKey);
    }

    @Override
    public void realmSet$codProduto(String value) {
        // Follows the same construction-time rule as the integer setter: skipped unless default
        // values are accepted, otherwise written through the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codProdutoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codProdutoColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codProdutoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codProdutoColKey, value);
        }
    }

    @Override
    public Integer realmGet$codVendedor() {
        // Same null handling as idProdutoBloqueioVendedorFilial: an empty cell returns null,
        // otherwise the stored long is narrowed to int.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codVendedorColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codVendedorColKey);
    }

    @Override
    public void realmSet$codVendedor(Integer value) {
        // Construction-time writes follow the same acceptDefaultValue rule as the other setters,
        // so a proxy over an existing row keeps its stored codVendedor.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codVendedorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.codVendedorColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codVendedorColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codVendedorColKey, value);
        }
    }

    @Override
    public String realmGet$codFilial() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codFilialColKey);
    }

    @Override
    public void realmSet$codFilial(String value) {
        // Same construction-time rule as the other setters; outside construction, a null value
        // clears the cell and a non-null value replaces it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codFilialColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codFilialColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codFilialColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codFilialColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 matches the number of addPersistedProperty calls below; the table is looked up
        // under the same internal name as in the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ProdutoBloqueioVendedorFilial", false, 5, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // Every column other than uid is neither a primary key nor indexed nor required, so each
        // may hold null, which the getters and native writers all allow for.
        builder.addPersistedProperty("", "idProdutoBloqueioVendedorFilial", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codProduto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "codVendedor", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "codFilial", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; nothing here rebuilds it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema, so the result is only valid for the Realm
     * whose schema it came from.
     */
    public static ProdutoBloqueioVendedorFilialColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProdutoBloqueioVendedorFilialColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "ProdutoBloqueioVendedorFilial";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProdutoBloqueioVendedorFilial";
    }

    /**
     * Applies only the keys present in the JSON: with update set and a row found for the uid,
     * absent keys leave stored values untouched; otherwise a new row is created. For example,
     * update true with {"uid":"A","codVendedor":null} and an existing row A returns A's proxy with
     * only codVendedor cleared. Errors from getString or getInt propagate as JSONException.
     */
    public static ProdutoBloqueioVendedorFilial createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is skipped when createObjectInternal builds a new object
        // below.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
            ProdutoBloqueioVendedorFilialColumnInfo columnInfo = (ProdutoBloqueioVendedorFilialColumnInfo) realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so with update set and no
            // "uid" key, a row whose uid is null is looked up and, if one exists, updated without
            // reaching the missing-key check below.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // False for acceptDefaultValue keeps the model's initial field values from
                    // overwriting the found row; the finally block clears the thread-local context
                    // even if construction throws, so it cannot leak into the next proxy built on
                    // this thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the uid; the new row takes its uid from
        // the JSON, and a JSON null is passed on as a null primary key.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy) realm.createObjectInternal(ProdutoBloqueioVendedorFilial.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy) realm.createObjectInternal(ProdutoBloqueioVendedorFilial.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                // Thrown before anything is written, since no row has been created on this path.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // The setters are called through the interface on a managed proxy, so each call writes
        // straight into the row inside the caller's transaction.
        final br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) obj;
        if (json.has("idProdutoBloqueioVendedorFilial")) {
            if (json.isNull("idProdutoBloqueioVendedorFilial")) {
                objProxy.realmSet$idProdutoBloqueioVendedorFilial(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int, leaving
                // earlier fields of this object already written.
                objProxy.realmSet$idProdutoBloqueioVendedorFilial((int) json.getInt("idProdutoBloqueioVendedorFilial"));
            }
        }
        if (json.has("codProduto")) {
            if (json.isNull("codProduto")) {
                objProxy.realmSet$codProduto(null);
            } else {
                objProxy.realmSet$codProduto((String) json.getString("codProduto"));
            }
        }
        if (json.has("codVendedor")) {
            if (json.isNull("codVendedor")) {
                objProxy.realmSet$codVendedor(null);
            } else {
                objProxy.realmSet$codVendedor((int) json.getInt("codVendedor"));
            }
        }
        if (json.has("codFilial")) {
            if (json.isNull("codFilial")) {
                objProxy.realmSet$codFilial(null);
            } else {
                objProxy.realmSet$codFilial((String) json.getString("codFilial"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ProdutoBloqueioVendedorFilial createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final ProdutoBloqueioVendedorFilial obj = new ProdutoBloqueioVendedorFilial();
        final br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) obj;
        // Set for an explicit null uid as well, since null is a legal primary key for this
        // nullable column; only a missing key causes the exception below.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                    foundPrimaryKey = true;
                } else {
                    // A null token is consumed with skipValue before the field is cleared, keeping
                    // the reader positioned on the next name.
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                    foundPrimaryKey = true;
                }
            } else if (name.equals("idProdutoBloqueioVendedorFilial")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException when the token cannot be
                    // read as an int, which aborts the import before anything is written to the
                    // Realm.
                    objProxy.realmSet$idProdutoBloqueioVendedorFilial((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idProdutoBloqueioVendedorFilial(null);
                }
            } else if (name.equals("codProduto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codProduto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codProduto(null);
                }
            } else if (name.equals("codVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedor(null);
                }
            } else if (name.equals("codFilial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codFilial((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codFilial(null);
                }
            } else {
                // Consumes the whole value of an unknown name, including nested objects or arrays,
                // so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so a missing uid fails without any
        // row being created.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The unmanaged object is discarded after the copy; the caller receives the managed object
        // returned for the matching or new row.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row without creating anything; acceptDefaultValue is false so the model's
     * initial field values are not written over the row.
     */
    static br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class), false, Collections.<String>emptyList());
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ProdutoBloqueioVendedorFilial copyOrUpdate(Realm realm, ProdutoBloqueioVendedorFilialColumnInfo columnInfo, ProdutoBloqueioVendedorFilial object, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied field by field.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // An object managed by a Realm open on another thread is rejected outright rather
                // than read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by this same Realm file is returned as is; one from a
                // different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart for one copy operation, so
        // the same source reached twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProdutoBloqueioVendedorFilial) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy realmObject = null;
        boolean canUpdate = update;
        // In update mode the uid is used to find an existing row; a null uid looks for the row
        // whose uid is null.
        if (canUpdate) {
            Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row turns the update into a plain copy, which creates a new row with
                // this uid.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy();
                    // The proxy is cached before update runs, so a repeated reference to the same
                    // source object returns this proxy instead of a second copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is false both when update was not requested and when no row matched, and copy
        // then creates the row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all five values of the source in one builder call, then wraps it
     * with newProxyInstance and caches it under the source object.
     */
    public static ProdutoBloqueioVendedorFilial copy(Realm realm, ProdutoBloqueioVendedorFilialColumnInfo columnInfo, ProdutoBloqueioVendedorFilial newObject, boolean update,
            Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its existing managed object, so no
        // second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProdutoBloqueioVendedorFilial) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) newObject;
        Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
        // The import flags are handed to the builder unchanged; this method adds no handling of
        // its own for them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idProdutoBloqueioVendedorFilialColKey, realmObjectSource.realmGet$idProdutoBloqueioVendedorFilial());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addString(columnInfo.codFilialColKey, realmObjectSource.realmGet$codFilial());

        // All five values, including nulls, are set by the builder at creation, so no setter runs
        // on the new proxy afterwards.
        UncheckedRow row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its row's object key without building a proxy. An object
     * already managed by this Realm file is not inserted again; its existing key is returned.
     */
    public static long insert(Realm realm, ProdutoBloqueioVendedorFilial object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
        long tableNativePtr = table.getNativePtr();
        ProdutoBloqueioVendedorFilialColumnInfo columnInfo = (ProdutoBloqueioVendedorFilialColumnInfo) realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class);
        long colKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        // Held as Object because the same value is passed to both the null lookup and
        // createRowWithPrimaryKey.
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, colKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, colKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // From here rowIndex holds the object key returned for the new row, which the native
            // setters below take as their row argument.
            rowIndex = OsObject.createRowWithPrimaryKey(table, colKey, primaryKeyValue);
        } else {
            // An existing row with the same uid is reported through
            // throwDuplicatePrimaryKeyException instead of being overwritten, which is what
            // separates insert from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the key lets the iterator variants and callers recognise this object as
        // already handled.
        cache.put(object, rowIndex);
        Integer realmGet$idProdutoBloqueioVendedorFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$idProdutoBloqueioVendedorFilial();
        // Only non-null values are written: the row was just created, so any column left unset
        // keeps what row creation gave it.
        if (realmGet$idProdutoBloqueioVendedorFilial != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idProdutoBloqueioVendedorFilialColKey, rowIndex, realmGet$idProdutoBloqueioVendedorFilial.longValue(), false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
        }
        Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        }
        String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codFilial();
        if (realmGet$codFilial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once, then inserts each object. An object
     * already in the cache is skipped, so [a, a] inserts a once. Two distinct objects sharing one
     * uid still reach the duplicate-key path. Every element must be a
     * ProdutoBloqueioVendedorFilial or the cast fails.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
        long tableNativePtr = table.getNativePtr();
        ProdutoBloqueioVendedorFilialColumnInfo columnInfo = (ProdutoBloqueioVendedorFilialColumnInfo) realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class);
        long colKey = columnInfo.uidColKey;
        ProdutoBloqueioVendedorFilial object = null;
        while (objects.hasNext()) {
            object = (ProdutoBloqueioVendedorFilial) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // A proxy already managed by this Realm file is only recorded with its
                    // existing key and counts as handled.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, colKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, colKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, colKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$idProdutoBloqueioVendedorFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$idProdutoBloqueioVendedorFilial();
                if (realmGet$idProdutoBloqueioVendedorFilial != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idProdutoBloqueioVendedorFilialColKey, rowIndex, realmGet$idProdutoBloqueioVendedorFilial.longValue(), false);
                }
                String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codProduto();
                if (realmGet$codProduto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
                }
                Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codVendedor();
                if (realmGet$codVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
                }
                String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codFilial();
                if (realmGet$codFilial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
                }
            }
        }
    }

    /**
     * Upserts one object and returns its row's object key. Unlike insert, a matching uid reuses
     * the row, and every column is written, with nulls cleared explicitly. For example, a row A
     * holding codProduto "X", upserted from an object with uid A and codProduto null, ends with
     * codProduto null.
     */
    public static long insertOrUpdate(Realm realm, ProdutoBloqueioVendedorFilial object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
        long tableNativePtr = table.getNativePtr();
        ProdutoBloqueioVendedorFilialColumnInfo columnInfo = (ProdutoBloqueioVendedorFilialColumnInfo) realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class);
        long colKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, colKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, colKey, (String) primaryKeyValue);
        }
        // Only a missing uid creates a row; a found row is kept and overwritten below, with no
        // duplicate error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, colKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$idProdutoBloqueioVendedorFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$idProdutoBloqueioVendedorFilial();
        if (realmGet$idProdutoBloqueioVendedorFilial != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idProdutoBloqueioVendedorFilialColKey, rowIndex, realmGet$idProdutoBloqueioVendedorFilial.longValue(), false);
        } else {
            // Clearing the cell is needed because the row may already exist with a stored value
            // that a null in the object must replace.
            Table.nativeSetNull(tableNativePtr, columnInfo.idProdutoBloqueioVendedorFilialColKey, rowIndex, false);
        }
        String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codProduto();
        if (realmGet$codProduto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, false);
        }
        Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
        }
        String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codFilial();
        if (realmGet$codFilial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codFilialColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same per-object logic as the single insertOrUpdate, with lookups resolved once. Two distinct
     * objects with one uid in the same batch both map to the same key, and the later one's values
     * win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
        long tableNativePtr = table.getNativePtr();
        ProdutoBloqueioVendedorFilialColumnInfo columnInfo = (ProdutoBloqueioVendedorFilialColumnInfo) realm.getSchema().getColumnInfo(ProdutoBloqueioVendedorFilial.class);
        long colKey = columnInfo.uidColKey;
        ProdutoBloqueioVendedorFilial object = null;
        while (objects.hasNext()) {
            object = (ProdutoBloqueioVendedorFilial) objects.next();
            // The cache check means the same instance appearing twice in the iterator is written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, colKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, colKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, colKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$idProdutoBloqueioVendedorFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$idProdutoBloqueioVendedorFilial();
                if (realmGet$idProdutoBloqueioVendedorFilial != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idProdutoBloqueioVendedorFilialColKey, rowIndex, realmGet$idProdutoBloqueioVendedorFilial.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idProdutoBloqueioVendedorFilialColKey, rowIndex, false);
                }
                String realmGet$codProduto = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codProduto();
                if (realmGet$codProduto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, realmGet$codProduto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codProdutoColKey, rowIndex, false);
                }
                Integer realmGet$codVendedor = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codVendedor();
                if (realmGet$codVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
                }
                String realmGet$codFilial = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) object).realmGet$codFilial();
                if (realmGet$codFilial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codFilialColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache is keyed by the managed object and
     * records the smallest depth it was copied at. Reaching it again at the same or a deeper level
     * reuses the copy. Reaching it shallower refills it: seen at depth 2, then at depth 1, the
     * values are copied again and minDepth becomes 1.
     */
    public static ProdutoBloqueioVendedorFilial createDetachedCopy(ProdutoBloqueioVendedorFilial realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProdutoBloqueioVendedorFilial unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProdutoBloqueioVendedorFilial();
            // The copy is cached before its fields are filled, so the same managed object reached
            // again during this call maps to this one copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProdutoBloqueioVendedorFilial) cachedObject.object;
            }
            unmanagedObject = (ProdutoBloqueioVendedorFilial) cachedObject.object;
            // Lowering minDepth records that this object has now been copied from a shallower
            // level.
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());

        // Deep copy of idProdutoBloqueioVendedorFilial
        unmanagedCopy.realmSet$idProdutoBloqueioVendedorFilial(realmSource.realmGet$idProdutoBloqueioVendedorFilial());

        // Deep copy of codProduto
        unmanagedCopy.realmSet$codProduto(realmSource.realmGet$codProduto());

        // Deep copy of codVendedor
        unmanagedCopy.realmSet$codVendedor(realmSource.realmGet$codVendedor());

        // Deep copy of codFilial
        unmanagedCopy.realmSet$codFilial(realmSource.realmGet$codFilial());

        return unmanagedObject;
    }

    /**
     * Overwrites all five columns of the existing row from the source, nulls included, in one
     * builder call. The row was found by this same uid, so writing uid leaves it unchanged.
     * Returns the proxy it was given, not a new one.
     */
    static ProdutoBloqueioVendedorFilial update(Realm realm, ProdutoBloqueioVendedorFilialColumnInfo columnInfo, ProdutoBloqueioVendedorFilial realmObject, ProdutoBloqueioVendedorFilial newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxyInterface) newObject;
        Table table = realm.getTable(ProdutoBloqueioVendedorFilial.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idProdutoBloqueioVendedorFilialColKey, realmObjectSource.realmGet$idProdutoBloqueioVendedorFilial());
        builder.addString(columnInfo.codProdutoColKey, realmObjectSource.realmGet$codProduto());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        builder.addString(columnInfo.codFilialColKey, realmObjectSource.realmGet$codFilial());
        // Applies the collected values to the row that already exists for this primary key instead
        // of creating one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // For an invalid object no getter is called, so toString still works on a deleted or
        // detached proxy.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For uid "A", id 3 and the rest null the result is ProdutoBloqueioVendedorFilial =
        // proxy[{uid:A},{idProdutoBloqueioVendedorFilial:3},{codProduto:null},{codVendedor:null},{codFilial:null}].
        StringBuilder stringBuilder = new StringBuilder("ProdutoBloqueioVendedorFilial = proxy[");
        stringBuilder.append("{uid:");
        // Each getter runs twice per field, once for the null test and once for the value, and
        // each call repeats the validity check and row read.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idProdutoBloqueioVendedorFilial:");
        stringBuilder.append(realmGet$idProdutoBloqueioVendedorFilial() != null ? realmGet$idProdutoBloqueioVendedorFilial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codProduto:");
        stringBuilder.append(realmGet$codProduto() != null ? realmGet$codProduto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedor:");
        stringBuilder.append(realmGet$codVendedor() != null ? realmGet$codVendedor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codFilial:");
        stringBuilder.append(realmGet$codFilial() != null ? realmGet$codFilial() : "null");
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
        // The hash uses only the Realm path, table name and object key, so it stays stable while
        // field values change, and objects that equals accepts always share it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, and key 4294967296 gives 0 xor 1, which
        // is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged model instance never equals a proxy
        // even when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy aProduto = (br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy)o;

        BaseRealm otherRealm = ((br_com_fennofen_demander_dominio_realm_model_ProdutoBloqueioVendedorFilialRealmProxy)o).proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same file are unequal even for the same row;
        // hashCode ignores the version, which is allowed because unequal objects may share a hash.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProduto.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With file, state, version and table matching, identity comes down to the row's object
        // key.
        return (proxyState.getRow$realm().getObjectKey() == aProduto.proxyState.getRow$realm().getObjectKey());
    }
}
