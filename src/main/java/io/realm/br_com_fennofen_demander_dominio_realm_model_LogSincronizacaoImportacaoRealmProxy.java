/*
 * Maps LogSincronizacaoImportacao objects onto an eight-column Realm table whose primary key is
 * the string uid, and moves values between that table, plain unmanaged instances and JSON. A
 * managed instance reads and writes its row through a ProxyState and a set of column keys, both
 * taken from a per-thread object context. Callers must fill that context just before constructing
 * the proxy and clear it right after. The static helpers are the import paths: JSON objects and
 * streams are parsed field by field, copyOrUpdate picks between copy (new row) and update
 * (existing row found by uid), and insert/insertOrUpdate write cells directly through the native
 * table pointer. createDetachedCopy goes the other way, and equals/hashCode identify a proxy by
 * realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.LogSincronizacaoImportacao;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of LogSincronizacaoImportacao: every realmGet$/realmSet$ override goes to the bound
 * row instead of a Java field, so the same object always reflects the current row contents of its
 * realm.
 */
@SuppressWarnings("all")
public class br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy extends LogSincronizacaoImportacao
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface {

    /**
     * Holds the column key of each of the eight persisted properties, looked up by name in the
     * schema, so accessors and import helpers can address cells without string lookups.
     */
    static final class LogSincronizacaoImportacaoColumnInfo extends ColumnInfo {
        /**
         * Each ColKey is an opaque key returned by addColumnDetails; it is only meaningful for the
         * schema it was read from and must not be reused across schemas.
         */
        long uidColKey;
        long idLogSincronizacaoColKey;
        long mensagemErroColKey;
        long dataInicialWSColKey;
        long dataFinalWSColKey;
        long dataInicialSincronizacaoColKey;
        long dataFinalSincronizacaoColKey;
        long sucessoColKey;

        /**
         * Resolves all eight keys from the object schema named "LogSincronizacaoImportacao"; a
         * schema lacking that class or one of these property names cannot yield the keys used
         * everywhere below.
         */
        LogSincronizacaoImportacaoColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 passed here is the column count and matches the eight addColumnDetails calls
            // below; adding or removing a persisted property means changing both.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LogSincronizacaoImportacao");
            this.uidColKey = addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idLogSincronizacaoColKey = addColumnDetails("idLogSincronizacao", "idLogSincronizacao", objectSchemaInfo);
            this.mensagemErroColKey = addColumnDetails("mensagemErro", "mensagemErro", objectSchemaInfo);
            this.dataInicialWSColKey = addColumnDetails("dataInicialWS", "dataInicialWS", objectSchemaInfo);
            this.dataFinalWSColKey = addColumnDetails("dataFinalWS", "dataFinalWS", objectSchemaInfo);
            this.dataInicialSincronizacaoColKey = addColumnDetails("dataInicialSincronizacao", "dataInicialSincronizacao", objectSchemaInfo);
            this.dataFinalSincronizacaoColKey = addColumnDetails("dataFinalSincronizacao", "dataFinalSincronizacao", objectSchemaInfo);
            this.sucessoColKey = addColumnDetails("sucesso", "sucesso", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class receives the mutability flag,
         * then copy(src, this) fills the eight keys.
         */
        LogSincronizacaoImportacaoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LogSincronizacaoImportacaoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LogSincronizacaoImportacaoColumnInfo src = (LogSincronizacaoImportacaoColumnInfo) rawSrc;
            final LogSincronizacaoImportacaoColumnInfo dst = (LogSincronizacaoImportacaoColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idLogSincronizacaoColKey = src.idLogSincronizacaoColKey;
            dst.mensagemErroColKey = src.mensagemErroColKey;
            dst.dataInicialWSColKey = src.dataInicialWSColKey;
            dst.dataFinalWSColKey = src.dataFinalWSColKey;
            dst.dataInicialSincronizacaoColKey = src.dataInicialSincronizacaoColKey;
            dst.dataFinalSincronizacaoColKey = src.dataFinalSincronizacaoColKey;
            dst.sucessoColKey = src.sucessoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; stays null on an instance that was never bound, and
     * every accessor then fails on the dereference.
     */
    private br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and excluded fields for this proxy; null until
     * realm$injectObjectContext runs, which is also how that method detects a second call.
     */
    private ProxyState<LogSincronizacaoImportacao> proxyState;

    /**
     * The body dereferences proxyState, which only realm$injectObjectContext assigns, so that
     * method must already have run with a filled thread-local context; marking construction
     * finished then switches setters from the construction branch to normal writes.
     */
    br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, a second call would otherwise replace
        // the binding with whatever context is current at that moment.
        if (proxyState != null) {
            return;
        }
        // Reads the context of the current thread only, so a proxy has to be constructed on the
        // same thread that filled the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<LogSincronizacaoImportacao>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setter calls made while the object is still under
        // construction are written or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * uid is the primary key, so the setter never writes: it returns silently during construction
     * and otherwise throws.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check runs before the throw, so on a closed realm the caller gets the
        // validity error rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$idLogSincronizacao() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idLogSincronizacaoColKey);
    }

    /**
     * Two paths: while under construction the value goes through the table by object key, and is
     * skipped entirely unless default values are accepted; afterwards it goes through the row
     * after a validity check. A null argument clears the cell in both paths.
     */
    public void realmSet$idLogSincronizacao(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, values assigned during construction are
            // discarded so they cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through row.getTable() with the row's object key rather than through
            // the row itself, the same way every construction-time branch in this class writes.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idLogSincronizacaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.idLogSincronizacaoColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal write path: the check fails fast on a closed realm or invalid row before anything
        // is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idLogSincronizacaoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idLogSincronizacaoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$mensagemErro() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mensagemErroColKey);
    }

    /**
     * Same construction/normal split and null handling as realmSet$idLogSincronizacao, applied to
     * the mensagemErro column.
     */
    public void realmSet$mensagemErro(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mensagemErroColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mensagemErroColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mensagemErroColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mensagemErroColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$dataInicialWS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataInicialWSColKey))
            return null;
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataInicialWSColKey);
    }

    /**
     * Same two-path pattern as the string setters, using setDate for non-null values and setNull
     * otherwise.
     */
    public void realmSet$dataInicialWS(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataInicialWSColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataInicialWSColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataInicialWSColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataInicialWSColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$dataFinalWS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataFinalWSColKey))
            return null;
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataFinalWSColKey);
    }

    /**
     * Same two-path date setter as realmSet$dataInicialWS, targeting dataFinalWS.
     */
    public void realmSet$dataFinalWS(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataFinalWSColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataFinalWSColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataFinalWSColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataFinalWSColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$dataInicialSincronizacao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataInicialSincronizacaoColKey))
            return null;
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataInicialSincronizacaoColKey);
    }

    /**
     * Same two-path date setter, targeting dataInicialSincronizacao.
     */
    public void realmSet$dataInicialSincronizacao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataInicialSincronizacaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataInicialSincronizacaoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataInicialSincronizacaoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataInicialSincronizacaoColKey, value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$dataFinalSincronizacao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataFinalSincronizacaoColKey))
            return null;
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataFinalSincronizacaoColKey);
    }

    /**
     * Same two-path date setter, targeting dataFinalSincronizacao.
     */
    public void realmSet$dataFinalSincronizacao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataFinalSincronizacaoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dataFinalSincronizacaoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataFinalSincronizacaoColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.dataFinalSincronizacaoColKey, value);
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$sucesso() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sucessoColKey))
            return null;
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.sucessoColKey);
    }

    /**
     * Same two-path pattern; a null Boolean clears the cell, any other value is unboxed into
     * setBoolean.
     */
    public void realmSet$sucesso(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sucessoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.sucessoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sucessoColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.sucessoColKey, value);
    }

    /**
     * Describes the schema this class expects: one string primary key plus seven optional columns.
     * Realm compares it with the stored schema, so names and types here must stay in step with
     * LogSincronizacaoImportacaoColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 8 matches the eight addPersistedProperty calls below; the trailing 0 means no
        // computed properties are declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LogSincronizacaoImportacao", false, 8, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        // Per the flag order noted above, only uid is the primary key, no column is indexed and
        // none is required, so every column accepts null, uid included.
        builder.addPersistedProperty("", "idLogSincronizacao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "mensagemErro", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "dataInicialWS", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dataFinalWS", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dataInicialSincronizacao", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "dataFinalSincronizacao", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "sucesso", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Exposes the instance cached in the static field; no new schema object is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Thin factory for the column-key holder; it resolves keys against the given schema each time
     * it is called.
     */
    public static br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo(schemaInfo);
    }

    /**
     * Class name used for the table and schema lookups, as opposed to this proxy's own class name.
     */
    public static String getSimpleClassName() {
        return "LogSincronizacaoImportacao";
    }

    /**
     * Fills an object from a JSONObject. With update set, it first reuses the row whose uid equals
     * the JSON uid; otherwise, or when no row matches, it creates one with that uid. Each other
     * field changes only when its key is present: a JSON null clears it and a value sets it.
     */
    public static LogSincronizacaoImportacao createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list, so no field is excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy obj = null;
        // Lookup by primary key: a JSON null uid is matched with findFirstNull, any other value
        // with findFirstString on the uid column.
        if (update) {
            Table table = realm.getTable(LogSincronizacaoImportacao.class);
            long pkColumnKey = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo) realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class)).uidColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            // A match is wrapped in a proxy by filling the thread-local context, constructing,
            // then clearing the context.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The try/finally makes sure the context is cleared even if construction throws,
                // so a stale row cannot leak into the next proxy built on this thread.
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a missing uid key throws, because a new
        // object cannot be created without a primary key value.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // A JSON null uid creates the object with a null primary key, which the schema
                    // allows since uid is not required.
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy) realm.createObjectInternal(LogSincronizacaoImportacao.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy) realm.createObjectInternal(LogSincronizacaoImportacao.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // Each optional field is handled only if the key exists, so a partial JSON object leaves
        // the other columns of an existing row untouched; e.g. {"uid":"a","sucesso":false} on
        // update changes sucesso alone.
        if (json.has("idLogSincronizacao")) {
            if (json.isNull("idLogSincronizacao")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$idLogSincronizacao(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$idLogSincronizacao((String) json.getString("idLogSincronizacao"));
            }
        }
        if (json.has("mensagemErro")) {
            if (json.isNull("mensagemErro")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$mensagemErro(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$mensagemErro((String) json.getString("mensagemErro"));
            }
        }
        // Dates accept two shapes: a string goes through JsonUtils.stringToDate, anything else is
        // read with getLong as epoch milliseconds; e.g. 1000 becomes new Date(1000), one second
        // after the epoch.
        if (json.has("dataInicialWS")) {
            if (json.isNull("dataInicialWS")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataInicialWS(null);
            } else {
                Object timestamp = json.get("dataInicialWS");
                if (timestamp instanceof String) {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataInicialWS(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataInicialWS(new Date(json.getLong("dataInicialWS")));
                }
            }
        }
        if (json.has("dataFinalWS")) {
            if (json.isNull("dataFinalWS")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataFinalWS(null);
            } else {
                Object timestamp = json.get("dataFinalWS");
                if (timestamp instanceof String) {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataFinalWS(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataFinalWS(new Date(json.getLong("dataFinalWS")));
                }
            }
        }
        if (json.has("dataInicialSincronizacao")) {
            if (json.isNull("dataInicialSincronizacao")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataInicialSincronizacao(null);
            } else {
                Object timestamp = json.get("dataInicialSincronizacao");
                if (timestamp instanceof String) {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataInicialSincronizacao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataInicialSincronizacao(new Date(json.getLong("dataInicialSincronizacao")));
                }
            }
        }
        if (json.has("dataFinalSincronizacao")) {
            if (json.isNull("dataFinalSincronizacao")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataFinalSincronizacao(null);
            } else {
                Object timestamp = json.get("dataFinalSincronizacao");
                if (timestamp instanceof String) {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataFinalSincronizacao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$dataFinalSincronizacao(new Date(json.getLong("dataFinalSincronizacao")));
                }
            }
        }
        // getBoolean on a non-boolean value throws JSONException, which this method declares
        // rather than catches.
        if (json.has("sucesso")) {
            if (json.isNull("sucesso")) {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$sucesso(null);
            } else {
                ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj).realmSet$sucesso((boolean) json.getBoolean("sucesso"));
            }
        }
        // Returns the managed proxy, whether it was found by uid or newly created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static LogSincronizacaoImportacao createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values land in an unmanaged LogSincronizacaoImportacao, so the setters here write plain
        // fields and the uid setter's throw does not apply.
        final LogSincronizacaoImportacao obj = new LogSincronizacaoImportacao();
        final br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; keys can appear in any order
        // and are matched by exact name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The flag is set whenever the uid key appears, even with a null value, so
            // {"uid":null} counts as having a primary key.
            if (name.equals("uid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("idLogSincronizacao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idLogSincronizacao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idLogSincronizacao(null);
                }
            } else if (name.equals("mensagemErro")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mensagemErro((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mensagemErro(null);
                }
            } else if (name.equals("dataInicialWS")) {
                // Date tokens: NULL clears the field, NUMBER is epoch milliseconds, and any other
                // token is read as a string for JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInicialWS(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; e.g. -1 or -5000 is consumed from
                    // the stream but leaves the field at whatever the new instance holds.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataInicialWS(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataInicialWS((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataFinalWS")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataFinalWS(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataFinalWS(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataFinalWS((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataInicialSincronizacao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataInicialSincronizacao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataInicialSincronizacao(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataInicialSincronizacao((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("dataFinalSincronizacao")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataFinalSincronizacao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$dataFinalSincronizacao(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataFinalSincronizacao((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sucesso")) {
                // nextBoolean requires a JSON true/false token; any other non-null token makes the
                // reader throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sucesso((Boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sucesso(null);
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects included, so
                // extra fields in the input are harmless.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the full object is consumed, so a missing uid is reported after all
        // other fields have been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The returned object is the managed copy, not the unmanaged obj built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy by filling the thread-local context that the constructor's
     * injection step reads.
     */
    static br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // False and an empty list mean default values are not accepted and no fields are excluded
        // for this proxy.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class), false, Collections.emptyList());
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy();
        // Clears the context so a later construction on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. Live proxies from another thread are rejected, a
     * live proxy already in this realm's file is returned as is, cached results are reused, and
     * otherwise update or copy runs depending on whether an existing row with the same uid was
     * found.
     */
    public static LogSincronizacaoImportacao copyOrUpdate(Realm realm, LogSincronizacaoImportacaoColumnInfo columnInfo, LogSincronizacaoImportacao object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are treated like unmanaged input, so their values
        // are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread mismatch is checked before the path comparison, so a proxy from the same
                // file but another thread still throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives here and no copy is needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one copy operation, so an object reached
        // twice yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LogSincronizacaoImportacao) cachedRealmObject;
        }

        LogSincronizacaoImportacao realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no row holds the
        // uid, turning the request into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LogSincronizacaoImportacao.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$uid();
            // A null uid is looked up with findFirstNull, mirroring how the JSON paths match null
            // primary keys.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Context set/clear around new binds the proxy to the found row; the finally
                    // clears it even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy();
                    // Cached before update runs, so a later lookup of the same source object
                    // within this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Update overwrites the found row; copy creates a new row. update is still passed to copy,
        // though the copy shown does not read it.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from any LogSincronizacaoImportacao, managed or not, by reading all eight
     * values through the proxy interface into an OsObjectBuilder.
     */
    public static LogSincronizacaoImportacao copy(Realm realm, LogSincronizacaoImportacaoColumnInfo columnInfo, LogSincronizacaoImportacao newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Cache check again, because copy can be called directly and not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LogSincronizacaoImportacao) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) newObject;

        Table table = realm.getTable(LogSincronizacaoImportacao.class);
        // The builder collects column/value pairs and the flags, then writes them as one new
        // object when createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        // Null values are passed as they come; the schema allows null in every column.
        builder.addString(columnInfo.idLogSincronizacaoColKey, realmObjectSource.realmGet$idLogSincronizacao());
        builder.addString(columnInfo.mensagemErroColKey, realmObjectSource.realmGet$mensagemErro());
        builder.addDate(columnInfo.dataInicialWSColKey, realmObjectSource.realmGet$dataInicialWS());
        builder.addDate(columnInfo.dataFinalWSColKey, realmObjectSource.realmGet$dataFinalWS());
        builder.addDate(columnInfo.dataInicialSincronizacaoColKey, realmObjectSource.realmGet$dataInicialSincronizacao());
        builder.addDate(columnInfo.dataFinalSincronizacaoColKey, realmObjectSource.realmGet$dataFinalSincronizacao());
        builder.addBoolean(columnInfo.sucessoColKey, realmObjectSource.realmGet$sucesso());

        // The new row exists only from this point, so the proxy is built after it and the source
        // is cached against it.
        Row row = builder.createNewObject();
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Stored so repeated references to newObject within this operation reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object without building a proxy and returns its object key. Cells are set through
     * the native table pointer, and a uid already present in the table is an error rather than an
     * update.
     */
    public static long insert(Realm realm, LogSincronizacaoImportacao object, Map<RealmModel,Long> cache) {
        // A live proxy already stored at this realm's path is not inserted again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LogSincronizacaoImportacao.class);
        long tableNativePtr = table.getNativePtr();
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo columnInfo = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo) realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        // Primary-key lookup, with findFirstNull for a null uid as in the other paths.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created with the uid already set, so the later cell writes only cover the
        // seven other columns.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing uid aborts the insert through throwDuplicatePrimaryKeyException; use
            // insertOrUpdate when overwriting is wanted.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the field writes, mapping the source object to its new key.
        cache.put(object, rowIndex);
        String realmGet$idLogSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$idLogSincronizacao();
        // Null values are skipped, not written, so a null field leaves the new row's cell as
        // created.
        if (realmGet$idLogSincronizacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idLogSincronizacaoColKey, rowIndex, realmGet$idLogSincronizacao, false);
        }
        String realmGet$mensagemErro = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$mensagemErro();
        if (realmGet$mensagemErro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mensagemErroColKey, rowIndex, realmGet$mensagemErro, false);
        }
        Date realmGet$dataInicialWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialWS();
        if (realmGet$dataInicialWS != null) {
            // Dates are stored as epoch milliseconds from getTime(); e.g. new Date(1000) writes
            // 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialWSColKey, rowIndex, realmGet$dataInicialWS.getTime(), false);
        }
        Date realmGet$dataFinalWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalWS();
        if (realmGet$dataFinalWS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalWSColKey, rowIndex, realmGet$dataFinalWS.getTime(), false);
        }
        Date realmGet$dataInicialSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialSincronizacao();
        if (realmGet$dataInicialSincronizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialSincronizacaoColKey, rowIndex, realmGet$dataInicialSincronizacao.getTime(), false);
        }
        Date realmGet$dataFinalSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalSincronizacao();
        if (realmGet$dataFinalSincronizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalSincronizacaoColKey, rowIndex, realmGet$dataFinalSincronizacao.getTime(), false);
        }
        Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$sucesso();
        if (realmGet$sucesso != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert: column keys and the native pointer are resolved once, then each
     * object gets the same lookup, duplicate check and non-null writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogSincronizacaoImportacao.class);
        long tableNativePtr = table.getNativePtr();
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo columnInfo = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo) realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        LogSincronizacaoImportacao object = null;
        while (objects.hasNext()) {
            object = (LogSincronizacaoImportacao) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is inserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A live proxy from this realm's file is recorded with its existing key instead of
            // being inserted.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // As in the single insert, a uid that already exists throws, which stops the rest of
            // the batch.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$idLogSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$idLogSincronizacao();
            if (realmGet$idLogSincronizacao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idLogSincronizacaoColKey, rowIndex, realmGet$idLogSincronizacao, false);
            }
            String realmGet$mensagemErro = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$mensagemErro();
            if (realmGet$mensagemErro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mensagemErroColKey, rowIndex, realmGet$mensagemErro, false);
            }
            Date realmGet$dataInicialWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialWS();
            if (realmGet$dataInicialWS != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialWSColKey, rowIndex, realmGet$dataInicialWS.getTime(), false);
            }
            Date realmGet$dataFinalWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalWS();
            if (realmGet$dataFinalWS != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalWSColKey, rowIndex, realmGet$dataFinalWS.getTime(), false);
            }
            Date realmGet$dataInicialSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialSincronizacao();
            if (realmGet$dataInicialSincronizacao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialSincronizacaoColKey, rowIndex, realmGet$dataInicialSincronizacao.getTime(), false);
            }
            Date realmGet$dataFinalSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalSincronizacao();
            if (realmGet$dataFinalSincronizacao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalSincronizacaoColKey, rowIndex, realmGet$dataFinalSincronizacao.getTime(), false);
            }
            Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$sucesso();
            if (realmGet$sucesso != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is overwritten instead of being an error,
     * and null fields are written as explicit nulls so old values are cleared.
     */
    public static long insertOrUpdate(Realm realm, LogSincronizacaoImportacao object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LogSincronizacaoImportacao.class);
        long tableNativePtr = table.getNativePtr();
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo columnInfo = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo) realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$uid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing uid creates a row; a found row is reused without complaint.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached with the key of either the reused or the new row.
        cache.put(object, rowIndex);
        String realmGet$idLogSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$idLogSincronizacao();
        if (realmGet$idLogSincronizacao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idLogSincronizacaoColKey, rowIndex, realmGet$idLogSincronizacao, false);
        } else {
            // Writing null here matters on reuse: skipping it would leave the previous value in an
            // overwritten row.
            Table.nativeSetNull(tableNativePtr, columnInfo.idLogSincronizacaoColKey, rowIndex, false);
        }
        String realmGet$mensagemErro = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$mensagemErro();
        if (realmGet$mensagemErro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mensagemErroColKey, rowIndex, realmGet$mensagemErro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mensagemErroColKey, rowIndex, false);
        }
        Date realmGet$dataInicialWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialWS();
        if (realmGet$dataInicialWS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialWSColKey, rowIndex, realmGet$dataInicialWS.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInicialWSColKey, rowIndex, false);
        }
        Date realmGet$dataFinalWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalWS();
        if (realmGet$dataFinalWS != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalWSColKey, rowIndex, realmGet$dataFinalWS.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataFinalWSColKey, rowIndex, false);
        }
        Date realmGet$dataInicialSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialSincronizacao();
        if (realmGet$dataInicialSincronizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialSincronizacaoColKey, rowIndex, realmGet$dataInicialSincronizacao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInicialSincronizacaoColKey, rowIndex, false);
        }
        Date realmGet$dataFinalSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalSincronizacao();
        if (realmGet$dataFinalSincronizacao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalSincronizacaoColKey, rowIndex, realmGet$dataFinalSincronizacao.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataFinalSincronizacaoColKey, rowIndex, false);
        }
        Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$sucesso();
        if (realmGet$sucesso != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sucessoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate, with the same cache skip and same-realm shortcut as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LogSincronizacaoImportacao.class);
        long tableNativePtr = table.getNativePtr();
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo columnInfo = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo) realm.getSchema().getColumnInfo(LogSincronizacaoImportacao.class);
        long pkColumnKey = columnInfo.uidColKey;
        LogSincronizacaoImportacao object = null;
        while (objects.hasNext()) {
            object = (LogSincronizacaoImportacao) objects.next();
            // Skips objects already handled in this or an earlier call sharing the cache.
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
            String primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$uid();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Existing rows are reused and then overwritten column by column, nulls included.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$idLogSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$idLogSincronizacao();
            if (realmGet$idLogSincronizacao != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idLogSincronizacaoColKey, rowIndex, realmGet$idLogSincronizacao, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idLogSincronizacaoColKey, rowIndex, false);
            }
            String realmGet$mensagemErro = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$mensagemErro();
            if (realmGet$mensagemErro != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.mensagemErroColKey, rowIndex, realmGet$mensagemErro, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mensagemErroColKey, rowIndex, false);
            }
            Date realmGet$dataInicialWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialWS();
            if (realmGet$dataInicialWS != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialWSColKey, rowIndex, realmGet$dataInicialWS.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInicialWSColKey, rowIndex, false);
            }
            Date realmGet$dataFinalWS = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalWS();
            if (realmGet$dataFinalWS != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalWSColKey, rowIndex, realmGet$dataFinalWS.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataFinalWSColKey, rowIndex, false);
            }
            Date realmGet$dataInicialSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataInicialSincronizacao();
            if (realmGet$dataInicialSincronizacao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataInicialSincronizacaoColKey, rowIndex, realmGet$dataInicialSincronizacao.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInicialSincronizacaoColKey, rowIndex, false);
            }
            Date realmGet$dataFinalSincronizacao = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$dataFinalSincronizacao();
            if (realmGet$dataFinalSincronizacao != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataFinalSincronizacaoColKey, rowIndex, realmGet$dataFinalSincronizacao.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataFinalSincronizacaoColKey, rowIndex, false);
            }
            Boolean realmGet$sucesso = ((br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) object).realmGet$sucesso();
            if (realmGet$sucesso != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sucessoColKey, rowIndex, realmGet$sucesso, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sucessoColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, honouring a depth limit and a cache keyed by
     * source object. This type has no object links, so depth only decides whether a copy is made
     * at all.
     */
    public static LogSincronizacaoImportacao createDetachedCopy(LogSincronizacaoImportacao realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth or for a null source nothing is copied; e.g. currentDepth 1 with
        // maxDepth 0 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the shallowest depth at which the source was seen, so shared
        // objects are copied once per detach call.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LogSincronizacaoImportacao unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LogSincronizacaoImportacao();
            cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at the same or a shallower depth: the existing copy is reused as is;
            // e.g. cached at minDepth 1 and reached again at depth 2, it is returned straight
            // away.
            if (currentDepth >= cachedObject.minDepth) {
                return (LogSincronizacaoImportacao) cachedObject.object;
            }
            // Reached at a shallower depth than before: the cached copy is refilled and minDepth
            // lowered; e.g. minDepth 2 becomes 1 when reached at depth 1.
            unmanagedObject = (LogSincronizacaoImportacao) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of uid
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());

        // Deep copy of idLogSincronizacao
        unmanagedCopy.realmSet$idLogSincronizacao(realmSource.realmGet$idLogSincronizacao());

        // Deep copy of mensagemErro
        unmanagedCopy.realmSet$mensagemErro(realmSource.realmGet$mensagemErro());

        // Deep copy of dataInicialWS
        unmanagedCopy.realmSet$dataInicialWS(realmSource.realmGet$dataInicialWS());

        // Deep copy of dataFinalWS
        unmanagedCopy.realmSet$dataFinalWS(realmSource.realmGet$dataFinalWS());

        // Deep copy of dataInicialSincronizacao
        unmanagedCopy.realmSet$dataInicialSincronizacao(realmSource.realmGet$dataInicialSincronizacao());

        // Deep copy of dataFinalSincronizacao
        unmanagedCopy.realmSet$dataFinalSincronizacao(realmSource.realmGet$dataFinalSincronizacao());

        // Deep copy of sucesso
        unmanagedCopy.realmSet$sucesso(realmSource.realmGet$sucesso());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with all eight values of newObject, uid included, then
     * returns the same realmObject; realmObjectTarget is not used beyond the cast.
     */
    static LogSincronizacaoImportacao update(Realm realm, br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy.LogSincronizacaoImportacaoColumnInfo columnInfo, LogSincronizacaoImportacao realmObject, LogSincronizacaoImportacao newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxyInterface) newObject;
        Table table = realm.getTable(LogSincronizacaoImportacao.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uid is added like any other value; in copyOrUpdate the row was found by that same uid,
        // so the key value does not change.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addString(columnInfo.idLogSincronizacaoColKey, realmObjectSource.realmGet$idLogSincronizacao());
        builder.addString(columnInfo.mensagemErroColKey, realmObjectSource.realmGet$mensagemErro());
        builder.addDate(columnInfo.dataInicialWSColKey, realmObjectSource.realmGet$dataInicialWS());
        builder.addDate(columnInfo.dataFinalWSColKey, realmObjectSource.realmGet$dataFinalWS());
        builder.addDate(columnInfo.dataInicialSincronizacaoColKey, realmObjectSource.realmGet$dataInicialSincronizacao());
        builder.addDate(columnInfo.dataFinalSincronizacaoColKey, realmObjectSource.realmGet$dataFinalSincronizacao());
        builder.addBoolean(columnInfo.sucessoColKey, realmObjectSource.realmGet$sucesso());
        // Writes the collected values into the existing object, as opposed to createNewObject in
        // copy.
        builder.updateExistingTopLevelObject();
        // The caller gets back the proxy it passed in, now reflecting the new values.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object is not read at all, since the getters would fail their validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Every getter is called twice per field, once for the null test and once for the value,
        // so each read goes to the row again.
        StringBuilder stringBuilder = new StringBuilder("LogSincronizacaoImportacao = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idLogSincronizacao:");
        stringBuilder.append(realmGet$idLogSincronizacao() != null ? realmGet$idLogSincronizacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mensagemErro:");
        stringBuilder.append(realmGet$mensagemErro() != null ? realmGet$mensagemErro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInicialWS:");
        stringBuilder.append(realmGet$dataInicialWS() != null ? realmGet$dataInicialWS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataFinalWS:");
        stringBuilder.append(realmGet$dataFinalWS() != null ? realmGet$dataFinalWS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInicialSincronizacao:");
        stringBuilder.append(realmGet$dataInicialSincronizacao() != null ? realmGet$dataInicialSincronizacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataFinalSincronizacao:");
        stringBuilder.append(realmGet$dataFinalSincronizacao() != null ? realmGet$dataFinalSincronizacao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sucesso:");
        stringBuilder.append(realmGet$sucesso() != null ? realmGet$sucesso() : "null");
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

        // Usual 17/31 combination: 17, then 31*result plus each part's hash, null parts counting
        // as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves; e.g. key 0x100000001 gives
        // 0x100000001 ^ 0x1 = 0x100000000, and the int cast leaves 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means a proxy never equals an unmanaged LogSincronizacaoImportacao,
        // even one with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy aLogSincronizacaoImportacao = (br_com_fennofen_demander_dominio_realm_model_LogSincronizacaoImportacaoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLogSincronizacaoImportacao.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Different files mean different rows, whatever the object keys say; null paths match only
        // each other.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different version IDs also make them unequal, so two frozen snapshots at different
        // versions of one row differ.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLogSincronizacaoImportacao.proxyState.getRow$realm().getTable().getName();
        // Table names are compared next because object keys are only unique within one table.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The final test: same object key in the same table, realm file and version.
        if (proxyState.getRow$realm().getObjectKey() != aLogSincronizacaoImportacao.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
