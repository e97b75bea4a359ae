/*
 * Maps the ClienteFilialVendedor model onto a Realm table row with five nullable columns, keyed by
 * the string primary key "uid". Accessor pairs read and write the bound row through the column
 * keys held in ClienteFilialVendedorColumnInfo, and they check realm validity before every managed
 * access. Static factories bind a new proxy to a row by filling BaseRealm.objectContext,
 * constructing the proxy, then clearing the context; that order is required because the proxy
 * picks up its row and realm from the context. The rest of the file copies objects into the realm,
 * inserts or upserts them, imports them from JSON and detaches them back to plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy extends ClienteFilialVendedor
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface {

    /**
     * Holds the native column key for each persisted field, resolved once from the schema, so that
     * accessors can address columns by key rather than by name.
     */
    static final class ClienteFilialVendedorColumnInfo extends ColumnInfo {
        /**
         * Each key is the value addColumnDetails returned for that property, and it stays valid
         * only for the schema it was read from.
         */
        long uidColKey;
        long idClienteFilialVendedorColKey;
        long codClienteColKey;
        long codFilialColKey;
        long codVendedorColKey;

        /**
         * Looks up the "ClienteFilialVendedor" object schema and records one column key per
         * property. The names passed here must match the ones in createExpectedObjectSchemaInfo,
         * or the lookup will not find the column.
         */
        ClienteFilialVendedorColumnInfo(OsSchemaInfo schemaInfo) {
            // Five is the number of columns this info tracks, the same count used for persisted
            // properties in the expected schema.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClienteFilialVendedor");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idClienteFilialVendedorColKey = addColumnDetails("idClienteFilialVendedor", "idClienteFilialVendedor", objectSchemaInfo);
            this.codClienteColKey = addColumnDetails("codCliente", "codCliente", objectSchemaInfo);
            this.codFilialColKey = addColumnDetails("codFilial", "codFilial", objectSchemaInfo);
            this.codVendedorColKey = addColumnDetails("codVendedor", "codVendedor", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state, and
         * copy(src, this) then transfers the five subclass keys.
         */
        ClienteFilialVendedorColumnInfo(ColumnInfo src, boolean mutableConstraints) {
            super(src, mutableConstraints);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutableConstraints) {
            // Returns a fresh instance that has the same keys, with the requested mutability
            // passed on to the base class.
            return new ClienteFilialVendedorColumnInfo(this, mutableConstraints);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClienteFilialVendedorColumnInfo src = (ClienteFilialVendedorColumnInfo) rawSrc;
            final ClienteFilialVendedorColumnInfo dst = (ClienteFilialVendedorColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idClienteFilialVendedorColKey = src.idClienteFilialVendedorColKey;
            dst.codClienteColKey = src.codClienteColKey;
            dst.codFilialColKey = src.codFilialColKey;
            dst.codVendedorColKey = src.codVendedorColKey;
        }
    }

    /**
     * Passed in the alias slot of the schema builder for the class and for each property. The same
     * constant fills every one of those slots.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once during static initialization and then shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled only by realm$injectObjectContext. Every accessor reads column keys from it.
     */
    private ClienteFilialVendedorColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Once set, it ties this proxy to its realm, its
     * row, the default-value flag and the excluded fields.
     */
    private ProxyState<ClienteFilialVendedor> proxyState;

    /**
     * Dereferences proxyState straight away, so proxyState must already be populated when this
     * body runs. Each factory in this file sets BaseRealm.objectContext just before `new` for that
     * reason. Marking construction as finished switches the setters from default-value handling to
     * ordinary managed writes.
     */
    br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been set by the caller, or these getters return whatever it
        // currently holds. The factories clear it right after construction so that later proxies
        // do not inherit a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ClienteFilialVendedorColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ClienteFilialVendedor>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the key was already supplied when the row was created.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        } else {
            // The validity check comes first, so a closed or invalid realm raises its own error
            // before the RealmException about changing the key.
            proxyState.getRealm$realm().checkIfValid();
            // This is the primary key of the object, and you can't change a primary key
            throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$idClienteFilialVendedor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idClienteFilialVendedorColKey)) {
            return null;
        }
        // The column stores a long. The value is narrowed to int here to match the Integer field
        // type.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idClienteFilialVendedorColKey);
    }

    public void realmSet$idClienteFilialVendedor(Integer value) {
        // During construction the value is written only when the context allows default values.
        // The Table-level calls pass true as their last argument so that the write counts as a
        // default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the row's table and object key instead of through Row setters.
                // This is the form used only on the construction path.
                row$realm.getTable().setNull(columnInfo.idClienteFilialVendedorColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.idClienteFilialVendedorColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // On the managed path, a null clears the cell and any other value is stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idClienteFilialVendedorColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idClienteFilialVendedorColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$codCliente() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codClienteColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codClienteColKey);
    }

    /**
     * Uses the same construction and managed branches as realmSet$idClienteFilialVendedor,
     * targeting the codCliente column.
     */
    public void realmSet$codCliente(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codClienteColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.codClienteColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codClienteColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.codClienteColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$codFilial() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codFilialColKey);
    }

    /**
     * Same branching as the integer setters, except that it writes with setString. A null still
     * clears the cell.
     */
    public void realmSet$codFilial(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codFilialColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.codFilialColKey, row$realm.getObjectKey(), value, true);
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

    @SuppressWarnings("cast")
    public Integer realmGet$codVendedor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.codVendedorColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.codVendedorColKey);
    }

    /**
     * Same construction and managed branches as the other integer setters, targeting codVendedor.
     */
    public void realmSet$codVendedor(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.codVendedorColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.codVendedorColKey, row$realm.getObjectKey(), value, true);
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

    /**
     * Describes the schema this proxy expects: class "ClienteFilialVendedor" with five persisted
     * and zero computed properties. ClienteFilialVendedorColumnInfo resolves its keys against
     * these names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            NO_ALIAS,
            "ClienteFilialVendedor",
            false,
            5,
            0);
        // "uid" is the string primary key. It is not required, so null is a legal key value and is
        // searched with findFirstNull elsewhere in this file.
        builder.addPersistedProperty(
            NO_ALIAS,
            "uid",
            RealmFieldType.STRING,
            Property.PRIMARY_KEY,
            !Property.INDEXED,
                !Property.REQUIRED);
        // The remaining four properties are neither primary key, indexed nor required, so each one
        // may hold null.
        builder.addPersistedProperty(
            NO_ALIAS,
            "idClienteFilialVendedor",
            RealmFieldType.INTEGER,
            !Property.PRIMARY_KEY,
                !Property.INDEXED,
            !Property.REQUIRED);
        builder.addPersistedProperty(
            NO_ALIAS,
            "codCliente",
            RealmFieldType.INTEGER,
            !Property.PRIMARY_KEY,
                !Property.INDEXED,
            !Property.REQUIRED);
        builder.addPersistedProperty(
            NO_ALIAS,
            "codFilial",
            RealmFieldType.STRING,
            !Property.PRIMARY_KEY,
                !Property.INDEXED,
            !Property.REQUIRED);
        builder.addPersistedProperty(
            NO_ALIAS,
            "codVendedor",
            RealmFieldType.INTEGER,
            !Property.PRIMARY_KEY,
                !Property.INDEXED,
            !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance created during static initialization, not a new builder result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column info whose keys come from the given schema. It must be called with a schema
     * that contains this class.
     */
    public static ClienteFilialVendedorColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClienteFilialVendedorColumnInfo(schemaInfo);
    }

    /**
     * Returns the class name under which the table and schema are registered.
     */
    public static String getSimpleClassName() {
        return "ClienteFilialVendedor";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClienteFilialVendedor";
    }

    /**
     * Imports one JSON object. With update set, the object first tries to bind to an existing row
     * that has the same "uid". Otherwise it creates a new row keyed by that uid and then sets only
     * the fields present in the JSON. For example, {"uid":"a","codCliente":5} with update=true and
     * a matching row changes codCliente to 5 and leaves the other three columns as they were.
     */
    @SuppressWarnings("cast")
    public static ClienteFilialVendedor createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        ClienteFilialVendedor obj = null;
        if (update) {
            Table table = realm.getTable(ClienteFilialVendedor.class);
            ClienteFilialVendedorColumnInfo columnInfo = (ClienteFilialVendedorColumnInfo) realm.getSchema().getColumnInfo(ClienteFilialVendedor.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null uid matches the row whose key is null, because null is a legal value for
            // this primary key.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The last two arguments turn off default values and exclude no fields, so the
                    // setters below write directly to the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClienteFilialVendedor.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy();
                } finally {
                    // Cleared in finally so that a failure during construction does not leave this
                    // row in the shared context.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched. A missing "uid" key is rejected,
        // while a null uid is allowed and creates a row keyed by null.
        if (obj == null) {
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // createObjectInternal receives the key value and true, and the result is cast to
                // this proxy type so that the field setters below can be applied.
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy) realm.createObjectInternal(ClienteFilialVendedor.class, null, true, excludeFields);
            } else {
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy) realm.createObjectInternal(ClienteFilialVendedor.class, json.getString("uid"), true, excludeFields);
            }
        }
        final br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) obj;
        // Absent keys are skipped, so the existing values stay in place on the update path. A key
        // that is present but null clears the column.
        if (json.has("idClienteFilialVendedor")) {
            if (json.isNull("idClienteFilialVendedor")) {
                objProxy.realmSet$idClienteFilialVendedor(null);
            } else {
                // getInt on the JSON object converts the value to an int. Non-numeric content
                // makes it throw JSONException.
                objProxy.realmSet$idClienteFilialVendedor((int) json.getInt("idClienteFilialVendedor"));
            }
        }
        if (json.has("codCliente")) {
            if (json.isNull("codCliente")) {
                objProxy.realmSet$codCliente(null);
            } else {
                objProxy.realmSet$codCliente((int) json.getInt("codCliente"));
            }
        }
        if (json.has("codFilial")) {
            if (json.isNull("codFilial")) {
                objProxy.realmSet$codFilial(null);
            } else {
                objProxy.realmSet$codFilial((java.lang.String) json.getString("codFilial"));
            }
        }
        if (json.has("codVendedor")) {
            if (json.isNull("codVendedor")) {
                objProxy.realmSet$codVendedor(null);
            } else {
                objProxy.realmSet$codVendedor((int) json.getInt("codVendedor"));
            }
        }
        // Returns the managed proxy, either the one bound to an existing row or a newly created
        // one.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged instance and then hands it to
     * copyToRealmOrUpdate. As a result, a row with the same uid is overwritten rather than
     * rejected.
     */
    @SuppressWarnings("cast")
    public static ClienteFilialVendedor createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain model is populated first. Nothing reaches the realm until the final copy.
        ClienteFilialVendedor obj = new ClienteFilialVendedor();
        final br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) obj;
        // Records whether "uid" appeared at all. A null value still counts, because null is a
        // legal key.
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // peek lets a JSON null be told apart before reading. nextString or nextInt would
                // throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((java.lang.String) reader.nextString());
                } else {
                    // Consumes the null token so that the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("idClienteFilialVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idClienteFilialVendedor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idClienteFilialVendedor(null);
                }
            } else if (name.equals("codCliente")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codCliente((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codCliente(null);
                }
            } else if (name.equals("codFilial")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codFilial((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codFilial(null);
                }
            } else if (name.equals("codVendedor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codVendedor((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codVendedor(null);
                }
            } else {
                // Unknown property names are skipped, so extra keys in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because the key may appear at any position.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Copies the unmanaged object into the realm, updating the row if one with the same uid
        // already exists.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a fresh proxy. The context is set before `new` and cleared after
     * it, because the constructor reads the row and realm from it.
     */
    static br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false turns off default values, so later setter calls write straight through to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ClienteFilialVendedor.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static ClienteFilialVendedor copyOrUpdate(Realm realm, ClienteFilialVendedorColumnInfo columnInfo, ClienteFilialVendedor object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, non-frozen proxy that is already managed by this realm's file is returned
        // unchanged. A proxy from a different thread is rejected.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects are bound to the thread of their realm, so copying across
                // threads is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced in this operation, so
        // repeated references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClienteFilialVendedor) cachedRealmObject;
        }

        ClienteFilialVendedor realmObject = null;
        boolean canUpdate = update;
        // On update, finds the row whose uid equals the source's uid, with null matched by
        // findFirstNull. If no row is found, the operation falls back to a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(ClienteFilialVendedor.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy();
                    // Cached before update runs, so any repeat of the same source during this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // An existing row is overwritten from the source. Otherwise a new row is created with
        // every field copied.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row that holds all five source values and returns a proxy bound to it. A
     * source already present in the cache returns the earlier proxy instead.
     */
    public static ClienteFilialVendedor copy(Realm realm, ClienteFilialVendedorColumnInfo columnInfo, ClienteFilialVendedor newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ClienteFilialVendedor) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) newObject;

        Table table = realm.getTable(ClienteFilialVendedor.class);
        // The import flags passed in govern how the builder writes the values it collects.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // Collects the values first; nothing is written until createNewObject is called.
        builder.addInteger(columnInfo.idClienteFilialVendedorColKey, realmObjectSource.realmGet$idClienteFilialVendedor());
        builder.addInteger(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.codFilialColKey, realmObjectSource.realmGet$codFilial());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds a proxy to the new row through the object context, as newProxyInstance requires.
        io.realm.br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Records the copy so that later references to the same source reuse this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object and returns its object key. No proxy is created; values go straight into
     * the table through its native pointer. An object already managed by this realm returns its
     * own key.
     */
    public static long insert(Realm realm, ClienteFilialVendedor object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ClienteFilialVendedor.class);
        long tableNativePtr = table.getNativePtr();
        ClienteFilialVendedorColumnInfo columnInfo = (ClienteFilialVendedorColumnInfo) realm.getSchema().getColumnInfo(ClienteFilialVendedor.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        // The primary key decides whether a row already exists. A null key is searched with
        // nativeFindFirstNull.
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created with the key. An existing row with the same key makes insert throw,
        // which is what separates insert from insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, so the caller can map this object to its row.
        cache.put(object, rowIndex);
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object;
        Integer realmGet$idClienteFilialVendedor = objProxy.realmGet$idClienteFilialVendedor();
        // Null fields are skipped. The row was just created, so nothing older has to be cleared.
        if (realmGet$idClienteFilialVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFilialVendedorColKey, rowIndex, realmGet$idClienteFilialVendedor, false);
        }
        Integer realmGet$codCliente = objProxy.realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
        }
        String realmGet$codFilial = objProxy.realmGet$codFilial();
        if (realmGet$codFilial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
        }
        Integer realmGet$codVendedor = objProxy.realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        }
        // The returned value is the object key of the row that was created.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator under the same duplicate-key rule as the single-object
     * insert. Table, column info and key column are resolved once, before the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClienteFilialVendedor.class);
        long tableNativePtr = table.getNativePtr();
        ClienteFilialVendedorColumnInfo columnInfo = (ClienteFilialVendedorColumnInfo) realm.getSchema().getColumnInfo(ClienteFilialVendedor.class);
        long pkColumnKey = columnInfo.uidColKey;
        ClienteFilialVendedor object = null;
        while (objects.hasNext()) {
            object = (ClienteFilialVendedor) objects.next();
            // Objects already in the cache were handled earlier in this operation, and are skipped
            // so that no duplicate row is attempted.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed by this realm is recorded with its existing
                        // key and is not written again.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate uid throws, which ends the loop. Rows inserted before that point
                    // are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object;
                Integer realmGet$idClienteFilialVendedor = objProxy.realmGet$idClienteFilialVendedor();
                if (realmGet$idClienteFilialVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFilialVendedorColKey, rowIndex, realmGet$idClienteFilialVendedor, false);
                }
                Integer realmGet$codCliente = objProxy.realmGet$codCliente();
                if (realmGet$codCliente != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
                }
                String realmGet$codFilial = objProxy.realmGet$codFilial();
                if (realmGet$codFilial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
                }
                Integer realmGet$codVendedor = objProxy.realmGet$codVendedor();
                if (realmGet$codVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
                }
            }
        }
    }

    /**
     * Inserts or overwrites the row that has this object's uid and returns its object key. Unlike
     * insert, a matching row is reused rather than rejected.
     */
    public static long insertOrUpdate(Realm realm, ClienteFilialVendedor object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ClienteFilialVendedor.class);
        long tableNativePtr = table.getNativePtr();
        ClienteFilialVendedorColumnInfo columnInfo = (ClienteFilialVendedorColumnInfo) realm.getSchema().getColumnInfo(ClienteFilialVendedor.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A row is created only when none matches. Otherwise the fields below overwrite the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object;
        Integer realmGet$idClienteFilialVendedor = objProxy.realmGet$idClienteFilialVendedor();
        if (realmGet$idClienteFilialVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFilialVendedorColKey, rowIndex, realmGet$idClienteFilialVendedor, false);
        } else {
            // Nulls are written explicitly because the row may already exist with older values.
            // Skipping them, as insert does, would leave stale data behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.idClienteFilialVendedorColKey, rowIndex, false);
        }
        Integer realmGet$codCliente = objProxy.realmGet$codCliente();
        if (realmGet$codCliente != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowIndex, false);
        }
        String realmGet$codFilial = objProxy.realmGet$codFilial();
        if (realmGet$codFilial != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codFilialColKey, rowIndex, false);
        }
        Integer realmGet$codVendedor = objProxy.realmGet$codVendedor();
        if (realmGet$codVendedor != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object in the iterator, using the same skip rule for cached
     * objects and for objects already managed here, and the same explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClienteFilialVendedor.class);
        long tableNativePtr = table.getNativePtr();
        ClienteFilialVendedorColumnInfo columnInfo = (ClienteFilialVendedorColumnInfo) realm.getSchema().getColumnInfo(ClienteFilialVendedor.class);
        long pkColumnKey = columnInfo.uidColKey;
        ClienteFilialVendedor object = null;
        while (objects.hasNext()) {
            object = (ClienteFilialVendedor) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) object;
                Integer realmGet$idClienteFilialVendedor = objProxy.realmGet$idClienteFilialVendedor();
                if (realmGet$idClienteFilialVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idClienteFilialVendedorColKey, rowIndex, realmGet$idClienteFilialVendedor, false);
                } else {
                    // Clears the cell so that an overwritten row does not keep its earlier value.
                    Table.nativeSetNull(tableNativePtr, columnInfo.idClienteFilialVendedorColKey, rowIndex, false);
                }
                Integer realmGet$codCliente = objProxy.realmGet$codCliente();
                if (realmGet$codCliente != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codClienteColKey, rowIndex, realmGet$codCliente, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codClienteColKey, rowIndex, false);
                }
                String realmGet$codFilial = objProxy.realmGet$codFilial();
                if (realmGet$codFilial != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codFilialColKey, rowIndex, realmGet$codFilial, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codFilialColKey, rowIndex, false);
                }
                Integer realmGet$codVendedor = objProxy.realmGet$codVendedor();
                if (realmGet$codVendedor != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, realmGet$codVendedor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codVendedorColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces a plain, unmanaged copy of a managed object. The cache keeps one copy per source
     * and records the smallest depth at which each source was reached.
     */
    public static ClienteFilialVendedor createDetachedCopy(ClienteFilialVendedor realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth, or a null source, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClienteFilialVendedor unmanagedObject;
        // First encounter: a new plain instance is cached at the current depth before its fields
        // are filled in.
        if (cachedObject == null) {
            unmanagedObject = new ClienteFilialVendedor();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the cached copy is returned
                // unchanged.
                return (ClienteFilialVendedor)cachedObject.object;
            }
            // Seen before only at a deeper level. The cached instance is reused, its minDepth is
            // lowered and its fields are filled again.
            unmanagedObject = (ClienteFilialVendedor) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The copy is a plain object, so its setters just store values. The uid setter restriction
        // applies only to managed proxies.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idClienteFilialVendedor(realmSource.realmGet$idClienteFilialVendedor());
        unmanagedCopy.realmSet$codCliente(realmSource.realmGet$codCliente());
        unmanagedCopy.realmSet$codFilial(realmSource.realmGet$codFilial());
        unmanagedCopy.realmSet$codVendedor(realmSource.realmGet$codVendedor());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row with all five values from newObject, and returns the
     * already managed proxy rather than a new one.
     */
    static ClienteFilialVendedor update(Realm realm, ClienteFilialVendedorColumnInfo columnInfo, ClienteFilialVendedor realmObject, ClienteFilialVendedor newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxyInterface) newObject;
        Table table = realm.getTable(ClienteFilialVendedor.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The uid is included even though it equals the row's key; the builder needs it for the
        // update.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idClienteFilialVendedorColKey, realmObjectSource.realmGet$idClienteFilialVendedor());
        builder.addInteger(columnInfo.codClienteColKey, realmObjectSource.realmGet$codCliente());
        builder.addString(columnInfo.codFilialColKey, realmObjectSource.realmGet$codFilial());
        builder.addInteger(columnInfo.codVendedorColKey, realmObjectSource.realmGet$codVendedor());
        // Writes the collected values into the row that already has this primary key.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity check comes first, because reading fields from an invalid object would
        // fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Prints each field as {name:value} and shows null as the literal text "null", for example
        // ClienteFilialVendedor = proxy[{uid:a},{idClienteFilialVendedor:null},...].
        StringBuilder stringBuilder = new StringBuilder("ClienteFilialVendedor = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idClienteFilialVendedor:");
        stringBuilder.append(realmGet$idClienteFilialVendedor() != null ? realmGet$idClienteFilialVendedor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codCliente:");
        stringBuilder.append(realmGet$codCliente() != null ? realmGet$codCliente() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codFilial:");
        stringBuilder.append(realmGet$codFilial() != null ? realmGet$codFilial() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codVendedor:");
        stringBuilder.append(realmGet$codVendedor() != null ? realmGet$codVendedor() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the 17/31 combining scheme. Null strings contribute 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its halves. For example, a key of
        // 0x100000002 becomes 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain ClienteFilialVendedor with the same values is
        // never equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy aClienteFilialVendedor = (br_com_fennofen_demander_dominio_realm_model_ClienteFilialVendedorRealmProxy)o;

        BaseRealm otherRealm = aClienteFilialVendedor.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Compares paths in a way that tolerates nulls: two null paths count as a match.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live proxy for the same row count as different.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions are not equal, even when they point to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClienteFilialVendedor.proxyState.getRow$realm().getTable().getName();
        // The table name is compared in the same null-tolerant way as the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test. When it matches, both proxies are bound to the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aClienteFilialVendedor.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
