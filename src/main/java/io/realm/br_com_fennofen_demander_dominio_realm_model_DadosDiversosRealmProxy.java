/*
 * Binds the DadosDiversos model to a Realm table with five columns, keyed by the string primary
 * key "uid". The proxy subclass keeps no field values of its own: every getter and setter goes
 * through a ProxyState to one database row, using column keys held in a DadosDiversosColumnInfo.
 * Static helpers cover the other routes into the table. These include the expected schema, JSON
 * import from an object or a stream, copying an outside object in (copyOrUpdate choosing between
 * update and copy), and bulk insert or insertOrUpdate through native table calls.
 * createDetachedCopy goes the other way and builds an unmanaged copy. A proxy is only ever built
 * while the thread-local BaseRealm.objectContext holds a realm, row and column info, because
 * realm$injectObjectContext reads that context. Each creation site here sets the context before
 * the constructor and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.DadosDiversos;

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
 * A managed DadosDiversos: the inherited fields are not used for storage. Each accessor reads or
 * writes the row held in proxyState, after checking that the owning realm is still valid.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy extends br.com.fennofen.demander.dominio.realm.model.DadosDiversos
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface {

    /**
     * Passed as the first name argument to every builder call in createExpectedObjectSchemaInfo,
     * next to the real property name.
     */
    private static final String NO_ALIAS = "";

    /**
     * Holds the column keys of the five persisted properties, resolved against a live schema. The
     * accessors and all the static writers address cells by these keys, never by name.
     */
    static final class DadosDiversosColumnInfo extends ColumnInfo {
        long uidColKey;
        long idDadosDiversosColKey;
        long codigoColKey;
        long classificadorColKey;
        long descricaoColKey;

        DadosDiversosColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up is five, one for each addColumnDetails call below; adding a
            // property means raising it too.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DadosDiversos");
            // Each call looks up the property in the "DadosDiversos" object schema and returns its
            // column key. The Java field name and the column name are the same for all five
            // properties.
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idDadosDiversosColKey = addColumnDetails("idDadosDiversos", "idDadosDiversos", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.classificadorColKey = addColumnDetails("classificador", "classificador", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class records the mutable flag, then
         * copy(src, this) carries the five keys over.
         */
        DadosDiversosColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a fresh instance, so the caller gets its own set of keys, mutable or not as
            // asked.
            return new DadosDiversosColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the two arguments are of this class; passing another ColumnInfo
            // subtype fails here with ClassCastException.
            final DadosDiversosColumnInfo src = (DadosDiversosColumnInfo) rawSrc;
            final DadosDiversosColumnInfo dst = (DadosDiversosColumnInfo) rawDst;
            // Every key field must be copied here; a key left out would stay at zero in the copy
            // and point the accessors at the wrong column.
            dst.uidColKey = src.uidColKey;
            dst.idDadosDiversosColKey = src.idDadosDiversosColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.classificadorColKey = src.classificadorColKey;
            dst.descricaoColKey = src.descricaoColKey;
        }
    }

    /**
     * Built once when the class loads, and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; until then the accessors would fail with a
     * NullPointerException.
     */
    private DadosDiversosColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the accept-default flag and the excluded fields for this
     * instance, and tracks whether construction is still under way.
     */
    private ProxyState<br.com.fennofen.demander.dominio.realm.model.DadosDiversos> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run with
     * the thread's object context set. Once the constructor finishes, the setters stop taking the
     * construction-time branch and write through the row.
     */
    br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once per instance: a second call returns here and keeps the existing
        // state, so a later change to the thread context cannot move the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and is set by the caller just before construction:
        // newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DadosDiversosColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<br.com.fennofen.demander.dominio.realm.model.DadosDiversos>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned during construction reach the row. Existing rows are
        // wrapped with false, so the model's own field initial values cannot overwrite stored
        // data.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$uid() {
        // Validates the owning realm before every read; the string cell is returned as is, so a
        // null cell yields null.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // While the object is being built, any value given to uid is dropped. The key is already
        // fixed by the row that the proxy wraps.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key can't be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // After construction the key is immutable: the call throws even when the new value equals
        // the stored one.
        throw new io.realm.exceptions.RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$idDadosDiversos() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first because getLong returns a primitive and cannot signal an
        // empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.idDadosDiversosColKey)) {
            return null;
        }
        // The stored long is narrowed to int, so a value outside the int range would wrap; values
        // written through this class come from Integer and always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idDadosDiversosColKey);
    }

    @Override
    public void realmSet$idDadosDiversos(Integer value) {
        // Two write paths. During construction the value is written only when defaults are
        // accepted, and straight through the table with the last flag true. After construction the
        // realm is validated and the row itself is written.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // An Integer null becomes an explicit null cell, never zero; the column is
                // nullable in the expected schema.
                row.getTable().setNull(columnInfo.idDadosDiversosColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idDadosDiversosColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the cell and any other value is stored widened to long,
        // e.g. 42 becomes the long 42.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idDadosDiversosColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idDadosDiversosColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$codigo() {
        // Same read pattern as uid: validate, then return the string cell as is, null included.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    @Override
    public void realmSet$codigo(String value) {
        // Same two-phase rule as realmSet$idDadosDiversos: during construction the write happens
        // only if defaults are accepted; otherwise the realm is validated first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codigoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.codigoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Past construction, a closed or invalid realm makes checkIfValid fail before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codigoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codigoColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$classificador() {
        // Validates the realm, then reads the classificador cell; null when the cell is empty.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.classificadorColKey);
    }

    @Override
    public void realmSet$classificador(String value) {
        // Construction-time writes are dropped unless defaults are accepted, which is the case for
        // objects made through createObjectInternal with true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.classificadorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.classificadorColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell; any other string, including an empty one, is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.classificadorColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.classificadorColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$descricao() {
        // Validates the realm, then reads the descricao cell; null when the cell is empty.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    @Override
    public void realmSet$descricao(String value) {
        // Follows the same construction-time and post-construction split as the other non-key
        // setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descricaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Direct row write after validation; null maps to setNull rather than to an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.descricaoColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares five persisted properties and no computed ones; the counts must match the calls
        // below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "DadosDiversos", false, 5, 0);
        // Only uid has the first flag set, which marks it as the primary key. The remaining flags
        // are false on every property, so none is indexed beyond that and none is required, which
        // is why every setter accepts null.
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "idDadosDiversos", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "classificador", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descricao", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against whatever schema the caller passes, so the keys reflect the
     * actual file rather than the expected layout.
     */
    public static DadosDiversosColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DadosDiversosColumnInfo(schemaInfo);
    }

    /**
     * The same table name used for the schema lookups and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "DadosDiversos";
    }

    @SuppressWarnings("cast")
    public static br.com.fennofen.demander.dominio.realm.model.DadosDiversos createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update)
            throws JSONException {
        // Nothing is excluded, so every property present in the JSON is applied.
        final List<String> excludeFields = Collections.<String> emptyList();
        br.com.fennofen.demander.dominio.realm.model.DadosDiversos obj = null;
        // With update set, an existing row with the same uid is reused instead of creating a new
        // one. A JSON null uid, or an absent one (org.json's isNull is also true for a missing
        // key), searches for the row whose key is null.
        if (update) {
            Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
            DadosDiversosColumnInfo columnInfo = (DadosDiversosColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // Only a match leads to a proxy over the existing row; on NO_MATCH, obj stays null and
            // creation follows below.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The accept-default flag is false here, so the model's own initial values
                    // cannot overwrite the stored row while the proxy is being built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class), false, Collections.emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy();
                } finally {
                    // Clearing inside finally keeps the thread context from leaking into a later
                    // construction if the constructor throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creating a row needs the key field present, even if its value is null; e.g.
            // {"codigo":"A"} with update false fails here.
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // The key goes straight to createObjectInternal, since the proxy's realmSet$uid
                // would refuse it. The true argument lets default values reach the new row.
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy) realm.createObjectInternal(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class, null, true, excludeFields);
            } else {
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy) realm.createObjectInternal(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class, json.getString("uid"), true, excludeFields);
            }
        }

        final br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) obj;
        // Each property follows the same rule: an absent key leaves the column untouched, an
        // explicit null clears it, and any other value is set. E.g. {"uid":"a","codigo":null}
        // clears codigo and leaves the other three as they were.
        if (json.has("idDadosDiversos")) {
            if (json.isNull("idDadosDiversos")) {
                objProxy.realmSet$idDadosDiversos(null);
            } else {
                // getInt throws JSONException when the value cannot be read as an int; the
                // exception propagates, and the row created above remains.
                objProxy.realmSet$idDadosDiversos((int) json.getInt("idDadosDiversos"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                objProxy.realmSet$codigo((String) json.getString("codigo"));
            }
        }
        if (json.has("classificador")) {
            if (json.isNull("classificador")) {
                objProxy.realmSet$classificador(null);
            } else {
                objProxy.realmSet$classificador((String) json.getString("classificador"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static br.com.fennofen.demander.dominio.realm.model.DadosDiversos createUsingJsonStream(Realm realm,
            JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are gathered on a plain unmanaged instance first, so its realmSet$uid stores the
        // key instead of throwing as the proxy's does.
        final br.com.fennofen.demander.dominio.realm.model.DadosDiversos obj = new br.com.fennofen.demander.dominio.realm.model.DadosDiversos();
        final br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Each known name is read according to its JSON token: a NULL token is consumed with
            // skipValue and the property set to null; anything else is read as the expected type,
            // and a type mismatch makes the reader throw.
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Presence is what counts, so "uid": null still satisfies the key check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idDadosDiversos")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idDadosDiversos((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idDadosDiversos(null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("classificador")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$classificador((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$classificador(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        // Closing the object is required before the reader can continue with whatever follows it
        // in the stream.
        reader.endObject();
        // The check runs only after the whole object is read, so a stream without uid is fully
        // consumed and then rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Inserts a new row or overwrites the one with the same uid, and returns the managed
        // result rather than the unmanaged staging object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is set with defaults refused and no
     * excluded fields, the constructor reads it, and the context is cleared.
     */
    static br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class), false, Collections.emptyList());
        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static br.com.fennofen.demander.dominio.realm.model.DadosDiversos copyOrUpdate(Realm realm, DadosDiversosColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.DadosDiversos object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen object that is already managed gets special handling. Objects from another
        // thread are rejected, and objects from the same file are returned unchanged, so no row is
        // duplicated. Frozen objects skip this shortcut and go through the copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Realms are compared by file path, so an object managed by a different file is
                // copied, not reused.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared across one copy operation, so a source object seen twice maps to the
        // same managed proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (br.com.fennofen.demander.dominio.realm.model.DadosDiversos) cachedRealmObject;
        }

        br.com.fennofen.demander.dominio.realm.model.DadosDiversos realmObject = null;
        // Update only happens when asked for and a row with the same uid already exists; otherwise
        // the flag drops to false and copy creates a row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
            long pkColumnKey = columnInfo.uidColKey;
            String value = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            // A null key is searched with findFirstNull, because a string search cannot match a
            // null cell.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are refused while wrapping the found row, so only update below
                    // decides its new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy();
                    // The proxy is cached before update runs, so any later reference to the same
                    // source object in this operation resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // E.g. update true and uid "x" already stored: update overwrites that row. Update true and
        // no "x" row, or update false: copy builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static br.com.fennofen.demander.dominio.realm.model.DadosDiversos copy(Realm realm, DadosDiversosColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.DadosDiversos newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the proxy already made for this source object in the current operation instead
        // of building a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (br.com.fennofen.demander.dominio.realm.model.DadosDiversos) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) newObject;

        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        // The builder gathers every column value first, so the row is created with all values in a
        // single step; flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idDadosDiversosColKey, realmObjectSource.realmGet$idDadosDiversos());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.classificadorColKey, realmObjectSource.realmGet$classificador());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());


        // Create the underlying object and cache it.
        Row row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by the source object lets later references to it in the same operation reuse
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, br.com.fennofen.demander.dominio.realm.model.DadosDiversos object, Map<RealmModel,Long> cache) {
        // An unfrozen object already managed by a realm at the same path is not written again; its
        // existing object key is returned as is.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        // The raw table handle used by the static native find and set calls below.
        long tableNativePtr = table.getNativePtr();
        DadosDiversosColumnInfo columnInfo = (DadosDiversosColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) object).realmGet$uid();
        // Finds any row already holding this key; null keys are searched with the null variant.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Plain insert never overwrites: a new row is made for an unseen key, and an existing key
        // throws a duplicate primary key exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row key is recorded before the other columns are written, so the caller can map the
        // object to its row.
        cache.put(object, rowIndex);
        // Only non-null values are written; for a null value the fresh row keeps whatever its cell
        // was created with, and no null is written explicitly.
        Integer realmGet$idDadosDiversos = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$idDadosDiversos();
        if (realmGet$idDadosDiversos != null) {
            // The Integer is unboxed and widened to long for the native setter.
            Table.nativeSetLong(tableNativePtr, columnInfo.idDadosDiversosColKey, rowIndex, realmGet$idDadosDiversos, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        String realmGet$classificador = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$classificador();
        if (realmGet$classificador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classificadorColKey, rowIndex, realmGet$classificador, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its handle and the column keys are resolved once for the
     * whole iterator instead of per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long tableNativePtr = table.getNativePtr();
        DadosDiversosColumnInfo columnInfo = (DadosDiversosColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long pkColumnKey = columnInfo.uidColKey;
        br.com.fennofen.demander.dominio.realm.model.DadosDiversos object = null;
        while (objects.hasNext()) {
            object = (br.com.fennofen.demander.dominio.realm.model.DadosDiversos) objects.next();
            // An object already in the cache was handled earlier in this operation, so a repeat in
            // the iterator is skipped rather than reported as a duplicate key.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-realm managed objects only have their existing key recorded; nothing is written
            // for them.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A key already in the table throws partway through the loop; rows created for earlier
            // objects in the iterator have already been written.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recording the key here also makes later repeats of this object skip at the cache
            // check.
            cache.put(object, rowIndex);
            // Same null rule as single insert: a null value is not written.
            Integer realmGet$idDadosDiversos = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$idDadosDiversos();
            if (realmGet$idDadosDiversos != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idDadosDiversosColKey, rowIndex, realmGet$idDadosDiversos, false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            }
            String realmGet$classificador = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$classificador();
            if (realmGet$classificador != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classificadorColKey, rowIndex, realmGet$classificador, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            }
        }
    }

    /**
     * Unlike insert, a row with the same uid is reused, and every non-key column is written. A
     * null value is written as an explicit null, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, br.com.fennofen.demander.dominio.realm.model.DadosDiversos object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long tableNativePtr = table.getNativePtr();
        DadosDiversosColumnInfo columnInfo = (DadosDiversosColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is kept and overwritten below without
        // any exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$idDadosDiversos = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$idDadosDiversos();
        if (realmGet$idDadosDiversos != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idDadosDiversosColKey, rowIndex, realmGet$idDadosDiversos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idDadosDiversosColKey, rowIndex, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        String realmGet$classificador = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$classificador();
        if (realmGet$classificador != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.classificadorColKey, rowIndex, realmGet$classificador, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.classificadorColKey, rowIndex, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: table and column keys are resolved once, objects already cached
     * are skipped, and same-realm managed objects are only recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long tableNativePtr = table.getNativePtr();
        DadosDiversosColumnInfo columnInfo = (DadosDiversosColumnInfo) realm.getSchema().getColumnInfo(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        long pkColumnKey = columnInfo.uidColKey;
        br.com.fennofen.demander.dominio.realm.model.DadosDiversos object = null;
        while (objects.hasNext()) {
            object = (br.com.fennofen.demander.dominio.realm.model.DadosDiversos) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Existing rows are reused, so two different objects with the same uid in one iterator
            // both land on one row, and the later object's values win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$idDadosDiversos = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$idDadosDiversos();
            // Every column is written or cleared, so no value from a previous state of a reused
            // row survives.
            if (realmGet$idDadosDiversos != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idDadosDiversosColKey, rowIndex, realmGet$idDadosDiversos, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idDadosDiversosColKey, rowIndex, false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.codigoColKey, rowIndex, false);
            }
            String realmGet$classificador = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$classificador();
            if (realmGet$classificador != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.classificadorColKey, rowIndex, realmGet$classificador, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.classificadorColKey, rowIndex, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface)object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowIndex, false);
            }
        }
    }

    public static br.com.fennofen.demander.dominio.realm.model.DadosDiversos createDetachedCopy(br.com.fennofen.demander.dominio.realm.model.DadosDiversos realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, no copy is made; e.g. currentDepth 2 with
        // maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        br.com.fennofen.demander.dominio.realm.model.DadosDiversos unmanagedObject;
        // The first encounter creates the unmanaged object and records the depth it was reached
        // at.
        if (cachedObject == null) {
            unmanagedObject = new br.com.fennofen.demander.dominio.realm.model.DadosDiversos();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A repeat at the same or a deeper level reuses the cached copy as is; e.g. cached
            // minDepth 1 and current depth 2 returns it without refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (br.com.fennofen.demander.dominio.realm.model.DadosDiversos) cachedObject.object;
            }
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            unmanagedObject = (br.com.fennofen.demander.dominio.realm.model.DadosDiversos) cachedObject.object;
            // A shallower encounter, e.g. cached minDepth 3 and current depth 1, refills the same
            // object and lowers its recorded depth to 1.
            cachedObject.minDepth = currentDepth;
        }
        // The target is unmanaged, so its setters store into the object itself; the source getters
        // read the managed row.
        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All five values are copied, key included, as the unmanaged object has no row to hold
        // them.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idDadosDiversos(realmSource.realmGet$idDadosDiversos());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$classificador(realmSource.realmGet$classificador());
        unmanagedCopy.realmSet$descricao(realmSource.realmGet$descricao());

        return unmanagedObject;
    }

    static br.com.fennofen.demander.dominio.realm.model.DadosDiversos update(Realm realm, DadosDiversosColumnInfo columnInfo, br.com.fennofen.demander.dominio.realm.model.DadosDiversos realmObject, br.com.fennofen.demander.dominio.realm.model.DadosDiversos newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Writes the source object's values onto an existing managed row; called from copyOrUpdate
        // once a row with the same key has been found.
        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxyInterface) newObject;
        Table table = realm.getTable(br.com.fennofen.demander.dominio.realm.model.DadosDiversos.class);
        // The builder gathers all five values, uid included, and the flags passed in go to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idDadosDiversosColKey, realmObjectSource.realmGet$idDadosDiversos());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.classificadorColKey, realmObjectSource.realmGet$classificador());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        // Writes the gathered values onto the existing object with the matching primary key rather
        // than creating a new row.
        builder.updateExistingTopLevelObject();
        // Returns the proxy passed in, now showing the updated row, not the source object.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted, prints a fixed marker without
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // E.g. uid "a" and all else null gives DadosDiversos =
        // proxy[{uid:a},{idDadosDiversos:null},{codigo:null},{classificador:null},{descricao:null}].
        StringBuilder stringBuilder = new StringBuilder("DadosDiversos = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idDadosDiversos:");
        stringBuilder.append(realmGet$idDadosDiversos() != null ? realmGet$idDadosDiversos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{classificador:");
        stringBuilder.append(realmGet$classificador() != null ? realmGet$classificador() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on realm path, table name and object key, not on field values, so
        // it stays the same when fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits by XOR of its high and low halves; e.g. key 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain unmanaged DadosDiversos never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy aDadosDiversos = (br_com_fennofen_demander_dominio_realm_model_DadosDiversosRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aDadosDiversos.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The realms must share the same path, with both null also counting as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The snapshot versions must also match, so proxies of one row taken at different versions
        // compare unequal. hashCode ignores the version, so equal objects still hash alike.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDadosDiversos.proxyState.getRow$realm().getTable().getName();
        // Same table, compared by name with nulls handled like the path.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally the same object key: both proxies must point at the very same row.
        if (proxyState.getRow$realm().getObjectKey() != aDadosDiversos.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant; it matches the name used for the schema
     * lookups above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DadosDiversos";
    }
}
