/*
 * Maps TipoEvento model objects onto rows of the "TipoEvento" table. A managed instance reads and
 * writes each of its seven fields straight through a Row, using column keys that
 * TipoEventoColumnInfo resolves once from the schema. Static helpers bring data in from a
 * JSONObject or a JsonReader, by copying an unmanaged object (copyOrUpdate, then copy or update),
 * or by writing columns directly (insert and insertOrUpdate), and createDetachedCopy copies a
 * managed object back out into a plain one. Each proxy built here is constructed only after the
 * thread's BaseRealm.objectContext has been filled with realm, row and column info, and that
 * context is cleared afterwards, so this set, construct, clear order must be kept. The string
 * primary key uid may be null, and every lookup by it then searches for the row whose key is null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.TipoEvento;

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
 * Subclasses the model so a managed object can be used wherever a TipoEvento is expected. Each
 * realmGet$ and realmSet$ override below replaces plain field storage with column access on the
 * row held in proxyState.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy extends TipoEvento
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface {

    /**
     * Keeps the table's column key for each persisted field, looked up by name in the schema, so
     * the accessors need no name lookup on each call.
     */
    static final class TipoEventoColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; the lookups in createOrUpdateUsingJsonObject, copyOrUpdate,
         * insert and insertOrUpdate all search this column.
         */
        long uidColKey;
        long idTipoEventoColKey;
        long codigoColKey;
        long descricaoColKey;
        long codTipoOperacaoEventoColKey;
        long ativoColKey;
        long iconeColKey;

        TipoEventoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 passed to the superclass matches the seven addColumnDetails calls below, so
            // adding a field means changing both the count and the list of calls.
            super(7);
            // The keys are read from the schema entry named "TipoEvento", the same name that
            // createExpectedObjectSchemaInfo and getSimpleClassName use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TipoEvento");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idTipoEventoColKey = addColumnDetails("idTipoEvento", "idTipoEvento", objectSchemaInfo);
            this.codigoColKey = addColumnDetails("codigo", "codigo", objectSchemaInfo);
            this.descricaoColKey = addColumnDetails("descricao", "descricao", objectSchemaInfo);
            this.codTipoOperacaoEventoColKey = addColumnDetails("codTipoOperacaoEvento", "codTipoOperacaoEvento", objectSchemaInfo);
            this.ativoColKey = addColumnDetails("ativo", "ativo", objectSchemaInfo);
            this.iconeColKey = addColumnDetails("icone", "icone", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass constructor handles its shared state, then
         * copy(src, this) fills in the seven key fields, which only this subclass declares.
         */
        TipoEventoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TipoEventoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TipoEventoColumnInfo src = (TipoEventoColumnInfo) rawSrc;
            final TipoEventoColumnInfo dst = (TipoEventoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idTipoEventoColKey = src.idTipoEventoColKey;
            dst.codigoColKey = src.codigoColKey;
            dst.descricaoColKey = src.descricaoColKey;
            dst.codTipoOperacaoEventoColKey = src.codTipoOperacaoEventoColKey;
            dst.ativoColKey = src.ativoColKey;
            dst.iconeColKey = src.iconeColKey;
        }
    }

    /**
     * Passed as the alias argument to every schema builder call in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes, so every call to getExpectedObjectSchemaInfo returns
     * the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext, together with proxyState. Every accessor dereferences
     * both, so an instance that was never injected fails with NullPointerException on its first
     * field access.
     */
    private TipoEventoColumnInfo columnInfo;
    /**
     * Holds this object's realm, its row, the accept-default-value flag and the excluded fields.
     * All of them are copied from the thread's object context at injection.
     */
    private ProxyState<TipoEvento> proxyState;

    /**
     * Expects proxyState to be set already when this body runs. Every construction site in this
     * class fills BaseRealm.objectContext first, and injection reads from that context. After this
     * call, setters take the normal write path instead of the construction path.
     */
    br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen only once, so a second call cannot replace the
        // row or realm of a proxy that is already bound.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread and must have been set just before construction. Its row and
        // column info become this proxy's permanent binding.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TipoEventoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TipoEvento>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uid() {
        // Checks that the realm can still be used before the row is touched. The same guard comes
        // before every read and before every write made after construction.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as a null String, so no separate null check is needed here,
        // unlike the Integer and Boolean getters.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    @Override
    public void realmSet$uid(String value) {
        // Rows are always created with their key already in place (createObjectInternal,
        // createRowWithPrimaryKey and the OsObjectBuilder paths all supply uid), so a write made
        // during construction is simply dropped.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // This is a primary key and it can only be changed before object is created.
        proxyState.getRealm$realm().checkIfValid();
        // Once construction has finished, any call throws, even one that passes the current value.
        // The validity check runs first, so a closed or invalid realm reports that problem
        // instead.
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$idTipoEvento() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check keeps the three states of Integer. Without it, a null cell would be read
        // through getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.idTipoEventoColKey)) {
            return null;
        }
        // The column holds a long and is narrowed to int here. For example, a stored 4294967297
        // would come back as 1, so only values in the int range round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idTipoEventoColKey);
    }

    @Override
    public void realmSet$idTipoEvento(Integer value) {
        // Writes have two phases. While the proxy is under construction, a value is stored only if
        // the context accepted default values; the lookups and newProxyInstance in this class
        // always pass false, so for them this branch stores nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used by client
                return;
            }
            // During construction the write goes through the Table, using the row's object key and
            // a trailing true flag, rather than through the Row setters that the path after
            // construction uses.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the cell instead of storing a number, because the schema
                // leaves idTipoEvento nullable.
                row.getTable().setNull(columnInfo.idTipoEventoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.idTipoEventoColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the same validity guard as the getters applies, and the value is
        // written directly to the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idTipoEventoColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idTipoEventoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codigo() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null for an empty cell; codigo is nullable in the expected schema.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codigoColKey);
    }

    @Override
    public void realmSet$codigo(String value) {
        // Follows the same construction-time rules as realmSet$idTipoEvento: the write is skipped
        // unless defaults are accepted, and a null becomes an explicit null cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used by client
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codigoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codigoColKey, row.getObjectKey(), value, true);
            return;
        }
        // An ordinary write to the bound row. Null clears the cell; any other string replaces the
        // stored one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codigoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codigoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$descricao() {
        proxyState.getRealm$realm().checkIfValid();
        // A plain nullable string read, with no conversion.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descricaoColKey);
    }

    @Override
    public void realmSet$descricao(String value) {
        // Construction-time writes are dropped when the context rejected default values, as in the
        // other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used by client
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descricaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descricaoColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, null is stored with setNull and other values with setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descricaoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descricaoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$codTipoOperacaoEvento() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the nullable string column; an empty cell gives null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codTipoOperacaoEventoColKey);
    }

    @Override
    public void realmSet$codTipoOperacaoEvento(String value) {
        // The same two-phase write as the other string setters, aimed at the codTipoOperacaoEvento
        // column key.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used by client
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codTipoOperacaoEventoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.codTipoOperacaoEventoColKey, row.getObjectKey(), value, true);
            return;
        }
        // Any write after construction requires a valid realm and goes straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codTipoOperacaoEventoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codTipoOperacaoEventoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$ativo() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check keeps the three states of Boolean, so an empty cell is returned as null
        // instead of false.
        if (proxyState.getRow$realm().isNull(columnInfo.ativoColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ativoColKey);
    }

    @Override
    public void realmSet$ativo(Boolean value) {
        // Construction-time writes for the Boolean column follow the same accept-default rule;
        // null is stored as an empty cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used by client
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ativoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ativoColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, null clears the cell and true or false is written with setBoolean.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ativoColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ativoColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$icone() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string, or null for an empty cell.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.iconeColKey);
    }

    @Override
    public void realmSet$icone(String value) {
        // The same two-phase pattern as the other nullable string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is not used by client
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconeColKey, row.getObjectKey(), value, true);
            return;
        }
        // The validity guard comes first, so a write on a closed realm throws before any cell is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconeColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this proxy expects, with room for the seven properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TipoEvento", false, 7, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NO_ALIAS, "idTipoEvento", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codigo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "descricao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "codTipoOperacaoEvento", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "ativo", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "icone", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load; callers share the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-key set on each call, reading the keys from the schema that is passed
     * in.
     */
    public static TipoEventoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TipoEventoColumnInfo(schemaInfo);
    }

    /**
     * Must match the table name used by the schema builder and by TipoEventoColumnInfo.
     */
    public static String getSimpleClassName() {
        return "TipoEvento";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TipoEvento";
    }

    /**
     * Applies a JSONObject to the realm. With update true it first looks for an existing row with
     * the same uid and writes into it. Otherwise, or when no row matches, it creates a row keyed
     * by uid. Only the keys present in the JSON are then written.
     */
    @SuppressWarnings("cast")
    public static TipoEvento createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded, so createObjectInternal receives an empty exclusion list.
        final List<String> excludeFields = Collections.<String> emptyList();
        TipoEvento obj = null;
        if (update) {
            Table table = realm.getTable(TipoEvento.class);
            TipoEventoColumnInfo columnInfo = (TipoEventoColumnInfo) realm.getSchema().getColumnInfo(TipoEvento.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so in update mode a JSON
            // without uid searches for the row whose key is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // A match is wrapped in a new proxy bound to that row. The finally block clears the
            // thread's context even if construction throws, so a stale row cannot leak into the
            // next proxy built on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TipoEvento.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Here uid must be present as a key,
        // though its value may be JSON null.
        if (obj == null) {
            if (!json.has("uid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
            if (json.isNull("uid")) {
                // Creates the row whose primary key is null; createObjectInternal is given true
                // for accepting default values.
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy) realm.createObjectInternal(TipoEvento.class, null, true, excludeFields);
            } else {
                obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy) realm.createObjectInternal(TipoEvento.class, json.getString("uid"), true, excludeFields);
            }
        }

        // Goes through the accessor interface so the calls below use this proxy's setters.
        // Construction has finished by now, so each call writes directly to the row.
        final br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) obj;
        // A missing key leaves the column alone, keeping the existing value on update or the
        // initial value on a new row. An explicit JSON null clears it.
        if (json.has("idTipoEvento")) {
            if (json.isNull("idTipoEvento")) {
                objProxy.realmSet$idTipoEvento(null);
            } else {
                // getInt throws JSONException when the value cannot be turned into an int. Fields
                // set before that point stay written.
                objProxy.realmSet$idTipoEvento((int) json.getInt("idTipoEvento"));
            }
        }
        if (json.has("codigo")) {
            if (json.isNull("codigo")) {
                objProxy.realmSet$codigo(null);
            } else {
                // getString also accepts non-string JSON values and stores their text form.
                objProxy.realmSet$codigo((String) json.getString("codigo"));
            }
        }
        if (json.has("descricao")) {
            if (json.isNull("descricao")) {
                objProxy.realmSet$descricao(null);
            } else {
                // Same present, null or value rule as the other string keys.
                objProxy.realmSet$descricao((String) json.getString("descricao"));
            }
        }
        if (json.has("codTipoOperacaoEvento")) {
            if (json.isNull("codTipoOperacaoEvento")) {
                objProxy.realmSet$codTipoOperacaoEvento(null);
            } else {
                // Written only when the key exists; a null value is stored as an empty cell.
                objProxy.realmSet$codTipoOperacaoEvento((String) json.getString("codTipoOperacaoEvento"));
            }
        }
        if (json.has("ativo")) {
            if (json.isNull("ativo")) {
                objProxy.realmSet$ativo(null);
            } else {
                // getBoolean throws JSONException for values that are not booleans.
                objProxy.realmSet$ativo((boolean) json.getBoolean("ativo"));
            }
        }
        if (json.has("icone")) {
            if (json.isNull("icone")) {
                objProxy.realmSet$icone(null);
            } else {
                // The last field. The same managed proxy that received the writes is returned.
                objProxy.realmSet$icone((String) json.getString("icone"));
            }
        }
        // In update mode this may be an existing object, with any fields missing from the JSON
        // left unchanged.
        return obj;
    }

    @SuppressWarnings("cast")
    public static TipoEvento createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final TipoEvento obj = new TipoEvento();
        final br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // A JSON null has to be consumed with skipValue before the next name can be read,
                // which is why each null branch skips before it sets null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // The flag is set even for a null uid, since the rule below only requires the key
                // to be present.
                foundPrimaryKey = true;
            } else if (name.equals("idTipoEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the token cannot be read as an int.
                    objProxy.realmSet$idTipoEvento((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idTipoEvento(null);
                }
            } else if (name.equals("codigo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codigo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codigo(null);
                }
            } else if (name.equals("descricao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$descricao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$descricao(null);
                }
            } else if (name.equals("codTipoOperacaoEvento")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$codTipoOperacaoEvento((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$codTipoOperacaoEvento(null);
                }
            } else if (name.equals("ativo")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a boolean token.
                    objProxy.realmSet$ativo((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ativo(null);
                }
            } else if (name.equals("icone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icone(null);
                }
            } else {
                // Unknown names have their values skipped, including nested objects or arrays, so
                // extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // The object must be fully consumed before the key check, so a missing uid is reported
        // only after the object has been read.
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // Inserts the object, or overwrites the row that already has the same uid, and returns the
        // managed result rather than the unmanaged one built here.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy, with defaults refused and nothing excluded. The
     * context is cleared right after construction so it does not carry over to the next object
     * built on this thread.
     */
    static br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TipoEvento.class), false, Collections.emptyList());
        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns an object into a managed one in this realm. It returns early for objects already
     * managed here, consults the cache, then either updates the row with the same uid (when update
     * is true and such a row exists) or copies the object into a new row.
     */
    public static TipoEvento copyOrUpdate(Realm realm, TipoEventoColumnInfo columnInfo, TipoEvento object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // An object managed by a realm on another thread is refused before anything is read
            // from it.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already lives in this realm, so it is
            // returned as is and not copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results, so an object reached twice in
        // one operation is handled only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TipoEvento) cachedRealmObject;
        }

        TipoEvento realmObject = null;
        boolean canUpdate = update;
        // With update false the key lookup is skipped, and copy creates a new row, which fails if
        // the uid already exists.
        if (canUpdate) {
            Table table = realm.getTable(TipoEvento.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // A null uid searches for the row whose key is null, matching the nullable primary key
            // in the schema.
            String value = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$uid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this uid, so the object is inserted instead of updated.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy();
                    // The proxy is cached before update runs, so a repeat lookup of the same
                    // source object during the operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the matched row, and copy builds a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject, including uid, and returns a proxy for
     * it.
     */
    public static TipoEvento copy(Realm realm, TipoEventoColumnInfo columnInfo, TipoEvento newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TipoEvento) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) newObject;

        // OsObjectBuilder collects all column values first, so the row is created in one call with
        // its key and fields together, and the flags are passed through to it.
        Table table = realm.getTable(TipoEvento.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // A null Integer or Boolean from the source becomes a null cell, since every column is
        // nullable.
        builder.addInteger(columnInfo.idTipoEventoColKey, realmObjectSource.realmGet$idTipoEvento());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.codTipoOperacaoEventoColKey, realmObjectSource.realmGet$codTipoOperacaoEvento());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addString(columnInfo.iconeColKey, realmObjectSource.realmGet$icone());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built with defaults refused, so no default value is applied over the values
        // just written.
        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The result is cached against the source so any later reference to it in the same
        // operation reuses this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object by writing columns directly and returns the object key of its row. A
     * managed object from the same realm file is not copied; its existing key is returned instead.
     */
    public static long insert(Realm realm, TipoEvento object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TipoEvento.class);
        // The native pointer lets the static Table calls below write cells without going through
        // Row objects.
        long nativePtr = table.getNativePtr();
        TipoEventoColumnInfo columnInfo = (TipoEventoColumnInfo) realm.getSchema().getColumnInfo(TipoEvento.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A uid that is not yet in the table gets a new row. An existing uid raises the
        // duplicate-key exception, so insert never overwrites.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the key can be found in the cache by anything
        // that looks it up later.
        cache.put(object, rowIndex);
        Integer realmGet$idTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$idTipoEvento();
        // Null source fields are skipped, and the new row keeps its initial value in those
        // columns.
        if (realmGet$idTipoEvento != null) {
            // Writes with the object key held in rowIndex; the trailing false is passed the same
            // way on every direct cell write here.
            Table.nativeSetLong(nativePtr, columnInfo.idTipoEventoColKey, rowIndex, realmGet$idTipoEvento, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(nativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(nativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        }
        String realmGet$codTipoOperacaoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codTipoOperacaoEvento();
        if (realmGet$codTipoOperacaoEvento != null) {
            Table.nativeSetString(nativePtr, columnInfo.codTipoOperacaoEventoColKey, rowIndex, realmGet$codTipoOperacaoEvento, false);
        }
        Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
        }
        String realmGet$icone = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$icone();
        if (realmGet$icone != null) {
            Table.nativeSetString(nativePtr, columnInfo.iconeColKey, rowIndex, realmGet$icone, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table pointer, column keys and primary-key column are resolved once for the whole
        // batch rather than once per object.
        Table table = realm.getTable(TipoEvento.class);
        long nativePtr = table.getNativePtr();
        TipoEventoColumnInfo columnInfo = (TipoEventoColumnInfo) realm.getSchema().getColumnInfo(TipoEvento.class);
        long pkColumnKey = columnInfo.uidColKey;
        TipoEvento object = null;
        while (objects.hasNext()) {
            object = (TipoEvento) objects.next();
            // Objects already in the cache were handled earlier in this batch or in an earlier
            // call sharing the same map, and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this file is only recorded with its existing key; no row
                // is written for it.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Each new uid gets a fresh row. A uid already stored stops the batch with the
            // duplicate-key exception, and rows written before it remain.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$idTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$idTipoEvento();
            // As in the single-object insert, null fields are left unwritten on the new row.
            if (realmGet$idTipoEvento != null) {
                Table.nativeSetLong(nativePtr, columnInfo.idTipoEventoColKey, rowIndex, realmGet$idTipoEvento, false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(nativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(nativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            }
            String realmGet$codTipoOperacaoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codTipoOperacaoEvento();
            if (realmGet$codTipoOperacaoEvento != null) {
                Table.nativeSetString(nativePtr, columnInfo.codTipoOperacaoEventoColKey, rowIndex, realmGet$codTipoOperacaoEvento, false);
            }
            Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$ativo();
            if (realmGet$ativo != null) {
                Table.nativeSetBoolean(nativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
            }
            String realmGet$icone = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$icone();
            if (realmGet$icone != null) {
                Table.nativeSetString(nativePtr, columnInfo.iconeColKey, rowIndex, realmGet$icone, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same uid is overwritten instead of raising
     * an error, and null fields are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, TipoEvento object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(TipoEvento.class);
        long nativePtr = table.getNativePtr();
        TipoEventoColumnInfo columnInfo = (TipoEventoColumnInfo) realm.getSchema().getColumnInfo(TipoEvento.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A missing uid creates a row, and a matching uid reuses the found row with no duplicate
        // check.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$idTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$idTipoEvento();
        if (realmGet$idTipoEvento != null) {
            Table.nativeSetLong(nativePtr, columnInfo.idTipoEventoColKey, rowIndex, realmGet$idTipoEvento, false);
        } else {
            // The null is written explicitly because the row may be an existing one. For example,
            // a stored codigo "A" becomes null when the source's codigo is null, whereas insert
            // would have left a new row untouched.
            Table.nativeSetNull(nativePtr, columnInfo.idTipoEventoColKey, rowIndex, false);
        }
        String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codigo();
        if (realmGet$codigo != null) {
            Table.nativeSetString(nativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.codigoColKey, rowIndex, false);
        }
        String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$descricao();
        if (realmGet$descricao != null) {
            Table.nativeSetString(nativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.descricaoColKey, rowIndex, false);
        }
        String realmGet$codTipoOperacaoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codTipoOperacaoEvento();
        if (realmGet$codTipoOperacaoEvento != null) {
            Table.nativeSetString(nativePtr, columnInfo.codTipoOperacaoEventoColKey, rowIndex, realmGet$codTipoOperacaoEvento, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.codTipoOperacaoEventoColKey, rowIndex, false);
        }
        Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$ativo();
        if (realmGet$ativo != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.ativoColKey, rowIndex, false);
        }
        String realmGet$icone = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$icone();
        if (realmGet$icone != null) {
            Table.nativeSetString(nativePtr, columnInfo.iconeColKey, rowIndex, realmGet$icone, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.iconeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The batch form of insertOrUpdate, with the column lookup done once for all objects.
        Table table = realm.getTable(TipoEvento.class);
        long nativePtr = table.getNativePtr();
        TipoEventoColumnInfo columnInfo = (TipoEventoColumnInfo) realm.getSchema().getColumnInfo(TipoEvento.class);
        long pkColumnKey = columnInfo.uidColKey;
        TipoEvento object = null;
        while (objects.hasNext()) {
            object = (TipoEvento) objects.next();
            // Each object is written at most once per cache map, even if the iterator returns it
            // more than once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from the same file only contributes its existing key.
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$uid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(nativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(nativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Reuses the matching row or creates one; the cached key then points to the row
                // that was written.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer realmGet$idTipoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$idTipoEvento();
            if (realmGet$idTipoEvento != null) {
                Table.nativeSetLong(nativePtr, columnInfo.idTipoEventoColKey, rowIndex, realmGet$idTipoEvento, false);
            } else {
                // Null source values clear the column, as in the single-object insertOrUpdate.
                Table.nativeSetNull(nativePtr, columnInfo.idTipoEventoColKey, rowIndex, false);
            }
            String realmGet$codigo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codigo();
            if (realmGet$codigo != null) {
                Table.nativeSetString(nativePtr, columnInfo.codigoColKey, rowIndex, realmGet$codigo, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.codigoColKey, rowIndex, false);
            }
            String realmGet$descricao = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$descricao();
            if (realmGet$descricao != null) {
                Table.nativeSetString(nativePtr, columnInfo.descricaoColKey, rowIndex, realmGet$descricao, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.descricaoColKey, rowIndex, false);
            }
            String realmGet$codTipoOperacaoEvento = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$codTipoOperacaoEvento();
            if (realmGet$codTipoOperacaoEvento != null) {
                Table.nativeSetString(nativePtr, columnInfo.codTipoOperacaoEventoColKey, rowIndex, realmGet$codTipoOperacaoEvento, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.codTipoOperacaoEventoColKey, rowIndex, false);
            }
            Boolean realmGet$ativo = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$ativo();
            if (realmGet$ativo != null) {
                Table.nativeSetBoolean(nativePtr, columnInfo.ativoColKey, rowIndex, realmGet$ativo, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.ativoColKey, rowIndex, false);
            }
            String realmGet$icone = ((br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) object).realmGet$icone();
            if (realmGet$icone != null) {
                Table.nativeSetString(nativePtr, columnInfo.iconeColKey, rowIndex, realmGet$icone, false);
            } else {
                Table.nativeSetNull(nativePtr, columnInfo.iconeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged TipoEvento, limited by depth. For example, with
     * maxDepth 0 a call at depth 0 copies the object and a call at depth 1 returns null.
     */
    public static TipoEvento createDetachedCopy(TipoEvento realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also gives null, so callers can pass optional references straight in.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TipoEvento unmanagedObject;
        // On first sight the copy is cached with the current depth before its fields are set.
        if (cachedObject == null) {
            unmanagedObject = new TipoEvento();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was cached at depth 2 and is met again at depth 3 or at depth 2,
                // the cached copy is returned. If it is met at depth 1, the fields are set again
                // and minDepth becomes 1.
                return (TipoEvento)cachedObject.object;
            }
            unmanagedObject = (TipoEvento)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All seven fields are scalars, so depth never grows here; every value is read through the
        // proxy's getters and set on the plain object.
        unmanagedCopy.realmSet$uid((String) realmSource.realmGet$uid());
        unmanagedCopy.realmSet$idTipoEvento((Integer) realmSource.realmGet$idTipoEvento());
        unmanagedCopy.realmSet$codigo((String) realmSource.realmGet$codigo());
        unmanagedCopy.realmSet$descricao((String) realmSource.realmGet$descricao());
        unmanagedCopy.realmSet$codTipoOperacaoEvento((String) realmSource.realmGet$codTipoOperacaoEvento());
        unmanagedCopy.realmSet$ativo((Boolean) realmSource.realmGet$ativo());
        unmanagedCopy.realmSet$icone((String) realmSource.realmGet$icone());

        return unmanagedObject;
    }

    /**
     * Overwrites every column, including uid, of the row behind realmObject with the values from
     * newObject, and returns the same realmObject proxy.
     */
    static TipoEvento update(Realm realm, TipoEventoColumnInfo columnInfo, TipoEvento realmObject, TipoEvento newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxyInterface) newObject;
        Table table = realm.getTable(TipoEvento.class);
        // The builder collects all seven values so the existing row is replaced in one step, with
        // the flags passed through.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idTipoEventoColKey, realmObjectSource.realmGet$idTipoEvento());
        builder.addString(columnInfo.codigoColKey, realmObjectSource.realmGet$codigo());
        builder.addString(columnInfo.descricaoColKey, realmObjectSource.realmGet$descricao());
        builder.addString(columnInfo.codTipoOperacaoEventoColKey, realmObjectSource.realmGet$codTipoOperacaoEvento());
        builder.addBoolean(columnInfo.ativoColKey, realmObjectSource.realmGet$ativo());
        builder.addString(columnInfo.iconeColKey, realmObjectSource.realmGet$icone());

        // Applies the collected values to the row whose primary key matches the uid just added.
        // That row was found by copyOrUpdate before this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An object whose row or realm is no longer valid is described as "Invalid object" without
        // reading any field.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TipoEvento = proxy[");
        stringBuilder.append("{uid:");
        // Each getter is called twice, once for the null test and once for the value, and null is
        // shown as the word null.
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idTipoEvento:");
        stringBuilder.append(realmGet$idTipoEvento() != null ? realmGet$idTipoEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codigo:");
        stringBuilder.append(realmGet$codigo() != null ? realmGet$codigo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descricao:");
        stringBuilder.append(realmGet$descricao() != null ? realmGet$descricao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{codTipoOperacaoEvento:");
        stringBuilder.append(realmGet$codTipoOperacaoEvento() != null ? realmGet$codTipoOperacaoEvento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ativo:");
        stringBuilder.append(realmGet$ativo() != null ? realmGet$ativo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icone:");
        stringBuilder.append(realmGet$icone() != null ? realmGet$icone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets other code reach the realm and row this proxy is bound to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // Despite the name, this is the object key of the row.
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves. For example, key 4294967297 gives
        // 4294967297 ^ 1 = 4294967296, which narrows to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so an unmanaged TipoEvento never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy aTipoEvento = (br_com_fennofen_demander_dominio_realm_model_TipoEventoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTipoEvento.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row count as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the realm are not equal, even when they point to
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTipoEvento.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check: the object key must be identical once the file, state, version and table
        // have all matched.
        if (proxyState.getRow$realm().getObjectKey() != aTipoEvento.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
