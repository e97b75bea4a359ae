/*
 * Maps AvaliacaoNPS objects onto rows of the Realm table "AvaliacaoNPS", with the string uid as
 * the primary key and nine other columns. Every instance accessor reads or writes its column
 * through proxyState, using keys held in AvaliacaoNPSColumnInfo, and checks the Realm first. The
 * static helpers move data in several ways: from a JSONObject or a JsonReader, from unmanaged
 * objects (copyOrUpdate, then copy or update), through direct native table writes (insert,
 * insertOrUpdate), and back out as unmanaged copies (createDetachedCopy). Before any proxy is
 * constructed, the thread-local BaseRealm.objectContext must hold the target row and column info,
 * and it is cleared afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import br.com.fennofen.demander.dominio.realm.model.AvaliacaoNPS;

import io.realm.exceptions.RealmException;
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
 * Proxy class pra interagir com os métodos especifico pra conversão da entidade de negócio {@link AvaliacaoNPS} com o realm,
 * usado pra mapear essa entidade
 */
public class br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy extends AvaliacaoNPS
    implements RealmObjectProxy, br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface {

    /**
     * Holds one column key per persisted field, looked up once from the live schema. Accessors and
     * static helpers address columns only through these keys, never by name. A field added to the
     * model needs a key here, a line in both constructors' paths and a line in copy(ColumnInfo,
     * ColumnInfo).
     */
    static final class AvaliacaoNPSColumnInfo extends ColumnInfo {
        /**
         * Each key is whatever addColumnDetails returned for the schema passed in, so a key is
         * only meaningful for tables of that schema.
         */
        long uidColKey;
        long idColKey;
        long emailColKey;
        long notaNPSColKey;
        long qtdeExibicoesColKey;
        long comentarioNPSColKey;
        long idStatusAvaliacaoNPSColKey;
        long idLocalAvaliacaoNPSColKey;
        long precisaExportarColKey;
        long dataUltimaExibicaoColKey;

        /**
         * super(10) sizes the base info for the ten columns registered below, and this count must
         * stay in step with the ten properties declared in createExpectedObjectSchemaInfo.
         */
        AvaliacaoNPSColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            // The lookup uses the internal class name "AvaliacaoNPS", the same string returned by
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME, so all three must change
            // together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AvaliacaoNPS");
            // Each call passes the Java field name and the stored column name, which are identical
            // for every field in this class.
            this.uidColKey = this.addColumnDetails("uid", "uid", objectSchemaInfo);
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.emailColKey = this.addColumnDetails("email", "email", objectSchemaInfo);
            this.notaNPSColKey = this.addColumnDetails("notaNPS", "notaNPS", objectSchemaInfo);
            this.qtdeExibicoesColKey = this.addColumnDetails("qtdeExibicoes", "qtdeExibicoes", objectSchemaInfo);
            this.comentarioNPSColKey = this.addColumnDetails("comentarioNPS", "comentarioNPS", objectSchemaInfo);
            this.idStatusAvaliacaoNPSColKey = this.addColumnDetails("idStatusAvaliacaoNPS", "idStatusAvaliacaoNPS", objectSchemaInfo);
            this.idLocalAvaliacaoNPSColKey = this.addColumnDetails("idLocalAvaliacaoNPS", "idLocalAvaliacaoNPS", objectSchemaInfo);
            this.precisaExportarColKey = this.addColumnDetails("precisaExportar", "precisaExportar", objectSchemaInfo);
            this.dataUltimaExibicaoColKey = this.addColumnDetails("dataUltimaExibicao", "dataUltimaExibicao", objectSchemaInfo);
        }

        /**
         * super(src, mutable) copies the base-class state, and copy(src, this) then fills in the
         * ten keys declared in this subclass.
         */
        AvaliacaoNPSColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AvaliacaoNPSColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AvaliacaoNPSColumnInfo src = (AvaliacaoNPSColumnInfo) rawSrc;
            final AvaliacaoNPSColumnInfo dst = (AvaliacaoNPSColumnInfo) rawDst;
            dst.uidColKey = src.uidColKey;
            dst.idColKey = src.idColKey;
            dst.emailColKey = src.emailColKey;
            dst.notaNPSColKey = src.notaNPSColKey;
            dst.qtdeExibicoesColKey = src.qtdeExibicoesColKey;
            dst.comentarioNPSColKey = src.comentarioNPSColKey;
            dst.idStatusAvaliacaoNPSColKey = src.idStatusAvaliacaoNPSColKey;
            dst.idLocalAvaliacaoNPSColKey = src.idLocalAvaliacaoNPSColKey;
            dst.precisaExportarColKey = src.precisaExportarColKey;
            dst.dataUltimaExibicaoColKey = src.dataUltimaExibicaoColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor, hashCode and equals dereferences them.
     */
    private AvaliacaoNPSColumnInfo columnInfo;
    private ProxyState<AvaliacaoNPS> proxyState;

    /**
     * The body needs proxyState to already be non-null, which means realm$injectObjectContext must
     * run first with the thread's object context filled in. Each creation site in this class calls
     * objectContext.set before new. Marking construction finished switches the setters from the
     * default-value path to the normal write path.
     */
    br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that the caller filled with objectContext.set; the realm,
        // row, column info, default-value flag and excluded fields all come from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AvaliacaoNPSColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AvaliacaoNPS>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // reach the row or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uidColKey);
    }

    /**
     * Calls made during construction are dropped, so a field initializer on uid never reaches the
     * row. Any later call checks the Realm and then always throws, because the primary key is
     * fixed once the row exists. Giving a record a different uid means creating a new object.
     */
    public void realmSet$uid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uid' cannot be changed after object was created.");
    }

    /**
     * The isNull check has to come before getLong so that an unset column reads as null rather
     * than as a number. The (int) cast keeps the low 32 bits of the stored long, and values
     * written through realmSet$id always fit.
     */
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    /**
     * While under construction, the value is written only if acceptDefaultValue is set, and it
     * goes straight to the table with the trailing true marking it as a default-value write. With
     * the flag off, the call is ignored so that model defaults cannot overwrite the row being
     * wrapped. After construction, the Realm is checked and the value goes through the row. Null
     * clears the column in both paths.
     */
    public void realmSet$id(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null stores a column null, which realmGet$id later reports as null, not 0.
                row.getTable().setNull(columnInfo.idColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // This is the normal path once construction has finished, as in every call made by
        // application code on a managed object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$id, writing with setString instead of setLong.
     */
    public void realmSet$email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.emailColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailColKey, value);
        }
    }

    /**
     * Keeps 0 and null apart: a stored 0 reads back as 0, while an unset or cleared column reads
     * back as null.
     */
    public Integer realmGet$notaNPS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.notaNPSColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.notaNPSColKey);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$id.
     */
    public void realmSet$notaNPS(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notaNPSColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.notaNPSColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notaNPSColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.notaNPSColKey, value);
        }
    }

    /**
     * Reads like realmGet$notaNPS, so a count that was never written comes back as null, not 0.
     */
    public Integer realmGet$qtdeExibicoes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.qtdeExibicoesColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.qtdeExibicoesColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$id for this nullable integer column.
     */
    public void realmSet$qtdeExibicoes(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qtdeExibicoesColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.qtdeExibicoesColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qtdeExibicoesColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.qtdeExibicoesColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$comentarioNPS() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.comentarioNPSColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$email for this nullable string column.
     */
    public void realmSet$comentarioNPS(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comentarioNPSColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.comentarioNPSColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.comentarioNPSColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.comentarioNPSColKey, value);
        }
    }

    /**
     * The isNull check comes first and the int cast is applied after it, as in realmGet$id.
     */
    public Integer realmGet$idStatusAvaliacaoNPS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idStatusAvaliacaoNPSColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idStatusAvaliacaoNPSColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$id.
     */
    public void realmSet$idStatusAvaliacaoNPS(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idStatusAvaliacaoNPSColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idStatusAvaliacaoNPSColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idStatusAvaliacaoNPSColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idStatusAvaliacaoNPSColKey, value);
        }
    }

    /**
     * Reads the column the same way as realmGet$idStatusAvaliacaoNPS, reporting an unset column as
     * null.
     */
    public Integer realmGet$idLocalAvaliacaoNPS() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idLocalAvaliacaoNPSColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.idLocalAvaliacaoNPSColKey);
    }

    /**
     * Follows the same two-path rule as realmSet$id.
     */
    public void realmSet$idLocalAvaliacaoNPS(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idLocalAvaliacaoNPSColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.idLocalAvaliacaoNPSColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idLocalAvaliacaoNPSColKey);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.idLocalAvaliacaoNPSColKey, value);
        }
    }

    /**
     * The column is declared required in the schema, so there is no null check and the primitive
     * boolean comes back directly.
     */
    public boolean realmGet$precisaExportar() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.precisaExportarColKey);
    }

    /**
     * A primitive value cannot be null, so both paths write it unconditionally. The
     * acceptDefaultValue gate during construction still applies.
     */
    public void realmSet$precisaExportar(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.precisaExportarColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.precisaExportarColKey, value);
    }

    /**
     * Returns null for an empty column and otherwise the timestamp stored in the row, converted to
     * a Date.
     */
    public Date realmGet$dataUltimaExibicao() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dataUltimaExibicaoColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dataUltimaExibicaoColKey);
    }

    /**
     * Follows the same two-path rule as the other nullable setters, writing with setDate and
     * clearing with setNull.
     */
    public void realmSet$dataUltimaExibicao(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dataUltimaExibicaoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.dataUltimaExibicaoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dataUltimaExibicaoColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dataUltimaExibicaoColKey, value);
        }
    }

    /**
     * Declares the layout this proxy expects: internal name "AvaliacaoNPS", ten persisted
     * properties and no computed ones. Each property lists type, primary-key flag, indexed flag
     * and required flag in that order. The schema read by AvaliacaoNPSColumnInfo has to agree with
     * this declaration.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AvaliacaoNPS", false, 10, 0);
        // uid is the only property with the primary-key flag set, and every lookup and duplicate
        // check in this class runs on it.
        builder.addPersistedProperty("", "uid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notaNPS", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "qtdeExibicoes", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "comentarioNPS", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "idStatusAvaliacaoNPS", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "idLocalAvaliacaoNPS", RealmFieldType.INTEGER, false, false, false);
        // precisaExportar is the only required property, which is why a JSON null for it throws
        // instead of clearing the column.
        builder.addPersistedProperty("", "precisaExportar", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "dataUltimaExibicao", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column-key table from the given live schema each time it is called.
     */
    public static AvaliacaoNPSColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AvaliacaoNPSColumnInfo(schemaInfo);
    }

    /**
     * Must return the same name used in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "AvaliacaoNPS";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AvaliacaoNPS";
    }

    /**
     * With update true, the method first looks for a row whose uid equals the JSON uid and wraps
     * it. Otherwise it creates a new object from the JSON uid. After that, each key present in the
     * JSON is written, keys that are absent leave the column as it is, and a JSON null clears the
     * column, except for precisaExportar, which throws on null.
     */
    @SuppressWarnings("cast")
    public static AvaliacaoNPS createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded when creating a new object here.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AvaliacaoNPS.class);
            AvaliacaoNPSColumnInfo columnInfo = (AvaliacaoNPSColumnInfo) realm.getSchema().getColumnInfo(AvaliacaoNPS.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when "uid" is missing altogether. With update true, a
            // JSON object without a uid therefore matches the first row whose uid is null.
            if (json.isNull("uid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The trailing false turns off default-value writes, so the wrapped row keeps
                    // its data while the proxy is built. finally clears the thread-local context
                    // even if construction throws, so the next proxy built on this thread cannot
                    // pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AvaliacaoNPS.class), false, Collections.<String> emptyList());
                    obj = new io.realm.br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null here when update was false or no row matched, so a new object has to
        // be created.
        if (obj == null) {
            if (json.has("uid")) {
                if (json.isNull("uid")) {
                    // An explicit JSON null uid creates a row with a null primary key. The third
                    // argument lets model defaults be written into the new row.
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy) realm.createObjectInternal(AvaliacaoNPS.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy) realm.createObjectInternal(AvaliacaoNPS.class, json.getString("uid"), true, excludeFields);
                }
            } else {
                // The missing key is only detected on this path. With update true, a JSON object
                // without "uid" can still succeed by matching a null-uid row above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
            }
        }
        // From here on obj is managed and construction has finished, so each realmSet$ call below
        // writes straight to its row.
        final br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // JSONObject.getInt also accepts numeric strings, so {"id": "7"} stores 7 just as
                // {"id": 7} does.
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("email")) {
            if (json.isNull("email")) {
                objProxy.realmSet$email(null);
            } else {
                objProxy.realmSet$email((String) json.getString("email"));
            }
        }
        if (json.has("notaNPS")) {
            if (json.isNull("notaNPS")) {
                objProxy.realmSet$notaNPS(null);
            } else {
                objProxy.realmSet$notaNPS((int) json.getInt("notaNPS"));
            }
        }
        if (json.has("qtdeExibicoes")) {
            if (json.isNull("qtdeExibicoes")) {
                objProxy.realmSet$qtdeExibicoes(null);
            } else {
                objProxy.realmSet$qtdeExibicoes((int) json.getInt("qtdeExibicoes"));
            }
        }
        if (json.has("comentarioNPS")) {
            if (json.isNull("comentarioNPS")) {
                objProxy.realmSet$comentarioNPS(null);
            } else {
                objProxy.realmSet$comentarioNPS((String) json.getString("comentarioNPS"));
            }
        }
        if (json.has("idStatusAvaliacaoNPS")) {
            if (json.isNull("idStatusAvaliacaoNPS")) {
                objProxy.realmSet$idStatusAvaliacaoNPS(null);
            } else {
                objProxy.realmSet$idStatusAvaliacaoNPS((int) json.getInt("idStatusAvaliacaoNPS"));
            }
        }
        if (json.has("idLocalAvaliacaoNPS")) {
            if (json.isNull("idLocalAvaliacaoNPS")) {
                objProxy.realmSet$idLocalAvaliacaoNPS(null);
            } else {
                objProxy.realmSet$idLocalAvaliacaoNPS((int) json.getInt("idLocalAvaliacaoNPS"));
            }
        }
        // The null check throws only after the fields above were already written to the managed
        // object. What happens to those writes depends on the caller's transaction.
        if (json.has("precisaExportar")) {
            if (json.isNull("precisaExportar")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precisaExportar' to null.");
            } else {
                objProxy.realmSet$precisaExportar((boolean) json.getBoolean("precisaExportar"));
            }
        }
        if (json.has("dataUltimaExibicao")) {
            if (json.isNull("dataUltimaExibicao")) {
                objProxy.realmSet$dataUltimaExibicao(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate. Any other value is read as
                // milliseconds since the epoch, so 1000 becomes one second after it.
                Object timestamp = json.get("dataUltimaExibicao");
                if (timestamp instanceof String) {
                    objProxy.realmSet$dataUltimaExibicao(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$dataUltimaExibicao(new Date(json.getLong("dataUltimaExibicao")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads the JSON fields in any order into a new unmanaged AvaliacaoNPS and stores it in one
     * step at the end. Unlike the JSONObject path, nothing reaches the Realm until the whole
     * object has been read, so a parse failure part-way leaves the table untouched.
     */
    @SuppressWarnings("cast")
    public static AvaliacaoNPS createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final AvaliacaoNPS obj = new AvaliacaoNPS();
        final br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface objProxy = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, because beginObject fails on
        // any other token.
        reader.beginObject();
        boolean hasUid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uid")) {
                // Only a non-null token can be read with nextString. A null token has to be
                // consumed with skipValue, or the next nextName call would find the value still
                // pending.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uid(null);
                }
                // Set even when uid is null, because the later check requires the key to be
                // present, not a non-null value.
                hasUid = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails on a number that is not an int, such as 3.5, instead of
                    // truncating it.
                    objProxy.realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$email(null);
                }
            } else if (name.equals("notaNPS")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$notaNPS((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$notaNPS(null);
                }
            } else if (name.equals("qtdeExibicoes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qtdeExibicoes((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qtdeExibicoes(null);
                }
            } else if (name.equals("comentarioNPS")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$comentarioNPS((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$comentarioNPS(null);
                }
            } else if (name.equals("idStatusAvaliacaoNPS")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idStatusAvaliacaoNPS((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idStatusAvaliacaoNPS(null);
                }
            } else if (name.equals("idLocalAvaliacaoNPS")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$idLocalAvaliacaoNPS((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$idLocalAvaliacaoNPS(null);
                }
            } else if (name.equals("precisaExportar")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Only a JSON boolean is accepted here. A null consumes the token and then
                    // throws, because the field is required.
                    objProxy.realmSet$precisaExportar((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'precisaExportar' to null.");
                }
            } else if (name.equals("dataUltimaExibicao")) {
                // Three cases: null clears the field, a number is read as epoch milliseconds, and
                // anything else is handed to JsonUtils.stringToDate as text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataUltimaExibicao(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are applied. A number such as -5 is consumed but
                    // leaves the field at whatever the new AvaliacaoNPS held before.
                    if (timestamp > -1) {
                        objProxy.realmSet$dataUltimaExibicao(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$dataUltimaExibicao(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names have their values skipped, so extra keys in the JSON are ignored
                // instead of causing an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so uid may appear anywhere in the object, but it must
        // appear.
        if (!hasUid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uid'.");
        }
        // The in-memory object is written through copyToRealmOrUpdate, which updates the row with
        // the same uid if one exists and inserts a new row otherwise.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set immediately before construction and
     * cleared immediately after, so the constructor reads this row and this column info.
     */
    static br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AvaliacaoNPS.class), false, Collections.emptyList());
        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy obj = new br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed equivalent of object. An unfrozen proxy already in a Realm at the same
     * path comes back unchanged, and one from another thread throws. An object already handled in
     * this call tree comes from cache, so shared or cyclic references map to one row. Otherwise,
     * with update true and a matching uid, the row is overwritten by update; in every other case
     * copy creates a new row.
     */
    public static AvaliacaoNPS copyOrUpdate(Realm realm, AvaliacaoNPSColumnInfo columnInfo, AvaliacaoNPS object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
            if (existingRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = existingRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same instance reached twice yields the
        // same managed result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AvaliacaoNPS) cachedRealmObject;
        }

        AvaliacaoNPS realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AvaliacaoNPS.class);
            long pkColumnKey = columnInfo.uidColKey;
            long rowIndex = Table.NO_MATCH;
            // Reads the uid through the interface, which works for both managed proxies and plain
            // objects.
            String value = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$uid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row there is nothing to update, so control falls through to copy
            // even though update was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy();
                    // The source is cached before update runs, so any reference back to it during
                    // the update resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Collects the ten values from newObject into an OsObjectBuilder, creates one row from them,
     * and returns a proxy wrapping that row. The flags are passed to the builder. The cache check
     * at the start returns an earlier copy when newObject was already processed in this call tree.
     */
    public static AvaliacaoNPS copy(Realm realm, AvaliacaoNPSColumnInfo columnInfo, AvaliacaoNPS newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AvaliacaoNPS) cachedRealmObject;
        }

        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) newObject;

        Table table = realm.getTable(AvaliacaoNPS.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Null values from the source are passed to the builder as they are, for the nullable
        // columns. precisaExportar is primitive, so it always carries a value.
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addInteger(columnInfo.notaNPSColKey, realmObjectSource.realmGet$notaNPS());
        builder.addInteger(columnInfo.qtdeExibicoesColKey, realmObjectSource.realmGet$qtdeExibicoes());
        builder.addString(columnInfo.comentarioNPSColKey, realmObjectSource.realmGet$comentarioNPS());
        builder.addInteger(columnInfo.idStatusAvaliacaoNPSColKey, realmObjectSource.realmGet$idStatusAvaliacaoNPS());
        builder.addInteger(columnInfo.idLocalAvaliacaoNPSColKey, realmObjectSource.realmGet$idLocalAvaliacaoNPS());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addDate(columnInfo.dataUltimaExibicaoColKey, realmObjectSource.realmGet$dataUltimaExibicao());

        // createNewObject produces the row and newProxyInstance wraps it. Caching the result
        // afterwards makes any later visit to newObject return this copy.
        io.realm.br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }


    /**
     * Writes one object straight through native table calls and returns its row key. A proxy
     * already in this Realm is not rewritten, and its existing key is returned. A uid that already
     * exists throws through throwDuplicatePrimaryKeyException, so this path never updates. On the
     * new row, null fields are skipped, not written, and the trailing false on each setter marks
     * the writes as non-default.
     */
    public static long insert(Realm realm, AvaliacaoNPS object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AvaliacaoNPS.class);
        long tableNativePtr = table.getNativePtr();
        AvaliacaoNPSColumnInfo columnInfo = (AvaliacaoNPSColumnInfo) realm.getSchema().getColumnInfo(AvaliacaoNPS.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$uid();
        // A null uid is searched with nativeFindFirstNull, so a second object with a null uid
        // counts as a duplicate of the first.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with only its primary key set and returns the key of that row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded in the cache before its fields are written, so later lookups in
        // the same batch see the row key.
        cache.put(object, rowIndex);
        Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$id();
        // A null field is left alone here because the row was just created, so there is no earlier
        // value to clear.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id.longValue(), false);
        }
        String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        }
        Integer realmGet$notaNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$notaNPS();
        if (realmGet$notaNPS != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.notaNPSColKey, rowIndex, realmGet$notaNPS.longValue(), false);
        }
        Integer realmGet$qtdeExibicoes = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$qtdeExibicoes();
        if (realmGet$qtdeExibicoes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.qtdeExibicoesColKey, rowIndex, realmGet$qtdeExibicoes.longValue(), false);
        }
        String realmGet$comentarioNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$comentarioNPS();
        if (realmGet$comentarioNPS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comentarioNPSColKey, rowIndex, realmGet$comentarioNPS, false);
        }
        Integer realmGet$idStatusAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idStatusAvaliacaoNPS();
        if (realmGet$idStatusAvaliacaoNPS != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idStatusAvaliacaoNPSColKey, rowIndex, realmGet$idStatusAvaliacaoNPS.longValue(), false);
        }
        Integer realmGet$idLocalAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idLocalAvaliacaoNPS();
        if (realmGet$idLocalAvaliacaoNPS != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idLocalAvaliacaoNPSColKey, rowIndex, realmGet$idLocalAvaliacaoNPS.longValue(), false);
        }
        // The required boolean is written unconditionally, with no null test.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$precisaExportar(), false);
        java.util.Date realmGet$dataUltimaExibicao = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$dataUltimaExibicao();
        if (realmGet$dataUltimaExibicao != null) {
            // Dates are stored by their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaExibicaoColKey, rowIndex, realmGet$dataUltimaExibicao.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Batch version of the single insert. The table, native pointer and column info are fetched
     * once for the whole loop. An object already in cache is skipped, so the same instance listed
     * twice produces one row. A duplicate uid throws part-way through, and rows written before it
     * are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AvaliacaoNPS.class);
        long tableNativePtr = table.getNativePtr();
        AvaliacaoNPSColumnInfo columnInfo = (AvaliacaoNPSColumnInfo) realm.getSchema().getColumnInfo(AvaliacaoNPS.class);
        long pkColumnKey = columnInfo.uidColKey;
        AvaliacaoNPS object = null;
        while (objects.hasNext()) {
            object = (AvaliacaoNPS) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy that already lives in this Realm is only recorded in the cache with its
                // existing row key, and no column is written.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // From here each object goes through the same find, create and write steps as the
                // single insert.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id.longValue(), false);
                }
                String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                }
                Integer realmGet$notaNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$notaNPS();
                if (realmGet$notaNPS != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.notaNPSColKey, rowIndex, realmGet$notaNPS.longValue(), false);
                }
                Integer realmGet$qtdeExibicoes = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$qtdeExibicoes();
                if (realmGet$qtdeExibicoes != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.qtdeExibicoesColKey, rowIndex, realmGet$qtdeExibicoes.longValue(), false);
                }
                String realmGet$comentarioNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$comentarioNPS();
                if (realmGet$comentarioNPS != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comentarioNPSColKey, rowIndex, realmGet$comentarioNPS, false);
                }
                Integer realmGet$idStatusAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idStatusAvaliacaoNPS();
                if (realmGet$idStatusAvaliacaoNPS != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idStatusAvaliacaoNPSColKey, rowIndex, realmGet$idStatusAvaliacaoNPS.longValue(), false);
                }
                Integer realmGet$idLocalAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idLocalAvaliacaoNPS();
                if (realmGet$idLocalAvaliacaoNPS != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idLocalAvaliacaoNPSColKey, rowIndex, realmGet$idLocalAvaliacaoNPS.longValue(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$precisaExportar(), false);
                java.util.Date realmGet$dataUltimaExibicao =
                    ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$dataUltimaExibicao();
                if (realmGet$dataUltimaExibicao != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaExibicaoColKey, rowIndex, realmGet$dataUltimaExibicao.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uid is reused instead of rejected. Every
     * nullable column is then set explicitly, so a null field clears the stored value. For
     * example, a row holding email "a" and an object whose email is null ends with email null.
     */
    public static long insertOrUpdate(Realm realm, AvaliacaoNPS object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AvaliacaoNPS.class);
        long tableNativePtr = table.getNativePtr();
        AvaliacaoNPSColumnInfo columnInfo = (AvaliacaoNPSColumnInfo) realm.getSchema().getColumnInfo(AvaliacaoNPS.class);
        long pkColumnKey = columnInfo.uidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$uid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing uid creates a row. A match is overwritten in place, with no duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id.longValue(), false);
        } else {
            // Clearing the column is required on this path, because the row may hold an earlier
            // value that must not survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
        }
        String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
        }
        Integer realmGet$notaNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$notaNPS();
        if (realmGet$notaNPS != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.notaNPSColKey, rowIndex, realmGet$notaNPS.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notaNPSColKey, rowIndex, false);
        }
        Integer realmGet$qtdeExibicoes = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$qtdeExibicoes();
        if (realmGet$qtdeExibicoes != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.qtdeExibicoesColKey, rowIndex, realmGet$qtdeExibicoes.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qtdeExibicoesColKey, rowIndex, false);
        }
        String realmGet$comentarioNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$comentarioNPS();
        if (realmGet$comentarioNPS != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comentarioNPSColKey, rowIndex, realmGet$comentarioNPS, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.comentarioNPSColKey, rowIndex, false);
        }
        Integer realmGet$idStatusAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idStatusAvaliacaoNPS();
        if (realmGet$idStatusAvaliacaoNPS != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idStatusAvaliacaoNPSColKey, rowIndex, realmGet$idStatusAvaliacaoNPS.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idStatusAvaliacaoNPSColKey, rowIndex, false);
        }
        Integer realmGet$idLocalAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idLocalAvaliacaoNPS();
        if (realmGet$idLocalAvaliacaoNPS != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idLocalAvaliacaoNPSColKey, rowIndex, realmGet$idLocalAvaliacaoNPS.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idLocalAvaliacaoNPSColKey, rowIndex, false);
        }
        // Always overwritten, since the field is primitive and has no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$precisaExportar(), false);
        java.util.Date realmGet$dataUltimaExibicao = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$dataUltimaExibicao();
        if (realmGet$dataUltimaExibicao != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaExibicaoColKey, rowIndex, realmGet$dataUltimaExibicao.getTime(), false);
        } else {
            // A null date clears any timestamp left from an earlier version of the row.
            Table.nativeSetNull(tableNativePtr, columnInfo.dataUltimaExibicaoColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of the single insertOrUpdate, sharing one table pointer and column info across
     * the loop. Objects already in cache or already managed in this Realm are skipped for writing.
     * Every other object either creates its row or overwrites the matching one, with nulls
     * clearing columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AvaliacaoNPS.class);
        long tableNativePtr = table.getNativePtr();
        AvaliacaoNPSColumnInfo columnInfo = (AvaliacaoNPSColumnInfo) realm.getSchema().getColumnInfo(AvaliacaoNPS.class);
        long pkColumnKey = columnInfo.uidColKey;
        AvaliacaoNPS object = null;
        while (objects.hasNext()) {
            object = (AvaliacaoNPS) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$uid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // No duplicate check here: a uid that is already stored selects that row for
                // overwriting.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Integer realmGet$id = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, rowIndex, realmGet$id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, rowIndex, false);
                }
                String realmGet$email = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$email();
                if (realmGet$email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.emailColKey, rowIndex, realmGet$email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.emailColKey, rowIndex, false);
                }
                Integer realmGet$notaNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$notaNPS();
                if (realmGet$notaNPS != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.notaNPSColKey, rowIndex, realmGet$notaNPS.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notaNPSColKey, rowIndex, false);
                }
                Integer realmGet$qtdeExibicoes = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$qtdeExibicoes();
                if (realmGet$qtdeExibicoes != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.qtdeExibicoesColKey, rowIndex, realmGet$qtdeExibicoes.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qtdeExibicoesColKey, rowIndex, false);
                }
                String realmGet$comentarioNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$comentarioNPS();
                if (realmGet$comentarioNPS != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comentarioNPSColKey, rowIndex, realmGet$comentarioNPS, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comentarioNPSColKey, rowIndex, false);
                }
                Integer realmGet$idStatusAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idStatusAvaliacaoNPS();
                if (realmGet$idStatusAvaliacaoNPS != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idStatusAvaliacaoNPSColKey, rowIndex, realmGet$idStatusAvaliacaoNPS.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idStatusAvaliacaoNPSColKey, rowIndex, false);
                }
                Integer realmGet$idLocalAvaliacaoNPS = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$idLocalAvaliacaoNPS();
                if (realmGet$idLocalAvaliacaoNPS != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.idLocalAvaliacaoNPSColKey, rowIndex, realmGet$idLocalAvaliacaoNPS.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idLocalAvaliacaoNPSColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.precisaExportarColKey, rowIndex, ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$precisaExportar(), false);
                java.util.Date realmGet$dataUltimaExibicao = ((br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) object).realmGet$dataUltimaExibicao();
                if (realmGet$dataUltimaExibicao != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dataUltimaExibicaoColKey, rowIndex, realmGet$dataUltimaExibicao.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dataUltimaExibicaoColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged AvaliacaoNPS holding the current values of a managed one. It returns
     * null when realmObject is null or currentDepth is past maxDepth; for example, maxDepth 2 and
     * currentDepth 3 gives null. The cache remembers the shallowest depth at which each source was
     * copied, so one source always maps to one unmanaged instance within a call tree.
     */
    public static AvaliacaoNPS createDetachedCopy(AvaliacaoNPS realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AvaliacaoNPS unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AvaliacaoNPS();
            // The new copy is cached before its fields are filled, so a reference back to the same
            // source resolves to this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy is returned as it stands when it was made at the same or a
                // shallower depth. For example, a copy made at depth 1 is reused when the source
                // is met again at depth 2.
                return (AvaliacaoNPS)cachedObject.object;
            }
            unmanagedObject = (AvaliacaoNPS)cachedObject.object;
            // When the source is met at a shallower depth than before, such as 1 after 3, the same
            // instance is refilled and its recorded depth lowered to match.
            cachedObject.minDepth = currentDepth;
        }
        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface unmanagedCopy = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) unmanagedObject;
        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface realmSource = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // All ten fields are copied through the interface setters, uid included, so the detached
        // object keeps its primary key.
        unmanagedCopy.realmSet$uid(realmSource.realmGet$uid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$email(realmSource.realmGet$email());
        unmanagedCopy.realmSet$notaNPS(realmSource.realmGet$notaNPS());
        unmanagedCopy.realmSet$qtdeExibicoes(realmSource.realmGet$qtdeExibicoes());
        unmanagedCopy.realmSet$comentarioNPS(realmSource.realmGet$comentarioNPS());
        unmanagedCopy.realmSet$idStatusAvaliacaoNPS(realmSource.realmGet$idStatusAvaliacaoNPS());
        unmanagedCopy.realmSet$idLocalAvaliacaoNPS(realmSource.realmGet$idLocalAvaliacaoNPS());
        unmanagedCopy.realmSet$precisaExportar(realmSource.realmGet$precisaExportar());
        unmanagedCopy.realmSet$dataUltimaExibicao(realmSource.realmGet$dataUltimaExibicao());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value taken from newObject, uid
     * included, and returns realmObject itself. A null in newObject clears the matching nullable
     * column. Only the builder writes to the row.
     */
    static AvaliacaoNPS update(Realm realm, AvaliacaoNPSColumnInfo columnInfo, AvaliacaoNPS realmObject, AvaliacaoNPS newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface realmObjectTarget = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) realmObject;
        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface realmObjectSource = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxyInterface) newObject;
        Table table = realm.getTable(AvaliacaoNPS.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uidColKey, realmObjectSource.realmGet$uid());
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.emailColKey, realmObjectSource.realmGet$email());
        builder.addInteger(columnInfo.notaNPSColKey, realmObjectSource.realmGet$notaNPS());
        builder.addInteger(columnInfo.qtdeExibicoesColKey, realmObjectSource.realmGet$qtdeExibicoes());
        builder.addString(columnInfo.comentarioNPSColKey, realmObjectSource.realmGet$comentarioNPS());
        builder.addInteger(columnInfo.idStatusAvaliacaoNPSColKey, realmObjectSource.realmGet$idStatusAvaliacaoNPS());
        builder.addInteger(columnInfo.idLocalAvaliacaoNPSColKey, realmObjectSource.realmGet$idLocalAvaliacaoNPS());
        builder.addBoolean(columnInfo.precisaExportarColKey, realmObjectSource.realmGet$precisaExportar());
        builder.addDate(columnInfo.dataUltimaExibicaoColKey, realmObjectSource.realmGet$dataUltimaExibicao());
        // The values collected above are applied to the existing object in a single call, not
        // column by column.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as "AvaliacaoNPS = proxy[{uid:a},{id:null},...]", with the literal
        // "null" shown for each empty nullable field.
        StringBuilder stringBuilder = new StringBuilder("AvaliacaoNPS = proxy[");
        stringBuilder.append("{uid:");
        stringBuilder.append(realmGet$uid() != null ? realmGet$uid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notaNPS:");
        stringBuilder.append(realmGet$notaNPS() != null ? realmGet$notaNPS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qtdeExibicoes:");
        stringBuilder.append(realmGet$qtdeExibicoes() != null ? realmGet$qtdeExibicoes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comentarioNPS:");
        stringBuilder.append(realmGet$comentarioNPS() != null ? realmGet$comentarioNPS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idStatusAvaliacaoNPS:");
        stringBuilder.append(realmGet$idStatusAvaliacaoNPS() != null ? realmGet$idStatusAvaliacaoNPS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idLocalAvaliacaoNPS:");
        stringBuilder.append(realmGet$idLocalAvaliacaoNPS() != null ? realmGet$idLocalAvaliacaoNPS() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precisaExportar:");
        // Appended directly because the required boolean cannot be null.
        stringBuilder.append(realmGet$precisaExportar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataUltimaExibicao:");
        stringBuilder.append(realmGet$dataUltimaExibicao() != null ? realmGet$dataUltimaExibicao() : "null");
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
        // Folds the high 32 bits of the key into the low ones before narrowing. A key of 5
        // contributes 5, and a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy aAvaliacaoNPS = (br_com_fennofen_demander_dominio_realm_model_AvaliacaoNPSRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAvaliacaoNPS.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version comparison means a proxy from a frozen snapshot and one from a later version of
        // the same row are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAvaliacaoNPS.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row key is compared last, once the Realm, version and table have already been
        // confirmed to match.
        if (proxyState.getRow$realm().getObjectKey() != aAvaliacaoNPS.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
