/*
 * Binds TipoFrete objects to the rows of a Realm table and moves their data into and out of that
 * table. The column-key holder resolves each field's column against the schema. The accessors then
 * read and write the bound row through proxyState, which realm$injectObjectContext fills from the
 * object context that callers set just before constructing a proxy. Static helpers fill the table
 * from JSON objects, JSON streams and plain objects, and turn managed objects back into plain
 * ones. Most of these helpers find or create the row by uid, the primary key. While an object is
 * under construction, the setters either write column defaults or do nothing, and uid cannot
 * change after that.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.TipoFrete;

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
 * Subclasses TipoFrete so a managed object can be used wherever a plain one is expected. Each
 * instance is bound to one row through proxyState and reads its column keys from columnInfo;
 * realm$injectObjectContext sets both.
 */
public class br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy extends TipoFrete
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface {

    /**
     * Holds the table column key for each of the seven fields, resolved by name against a schema.
     * Every accessor and writer in this class passes these keys to Row or Table, so a key is valid
     * only for the schema it came from.
     */
    static final class TipoFreteColumnInfo extends ColumnInfo {
        long uidColKey;
        long idTipoFreteColKey;
        long codigoColKey;
        long descricaoColKey;
        long ativoColKey;
        long percCustoVariavelColKey;
        long sugerirFreteColKey;

        /**
         * Looks up the TipoFrete object schema and records one key per field. The 7 passed to
         * super matches the seven addColumnDetails calls, so a new field needs both another call
         * and a higher count.
         */
        TipoFreteColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TipoFrete");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idTipoFreteColKey = addColumnDetails("idTipoFrete", "idTipoFrete", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.percCustoVariavelColKey = addColumnDetails("percCustoVariavel", "percCustoVariavel", objectSchemaInfo);
            this.sugerirFreteColKey = addColumnDetails("sugerirFrete", "sugerirFrete", objectSchemaInfo);
        }

        /**
         * Copy constructor. super copies the base details, then copy(src, this) fills the seven
         * keys, which the base class does not know about.
         */
        TipoFreteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TipoFreteColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TipoFreteColumnInfo src = (TipoFreteColumnInfo) rawSrc;
            final TipoFreteColumnInfo dst = (TipoFreteColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idTipoFreteColKey = src.idTipoFreteColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.percCustoVariavelColKey = src.percCustoVariavelColKey;
            dst.sugerirFreteColKey = src.sugerirFreteColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares one description of the table.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Together with proxyState, stays null until realm$injectObjectContext runs; every accessor
     * dereferences both, so a proxy cannot be used before that.
     */
    private TipoFreteColumnInfo columnInfo;
    private ProxyState<TipoFrete> proxyState;

    /**
     * Marks construction as finished, after which the setters write straight to the row instead of
     * taking the default-value path. proxyState must already have been set by
     * realm$injectObjectContext. The callers in this class put the row and column info into
     * BaseRealm.objectContext right before new and clear it afterwards.
     */
    br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Assumes the context holds TipoFrete column info; any other ColumnInfo type fails this
        // cast.
        this.columnInfo = (TipoFreteColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TipoFrete>(this);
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
     * The row's primary key is fixed by whoever creates the row: createObjectInternal,
     * OsObjectBuilder or createRowWithPrimaryKey in this class. During construction the value is
     * therefore dropped, and after construction every call ends in an exception.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key can only be given while the object is being built
            return;
        }
        // Validity is checked first, so a closed Realm reports that problem instead of the
        // primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$idTipoFrete() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idTipoFreteColKey);
    }

    /**
     * During construction the value is written only when the context accepts defaults, and then
     * through the table with the default flag set; otherwise the call does nothing. After
     * construction the value goes straight to the row.
     */
    public void realmSet$idTipoFrete(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            // Writes through the table by object key; the final true marks this as a default value
            // rather than an ordinary set.
            row.getTable().setLong(columnInfo.idTipoFreteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idTipoFreteColKey, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.codigoColKey);
    }

    /**
     * Follows the same construction rule as realmSet$idTipoFrete. codigo is a non-nullable
     * integer, so there is no null branch.
     */
    public void realmSet$codigo(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.codigoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.codigoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    /**
     * Nullable string. On both the construction path and the normal path, null is routed to
     * setNull and any other value to setString.
     */
    public void realmSet$descricao(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricaoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descricaoColKey, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ativoColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    /**
     * Mirrors realmSet$descricao for a nullable boolean: null clears the column and other values
     * go to setBoolean, on both paths.
     */
    public void realmSet$ativo(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ativoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ativoColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
    }

    @SuppressWarnings("cast")
    public Double realmGet$percCustoVariavel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.percCustoVariavelColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.percCustoVariavelColKey);
    }

    /**
     * Nullable double. null clears the column, and any other value is unboxed into setDouble, both
     * during and after construction.
     */
    public void realmSet$percCustoVariavel(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.percCustoVariavelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.percCustoVariavelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.percCustoVariavelColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.percCustoVariavelColKey, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$sugerirFrete() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sugerirFreteColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.sugerirFreteColKey);
    }

    /**
     * Same pattern as realmSet$ativo, applied to the sugerirFrete column.
     */
    public void realmSet$sugerirFrete(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final io.realm.internal.Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sugerirFreteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.sugerirFreteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sugerirFreteColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.sugerirFreteColKey, value);
    }

    /**
     * Describes the table this class expects: seven persisted properties, matching the 7 given to
     * the builder. uid is the only property with the primary-key flag set. idTipoFrete and codigo
     * are the only ones with the last flag set, and they are also the only fields whose JSON
     * readers reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TipoFrete", false, 7, 0);
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "idTipoFrete", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "codigo", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ativo", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "percCustoVariavel", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "sugerirFrete", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so repeated calls return the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema. Keys from one schema should not be
     * reused with another.
     */
    public static TipoFreteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TipoFreteColumnInfo(schemaInfo);
    }

    /**
     * Name of the table and class, the same string given to the schema builder and the ColumnInfo
     * lookup; changing one without the others would break the lookups.
     */
    public static String getSimpleClassName() {
        return "TipoFrete";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TipoFrete";
    }

    @SuppressWarnings("cast")
    public static TipoFrete createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TipoFrete.class);
            TipoFreteColumnInfo columnInfo = (TipoFreteColumnInfo) realm.getSchema().getColumnInfo(TipoFrete.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when uid is missing. On this path a JSON object
            // without uid therefore looks up the row whose uid is null, and it throws below only
            // if no such row exists.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads its row from the object context. The context is set
                // just before new and cleared in finally, so a failed construction does not leave
                // it filled.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TipoFrete.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or no row matched. Any present uid, including an explicit
        // JSON null, becomes the primary key of the new row.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy) realm.createObjectInternal(TipoFrete.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy) realm.createObjectInternal(TipoFrete.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                // The primary key must be known when the row is created, so a JSON object without
                // uid cannot be stored.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        final br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) obj;
        // An explicit null for either integer field throws. At that point the row has already been
        // created or found, and the fields read earlier have already been written.
        if (json.has("idTipoFrete")) {
            if (json.isNull("idTipoFrete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'idTipoFrete' to null.");
            } else {
                objProxy.realmSet$idTipoFrete((int) json.getInt("idTipoFrete"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'codigo' to null.");
            } else {
                objProxy.realmSet$codigo((int) json.getInt("codigo"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                objProxy.realmSet$ativo(null);
            } else {
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        if (json.has("percCustoVariavel")) {
            if (json.isNull("percCustoVariavel")) {
                objProxy.realmSet$percCustoVariavel(null);
            } else {
                objProxy.realmSet$percCustoVariavel((double) json.getDouble("percCustoVariavel"));
            }
        }
        if (json.has("sugerirFrete")) {
            if (json.isNull("sugerirFrete")) {
                objProxy.realmSet$sugerirFrete(null);
            } else {
                objProxy.realmSet$sugerirFrete((boolean) json.getBoolean("sugerirFrete"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static TipoFrete createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are filled on an object created with new, so nothing reaches the Realm until
        // copyToRealmOrUpdate on the last line.
        final TipoFrete obj = new TipoFrete();
        final br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set for a JSON null as well, so an explicit null uid still counts as present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("idTipoFrete")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idTipoFrete' to null.");
                } else {
                    objProxy.realmSet$idTipoFrete((int) reader.nextInt());
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'codigo' to null.");
                } else {
                    objProxy.realmSet$codigo((int) reader.nextInt());
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ativo(null);
                }
            } else if (name.equals("percCustoVariavel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$percCustoVariavel((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$percCustoVariavel(null);
                }
            } else if (name.equals("sugerirFrete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sugerirFrete((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sugerirFrete(null);
                }
            } else {
                // skipValue discards the whole value of an unknown name, including nested objects
                // or arrays, so the next nextName call lands on the following field.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a stream without uid still has its object fully consumed
        // before this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by placing the realm, the row and TipoFrete's column info
     * in the object context for the constructor to read. It clears the context afterwards, so the
     * next construction on that context starts empty.
     */
    static br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TipoFrete.class), false, Collections.<String> emptyList());
        io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is a live, non-frozen proxy of a Realm at the same path, and
     * throws when that proxy's Realm is on another thread. Otherwise a cache hit returns the copy
     * already made in this operation. With update, a row with the same uid is reused and
     * overwritten through update. If no row matches, or update is off, copy creates a new row.
     */
    public static TipoFrete copyOrUpdate(Realm realm, TipoFreteColumnInfo columnInfo, TipoFrete object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the identity checks and are treated as plain data to copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already produced for it in this
        // operation, so a source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TipoFrete) cachedRealmObject;
        }

        io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TipoFrete.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) object).realmGet$uid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row has this uid, so the method falls back to creating one even though an update
            // was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy();
                    // Cached before update runs, so any later visit to the same source in this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes every field of newObject, uid included, into a new row through OsObjectBuilder and
     * returns a proxy for that row. A cache hit returns the earlier proxy without writing
     * anything. The flags are handed to the builder as given.
     */
    public static TipoFrete copy(Realm realm, TipoFreteColumnInfo columnInfo, TipoFrete newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TipoFrete) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) newObject;

        Table table = realm.getTable(TipoFrete.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTipoFreteColKey, realmObjectSource.realmGet$idTipoFrete());
        builder.addInteger(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addDouble(columnInfo.percCustoVariavelColKey, realmObjectSource.realmGet$percCustoVariavel());
        builder.addBoolean(columnInfo.sugerirFreteColKey, realmObjectSource.realmGet$sugerirFrete());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is cached under the source object, so repeated references in the same
        // operation reuse this row.
        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object directly through native table calls without building a proxy, and returns the
     * row key. A live proxy already in a Realm at this path is not rewritten; its own key is
     * returned. A uid that already exists goes to throwDuplicatePrimaryKeyException instead of an
     * update. Null nullable fields are skipped, so those columns keep whatever the newly created
     * row holds.
     */
    public static long insert(Realm realm, TipoFrete object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TipoFrete.class);
        long tableNativePtr = table.getNativePtr();
        TipoFreteColumnInfo columnInfo = (TipoFreteColumnInfo) realm.getSchema().getColumnInfo(TipoFrete.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        long rowKey = Table.NO_MATCH;
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its uid already set; the native setters below never touch
            // the uid column.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded in the caller's map before the column writes, mapping this source
        // object to its row.
        cache.put(object, rowKey);
        // The final false on each native set marks an ordinary write, unlike the true used by the
        // construction-time default writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.idTipoFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$idTipoFrete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$codigo(), false);
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowKey, realmGet$descricao, false);
        }
        Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo(), false);
        }
        Double realmGet$percCustoVariavel = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel();
        if (realmGet$percCustoVariavel != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.percCustoVariavelColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel(), false);
        }
        Boolean realmGet$sugerirFrete = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete();
        if (realmGet$sugerirFrete != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sugerirFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete(), false);
        }
        return rowKey;
    }

    /**
     * Applies the single-object insert rules to each element, looking up the table, native pointer
     * and column info only once for the whole iterator. An element already in the cache is
     * skipped, so one instance listed twice is written once. Two distinct elements with the same
     * uid still reach the duplicate check.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TipoFrete.class);
        long tableNativePtr = table.getNativePtr();
        TipoFreteColumnInfo columnInfo = (TipoFreteColumnInfo) realm.getSchema().getColumnInfo(TipoFrete.class);
        long pkColumnKey = columnInfo.uidColKey;
        TipoFrete object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only TipoFrete; any other type throws
            // ClassCastException here.
            object = (TipoFrete) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of this Realm is only recorded with its existing key;
                        // continue skips the lookup and the writes.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                long rowKey = Table.NO_MATCH;
                if (rowIndex == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idTipoFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$idTipoFrete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$codigo(), false);
                String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowKey, realmGet$descricao, false);
                }
                Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo();
                if (realmGet$ativo != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo(), false);
                }
                Double realmGet$percCustoVariavel = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel();
                if (realmGet$percCustoVariavel != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.percCustoVariavelColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel(), false);
                }
                Boolean realmGet$sugerirFrete = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete();
                if (realmGet$sugerirFrete != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.sugerirFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete(), false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing uid reuses that row instead of throwing, and every
     * nullable field is written, null included. Example: a row whose descricao is "x", updated
     * from a source whose descricao is null, ends with a null descricao; insert would instead have
     * thrown on the existing uid.
     */
    public static long insertOrUpdate(Realm realm, TipoFrete object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TipoFrete.class);
        long tableNativePtr = table.getNativePtr();
        TipoFreteColumnInfo columnInfo = (TipoFreteColumnInfo) realm.getSchema().getColumnInfo(TipoFrete.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // The find call returns the matching row's key, so a match is used directly as the target
        // row; only a miss creates a new row.
        long rowKey = rowIndex;
        if (rowIndex == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.idTipoFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$idTipoFrete(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$codigo(), false);
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowKey, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowKey, false);
        }
        Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ativoColKey, rowKey, false);
        }
        Double realmGet$percCustoVariavel = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel();
        if (realmGet$percCustoVariavel != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.percCustoVariavelColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.percCustoVariavelColKey, rowKey, false);
        }
        Boolean realmGet$sugerirFrete = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete();
        if (realmGet$sugerirFrete != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sugerirFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sugerirFreteColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Applies the insertOrUpdate rules to each element, resolving the table and column info once.
     * Elements already in the cache are skipped, and live proxies of this Realm only have their
     * key recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TipoFrete.class);
        long tableNativePtr = table.getNativePtr();
        TipoFreteColumnInfo columnInfo = (TipoFreteColumnInfo) realm.getSchema().getColumnInfo(TipoFrete.class);
        long pkColumnKey = columnInfo.uidColKey;
        TipoFrete object = null;
        while (objects.hasNext()) {
            object = (TipoFrete) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                long rowKey = rowIndex;
                if (rowIndex == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.idTipoFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$idTipoFrete(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.codigoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$codigo(), false);
                String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$descricao();
                if (realmGet$descricao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descricaoColKey, rowKey, realmGet$descricao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descricaoColKey, rowKey, false);
                }
                Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo();
                if (realmGet$ativo != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ativoColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$ativo(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ativoColKey, rowKey, false);
                }
                Double realmGet$percCustoVariavel = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel();
                if (realmGet$percCustoVariavel != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.percCustoVariavelColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$percCustoVariavel(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.percCustoVariavelColKey, rowKey, false);
                }
                Boolean realmGet$sugerirFrete = ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete();
                if (realmGet$sugerirFrete != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.sugerirFreteColKey, rowKey, ((br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface)object).realmGet$sugerirFrete(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sugerirFreteColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Builds a plain TipoFrete holding the current values of a managed one. It returns null past
     * maxDepth or for null input. Each source is cached with the smallest depth at which it was
     * reached. Example: a source cached at depth 3 and met again at depth 1 is refilled and its
     * minDepth becomes 1; met again at depth 2, it is returned as is.
     */
    public static TipoFrete createDetachedCopy(TipoFrete realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TipoFrete unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TipoFrete();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TipoFrete) cachedObject.object;
            }
            unmanagedObject = (TipoFrete) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // These setters run on unmanagedObject, created with new TipoFrete(), so the proxy's rule
        // against changing uid does not apply to it.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idTipoFrete(realmSource.realmGet$idTipoFrete());
        unmanagedCopy.realmSet$codigo(realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$descricao(realmSource.realmGet$descricao());
        unmanagedCopy.realmSet$ativo(realmSource.realmGet$ativo());
        unmanagedCopy.realmSet$percCustoVariavel(realmSource.realmGet$percCustoVariavel());
        unmanagedCopy.realmSet$sugerirFrete(realmSource.realmGet$sugerirFrete());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject, uid included,
     * through OsObjectBuilder, and returns realmObject. Nullable values are passed to the builder
     * as they are. realmObject must be a proxy for the row that already carries that uid, as
     * copyOrUpdate arranges before calling.
     */
    static TipoFrete update(Realm realm, TipoFreteColumnInfo columnInfo, TipoFrete realmObject, TipoFrete newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxyInterface) newObject;
        Table table = realm.getTable(TipoFrete.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTipoFreteColKey, realmObjectSource.realmGet$idTipoFrete());
        builder.addInteger(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addDouble(columnInfo.percCustoVariavelColKey, realmObjectSource.realmGet$percCustoVariavel());
        builder.addBoolean(columnInfo.sugerirFreteColKey, realmObjectSource.realmGet$sugerirFrete());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked before any getter runs, because the getters would fail on an invalid object;
        // such an object prints as "Invalid object".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With uid "a1", idTipoFrete 3, codigo 10, ativo true, percCustoVariavel 2.5 and both
        // other fields null, the result is TipoFrete =
        // proxy[{uid:a1},{idTipoFrete:3},{codigo:10},{descricao:null},{ativo:true},{percCustoVariavel:2.5},{sugerirFrete:null}].
        StringBuilder stringBuilder = new StringBuilder("TipoFrete = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idTipoFrete:");
        stringBuilder.append(realmGet$idTipoFrete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo() != null ? realmGet$ativo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{percCustoVariavel:");
        stringBuilder.append(realmGet$percCustoVariavel() != null ? realmGet$percCustoVariavel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sugerirFrete:");
        stringBuilder.append(realmGet$sugerirFrete() != null ? realmGet$sugerirFrete() : "null");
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

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy aTipoFrete = (br_com_fennofen_demander_dominio_realm_model_TipoFreteRealmProxy)o;

        BaseRealm otherRealm = aTipoFrete.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions of the same Realm compare unequal even when they
        // point to the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aTipoFrete.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTipoFrete.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }


}
