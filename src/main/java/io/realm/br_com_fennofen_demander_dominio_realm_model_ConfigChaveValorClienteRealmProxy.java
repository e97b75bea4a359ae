/*
 * Backs a ConfigChaveValorCliente object with one row of a Realm table that has four columns: a
 * nullable string primary key uid, a required int and two nullable strings. Instance accessors
 * read and write that row through proxyState and columnInfo, which realm$injectObjectContext fills
 * from the thread-local BaseRealm.objectContext; callers set that context just before constructing
 * a proxy and clear it afterwards. The static helpers move data in and out: copyOrUpdate chooses
 * between copy and update, insert and insertOrUpdate write through native table calls, the JSON
 * methods import, and createDetachedCopy builds an unmanaged copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente;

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

@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy extends ConfigChaveValorCliente
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted fields, so accessors can address columns by key
     * instead of looking them up by name on every read or write.
     */
    static final class ConfigChaveValorClienteColumnInfo extends ColumnInfo {
        long uidColKey;
        long idConfigChaveValorClienteFennofenColKey;
        long chaveConfigChaveClienteFennofenColKey;
        long valorConfiguradoConfigClienteFennofenColKey;

        /**
         * Resolves each column key by name from the live schema, so the keys match the table
         * actually opened rather than any fixed numbering.
         */
        ConfigChaveValorClienteColumnInfo(OsSchemaInfo schemaInfo) {
            // Four is the number of columns this info tracks, one for each key field below; it has
            // to change if a persisted field is added or removed.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConfigChaveValorCliente");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idConfigChaveValorClienteFennofenColKey = addColumnDetails("idConfigChaveValorClienteFennofen", "idConfigChaveValorClienteFennofen", objectSchemaInfo);
            this.chaveConfigChaveClienteFennofenColKey = addColumnDetails("chaveConfigChaveClienteFennofen", "chaveConfigChaveClienteFennofen", objectSchemaInfo);
            this.valorConfiguradoConfigClienteFennofenColKey = addColumnDetails("valorConfiguradoConfigClienteFennofen", "valorConfiguradoConfigClienteFennofen", objectSchemaInfo);
        }

        /**
         * Builds a snapshot of another column info with the given mutability, then copies the four
         * keys across so both instances address the same columns.
         */
        ConfigChaveValorClienteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ConfigChaveValorClienteColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be ConfigChaveValorClienteColumnInfo, because the casts below
         * throw ClassCastException otherwise; every key field must be copied here or the copy
         * would address the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConfigChaveValorClienteColumnInfo src = (ConfigChaveValorClienteColumnInfo) rawSrc;
            final ConfigChaveValorClienteColumnInfo dst = (ConfigChaveValorClienteColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idConfigChaveValorClienteFennofenColKey = src.idConfigChaveValorClienteFennofenColKey;
            dst.chaveConfigChaveClienteFennofenColKey = src.chaveConfigChaveClienteFennofenColKey;
            dst.valorConfiguradoConfigClienteFennofenColKey = src.valorConfiguradoConfigClienteFennofenColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and then shared, so every caller of
     * getExpectedObjectSchemaInfo gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to; null until realm$injectObjectContext runs.
     */
    @SuppressWarnings("unused")
    private ConfigChaveValorClienteColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and row; every accessor dereferences it, so it must be set
     * before any getter or setter is called.
     */
    @SuppressWarnings("unused")
    private ProxyState<ConfigChaveValorCliente> proxyState;

    /**
     * proxyState must already be set when this body runs, which means realm$injectObjectContext
     * has to have read a populated BaseRealm.objectContext; marking construction finished switches
     * the setters from the construction path to the normal checked path.
     */
    br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from the
     * thread-local context into this proxy, which is why callers set that context immediately
     * before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a second call cannot rebind it to a
        // different row.
        if (proxyState != null) {
            return;
        }

        // The context is per thread, so it only holds what the current thread set just before
        // creating this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ConfigChaveValorClienteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ConfigChaveValorCliente>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        // Each getter validates the Realm first, so reading from an unusable Realm fails instead
        // of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * The primary key is write-once: during construction the call is silently dropped, so a field
     * initialiser in the model class cannot overwrite the uid the row was created with.
     */
    @Override
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // After construction the Realm is validated first, and then any attempt to change uid
        // throws RealmException whatever the value.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$idConfigChaveValorClienteFennofen() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; because values written through this class come from int, the
        // narrowing cast returns them unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idConfigChaveValorClienteFennofenColKey);
    }

    /**
     * Setters take one of two paths: while the proxy is still being built they write straight
     * through the table, and afterwards they validate the Realm and write through the row.
     */
    @Override
    public void realmSet$idConfigChaveValorClienteFennofen(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the context forbids default values, assignments made during construction are
            // ignored so they do not overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the value is written through the row's table by object key, with
            // the trailing flag set to true, unlike the normal path below.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idConfigChaveValorClienteFennofenColKey, row.getObjectKey(), value, true);
            return;
        }

        // The normal path validates the Realm before each write, the same check the getters make.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idConfigChaveValorClienteFennofenColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$chaveConfigChaveClienteFennofen() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.chaveConfigChaveClienteFennofenColKey);
    }

    /**
     * Same two-path logic as the int setter, with an extra null branch because this column is
     * nullable.
     */
    @Override
    public void realmSet$chaveConfigChaveClienteFennofen(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null needs its own call because setString takes a value, while setNull clears the
            // column for this object key.
            if (value == null) {
                row.getTable().setNull(columnInfo.chaveConfigChaveClienteFennofenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.chaveConfigChaveClienteFennofenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction a null value clears the column, and any other value replaces it.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.chaveConfigChaveClienteFennofenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.chaveConfigChaveClienteFennofenColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$valorConfiguradoConfigClienteFennofen() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.valorConfiguradoConfigClienteFennofenColKey);
    }

    /**
     * Identical in shape to the chaveConfigChaveClienteFennofen setter, but targets the
     * valorConfiguradoConfigClienteFennofen column.
     */
    @Override
    public void realmSet$valorConfiguradoConfigClienteFennofen(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valorConfiguradoConfigClienteFennofenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valorConfiguradoConfigClienteFennofenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valorConfiguradoConfigClienteFennofenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valorConfiguradoConfigClienteFennofenColKey, value);
    }

    /**
     * Describes the table this proxy expects: uid is the primary key but not required, so it may
     * be null, and only the int field is required, which is why the JSON importers reject null for
     * it alone.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares four persisted properties and zero computed ones, which must stay in step with
        // the addPersistedProperty calls below and with the count passed to the column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ConfigChaveValorCliente", false, 4, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // Required is true here, so this int column cannot hold null; both JSON importers throw
        // IllegalArgumentException when they meet a null for it.
        builder.addPersistedProperty("", "idConfigChaveValorClienteFennofen", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "chaveConfigChaveClienteFennofen", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "valorConfiguradoConfigClienteFennofen", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built during class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema each time it is called.
     */
    public static ConfigChaveValorClienteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConfigChaveValorClienteColumnInfo(schemaInfo);
    }

    /**
     * Returns the table's class name, the same string used for the schema lookups in this class.
     */
    public static String getSimpleClassName() {
        return "ConfigChaveValorCliente";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ConfigChaveValorCliente";
    }

    /**
     * Imports one JSON object; with update true an existing row that has the same uid is reused,
     * otherwise a new row is created with that uid, and then only the keys present in the JSON are
     * written.
     */
    @SuppressWarnings("cast")
    public static ConfigChaveValorCliente createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new object is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy obj = null;
        // Update mode first looks for an existing row by primary key; if none matches, obj stays
        // null and the create branch below runs.
        if (update) {
            Table table = realm.getTable(ConfigChaveValorCliente.class);
            ConfigChaveValorClienteColumnInfo columnInfo = (ConfigChaveValorClienteColumnInfo) realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class);
            long pkColumnKey = columnInfo.uidColKey;
            long colKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when uid is absent, so in update mode a missing uid
            // searches for the row whose uid is null; if none is found, the create branch then
            // rejects the missing key.
            if (json.isNull("uid")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // colKey here holds the matched row's object key; a match wraps that row in a proxy
            // without default values, so construction does not disturb stored data.
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The finally block clears the thread-local context even if construction throws,
                // so a stale row cannot leak into the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class), false, Collections.<String> emptyList());
                    obj = new br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Creation needs uid to be present: a JSON null creates a row with a null key, and an
        // absent key throws.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy) realm.createObjectInternal(ConfigChaveValorCliente.class, null, true, excludeFields);
                } else {
                    obj = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy) realm.createObjectInternal(ConfigChaveValorCliente.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // Each remaining field is written only if its key exists, so omitted keys keep the stored
        // values of an updated row, for example {"uid":"a"} leaves all three other columns of row
        // "a" as they were.
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) obj;
        // An explicit null is rejected because the int column is required; an absent key is simply
        // skipped.
        if (json.has("idConfigChaveValorClienteFennofen")) {
            if (json.isNull("idConfigChaveValorClienteFennofen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idConfigChaveValorClienteFennofen' to null.");
            } else {
                objProxy.realmSet$idConfigChaveValorClienteFennofen((int) json.getInt("idConfigChaveValorClienteFennofen"));
            }
        }
        // For the nullable string columns an explicit JSON null clears the column, while an absent
        // key leaves it untouched.
        if (json.has("chaveConfigChaveClienteFennofen")) {
            if (json.isNull("chaveConfigChaveClienteFennofen")) {
                objProxy.realmSet$chaveConfigChaveClienteFennofen(null);
            } else {
                objProxy.realmSet$chaveConfigChaveClienteFennofen((String) json.getString("chaveConfigChaveClienteFennofen"));
            }
        }
        if (json.has("valorConfiguradoConfigClienteFennofen")) {
            if (json.isNull("valorConfiguradoConfigClienteFennofen")) {
                objProxy.realmSet$valorConfiguradoConfigClienteFennofen(null);
            } else {
                objProxy.realmSet$valorConfiguradoConfigClienteFennofen((String) json.getString("valorConfiguradoConfigClienteFennofen"));
            }
        }
        return obj;
    }

    /**
     * Reads a whole JSON object into an unmanaged instance first and only then upserts it, so the
     * Realm is not touched until the object has been parsed completely.
     */
    @SuppressWarnings("cast")
    public static ConfigChaveValorCliente createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The instance is unmanaged, so the setters below act on plain Java fields and the uid
        // write-once rule of the proxy does not apply.
        ConfigChaveValorCliente obj = new ConfigChaveValorCliente();
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) obj;
        boolean hasUid = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Seeing uid, even with a null value, counts as present; an explicit null gives a null
            // primary key.
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                hasUid = true;
            } else if (name.equals("idConfigChaveValorClienteFennofen")) {
                // The null is consumed before throwing so that the reader has advanced past the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idConfigChaveValorClienteFennofen' to null.");
                } else {
                    objProxy.realmSet$idConfigChaveValorClienteFennofen((int) reader.nextInt());
                }
            } else if (name.equals("chaveConfigChaveClienteFennofen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chaveConfigChaveClienteFennofen((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chaveConfigChaveClienteFennofen(null);
                }
            } else if (name.equals("valorConfiguradoConfigClienteFennofen")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$valorConfiguradoConfigClienteFennofen((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$valorConfiguradoConfigClienteFennofen(null);
                }
            } else {
                // Unknown keys have their values skipped, so extra JSON properties are ignored
                // instead of failing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after the whole object is read, so a missing uid fails only once the
        // reader has reached the end of the object.
        if (!hasUid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Always upserts: a row with the same uid is overwritten with every field of the parsed
        // object, including fields the JSON left at their Java defaults.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context just long enough
     * for the constructor to read it.
     */
    static br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class), false, Collections.<String> emptyList());
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is already managed by this Realm's path on the same
     * thread; otherwise it either updates the row matching its uid or creates a new row, using
     * cache so each source object is copied only once.
     */
    public static ConfigChaveValorCliente copyOrUpdate(Realm realm, ConfigChaveValorClienteColumnInfo columnInfo, ConfigChaveValorCliente object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A live managed object from another thread is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the same Realm file, so the object is already stored there and
                // needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation returns its earlier result, so it is not
        // inserted twice.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ConfigChaveValorCliente) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy realmObject = null;
        // An update with no row matching the uid falls back to a plain copy by setting update to
        // false.
        if (update) {
            Table table = realm.getTable(ConfigChaveValorCliente.class);
            long pkColumnKey = columnInfo.uidColKey;
            long colKey = Table.NO_MATCH;
            String value = ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$uid();
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            // colKey holds the object key of the matching row, or NO_MATCH when no row has this
            // uid.
            if (colKey == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // The proxy for the existing row is cached before update runs, so the cache
                    // points to the existing row from this point on.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row; copy creates a new row, which fails if the primary
        // key is already taken.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all four fields of the source and returns a proxy bound to it.
     */
    public static ConfigChaveValorCliente copy(Realm realm, ConfigChaveValorClienteColumnInfo columnInfo, ConfigChaveValorCliente newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ConfigChaveValorCliente) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface unmanagedSource = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) newObject;

        Table table = realm.getTable(ConfigChaveValorCliente.class);
        // The builder gathers every column value first and then writes them in one step, so the
        // new row is created with its uid and data together.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, unmanagedSource.realmGet$uid());
        builder.addInteger(columnInfo.idConfigChaveValorClienteFennofenColKey, unmanagedSource.realmGet$idConfigChaveValorClienteFennofen());
        builder.addString(columnInfo.chaveConfigChaveClienteFennofenColKey, unmanagedSource.realmGet$chaveConfigChaveClienteFennofen());
        builder.addString(columnInfo.valorConfiguradoConfigClienteFennofenColKey, unmanagedSource.realmGet$valorConfiguradoConfigClienteFennofen());
        // The row comes into being here; its primary key is the uid added to the builder above.
        UncheckedRow row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching maps the source to its managed copy so that later lookups for the same source
        // reuse it.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object through native table calls and returns its object key; it never updates,
     * so an existing row with the same uid is treated as a duplicate.
     */
    public static long insert(Realm realm, ConfigChaveValorCliente object, Map<RealmModel,Long> cache) {
        // An object already managed by this Realm path is not inserted again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        long rowIndex = Table.NO_MATCH;
        Table table = realm.getTable(ConfigChaveValorCliente.class);
        long tableNativePtr = table.getNativePtr();
        ConfigChaveValorClienteColumnInfo columnInfo = (ConfigChaveValorClienteColumnInfo) realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$uid();
        // Lookup mirrors the nullable primary key: a null uid searches for the row whose key is
        // null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a free uid gets a new row; a taken one is handed to
        // throwDuplicatePrimaryKeyException instead of being reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded with its row key before the other columns are written.
        cache.put(object, rowIndex);
        // The row's object key, held in rowIndex, addresses every column write below.
        long tempIdConfigChaveValorClienteFennofenColKey = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.idConfigChaveValorClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$idConfigChaveValorClienteFennofen(), false);
        String realmGet$chaveConfigChaveClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$chaveConfigChaveClienteFennofen();
        // Nulls are not written because the row is brand new, so the column is left as it was
        // created.
        if (realmGet$chaveConfigChaveClienteFennofen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chaveConfigChaveClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$chaveConfigChaveClienteFennofen, false);
        }
        String realmGet$valorConfiguradoConfigClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$valorConfiguradoConfigClienteFennofen();
        if (realmGet$valorConfiguradoConfigClienteFennofen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoConfigClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$valorConfiguradoConfigClienteFennofen, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table, native pointer and column keys once and reuses
     * them for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConfigChaveValorCliente.class);
        long tableNativePtr = table.getNativePtr();
        ConfigChaveValorClienteColumnInfo columnInfo = (ConfigChaveValorClienteColumnInfo) realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class);
        long pkColumnKey = columnInfo.uidColKey;
        ConfigChaveValorCliente object = null;
        while (objects.hasNext()) {
            object = (ConfigChaveValorCliente) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this Realm path are recorded with their existing key and no row
            // is written for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // As in the single insert, a uid that already exists is reported as a duplicate
            // instead of being overwritten.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            long tempIdConfigChaveValorClienteFennofenColKey = rowIndex;
            Table.nativeSetLong(tableNativePtr, columnInfo.idConfigChaveValorClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$idConfigChaveValorClienteFennofen(), false);
            String realmGet$chaveConfigChaveClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$chaveConfigChaveClienteFennofen();
            if (realmGet$chaveConfigChaveClienteFennofen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chaveConfigChaveClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$chaveConfigChaveClienteFennofen, false);
            }
            String realmGet$valorConfiguradoConfigClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$valorConfiguradoConfigClienteFennofen();
            if (realmGet$valorConfiguradoConfigClienteFennofen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoConfigClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$valorConfiguradoConfigClienteFennofen, false);
            }
        }
    }

    /**
     * Upserts one object: the row with the same uid is reused if present, otherwise created, and
     * then every non-key column is overwritten from the object.
     */
    public static long insertOrUpdate(Realm realm, ConfigChaveValorCliente object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ConfigChaveValorCliente.class);
        long tableNativePtr = table.getNativePtr();
        ConfigChaveValorClienteColumnInfo columnInfo = (ConfigChaveValorClienteColumnInfo) realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, an existing row is accepted and its values are replaced below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        long tempIdConfigChaveValorClienteFennofenColKey = rowIndex;
        Table.nativeSetLong(tableNativePtr, columnInfo.idConfigChaveValorClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$idConfigChaveValorClienteFennofen(), false);
        String realmGet$chaveConfigChaveClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$chaveConfigChaveClienteFennofen();
        if (realmGet$chaveConfigChaveClienteFennofen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chaveConfigChaveClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$chaveConfigChaveClienteFennofen, false);
        } else {
            // The null must be written explicitly here, because the row may already exist and
            // would otherwise keep its old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.chaveConfigChaveClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, false);
        }
        String realmGet$valorConfiguradoConfigClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$valorConfiguradoConfigClienteFennofen();
        if (realmGet$valorConfiguradoConfigClienteFennofen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoConfigClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$valorConfiguradoConfigClienteFennofen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valorConfiguradoConfigClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert that shares table and column lookups across the iterator and follows the same
     * per-object rules as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ConfigChaveValorCliente.class);
        long tableNativePtr = table.getNativePtr();
        ConfigChaveValorClienteColumnInfo columnInfo = (ConfigChaveValorClienteColumnInfo) realm.getSchema().getColumnInfo(ConfigChaveValorCliente.class);
        long pkColumnKey = columnInfo.uidColKey;
        ConfigChaveValorCliente object = null;
        while (objects.hasNext()) {
            object = (ConfigChaveValorCliente) objects.next();
            // A repeated instance is written once, since the first pass already put it in the
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            long tempIdConfigChaveValorClienteFennofenColKey = rowIndex;
            Table.nativeSetLong(tableNativePtr, columnInfo.idConfigChaveValorClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, ((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$idConfigChaveValorClienteFennofen(), false);
            String realmGet$chaveConfigChaveClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$chaveConfigChaveClienteFennofen();
            if (realmGet$chaveConfigChaveClienteFennofen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.chaveConfigChaveClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$chaveConfigChaveClienteFennofen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.chaveConfigChaveClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, false);
            }
            String realmGet$valorConfiguradoConfigClienteFennofen =((br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) object).realmGet$valorConfiguradoConfigClienteFennofen();
            if (realmGet$valorConfiguradoConfigClienteFennofen != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.valorConfiguradoConfigClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, realmGet$valorConfiguradoConfigClienteFennofen, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.valorConfiguradoConfigClienteFennofenColKey, tempIdConfigChaveValorClienteFennofenColKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null for a null input or when
     * currentDepth exceeds maxDepth; cache keeps one copy per source together with the shallowest
     * depth it was filled at.
     */
    public static ConfigChaveValorCliente createDetachedCopy(ConfigChaveValorCliente realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0 a call at depth 0 copies, and any call with depth 1 or greater returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ConfigChaveValorCliente unmanagedObject;
        // First sighting: a new unmanaged instance is cached with the current depth as its
        // minimum.
        if (cachedObject == null) {
            unmanagedObject = new ConfigChaveValorCliente();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ConfigChaveValorCliente) cachedObject.object;
            }
            // Seen before only at a greater depth, for example depth 2 earlier and depth 1 now:
            // the same instance is refilled and its minimum depth lowered to 1.
            unmanagedObject = (ConfigChaveValorCliente) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All four fields are read from the managed row and written into the plain instance, so
        // the copy stays readable after the Realm is closed.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idConfigChaveValorClienteFennofen(realmSource.realmGet$idConfigChaveValorClienteFennofen());
        unmanagedCopy.realmSet$chaveConfigChaveClienteFennofen(realmSource.realmGet$chaveConfigChaveClienteFennofen());
        unmanagedCopy.realmSet$valorConfiguradoConfigClienteFennofen(realmSource.realmGet$valorConfiguradoConfigClienteFennofen());
        return unmanagedObject;
    }

    /**
     * Overwrites every column of an existing row with the values of newObject and returns the
     * proxy for that row.
     */
    static ConfigChaveValorCliente update(Realm realm, ConfigChaveValorClienteColumnInfo columnInfo, ConfigChaveValorCliente realmObject, ConfigChaveValorCliente newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxyInterface) newObject;
        Table table = realm.getTable(ConfigChaveValorCliente.class);
        // The flags passed in go to the builder, which applies them when it writes the existing
        // row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idConfigChaveValorClienteFennofenColKey, realmObjectSource.realmGet$idConfigChaveValorClienteFennofen());
        builder.addString(columnInfo.chaveConfigChaveClienteFennofenColKey, realmObjectSource.realmGet$chaveConfigChaveClienteFennofen());
        builder.addString(columnInfo.valorConfiguradoConfigClienteFennofenColKey, realmObjectSource.realmGet$valorConfiguradoConfigClienteFennofen());
        // Writes the collected values into the existing row matched by primary key instead of
        // creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces one line listing all four fields, for example ConfigChaveValorCliente =
     * proxy[{uid:a},{idConfigChaveValorClienteFennofen:3},{chaveConfigChaveClienteFennofen:null},{valorConfiguradoConfigClienteFennofen:x}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy is reported without reading any field, because the getters would fail
        // their Realm validation check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ConfigChaveValorCliente = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idConfigChaveValorClienteFennofen:");
        stringBuilder.append(realmGet$idConfigChaveValorClienteFennofen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chaveConfigChaveClienteFennofen:");
        stringBuilder.append(realmGet$chaveConfigChaveClienteFennofen() != null ? realmGet$chaveConfigChaveClienteFennofen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{valorConfiguradoConfigClienteFennofen:");
        stringBuilder.append(realmGet$valorConfiguradoConfigClienteFennofen() != null ? realmGet$valorConfiguradoConfigClienteFennofen() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the object key, the same identity that equals
     * compares apart from frozen state and version.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual seed-and-31 combination, so a null path or table name simply contributes
        // zero.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297 gives 1 XOR
        // 4294967297, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key in the same table of the same
     * Realm file, with matching frozen state and version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means an unmanaged ConfigChaveValorCliente never equals a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy aConfigChaveValorCliente = (br_com_fennofen_demander_dominio_realm_model_ConfigChaveValorClienteRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aConfigChaveValorCliente.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are kept unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different Realm versions are unequal even when they point at the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aConfigChaveValorCliente.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once Realm and table identity are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aConfigChaveValorCliente.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
